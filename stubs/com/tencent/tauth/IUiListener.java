/* Stand-in for the QQ open SDK (com.tencent.tauth, not served by any registry): the callback of a
   QQ sign-in, as the app registers it. */
package com.tencent.tauth;

public interface IUiListener {
    /** The sign-in answer, a JSONObject with ret, openid, access_token and expires_in. */
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
