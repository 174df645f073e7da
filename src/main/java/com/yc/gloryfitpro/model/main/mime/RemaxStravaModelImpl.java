/*
 * Connects the app to Strava through its network API and local database helper. Token exchange and
 * refresh send fixed client credentials with an OAuth 2.0 grant type, and revocation reads the
 * stored token from SPDao. Activities are created either from summary values or from a GPX
 * multipart file, whose content can be built from a sport record's stored GPS points on an io
 * thread. Uploaded records are flagged in the database through updateSportStravaData.
 */
package com.yc.gloryfitpro.model.main.mime;

import android.text.TextUtils;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.result.strava.StravaOauthTokenResult;
import com.yc.gloryfitpro.utils.strava.gpxlib.RemaxGpsToGpxUtils;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

public class RemaxStravaModelImpl extends BaseModel implements RemaxStravaModel {


    /**
     * Exchanges an authorization code for tokens using the OAuth 2.0 authorization_code grant; the
     * result reaches the observer on the main thread.
     */
    @Override
    public void getStravaToken(String code, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver) {
        compositeDisposable.add(getNetServiceApi().getStravaToken(
                "YOUR_STRAVA_CLIENT_ID",
                "YOUR_STRAVA_CLIENT_SECRET",
                code,
                "authorization_code")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * Same call shape as getStravaToken but with the refresh_token grant, so the caller must hold
     * a refresh token from an earlier token result.
     */
    @Override
    public void getStravaRefreshToken(String refresh_token, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver) {
        compositeDisposable.add(getNetServiceApi().getStravaRefreshToken(
                "YOUR_STRAVA_CLIENT_ID",
                "YOUR_STRAVA_CLIENT_SECRET",
                refresh_token,
                "refresh_token")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void cancelStravaOauth(CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver) {
        // The token is read from SPDao at call time, so it must be stored before revocation is
        // requested.
        String token = SPDao.getInstance().getStravaToken();
        compositeDisposable.add(getNetServiceApi().cancelStravaOauth( token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void createStravaActivity(String name, String sport_type, String start_date_local, long elapsed_time,
                                     float distance, String description, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver) {
        // Distance is sent only when it is positive. For a distance of 0, the overload without a
        // distance field is used, so no distance of 0 is posted.
        if (distance > 0) {
            compositeDisposable.add(getNetServiceApi().createStravaActivity(
                    name, sport_type, start_date_local, elapsed_time,
                    distance, description)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(disposableObserver));
        } else {
            compositeDisposable.add(getNetServiceApi().createStravaActivity(
                    name, sport_type, start_date_local, elapsed_time,
                    description)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(disposableObserver));
        }
    }

    //修改运动数据的上传状态为已上传到strava
    public void updateSportStravaData(SportDataDao data) {
        // The flag is set on the passed object before it is written, so the caller's instance
        // shows the uploaded state as well.
        data.setIsUpdateStrava(true);
        getDaoHelper().updateSportData(data);
    }

    //判断数据中是否有GPS
    public boolean queryIfIsExistGpsData(Long startTime) {
       return getDaoHelper().queryIfIsExistGpsData(startTime);
    }

    /**
     * 获取历史运动记录中的GPS点数组，转换为GPX字符串
     */
    public void getSportHistoryGpsData(CompositeDisposable compositeDisposable, SportDataDao sportDataDao, DisposableObserver<Response<String>> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            // If the start date is empty, the GPS query is skipped and gpxStr goes to the observer
            // unchanged.
            String gpxStr = "";
            if (!TextUtils.isEmpty(sportDataDao.getStartDate())) {
                // The start date string is parsed with Long.valueOf as the query key, so a
                // non-numeric date throws NumberFormatException, which reaches the observer's
                // onError. The second argument to queryGpsData is passed as given.
                gpxStr =RemaxGpsToGpxUtils.exportGpsToGpx(sportDataDao,
                        getDaoHelper().queryGpsData(Long.valueOf(sportDataDao.getStartDate()), 1));
            }
            // The status code is the same fixed value on every path, including the empty case, so
            // it does not tell the observer whether any GPS points were found.
            Response<String> response = new Response<>(100000, gpxStr);
            return Observable.just(response);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void createStravaUploadsGps(MultipartBody.Part file, String name,String description, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver) {
        // The data type is fixed as gpx, so the file part must hold GPX content, such as the
        // string from getSportHistoryGpsData.
        compositeDisposable.add(getNetServiceApi().createStravaUploadsGps(file,
                name,
                "gpx",
                description)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public List<SportDataDao> getSportData() {
        // Runs synchronously on the calling thread, unlike the network methods of this class.
        return getDaoHelper().queryAllStravaSportInfoDao();
    }


}
