/*
 * Runs the screen where the user builds a photo watch face: it keeps a cached copy of the watch's
 * image list in SPDao, shows a preview shaped like the watch screen, and lets the user add, crop
 * and delete background images and choose the widget position. On open it asks the presenter for
 * the watch's current list, and the reply is cached and shown; any image missing from the app's
 * ImageWatchFace folder is then downloaded, one at a time, through mDownCallback. A new background
 * goes from the album or camera to the cropper and is saved as a file, but only the sync button
 * adds it to the cache and sends the whole list as an ImageWatchFaceConfig. The watch then asks
 * for each file by index through a SingleFileRequired event, and the file is uploaded through
 * mCallback. Both file callbacks only post messages to a main-looper Handler, which drives the
 * progress bar, the sync button text and the download dialog.
 */
package com.yc.gloryfitpro.watchface.ui;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchHistoryInfo;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.databinding.ActivityImageWatchFaceBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPermissionSettingsActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomSetHeadDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.utils.RemaxBitmapUtil;
import com.yc.gloryfitpro.utils.RemaxGetBitmapFromFile;
import com.yc.gloryfitpro.utils.RemaxPermissoinUploadUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.recycleview.RemaxMarginDecoration;
import com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult;
import com.yc.gloryfitpro.watchface.bean.LocalImageWatchFaceInfo;
import com.yc.gloryfitpro.watchface.model.RemaxWatchFaceModelImpl;
import com.yc.gloryfitpro.watchface.presenter.RemaxWatchFacePresenter;
import com.yc.gloryfitpro.watchface.view.RemaxWatchFaceView;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.SingleFileRequired;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function:相册表盘界面
 */
public class RemaxImageWatchFaceActivity extends RemaxBaseActivity<ActivityImageWatchFaceBinding, RemaxWatchFacePresenter> implements RemaxWatchFaceView {
    /**
     * Request codes for the album picker and the camera; onActivityResult tells them apart from
     * each other and from the cropper's own request code.
     */
    private final int IMAGE_REQUEST_CODE = 0;//选择本地照片
    private final int CAMERA_REQUEST_CODE = 1;//拍照图片
    private RemaxImageWatchFacePositionRecyclerAdapter mImageWatchFacePositionRecyclerAdapter;
    private RemaxMyImageWatchFaceRecyclerAdapter mMyImageWatchFaceRecyclerAdapter;
    /**
     * Stays 0 on round screens, because init sets it only in the rounded-corner branch; it is used
     * for the preview, for the corners of cropped bitmaps and by the position list.
     */
    private int mScreenCorner;//屏幕圆角半径
    /**
     * Starts at 1 and is replaced by the watch's value in updatePositionIndex; mySetImageWatchFace
     * and updatePreWidgetPosition both read it.
     */
    private int mPositionIndex = 1;//手表Widget位置
    /**
     * Set by a delete just before the config is sent, so that setImageWatchFaceResult refreshes
     * the list's visibility only after deletions.
     */
    private boolean isJustDelete = false;//本次操作是否是删除图片

    private final String TAKE_PICTURE_NAME = "image_watch_face_bg_tmp.png";//临时图片的名字
    /**
     * Filled from the presenter after each finished crop; the sync button does nothing while it is
     * empty.
     */
    private String mNewImageWatchFaceBgName = "";//新创建的背景图片的名字
    private String mImageWatchFaceBgPath = "";//图片背景路径
    /**
     * Set true after a crop and cleared only on a successful sync, so after a failed sync the same
     * image can be sent again.
     */
    private boolean isImageWatchFaceBgChange = false;//背景图片是否改变
    /**
     * Number of images still missing, including the one being downloaded;
     * downloadLocalImageWatchFace recounts it, the handler uses it to decide when to close the
     * dialog, and it appears in the dialog's text.
     */
    private int mDownLoadCount = 0;//需要下载文件的个数
    @Nullable
    private String mAIDataBgFile = null;//AI表盘背景
    /**
     * Created on first use by showLoadingRemax, so it is null until the first download dialog is
     * shown.
     */
    private RemaxCustomCardProgressDialog.Builder mGetAccountBalanceDialog;

    @Override
    public void init() {
        addClickListener(new int[]{R.id.back, R.id.tv_select_bg, R.id.tv_reset_bg, R.id.tv_delete_edit, R.id.tv_sync_watch_face});
        // These params supply the screen shape, the corner radius and the pixel size that cropping
        // uses later.
        WatchFaceParamsDao watchFaceParamsDao = mPresenter.queryWatchFaceParamsDao();
        if (watchFaceParamsDao.getScreenType() == 0) {//圆形屏幕
            binding.rivImageWatchFacePreview.setOval(true);
            binding.rivImageWatchFaceWidget.setOval(true);
        } else {//圆角屏幕
            binding.rivImageWatchFacePreview.setOval(false);
            binding.rivImageWatchFaceWidget.setOval(false);
            mScreenCorner = watchFaceParamsDao.getScreenCorner();
            binding.rivImageWatchFacePreview.setCornerRadius(mScreenCorner);
            binding.rivImageWatchFaceWidget.setCornerRadius(mScreenCorner);
        }
        binding.tvSyncWatchFace.setClickable(true);
        // App-specific external folder; every background file name is joined to this path with "/"
        // when reading, writing, uploading and downloading.
        mImageWatchFaceBgPath = getExternalFilesDir("ImageWatchFace").getAbsolutePath();
        // When offline, no request is made, and neither the list nor the preview is filled from
        // the cache here.
        if (isConnected()) {
            mPresenter.getImageWatchFace();
        }

        initRecyclerView();
        updateDeleteEdit();
        mAIDataBgFile = getIntent().getStringExtra("ai_watch_history_key");
        UteLog.i("mAIDataBgFile =  " + mAIDataBgFile);
        // Without the AI extra, the screen simply waits for user input.
        if (TextUtils.isEmpty(mAIDataBgFile)) {
            return;
        }
        // The AI history entry's folder and file name are joined to open the cropper straight
        // away; its result comes back in onActivityResult under the cropper's request code.
        AIWatchHistoryInfo imageData = new Gson().fromJson(mAIDataBgFile, AIWatchHistoryInfo.class);
        startPhotoZoom(Uri.fromFile(new File(imageData.getFilePath() + "/" + imageData.getFileName())));
    }


    @Override
    public RemaxWatchFacePresenter getPresenter() {
        return new RemaxWatchFacePresenter(new RemaxWatchFaceModelImpl(), this);
    }


    private void initRecyclerView() {
        binding.mRecyclerView.setVisibility(View.VISIBLE);
        mMyImageWatchFaceRecyclerAdapter = new RemaxMyImageWatchFaceRecyclerAdapter();
        binding.mRecyclerView.addItemDecoration(new RemaxMarginDecoration(0));
        LinearLayoutManager customLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.mRecyclerView.setLayoutManager(customLayoutManager);
        binding.mRecyclerView.setAdapter(mMyImageWatchFaceRecyclerAdapter);
        mMyImageWatchFaceRecyclerAdapter.setOnclickItemListener(mOnClickItemListener);

        mImageWatchFacePositionRecyclerAdapter = new RemaxImageWatchFacePositionRecyclerAdapter();
        binding.mPositionRecyclerView.addItemDecoration(new RemaxMarginDecoration(10));
        LinearLayoutManager positionCustomLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.mPositionRecyclerView.setLayoutManager(positionCustomLayoutManager);
        binding.mPositionRecyclerView.setAdapter(mImageWatchFacePositionRecyclerAdapter);
        mImageWatchFacePositionRecyclerAdapter.setOnclickItemListener(mOnClickPositionItemListener);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: {//返回
                doFinishRemax();
            }
            break;
            case R.id.tv_delete_edit: {//删除,编辑
                if (isConnected()) {
                    // Toggles delete mode in the list, and updateDeleteEdit then switches the
                    // label between edit and complete.
                    mMyImageWatchFaceRecyclerAdapter.setEdit(!mMyImageWatchFaceRecyclerAdapter.getEdit());
                    updateDeleteEdit();
                } else {
                    RemaxShowAlphaDialog.show(1, this);
                }
            }
            break;
            case R.id.tv_select_bg: {//选择一张背景图
                if (isConnected()) {
                    ImageWatchFace imageWatchFace = SPDao.getInstance().getImageWatchFaceSp();
                    //判断数量是否已经到达的最大值
                    if (imageWatchFace.getImageInfoList() == null || imageWatchFace.getMaxCount() > imageWatchFace.getImageInfoList().size()) {
                        showSetHeadDialog();
                    } else {
                        // With maxCount 5 and five cached entries, the check fails and the toast
                        // is formatted with 5; a null list always counts as having room.
                        RemaxToastUtils.showShort(this, String.format(RemaxStringUtil.getInstance().getStringResources(R.string.image_watch_face_bg_upper_limit), imageWatchFace.getMaxCount()));
                    }
                } else {
                    RemaxShowAlphaDialog.show(1, this);
                }
            }
            break;
            case R.id.tv_sync_watch_face: {//同步相册表盘
                if (isConnected()) {
                    // Disabling the button first stops a second tap from starting another sync
                    // until the handler re-enables it. The delete runs before the add so that a
                    // full list frees a slot: with maxCount 3 and two entries, adding first would
                    // reach 3 and the delete would then drop an image for no reason.
                    if (isImageWatchFaceBgChange && !TextUtils.isEmpty(mNewImageWatchFaceBgName)) {
                        binding.tvSyncWatchFace.setClickable(false);
                        deleteImageWatchFace();
                        addImageWatchFaceBg(mNewImageWatchFaceBgName);
                        mySetImageWatchFace();
                    } else {
                        RemaxToastUtils.showShort(this, RemaxStringUtil.getInstance().getStringResources(R.string.image_watch_face_bg_no_change));
                    }
                } else {
                    RemaxShowAlphaDialog.show(1, this);
                }
            }
            break;
        }
    }

    /**
     * The new image gets the highest stored index plus one. Indexes 0, 2 and 5 give 6, and an
     * empty list gives 0. When the cached list is null, it is treated as an empty list.
     */
    private void addImageWatchFaceBg(String image) {
        ImageWatchFace imageWatchFace = SPDao.getInstance().getImageWatchFaceSp();
        List<ImageWatchFace.ImageInfo> list = imageWatchFace.getImageInfoList();
        if (list == null) {
            list = new ArrayList<>();
        }
        int max = -1;
        for (int i = 0; i < list.size(); i++) {
            max = Math.max(list.get(i).getIndex(), max);
        }
        max++;
        ImageWatchFace.ImageInfo imageInfo = new ImageWatchFace.ImageInfo();
        imageInfo.setIndex(max);
        imageInfo.setName(image);
        list.add(imageInfo);
        imageWatchFace.setImageInfoList(list);
        SPDao.getInstance().setImageWatchFaceSp(imageWatchFace);
    }

    private void mySetImageWatchFace() {
        if (!isConnected()) {
            RemaxShowAlphaDialog.show(1, this);
            return;
        }
        // Reads the cache after the caller's edits have already been written, so the config
        // reflects them.
        ImageWatchFace imageWatchFace = SPDao.getInstance().getImageWatchFaceSp();
        UteLog.e(" 39.8的数据 imageWatchFace  =" + new Gson().toJson(imageWatchFace));
        List<ImageWatchFace.ImageInfo> list = imageWatchFace.getImageInfoList();
        // A null list returns quietly, with no request and no message.
        if (list == null) {
            return;
        }
        ImageWatchFaceConfig imageWatchFaceConfig = new ImageWatchFaceConfig();
        imageWatchFaceConfig.setPositionIndex(mPositionIndex);
        List<ImageWatchFaceConfig.ImageInfoConfig> sndList = new ArrayList<>();
        ImageWatchFaceConfig.ImageInfoConfig imageInfoConfig;
        // The sent index is the list position i, not the stored index: stored indexes 0, 2 and 5
        // go out as 0, 1 and 2, with their names in the same order.
        for (int i = 0; i < list.size(); i++) {
            imageInfoConfig = new ImageWatchFaceConfig.ImageInfoConfig();
            imageInfoConfig.setIndex(i);
            imageInfoConfig.setName(list.get(i).getName());
            sndList.add(imageInfoConfig);
        }
        imageWatchFaceConfig.setImageInfoConfigList(sndList);
        UteLog.e(" 39.9的数据 imageWatchFaceConfig  =" + new Gson().toJson(imageWatchFaceConfig));
        // The reply arrives in setImageWatchFaceResult, and the watch then asks for each file
        // through onWatchSingleFileRequired.
        mPresenter.setImageWatchFace(imageWatchFaceConfig);
    }

    private void deleteImageWatchFace() {
        ImageWatchFace imageWatchFace = SPDao.getInstance().getImageWatchFaceSp();
        // Acts only when the list is full (size at least maxCount) and removes the first entry
        // whose stored index is 0. With maxCount 3 and indexes 0, 1, 2, it leaves 1 and 2, and
        // addImageWatchFaceBg then gives the new image 3. If no entry has index 0, the list is
        // unchanged.
        if (imageWatchFace.getImageInfoList() != null && imageWatchFace.getMaxCount() <= imageWatchFace.getImageInfoList().size()) {
            List<ImageWatchFace.ImageInfo> list = imageWatchFace.getImageInfoList();
            if (list == null) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIndex() == 0) {
                    list.remove(i);
                    break;
                }
            }
            SPDao.getInstance().setImageWatchFaceSp(imageWatchFace);
        }
    }

    /**
     * 手环询问表盘文件
     *
     * @param singleFileRequired
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchSingleFileRequired(SingleFileRequired singleFileRequired) {
        UteLog.i("onWatchSingleFileRequired  singleFileRequired =" + new Gson().toJson(singleFileRequired));
        // The presenter maps the watch's requested index back to a file name, which is then looked
        // up in the app folder.
        String watchFaceBgName = mPresenter.getImageWatchFaceBgNameByIndex399(singleFileRequired.getIndex());

        File file = new File(mImageWatchFaceBgPath + "/" + watchFaceBgName);
        // File.length() returns 0 for a file that does not exist, so a missing or empty file shows
        // a toast instead of starting an upload.
        if (file.length() > 0) {
            mPresenter.uploadImageWatchFace(file, singleFileRequired.getIndex(), mCallback);
        } else {
            RemaxUtils.showToast(RemaxImageWatchFaceActivity.this, RemaxStringUtil.getInstance().getStringResources(R.string.set_image_watch_face_bg));
        }
    }

    /**
     * 获取相册表盘的界面
     *
     * @param watchFace
     */
    @Override
    public void getImageWatchFaceResult(Response<?> watchFace) {
        UteLog.e("相册表盘 界面 getImageWatchFaceResult = " + new Gson().toJson(watchFace));
        // A failed reply, or one without data, leaves the cache and the screen untouched.
        if (!watchFace.isSuccess()) {
            return;
        }
        if (watchFace.getData() == null) {
            return;
        }
        ImageWatchFace imageWatchFace = (ImageWatchFace) watchFace.getData();
        // Order matters: the cache is written first because each later step reads SPDao. The
        // position index is set before showLocalImageWatchFace, because that method ends in
        // updatePreWidgetPosition, which reads it. Downloads start last, and each finished
        // download runs the display again.
        SPDao.getInstance().setImageWatchFaceSp(imageWatchFace);
        updatePositionIndex(imageWatchFace);
        showLocalImageWatchFace();
        updateMyImageWatchFace();
        downloadLocalImageWatchFace();
    }

    /***
     *
     * 显示本地存在的图片
     */
    private void showLocalImageWatchFace() {
        //显示预览背景
        ImageWatchFace imageWatchFace = SPDao.getInstance().getImageWatchFaceSp();
        if (imageWatchFace.getImageInfoList() == null || imageWatchFace.getImageInfoList().size() <= 0) {//手机没有缓存相册表盘
            // A server-provided default background is used only when its flag is positive and its
            // list is non-empty, and then only the first entry; otherwise the bundled drawable is
            // shown.
            GetImageWatchFaceDefaultBgResult defaultBgResult = SPDao.getInstance().getImageWatchFaceDefaultBgResult();
            if (defaultBgResult.getFlag() > 0) {//后台配置了默认背景图
                if (defaultBgResult.getList() != null && defaultBgResult.getList().size() > 0) {
                    String defaultBgPath = defaultBgResult.getList().get(0).getDefaultBg();
                    RemaxBitmapUtil.loadBitmap(this, defaultBgPath, binding.rivImageWatchFacePreview);
                } else {
                    //使用项目自带的默认背景
                    binding.rivImageWatchFacePreview.setImageResource(R.drawable.image_watch_face_default_preview);
                }
            } else {
                binding.rivImageWatchFacePreview.setImageResource(R.drawable.image_watch_face_default_preview);
            }
        } else {
            // The presenter pairs each cached entry with whether its local file exists and, for
            // those that do, a bitmap.
            List<LocalImageWatchFaceInfo> localImageWatchFaceInfoList = mPresenter.getMyLocalImageWatchFace(imageWatchFace.getImageInfoList());
            for (int i = 0; i < localImageWatchFaceInfoList.size(); i++) {
                // The adapter gets the whole list, missing entries included, but only if at least
                // one file exists. The preview is overwritten on every match, so it ends on the
                // last existing image: with A missing and B and C present, it shows C.
                if (localImageWatchFaceInfoList.get(i).getExists()) {//存在的图片作为背景
                    mMyImageWatchFaceRecyclerAdapter.notifyData(localImageWatchFaceInfoList, mPresenter.queryWatchFaceParamsDao());
                    binding.rivImageWatchFacePreview.setImageBitmap(localImageWatchFaceInfoList.get(i).getBitmap());
                }
            }
        }
        // Runs in both branches so that the widget overlay always follows mPositionIndex.
        updatePreWidgetPosition();
    }

    /*
     * 更新预览widget位置
     *
     */
    private void updatePreWidgetPosition() {
        // Everything here depends on the cached server config; a flag of 0 or less, or an empty
        // list, leaves the widget preview and the position list as they are.
        GetImageWatchFaceDefaultBgResult defaultBgResult = SPDao.getInstance().getImageWatchFaceDefaultBgResult();
        if (defaultBgResult.getFlag() > 0) {//后台配置了默认背景图
            if (defaultBgResult.getList() != null && defaultBgResult.getList().size() > 0) {
                List<GetImageWatchFaceDefaultBgResult.ListBean.PositionBean> positionBeans = defaultBgResult.getList().get(0).getPosition();
                if (positionBeans != null && positionBeans.size() > 0) {
                    for (int i = 0; i < positionBeans.size(); i++) {
                        int position = positionBeans.get(i).getWidgetPosition();
                        // The first bean whose widgetPosition matches is shown; if none matches,
                        // the widget image is left unchanged.
                        if (mPositionIndex == position) {
                            RemaxBitmapUtil.loadBitmap(this, positionBeans.get(i).getDefaultWidget(), binding.rivImageWatchFaceWidget);
                            break;
                        }
                    }
                }
                UteLog.e("updatePreWidgetPosition positionBeans = " + new Gson().toJson(positionBeans));
                // A null list skips the adapter update, but an empty list is still passed on.
                if (positionBeans == null) {
                    return;
                }
                // The adapter gets the default background, the selected index and the corner
                // radius so it can draw each position option.
                mImageWatchFacePositionRecyclerAdapter.notifyData(positionBeans, defaultBgResult.getList().get(0).getDefaultBg(), mPositionIndex, mScreenCorner);
            }
        }
    }

    /***
     * 下载本地不存在的背景图片
     */
    private void downloadLocalImageWatchFace() {
        // Downloads run one at a time. This counts the missing images but starts only the first
        // one. The handler calls this method again after each download succeeds or fails, and the
        // count is taken afresh, so the chain ends when no image is missing or every missing one
        // has already failed once.
        mDownLoadCount = 0;
        ImageWatchFace imageWatchFace = SPDao.getInstance().getImageWatchFaceSp();
        if (imageWatchFace.getImageInfoList() == null || imageWatchFace.getImageInfoList().size() <= 0) {//手机没有缓存相册表盘
            return;
        }
        List<LocalImageWatchFaceInfo> localImageWatchFaceInfoList = mPresenter.getMyLocalImageWatchFace(imageWatchFace.getImageInfoList());
        //计算下载的任务总数
        for (int i = 0; i < localImageWatchFaceInfoList.size(); i++) {
            // Leaving out names that already failed keeps the chain from retrying the same file
            // without end.
            if (!localImageWatchFaceInfoList.get(i).getExists() && !mFailedDownloadNames.contains(localImageWatchFaceInfoList.get(i).getName())) {//图片不存在
                mDownLoadCount++;
            }
        }
        for (int i = 0; i < localImageWatchFaceInfoList.size(); i++) {
            if (localImageWatchFaceInfoList.get(i).getExists() || mFailedDownloadNames.contains(localImageWatchFaceInfoList.get(i).getName())) {//图片已经存在,向下循环
                continue;
            }
            int index = localImageWatchFaceInfoList.get(i).getIndex();
            String imageName = localImageWatchFaceInfoList.get(i).getName();
            File newFile = new File(mImageWatchFaceBgPath + "/" + imageName);
            // Remembered so that the handler's failure branch knows which name to record.
            mDownloadingName = imageName;
            // The presenter writes into newFile and reports through mDownCallback, whose messages
            // call back into this method.
            mPresenter.downloadImageWatchFace(newFile, imageName, index, mDownCallback);
            break;
        }
    }

    @Override
    public void setImageWatchFaceResult(Response<?> response) {
        UteLog.e("相册表盘 界面 setImageWatchFaceResult = " + new Gson().toJson(response));
        //同步相册表盘成功
        if (response.isSuccess()) {
            if (null == response.getData()) {
                return;
            }

            ImageWatchFaceConfig imageWatchFace = (ImageWatchFaceConfig) response.getData();
            // The sent config is cached apart from the image list.
            SPDao.getInstance().setSetImageWatchFaceSp(imageWatchFace);
            // Only deletions refresh visibility here; a sync of a new background waits instead for
            // SYNC_SUCCESS, which fetches the list again.
            if (isJustDelete) {
                isJustDelete = false;
                updateMyImageWatchFace();
            }
        }
    }

    /**
     * 选择背景图片来源
     */
    private void showSetHeadDialog() {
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
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                // Picks only images; the chosen URI returns under IMAGE_REQUEST_CODE.
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, IMAGE_REQUEST_CODE);
                dialog.dismiss();
            }
        });
        builder.setPhotoButton(getResources().getString(R.string.take_picture), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If permission is granted, the camera opens at once; otherwise an explanation
                // dialog of type 66 offers to request it.
                if (RemaxUtePermissionsUtils.getInstance().checkPermissionCamera(RemaxImageWatchFaceActivity.this)) {
                    takePicture();
                } else {
                    String message = getString(R.string.custom_permission_camera);
                    showNormalDialogRemax(message, 66);
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 拍照
     */
    private void takePicture() {
        // When external storage is not mounted, nothing happens and no message is shown.
        if (hasSdcard()) {
            File pictureFile = new File(mImageWatchFaceBgPath + "/" + TAKE_PICTURE_NAME);//指定保存地址
            Uri imageUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + GlobalVariable.FILE_PROVIDER, pictureFile);
            } else {
                imageUri = Uri.fromFile(pictureFile);
            }
            Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full image into the temp file instead of
            // returning a thumbnail.
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(takeIntent, CAMERA_REQUEST_CODE);
        }
    }

    private boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        UteLog.i("相册表盘界面，requestCode=" + requestCode + ",resultCode=" + resultCode);
        // When the page was opened with an AI background, cancelling the crop or picker closes the
        // page.
        if (resultCode == RESULT_CANCELED) {
            if (!TextUtils.isEmpty(mAIDataBgFile)) {
                finish();
            }
        } else {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    // The picked image's URI goes straight to the cropper.
                    Uri uri = data.getData();
                    startPhotoZoom(uri);//开始对图片进行裁切处理
                    break;
                case CAMERA_REQUEST_CODE:
                    if (hasSdcard()) {
                        // Reads back the same temp file the camera wrote; a plain file URI is
                        // given to the cropper here.
                        Uri imageUri = Uri.fromFile(new File(mImageWatchFaceBgPath + "/" + TAKE_PICTURE_NAME));
                        startPhotoZoom(imageUri);//开始对图片进行裁切处理
                    } else {
                        Toast.makeText(this, getString(R.string.find_no_sd_card), Toast.LENGTH_LONG).show();
                    }
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // If the cropper returns no URI, nothing changes: no name, no file and no
                    // preview update.
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri resultUri = result.getUri();
                    result.getBitmap();
                    UteLog.i("自定义裁剪工具  result=" + result + ",resultUri=" + resultUri);
                    if (resultUri == null) {
                        return;
                    }
                    File file = new File(resultUri.getPath());
                    boolean isExists = file.exists();
                    UteLog.i("isExists=" + isExists);
                    Bitmap bitmap = null;
                    // Decodes the file scaled to the watch's width and height; any exception
                    // leaves the bitmap null.
                    if (isExists) {
                        try {
                            WatchFaceParamsDao watchFaceParamsDao = mPresenter.queryWatchFaceParamsDao();
                            int corpWidth = watchFaceParamsDao.getWidth();
                            int corpHeight = watchFaceParamsDao.getHeight();
                            UteLog.i("corpWidth =" + corpWidth + ",corpHeight =" + corpHeight);
                            bitmap = RemaxGetBitmapFromFile.getBitmapFromFile(file, corpWidth, corpHeight, mContext);
                        } catch (Exception e) {
                            bitmap = null;
                        }
                    }
                    Bitmap resetBitmap;
                    //按屏幕形状处理圆角
                    if (mPresenter.queryWatchFaceParamsDao().getScreenType() == 0) {
                        // Screen type 0 gets a round bitmap; any other type gets corners of radius
                        // mScreenCorner on both axes.
                        resetBitmap = mPresenter.roundedCornerBitmap(bitmap);
                    } else {
                        resetBitmap = mPresenter.roundedCornerBitmap(bitmap, mScreenCorner, mScreenCorner);
                    }
                    // Each crop gets a fresh name from the presenter, and only the latest is sent
                    // when sync is pressed.
                    mNewImageWatchFaceBgName = mPresenter.createImageWatchFaceBgName();
                    // Saved before the preview is updated; a null bitmap leaves no file at that
                    // path.
                    saveBitmap(resetBitmap, mImageWatchFaceBgPath + "/" + mNewImageWatchFaceBgName);
                    binding.rivImageWatchFacePreview.setImageBitmap(resetBitmap);
                    // This flag, together with the new name, is what lets the sync button proceed.
                    isImageWatchFaceBgChange = true;
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 裁剪图片方法实现
     */
    private void startPhotoZoom(Uri uri) {
        WatchFaceParamsDao dao = mPresenter.queryWatchFaceParamsDao();
        int corpWidth = dao.getWidth();
        int corpHeight = dao.getHeight();
        // A width or height of zero or less returns without opening the cropper.
        if (corpWidth <= 0 || corpHeight <= 0) {
            return;
        }
        //自定义裁剪工具
        CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON).setActivityTitle(RemaxStringUtil.getInstance().getStringResources(R.string.moves_and_screenshots))
                .setRequestedSize(corpWidth, corpHeight, CropImageView.RequestSizeOptions.RESIZE_EXACT).setMinCropResultSize(corpWidth, corpHeight)
                .setAspectRatio(corpWidth, corpHeight).start(this);
    }


    /**
     * 保存裁剪之后的图片数据
     *
     * @param mBitmap
     */
    private void saveBitmap(Bitmap mBitmap, String bitmapPath) {
        File filePicture = new File(bitmapPath);
        // The old file is removed first, so a null bitmap leaves nothing at this path.
        if (filePicture.exists()) {
            filePicture.delete();
        }
        if (mBitmap == null) {
            return;
        }
        try {
            filePicture.createNewFile();
            FileOutputStream fos = new FileOutputStream(filePicture);
            // Written as JPEG at quality 90, whatever extension the name has.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void showNormalDialogRemax(String message, final int type) {
        RemaxNoTitleDoubleDialog normalDialog = new RemaxNoTitleDoubleDialog(this);
        normalDialog.show();
        normalDialog.setPositiveButton(getString(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Type 66 is the camera-permission case; for other types, both buttons only close
                // the dialog.
                if (type == 66) {
                    String[] permission = new String[]{Manifest.permission.CAMERA};
                    // On a grant the camera opens at once; on a refusal nothing more happens.
                    RemaxPermissoinUploadUtil.getInstance().requestPermission("1", RemaxImageWatchFaceActivity.this, permission, new RemaxPermissoinUploadUtil.PermissionCallback() {
                        @Override
                        public void OnPermissionCallback(boolean isToGrant) {
                            if (isToGrant) {
                                takePicture();
                            }
                        }
                    });
                }
                dialog.dismiss();
            }
        });
        normalDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling in the camera case opens the app's permission settings screen.
                if (type == 66) {
                    startActivity(new Intent(RemaxImageWatchFaceActivity.this, RemaxPermissionSettingsActivity.class));
                }
                dialog.dismiss();
            }
        });
        normalDialog.setComment1(message);
        if (type == 66) {
            // Replaces the button labels and message with the permission wording.
            normalDialog.updateMessage(getString(R.string.permission_dialog_confirm), getString(R.string.permission_dialog_cancel), message);
        }
    }

    /**
     * 显示控件
     */
    private void updateMyImageWatchFace() {
        // Visibility follows the adapter's item count, not the cache.
        if (mMyImageWatchFaceRecyclerAdapter.getItemCount() > 0) {
            binding.mRecyclerView.setVisibility(View.VISIBLE);
            binding.tvDeleteEdit.setVisibility(View.VISIBLE);
            binding.tvNoAlbumWatchFace.setVisibility(View.GONE);
        } else {
            binding.mRecyclerView.setVisibility(View.GONE);
            binding.tvDeleteEdit.setVisibility(View.GONE);
            binding.tvNoAlbumWatchFace.setVisibility(View.VISIBLE);
            // An empty list leaves delete mode and resets the label, so the toggle starts again
            // from edit.
            mMyImageWatchFaceRecyclerAdapter.setEdit(false);
            binding.tvDeleteEdit.setText(RemaxStringUtil.getInstance().getStringResources(R.string.edit));
        }
    }

    private void updatePositionIndex(ImageWatchFace imageWatchFace) {
        mPositionIndex = imageWatchFace.getPositionIndex();
    }

    private void updateDeleteEdit() {
        if (mMyImageWatchFaceRecyclerAdapter.getEdit()) {
            binding.tvDeleteEdit.setText(RemaxStringUtil.getInstance().getStringResources(R.string.state_complete));
        } else {
            binding.tvDeleteEdit.setText(RemaxStringUtil.getInstance().getStringResources(R.string.edit));
        }
    }

    /***
     *
     * 列表点击回调
     */
    private RemaxMyImageWatchFaceRecyclerAdapter.OnClickItemListener mOnClickItemListener = new RemaxMyImageWatchFaceRecyclerAdapter.OnClickItemListener() {
        @Override
        public void onClickItem(LocalImageWatchFaceInfo localImageWatchFaceInfo) {//点击选择背景图
            // Changes only the preview; neither the cache nor the watch is updated.
            binding.rivImageWatchFacePreview.setImageBitmap(localImageWatchFaceInfo.getBitmap());
        }

        @Override
        public void OnClickDelete(LocalImageWatchFaceInfo localImageWatchFaceInfo) {//点击删除
            UteLog.i("点击了删除 info =" + new Gson().toJson(localImageWatchFaceInfo));
            // Matches on the stored index, not the list position, and removes only the first
            // match.
            int index = localImageWatchFaceInfo.getIndex();
            ImageWatchFace imageWatchFace = SPDao.getInstance().getImageWatchFaceSp();
            List<ImageWatchFace.ImageInfo> list = imageWatchFace.getImageInfoList();
            if (list == null) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                if (index == list.get(i).getIndex()) {
                    list.remove(i);
                    break;
                }
            }
            SPDao.getInstance().setImageWatchFaceSp(imageWatchFace);//先删除本地缓存中的数据，再同步到手表
            // Set before sending so that the reply in setImageWatchFaceResult refreshes the list's
            // visibility.
            isJustDelete = true;
            mySetImageWatchFace();
        }

        @Override
        public boolean isBleConnected() {
            // The adapter asks this before allowing an action and shows the disconnected dialog
            // when offline.
            boolean isConnect = isConnected();
            if (!isConnect) {
                RemaxShowAlphaDialog.show(1, RemaxImageWatchFaceActivity.this);
            }
            return isConnect;
        }
    };

    /***
     *
     * 位置点击回调
     */
    private RemaxImageWatchFacePositionRecyclerAdapter.OnClickItemListener mOnClickPositionItemListener = new RemaxImageWatchFacePositionRecyclerAdapter.OnClickItemListener() {
        @Override
        public boolean onClickPositionItem(GetImageWatchFaceDefaultBgResult.ListBean.PositionBean positionBean) {
            // Every exit returns the connection state read again at that moment.
            if (!isConnected()) {
                RemaxShowAlphaDialog.show(1, RemaxImageWatchFaceActivity.this);
                return isConnected();
            }
            // A progress value strictly between 0 and 100 means an upload is running, so the
            // position change is refused.
            if (binding.progressBar.getProgress() != 0 && binding.progressBar.getProgress() != 100) {
                RemaxUtils.showToast(mContext, RemaxStringUtil.getInstance().getStringResources(R.string.data_syncing));
                return isConnected();
            }
            // The field must be set before mySetImageWatchFace, which reads it into the config;
            // the cache is then updated so later reads keep the new position.
            mPositionIndex = positionBean.getWidgetPosition();
            mySetImageWatchFace();
            updatePreWidgetPosition();
            ImageWatchFace imageWatchFace = SPDao.getInstance().getImageWatchFaceSp();
            imageWatchFace.setPositionIndex(mPositionIndex);
            SPDao.getInstance().setImageWatchFaceSp(imageWatchFace);
            return isConnected();
        }
    };

    @Override
    public void onBackPressed() {
        doFinishRemax();
    }

    /**
     * 回调，同步表盘进度
     */
    private FileService.Callback mCallback = new FileService.Callback() {

        @Override
        public void onProgress(int progress, int total) {
            UteLog.e(" 同步表盘对话框 progress =" + progress + ",total =" + total + ",ThreadId =" + Thread.currentThread().getId());
            // A total of 0 is skipped, which avoids dividing by zero. Integer division gives 25
            // for 300 of 1200. A message is posted only when the whole percent changes, and
            // mLastPercent is shared with the download callback.
            if (total > 0) {
                int percent = progress * 100 / total;
                if (mLastPercent != percent) {
                    Message message = new Message();
                    message.what = SYNCING_MSG;
                    message.arg1 = percent;
                    mHandler.sendMessage(message);
                    mLastPercent = percent;
                }
            }
        }

        @Override
        public void onCompleted() {
            UteLog.e("Sync Success ,Thread =" + Thread.currentThread().getId());
            // The callbacks only post to mHandler, which runs on the main thread, so they can be
            // called from any thread.
            mHandler.sendEmptyMessage(SYNC_SUCCESS);
        }

        @Override
        public void onFail(int rtnCode, Throwable throwable) {
            UteLog.e("onFail code =" + rtnCode + ",throwable =" + throwable.getMessage() + ",Thread =" + Thread.currentThread().getId());
            Message message = new Message();
            message.what = SYNC_FAIL;
            // The return code travels in arg1 so the handler can react to specific codes.
            message.arg1 = rtnCode;
            mHandler.sendMessage(message);
        }
    };

    /**
     * 回调，下载表盘进度
     */
    private FileService.Callback mDownCallback = new FileService.Callback() {

        @Override
        public void onProgress(int progress, int total) {
            if (total > 0) {
                // Same percent calculation as the upload callback, posted as DOWN_LOADING_MSG.
                int percent = progress * 100 / total;
                UteLog.e(" 下载表盘对话框 percent =" + percent + ",mLastPercent =" + mLastPercent);
                if (mLastPercent != percent) {
                    Message message = new Message();
                    message.what = DOWN_LOADING_MSG;
                    message.arg1 = percent;
                    mHandler.sendMessage(message);
                    mLastPercent = percent;
                }
            }
        }

        @Override
        public void onCompleted() {
            UteLog.e("Sync Success ,Thread =" + Thread.currentThread().getId());
            // The success message makes the handler refresh the display and start the next missing
            // download.
            mHandler.sendEmptyMessage(DOWN_LOAD_SUCCESS);
        }

        @Override
        public void onFail(int rtnCode, Throwable throwable) {
            UteLog.e("onFail code =" + rtnCode + ",throwable =" + throwable.getMessage() + ",Thread =" + Thread.currentThread().getId());
            Message message = new Message();
            message.what = DOWN_LOAD_FAIL;
            message.arg1 = rtnCode;
            mHandler.sendMessage(message);
        }
    };


    /**
     * Message codes must stay distinct because the handler switches on them.
     */
    private final int SYNCING_MSG = 1;//同步中
    private final int SYNC_SUCCESS = 2;//同步完成
    private final int SYNC_FAIL = 3;//同步失败，重试
    private final int DOWN_LOADING_MSG = 4;//下载中...
    private final int DOWN_LOAD_SUCCESS = 52;//下载完成
    private final int DOWN_LOAD_FAIL = 6;//下载失败，重试
    /**
     * Starts at -1 so that the first 0% report differs from it and is posted.
     */
    private int mLastPercent = -1;
    private String mDownloadingName = null;
    /**
     * Names here are only ever added, so an image that failed is not tried again while this
     * activity lives.
     */
    private final List<String> mFailedDownloadNames = new ArrayList<>();

    /**
     * Bound to the main looper so every view change runs on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWN_LOADING_MSG://下载中
                    int percent1 = msg.arg1;
                    setLoadingProgress(percent1);//更新下载进度
                    break;
                case DOWN_LOAD_FAIL://下载失败
                    // No break: after recording the name, a failure carries on into the success
                    // steps, so the display refreshes and the chain moves to the next image.
                    mFailedDownloadNames.add(mDownloadingName);
                case DOWN_LOAD_SUCCESS://下载完成
                    // The count still includes the image just finished, so 1 or less means it was
                    // the last. With three missing, the counts 3 and 2 keep the dialog open; at 1
                    // it closes, and the recount to 0 ends the chain.
                    if (mDownLoadCount <= 1) {
                        dismissLoadingRemax();//关闭下载对话框
                    }
                    showLocalImageWatchFace();
                    downloadLocalImageWatchFace();
                    break;
                case SYNCING_MSG: {//同步进度
                    int percent = msg.arg1;
                    // The color change at 0% marks the start of an upload.
                    if (percent == 0) {
                        binding.tvSyncWatchFace.setTextColor(getResources().getColor(R.color.color_00a2));
                    }
                    binding.progressBar.setProgress(percent);
                    // Text containing the syncing string is what doFinishRemax checks to stop the
                    // user leaving.
                    binding.tvSyncWatchFace.setText(RemaxStringUtil.getInstance().getStringResources(R.string.data_syncing) + " " + percent + "%");
                }
                break;
                case SYNC_SUCCESS: {//同步完成
                    binding.tvSyncWatchFace.setTextColor(getResources().getColor(R.color.color_22));
                    binding.tvSyncWatchFace.setText(RemaxStringUtil.getInstance().getStringResources(R.string.sync_finish));
                    // After one second, the label is restored, the bar goes back to 0 (which
                    // allows position changes again) and the button is enabled again.
                    Flowable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        binding.tvSyncWatchFace.setText(RemaxStringUtil.getInstance().getStringResources(R.string.download_and_sync));
                        binding.progressBar.setProgress(0);
                        binding.tvSyncWatchFace.setClickable(true);
                    });
                    // The list is fetched again so the cache matches the watch, and clearing the
                    // flag stops the same crop from being sent twice.
                    mPresenter.getImageWatchFace();
                    isImageWatchFaceBgChange = false;
                }
                break;
                case SYNC_FAIL://同步失败
                    int rtnCode = msg.arg1;//错误码
                    // Return code 140004 gets an extra toast; otherwise it is handled like any
                    // failure, and isImageWatchFaceBgChange stays true so the sync can be retried.
                    if (rtnCode == 140004) {//超过手表最大数量
                        RemaxUtils.showToast(RemaxImageWatchFaceActivity.this, RemaxStringUtil.getInstance().getStringResources(R.string.watch_face_upper_limit));
                    }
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

    @Override
    public void dismissLoadingRemax() {
        // Null until the first download dialog has been created.
        if (null != mGetAccountBalanceDialog) {
            mGetAccountBalanceDialog.dismissDialog();
        }
    }

    @Override
    public void showLoadingRemax() {
        // Shows only while the activity is resumed and at least one image is missing.
        if (isActivityResume) {
            if (mDownLoadCount > 0) {
                UteLog.e(" 下载表盘对话框了 showLoadingRemax downLoadCount = " + mDownLoadCount);
                if (null == mGetAccountBalanceDialog) {
                    mGetAccountBalanceDialog = new RemaxCustomCardProgressDialog.Builder(this);
                }
                // Checking isShowing avoids stacking a second dialog on top of the first.
                if (!mGetAccountBalanceDialog.isShowing()) {
                    mGetAccountBalanceDialog.create().show();
                }
                // Clears the percent text left over from an earlier download.
                mGetAccountBalanceDialog.setMessage("");
            }
        }
    }

    /**
     * 重置进度
     *
     * @param progress
     */
    @SuppressLint("SetTextI18n")
    private void setLoadingProgress(int progress) {
        UteLog.e(" 下载表盘对话框了 setLoadingProgress isActivityResume = " + isActivityResume);
        if (isActivityResume) {
            if (null != mGetAccountBalanceDialog) {
                // The tip text shows how many downloads remain, from mDownLoadCount.
                mGetAccountBalanceDialog.setTipContent(String.format(RemaxStringUtil.getInstance().getStringResources(R.string.download_image_watch_face), mDownLoadCount));
                mGetAccountBalanceDialog.setMessage(progress + "%");
            }
        }
    }

    @Override
    protected boolean registerEventBus() {
        // Returns true; onWatchSingleFileRequired is an EventBus subscriber and receives the
        // watch's file requests on the main thread.
        return true;
    }

    private void doFinishRemax() {
        // Leaving is refused while the sync button text contains the syncing string; the back key
        // goes through here too.
        if (binding.tvSyncWatchFace.getText().toString().contains(RemaxStringUtil.getInstance().getStringResources(R.string.data_syncing))) {
            RemaxUtils.showToast(mContext, RemaxStringUtil.getInstance().getStringResources(R.string.data_syncing));
        } else {
            finish();
        }
    }
}
