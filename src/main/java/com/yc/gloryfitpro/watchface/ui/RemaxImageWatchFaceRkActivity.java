/*
 * Lets the user build an image watch face by choosing a background from the album or camera,
 * cropping it to the watch's size and picking a font color, then sends the rendered preview to the
 * connected watch. init reads the watch-face parameters to shape the preview, sets up the color
 * grid and asks the presenter for a default face. Each change of background or color calls the
 * presenter again, and the resulting bitmap arrives in the two result methods, which store it in
 * mWatchFacePreViewBitmap. Syncing uploads that bitmap with mCallback, whose events go through
 * mHandler on the main looper to update the button text and progress bar. Whether a sync is
 * running is read back from the button's own text.
 */
package com.yc.gloryfitpro.watchface.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.databinding.ActivityImageWatchFaceRkBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPermissionSettingsActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomSetHeadDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.utils.RemaxGetBitmapFromFile;
import com.yc.gloryfitpro.utils.RemaxPermissoinUploadUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.watchface.model.RemaxWatchFaceModelImpl;
import com.yc.gloryfitpro.watchface.presenter.RemaxWatchFacePresenter;
import com.yc.gloryfitpro.watchface.view.RemaxWatchFaceView;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.utesdk.watchface.open.WatchFaceUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class RemaxImageWatchFaceRkActivity extends RemaxBaseActivity<ActivityImageWatchFaceRkBinding, RemaxWatchFacePresenter> implements RemaxWatchFaceView {

    /**
     * Request codes that onActivityResult uses to tell album and camera results apart. They share
     * one switch with CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, so all three values must differ.
     */
    private final int IMAGE_REQUEST_CODE = 0;
    private final int CAMERA_REQUEST_CODE = 1;
    /**
     * takePicture writes the camera image to this name in the external cache dir, and
     * onActivityResult reads the same path back, so both places must use this one constant.
     */
    private final String TAKE_PICTURE_NAME = "image_watch_face_bg_tmp.png";

    /**
     * Set only from successful presenter results, and read by prepareSyncWatch as the upload
     * source.
     */
    private Bitmap mWatchFacePreViewBitmap = null; //The image watch face preview image bitmap still needs to be synchronized to the watch
    /**
     * Passed with the font color to every re-render and cleared to null by the reset result.
     */
    private Bitmap mWatchFaceBgBitmap = null; //Custom background; null means the default background is used

    /**
     * Replaced by a grid color, a picker color, or dialFontColor0 when the reset result arrives.
     */
    private int mCurrentFontColor = 0XFFFFFF;//The current font color defaults to the default font color

    /**
     * Only assigned for non-oval screens, where it becomes the preview's corner radius.
     */
    private int mScreenCorner;

    /**
     * Message.what codes for mHandler. For SYNCING_MSG, arg1 carries a percent; for SYNC_FAIL it
     * carries the SDK error code.
     */
    private final int SYNCING_MSG = 1;
    private final int SYNC_SUCCESS = 2;
    private final int SYNC_FAIL = 3;

    private RemaxDialColorPickerDialog mDialColorPickerDialog;

    private int currentFontColor = 0XFFFFFF;
    private boolean isFontColorChange = false;
    private RemaxFontColorGirdAdapter mFontColorGirdAdapter;
    /**
     * Index into fontColorIdList. Picking the last index opens the color picker instead of
     * applying a fixed color.
     */
    private int fontColorPosition = 0;
    private int[] fontColorIdList = {R.color.dialFontColor0, R.color.dialFontColor1, R.color.dialFontColor2,
                         R.color.dialFontColor3, R.color.dialFontColor4, R.color.dialFontColor5,
                         R.color.dialFontColor6, R.color.dialFontColor7, R.color.dialFontColor8,
                         R.color.dialFontColor9, R.color.dialFontColor10, R.color.dialFontColor11};

    /**
     * Kept across picker openings so the picker reopens on the last choice. A reset sets it back
     * to 0.
     */
    private int pickerPosition = 0; //Selected position in the color picker
    /**
     * Loaded in init from R.array.colorPickerList and indexed by the picker's "which" value.
     */
    private int[] colorPickerList = null;

    @Override
    public void init() {
        // These view ids are dispatched to onClick below.
        addClickListener(new int[]{R.id.back, R.id.tv_select_bg, R.id.tv_reset_bg, R.id.tv_sync_watch_face});
        WatchFaceParamsDao paramsDao = mPresenter.queryWatchFaceParamsDao();
        // Screen type 0 gets an oval preview, and cropped backgrounds are later passed through
        // roundedCornerBitmap. Every other type gets a rectangle with the corner radius from the
        // parameters.
        if (paramsDao.getScreenType() == 0) {
            binding.rivImageWatchFacePreview.setOval(true);
        } else {
            binding.rivImageWatchFacePreview.setOval(false);
            mScreenCorner = paramsDao.getScreenCorner();
            binding.rivImageWatchFacePreview.setCornerRadius(mScreenCorner);
        }

        // prepareSyncWatch disables the button, and only the handler's one-second timer enables it
        // again.
        binding.tvSyncWatchFace.setClickable(true);
        colorPickerList = getResources().getIntArray(R.array.colorPickerList);

        mFontColorGirdAdapter = new RemaxFontColorGirdAdapter(mContext, fontColorIdList);
        binding.xxListView.setAdapter(mFontColorGirdAdapter);
        mFontColorGirdAdapter.setSeclection(fontColorPosition);
        binding.xxListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fontColorPosition = position;
                mFontColorGirdAdapter.setSeclection(fontColorPosition);
                // With 12 color ids, tapping position 11 opens the custom picker. Positions 0 to
                // 10 resolve their color resource and re-render straight away.
                if (position == fontColorIdList.length-1){
                    showDialColorPickerDialog();
                }else {
                     mCurrentFontColor = mContext.getResources().getColor(fontColorIdList[position]);
                    setImageWatchFace();
                }
            }
        });

        // This must run after mFontColorGirdAdapter is created, because the reset calls
        // setSeclection on it.
        myResetImageWatchFaceRk();
    }

    @Override
    public RemaxWatchFacePresenter getPresenter() {
        return new RemaxWatchFacePresenter(new RemaxWatchFaceModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                doFinishRemax();
                break;
            case R.id.tv_select_bg:
                showDialSelectPicDialog();
                break;
            case R.id.tv_reset_bg:
                myResetImageWatchFaceRk();
                break;

            case R.id.tv_sync_watch_face:
                if (isConnected()) {
                    prepareSyncWatch();
                } else {
                    RemaxShowAlphaDialog.show(1, this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets both selection indexes and asks the presenter for the default face.
     * resetImageWatchFaceRkResult then clears the background and restores the first grid color.
     */
    private void myResetImageWatchFaceRk(){
        fontColorPosition = 0;
        pickerPosition=0; //恢复成字体颜色的默认色
        mFontColorGirdAdapter.setSeclection(0);

        mPresenter.resetImageWatchFaceRk();
    }

    /**
     * Renders from the current background (null means the default one) and the current font color.
     * The new bitmap comes back through setImageWatchFaceRkResult.
     */
    private void setImageWatchFace(){
        mPresenter.setImageWatchFaceRk(mWatchFaceBgBitmap,mCurrentFontColor);
    }

    private void showDialSelectPicDialog() {
        RemaxCustomSetHeadDialog.Builder builder = new RemaxCustomSetHeadDialog.Builder(this);
        builder.setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAlbumonButton(getString(R.string.select_from_album), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The picked image's content Uri comes back in data.getData() under
                // IMAGE_REQUEST_CODE.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, IMAGE_REQUEST_CODE);
                dialog.dismiss();
            }
        });

        builder.setPhotoButton(getResources().getString(R.string.take_picture), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With camera permission the camera opens at once. Otherwise the type 66 dialog
                // explains the need and can request it.
                if (RemaxUtePermissionsUtils.getInstance().checkPermissionCamera(RemaxImageWatchFaceRkActivity.this))
                    takePicture();
                else
                    showNormalDialogRemax(getString(R.string.custom_permission_camera), 66);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void takePicture() { //照相选择图片作为背景
        // With no mounted external storage nothing happens and the user gets no message.
        if (hasSdcard()) {
            File tempFile = new File(getExternalCacheDir(), TAKE_PICTURE_NAME);
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) // 判断版本是否在7.0以上
            {
                uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + GlobalVariable.FILE_PROVIDER, tempFile);
            } else {
                uri = Uri.fromFile(tempFile);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full image into tempFile, so the result
            // intent's data is not needed later.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    private boolean hasSdcard() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        UteLog.i("个人界面，requestCode=" + requestCode + ",resultCode=" + resultCode);
        // Cancelled results skip the switch but still reach super.onActivityResult.
        if (resultCode == RESULT_CANCELED) {
            // Nothing to handle when cancelled
        } else {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE: //Selected from album
                    startPhotoZoom(data.getData());
                    break;
                case CAMERA_REQUEST_CODE:
                    if (hasSdcard()) {
                        // Reads back the temp file the camera wrote and sends it to the cropper.
                        startPhotoZoom(Uri.fromFile(new File(getExternalCacheDir(), TAKE_PICTURE_NAME)));
                    } else {
                        Toast.makeText(this, getString(R.string.find_no_sd_card), Toast.LENGTH_LONG).show();
                    }
                    break;
                // The cropper's result comes in here. Only this branch sets a new background.
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: //自定义表盘cropper
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri resultUri = result.getUri();
                    UteLog.i("自定义裁剪工具  result=" + result + ",resultUri=" + resultUri);
                    if (resultUri == null) {
                        return;
                    }
                    // The result Uri's path is treated as a local file path.
                    File resultFile = new File(resultUri.getPath());
                    boolean isExists = resultFile.exists(); //The return is true, indicating that it exists
                    UteLog.i("isExists=" + isExists);
                    Bitmap bitmap = null;
                    if (isExists) {
                        try {
                            WatchFaceParamsDao paramsDao = mPresenter.queryWatchFaceParamsDao();
                            int corpWidth = paramsDao.getWidth();
                            int corpHeight = paramsDao.getHeight();
                            UteLog.i("corpWidth =" + corpWidth + ",corpHeight =" + corpHeight);
                            // Decodes the crop at the watch's width and height. Any exception
                            // leaves the bitmap null, which ends handling below with no message.
                            bitmap = RemaxGetBitmapFromFile.getBitmapFromFile(resultFile, corpWidth, corpHeight, mContext);
                        } catch (Exception e) {
                            bitmap = null;
                        }
                    }

                    if (bitmap == null) {
                        return;
                    }
                    // For oval screens (type 0) the crop is passed through the presenter's
                    // roundedCornerBitmap. Rectangular screens use it as it is.
                    mWatchFaceBgBitmap = mPresenter.queryWatchFaceParamsDao().getScreenType() == 0 ? mPresenter.roundedCornerBitmap(bitmap) : bitmap;

                    setImageWatchFace();
                    break;


                default:
                    break;
            }
        }

        // Reached on every path except the two early returns in the crop branch.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startPhotoZoom(Uri uri) {

        WatchFaceParamsDao paramsDao = mPresenter.queryWatchFaceParamsDao();
        int corpWidth = paramsDao.getWidth();
        int corpHeight = paramsDao.getHeight();
        // For example, with parameters of 454 by 454 the cropper locks a 1:1 aspect, refuses crops
        // smaller than 454 by 454, and resizes the output to exactly 454 by 454. A zero or
        // negative size skips cropping without telling the user.
        if (corpWidth > 0 && corpHeight > 0) {
            CropImage.activity(uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle(RemaxStringUtil.getInstance().getStringResources(R.string.moves_and_screenshots))
                    .setRequestedSize(corpWidth, corpHeight, CropImageView.RequestSizeOptions.RESIZE_EXACT)
                    .setMinCropResultSize(corpWidth, corpHeight)
                    .setAspectRatio(corpWidth, corpHeight)
                    .start(this);
        }

    }

    /**
     * Type 66 is the camera-permission case. For any other type, the buttons only dismiss the
     * dialog and just the comment text is set.
     */
    private void showNormalDialogRemax(String string, int type) {
        RemaxNoTitleDoubleDialog doubleDialog = new RemaxNoTitleDoubleDialog(this);
        doubleDialog.show();
        doubleDialog.setPositiveButton(getString(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirm requests CAMERA and goes straight to takePicture if it is granted. A
                // denial does nothing further.
                if (type == 66) {
                    String[] permissionCamera = new String[]{Manifest.permission.CAMERA};
                    RemaxPermissoinUploadUtil.getInstance().requestPermission("1", RemaxImageWatchFaceRkActivity.this, permissionCamera, new RemaxPermissoinUploadUtil.PermissionCallback() {
                        @Override
                        public void OnPermissionCallback(boolean granted) {
                            if (granted) {
                                takePicture();
                            }
                        }
                    });
                }
                dialog.dismiss();
            }
        });
        doubleDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel opens the app's permission settings screen instead of only closing the
                // dialog.
                if (type == 66) {
                    startActivity(new Intent(RemaxImageWatchFaceRkActivity.this, RemaxPermissionSettingsActivity.class));
                }
                dialog.dismiss();
            }
        });
        doubleDialog.setComment1(string);
        if (type == 66) {
            // For the permission case the button labels and message are replaced after the dialog
            // is already shown.
            doubleDialog.updateMessage(getString(R.string.permission_dialog_confirm), getString(R.string.permission_dialog_cancel), string);
        }
    }

    @Override
    public void onBackPressed() {
        doFinishRemax();
    }

    private void doFinishRemax() {
        // A sync is detected by the button text containing the data_syncing string. While it does,
        // leaving is blocked with a toast. The text changes back only after a sync succeeds or
        // fails.
        if (binding.tvSyncWatchFace.getText().toString().contains(RemaxStringUtil.getInstance().getStringResources(R.string.data_syncing))) {
            RemaxUtils.showToast(mContext, RemaxStringUtil.getInstance().getStringResources(R.string.data_syncing));
            return;
        } else {
            finish();
        }
    }

    private void prepareSyncWatch() {
        // Disabled so a second tap cannot start another upload while this one is running.
        binding.tvSyncWatchFace.setClickable(false);
        binding.tvSyncWatchFace.setText(RemaxStringUtil.getInstance().getStringResources(R.string.data_syncing));
        UteLog.i("Custom开始处理数据");

        // Uploads the most recent successfully rendered preview, not the raw background.
        mPresenter.uploadImageWatchFace(mWatchFacePreViewBitmap,mCallback);
    }

    /**
     * Bound to the main looper because the callback's thread may not be the UI thread (it logs the
     * thread id), and views must only be changed on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SYNCING_MSG:
                    int progress = msg.arg1;
                    // The first progress event switches the text to the syncing color. The success
                    // and fail handlers switch it back.
                    if (progress == 0) {
                        binding.tvSyncWatchFace.setTextColor(getResources().getColor(R.color.color_00a2));
                    }
                    binding.progressBar.setProgress(progress);
                    binding.tvSyncWatchFace.setText(RemaxStringUtil.getInstance().getStringResources(R.string.data_syncing) + " " + progress + "%");
                    break;
                case SYNC_SUCCESS:
                    binding.tvSyncWatchFace.setTextColor(getResources().getColor(R.color.color_22));
                    binding.tvSyncWatchFace.setText(RemaxStringUtil.getInstance().getStringResources(R.string.sync_finish));
                    // After one second, restores the label, clears the progress bar and re-enables
                    // the button. Only then can the activity be left again.
                    Flowable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        binding.tvSyncWatchFace.setText(RemaxStringUtil.getInstance().getStringResources(R.string.download_and_sync));
                        binding.progressBar.setProgress(0);
                        binding.tvSyncWatchFace.setClickable(true);
                    });
                    break;
                case SYNC_FAIL:
                    int errorCode = msg.arg1;
                    if (errorCode == 140004) { // watch face storage limit reached
                        RemaxUtils.showToast(RemaxImageWatchFaceRkActivity.this, RemaxStringUtil.getInstance().getStringResources(R.string.watch_face_upper_limit));
                    }
                    // Every failure code gets the generic fail label. Only 140004 also gets a
                    // toast.
                    binding.tvSyncWatchFace.setTextColor(getResources().getColor(R.color.color_22));
                    binding.tvSyncWatchFace.setText(RemaxStringUtil.getInstance().getStringResources(R.string.sync_fail));
                    Flowable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        binding.tvSyncWatchFace.setText(RemaxStringUtil.getInstance().getStringResources(R.string.download_and_sync));
                        binding.progressBar.setProgress(0);
                        binding.tvSyncWatchFace.setClickable(true);
                    });
                    break;
            }
        }
    };

    /**
     * Turns the SDK's upload events into handler messages, so no view work happens on the
     * callback's thread.
     */
    private final FileService.Callback mCallback = new FileService.Callback() {
        @Override
        public void onProgress(int currentLen, int total) {
            Message message = new Message();
            message.what = SYNCING_MSG;
            // For example, 512 of 2048 bytes gives 51200 / 2048 = 25 percent. The long cast keeps
            // currentLen * 100 from overflowing an int above about 21,474,836 bytes, and a total
            // of 0 reports 0.
            message.arg1 = total > 0 ? (int) ((long) currentLen * 100 / total) : 0;
            mHandler.sendMessage(message);
        }

        @Override
        public void onCompleted() {
            UteLog.e("Sync Success ,Thread =" + Thread.currentThread().getId() );
            mHandler.sendEmptyMessage(SYNC_SUCCESS);
        }

        @Override
        public void onFail(int errorCode, Throwable throwable) {
            UteLog.e("onFail code =" + errorCode + ",throwable =" + throwable.getMessage() + ",Thread =" + Thread.currentThread().getId());
            Message message = new Message();
            message.what = SYNC_FAIL;
            message.arg1 = errorCode;
            mHandler.sendMessage(message);
        }
    };

    @Override
    public void resetImageWatchFaceRkResult(Response<Bitmap> response) {
        // On failure, the previous preview, color and background are all left unchanged.
        if (response.isSuccess()) {
            Bitmap bitmap = response.getData();
            // Matches the grid selection of 0 that myResetImageWatchFaceRk sets.
            mCurrentFontColor = getResources().getColor(R.color.dialFontColor0);
            mWatchFaceBgBitmap = null; //系统默认
            mWatchFacePreViewBitmap = bitmap;
            // Only the displayed copy is zoomed 2x. The stored unscaled bitmap is the one that
            // gets uploaded.
            binding.rivImageWatchFacePreview.setImageBitmap(WatchFaceUtil.getInstance().zoomBitmap(bitmap, 2f, 2f));
        }
    }

    @Override
    public void setImageWatchFaceRkResult(Response<Bitmap> response) {
        if (response.isSuccess()) {
            Bitmap bitmap = response.getData();
            mWatchFacePreViewBitmap = bitmap;
            binding.rivImageWatchFacePreview.setImageBitmap(WatchFaceUtil.getInstance().zoomBitmap(bitmap, 2f, 2f));
        }

    }

    @Override
    public void uploadImageWatchFaceStartResult(boolean isSuccess) {

    }

    /**
     * Stops repeated taps on the last grid cell from stacking picker dialogs. Only the cancel
     * button or the back key clears it.
     */
    private boolean isDialogShowing = false;
    private void showDialColorPickerDialog() {
        if (isDialogShowing) {
            return;
        }
        isDialogShowing = true;
        RemaxDialColorPickerDialog.Builder builder = new RemaxDialColorPickerDialog.Builder(this,colorPickerList);
        builder.setChooseButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A choice is applied and re-rendered at once, and the dialog stays open for
                // further picks.
                pickerPosition = which;
                mCurrentFontColor = colorPickerList[which];
                setImageWatchFace();
            }
        });
        builder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                isDialogShowing = false;
            }
        });

        mDialColorPickerDialog = builder.create();
        mDialColorPickerDialog.show();

        // Preselects the last picked entry after the dialog is shown, then applies that color at
        // once, so opening the picker already re-renders with it.
        builder.setSeclection(pickerPosition);
        mCurrentFontColor = colorPickerList[pickerPosition];
        setImageWatchFace();

        // Without this listener, closing with back would leave isDialogShowing true and block the
        // picker from opening again.
        mDialColorPickerDialog.setOnKeyListener(new backlistener());
    }

    private class backlistener implements DialogInterface.OnKeyListener {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event){
            // Back is always consumed (returns true), so the dismiss and flag reset here are the
            // only way back closes the picker. Other keys get default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) { //监控返回键
                if (isDialogShowing){
                    if(mDialColorPickerDialog!=null)
                        mDialColorPickerDialog.dismiss();
                    isDialogShowing = false;
                }
                return true;
            }
            return false;
        }
    }
}
