/*
 * Binds a list of device-function rows to three row layouts in a draggable list. The constructor
 * registers one layout per row type, and the base adapter calls convert for each row, choosing the
 * layout from the bean's getItemType. convert maps each row's function code to a label and an icon
 * through private switch lookups, and adds a background selector for large cards. It then shows or
 * hides the value text and the divider. The row order, the title rows and the corner types it
 * reads are set beforehand by RemaxDeviceFunctionUtils.getFilterFunction.
 */
package com.yc.gloryfitpro.ui.fragment.device;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

import java.util.List;

/**
 * Implementing DraggableModule gives the base adapter its drag module, so rows can be reordered
 * within the same list that notifyAdapterDataChange later re-sorts by function code.
 */
public class RemaxDeviceDataAdapter extends BaseMultiItemQuickAdapter<RemaxDeviceFunctionBean, BaseViewHolder> implements DraggableModule {

    private final String TAG = "DeviceDataAdapter";
    /**
     * Kept from the constructor and used by convert for every label lookup in getDataString.
     */
    private Context context;

    /**
     * The given list becomes the adapter's backing list. Each layout is registered under the same
     * int the bean's getItemType returns, so only TITLE, DATA_1 and DATA_2 rows have a layout
     * here.
     */
    public RemaxDeviceDataAdapter(Context context, List<RemaxDeviceFunctionBean> data) {
        super(data);
        addItemType(RemaxDeviceType.TITLE, R.layout.item_device_function_title);
        addItemType(RemaxDeviceType.DATA_1, R.layout.item_device_function1);
        addItemType(RemaxDeviceType.DATA_2, R.layout.item_device_function2);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RemaxDeviceFunctionBean item) {
        switch (item.type) {
            case RemaxDeviceType.TITLE:
                // Title rows built by getFilterFunction carry the function other (101), which
                // getDataString maps to the app_settings string.
                helper.setText(R.id.tv_device_function_title, getDataString(context, item.function));
                break;

            case RemaxDeviceType.DATA_1:
                helper.setText(R.id.tv_device_function_title, getDataString(context, item.function));
                helper.setImageResource(R.id.iv_device_function_icon, getDataDrawable(context, item.function));
                // Only DATA_1 cards get a per-function background: health, aiWatch and appRemind
                // have their own selectors, and every other code uses the call-reminder selector.
                helper.setBackgroundResource(R.id.layoutAll, getDataBackground(context, item.function));
                //此处根据具体业务逻辑进行修改
                if (TextUtils.isEmpty(item.getValue())) {
                    helper.setGone(R.id.tv_device_function_value, true);
                } else {
                    helper.setVisible(R.id.tv_device_function_value, true);
                    helper.setText(R.id.tv_device_function_value, item.getValue());
                }

                break;

            case RemaxDeviceType.DATA_2:
                helper.setText(R.id.tv_device_function_title, getDataString(context, item.function));
                helper.setImageResource(R.id.iv_device_function_icon, getDataDrawable(context, item.function));
                // The new-version badge shows only on the firmwareUpgrade row and only while the
                // SPDao flag is true; on every other row it is set INVISIBLE and keeps its space.
                helper.setVisible(R.id.iv_has_new_version_ble, item.function == RemaxDeviceFunction.firmwareUpgrade && SPDao.getInstance().getIsBleHadNewVersion());
                // In this adapter library, setVisible(id, false) makes the divider INVISIBLE and
                // setGone(id, false) makes it VISIBLE. So TOP_CORNER and ALL_NORMAL rows hide the
                // divider and BOTTOM_CORNER rows show it. For ALL_CORNER the else branch first
                // hides it and the check below shows it again. Example: a group holding a single
                // item gets ALL_CORNER from getFilterFunction, so its divider ends up VISIBLE.
                if (item.getBgType() == RemaxDeviceType.BG_TYPE_TOP_CORNER)
                    helper.setVisible(R.id.v_line, false);
                else if (item.getBgType() == RemaxDeviceType.BG_TYPE_BOTTOM_CORNER)
                    helper.setGone(R.id.v_line, false);
                else
                    helper.setVisible(R.id.v_line, false);
                if (item.getBgType() == RemaxDeviceType.BG_TYPE_ALL_CORNER)
                    helper.setGone(R.id.v_line, false);

                //此处根据具体业务逻辑进行修改
                if (TextUtils.isEmpty(item.getValue())) {
                    helper.setGone(R.id.tvValue, true);
                } else {
                    helper.setVisible(R.id.tvValue, true);
                    helper.setText(R.id.tvValue, item.getValue());
                }
                break;
        }
    }

    /**
     * Returns a background selector id for a DATA_1 card; callRemind and every unlisted code, such
     * as oneMeasurement, share the call-reminder selector.
     */
    private int getDataBackground(Context context, int function) {
        int backgroundId;
        switch (function) {
            case RemaxDeviceFunction.health:
                backgroundId = R.drawable.remax_but_selector_device_health_r16;
                break;

            case RemaxDeviceFunction.aiWatch:
                backgroundId = R.drawable.remax_but_selector_device_ai_watch_r16;
                break;

            case RemaxDeviceFunction.appRemind:
                backgroundId = R.drawable.remax_but_selector_device_app_r16;
                break;
            case RemaxDeviceFunction.callRemind:
            default:
                backgroundId = R.drawable.remax_but_selector_device_call_r16;

                break;
        }
        return backgroundId;
    }

    /**
     * 根据功能类型获取对应的图标资源
     *
     * @param context  上下文对象，用于访问资源等
     * @param function 功能类型标识，用于确定返回哪个图标
     * @return 返回对应于功能类型的图标资源ID，如果找不到匹配的功能类型，则返回默认图标ID
     */
    private int getDataDrawable(Context context, int function) {
        int drawable;
        switch (function) {
            case RemaxDeviceFunction.oneMeasurement:
                drawable = R.drawable.icon_one_measure;
                break;

            case RemaxDeviceFunction.contacts:
                drawable = R.drawable.icon_app_contacts;
                break;
            case RemaxDeviceFunction.sos:
                drawable = R.drawable.icon_app_sos;
                break;
            case RemaxDeviceFunction.smsReply:
                drawable = R.drawable.icon_app_smsreply;
                break;
            case RemaxDeviceFunction.reset:
                drawable = R.drawable.icon_app_reset;
                break;
            case RemaxDeviceFunction.settingDevice:
                drawable = R.drawable.icon_app_settingdevice;
                break;
            case RemaxDeviceFunction.health:
                drawable = R.drawable.icon_health_monitoring;
                break;
            case RemaxDeviceFunction.appRemind:
                drawable = R.drawable.icon_app_remind;
                break;
            case RemaxDeviceFunction.blePhone:
                drawable = R.drawable.icon_enable_bluetooth_call;
                break;

            case RemaxDeviceFunction.callRemind:
                drawable = R.drawable.icon_call_remind;
                break;

            case RemaxDeviceFunction.findDevice:
                drawable = R.drawable.icon_lookup_band;
                break;
            case RemaxDeviceFunction.camera:
                drawable = R.drawable.icon_take_picture_camera;
                break;
            case RemaxDeviceFunction.clock:
                drawable = R.drawable.icon_alarm;
                break;
            case RemaxDeviceFunction.event:
                drawable = R.drawable.icon_event_reminder;
                break;

            case RemaxDeviceFunction.payment:
                drawable = R.drawable.icon_payment_wallet;
                break;
            case RemaxDeviceFunction.firmwareUpgrade:
                drawable = R.drawable.icon_firmware_upgrade;
                break;
            case RemaxDeviceFunction.aiAgent:
                drawable = R.drawable.ai_agent_icon;
                break;
            case RemaxDeviceFunction.aiWatch:
                drawable = R.drawable.ai_watch_enter_icon;
                break;
            case RemaxDeviceFunction.offLineVoice:
                drawable = R.drawable.icon_off_line_voice;
                break;
            case RemaxDeviceFunction.card:
            case RemaxDeviceFunction.worldClock:
                //此处为没有图标的情况，暂留几个
                drawable = R.drawable.icon_business_card;
                break;
            // default has no statement and no break, so it falls through into the sms case: any
            // code not listed here, such as other (101), gets the SMS icon, and the method never
            // returns an unset id.
            default:

            case RemaxDeviceFunction.sms:
                drawable = R.drawable.icon_sms_remind;
                break;
        }
        return drawable;
    }

    /**
     * 根据功能代码获取对应的数据字符串
     *
     * @param context  上下文对象，用于访问资源
     * @param function 功能代码，用于确定返回的字符串
     * @return 返回对应于功能代码的字符串
     * @description 此方法映射不同功能代码到相应的字符串资源，用于根据不同的功能展示不同的文本
     */
    private String getDataString(Context context, int function) {
        // Each listed code is resolved through the passed context at bind time, so labels follow
        // the current resource configuration.
        String str;
        switch (function) {
            case RemaxDeviceFunction.camera:
                str = context.getString(R.string.txt_camera);
                break;

            case RemaxDeviceFunction.callRemind:
                str = context.getString(R.string.call_reminder);
                break;

            case RemaxDeviceFunction.health:
                str = context.getString(R.string.health_monitoring);
                break;
            case RemaxDeviceFunction.event:
                str = context.getString(R.string.event_remind);
                break;

            case RemaxDeviceFunction.card:
                str = context.getString(R.string.txt_calling_card);
                break;
            case RemaxDeviceFunction.blePhone:
                str = context.getString(R.string.bt_call);
                break;
            case RemaxDeviceFunction.payment:
                str = context.getString(R.string.txt_receipt_and_payment);
                break;
            case RemaxDeviceFunction.oneMeasurement:
                str = context.getString(R.string.one_button_measurement);
                break;
            case RemaxDeviceFunction.findDevice:
                str = context.getString(R.string.find_bracelet);
                break;
            case RemaxDeviceFunction.appRemind:
                str = context.getString(R.string.app_reminder);
                break;
            case RemaxDeviceFunction.sms:
                str = context.getString(R.string.sms_reminder);
                break;
            case RemaxDeviceFunction.contacts:
                str = context.getString(R.string.contacts_person);
                break;
            case RemaxDeviceFunction.clock:
                str = context.getString(R.string.smart_alarm_clock);
                break;
            case RemaxDeviceFunction.smsReply:
                str = context.getString(R.string.sms_quick_reply);
                break;
            case RemaxDeviceFunction.sos:
                str = context.getString(R.string.sos_call);
                break;
            case RemaxDeviceFunction.worldClock:
                str = context.getString(R.string.world_clock);
                break;
            case RemaxDeviceFunction.settingDevice:
                str = context.getString(R.string.device_setting);
                break;
            case RemaxDeviceFunction.firmwareUpgrade:
                str = context.getString(R.string.firmware_update);
                break;
            case RemaxDeviceFunction.other:
                str = context.getString(R.string.app_settings);
                break;
            case RemaxDeviceFunction.reset:
                str = context.getString(R.string.clear_data);
                break;
            case RemaxDeviceFunction.aiAgent:
                str = context.getString(R.string.ai_agent);
                break;
            case RemaxDeviceFunction.aiWatch:
                str = context.getString(R.string.ai_watch_title_text);
                break;
            case RemaxDeviceFunction.offLineVoice:
                str = context.getString(R.string.off_line_voice);
                break;
            // A code with no case here, for example 23, gets an empty label instead of failing, so
            // its row shows a blank title.
            default:
                str = "";
        }
        return str;
    }

}
