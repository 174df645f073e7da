/*
 * Holds app-wide static dialogs and shows them by request. show() replaces the current auto-quit
 * dialog with a new one and fills in a message and/or icon chosen by a numeric code.
 * startProgressDialog, setProgressDialogSchedule and dismissProgressDialog share one progress
 * dialog through a static field. A null field means no progress dialog is active. showDelay builds
 * a separate auto-quit dialog that is not stored, so show() cannot replace it. Because the state
 * is static, any caller's show() or dismiss affects dialogs started elsewhere.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

public class RemaxShowAlphaDialog {

    /**
     * Holds only the dialog from the latest show() call; a still-visible earlier one is dismissed
     * before the next is built.
     */
    private static RemaxCustomAutoQuitDialog.Builder mCustomAutoQuitDialog;
    /**
     * Null means no progress dialog exists. startProgressDialog acts only when it is null, and
     * dismissProgressDialog resets it.
     */
    public static RemaxCustomCardProgressDialog.Builder mCustomCardProgressDialog;
    static Dialog noticeDialog;

    /***
     * 以屏幕中间方式显示一段文字，当文字变化时不需要在刷新界面数据
     * @param methodType
     * @param context
     */
    public static void show(int methodType,Context context) {
        // Dismissing first ensures at most one show() dialog is on screen at a time.
        if (mCustomAutoQuitDialog != null && mCustomAutoQuitDialog.isShowing()) {
            mCustomAutoQuitDialog.dismissDialog();
        }
        mCustomAutoQuitDialog=new RemaxCustomAutoQuitDialog.Builder(context);
        // The dialog is shown before its content is set. A code that matches no case, such as 3,
        // still displays the dialog with the layout's default content.
        mCustomAutoQuitDialog.create().show();
        switch (methodType) {
            //网络连接
            case 2: {
                mCustomAutoQuitDialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.no_network));
                break;
            }
            //蓝牙调用socket
            case 1: {
                String status="";
                // Only status 1 selects the connecting text; any other value, including 0, shows
                // the unconnected-device text.
                if(GlobalVariable.CONNECTION_STATUS==1){
                    status= RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting);
                }else{
                    status= RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected_device);
                }
                mCustomAutoQuitDialog.setMessage(status);
                break;
            }
            //正在同步数据
            case 4:{
                mCustomAutoQuitDialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            }
            //执行心率检测时，间隔时间不等于10s再次点击开始时
            case 21: {
                mCustomAutoQuitDialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
            }
            //请登录
            case 42: {
                mCustomAutoQuitDialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.please_login));
                break;
            }
            //手表链接手机
            case 59:{
                // Codes 59 and 28 hide the text and show only an icon: a cross for 59, a check for
                // 28.
                mCustomAutoQuitDialog.setMessageVisible(false);
                mCustomAutoQuitDialog.setImageRes(R.drawable.icon_cha);
                break;
            }
            //手表链接成功
            case 28:{
                mCustomAutoQuitDialog.setMessageVisible(false);
                mCustomAutoQuitDialog.setImageRes(R.drawable.icon_gou);
                break;
            }
            //设置成功
            case 5:{
                // Codes 5 and 10 show text and an icon together: a check for success and a cross
                // for frequent server access.
                mCustomAutoQuitDialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
                mCustomAutoQuitDialog.setImageRes(R.drawable.icon_gou);
                break;
            }
            //频繁访问服务器
            case 10:{
                mCustomAutoQuitDialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.frequent_access_server));
                mCustomAutoQuitDialog.setImageRes(R.drawable.icon_cha);
                break;
            }
            case 29: {
                mCustomAutoQuitDialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.access_server_time_out));
                break;
            }

        }
    }



    public static void dismissNoTitleNormalDialog() {
        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.dismiss();
        }
    }
    public static void startProgressDialog(String str, Context context){
        if (mCustomCardProgressDialog == null) {
            // A dialog is created only when none exists. For example, startProgressDialog("A")
            // followed by startProgressDialog("B") keeps showing "A", because the second call
            // skips this block.
            mCustomCardProgressDialog=new RemaxCustomCardProgressDialog.Builder(context);
            mCustomCardProgressDialog.create().show();
            mCustomCardProgressDialog.setMessage(str);
        }

    }
    public static void dismissProgressDialog() {
        // Any exception from dismissing is swallowed. The finally block clears the field in every
        // case, so the next startProgressDialog builds a new dialog.
        try {
            if (mCustomCardProgressDialog != null && mCustomCardProgressDialog.isShowing()) {
                mCustomCardProgressDialog.dismissDialog();
            }
        } catch (Exception e) {
        } finally {
            mCustomCardProgressDialog = null;
        }
    }

    public static void setProgressDialogSchedule(int scheduleValue){
        // Ignored when no progress dialog is active, so schedule updates after a dismiss have no
        // effect.
        if (mCustomCardProgressDialog != null){
            mCustomCardProgressDialog.setSchedule(scheduleValue);
        }
    }

    public static void showDelay(int methodType,Context context,int delayTime) {
        // Kept in a local variable rather than the static field, so show() will not dismiss it and
        // nothing here can reach it afterwards.
        RemaxCustomAutoQuitDialog.Builder dialog=new RemaxCustomAutoQuitDialog.Builder(context);
        // delayTime is applied only for code 28 and must be set before create(); other codes
        // ignore it.
        if(methodType == 28){
            dialog.setAnimDuration(delayTime);
        }
        dialog.create().show();

        switch (methodType) {
            //手表链接成功
            case 28:{
                dialog.setMessageVisible(false);
                dialog.setImageRes(R.drawable.icon_gou);
                break;
            }
        }
    }

}
