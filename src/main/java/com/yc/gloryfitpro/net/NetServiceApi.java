/*
 * Declares the cloud endpoints for Retrofit. Each method pairs a path, relative to HttpModule's
 * base URL, with a request shape and a reply type, and returns an RxJava Observable that does
 * nothing until a model subscribes to it, usually through a CompositeDisposable. Most calls post
 * the content form built by BaseModel.formData; some take raw JSON bodies, query parameters or
 * URL-encoded fields, as their own notes say. HttpModule's interceptor adds an Authorization
 * header to paths under strava/api/ when none is set. The health-data section follows a last-date,
 * upload and download pattern for each data kind.
 */
package com.yc.gloryfitpro.net;

import com.google.gson.JsonObject;
import com.yc.gloryfitpro.bean.WeatherResultInfo;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.GetActualWatchPictureResult;
import com.yc.gloryfitpro.net.entity.result.LanguageFileJlInfoResult;
import com.yc.gloryfitpro.net.entity.result.WebTokenResult;
import com.yc.gloryfitpro.net.entity.result.elbp.BaseResult;
import com.yc.gloryfitpro.net.entity.result.elbp.CalibrateResult;
import com.yc.gloryfitpro.net.entity.result.elbp.GetModelResult;
import com.yc.gloryfitpro.net.entity.result.elbp.LoginElBpResult;
import com.yc.gloryfitpro.net.entity.result.elbp.MeasurementResult;
import com.yc.gloryfitpro.net.entity.result.elbp.SinkResult;
import com.yc.gloryfitpro.net.entity.result.login.GetUserKeyResult;
import com.yc.gloryfitpro.net.entity.result.login.LoginPswResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.entity.result.login.WechatLoginAccessTokenResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.FeedbackResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetStsKeyResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.ResultWeChatAuthorize;
import com.yc.gloryfitpro.net.entity.result.strava.StravaOauthTokenResult;
import com.yc.gloryfitpro.net.entity.result.upload.BaseSportDataUploadResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadHeartRateResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadMoodResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadOxygenResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadSportResult;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The cloud calls. Paths are relative to the base URL of HttpModule.
 * Account calls take the multipart form of BaseModel.formData: one field "content" holding the
 * request JSON, signed by MD5Sig and RSA-encrypted with RemaxRSAUtils.
 */
public interface NetServiceApi {

    /*---------------------------------- 账号 ----------------------------------*/

    //发送邮箱验证码
    @POST("user/getEmailCaptcha")
    Observable<BaseResultBean> getEmailCaptcha(@Body RequestBody body);

    //发送手机验证码
    @POST("user/getPhoneCaptcha")
    Observable<BaseResultBean> getPhoneCaptcha(@Body RequestBody body);

    //校验邮箱验证码（带密码时为注册 / 重设密码）
    @POST("user/checkEmailCaptcha")
    Observable<RegisterResult> checkEmailCaptcha(@Body RequestBody body);

    //校验手机验证码（带密码时为注册）
    @POST("user/checkPhoneCaptcha")
    Observable<RegisterResult> checkPhoneCaptcha(@Body RequestBody body);

    //账号是否已注册
    @POST("user/checkAccountIsExist")
    Observable<BaseResultBean> checkAccountIsExist(@Body RequestBody body);

    //密码登录
    @POST("user/loginWithPassword")
    Observable<LoginPswResult> loginWithPassword(@Body RequestBody body);

    //第三方登录后获取userkey
    @POST("user/getUserKey")
    Observable<GetUserKeyResult> getUserKey(@Body RequestBody body);

    //获取个人信息
    @POST("user/getUserInfo")
    Observable<UserInfoResult> getUserInfo(@Body RequestBody body);

    //修改个人信息（可带头像文件）
    @POST("user/setUserInfo")
    Observable<BaseResultBean> setUserInfo(@Body RequestBody body);

    //注销账号
    @POST("user/deleteAccount")
    Observable<BaseResultBean> deleteAccount(@Body RequestBody body);

    //上传手机信息
    @POST("user/uploadPhoneDeviceInfo")
    Observable<BaseResultBean> uploadPhoneDeviceInfo(@Body RequestBody body);

    //上传设备激活信息（首次使用手表，不需要登录）
    @POST("device/addActivation")
    Observable<BaseResultBean> uploadAddActivation(@Body RequestBody body);

    //周报网页的token
    @POST("user/getWebToken")
    Observable<WebTokenResult> getWebToken(@Body RequestBody body);

    //微信登录：用code换取access_token
    @GET("wechat/sns/oauth2/access_token")
    Observable<WechatLoginAccessTokenResult> getWechatAccessToken(@Query("appid") String appid,
                                                                  @Query("secret") String secret,
                                                                  @Query("code") String code,
                                                                  @Query("grant_type") String grantType);

    /*---------------------------------- 首页 ----------------------------------*/

    //天气（content为明文JSON：cityid 或 lat/lon）
    @POST("weather/getWeather")
    Observable<WeatherResultInfo> requestWeatherFromServer(@Body RequestBody body);

    /*---------------------------------- 我的 ----------------------------------*/

    //APP版本检查
    @POST("app/getAppVersion")
    Observable<GetAppVersionResult> getAppUpdate(@Body RequestBody body);

    //意见反馈
    @POST("feedback/postNewFeedback")
    Observable<FeedbackResult> postNewFeedback(@Body RequestBody body);

    //微信运动授权二维码（content为明文JSON）
    @POST("wechat/authorize")
    Observable<ResultWeChatAuthorize> requestWeChatAuthorize(@Body RequestBody body);

    /*---------------------------------- 血压 (EL) ----------------------------------*/

    //登录（原始JSON请求体）
    @POST("elbp/login")
    Observable<LoginElBpResult> elBpLogin(@Body RequestBody body);

    //根据脉搏波计算血压（原始JSON请求体）
    @POST("elbp/measurement")
    Observable<MeasurementResult> bpMeasurement(@Body RequestBody body);

    //血压标定：参考血压 + 脉搏波（原始JSON请求体）
    @POST("elbp/calibrate")
    Observable<CalibrateResult> bpCalibrate(@Body RequestBody body);

    //标定历史（个人模型的标定记录，原始JSON请求体）
    @POST("elbp/getModel")
    Observable<GetModelResult> getBpModel(@Body RequestBody body);

    //下沉血压算法个人模型（下发到手表，原始JSON请求体）
    @POST("elbp/getModelSink")
    Observable<SinkResult> getModelSink(@Body RequestBody body);

    //由两次标定创建血压算法个人模型（原始JSON请求体）
    @POST("elbp/createModel")
    Observable<BaseResult> createBpModel(@Body RequestBody body);

    /*---------------------------------- Strava ----------------------------------*/

    //用授权码换取token
    @POST("strava/oauth/token")
    Observable<StravaOauthTokenResult> getStravaToken(@Query("client_id") String clientId,
                                                      @Query("client_secret") String clientSecret,
                                                      @Query("code") String code,
                                                      @Query("grant_type") String grantType);

    //刷新token
    @POST("strava/oauth/token")
    Observable<StravaOauthTokenResult> getStravaRefreshToken(@Query("client_id") String clientId,
                                                             @Query("client_secret") String clientSecret,
                                                             @Query("refresh_token") String refreshToken,
                                                             @Query("grant_type") String grantType);

    //取消授权
    @POST("strava/oauth/deauthorize")
    Observable<StravaOauthTokenResult> cancelStravaOauth(@Query("access_token") String accessToken);

    //创建运动记录
    @FormUrlEncoded
    @POST("strava/api/v3/activities")
    Observable<StravaOauthTokenResult> createStravaActivity(@Field("name") String name,
                                                            @Field("sport_type") String sportType,
                                                            @Field("start_date_local") String startDateLocal,
                                                            @Field("elapsed_time") long elapsedTime,
                                                            @Field("distance") float distance,
                                                            @Field("description") String description);

    //创建运动记录（无距离）
    @FormUrlEncoded
    @POST("strava/api/v3/activities")
    Observable<StravaOauthTokenResult> createStravaActivity(@Field("name") String name,
                                                            @Field("sport_type") String sportType,
                                                            @Field("start_date_local") String startDateLocal,
                                                            @Field("elapsed_time") long elapsedTime,
                                                            @Field("description") String description);

    //上传GPX轨迹文件
    @Multipart
    @POST("strava/api/v3/uploads")
    Observable<StravaOauthTokenResult> createStravaUploadsGps(@Part MultipartBody.Part file,
                                                              @Query("name") String name,
                                                              @Query("data_type") String dataType,
                                                              @Query("description") String description);

    /*---------------------------------- 设备 ----------------------------------*/

    //固件版本检查（RSA加密，无sig）
    @POST("device/checkBleVersion")
    Observable<CheckBleVersionResult> checkBleVersion(@Body RequestBody body);

    //该项目手表的实物图（RSA加密，无sig）
    @POST("device/getActualWatchPicture")
    Observable<GetActualWatchPictureResult> getActualWatchPicture(@Body RequestBody body);

    //杰理手表可下载的语言包（RSA加密，无sig）
    @POST("device/getLanguageFileJl")
    Observable<LanguageFileJlInfoResult> getLanguageFileJl(@Body RequestBody body);

    //在线表盘列表，按分辨率、形状、分类分页（RSA加密，无sig）
    @POST("watchface/getWatchFace")
    Observable<WatchFaceAll> getWatchFace(@Body RequestBody body);

    //灭屏时钟（在线），分页（RSA加密，无sig）
    @POST("watchface/getWatchFaceExtinguish")
    Observable<WatchFaceAll> getWatchFaceExtinguish(@Body RequestBody body);

    //按手表上的表盘id查询在线表盘（RSA加密，无sig）
    @POST("watchface/getWatchFaceByIds")
    Observable<WatchFaceAll> getWatchFaceByIds(@Body RequestBody body);

    //在线表盘分类，每类带前几个表盘（RSA加密，无sig）
    @POST("watchface/getWatchFaceByClass")
    Observable<com.yc.gloryfitpro.watchface.bean.WatchFaceByClass> getWatchFaceByClass(@Body RequestBody body);

    //相册表盘默认背景图和时间控件（RSA加密，无sig）
    @POST("watchface/getImageWatchFaceDefaultBg")
    Observable<com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult> getImageWatchFaceDefaultBg(@Body RequestBody body);

    /*---------------------------------- 健康数据同步 ----------------------------------*/

    //阿里云OSS临时密钥（nature 1 上传，2 下载；ret为RSA加密的JSON）
    @POST("oss/getStsKey")
    Observable<GetStsKeyResult> getStsKey(@Body RequestBody body);

    //不需要登录的OSS上传临时密钥（意见反馈的照片和日志，只能写feedback目录；appkey + nature，签名加密）
    @POST("oss/getPublicStsKey")
    Observable<GetStsKeyResult> getPublicStsKey(@Body RequestBody body);

    //计步：云端最后日期 / 上传 / 下载（按用户）
    @POST("data/step/lastDate")
    Observable<BaseSportDataUploadResult> getStepLastUpdateCalendar(@Body RequestBody body);

    /**
     * The reply is the same BaseSportDataUploadResult as the last-date call, so one reply type
     * serves both asking what the cloud already holds and confirming an upload. The body is the
     * signed UploadStepsRequest passed in by RemaxUploadModelImpl.uploadStep.
     */
    @POST("data/step/upload")
    Observable<BaseSportDataUploadResult> uploadStep(@Body RequestBody body);

    /**
     * The reply is declared as a bare JsonObject rather than a result class, so Gson keeps the
     * body's structure as it came and the caller picks fields out by name. The question is the
     * account query with no mac, covering the account's whole history.
     */
    @POST("data/step/download")
    Observable<JsonObject> downloadStepData(@Body RequestBody body);

    //睡眠：上传 / 下载
    @POST("data/sleep/upload")
    Observable<BaseSportDataUploadResult> uploadSleep(@Body RequestBody body);

    /**
     * This has the same raw JsonObject reply and account-wide question as the step download.
     */
    @POST("data/sleep/download")
    Observable<JsonObject> downloadSleepData(@Body RequestBody body);

    //心率（每天一个OSS文件）：云端最后日期 / 提交文件列表 / 下载文件列表
    @POST("data/heartRate/lastDate")
    Observable<BaseSportDataUploadResult> getHeartRateLastUpdateCalendar(@Body RequestBody body);

    /**
     * By the section note, the body lists per-day OSS files rather than readings. The files it
     * names are written to OSS with credentials from getStsKey, using nature 1.
     */
    @POST("data/heartRate/upload")
    Observable<BaseSportDataUploadResult> uploadHeartRate(@Body RequestBody body);

    /**
     * The typed reply lists the per-day OSS files held for the account. The readings themselves
     * are fetched from OSS with download credentials from getStsKey, using nature 2.
     */
    @POST("data/heartRate/download")
    Observable<DownloadHeartRateResult> downloadHeartRateData(@Body RequestBody body);

    //血氧
    @POST("data/oxygen/lastDate")
    Observable<BaseSportDataUploadResult> getOxygenLastUpdateCalendar(@Body RequestBody body);

    /**
     * Oxygen follows the same last-date, upload and download trio. The caller builds
     * UploadOxygenRequest, and RemaxUploadModelImpl.uploadOxygen only signs and encrypts it before
     * posting.
     */
    @POST("data/oxygen/upload")
    Observable<BaseSportDataUploadResult> uploadOxygen(@Body RequestBody body);

    /**
     * Unlike steps and sleep, the oxygen download has its own result class. The download model
     * hands DownloadOxygenResult to its observer as Gson parsed it.
     */
    @POST("data/oxygen/download")
    Observable<DownloadOxygenResult> downloadOxygenData(@Body RequestBody body);

    //情绪、压力、疲劳
    @POST("data/mood/lastDate")
    Observable<BaseSportDataUploadResult> getMoodPressureFatigueLastUpdateCalendar(@Body RequestBody body);

    /**
     * One endpoint takes all three kinds. The upload model reads mood and fatigue into
     * PressureInfoDao form, the same type as pressure readings, so all three reach the caller in
     * one shape for a single UploadMoodRequest.
     */
    @POST("data/mood/upload")
    Observable<BaseSportDataUploadResult> uploadMoodPressureFatigue(@Body RequestBody body);

    /**
     * The single reply covers mood, pressure and fatigue. The download model stores them through
     * three save methods, and mood and fatigue are copied from the common reading form into their
     * own tables.
     */
    @POST("data/mood/download")
    Observable<DownloadMoodResult> downloadMoodData(@Body RequestBody body);

    //多运动（每天一个OSS文件）
    @POST("data/sport/lastDate")
    Observable<BaseSportDataUploadResult> getSportLastUpdateCalendar(@Body RequestBody body);

    /**
     * By the section note, workouts are kept as one OSS file per day. The upload model gathers
     * each workout's track points and detail samples by its start date through
     * RemaxSportModelImpl.
     */
    @POST("data/sport/upload")
    Observable<BaseSportDataUploadResult> uploadSport(@Body RequestBody body);

    /**
     * The typed reply leads to the per-day OSS files. The download model then saves workouts,
     * track points and detail samples through separate calls.
     */
    @POST("data/sport/download")
    Observable<DownloadSportResult> downloadSportData(@Body RequestBody body);

    /*---------------------------------- 文件 ----------------------------------*/

    //下载文件（完整地址，如GPS星历、表盘、语言包）
    @Streaming
    @GET
    Observable<ResponseBody> downLoadFile(@Url String fileUrl);
}
