/*
 * Gives model subclasses one place to reach the HTTP service, the BLE clients and connections of
 * two device SDKs, and the local DAO, and builds the two request body shapes the models send. The
 * connection checks ask DevicePlatform whether the RK platform is active and query the matching
 * client, so callers need not know which SDK is in use. isDisconnect also completes the caller's
 * emitter when nothing is connected, so a stream can end early.
 */
package com.yc.gloryfitpro.model.base;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.base.UteSdkComponentImp;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.net.NetServiceApi;
import com.yc.gloryfitpro.rksdk.RemaxUteBleClientRk;
import com.yc.gloryfitpro.rksdk.RemaxUteBleConnectionRk;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.ble.open.UteBleConnection;

import io.reactivex.ObservableEmitter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Description: model基类,封装基本的数据请求和操作
 */
public abstract class BaseModel {

    /**
     * Looked up from the application's HTTP module on every call; nothing is cached in the model.
     */
    protected NetServiceApi getNetServiceApi() {
        return MyApplication.getMyApp().getHttpModule().provideServiceApi();
    }

    public UteBleClient getUteBleClient() {
        return NadalSdkComponentImp.getInstance().getUteBleClient();
    }

    public UteBleConnection getUteBleConnection() {
        return getUteBleClient().getUteBleConnection();
    }

    /**
     * RK-platform client, the counterpart of getUteBleClient used by the connection checks below.
     */
    public RemaxUteBleClientRk getUteBleClientRk() {
        return UteSdkComponentImp.getInstance().getRkSdkUteBleClient();
    }

    public RemaxUteBleConnectionRk getUteBleConnectionRk() {
        return getUteBleClientRk().getRkSdkUteBleConnection();
    }

    /**
     * Reaches the utesdk connection through the RK wrapper client, so it depends on
     * getUteBleClientRk returning a client.
     */
    public com.yc.utesdk.ble.open.UteBleConnection getUteBleConnectionUteSdk() {
        return getUteBleClientRk().getUteBleClient().getUteBleConnection();
    }

    public DaoHelper getDaoHelper() {
        return GreenDaoHelper.getInstance();
    }


    /**
     * Wraps the whole payload as a single multipart form field named "content"; the login models
     * pass their encrypted request string through here.
     */
    protected RequestBody formData(String content) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("content", content);
        return builder.build();
    }

    /**
     * Sends the string unchanged as a JSON body instead of a form field.
     */
    protected RequestBody formDataELbp(String content) {
        return RequestBody.create(MediaType.parse("application/json"), content);

    }


    /**
     * @return true 已连接
     */
    public boolean isConnect() {
        // The platform flag picks which SDK client answers, so the result reflects only the active
        // SDK.
        if (DevicePlatform.getInstance().isRKPlatform()) {
            return getUteBleClientRk().isConnected();
        } else {
            return getUteBleClient().isConnected();
        }
    }

    /**
     * @return true 没有连接设备,
     */
    public boolean isDisconnect(ObservableEmitter<Integer> e) {
        boolean re;
        if (DevicePlatform.getInstance().isRKPlatform()) {
            re = !getUteBleClientRk().isConnected();
        } else {
            re = !getUteBleClient().isConnected();
        }
        // The emitter is completed before returning, so a caller that gets true must not emit
        // further on it.
        if (re)
            e.onComplete();
        return re;
    }


}
