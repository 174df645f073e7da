/*
 * Collects a feedback entry, uploads any chosen photos and the zipped app log to OSS with
 * temporary STS credentials fetched from the cloud, then posts the feedback naming the uploaded
 * objects. submitFeedback decides whether uploads are needed, and uploadFiles counts finished
 * uploads on the main thread before calling postFeedback. Each outcome reaches the view through
 * submitFeedbackResult. Cloud calls are added to mCompositeDisposable, which unSubscribe clears.
 */
package com.yc.gloryfitpro.presenter.main.mime;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.FeedbackWriteInfo;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.AppLogShareUtils;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxFeedbackModel;
import com.yc.gloryfitpro.net.entity.request.FeedbackRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.FeedbackResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetStsKeyResult;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.mime.FeedbackView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxLoginUtil;
import com.yc.gloryfitpro.utils.RemaxRSAUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 意见反馈：照片和日志先上传到OSS（公共临时密钥，feedback目录），再提交反馈内容和文件的OSS地址。
 */
public class RemaxFeedbackPresenter extends RemaxBasePresenter<RemaxFeedbackModel, FeedbackView> {
    private static final String TAG = "FeedbackPresenter";
    /**
     * Every upload goes into this bucket, and each stored reference is prefixed with it, as
     * "<bucket>/<object key>".
     */
    private static final String BUCKET_NAME = "ram-ute-app";

    /**
     * OSS callbacks run on the SDK's threads; posting them here keeps the shared counters and the
     * view calls on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public RemaxFeedbackPresenter(RemaxFeedbackModel model, FeedbackView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Disposes pending STS and feedback calls so their observers no longer reach the view.
        mCompositeDisposable.clear();
    }

    /**
     * Whether shared storage is mounted (the camera writes its photo to the external cache).
     */
    public boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * True when the text cannot be sent: only blanks, or characters outside the basic plane
     * (emoji and the like), which the feedback store does not keep.
     */
    public boolean checkProblemContent(String content) {
        // Null, empty or whitespace-only text such as "   " is rejected before the character scan.
        if (content == null || content.trim().isEmpty()) {
            return true;
        }
        for (int i = 0; i < content.length(); i++) {
            // Any surrogate half counts, so a single emoji, stored as two surrogate chars, rejects
            // the whole text at its first char.
            if (Character.isSurrogate(content.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uploads the photos and (when asked) the packed log, then posts the feedback naming them.
     * The view hears once, on the main thread, through submitFeedbackResult.
     */
    public void submitFeedback(FeedbackWriteInfo info) {
        mView.showLoadingRemax();
        final List<File> pictures = new ArrayList<>();
        // Photos are used only when the flag is set; empty paths and paths that are not regular
        // files (deleted files, directories) are skipped without notice.
        if (info.getProblemPic() && info.getProblemPicBeanList() != null) {
            for (FeedbackWriteInfo.ProblemPicBean bean : info.getProblemPicBeanList()) {
                if (!TextUtils.isEmpty(bean.getPath()) && new File(bean.getPath()).isFile()) {
                    pictures.add(new File(bean.getPath()));
                }
            }
        }
        // A null zip is treated as no log, so a failed pack does not stop the submission.
        final File log = info.getUploadLog() ? AppLogShareUtils.getInstance().zipLogFiles() : null;
        // With nothing to upload, the STS key is never fetched; the request then carries an empty
        // pictures string and an empty log_file.
        if (pictures.isEmpty() && log == null) {
            postFeedback(info, new ArrayList<>(), null);
            return;
        }
        mModel.getPublicStsKey(mCompositeDisposable, new RemaxBaseDisposableObserver<GetStsKeyResult>() {
            @Override
            public void onNext(GetStsKeyResult result) {
                // The key is accepted only when the flag is 1 and the text decodes; otherwise the
                // flag and message become an ApiException routed through onError, so the view sees
                // one failure path.
                GetStsKeyResult.RetBean key = result.getFlag() == 1 ? parseStsKey(result.getRet()) : null;
                if (key == null) {
                    onError(new ApiException(result.getFlag(), result.getMsg()));
                    return;
                }
                uploadFiles(info, key, pictures, log);
            }

            @Override
            public void onError(Throwable e) {
                UteLog.w(TAG, "getPublicStsKey " + e);
                mView.submitFeedbackResult(false, e);
            }
        });
    }

    /** The RSA text of the key as a RetBean; null when it cannot be read. */
    private GetStsKeyResult.RetBean parseStsKey(String ret) {
        // Decrypts the split RSA text, then reads three JSON fields; getString throws when any
        // field is missing, which lands in the catch and gives null.
        if (TextUtils.isEmpty(ret)) {
            return null;
        }
        try {
            String text = RemaxRSAUtils.decryptByPublicKeyForSplit(ret);
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            JSONObject o = new JSONObject(text);
            GetStsKeyResult.RetBean bean = new GetStsKeyResult.RetBean();
            bean.setAccessKeyId(o.getString("accessKeyId"));
            bean.setAccessKeySecret(o.getString("accessKeySecret"));
            bean.setSecurityToken(o.getString("securityToken"));
            return bean;
        } catch (JSONException e) {
            UteLog.w(TAG, "sts key unreadable " + e);
            return null;
        }
    }

    /**
     * Puts every file under <app name>/feedback/<yyyyMMdd>/ with a random name, in parallel; when
     * the last one is in, the feedback is posted on the main thread. The first failure ends the
     * submission.
     */
    private void uploadFiles(FeedbackWriteInfo info, GetStsKeyResult.RetBean key, List<File> pictures, File log) {
        // The endpoint can be overridden with a system property; otherwise the built-in one is
        // used.
        String endpoint = System.getProperty("gloryfitpro.oss.endpoint", "https://oss-cn-shanghai.aliyuncs.com");
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                key.getAccessKeyId(), key.getAccessKeySecret(), key.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        // Each request gets 15 s to connect and 15 s per socket read; at most 5 puts run at once,
        // each retried up to twice.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSClient oss = new OSSClient(MyApplication.getMyApp(), endpoint, credentialProvider, conf);

        String folder = RemaxStringUtil.getInstance().getStringResources(R.string.app_name) + "/feedback/" + RemaxCalendarUtil.getCalendar() + "/";
        final List<String> pictureKeys = new ArrayList<>();
        final List<PutObjectRequest> puts = new ArrayList<>();
        for (File f : pictures) {
            // A random UUID without dashes gives a 32-character name, so object keys do not
            // collide; "IMG.PNG" becomes "<32 chars>.png".
            String objectKey = folder + UUID.randomUUID().toString().replace("-", "") + extension(f);
            // pictureKeys keeps the same order as pictures, since both are filled in this loop.
            pictureKeys.add(BUCKET_NAME + "/" + objectKey);
            puts.add(new PutObjectRequest(BUCKET_NAME, objectKey, f.getPath()));
        }
        final String logKey;
        if (log != null) {
            // The log is always stored as ".zip", whatever its file name.
            String objectKey = folder + UUID.randomUUID().toString().replace("-", "") + ".zip";
            logKey = BUCKET_NAME + "/" + objectKey;
            puts.add(new PutObjectRequest(BUCKET_NAME, objectKey, log.getPath()));
        } else {
            logKey = null;
        }
        // One-element arrays let the anonymous callbacks change the values; they are only touched
        // inside mMainHandler posts. With 3 photos and a log, left starts at 4 and the fourth
        // success posts the feedback.
        final int[] left = {puts.size()};
        final boolean[] failed = {false};
        for (PutObjectRequest put : puts) {
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    mMainHandler.post(() -> {
                        // After a failure was reported, later successes return here, so the
                        // feedback is never posted.
                        if (failed[0]) {
                            return;
                        }
                        if (--left[0] == 0) {
                            if (log != null) {
                                // The zipped log is deleted only once every upload has succeeded.
                                log.delete();
                            }
                            postFeedback(info, pictureKeys, logKey);
                        }
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // A service exception (the server answered with an error) is preferred over a
                    // client exception (network or local problem).
                    Exception e = serviceException != null ? serviceException : clientException;
                    UteLog.w(TAG, "OSS put " + request.getObjectKey() + " failed: " + e);
                    mMainHandler.post(() -> {
                        if (failed[0]) {
                            return;
                        }
                        // Set before telling the view, so any later failure or success returns
                        // early and the view hears only the first failure.
                        failed[0] = true;
                        mView.submitFeedbackResult(false, e != null ? e : new Exception("OSS put failed"));
                    });
                }
            });
        }
    }

    private static String extension(File f) {
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        // Takes from the last dot, lower-cased: "a.tar.GZ" gives ".gz"; a name with no dot gets
        // ".jpg".
        return dot >= 0 ? name.substring(dot).toLowerCase() : ".jpg";
    }

    private void postFeedback(FeedbackWriteInfo info, List<String> pictureKeys, String logKey) {
        FeedbackRequest request = new FeedbackRequest();
        // Logged out, the feedback goes without an account.
        if (SPDao.getInstance().isLogin()) {
            // The three account fields are set only together, when logged in.
            request.setAppid(RemaxLoginUtil.getAppID());
            request.setOpenid(SPDao.getInstance().getOpenID());
            request.setAccess_token(SPDao.getInstance().getAccessToken());
        }
        request.setFirst_class(info.getFirstClass());
        request.setSecond_class(info.getSecondClass());
        request.setContent(info.getProblemContentValue());
        request.setContact(info.getContactInformationValue());
        // Keys are comma-joined: two keys give "k1,k2", an empty list gives "".
        request.setPictures(TextUtils.join(",", pictureKeys));
        request.setLog_file(logKey == null ? "" : logKey);
        // Device details come from the phone itself, such as "<manufacturer> <model>".
        request.setPhone_model(Build.MANUFACTURER + " " + Build.MODEL);
        request.setOs_version("Android " + Build.VERSION.RELEASE);
        request.setApp_version(appVersionName());
        request.setBle_product_name(SPDao.getInstance().getLastConnectBleProductName());
        mModel.postNewFeedback(request, mCompositeDisposable, new RemaxBaseDisposableObserver<FeedbackResult>() {
            @Override
            public void onNext(FeedbackResult result) {
                UteLog.i(TAG, "postNewFeedback flag=" + result.getFlag() + ", msg=" + result.getMsg());
                // The view logs the Throwable's message, so success carries the cloud's answer too.
                mView.submitFeedbackResult(result.getFlag() == 1, new ApiException(result.getFlag(), result.getMsg()));
            }

            @Override
            public void onError(Throwable e) {
                UteLog.w(TAG, "postNewFeedback " + e);
                mView.submitFeedbackResult(false, e);
            }
        });
    }

    private static String appVersionName() {
        try {
            PackageInfo info = MyApplication.getMyApp().getPackageManager().getPackageInfo(MyApplication.getMyApp().getPackageName(), 0);
            // A missing versionName, or the package not being found, gives "" instead of null.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
