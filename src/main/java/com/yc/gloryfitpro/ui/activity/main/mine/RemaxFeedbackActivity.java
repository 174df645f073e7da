/*
 * Collects a feedback form and hands it to the presenter for submission. The form holds a problem
 * type picked on another screen, a description, an email contact, an upload-log checkbox and up to
 * four pictures from the gallery or camera. Text watchers update the validity flags in
 * mFeedbackWriteInfo on every keystroke. onActivityResult stores the chosen type and appends
 * pictures to mProblemPicBeanList, and showPic redraws the four picture slots from the list size.
 * submitFeedback copies the checkbox and pictures into the form, checks the flags in a fixed order
 * and only then calls the presenter, whose outcome arrives in submitFeedbackResult.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.Manifest;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.FeedbackWriteInfo;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.databinding.ActivityFeedbackBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxFeedbackModelImpl;
import com.yc.gloryfitpro.presenter.main.mime.RemaxFeedbackPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomSetHeadDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.view.main.mime.FeedbackView;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxPermissoinUploadUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;
import com.yc.gloryfitpro.utils.RemaxUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */

public class RemaxFeedbackActivity extends RemaxBaseActivity<ActivityFeedbackBinding , RemaxFeedbackPresenter> implements FeedbackView {

    /**
     * Shared form state: the watchers and the type-picker result write its flags and values, and
     * submitFeedback reads the flags and passes the whole object to the presenter.
     */
    private FeedbackWriteInfo mFeedbackWriteInfo;//联系方式、问题类型、问题内容、是否上传日志、问题照片
    /**
     * Ordered list of chosen pictures; its size alone decides which slot accepts a new picture,
     * which delete buttons show and whether the form reports any pictures.
     */
    private List< FeedbackWriteInfo.ProblemPicBean > mProblemPicBeanList;//图片list
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera shot; the type
     * picker's result is matched separately against RemaxFeedbackTypeActivity.REQUEST.
     */
    private final int IMAGE_REQUEST_CODE = 0;//从相册选择图片
    private final int CAMERA_REQUEST_CODE = 1;//拍摄图片
    /**
     * Output target handed to the camera app: a FileProvider content Uri on API 24 and up,
     * otherwise a plain file Uri for the same path.
     */
    private Uri imageUri;
    /**
     * Set by takePicture before the camera launches and read back in onActivityResult, because the
     * capture result carries no data of its own; it stays empty until a picture is first
     * requested.
     */
    private String mTakePicturePath="";

    /**
     * Creates the form object and picture list before the watchers are attached, since both
     * watchers write to mFeedbackWriteInfo on their first text change.
     */
    @Override
    public void init() {
        mFeedbackWriteInfo = new FeedbackWriteInfo();
        mProblemPicBeanList = new ArrayList<>();

        addClickListener(new int[]{R.id.back,
                R.id.cl_select_feedback_type,
                R.id.et_content,
                R.id.et_contact,
                R.id.pic_1,
                R.id.pic_2,
                R.id.pic_3,
                R.id.pic_4,
                R.id.pic_delete_1,
                R.id.pic_delete_2,
                R.id.pic_delete_3,
                R.id.pic_delete_4,
                R.id.submit_feedback});
        
        //问题内容
        binding.etContent.addTextChangedListener(mEtContentWatcher);
        
        //联系方式
        binding.etContact.addTextChangedListener(mEtContactWatcher);
    }

    /**
     * Pairs the model implementation with this activity as the view, so results of submitFeedback
     * come back to the methods below.
     */
    @Override
    public RemaxFeedbackPresenter getPresenter() {
        return new RemaxFeedbackPresenter(new RemaxFeedbackModelImpl() , this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
            // The chosen type returns through onActivityResult, under
            // RemaxFeedbackTypeActivity.REQUEST with result code RemaxFeedbackTypeActivity.RESULT.
            case R.id.cl_select_feedback_type://选择问题类型
                Intent intent = new Intent(this , RemaxFeedbackTypeActivity.class);
                startActivityForResult(intent , RemaxFeedbackTypeActivity.REQUEST);
                break;
            // Tapping either text field clears its hint and leaves the typed text alone.
            case R.id.et_content://问题和建议
                binding.etContent.setHint(null);
                break;
            case R.id.et_contact://联系方式
                binding.etContact.setHint(null);
                break;
            // A slot opens the picker only when it is the next empty one: pic_n reacts only when
            // the list holds n-1 pictures. For example, with 2 pictures only pic_3 opens the
            // dialog, taps on filled slots do nothing, and at 4 pictures no slot opens, which caps
            // the list at four.
            case R.id.pic_1://第一张图片
                if (mProblemPicBeanList.size() == 0) {
                    showSetHeadDialog();
                }
                break;
            case R.id.pic_2://第二张图片
                if (mProblemPicBeanList.size() == 1) {
                    showSetHeadDialog();
                }
                break;
            case R.id.pic_3://第三张图片
                if (mProblemPicBeanList.size() == 2) {
                    showSetHeadDialog();
                }
                break;
            case R.id.pic_4://第四张图片
                if (mProblemPicBeanList.size() == 3) {
                    showSetHeadDialog();
                }
                break;
            // Removal is by position, so later pictures shift down one index; with 3 pictures,
            // deleting slot 1 makes showPic draw the old second and third pictures in slots 1 and
            // 2. showPic only shows a delete button over a filled slot.
            case R.id.pic_delete_1://第一张图片删除
                mProblemPicBeanList.remove(0);
                showPic();
                break;
            case R.id.pic_delete_2://第二张图片删除
                mProblemPicBeanList.remove(1);
                showPic();
                break;
            case R.id.pic_delete_3://第三张图片删除
                mProblemPicBeanList.remove(2);
                showPic();
                break;
            case R.id.pic_delete_4://第四张图片删除
                mProblemPicBeanList.remove(3);
                showPic();
                break;
            // Submission needs a network; without one, an auto-closing dialog of type 2 shows the
            // no-network message and the form is kept.
            case R.id.submit_feedback://提交反馈意见
                if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                    submitFeedback();
                } else {
                    showAlphaDismissDialogRemax(2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The picture cases run for any result other than RESULT_CANCELED. The type-picker check after
     * the switch runs independently and tests its own result code.
     */
    @Override
    protected void onActivityResult(int requestCode , int resultCode , Intent data) {
        UteLog.i("意见反馈，requestCode=" + requestCode + ",resultCode=" + resultCode);
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                // Gallery pick: decodes the whole image from the returned Uri, then looks up its
                // file path through the MediaStore DATA column.
                case IMAGE_REQUEST_CODE:
                    ContentResolver resolver = getContentResolver();
                    try {
                        // openInputStream throws FileNotFoundException when the Uri cannot be
                        // opened; that is caught at the end of this case and nothing is added.
                        Uri originalUri = data.getData();

                        //使用ContentProvider通过URI获取原始图片
                        InputStream inputStream = resolver.openInputStream(originalUri);
                        // A null bitmap means the stream could not be decoded, and the pick is
                        // then ignored.
                        Bitmap bm = BitmapFactory.decodeStream(inputStream);
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (bm != null) {
                            FeedbackWriteInfo.ProblemPicBean problemPicBean = new FeedbackWriteInfo.ProblemPicBean();
                            problemPicBean.setBitmap(bm);

                            String photo_path = null;
                            // 查询所选图片的文件路径
                            String[] proj = { MediaStore.Images.Media.DATA };
                            // Queries only the DATA column of the picked item; a missing cursor,
                            // an empty cursor or a missing column all leave photo_path null.
                            Cursor cursor = getContentResolver().query(originalUri, proj, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                                if (column_index >= 0) {
                                    photo_path = cursor.getString(column_index);
                                    UteLog.i("相册选取path ="+photo_path);
                                    problemPicBean.setPath(photo_path);//path
                                }
                            }
                            // The decoded picture is kept only when a non-empty path was found, so
                            // an item without a DATA path is dropped even though its bitmap
                            // decoded; showPic still runs either way.
                            if (!TextUtils.isEmpty(photo_path)) {
                                mProblemPicBeanList.add(problemPicBean);
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                            showPic();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                // The camera wrote its image to mTakePicturePath, so the file is read from that
                // path rather than from the Intent.
                case CAMERA_REQUEST_CODE:
                    if (mPresenter.hasSdcard()) {
                        File mImageFile = new File(mTakePicturePath);
                        dealPhoto(mImageFile);
                    } else {
                        Toast.makeText(this , RemaxStringUtil.getInstance().getStringResources(R.string.find_no_sd_card) , Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }

        // The type picker returns a display label plus first- and second-level class values. The
        // flag and classes are set only when the label is non-empty, so an empty result keeps any
        // earlier selection.
        if (requestCode == RemaxFeedbackTypeActivity.REQUEST) {
            if (resultCode == RemaxFeedbackTypeActivity.RESULT) {
                if (data != null) {
                    String feedbackType = data.getStringExtra(RemaxFeedbackTypeActivity.FEEDBACK_TYPE);
                    String feedbackTypeF = data.getStringExtra(RemaxFeedbackTypeActivity.FEEDBACK_TYPE_F);
                    String feedbackTypeC = data.getStringExtra(RemaxFeedbackTypeActivity.FEEDBACK_TYPE_C);
                    if (!TextUtils.isEmpty(feedbackType)) {
                        binding.tvSelectQuestionType.setText(feedbackType);
                        mFeedbackWriteInfo.setProblemType(true);
                        mFeedbackWriteInfo.setFirstClass(feedbackTypeF);
                        mFeedbackWriteInfo.setSecondClass(feedbackTypeC);
                    }
                    UteLog.i(" 选择类型 = " + feedbackType + ",firstClass  =" + feedbackTypeF + ",secondClass =" + feedbackTypeC);
                }
            }
        }
        
        // The base class receives every result after this activity has handled its own.
        super.onActivityResult(requestCode , resultCode , data);
    }

    /**
     * 处理图片
     * @param file
     */
    private void dealPhoto(File file) {
        // Decodes the saved photo from disk; when the file is missing or cannot be decoded, bm is
        // null and nothing is added. The path is stored with the bitmap so the submitted form
        // refers to the file.
        UteLog.i("dealPhoto isExists="+file.exists()+","+file.getPath());
        //拍照返回
        Bitmap bm = BitmapFactory.decodeFile(file.getPath());
        UteLog.i("dealPhoto bm ="+bm);
        if (bm != null) {
            FeedbackWriteInfo.ProblemPicBean problemPicBean = new FeedbackWriteInfo.ProblemPicBean();
            problemPicBean.setBitmap(bm);
            problemPicBean.setPath(file.getPath());
            mProblemPicBeanList.add(problemPicBean);
            showPic();
        }
    }

    /**
     * 显示图片
     */
    private void showPic() {
        // Redraws the slots from the list size: the filled slots plus one more are visible. Filled
        // slots show their bitmap with a delete button, and the next slot shows the add icon with
        // its delete button hidden. For example, at size 2, fl1 to fl3 are visible, pic1 and pic2
        // show pictures, pic3 shows the add icon and fl4 is hidden. At size 4 all four show
        // pictures and no add slot remains.
        UteLog.i("意见反馈，showPic listSize="+mProblemPicBeanList.size());
        if (mProblemPicBeanList.size() == 0) {
            binding.fl1.setVisibility(View.VISIBLE);
            binding.fl2.setVisibility(View.INVISIBLE);
            binding.fl3.setVisibility(View.INVISIBLE);
            binding.fl4.setVisibility(View.INVISIBLE);

            binding.pic1.setImageResource(R.drawable.icon_feedback_add_pic);
            binding.picDelete1.setVisibility(View.INVISIBLE);
        } else if (mProblemPicBeanList.size() == 1) {
            binding.fl1.setVisibility(View.VISIBLE);
            binding.fl2.setVisibility(View.VISIBLE);
            binding.fl3.setVisibility(View.INVISIBLE);
            binding.fl4.setVisibility(View.INVISIBLE);

            binding.pic1.setImageDrawable(new BitmapDrawable(mProblemPicBeanList.get(0).getBitmap()));
            binding.pic2.setImageResource(R.drawable.icon_feedback_add_pic);
            binding.picDelete1.setVisibility(View.VISIBLE);
            binding.picDelete2.setVisibility(View.INVISIBLE);
        } else if (mProblemPicBeanList.size() == 2) {
            binding.fl1.setVisibility(View.VISIBLE);
            binding.fl2.setVisibility(View.VISIBLE);
            binding.fl3.setVisibility(View.VISIBLE);
            binding.fl4.setVisibility(View.INVISIBLE);

            binding.pic1.setImageDrawable(new BitmapDrawable(mProblemPicBeanList.get(0).getBitmap()));
            binding.pic2.setImageDrawable(new BitmapDrawable(mProblemPicBeanList.get(1).getBitmap()));
            binding.pic3.setImageResource(R.drawable.icon_feedback_add_pic);
            binding.picDelete1.setVisibility(View.VISIBLE);
            binding.picDelete2.setVisibility(View.VISIBLE);
            binding.picDelete3.setVisibility(View.INVISIBLE);
        } else if (mProblemPicBeanList.size() == 3) {
            binding.fl1.setVisibility(View.VISIBLE);
            binding.fl2.setVisibility(View.VISIBLE);
            binding.fl3.setVisibility(View.VISIBLE);
            binding.fl4.setVisibility(View.VISIBLE);

            binding.pic1.setImageDrawable(new BitmapDrawable(mProblemPicBeanList.get(0).getBitmap()));
            binding.pic2.setImageDrawable(new BitmapDrawable(mProblemPicBeanList.get(1).getBitmap()));
            binding.pic3.setImageDrawable(new BitmapDrawable(mProblemPicBeanList.get(2).getBitmap()));
            binding.pic4.setImageResource(R.drawable.icon_feedback_add_pic);
            binding.picDelete1.setVisibility(View.VISIBLE);
            binding.picDelete2.setVisibility(View.VISIBLE);
            binding.picDelete3.setVisibility(View.VISIBLE);
            binding.picDelete4.setVisibility(View.INVISIBLE);
        } else if (mProblemPicBeanList.size() == 4) {
            binding.fl1.setVisibility(View.VISIBLE);
            binding.fl2.setVisibility(View.VISIBLE);
            binding.fl3.setVisibility(View.VISIBLE);
            binding.fl4.setVisibility(View.VISIBLE);

            binding.pic1.setImageDrawable(new BitmapDrawable(mProblemPicBeanList.get(0).getBitmap()));
            binding.pic2.setImageDrawable(new BitmapDrawable(mProblemPicBeanList.get(1).getBitmap()));
            binding.pic3.setImageDrawable(new BitmapDrawable(mProblemPicBeanList.get(2).getBitmap()));
            binding.pic4.setImageDrawable(new BitmapDrawable(mProblemPicBeanList.get(3).getBitmap()));
            binding.picDelete1.setVisibility(View.VISIBLE);
            binding.picDelete2.setVisibility(View.VISIBLE);
            binding.picDelete3.setVisibility(View.VISIBLE);
            binding.picDelete4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 提交反馈
     */
    private void submitFeedback() {
        // Checkbox state and pictures are copied at submit time. The text flags are then checked
        // in the order type, content, contact, and only the first failing one shows its toast. If
        // all pass, the form is logged as JSON and sent to the presenter.
        mFeedbackWriteInfo.setUploadLog(binding.mCheckBox.isChecked());
        mFeedbackWriteInfo.setProblemPic(mProblemPicBeanList.size() > 0);
        mFeedbackWriteInfo.setProblemPicBeanList(mProblemPicBeanList);
        if (!mFeedbackWriteInfo.getProblemType()) {
            RemaxToastUtils.showShort(mContext,RemaxStringUtil.getInstance().getStringResources(R.string.please_select_type));
        } else if (!mFeedbackWriteInfo.getProblemContent()) {
            RemaxToastUtils.showShort(mContext,RemaxStringUtil.getInstance().getStringResources(R.string.fb_description));
        } else if (!mFeedbackWriteInfo.getContactInformation()) {
            RemaxToastUtils.showShort(mContext,RemaxStringUtil.getInstance().getStringResources(R.string.fb_content_4));
        } else {
            UteLog.i(" 提交意见反馈 FeedbackWriteInfo = "+new Gson().toJson(mFeedbackWriteInfo));
            mPresenter.submitFeedback(mFeedbackWriteInfo);
        }
    }

    /**
     * 选择照片的弹窗(拍照或者相册)
     */
    private void showSetHeadDialog() {
        // Offers cancel, album and camera. Album and camera first check their permission; when it
        // is missing they open the explanation dialog with type 65 for storage or 66 for camera,
        // which can request the permission and then continue the same action.
        RemaxCustomSetHeadDialog.Builder builder = new RemaxCustomSetHeadDialog.Builder(this);
        builder.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog , int which) {
                dialog.dismiss();
            }
        });

        builder.setAlbumonButton(RemaxStringUtil.getInstance().getStringResources(R.string.select_from_album), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog , int which) {
                boolean granted = RemaxUtePermissionsUtils.getInstance().checkPermissionStorage(RemaxFeedbackActivity.this);
                UteLog.i("点击相册 granted ="+granted);
                if (granted) {
                    // ACTION_PICK over external images; the result returns under
                    // IMAGE_REQUEST_CODE.
                    Intent album = new Intent(Intent.ACTION_PICK , null);
                    album.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI , "image/*");
                    startActivityForResult(album , IMAGE_REQUEST_CODE);
                } else {
                    showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.custom_permission_take_picture), 65);
                }
                dialog.dismiss();
            }
        });

        builder.setPhotoButton(RemaxStringUtil.getInstance().getStringResources(R.string.take_picture), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog , int which) {
                boolean granted = RemaxUtePermissionsUtils.getInstance().checkPermissionCamera(RemaxFeedbackActivity.this);
                if (granted) {
                    takePicture();
                } else {
                    showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.custom_permission_camera), 66);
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
        // Does nothing when the presenter reports no SD card. The file name includes the current
        // time in milliseconds, so each shot gets a new file in the external cache dir.
        if (mPresenter.hasSdcard()) {
            mTakePicturePath = getExternalCacheDir() +"/feedback_picture_"+ System.currentTimeMillis()+".jpg";
            File mImageFile = new File(mTakePicturePath);
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(mContext , mContext.getPackageName() +
                        GlobalVariable.FILE_PROVIDER , mImageFile);
            } else {
                imageUri = Uri.fromFile(mImageFile);
            }
            Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent2.putExtra(MediaStore.EXTRA_OUTPUT , imageUri);
            startActivityForResult(intent2 , CAMERA_REQUEST_CODE);
        }
    }

    /**
     * 拍照或者sd卡读取权限
     *
     * @param comment 标题备注
     * @param type    类型，65 相册（存储权限），66 拍照（相机权限）
     */
    private void showNormalDialogRemax(String comment , final int type) {
        // Confirm requests the missing permission and, if granted, resumes the camera or album
        // action. Cancel opens the permission settings screen. Both buttons and the custom button
        // texts apply only to types 65 and 66.
        RemaxNoTitleDoubleDialog dialog = new RemaxNoTitleDoubleDialog(this);
        dialog.show();
        dialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog , int which) {
                if (type == 66) {
                    String[] permissions = new String[]{Manifest.permission.CAMERA};
                    // A denial here does nothing; the user has to tap a picture slot again to
                    // retry.
                    RemaxPermissoinUploadUtil.getInstance().requestPermission("1" , RemaxFeedbackActivity.this , permissions , new RemaxPermissoinUploadUtil.PermissionCallback() {
                        @Override
                        public void OnPermissionCallback(boolean granted) {
                            if (granted) {
                                takePicture();
                            }
                        }
                    });
                } else if (type == 65) {
                    String[] permissions = new String[]{RemaxUtePermissionsUtils.getStoragePermissions()};
                    RemaxPermissoinUploadUtil.getInstance().requestPermission("1" , RemaxFeedbackActivity.this , permissions , new RemaxPermissoinUploadUtil.PermissionCallback() {
                        @Override
                        public void OnPermissionCallback(boolean granted) {
                            if (granted) {
                                Intent album = new Intent(Intent.ACTION_PICK , null);
                                album.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI , "image/*");
                                startActivityForResult(album , IMAGE_REQUEST_CODE);
                            }
                        }
                    });
                }
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog , int which) {
                if (type == 65 || type == 66) {
                    Intent intent = new Intent(mContext , RemaxPermissionSettingsActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        dialog.setComment1(comment);
        // For the permission types, updateMessage replaces the default button texts and repeats
        // the comment as the message.
        if (type == 65 || type == 66) {
            dialog.updateMessage(RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm), RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel), comment);
        }
    }

    /**
     * Shows the submitting progress dialog; startProgressDialog skips the call if one is already
     * shown.
     */
    @Override
    public void showLoadingRemax() {
        startProgressDialog();
    }

    @Override
    public void submitFeedbackResult(boolean isSuccess , Throwable e) {
        // On success, the success screen opens and this form finishes, so Back does not return to
        // the filled form. On failure, the progress dialog closes and the form stays with a toast
        // so the user can resubmit.
        UteLog.i("submitFeedbackResult isSuccess = " + isSuccess + ",e =" + e.getMessage());
        dismissProgressDialog();
        if (isSuccess) {
            startActivity(new Intent(this , RemaxFeedbackSuccessActivity.class));
            finish();
        } else {
            RemaxToastUtils.showLong(mContext,RemaxStringUtil.getInstance().getStringResources(R.string.fb_submit_failed));
        }
    }

    //加载进度条
    private RemaxCustomCardProgressDialog.Builder mCustomCardProgressDialog;

    /**
     * The builder is non-null only while the dialog is shown, which keeps a second progress dialog
     * from stacking. The message is set after show.
     */
    private void startProgressDialog() {
        if (mCustomCardProgressDialog == null) {
            mCustomCardProgressDialog = new RemaxCustomCardProgressDialog.Builder(this);
            mCustomCardProgressDialog.create().show();
            mCustomCardProgressDialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.fb_submiting));
        }
    }

    /**
     * Resetting to null lets the next startProgressDialog build a fresh dialog.
     */
    private void dismissProgressDialog() {
        if (mCustomCardProgressDialog != null) {
            mCustomCardProgressDialog.dismissDialog();
            mCustomCardProgressDialog = null;
        }
    }

    /**
     * Shows an auto-closing dialog and then sets its content by type. This activity only passes
     * type 2, the no-network message. Type 1 chooses between the connecting and unconnected
     * messages from GlobalVariable.CONNECTION_STATUS == 1. Type 28 must set the animation duration
     * before create, and it shows only the tick image.
     */
    private void showAlphaDismissDialogRemax(int type) {
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(RemaxFeedbackActivity.this);
        if (type == 28) {
            //缩放动画的时间
            builder.setAnimDuration(500);
        }
        builder.create().show();
        switch (type) {
            case 1 ://未连接
                builder.setMessage(GlobalVariable.CONNECTION_STATUS == 1 ? RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting) : RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                break;
            case 2 ://没有网络
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.no_network));
                break;
            case 4 ://同步中
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 21 ://设备测量中
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
            case 5://设置成功
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));//设置成功
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 28:
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;
            default:
                break;
        }
    }

    // 问题描述 输入框
    private TextWatcher mEtContentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s , int start , int count , int after) {
            
        }

        // Recomputes the content flag on every change. The text counts as valid when it is
        // non-empty and presenter.checkProblemContent returns false. The stored value changes only
        // while valid, so clearing the field sets the flag false but keeps the last valid text in
        // the form.
        @Override
        public void onTextChanged(CharSequence s , int start , int before , int count) {
            UteLog.i("问题和建议 ="+s);
            if (!TextUtils.isEmpty(s) && !mPresenter.checkProblemContent(s.toString())) {
                mFeedbackWriteInfo.setProblemContent(true);
                mFeedbackWriteInfo.setProblemContentValue(s.toString());
            } else {
                mFeedbackWriteInfo.setProblemContent(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    // 联系方式 输入框
    private TextWatcher mEtContactWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s , int start , int count , int after) {

        }

        // The contact is valid only when RemaxUtils.checkEmail accepts the whole text; for
        // example, clearing the field sets the flag false, so submitting then shows the
        // fb_content_4 toast. As with content, the last valid value stays stored.
        @Override
        public void onTextChanged(CharSequence s , int start , int before , int count) {
            UteLog.i("onTextChanged 联系方式 ="+s);
            if (!TextUtils.isEmpty(s) && RemaxUtils.checkEmail(s.toString())) {
                mFeedbackWriteInfo.setContactInformation(true);
                mFeedbackWriteInfo.setContactInformationValue(s.toString());
            } else {
                mFeedbackWriteInfo.setContactInformation(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            
        }
    };
}
