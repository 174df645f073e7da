/*
 * Sends identity-verification forms as Volley POST requests and reports the outcome through a
 * loading dialog and alert boxes. The constructor takes three photo files out of a map and reads a
 * session id from SharedPreferences. ImageUploadMoth creates the loading dialog, and each of the
 * three submit methods queues a request whose callbacks dismiss that dialog. Every request body
 * combines fields from the caller's map with the three stored photo URLs, a fixed mobile type and
 * the session id. ImageUploadMoth should therefore run before a submit, so that the callbacks have
 * a dialog to close.
 */
package com.yc.gloryfitpro.fie;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用来图片上传并提交数据
 * 
 */
public class ImageUpload {
	private String idCardFrontUrl; // 身份证正面的URl
	private String idCardbackUrl; // 身份证反面的URl
	private String selfPotraitUrl; // 本人持证照p的URl
	private File idCardFrontFile; // 身份证正面的File
	private File idCardBackFile; // 身份证反面的File
	private File selfPotraitFile; // 本人持证照p的File
	private Activity activity;
	private RequestQueue requestQueue;
	/**
	 * Set only by ImageUploadMoth. Every response and error callback of the three submit methods
	 * passes it to DialogUtil.dismissDialog.
	 */
	private LodingActivity lodingActivity;
	private SharedPreferences sp;
	/**
	 * Read once in the constructor and sent as the jsessionid form field by every submit method.
	 * It is the empty string when nothing is stored, and a later change to the preference does not
	 * reach this instance.
	 */
	private String jsessionid;

	/**
	 * 用来图片上传
	 */

	public ImageUpload(Activity activity, Map<String, File> photoMap, RequestQueue requestQueue) {
		super();
		this.activity = activity;
		this.requestQueue = requestQueue;
		// Keys are case sensitive and not uniform: the back photo uses "idCardback" with a
		// lower-case b. A key the map lacks leaves its field null.
		this.idCardFrontFile = photoMap.get("idCardFront");
		this.idCardBackFile = photoMap.get("idCardback");
		this.selfPotraitFile = photoMap.get("selfPotrait");
		// The private preferences file and its key are both named "jsessionid". The default ""
		// makes a missing entry an empty string rather than null.
		sp = activity.getSharedPreferences("jsessionid", Context.MODE_PRIVATE);
		jsessionid = sp.getString("jsessionid", "");
	}

	// 显示图片上传中的加载框
	public void ImageUploadMoth() {
		// The returned dialog is kept so the asynchronous callbacks can close it. Calling this
		// twice replaces the reference, so only the newest dialog stays reachable for dismissal.
		lodingActivity = DialogUtil.showDoalgo(activity, 0, 0, "图片上传中...");
	}

	// 实名认证
	public void realNameAuthentication(String mobileType, String name, String identityCardNumber) {

	}

	/**
	 * 上市公司申请提交数据
	 * 
	 */
	public void subMitCompanyData(final Map<String, String> map) {

		// The request runs asynchronously: this method returns as soon as the request is queued.
		// Volley delivers the listeners below on the main thread, where they can show dialogs.
		StringRequest stringRequest = new StringRequest(Request.Method.POST,
				"https://www.stockservice.example/infoshow/listedCompanyApply.html", new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							// getString throws if the body has no state key. That sends control to
							// the catch block below, the same as a body that is not JSON.
							String state = jsonObject.getString("state");
							// State "100000" means success and closes the loading dialog.
							// "300001" reports a wrong stock code. Any other state shows the
							// server's "info" text.
							if ("100000".equals(state)) {
								DialogUtil.dismissDialog(lodingActivity);
							} else if ("300001".equals(state)) {
								Utils.creatAlertDialog(activity, "证券代码或信息有误");
								DialogUtil.dismissDialog(lodingActivity);
							} else {
								Utils.creatAlertDialog(activity, jsonObject.getString("info"));
								DialogUtil.dismissDialog(lodingActivity);
							}
						} catch (Exception e) {
							// A parse failure closes the dialog without an alert here, whereas the
							// other two submit methods send the same case to submitFailed.
							e.printStackTrace();
							DialogUtil.dismissDialog(lodingActivity);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						// A network or HTTP error only closes the dialog; no message is shown for
						// this endpoint.
						DialogUtil.dismissDialog(lodingActivity);
					}

				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Volley calls getParams when it encodes the request body, so the photo URLs and
				// session id are read at send time, not when the request was created. A key
				// missing from the caller's map is put in as a null value.
				Map<String, String> params = new HashMap<String, String>();
				// 身份证号
				params.put("identityCardNumber", map.get("identityCardNumber"));
				// 姓名
				params.put("name", map.get("name"));
				// 邮箱
				params.put("e_mail", map.get("e_mail"));
				// 证券代码
				params.put("stock_code", map.get("stock_code"));
				// 身份证正面URl
				params.put("identityCardFront", idCardFrontUrl);
				// 身份证反面URl
				params.put("identityCardback", idCardbackUrl);
				// 本人手持身份证照p的URL
				params.put("identityCardHold", selfPotraitUrl);
				// 手机类型
				params.put("mobileType", "ad");
				// 会话ID
				params.put("jsessionid", jsessionid);
				return params;
			}

		};
		requestQueue.add(stringRequest);
	}

	// 图片上传的方法
	public void dongmiImageUpload(final Map<String, String> map, final String str) {

	}

	public void addSecretariesApply(File file, final String stockCode, final String broker) {

	}

	/**
	 * 董秘提交信息
	 */
	public void subMitDongmiData(final Map<String, String> map) {
		// This sends the same form as the company application plus "broker". The loading dialog
		// closes on every outcome.
		StringRequest stringRequest = new StringRequest(Request.Method.POST,
				"https://www.stockservice.example/infoshow/secretariesApply.html", new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {

							// Prints the raw response body to standard output before it is parsed.
							System.out.println("------- 董秘身份验证-------" + response);

							JSONObject jsonObject = new JSONObject(response);
							String state = jsonObject.getString("state");
							// Only "100000" counts as success. Any other state shows the server's
							// info text, and a missing info key throws into the catch below.
							if ("100000".equals(state)) {
								DialogUtil.dismissDialog(lodingActivity);
							} else {
								Utils.creatAlertDialog(activity, jsonObject.getString("info"));
								DialogUtil.dismissDialog(lodingActivity);
							}
						} catch (Exception e) {
							e.printStackTrace();
							// Unparseable bodies and missing keys end here, closing the dialog and
							// showing the generic failure alert.
							submitFailed();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						submitFailed();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("identityCardNumber", map.get("identityCardNumber"));
				params.put("name", map.get("name"));
				params.put("e_mail", map.get("e_mail"));
				params.put("stock_code", map.get("stock_code"));
				params.put("broker", map.get("broker"));
				params.put("identityCardFront", idCardFrontUrl);
				params.put("identityCardback", idCardbackUrl);
				params.put("identityCardHold", selfPotraitUrl);
				params.put("mobileType", "ad");
				params.put("jsessionid", jsessionid);
				return params;
			}

		};
		requestQueue.add(stringRequest);
	}

	/**
	 * 认证提交经纪人信息
	 * 
	 */
	public void subMitBrokerData(final Map<String, String> map) {
		// This sends "zqjc" and "zhiWei" in place of "stock_code" and "broker", to a different
		// path. The dialog closes on every outcome.
		StringRequest stringRequest = new StringRequest(Request.Method.POST,
				"https://www.stockservice.example/zhiNengXinPi/secretariesApply.html", new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							String state = jsonObject.getString("state");
							// State handling matches subMitDongmiData: success closes the dialog
							// silently, and any other state alerts with the info text.
							if ("100000".equals(state)) {
								DialogUtil.dismissDialog(lodingActivity);
							} else {
								Utils.creatAlertDialog(activity, jsonObject.getString("info"));
								DialogUtil.dismissDialog(lodingActivity);
							}
						} catch (Exception e) {
							e.printStackTrace();
							submitFailed();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						submitFailed();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("identityCardNumber", map.get("identityCardNumber"));
				params.put("name", map.get("name"));
				params.put("e_mail", map.get("e_mail"));
				params.put("zqjc", map.get("zqjc"));
				params.put("zhiWei", map.get("zhiWei"));
				params.put("identityCardFront", idCardFrontUrl);
				params.put("identityCardback", idCardbackUrl);
				params.put("identityCardHold", selfPotraitUrl);
				params.put("mobileType", "ad");
				params.put("jsessionid", jsessionid);
				return params;
			}

		};
		requestQueue.add(stringRequest);
	}

	/** Closes the loading dialog and says the submit failed. */
	private void submitFailed() {
		DialogUtil.dismissDialog(lodingActivity);
		// Called from both the catch path and the error path, so a parse failure and a network
		// error look the same to the user.
		Utils.creatAlertDialog(activity, "提交失败");
	}
}
