/*
 * Shows a centred dialog offering the firmware update described by a CheckBleVersionResult, and
 * serves as the view that RemaxBleUpdatePresenter reports back to. Tapping confirm checks the
 * device connection and then the network, and asks the presenter to download the first listed
 * file. The presenter's download and OTA callbacks update the status text and progress bar. Both
 * closing paths go through doDismiss, which keeps the dialog open while the presenter's update
 * state is 1 and otherwise clears the presenter's timeout messages before dismissing.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.BleUpdateDialogBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.BleUpdateModelImpl;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.presenter.main.device.RemaxBleUpdatePresenter;
import com.yc.gloryfitpro.ui.dialog.device.RemaxBaseDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxBleUpdateView;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

import java.io.File;

public class RemaxBleUpdateDialog extends RemaxBaseDialog<BleUpdateDialogBinding, RemaxBleUpdatePresenter> implements RemaxBleUpdateView {

    private Activity mActivity;
    private CheckBleVersionResult mCheckBleVersionResult;

    @Override
    public Lifecycle getLifecycle() {
        // Builds a fresh registry on each call rather than keeping one in a field.
        return new LifecycleRegistry(this);
    }

    /**
     * The Activity is kept as the owner for the alpha dialogs raised from onClick; the version
     * result supplies the description and the download URL.
     */
    public RemaxBleUpdateDialog(Activity context, CheckBleVersionResult checkBleVersionResult) {
        super(context, R.style.ActionSheetDialogStyle);

        mActivity = context;
        mCheckBleVersionResult = checkBleVersionResult;
    }

    @Override
    public void init() {
        Window window = getWindow();
        // Full-width and centred; tapping outside does nothing, so only the cancel icon and the
        // back key close it, and both go through doDismiss.
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);

        addClickListener(new int[]{R.id.iv_ble_update_cancel, R.id.tv_ble_update_confirm});

        // TextUtils.isEmpty treats null as empty, so a missing description leaves the layout's
        // default text in place.
        if (!TextUtils.isEmpty(mCheckBleVersionResult.getDescription())) {
            binding.tvUpdateContent.setText(mCheckBleVersionResult.getDescription());
        }
    }

    @Override
    public RemaxBleUpdatePresenter getPresenter() {
        // Pairs a new model with this dialog as the view that receives the download and OTA
        // callbacks.
        return new RemaxBleUpdatePresenter(new BleUpdateModelImpl(), this);
    }

    @Override
    public void onBackPressed() {
        doDismiss();
    }

    private void doDismiss() {
        // While the update state is 1, closing is refused: a toast is shown instead and the dialog
        // stays open.
        if (mPresenter.getUpdateState() == 1) {
            RemaxToastUtils.showLong(getContext(), RemaxStringUtil.getInstance().getStringResources(R.string.ble_update_content_5));
            return;
        }
        // Queued timeout messages are cleared first so none remain pending in the presenter after
        // the dialog is gone.
        mPresenter.removeTimeOutMessages();
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ble_update_cancel:
                doDismiss();
                break;
            case R.id.tv_ble_update_confirm:
                UteLog.i("mCheckBleVersionResult =" + new Gson().toJson(mCheckBleVersionResult));

                // The connection is checked before the network; the codes 1 and 2 passed to
                // RemaxShowAlphaDialog tell the two failures apart.
                if (isConnected()) {
                    if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                        // The confirm button is hidden so it can't be tapped again during the
                        // download; onDownloadFailed and onError show it again.
                        binding.tvBleUpdateState.setVisibility(View.VISIBLE);
                        binding.tvBleUpdateConfirm.setVisibility(View.GONE);
                        // Only the first entry of the file list is downloaded.
                        mPresenter.downloadBleImage(mCheckBleVersionResult.getFileurl().get(0).getUrladdress(), false);
                    } else {
                        RemaxShowAlphaDialog.show(2, mActivity);
                    }
                } else {
                    RemaxShowAlphaDialog.show(1, mActivity);
                }
                break;
        }
    }

    @Override
    public void onDownloadSuccess(File file) {
        binding.tvBleUpdateState.setText(RemaxStringUtil.getInstance().getStringResources(R.string.firmware_download_complete));
        UteLog.e("固件下载完成：" + file.getAbsolutePath());
    }

    @Override
    public void onDownloading(int progress) {
        // The percentage is appended to the localized text, e.g. progress 42 gives "<text> 42%".
        binding.tvBleUpdateState.setText(RemaxStringUtil.getInstance().getStringResources(R.string.firmware_download_ing) + " " + progress + "%");
    }

    @Override
    public void onDownloadFailed(Exception e) {
        UteLog.e("固件下载失败：e =" + e.getMessage());
        // Restores the confirm button and shows a toast, then tries to close; doDismiss still
        // keeps the dialog open if the update state is 1.
        binding.tvBleUpdateState.setVisibility(View.GONE);
        binding.tvBleUpdateConfirm.setVisibility(View.VISIBLE);
        RemaxToastUtils.showLong(getContext(), RemaxStringUtil.getInstance().getStringResources(R.string.firmware_download_fail));
        doDismiss();
    }

    @Override
    public void onOtaStatus(int state) {
        UteLog.i("固件升级状态 state = " + state + ",threadId =" + Thread.currentThread().getId());
        // State 1 resets the bar to 0 and state 3 fills it and closes the dialog; any other state
        // is only logged.
        if (state == 1) {
            binding.tvBleUpdateState.setText(RemaxStringUtil.getInstance().getStringResources(R.string.prepare_data));
            binding.progressBar.setProgress(0);
        } else if (state == 3) {
            binding.progressBar.setProgress(100);
            binding.tvBleUpdateState.setVisibility(View.GONE);
            binding.tvBleUpdateConfirm.setVisibility(View.VISIBLE);
            RemaxToastUtils.showLong(getContext(), RemaxStringUtil.getInstance().getStringResources(R.string.firmware_ota_success));
            doDismiss();
        }
    }

    @Override
    public void onProgress(int total, int progress) {
        // total is ignored; progress is written to the bar unchanged and shown as a percentage.
        binding.progressBar.setProgress(progress);
        binding.tvBleUpdateState.setText(RemaxStringUtil.getInstance().getStringResources(R.string.firmware_updating) + " " + progress + "%");
    }

    @Override
    public void onError(int code, String error) {
        UteLog.e("固件升级失败失败errcode =" + code + ",errmsg =" + error);
        // Unlike a download failure, the dialog stays open so the restored confirm button can
        // start a retry.
        binding.progressBar.setProgress(100);
        binding.tvBleUpdateState.setVisibility(View.GONE);
        binding.tvBleUpdateConfirm.setVisibility(View.VISIBLE);
        RemaxToastUtils.showLong(getContext(), RemaxStringUtil.getInstance().getStringResources(R.string.firmware_ota_fail_retry));
    }

    /**
     * The loading and version-check callbacks do nothing here because the version result arrives
     * through the constructor.
     */
    @Override
    public void showCheckBleVersionLoading() {

    }

    @Override
    public void dismissCheckBleVersionLoading() {

    }

    @Override
    public void checkBleVersionResult(boolean b, CheckBleVersionResult stateResult) {

    }

}
