/*
 * Each edit of gender, age, height, weight or avatar writes SPDao first, redraws with
 * showPersonageInfo(), then calls the matching mPresenter update; the presenter answers through
 * the PersonageView methods at the end. The nickname goes the other way: it is held in pendingNick
 * and stored only when updateNicknameSuccess arrives. The avatar path runs album pick or camera
 * photo, then a square crop, then a copy into files/head, then SPDao and updateHead. dataChanged
 * is set by every path that stores a change and is read only by finishWithResult, which both the
 * back arrow and the system back use.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityPersonageBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxPersonageModelImpl;
import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.presenter.main.mime.RemaxPersonagePresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.login.RemaxLoginActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxBodyInformationSelectDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomSetHeadDialog;
import com.yc.gloryfitpro.ui.view.main.mime.PersonageView;
import com.yc.gloryfitpro.utils.RemaxBitmapUtil;
import com.yc.gloryfitpro.utils.RemaxPermissoinUploadUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.UnitUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 个人信息: avatar, nickname, gender, age, height and weight. Body data is kept in the settings at
 * once (the watch needs it logged in or not) and sent to the cloud when logged in; the nickname
 * lives in the cloud, so it needs a login and is kept once the cloud took it. Closing the screen
 * after a change returns PERSONAGE_DATA_CHANGE, on which the Mine tab reloads its header and sends
 * the body data to the watch.
 */
public class RemaxPersonageActivity extends RemaxBaseActivity<ActivityPersonageBinding, RemaxPersonagePresenter> implements PersonageView {
    private static final String TAG = "PersonageActivity";

    /** Result code after any change (the Mine tab's PERSONAGE_DATA_CHANGE). */
    public static final int PERSONAGE_DATA_CHANGE = 0x1;

    /**
     * Request codes for the album picker and the camera; the crop library returns under its own
     * code.
     */
    private static final int IMAGE_REQUEST_CODE = 0x10;
    private static final int CAMERA_REQUEST_CODE = 0x11;
    /** Side of the cropped avatar in px. */
    private static final int HEAD_SIZE = 320;
    /**
     * Enforced by an input filter on the dialog's field, so longer text can be neither typed nor
     * pasted.
     */
    private static final int NICKNAME_MAX_LENGTH = 30;
    /** The statuses of RemaxBodyInformationSelectDialog. */
    private static final int AGE_STATUS = 1;
    private static final int HEIGHT_STATUS = 2;
    private static final int WEIGHT_STATUS = 3;

    /**
     * Set by every path that stores a change; only finishWithResult reads it.
     */
    private boolean dataChanged = false;
    /** The nickname sent to the cloud and not yet confirmed. */
    private String pendingNick;
    /** Where the camera writes its photo. */
    private File cameraFile;

    @Override
    public RemaxPersonagePresenter getPresenter() {
        // The presenter reports back to this activity as its PersonageView.
        return new RemaxPersonagePresenter(new RemaxPersonageModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(R.id.iv_back, R.id.rl_head, R.id.rl_nickname, R.id.rl_sex, R.id.rl_age, R.id.rl_height, R.id.rl_weight);
        showPersonageInfo();
        // The avatar link may have changed on another phone.
        if (SPDao.getInstance().isLogin()) {
            // Asked only when logged in; showPersonageInfo() has already shown the stored avatar.
            mPresenter.getUserInfoHeadUrl();
        }
    }

    private void showPersonageInfo() {
        SPDao sp = SPDao.getInstance();
        // When logged out the nickname shows blank, even if one is stored.
        binding.tvNickname.setText(sp.isLogin() ? sp.getPersonageNicks() : "");
        binding.tvSex.setText(getString(sp.getPersonageGender() ? R.string.personage_male : R.string.personage_female));
        // Age is read straight from the settings and is the same for every unit system.
        binding.tvAge.setText(String.valueOf(sp.getPersonageAge()));
        if (sp.isKmType()) {
            binding.tvHeight.setText(sp.getPersonageHeight() + " " + getString(R.string.length_unit_cm));
        } else {
            // When the metric flag is off, the stored centimetres are converted to feet for
            // display only.
            binding.tvHeight.setText(UnitUtils.cmToFoot(sp.getPersonageHeight()));
        }
        float weight = sp.getPersonageWeight();
        // Weight is stored in kg. Unit type 0 shows it rounded to one decimal; any other type
        // converts it to pounds first. For example, 70 kg shows as about 154.3 lb.
        if (sp.getWeightUnitType() == 0) {
            binding.tvWeight.setText(RemaxUtils.roundingToFloat(1, weight) + " " + getString(R.string.weight_unit_kg));
        } else {
            binding.tvWeight.setText(RemaxUtils.roundingToFloat(1, UnitUtils.kgToPoundFloat(weight)) + " " + getString(R.string.weight_unit_lb));
        }
        RemaxBitmapUtil.loadUserHeadPortrait(this, binding.ivHead, sp.getPersonageHeadPortrait());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finishWithResult();
        } else if (id == R.id.rl_head) {
            showSetHeadDialog();
        } else if (id == R.id.rl_nickname) {
            if (SPDao.getInstance().isLogin()) {
                showNicknameDialog();
            } else {
                // When logged out, the nickname row opens the login screen instead of the dialog.
                startActivity(new Intent(this, RemaxLoginActivity.class));
            }
        } else if (id == R.id.rl_sex) {
            showSexDialog();
        } else if (id == R.id.rl_age) {
            showBodyInformationSelectDialog(AGE_STATUS);
        } else if (id == R.id.rl_height) {
            showBodyInformationSelectDialog(HEIGHT_STATUS);
        } else if (id == R.id.rl_weight) {
            showBodyInformationSelectDialog(WEIGHT_STATUS);
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    private void finishWithResult() {
        // Without a change no result is set, so the Mine tab skips its reload.
        if (dataChanged) {
            setResult(PERSONAGE_DATA_CHANGE);
        }
        finish();
    }

    // ---------------------------------------------------------------- nickname and gender

    private void showNicknameDialog() {
        final EditText editText = new EditText(this);
        // The id lets the framework save and restore the typed text with the view state.
        editText.setId(R.id.et_personage_nickname);
        editText.setSingleLine(true);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(NICKNAME_MAX_LENGTH)});
        editText.setText(SPDao.getInstance().getPersonageNicks());
        // Puts the cursor at the end of the current name.
        editText.setSelection(editText.getText().length());
        new AlertDialog.Builder(this)
                .setTitle(R.string.personage_nickname)
                .setView(editText)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.txt_confirm, (dialog, which) -> {
                    String nick = editText.getText().toString().trim();
                    // A name made only of spaces trims to empty and is refused; the dialog still
                    // closes, so the user must open it again.
                    if (TextUtils.isEmpty(nick)) {
                        RemaxToastUtils.showShort(this, getString(R.string.nickname_cannot_be_empty));
                        return;
                    }
                    // An unchanged name sends nothing and leaves dataChanged as it was.
                    if (nick.equals(SPDao.getInstance().getPersonageNicks())) {
                        return;
                    }
                    // Not stored yet: SPDao gets the name only in updateNicknameSuccess, so a
                    // failed upload keeps the old name.
                    pendingNick = nick;
                    mPresenter.updateNickname(nick);
                })
                .show();
    }

    private void showSexDialog() {
        // The current gender is captured when the dialog opens; index 0 is male and index 1 is
        // female.
        final boolean male = SPDao.getInstance().getPersonageGender();
        String[] items = {getString(R.string.personage_male), getString(R.string.personage_female)};
        new AlertDialog.Builder(this)
                .setTitle(R.string.personage_sex)
                .setSingleChoiceItems(items, male ? 0 : 1, (dialog, which) -> {
                    boolean pickedMale = which == 0;
                    // A single tap both chooses and closes; picking the current gender changes
                    // nothing.
                    dialog.dismiss();
                    if (pickedMale == male) {
                        return;
                    }
                    // The gender is stored and shown before the upload, so the screen does not
                    // wait for the cloud.
                    SPDao.getInstance().setPersonageGender(pickedMale);
                    dataChanged = true;
                    showPersonageInfo();
                    // The cloud's sex is "1" for male and "0" for female.
                    mPresenter.updateSex(pickedMale ? "1" : "0");
                })
                .show();
    }

    // ---------------------------------------------------------------- age, height, weight

    private void showBodyInformationSelectDialog(final int status) {
        final RemaxBodyInformationSelectDialog.Builder builder = new RemaxBodyInformationSelectDialog.Builder(this);
        builder.setConfirmButton((dialog, which) -> {
            // The old values are read before saveData() writes the wheel's choice to the settings,
            // so old and new can be compared afterwards.
            int age = SPDao.getInstance().getPersonageAge();
            int height = SPDao.getInstance().getPersonageHeight();
            float weight = SPDao.getInstance().getPersonageWeight();
            builder.saveData();
            dialog.dismiss();
            SPDao sp = SPDao.getInstance();
            // Only a value that really changed goes to the cloud and marks the screen changed.
            if (status == AGE_STATUS && sp.getPersonageAge() != age) {
                mPresenter.updateAge(sp.getPersonageAge());
            } else if (status == HEIGHT_STATUS && sp.getPersonageHeight() != height) {
                mPresenter.updateHeight(sp.getPersonageHeight());
            } else if (status == WEIGHT_STATUS && sp.getPersonageWeight() != weight) {
                // The comparison is an exact float comparison, so 70.0 picked again over 70.0
                // sends nothing.
                mPresenter.updateWeight(sp.getPersonageWeight());
            } else {
                // An unchanged value gets no upload, no dataChanged and no redraw.
                return;
            }
            dataChanged = true;
            showPersonageInfo();
        });
        builder.setCancelButton((dialog, which) -> dialog.dismiss());
        builder.create().show();
        // The wheel for this status is set up after the dialog has been created and shown.
        builder.initWheelWiew(status);
    }

    // ---------------------------------------------------------------- avatar

    private void showSetHeadDialog() {
        RemaxCustomSetHeadDialog.Builder builder = new RemaxCustomSetHeadDialog.Builder(this);
        // The dialog's positive button carries the cancel label and only dismisses the dialog.
        builder.setPositiveButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        builder.setAlbumonButton(getString(R.string.select_from_album), (dialog, which) -> {
            dialog.dismiss();
            // ACTION_PICK with an image type returns the chosen picture's URI in the result data.
            Intent album = new Intent(Intent.ACTION_PICK, null);
            album.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(album, IMAGE_REQUEST_CODE);
        });
        builder.setPhotoButton(getString(R.string.take_picture), (dialog, which) -> {
            dialog.dismiss();
            if (RemaxUtePermissionsUtils.getInstance().checkPermissionCamera(this)) {
                takePicture();
            } else {
                RemaxPermissoinUploadUtil.getInstance().requestPermission("1", this, new String[]{Manifest.permission.CAMERA}, granted -> {
                    if (granted) {
                        takePicture();
                    } else {
                        // If the permission is denied, only a toast is shown and no photo is
                        // taken.
                        RemaxToastUtils.showShort(this, getString(R.string.custom_permission_camera));
                    }
                });
            }
        });
        builder.create().show();
    }

    private void takePicture() {
        // Uses the external cache when it exists and the internal cache otherwise. The fixed name
        // means each photo overwrites the previous one.
        cameraFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "personage_head_camera.jpg");
        Uri uri;
        try {
            uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(this, getPackageName() + GlobalVariable.FILE_PROVIDER, cameraFile)
                    : Uri.fromFile(cameraFile);
        } catch (IllegalArgumentException e) {
            // No file provider for this folder: the camera cannot be given a place to write.
            UteLog.e(TAG, "no file provider for the camera: " + e);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Write permission on the URI lets the camera app save the photo into it.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    private void startPhotoZoom(Uri uri) {
        // The crop is square and scaled to HEAD_SIZE on each side. Its result arrives under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setFixAspectRatio(true)
                .setRequestedSize(HEAD_SIZE, HEAD_SIZE)
                .start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UteLog.i(TAG, "requestCode=" + requestCode + ",resultCode=" + resultCode);
        // Cancelling in the picker, the camera or the crop ends the flow with nothing stored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == IMAGE_REQUEST_CODE) {
            if (data != null && data.getData() != null) {
                startPhotoZoom(data.getData());
            }
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            // The photo is read from cameraFile rather than from the result data, and only when
            // the camera actually wrote it.
            if (cameraFile != null && cameraFile.exists()) {
                startPhotoZoom(Uri.fromFile(cameraFile));
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // A crop result without a usable file path is ignored.
            if (result == null || result.getUri() == null || result.getUri().getPath() == null) {
                return;
            }
            // A null copy leaves the stored avatar and dataChanged as they were.
            File head = keepHeadPortrait(new File(result.getUri().getPath()));
            if (head == null) {
                return;
            }
            // Shown from the local copy at once; the cloud gets the file when logged in.
            SPDao.getInstance().setPersonageHeadPortrait(head.getAbsolutePath());
            dataChanged = true;
            showPersonageInfo();
            mPresenter.updateHead(head.getAbsolutePath());
        }
    }

    /**
     * Copies the cropped picture into the app's files (the crop lies in the cache) under a new
     * name, so image caches never show the old one; earlier copies are deleted.
     */
    private File keepHeadPortrait(File cropped) {
        // files/head holds only the current avatar copy.
        File dir = new File(getFilesDir(), "head");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        // The folder is listed before the copy, so the new file is not among those deleted
        // afterwards.
        File[] old = dir.listFiles();
        File target = new File(dir, "head_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = new FileInputStream(cropped); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // read() returns -1 at the end of the file, which stops the loop; each chunk is
            // written with its exact length.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            UteLog.e(TAG, "cannot keep the avatar: " + e);
            return null;
        }
        // listFiles() gives null for an unreadable folder; nothing is deleted then.
        if (old != null) {
            for (File f : old) {
                f.delete();
            }
        }
        return target;
    }

    // ---------------------------------------------------------------- PersonageView

    @Override
    public void updateNicknameSuccess(UpdateUserInfoRequest request) {
        // A name is stored only when this screen sent one, and pendingNick is then cleared, so a
        // repeated callback does nothing.
        if (pendingNick != null) {
            SPDao.getInstance().setPersonageNicks(pendingNick);
            pendingNick = null;
            dataChanged = true;
            showPersonageInfo();
        }
    }

    @Override
    public void updateSexSuccess(UpdateUserInfoRequest request) {
        // The gender was already stored locally before the upload, so success is only logged.
        UteLog.i(TAG, "性别已上传");
    }

    @Override
    public void updateAgeSuccess(UpdateUserInfoRequest request) {
        UteLog.i(TAG, "年龄已上传");
    }

    @Override
    public void updateHeightSuccess(UpdateUserInfoRequest request) {
        UteLog.i(TAG, "身高已上传");
    }

    @Override
    public void updateWeightSuccess(UpdateUserInfoRequest request) {
        UteLog.i(TAG, "体重已上传");
    }

    @Override
    public void updateHeadSculptureSuccess() {
        // Redraws the header from the settings.
        showPersonageInfo();
    }

    @Override
    public void showError(String msg) {
        // Empty messages are dropped rather than shown as a blank toast.
        if (!TextUtils.isEmpty(msg)) {
            RemaxToastUtils.showShort(this, msg);
        }
    }
}
