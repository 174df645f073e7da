/* Stand-in for the old WeChat open SDK (com.tencent.mm.sdk, not served by any registry): the
   WeChat app's side of a sign-in. WeChat and its sign-in service are not rebuilt: the WeChat user
   signed in on this phone is a setting, the system property "gloryfitpro.wechat.user" (unset:
   WeChat is not installed, sendReq answers false). A sign-in request is answered as WeChat does:
   WeChat opens the app's <package>.wxapi.WXEntryActivity with the answer in the Intent, and that
   screen hands the Intent to handleIntent, which calls its onResp. The answer carries a fresh
   one-time code "<user>#<random>"; the cloud stand-in's WeChat token exchange reads the WeChat
   user from the text before '#'. */
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.security.SecureRandom;

final class StandInWXAPI implements IWXAPI {
    static final String USER_PROPERTY = "gloryfitpro.wechat.user";
    private static final String EXTRA_COMMAND = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";
    private static final String EXTRA_CODE = "_wxapi_sendauth_resp_token";
    private static final String EXTRA_STATE = "_wxapi_sendauth_resp_state";
    private static final String EXTRA_APP_ID = "_wxapi_appid";

    private final Context context;
    private String appId;

    StandInWXAPI(Context context, String appId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
    }

    private static String user() {
        return System.getProperty(USER_PROPERTY, "");
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return !TextUtils.isEmpty(user());
    }

    @Override
    public boolean sendReq(BaseReq req) {
        String user = user();
        if (TextUtils.isEmpty(user) || !(req instanceof SendAuth.Req)) {
            return false;
        }
        SendAuth.Req auth = (SendAuth.Req) req;
        byte[] random = new byte[8];
        new SecureRandom().nextBytes(random);
        StringBuilder code = new StringBuilder(user).append('#');
        for (byte b : random) {
            code.append(String.format("%02x", b));
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_COMMAND, SendAuth.COMMAND_SENDAUTH);
        intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
        intent.putExtra(EXTRA_TRANSACTION, req.transaction);
        intent.putExtra(EXTRA_CODE, code.toString());
        intent.putExtra(EXTRA_STATE, auth.state);
        intent.putExtra(EXTRA_APP_ID, appId);
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || intent.getIntExtra(EXTRA_COMMAND, 0) != SendAuth.COMMAND_SENDAUTH) {
            return false;
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        resp.code = intent.getStringExtra(EXTRA_CODE);
        resp.state = intent.getStringExtra(EXTRA_STATE);
        handler.onResp(resp);
        return true;
    }
}
