/*
 * Declares the Strava operations the app uses: exchanging an authorization code or a refresh token
 * for an access token, revoking authorization, creating an activity from summary values or from an
 * uploaded GPX file, and reading local sport records. Each network call takes the caller's
 * CompositeDisposable and observer, while getSportData returns synchronously.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.net.entity.result.strava.StravaOauthTokenResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Every network result, including activity creation and upload, is typed as
 * StravaOauthTokenResult.
 */
public interface RemaxStravaModel {

    //使用code获取access_token
    void getStravaToken(String code, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver);


    //使用refresh_token 获取新的 access_token
    void getStravaRefreshToken(String refresh_token, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver);

    //取消授权
    void cancelStravaOauth(CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver);

    //通过不含有GPS点模式创建及上传活动
    void createStravaActivity(String name, String sport_type,String start_date_local,long elapsed_time,
                              float distance,String description,
                              CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver);


    //通过本地GPX文件上传GPS创建活动
    void createStravaUploadsGps(MultipartBody.Part file,String name,String description,CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver);

    //获取运动数据
    List<SportDataDao> getSportData();
}
