/*
 * Manages up to three custom SMS reply texts and the on/off switch for SMS replies on a connected
 * device. init loads the saved replies from the presenter, binds them to a swipe-and-drag
 * RecyclerView and shows the stored switch state. Adding, editing, deleting or reordering a reply
 * changes the shared mSmsReplyInfoList, saves it through the presenter, refreshes the adapter and
 * add button, then sends the whole list to the device. Toggling the switch first needs a
 * connection and the SEND_SMS permission, and setSmsReplyEnableResult applies the outcome. Sync
 * completion arrives on a listener and is handed to a main-looper handler.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.gloryfitpro.databinding.ActivitySmsReplyBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxSmsReplyModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxSmsReplyPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPermissionSettingsActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.RemaxSmsReplyRecyclerAdapter;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomizeSMSDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxSmsReplyDeleteDialog;
import com.yc.gloryfitpro.ui.view.main.device.SmsReplyView;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;
import com.yc.gloryfitpro.utils.RemaxPermissoinUploadUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;
import com.yc.nadalsdk.listener.SmsReplySyncListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RemaxSmsReplyActivity extends RemaxBaseActivity<ActivitySmsReplyBinding, RemaxSmsReplyPresenter> implements SmsReplyView {
    /**
     * Shared list behind the adapter, the presenter saves and the device sync. Add, edit and drag
     * swaps change it in place. Delete reassigns it from mAdapter.getList(), so its order must
     * stay the order shown on screen.
     */
    private List<SmsReplyInfoDao> mSmsReplyInfoList = new ArrayList<>();
    /**
     * Cap on saved replies. With 3 entries, 3 >= 3, so the add button opens the limit dialog
     * instead of the editor.
     */
    private final int MAX_COUNT = 3;
    private RemaxSmsReplyRecyclerAdapter mAdapter;
    private Context mContext;
    /**
     * Text of the reply being edited. showContentDialog seeds it with the dialog's starting
     * content, mTextWatcher overwrites it on every text change, and the confirm button reads it.
     */
    private String smsContent = "";
    /**
     * Set while an editor dialog is open, so the add button and item taps do not open a second
     * one. The confirm and cancel paths that dismiss the dialog clear it.
     */
    private boolean isDialogShow = false;
    /**
     * Type codes for showSmsReplyDeleteDialog: the limit notice or a delete confirmation.
     */
    private final int DIALOG_UPPER_LIMIT = 1;
    private final int DIALOG_DELETE_SMS = 2;

    @Override
    public void init() {
        mContext = getApplicationContext();
        addClickListener(new int[]{R.id.back, R.id.rl_add_sms_reply, R.id.sms_reply_switch});

        // Saved replies are loaded once here; after that the list only changes through the
        // handlers below.
        mSmsReplyInfoList = mPresenter.querySmsReplyInfoDao();
        mAdapter = new RemaxSmsReplyRecyclerAdapter(mSmsReplyInfoList);

        // An empty list hides the description and divider and shows the larger "add a custom
        // reply" button style.
        updateAddButton(mSmsReplyInfoList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.mRecyclerView.setLayoutManager(linearLayoutManager);
        //设置可以拖拽
        binding.mRecyclerView.setLongPressDragEnabled(true);
        // The swipe menu supplies the delete button, and a menu click opens the delete
        // confirmation. The move listener swaps entries during a drag, the state listener saves
        // after the drop, and an item click opens the editor.
        binding.mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        binding.mRecyclerView.setOnItemMoveListener(mItemMoveListener);
        binding.mRecyclerView.setOnItemStateChangedListener(mStateChangedListener);
        binding.mRecyclerView.setOnItemClickListener(mOnItemClickListener);
        binding.mRecyclerView.setAdapter(mAdapter);

        // The switch drawable and the list's visibility both come from the stored flag, so the
        // list stays hidden while replies are off.
        binding.smsReplySwitch.setBackgroundResource(SPDao.getInstance().getSmsReplySwitch() ? R.drawable.switch_on : R.drawable.switch_off);
        binding.mNestedScrollView.setVisibility(SPDao.getInstance().getSmsReplySwitch() ? View.VISIBLE : View.GONE);
    }

    @Override
    public RemaxSmsReplyPresenter getPresenter() {
        // Wires a new model and this activity as the view into the presenter used as mPresenter.
        return new RemaxSmsReplyPresenter(new RemaxSmsReplyModelImpl(), this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.rl_add_sms_reply) {
            UteLog.i("mSmsReplyInfoList =" + mSmsReplyInfoList.size());
            // The limit is checked against the current list size before the editor can open.
            if (mSmsReplyInfoList.size() >= MAX_COUNT) {
                showSmsReplyDeleteDialog(DIALOG_UPPER_LIMIT, 0);
            } else {
                if (!isDialogShow) {
                    // Passes position -1 because add mode appends and never indexes the list.
                    showContentDialog(-1, true, RemaxStringUtil.getInstance().getStringResources(R.string.please_enter_a_custom_reply));
                }
            }
        } else if (id == R.id.sms_reply_switch) {
            // Without a connection, RemaxShowAlphaDialog is shown and neither the permission nor
            // the switch is touched.
            if (isConnected()) {
                boolean granted = RemaxUtePermissionsUtils.getInstance().checkPermissionSendSMS(this);
                UteLog.i("发短信权限 granted =" + granted);
                if (!granted) {
                    String tips = RemaxStringUtil.getInstance().getStringResources(R.string.custom_permission_send_sms);
                    // Command 68 makes the explanation dialog request SEND_SMS on confirm and open
                    // the permission settings screen on cancel.
                    showNormalDialogRemax(tips, 68);
                } else {
                    // granted is always true on this branch, so smsSwitchStatus flips the stored
                    // state.
                    smsSwitchStatus(granted);
                }
            } else {
                RemaxShowAlphaDialog.show(1, this);
            }

        }
    }

    /**
     * One builder is reused for every loading display and dismissal.
     */
    private RemaxCustomCardProgressDialog.Builder mGetAccountBalanceDialog;

    @Override
    public void showLoadingRemax() {
        // The loading dialog is skipped when the activity is not resumed.
        if (!isActivityResume) {
            return;
        }

        if (mGetAccountBalanceDialog == null) {
            mGetAccountBalanceDialog = new RemaxCustomCardProgressDialog.Builder(this);
        }
        mGetAccountBalanceDialog.create().show();
        mGetAccountBalanceDialog.setMessage("");
    }

    @Override
    public void dismissLoadingRemax() {
        // Does nothing if no loading dialog has ever been built.
        if (mGetAccountBalanceDialog != null) {
            mGetAccountBalanceDialog.dismissDialog();
        }
    }

    @Override
    public void showError(String msg) {
        // Empty messages are ignored. Success and failure texts also come through here as toasts.
        if (!TextUtils.isEmpty(msg)) {
            RemaxToastUtils.showShort(this, msg);
        }
    }

    /**
     * One watcher is shared with every editor dialog. It only mirrors the typed text into
     * smsContent.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            smsContent = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * isAddSmsReply picks between appending a new entry and rewriting the entry at position.
     * content is the text the dialog starts with.
     */
    private void showContentDialog(final int position, final boolean isAddSmsReply, String content) {
        // 自定义弹窗 自定义布局
        RemaxCustomizeSMSDialog.Builder customizeDialog = new RemaxCustomizeSMSDialog.Builder(this, mTextWatcher);
        customizeDialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // An empty text only shows a toast and returns without dismissing, so the
                        // dialog stays open and isDialogShow stays true.
                        if (TextUtils.isEmpty(smsContent)) {
                            String tips = RemaxStringUtil.getInstance().getStringResources(R.string.reply_sms_content_null);
                            RemaxToastUtils.showShort(RemaxSmsReplyActivity.this, tips);
                            return;
                        }
                        // The duplicate check covers every entry, including the one being edited.
                        // Confirming an edit of "OK" without changes matches itself, shows
                        // "already exists" and closes without saving.
                        for (int i = 0; i < mSmsReplyInfoList.size(); i++) {
                            if (smsContent.equals(mSmsReplyInfoList.get(i).getContent())) {
                                //相同内容
                                String tips = RemaxStringUtil.getInstance().getStringResources(R.string.content_already_exists);
                                RemaxToastUtils.showShort(RemaxSmsReplyActivity.this, tips);
                                isDialogShow = false;
                                dialogInterface.dismiss();
                                return;
                            }
                        }

                        // Adding saves only the new entry; editing saves the whole list, since an
                        // existing element changed in place.
                        if (isAddSmsReply) {
                            SmsReplyInfoDao info = new SmsReplyInfoDao();
                            info.setContent(smsContent);
                            mSmsReplyInfoList.add(info);
                            mPresenter.saveSmsReplyInfoDao(info);
                        } else {
                            mSmsReplyInfoList.get(position).setContent(smsContent);
                            mPresenter.saveSmsReplyInfoDao(mSmsReplyInfoList);
                        }

                        // After a save, the adapter, add button and device all get the same
                        // updated list.
                        mAdapter.notifyData(mSmsReplyInfoList);
                        updateAddButton(mSmsReplyInfoList);
                        syncSmsReplyContentToBle(mSmsReplyInfoList);

                        isDialogShow = false;
                        dialogInterface.dismiss();
                    }
                }
        );
        customizeDialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                isDialogShow = false;
                dialogInterface.dismiss();
            }
        });
        // The flag is set before show so that rapid taps cannot open a second dialog.
        isDialogShow = true;
        customizeDialog.create().show();
        // Seeding smsContent means confirming without typing uses the starting content.
        smsContent = content;
        customizeDialog.setNewName(content, isAddSmsReply);
    }

    /**
     * Builds a two-button dialog showing tips. Only command 68 adds permission behaviour to its
     * buttons and relabels them.
     */
    private void showNormalDialogRemax(String tips, int cmd) {
        RemaxNoTitleDoubleDialog dialog = new RemaxNoTitleDoubleDialog(this);
        dialog.show();
        dialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (cmd == 68) {
                    String[] permissions = new String[]{Manifest.permission.SEND_SMS};

                    // The permission result goes to smsSwitchStatus: a grant flips the switch, and
                    // a refusal requests replies off.
                    RemaxPermissoinUploadUtil.getInstance().requestPermission("6,7", RemaxSmsReplyActivity.this, permissions, new RemaxPermissoinUploadUtil.PermissionCallback() {
                        @Override
                        public void OnPermissionCallback(boolean granted) {
                            UteLog.i("发短信权限 granted =" + granted);
                            smsSwitchStatus(granted);
                        }
                    });
                }

                dialogInterface.dismiss();
            }
        });
        dialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (cmd == 68) {
                    //前往授权界面
                    Intent intent = new Intent(mContext, RemaxPermissionSettingsActivity.class);
                    startActivity(intent);
                }
                dialogInterface.dismiss();
            }
        });
        dialog.setComment1(tips);
        // Command 68 replaces the default confirm and cancel labels with permission-specific ones.
        if (cmd == 68) {
            dialog.updateMessage(RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm),
                    RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel), tips);
        }
    }

    /**
     * A grant requests the opposite of the stored switch; a refusal always requests off. Example:
     * stored true and granted sends false to the presenter.
     */
    private void smsSwitchStatus(boolean granted) {
        if (granted) {
            setSmsReplyToBle(!SPDao.getInstance().getSmsReplySwitch());
        } else {
            setSmsReplyToBle(false);
        }
    }

    @Override
    public void setSmsReplyEnableResult(boolean success, boolean enable) {
        if (success) {
            binding.smsReplySwitch.setBackgroundResource(enable ? R.drawable.switch_on : R.drawable.switch_off);
            binding.mNestedScrollView.setVisibility(enable ? View.VISIBLE : View.GONE);
            SPDao.getInstance().setSmsReplySwitch(enable);
            showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
        } else {
            showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_fail));
        }
    }

    /**
     * The button text and background switch between the empty-list and non-empty-list styles. The
     * count is taken from mList, not from the field.
     */
    private void updateAddButton(List<SmsReplyInfoDao> mList) {
        if (mList.size() > 0) {
            binding.tvCustomReplySmsDes.setVisibility(View.VISIBLE);
            binding.viewCustomReplySmsLine.setVisibility(View.VISIBLE);
            binding.tvAddButton.setText(RemaxStringUtil.getInstance().getStringResources(R.string.alarm_add));
            binding.rlAddSmsReply.setBackgroundResource(R.drawable.remax_but_selector_bottom_r16);
        } else {
            binding.tvCustomReplySmsDes.setVisibility(View.GONE);
            binding.viewCustomReplySmsLine.setVisibility(View.GONE);
            binding.tvAddButton.setText(RemaxStringUtil.getInstance().getStringResources(R.string.add_a_custom_reply));
            binding.rlAddSmsReply.setBackgroundResource(R.drawable.remax_but_selector_normal_r16);
        }
    }

    /**
     * type picks the limit notice or the delete confirmation. position is used only when deleting.
     */
    private void showSmsReplyDeleteDialog(int type, int position) {
        RemaxSmsReplyDeleteDialog dialog = new RemaxSmsReplyDeleteDialog(this);
        dialog.show();
        dialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), (dialogInterface, i) -> {
            if (type == DIALOG_DELETE_SMS) {
                // The list is taken from the adapter before removal, so the index matches the
                // order shown after any drags.
                mSmsReplyInfoList = mAdapter.getList();
                mSmsReplyInfoList.remove(position);
                mPresenter.saveSmsReplyInfoDao(mSmsReplyInfoList);
                mAdapter.notifyData(mSmsReplyInfoList);
                updateAddButton(mSmsReplyInfoList);
                syncSmsReplyContentToBle(mSmsReplyInfoList);
            }
            dialogInterface.dismiss();
        });
        dialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        String upperLimitTip = "";
        String tipsContent = "";
        // The limit notice shows only the cancel button, relabelled as confirm, so tapping it just
        // dismisses. The real confirm button is hidden.
        if (type == DIALOG_UPPER_LIMIT) {
            upperLimitTip = RemaxStringUtil.getInstance().getStringResources(R.string.custom_reply_upper_limit);
            tipsContent = RemaxStringUtil.getInstance().getStringResources(R.string.txt_tip);
            dialog.setCancelButton(View.VISIBLE, RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm));
            dialog.setConfirmButton(View.GONE, RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm));
        } else if (type == DIALOG_DELETE_SMS) {
            upperLimitTip = RemaxStringUtil.getInstance().getStringResources(R.string.confirm_to_delete_this_reply);
            tipsContent = RemaxStringUtil.getInstance().getStringResources(R.string.train_delete);
        }
        dialog.setTitle(tipsContent);
        dialog.setComment1(upperLimitTip);
    }

    /**
     * The delete item is as wide as the titleHeight dimension and as tall as the row. In
     * right-to-left layouts it goes on the left edge, otherwise on the right.
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.titleHeight);
        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                .setBackgroundColorResource(R.color.transparent)
                .setImage(R.drawable.icon_sos_call_delete)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        if (RemaxLanguageUtils.getInstance().isRtl(getApplicationContext())) {
            leftMenu.addMenuItem(deleteItem);
        } else {
            rightMenu.addMenuItem(deleteItem);
        }
    };

    private OnItemMenuClickListener mMenuItemClickListener = (menuBridge, position) -> {
        // The menu is closed first so the row slides back before the confirmation dialog appears.
        menuBridge.closeMenu();

        int direction = menuBridge.getDirection();
        UteLog.e("点击删除 position =" + position + ", menuPosition =" + menuBridge.getPosition() + ",sss ="+Thread.currentThread().getId());

        // the delete item may sit on either side depending on layout direction
        if (direction == -1 || direction == 1) {
            showSmsReplyDeleteDialog(DIALOG_DELETE_SMS, position);
        }
    };

    private OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // Despite their names, these hold view types. A move between rows of different types
            // is refused.
            int fromPosition = srcHolder.getItemViewType();
            int toPosition = targetHolder.getItemViewType();
            if (fromPosition != toPosition) {
                return false;
            }

            int fPosition = srcHolder.getAdapterPosition();
            int tPosition = targetHolder.getAdapterPosition();

            // Each call swaps the two positions in the shared list and moves the row. Saving and
            // sync wait until the finger is released.
            Collections.swap(mSmsReplyInfoList, fPosition, tPosition);
            mAdapter.notifyItemMoved(fPosition, tPosition);
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {
        }
    };

    /**
     * Remembers whether the last gesture was a drag (2) or a swipe (1), so the release can tell
     * whether the order changed.
     */
    private int lastActionState = -1;

    private OnItemStateChangedListener mStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // 2 = dragging, 1 = swiping, 0 = released
            if (actionState == 2) {
                UteLog.i("状态：正在拖拽");
                lastActionState = 2;
                // Nested scrolling is turned off during drag or swipe so the scroll view does not
                // take the gesture.
                binding.mNestedScrollView.setNestedScrollingEnabled(false);
            } else if (actionState == 1) {
                UteLog.i("状态：滑动删除");
                lastActionState = 1;
                binding.mNestedScrollView.setNestedScrollingEnabled(false);
            } else if (actionState == 0) {
                UteLog.i("状态：手指松开");
                // Only a drag release persists and syncs, because the drag is the only gesture
                // that reorders the list.
                if (lastActionState == 2) {
                    mAdapter.notifyData(mSmsReplyInfoList);
                    mPresenter.saveSmsReplyInfoDao(mSmsReplyInfoList);
                    updateAddButton(mSmsReplyInfoList);
                    syncSmsReplyContentToBle(mSmsReplyInfoList);
                }
                binding.mNestedScrollView.setNestedScrollingEnabled(true);
            }
        }
    };

    /**
     * A tap opens the editor with the tapped reply's current text, unless an editor is already
     * open.
     */
    private OnItemClickListener mOnItemClickListener = (view, adapterPosition) -> {
        if (!isDialogShow) {
            showContentDialog(adapterPosition, false, mSmsReplyInfoList.get(adapterPosition).getContent());
        }
    };

    private void setSmsReplyToBle(final boolean isEnable) {
        // The presenter carries out the enable request; setSmsReplyEnableResult receives the
        // outcome.
        mPresenter.setSmsReplyEnable(isEnable);
    }

    private SmsReplySyncListener mSmsReplySyncListener = new SmsReplySyncListener() {
        @Override
        public void onSmsReplySyncState(int state) {
            UteLog.i("onSmsReplySyncState state = " + state);
            // Only state 2 counts as finished; the handler then moves the UI work onto the main
            // looper. Other states and the progress value are only logged.
            if (state == 2) {
                mHandler.sendEmptyMessage(UPDATE_FINISH_MSG);
            }
        }

        @Override
        public void onSmsReplySyncProgress(int progress) {
            UteLog.i("onSmsReplySyncProgress progress = " + progress);
        }
    };

    /**
     * Every change sends the full list. When disconnected, only the alpha dialog is shown, but the
     * local save has already happened.
     */
    private void syncSmsReplyContentToBle(List<SmsReplyInfoDao> mList) {
        if (isConnected()) {
            mPresenter.syncSmsReplyContent(mList, mSmsReplySyncListener);
        } else {
            RemaxShowAlphaDialog.show(1, this);
        }
    }

    /**
     * Message code the sync listener posts when the device reports state 2.
     */
    private final int UPDATE_FINISH_MSG = 2;
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_FINISH_MSG) {
                // Ends any loading dialog and confirms success with a toast.
                dismissLoadingRemax();
                showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
            }
        }
    };
}
