/*
 * Builds a custom share card for one workout: a three-column grid of values the presenter returns
 * for the sport type and date, a two-row strip of background tiles, a grid of text colors and a
 * horizontal row of share platforms. Picking a background tile after the first swaps the large
 * background image. The first tile instead opens a dialog to take a photo or pick one from the
 * album, which passes through a square crop before it replaces the background. Color choices
 * recolor the header labels and redraw the data grid. Sharing shows the logo strip, waits 500 ms,
 * captures the content area, hides the strip and passes the bitmap to RemaxShareHelper.
 */
package com.yc.gloryfitpro.ui.fragment.sport;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.databinding.FragmentSportShareCustomBinding;
import com.yc.gloryfitpro.entity.sport.PhotoColorItem;
import com.yc.gloryfitpro.entity.sport.SharePlatform;
import com.yc.gloryfitpro.entity.sport.SportHistoryDetailItemData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.RemaxShareCustomFragmentPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseFragment;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPermissionSettingsActivity;
import com.yc.gloryfitpro.ui.adapter.main.sport.RemaxBaseRecyclerViewHolder;
import com.yc.gloryfitpro.ui.adapter.main.sport.RemaxCommonRecyclerViewAdapter;
import com.yc.gloryfitpro.ui.customview.sport.RemaxCornerImageView;
import com.yc.gloryfitpro.ui.dialog.RemaxColorSelectDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomSetHeadDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.view.main.sport.ShareCustomFragmentView;
import com.yc.gloryfitpro.utils.RemaxBitmapUtil;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;
import com.yc.gloryfitpro.utils.RemaxGetBitmapFromFile;
import com.yc.gloryfitpro.utils.RemaxPermissoinUploadUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;
import com.yc.gloryfitpro.utils.sport.RemaxShareHelper;

import java.io.File;
import java.util.List;

/**
 * 分享成绩   自定义
 */
public class RemaxShareCustomFragment extends RemaxBaseFragment<FragmentSportShareCustomBinding, RemaxShareCustomFragmentPresenter> implements ShareCustomFragmentView, View.OnClickListener, RemaxColorSelectDialog.OnColorSelectListener {

    private static final String TAG = "ShareCustomFragment--";
    /**
     * Read from the arguments in init and passed to the presenter to build the data grid.
     */
    private int mSportType = 0;//运动类型
    private String sportDate;
    private RemaxCommonRecyclerViewAdapter<SportHistoryDetailItemData> mDataAdapter;
    private RemaxCommonRecyclerViewAdapter<Integer> mBgAdapter;
    private RemaxCommonRecyclerViewAdapter<PhotoColorItem> mColorAdapter;
    private RemaxCommonRecyclerViewAdapter<SharePlatform> mShareAdapter;
    private int mSelectedBgIndex = 2;
    /**
     * Defaults to 0, matching the first color applied in initRecyclerView; it becomes -1 after a
     * color from the picker dialog, so no preset shows the marker.
     */
    private int mColorIndex;
    /**
     * Read by the data adapter at bind time, so redrawing the grid is enough to recolor every
     * value.
     */
    private int mTextColor;
    private RemaxColorSelectDialog mColorSelectDialog;
    /**
     * Camera output location handed to the capture intent in takePicture.
     */
    private Uri imageUri;
    /**
     * Set to true when one of this screen's dialogs is shown and back to false when any of its
     * buttons is pressed.
     */
    private boolean isDialogShow = false;
    /**
     * Album and camera results are told apart by these codes in onActivityResult; the crop result
     * arrives under CropImage's own request code.
     */
    private final int IMAGE_REQUEST_CODE = 0;
    private final int CAMERA_REQUEST_CODE = 1;
    private final int RESULT_REQUEST_CODE = 2;
    // 裁剪大小
    private int corpWidth = 320;
    /**
     * Both 320 values serve as the crop's requested size and as the decode size of the cropped
     * file.
     */
    private int corpHeigth = 320;

    /**
     * init reads these two keys back with getArguments(), so creating the fragment without this
     * factory leaves the arguments null and init fails.
     */
    public static RemaxShareCustomFragment newInstance(int sportType, String sportTime) {
        Bundle args = new Bundle();
        args.putInt("key_sport_type", sportType);
        args.putString("key_sport_date", sportTime);

        RemaxShareCustomFragment fragment = new RemaxShareCustomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RemaxShareCustomFragmentPresenter getPresenter() {
        // Wires the sport model and this fragment, as the view, into a new presenter.
        return new RemaxShareCustomFragmentPresenter(new RemaxSportModelImpl(), this);
    }

    @Override
    public void init() {
        // Only bt_share is registered here; the list rows get their own item listeners in
        // initRecyclerView.
        addClickListener(new int[]{R.id.bt_share});
        mSportType = getArguments().getInt("key_sport_type");
        sportDate = getArguments().getString("key_sport_date");
        UteLog.i(TAG, "mSportType=" + mSportType + ",sportDate=" + sportDate);
        // Must come after the arguments are read, because the data adapter asks the presenter for
        // values using mSportType and sportDate.
        initRecyclerView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_share) {
            // -1 means no particular platform, so click2Share passes null to the share helper.
            click2Share(-1);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        // Sport values are laid out three per row.
        binding.rvData.setLayoutManager(new GridLayoutManager(mContext, 3));

        // The data list is fetched once, when the adapter is built; later redraws only change the
        // text color.
        mDataAdapter = new RemaxCommonRecyclerViewAdapter<SportHistoryDetailItemData>(getContext(), R.layout.item_share_data, mPresenter.getShareData(mSportType, sportDate)) {
            @Override
            protected void convert(RemaxBaseRecyclerViewHolder holder, SportHistoryDetailItemData item, int position) {
                UteLog.i(TAG, "分享返回数据=" + new Gson().toJson(item));
                TextView txtLabel = (TextView) holder.getView(R.id.txtLabel);
                TextView textValue = (TextView) holder.getView(R.id.txtValue);
                TextView txtUnit = (TextView) holder.getView(R.id.txtUnit);

                txtLabel.setText(item.getLabel());
                textValue.setText(item.getValue());
                txtUnit.setText(item.getUnit());

                txtLabel.setTextColor(mTextColor);
                textValue.setTextColor(mTextColor);
                txtUnit.setTextColor(mTextColor);
            }
        };
        binding.rvData.setAdapter(mDataAdapter);

        // Each background tile is 24.8% of the screen width, e.g. a 1080 px wide screen gives 1080
        // * 0.248 = 267.84, cast to 267 px.
        float itemWidth = RemaxDensityUtil.getScreenWidth(mContext) * 0.248f;
        //背景样式
        LinearLayoutManager styleLayoutManager = new GridLayoutManager(mContext, 2, LinearLayoutManager.HORIZONTAL, false);
        binding.rvBgStyle.setLayoutManager(styleLayoutManager);
        UteLog.i("资源集合=" + mPresenter.getBgResList());
        mBgAdapter = new RemaxCommonRecyclerViewAdapter<Integer>(getContext(), R.layout.item_share_style, mPresenter.getBgResList()) {
            @Override
            protected void convert(RemaxBaseRecyclerViewHolder holder, Integer bgRes, int position) {
                UteLog.i(TAG, "图片 position=" + position + ",bgRes=" + bgRes + ",s=" + mSelectedBgIndex);
                RemaxCornerImageView styleImageView = (RemaxCornerImageView) holder.getView(R.id.iv_style);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) styleImageView.getLayoutParams();
                layoutParams.width = (int) itemWidth;
                RemaxBitmapUtil.loadImgFillet(styleImageView, bgRes, RemaxDensityUtil.dip2px(10.0f), 0);
                // Only the tile at mSelectedBgIndex gets the theme-green border; the others get a
                // transparent one, and notifyItemChanged is what repaints them.
                styleImageView.setBorderColor(RemaxStringUtil.getInstance().getColorRes(position == mSelectedBgIndex ? R.color.color_theme_green : R.color.transparent));
            }
        };

        mBgAdapter.setOnItemClickListener((view, holder, position) -> {
            UteLog.i(TAG, "图片点击 position=" + position);
            // Tapping the tile that is already selected does nothing.
            if (mSelectedBgIndex == position) {
                return;
            }
            // Tile 0 opens the photo dialog without moving the border; a cropped photo later sets
            // the background directly in onActivityResult.
            if (position == 0) {
                showSetHeadDialog();
            } else {
                binding.ivBg.setImageResource(mBgAdapter.getDataList().get(position));
                int old = mSelectedBgIndex;
                mSelectedBgIndex = position;
                // Both the old and the new tile are redrawn so that the border moves; the guard
                // keeps a negative index away from notifyItemChanged.
                if (old >= 0) {
                    mBgAdapter.notifyItemChanged(old);
                }
                mBgAdapter.notifyItemChanged(mSelectedBgIndex);
            }
        });
        binding.rvBgStyle.setAdapter(mBgAdapter);
        // The initial background is entry 2, the same tile that draws the initial border.
        binding.ivBg.setImageResource(mBgAdapter.getDataList().get(mSelectedBgIndex));

        GridLayoutManager colorLayoutManager = new GridLayoutManager(mContext, 6);
        binding.rvTextColor.setLayoutManager(colorLayoutManager);
        List<PhotoColorItem> colorList = mPresenter.getColorList();
        // The first color entry needs a parseable color string, because Color.parseColor throws
        // IllegalArgumentException on an empty or unknown value; it is the default text color and
        // matches mColorIndex 0.
        mTextColor = Color.parseColor(colorList.get(0).colorBg);
        refreshTextColor(mTextColor);
        mColorAdapter = new RemaxCommonRecyclerViewAdapter<PhotoColorItem>(mContext, R.layout.item_color_setting, colorList) {
            @Override
            protected void convert(RemaxBaseRecyclerViewHolder holder, PhotoColorItem item, int position) {
                TextView tvColor = (TextView) holder.getView(R.id.tv_color);
                // An entry with an empty color string is drawn as the picker icon; every other
                // entry is tinted with its own color.
                if (TextUtils.isEmpty(item.colorBg)) {
                    tvColor.setBackgroundResource(R.drawable.ic_small_pick_color);
                } else {
                    tvColor.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(item.colorBg)));
                }
                // The selection ring tv_color_bg is visible only on the item at mColorIndex.
                holder.getView(R.id.tv_color_bg).setVisibility(mColorIndex == position ? View.VISIBLE : View.GONE);
            }
        };
        mColorAdapter.setOnItemClickListener((view, holder, position) -> {
            if (mColorIndex == position) {
                return;
            }
            PhotoColorItem item = mColorAdapter.getDataList().get(position);
            // A null or empty entry opens the picker and leaves mColorIndex alone; onColorSelected
            // updates it once a color is chosen.
            if (item == null || TextUtils.isEmpty(item.colorBg)) {
                showColorPickerDialog();
            } else {
                refreshTextColor(Color.parseColor(item.colorBg));
                int old = mColorIndex;
                mColorIndex = position;
                if (old >= 0) {
                    mColorAdapter.notifyItemChanged(old);
                }
                mColorAdapter.notifyItemChanged(mColorIndex);
            }
        });
        binding.rvTextColor.setAdapter(mColorAdapter);

        // Share tiles are the screen width divided by 4.5, e.g. 1080 px gives 240 px, so four and
        // a half tiles show at once.
        float shareItemWidth = RemaxDensityUtil.getScreenWidth(mContext) / 4.5f;
        LinearLayoutManager shareLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.rvSharePlatform.setLayoutManager(shareLayoutManager);
        mShareAdapter = new RemaxCommonRecyclerViewAdapter<SharePlatform>(getContext(), R.layout.item_share_platform, mPresenter.getSharePlatformList()) {
            @Override
            protected void convert(RemaxBaseRecyclerViewHolder holder, SharePlatform item, int position) {
                ViewGroup viewGroup = (ViewGroup) holder.getView(R.id.layout_root);
                viewGroup.getLayoutParams().width = (int) shareItemWidth;

                holder.setImageResource(R.id.iv_icon, item.iconRes);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                tvName.setText(item.name);
            }
        };

        // The row position becomes the platform index that click2Share looks up in this adapter's
        // list.
        mShareAdapter.setOnItemClickListener((view, holder, position) -> click2Share(position));

        binding.rvSharePlatform.setAdapter(mShareAdapter);
    }

    private void refreshTextColor(int color) {
        // A color value of 0 is ignored, so the labels keep their previous color.
        if (color == 0) {
            return;
        }
        mTextColor = color;
        binding.tvSportType.setTextColor(color);
        binding.tvSportTime.setTextColor(color);
        // Redraws the whole data grid so that each row picks up the new mTextColor in convert.
        mDataAdapter.notifyDataSetChanged();
    }

    private void showColorPickerDialog() {
        // The dialog is built once and reused on later opens, keeping this fragment as its
        // listener.
        if (mColorSelectDialog == null) {
            mColorSelectDialog = RemaxColorSelectDialog.getInstance(false).setOnColorSelectListener(this);
        }
        mColorSelectDialog.show(getParentFragmentManager());
    }

    @Override
    public void onColorSelected(int color) {
        // Clears the preset selection and redraws the item that was marked, then applies the
        // picked color.
        int old = mColorIndex;
        mColorIndex = -1;
        mColorAdapter.notifyItemChanged(old);

        refreshTextColor(color);
    }

    /**
     * The screenshot covers layoutShareContent with the logo strip shown, and it goes out through
     * RemaxShareHelper to the platform of the tapped row (-1, the share button: the chooser).
     */
    private void click2Share(int platform) {
        binding.include.layoutLogoInfo.setVisibility(View.VISIBLE);
        // The 500 ms delay gives the newly visible logo strip time to be laid out and drawn before
        // the capture.
        binding.layoutShareContent.postDelayed(() -> {
            // Skips the capture when the content view is no longer present by the time the delayed
            // task runs.
            if (binding.layoutShareContent == null) {
                return;
            }
            Bitmap bitmap = mPresenter.screenShotImage(binding.layoutShareContent, binding.include.layoutLogoInfo);
            // The strip is hidden again right after the capture, so only the shared image contains
            // it.
            binding.include.layoutLogoInfo.setVisibility(View.GONE);
            RemaxShareHelper.shareImg(mContext, platform < 0 ? null : mShareAdapter.getDataList().get(platform), bitmap);
        }, 500);
    }

    /**
     * 设置头像的选择框
     */
    private void showSetHeadDialog() {
        // Three choices: cancel, which is wired to the positive button, album and camera; each of
        // them dismisses the dialog.
        RemaxCustomSetHeadDialog.Builder customBuilder = new RemaxCustomSetHeadDialog.Builder(getContext());

        customBuilder.setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                isDialogShow = false;
                dialog.dismiss();
            }
        });

        customBuilder.setAlbumonButton(getString(R.string.select_from_album), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The picked image comes back under IMAGE_REQUEST_CODE and is sent to the cropper.
                Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pickIntent, IMAGE_REQUEST_CODE);
                isDialogShow = false;
                dialog.dismiss();
            }
        });

        customBuilder.setPhotoButton(getResources().getString(R.string.take_picture), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With camera permission the camera starts at once; without it an explanation
                // dialog opens with code 66, which leads to the permission request.
                if (RemaxUtePermissionsUtils.getInstance().checkPermissionCamera(getActivity())) {
                    takePicture();
                } else {
                    showNormalDialogRemax(getString(R.string.custom_permission_camera), 66);
                }
                isDialogShow = false;
                dialog.dismiss();
            }

        });
        isDialogShow = true;
        customBuilder.create().show();
    }


    private void takePicture() {
        // The photo always goes to the same file in the external cache, so each new photo
        // overwrites the previous one.
        File file = new File(mContext.getExternalCacheDir() + "/sport_share_img_gloryfitpro.jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + GlobalVariable.FILE_PROVIDER, file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UteLog.i(TAG, "分享界面，requestCode=" + requestCode + ",resultCode=" + resultCode);
        // Every result other than RESULT_CANCELED is handled, and the album and crop branches read
        // from data without checking it for null.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    Uri uri = data.getData();
                    startPhotoZoom(uri);
                    break;
                case CAMERA_REQUEST_CODE:
                    // Re-reads the fixed cache path as a plain file URI for the cropper instead of
                    // using imageUri.
                    File tempFile = new File(mContext.getExternalCacheDir() + "/sport_share_img_gloryfitpro.jpg");
                    startPhotoZoom(Uri.fromFile(tempFile));
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: {

                    CropImage.ActivityResult result = CropImage.getActivityResult(data);

                    Uri resultUri = result.getUri();
                    UteLog.i(TAG, "自定义裁剪工具  result=" + result + ",resultUri=" + resultUri);
                    // A crop result without a URI returns here, before the super call at the end.
                    if (resultUri == null) {
                        return;
                    }
                    UteLog.i(TAG, "自定义裁剪工具  result=" + result + ",resultUri=" + resultUri.getPath());
                    /** 自定义的工具的裁剪 */
                    File f = new File(resultUri.getPath());
                    boolean isExists = f.exists();
                    UteLog.i(TAG, "isExists=" + isExists);

                    Bitmap localBitmapss = null;

                    // A missing file or a failed decode leaves the bitmap null, and
                    // setImageBitmap(null) then clears the background image.
                    if (isExists) {
                        try {
                            localBitmapss = RemaxGetBitmapFromFile.getBitmapFromFile(f, corpWidth, corpHeigth, mContext);
                        } catch (Exception e) {
                            localBitmapss = null;
                        }
                    }

                    binding.ivBg.setImageBitmap(localBitmapss);

                }
            }
        }
        // Passes every result on to the base class, including request codes this fragment does not
        // handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startPhotoZoom(Uri uri) {
        UteLog.i(TAG, "分享界面，uri=" + uri);

        // Fixed aspect ratio plus a 320 x 320 requested size gives a square crop; starting it with
        // this fragment routes the result back here under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setRequestedSize(corpWidth, corpHeigth)
                .setFixAspectRatio(true)
                .start(mContext, this);
    }

    /**
     * msgSportWhat 66 marks the camera-permission case: confirm requests the permission and takes
     * the photo on success, and cancel opens the permission settings screen. Any other value only
     * shows the message and dismisses the dialog.
     */
    private void showNormalDialogRemax(String message, int msgSportWhat) {
        final RemaxNoTitleDoubleDialog normalDialog = new RemaxNoTitleDoubleDialog(getActivity());
        normalDialog.show();
        normalDialog.setPositiveButton(getString(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (msgSportWhat == 66) {
                    String[] permissionCamera = {Manifest.permission.CAMERA};
                    // takePicture runs only when the callback reports success; a refusal closes
                    // the flow with no further prompt.
                    RemaxPermissoinUploadUtil.getInstance().requestPermission("1", getActivity(), permissionCamera, new RemaxPermissoinUploadUtil.PermissionCallback() {
                        @Override
                        public void OnPermissionCallback(boolean isSuccess) {
                            if (isSuccess) {
                                takePicture();
                            }
                        }
                    });
                }

                isDialogShow = false;
                dialog.dismiss();
            }
        });
        normalDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (msgSportWhat == 66) {
                    // 启动应用程序信息界面，这样就可以进行权限授权了。
                    startActivity(new Intent(getActivity(), RemaxPermissionSettingsActivity.class));

                }

                isDialogShow = false;
                dialog.dismiss();
            }
        });
        isDialogShow = true;
        normalDialog.setComment1(message);

        // In the permission case the button labels and message are replaced with the permission
        // wording.
        if (msgSportWhat == 66) {
            normalDialog.updateMessage(getString(R.string.permission_dialog_confirm), getString(R.string.permission_dialog_cancel), message);
        }
    }

    @Override
    public void updateSportTypeAndCalendar(String sportType, String calendar) {
        binding.tvSportType.setText(sportType);
        binding.tvSportTime.setText(calendar);
    }

    @Override
    public void showLoadingRemax() {

    }

    @Override
    public void dismissLoadingRemax() {

    }

    @Override
    public void showError(String e) {

    }
}
