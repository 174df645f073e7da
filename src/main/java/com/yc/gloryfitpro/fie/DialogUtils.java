/*
 * Shows two popups for managing named groups: a text dialog that adds a group or renames the one
 * in value, and a confirmation dialog that hands value to a DeleteListener. Add and rename send a
 * form POST through Volley and show a busy indicator through DialogUtil while they wait. On
 * success they report the name and ID to the RefreshGroupAdapterListener and close the popup.
 * showAddGroup must run first, because it sets mActivity and sp, which the confirm button and both
 * request methods read.
 */
package com.yc.gloryfitpro.fie;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 弹出自选逻辑操作类
 */
public class DialogUtils {
    /**
     * Name being edited. A non-empty value makes the confirm button rename instead of add. It is
     * only overwritten when value is non-null, so it keeps whatever an earlier showAddGroup call
     * stored.
     */
    private String strName="";
    private Activity mActivity;
    private AlertDialog mMyDialog;
    /**
     * Row map the dialogs act on, read with the keys OPTIONAL_NAME, ID and showTitle and written
     * with OPTIONAL_NAME and type; supply it through setValue before showing a dialog.
     */
    private Map<String, Object> value;
    private DeleteListener mDeleteListener;
    /**
     * Busy indicator handed back by the DialogUtil.showDoalgo callback; dismissDialog closes
     * whatever was stored here last.
     */
    public LodingActivity lodingActivity;
    private SharedPreferences sp;
    private String jsessionid;
    private RefreshGroupAdapterListener mRefreshGroupAdapterListener;

    /**
     * Receives the saved group as a map holding OPTIONAL_NAME and ID; the int is 0 after an add
     * and 1 after a rename.
     */
    public interface RefreshGroupAdapterListener {
        void onRefresh(Map<String, Object> map, int postion);
    }

    public void setValue(Map<String, Object> value) {
        this.value = value;
    }

    public void showAddGroup(Activity activity) {
        mActivity = activity;
        // The session ID is kept under the key jsessionid in a private preferences file of the
        // same name.
        sp = activity.getSharedPreferences("jsessionid", activity.MODE_PRIVATE);
        jsessionid = sp.getString("jsessionid", "");
        mMyDialog = new AlertDialog.Builder(activity).create();
        // show() comes before setContentView because AlertDialog builds its own content on first
        // show, which would replace a layout set earlier.
        mMyDialog.show();
        Window window = mMyDialog.getWindow();
        window.setContentView(R.layout.alert_dialog_add_optional);
        mMyDialog.setCanceledOnTouchOutside(true);

        final EditText alert_confirm = (EditText) window.findViewById(R.id.et_alert_dialog_add_name);
        // With a row supplied, the field is prefilled with the row's current name, and the dialog
        // switches to rename mode.
        if (value != null) {
            strName = value.get("OPTIONAL_NAME").toString();
        }
        alert_confirm.setText(strName);
        Button sureButton = window.findViewById(R.id.bt_alert_dialog_add_sure);
        Button cancelButton = window.findViewById(R.id.bt_alert_dialog_add_cancel);

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String str = alert_confirm.getText().toString().trim();
                if (!TextUtils.isEmpty(str)) {
                    // The trimmed length is counted in chars. A 9-character name gets the length
                    // toast, while an 8-character one goes on to the Utils.checkAccountMark check.
                    if (str.length() <= 8) {
                        if (Utils.checkAccountMark(str)) {
                            if (TextUtils.isEmpty(strName)) {
                                Map<String, String> map = new HashMap<>();
                                map.put("mobileType", "ad");
                                // Re-read at click time so that a session stored after the dialog
                                // opened is the one sent.
                                jsessionid = sp.getString("jsessionid", "");
                                map.put("jsessionid", jsessionid);
                                map.put("optionalName", str);
                                addGroupName(map);
                            } else {
                                // The caller's map gets the new name before the server answers, so
                                // it holds that name even if the rename then fails.
                                value.put("OPTIONAL_NAME", str);
                                Map<String, String> map = new HashMap<>();
                                map.put("mobileType", "ad");
                                jsessionid = sp.getString("jsessionid", "");
                                map.put("jsessionid", jsessionid);
                                map.put("optionalId", value.get("ID").toString());
                                map.put("optionalName", str);
                                updateGroupName(map);
                            }
                        } else {
                            RemaxToastUtils.showLong(activity, "");
                        }
                    } else {
                        RemaxToastUtils.showLong(activity, "分组名长度不超过8个字段");
                    }

                } else {
                    RemaxToastUtils.showLong(activity, "");
                }


            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDismiss();
            }
        });

        // An AlertDialog created with no input view blocks the soft keyboard; clearing these flags
        // lets the EditText take focus and raise the keyboard.
        mMyDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mMyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        mDeleteListener = deleteListener;
    }

    public void setRefreshGroupAdapterListener(RefreshGroupAdapterListener listener) {
        mRefreshGroupAdapterListener = listener;
    }

    public interface DeleteListener {
        void onDelete(Map<String, Object> map);
    }


    /**
     * type is stored in the row under the key type, so the DeleteListener receives it along with
     * the row.
     */
    public void showDeleteDialog(Activity activity, final int type) {
        mMyDialog = new AlertDialog.Builder(activity).create();
        mMyDialog.show();
        mMyDialog.getWindow().setContentView(R.layout.alert_dialog_layout);
        // Touching outside does not close this dialog, so it ends through one of its buttons or
        // the back key.
        mMyDialog.setCanceledOnTouchOutside(false);
        TextView tv = (TextView) mMyDialog.getWindow().findViewById(R.id.alert_confirm);
        if (value != null) {
            tv.setText(value.get("showTitle").toString());
        }
        mMyDialog.getWindow().findViewById(R.id.alert_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value.put("type", type);
                if (mDeleteListener != null) {
                    mDeleteListener.onDelete(value);
                }

                mMyDialog.dismiss();
                // Clearing the reference makes a later onDismiss do nothing for this dialog.
                mMyDialog = null;
            }
        });
        mMyDialog.getWindow().findViewById(R.id.alert_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                mMyDialog = null;
            }
        });

    }

    /**
     * Closes the current popup only if it is on screen, and clears the reference only in that
     * case.
     */
    public void onDismiss() {
        if (mMyDialog != null) {
            if (mMyDialog.isShowing()) {
                mMyDialog.dismiss();
                mMyDialog = null;
            }
        }
    }

    public void showDialog() {
        // The loading screen is not returned directly; DialogUtil supplies it through this
        // callback, which stores it for dismissDialog.
        DialogUtil.showDoalgo(mActivity, 0, 0, new DialogUtil.SetLodingActivity() {
            @Override
            public void set(LodingActivity lodingActivity) {
                DialogUtils.this.lodingActivity = lodingActivity;
            }
        });
    }

    public void dismissDialog() {
        DialogUtil.dismissDialog(lodingActivity);
    }


    /*
     *添加分组
     */
    public void addGroupName(final Map<String, String> map) {
        // The busy indicator is shown first, and both response handlers end with dismissDialog to
        // close it.
        showDialog();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/yiJianZiXuan/queryYiJianZiXuan.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String state = jsonObject.optString("state");

                    // State 100000 means the call was processed. data.flag tells whether the group
                    // was created, and data.jieguo is the message shown either way.
                    if (!TextUtils.isEmpty(state) && state.equals("100000")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        int flag = data.optInt("flag");
                        String jieguo = data.optString("jieguo");
                        // Only flag 1 adds the row: the listener gets the submitted name and the
                        // server's optionalId at position 0, and the input dialog closes. Any
                        // other flag leaves the dialog open for another try.
                        if (flag == 1) {
                            String optionalId = data.optString("optionalId");
                            Map<String, Object> m = new HashMap<>();
                            m.put("OPTIONAL_NAME", map.get("optionalName").toString());
                            m.put("ID", optionalId);
                            mRefreshGroupAdapterListener.onRefresh(m, 0);
                            onDismiss();
                        }
                        RemaxToastUtils.showLong(mActivity, jieguo);
                    } else if (!TextUtils.isEmpty(state) && state.equals("100002")) {
                        // State 100002 opens LodingActivity instead of showing a message.
                        Intent intent = new Intent(mActivity, LodingActivity.class);
                        mActivity.startActivity(intent);
                    } else {
                        // Other states show the server's info text. A missing info key throws
                        // JSONException, which is caught and only logged.
                        RemaxToastUtils.showLong(mActivity, jsonObject.getString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network failure both the busy indicator and the input dialog close, so the
                // typed name is lost.
                RemaxToastUtils.showLong(mActivity, "");
                dismissDialog();
                onDismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The map built by the confirm button is sent as the form fields of the POST body.
                return map;
            }

        };
        // The request is only handed to Utils.setTimeOutTag with the activity; nothing else in
        // this method submits it.
        Utils.setTimeOutTag(stringRequest, mActivity);

    }

    /*
     * 修改分组名
     */

    public void updateGroupName(final Map<String, String> map) {
        showDialog();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/yiJianZiXuan/updateZiXuanName.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);
                    // getString and getJSONObject throw when state, data or jieguo is missing,
                    // which jumps to the catch block; dismissDialog after it still runs.
                    String state = jsonObject.getString("state");
                    if (!TextUtils.isEmpty(state) && state.equals("100000")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        int flag = data.optInt("flag");
                        String jieguo = data.getString("jieguo");
                        // On flag 1 the listener gets the new name with the ID taken from the
                        // request map, and position 1 to mark a rename.
                        if (flag == 1) {
                            Map<String, Object> m = new HashMap<>();
                            m.put("OPTIONAL_NAME", map.get("optionalName").toString());
                            m.put("ID", map.get("optionalId").toString());
                            mRefreshGroupAdapterListener.onRefresh(m, 1);
                            onDismiss();
                        }
                        RemaxToastUtils.showLong(mActivity, jieguo);
                    } else if (!TextUtils.isEmpty(state) && state.equals("100002")) {
                        Intent intent = new Intent(mActivity, LodingActivity.class);
                        mActivity.startActivity(intent);
                    } else {
                        RemaxToastUtils.showLong(mActivity, jsonObject.getString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                RemaxToastUtils.showLong(mActivity, "");
                onDismiss();
                dismissDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return map;
            }

        };
        Utils.setTimeOutTag(stringRequest, mActivity);

    }


}
