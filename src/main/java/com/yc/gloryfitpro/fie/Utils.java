/*
 * Gathers stateless helpers for number, date and text formatting, JSON conversion, regex checks,
 * dialogs, Volley request setup, image loading and compression, and file download and copy, plus a
 * little shared static state. The login flag lives in SharedPreferences, the VIP level in a static
 * string that setVipType writes and the isVip checks read, and a five-second countdown in two
 * static fields driven by a background thread. Several helpers chain: the scientific-notation
 * converters format through getDouble, ycComp finishes through compressImage2, and the stream
 * copy, download and asset-reading paths release streams through closeQuietly. The dialog builders
 * all fill one shared layout and call show() immediately, so they belong on the UI thread.
 */
package com.yc.gloryfitpro.fie;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ClearCacheRequest;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * True while no countdown is running; isSx sets it false, then true again after about five
     * one-second steps on its own thread.
     */
    public static boolean isSxFlag = true;
    /**
     * Seconds left in the isSx countdown, written as 5, 4, 3, 2, 1, 0 from the countdown thread.
     */
    public static int isSxFlagNumber = 0;
    /**
     * Last VIP level parsed by setVipType; an empty string means none or unknown, and isVipQyType
     * treats any other non-empty value except VIP or SVIP as the enterprise level.
     */
    public static String typeVip = "";

    /**
     * int 转中文字符串
     */
    public static String toChinese(String text) {
        // unit is indexed by len-2-i, so the highest digit gets the largest unit; e.g. "305" gives
        // 三百 for the first digit, 零 for the middle zero because a nonzero digit follows, then 五,
        // making 三百零五. The input must be digits only; unit has eleven entries, so at most twelve
        // digits fit.
        String unit[] = {"十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"},
                str[] = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"}, result = "";
        int len = text.length();


        int start = 0;
        //十几单独考虑
        if (len == 2 && Integer.parseInt(text) < 20) {
            start = 1;
            result = "十";
        }

        for (int i = start; i < len; i++) {
            int n = text.charAt(i) - '0';
            if (i != len - 1 && n != 0) {//不在个位，数字不为零
                result += str[n] + unit[len - 2 - i];
            } else if (i == len - 1 && n == 0) {//在个位，数字为零
                // A zero in the units place leaves the result as it is.
                result = "" + result;
            } else if (n != 0 || !text.substring(i).matches("0+")) {
                result += str[n];
            }
        }
        return result;
    }

    /**
     * Each map is serialized with Gson and reparsed into a JSONObject, so the array holds nested
     * objects rather than quoted strings. A null or empty list gives "[]", and a map whose JSON
     * fails to parse is logged and left out.
     */
    public static String mListToJson(List<Map<String, Object>> mList) {
        JSONArray mJsonarray = new JSONArray();

        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                Map<String, Object> map = mList.get(i);
                Gson gson = new Gson();
                String json = gson.toJson(map);
                try {
                    mJsonarray.put(new JSONObject(json));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return mJsonarray.toString();
    }

    /**
     * Uses the same Gson-then-org.json round trip as mListToJson; if the Gson output does not
     * parse as a JSON object, the empty object built first is returned as "{}".
     */
    public static String mMapToJson(Map<String, Object> map) {

        JSONObject jsonObject = new JSONObject();
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Stores "1" or "0" under key "login" in the private preferences file "login"; commit() writes
     * synchronously, so an isLogin call made right after sees the new value.
     */
    public static void setLogin(boolean isLogin) {
        Log.i("setLogin", "isLogin:" + isLogin);
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        sp.getString("login", "");
        sp.edit().putString("login", isLogin ? "1" : "0").commit();
    }

    /**
     * Only the stored string "1" counts as logged in; a missing key reads as "" and gives false.
     */
    public static boolean isLogin() {

        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        String string = sp.getString("login", "");
        Log.i("isLogin", "isLogin:" + string);
        if ("1".equals(string)) {
            return true;
        }
        return false;
    }

    /**
     * Fixed prompt texts for members-only content, returned as literals rather than string
     * resources.
     */
    public static String getVipTips() {
        return "会员才可以查看，需要开通会员吗？";
    }

    public static String getSVipTips() {
        return "至尊会员和企业会员才开查看，需要开通会员吗？";
    }

    public static String getQyVipTips() {
        return "企业会员可以发布路演，需要开通会员？";
    }

    /**
     * Reads the server response: only when "state" equals 100000 is data.vip copied into typeVip,
     * with "" when vip is absent. Any other state, malformed JSON or a missing "data" object
     * (getJSONObject throws, and the catch handles it) resets typeVip to "".
     */
    public static void setVipType(String response) {
        Log.i("setVipType", "setVipType,response:" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.optInt("state", 0) == 100000) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                if (dataObject != null) {
                    typeVip = dataObject.optString("vip", "");
                }
            } else {
                typeVip = "";
            }

        } catch (JSONException e) {
            typeVip = "";
            e.printStackTrace();
        }
    }

    /**
     * True for any non-empty level other than VIP or SVIP, ignoring case, so an unexpected string
     * from the server also counts here.
     */
    public static boolean isVipQyType() {

        return !TextUtils.isEmpty(typeVip) && !"SVIP".equalsIgnoreCase(typeVip) && !"VIP".equalsIgnoreCase(typeVip);
    }

    /**
     * Case-insensitive, so "svip" and "SVIP" both match.
     */
    public static boolean isVipZzType() {

        return "SVIP".equalsIgnoreCase(typeVip);
    }

    public static String getVipType() {

        return typeVip;
    }

    public static void showLoginDialog(Context context) {
        // Starts LodingActivity through an Intent; no dialog is built here.
        context.startActivity(new Intent(context, LodingActivity.class));
    }

    //获取IP地址
    public static String getIpAddress(Context mContext) {
        String ipAddress = "";
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo gprs = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // 判断GPRS是否可用，GPRS
        if (gprs != null && gprs.isConnected()) {
            ipAddress = Utils.getLocalIpAddress();
        } else if (wifi.isConnected()) {
            WifiManager wm = (WifiManager) mContext
                    .getSystemService(Activity.WIFI_SERVICE);
            WifiInfo wi = wm.getConnectionInfo();
            int ipAdd = wi.getIpAddress();
            ipAddress = Utils.intToIp(ipAdd);
        }

        return ipAddress;
    }

    /**
     * Returns the first non-loopback address in the order the system lists interfaces and their
     * addresses, which may be an IPv6 address. Returns null when none is found or listing the
     * interfaces throws SocketException.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("localip", ex.toString());
        }
        return null;
    }

    public static String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
                + "." + (i >> 24 & 0xFF);
    }

    /**
     * 不可选
     */
    public static void getChildView(ViewGroup root) {
        //检查是否ViewGroup
        int count = root.getChildCount();
        // Walks the tree depth-first; nested ViewGroups are only recursed into, and only leaf
        // views reach setEnable, so the groups keep their own state.
        for (int i = 0; i < count; i++) {
            View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                //如果是ViewGroup，递归该ViewGroup
                getChildView((ViewGroup) child);
            } else {
                //对每个非ViewGroup的View都做一定操作
                setEnable(child);
            }
        }

    }

    /**
     * The checks are separate ifs, not else-if, so one view can match several: an EditText is also
     * a TextView and ends up both disabled and non-clickable, and an ImageButton is also an
     * ImageView.
     */
    private static void setEnable(View view) {
        if (view instanceof EditText) {
            view.setEnabled(false);
        }
        if (view instanceof TextView) {
            view.setClickable(false);
        }
        if (view instanceof RadioGroup) {
            view.setClickable(false);
        }
        if (view instanceof ImageView) {
            view.setClickable(false);
        }
        if (view instanceof Button) {
            view.setClickable(false);
        }
        if (view instanceof ImageButton) {
            view.setClickable(false);
        }
    }

    /**
     * 字符串过滤
     */
    public static boolean checkAccountMark(String str) {

        // The whole string must be one or more ASCII letters, digits or characters in
        // U+4E00..U+9FA5; the + makes an empty string fail.
        String regex = "^[a-zA-Z0-9\u4E00-\u9FA5]+$";
        Pattern p = Pattern.compile(regex);
        boolean isMatch = Pattern.matches(regex, str);

        return isMatch;
    }

    /**
     * Picks a unit by magnitude: 25000 gives 2.5 when divided by 10000, which lies between 1 and
     * 10000, so "2.50万"; 3e9 gives 300000 there, so it falls through to 30 when divided by 1e8,
     * giving "30.00亿"; 500 stays "500.00". The bounds are strict, so exactly 10000 gives
     * "10000.00" and exactly 1e8 gives "100000000.00".
     */
    public static String chengJiaoE(Double zrpc) {
        DecimalFormat df = new DecimalFormat("######0.00");
        if (zrpc >= 0) {

            if (Double.parseDouble("" + zrpc / 10000) > 1) {
                if (Double.parseDouble("" + zrpc / 10000) < 10000) {
                    return df.format(Double.parseDouble("" + zrpc / 10000)) + "万";
                }
            }
            if (Double.parseDouble("" + zrpc / 100000000) > 1) {
                return df.format(Double.parseDouble("" + zrpc / 100000000)) + "亿";
            }
            return df.format(zrpc);
        } else {
            // Negative values are made positive, run through the same thresholds and prefixed with
            // "-", e.g. -25000 gives "-2.50万".
            double b = 0 - zrpc;
            Double dou = b;
            if (Double.parseDouble("" + dou / 10000) > 1) {
                if (Double.parseDouble("" + dou / 10000) < 10000) {
                    return "-" + df.format(Double.parseDouble("" + dou / 10000)) + "万";
                }
            }
            if (Double.parseDouble("" + b / 100000000) > 1) {
                return "-" + df.format(Double.parseDouble("" + b / 100000000)) + "亿";
            }
            return "-" + df.format(dou);
        }
    }

    //停止请求
    public static void cancelAllRequest(RequestQueue requestQueue, final Activity activity) {
        // Cancels every request tagged with this activity's simple class name, the same tag
        // setTimeOutTag applies; a null queue is ignored.
        if (requestQueue != null) {
            requestQueue.cancelAll(activity.getClass().getSimpleName());
        }

    }

    //清理缓存
    public static RequestQueue getRequestQueue(RequestQueue requestQueue, Context context) {
        // Points a DiskBasedCache at the app cache folder "volley" and queues a ClearCacheRequest
        // for it with no completion callback, then returns the same queue it was given.
        File cacheFile = new File(context.getCacheDir(), "volley");
        DiskBasedCache cache = new DiskBasedCache(cacheFile);
        requestQueue.add(new ClearCacheRequest(cache, null));//清理缓存
        return requestQueue;
    }

    //设置超时时间并添加请求
    public static void setTimeOutTag(StringRequest stringRequest, Activity activity) {
        // Volley waits 50000 ms on the first attempt and allows one retry; with a backoff
        // multiplier of 1.0 the retry's timeout grows by its own length, to 100000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
//设置Tag标签
        stringRequest.setTag(activity.getClass().getSimpleName());
    }

    public static void textSelect(List<TextView> checkFilter, int type) {

        // Every view is reset to black before the chosen one is highlighted, so only one stays
        // highlighted; a type outside the list bounds throws IndexOutOfBoundsException.
        for (int i = 0; i < checkFilter.size(); i++) {
            checkFilter.get(i).setTextColor(Color.BLACK);
        }
        // The color is opaque (alpha 0xFF).
        checkFilter.get(type).setTextColor(0xFF003660);
    }

    //定义AlertDialog
    public static void creatAlertDialog(final Activity activity, final String str) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // show() must come before setContentView: the AlertDialog installs its own content when
        // first shown, and that would replace a layout set earlier.
        dialog.show();
        // Only outside touches are blocked; without a key listener the back key still closes this
        // dialog.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_dialog_layout_ts);
        TextView alert_confirm = (TextView) window.findViewById(R.id.alert_confirm_ts);//内容
        // Lets long content scroll inside the fixed-size text view instead of being cut off.
        alert_confirm.setMovementMethod(new ScrollingMovementMethod());
        alert_confirm.setText(str);
        Button ok = (Button) dialog.getWindow().findViewById(R.id.alert_sure_ts);
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    //定义AlertDialog
    public static void creatAlertDialogIntent(final Activity activity, final String className, final String title, final String str, final String btnTitle) {
        // With an empty className the button just closes the dialog; otherwise it opens that class
        // only when btnTitle is exactly "去查看", and any other label makes the click do nothing.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_dialog_layout_ts);
        TextView alert_tv = (TextView) window.findViewById(R.id.alert_tv);//标题
        TextView alert_confirm = (TextView) window.findViewById(R.id.alert_confirm_ts);//内容
        alert_confirm.setMovementMethod(new ScrollingMovementMethod());
        alert_tv.setText(title);
        alert_confirm.setText(str);
        Button ok = (Button) dialog.getWindow().findViewById(R.id.alert_sure_ts);
        ok.setText(btnTitle);
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (TextUtils.isEmpty(className)) {
                    dialog.dismiss();
                } else {
                    if (!TextUtils.isEmpty(btnTitle) && btnTitle.equals("去查看")) {
                        Intent intent = new Intent();
                        // setClassName with the activity as context looks the class up in this
                        // app's own package.
                        intent.setClassName(activity, className);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
            }
        });
        // Back closes the dialog and also finishes the hosting activity; returning false leaves
        // the key to the dialog's normal handling too.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    activity.finish();
                }
                return false;
            }
        });
    }

    //定义AlertDialog
    public static void creatAlertDialogIntent(final Activity activity, final Class className, final String title, final String str, final String btnTitle, final int type) {
        // Like the string-based variant, but any non-null class is opened without checking the
        // label, and type 1 adds the extra "pageNum" = 1.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_dialog_layout_ts);
        TextView alert_tv = (TextView) window.findViewById(R.id.alert_tv);//标题
        TextView alert_confirm = (TextView) window.findViewById(R.id.alert_confirm_ts);//内容
        alert_confirm.setMovementMethod(new ScrollingMovementMethod());
        alert_tv.setText(title);
        alert_confirm.setText(str);
        Button ok = (Button) dialog.getWindow().findViewById(R.id.alert_sure_ts);
        ok.setText(btnTitle);
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (className == null) {
                    dialog.dismiss();
                } else {
                    Intent intent = new Intent(activity, className);
                    if (type == 1) {
                        intent.putExtra("pageNum", 1);
                    }

                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        });
        // Back behaves like pressing the button: with a target class it opens that page (with the
        // same pageNum rule) and finishes this activity; without one it only finishes.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (className == null) {
                        activity.finish();
                    } else {
                        Intent intent = new Intent(activity, className);
                        if (type == 1) {
                            intent.putExtra("pageNum", 1);
                        }

                        activity.startActivity(intent);
                        activity.finish();

                    }

                }
                return false;
            }
        });

    }

    //定义AlertDialog
    public static void creatAlertDialog(final Activity activity, final String message, final String title, final String str) {
        // The non-empty message wins; str is shown only when message is null or "". The button
        // keeps the layout's own label.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_dialog_layout_ts);
        TextView alert_content = (TextView) window.findViewById(R.id.alert_confirm_ts);//内容
        alert_content.setMovementMethod(new ScrollingMovementMethod());
        TextView alert_title = (TextView) window.findViewById(R.id.alert_tv);//标题
        alert_title.setText(title);
        if (!TextUtils.isEmpty(message)) {
            alert_content.setText(message);
        } else {
            alert_content.setText(str);
        }
        Button ok = (Button) dialog.getWindow().findViewById(R.id.alert_sure_ts);
        //为ok按钮添加事件
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    //定义AlertDialog
    public static void creatAlertDialog(final Activity activity, final String message, final String title, final String str, final String btnTitle) {
        // Same as the previous builder, but the button label is replaced by btnTitle.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_dialog_layout_ts);
        TextView alert_content = (TextView) window.findViewById(R.id.alert_confirm_ts);//内容
        Button ok = (Button) dialog.getWindow().findViewById(R.id.alert_sure_ts);
        ok.setText(btnTitle);
        alert_content.setMovementMethod(new ScrollingMovementMethod());
        TextView alert_title = (TextView) window.findViewById(R.id.alert_tv);//标题
        alert_title.setText(title);
        if (!TextUtils.isEmpty(message)) {
            alert_content.setText(message);
        } else {
            alert_content.setText(str);
        }
        //为ok按钮添加事件
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Removes every character in U+4E00..U+9FA5, then trims the ends; e.g. "ab中c " becomes "abc".
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // 清除掉所有汉字
        String regEx = "[\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);

        //  Matcher.replaceAll() 将目标字符串中匹配正则表达式的所有的子字符串进行替换
        return m.replaceAll("").trim();
    }


    /**
     * Every type except "all" and "qb" prefixes img with the fixed static-file base address, so
     * img is a relative path there; "all" and "qb" expect a full URL. Unknown types take the
     * prefixed form, and "fc" sets no separate error image.
     */
    public static void getImg(Context mContext, String img, ImageView imageView, String type) {

        if ("bg".equals(type)) {
            Picasso.with(mContext)
                    .load("https://static.app-host.example/" + img)
                    .placeholder(R.drawable.weather_nav_haze1)
                    .error(R.drawable.weather_nav_haze1)
                    .into(imageView);

        } else if ("dp".equals(type)) {
            Picasso.with(mContext)
                    .load("https://static.app-host.example/" + img)
                    .placeholder(R.drawable.weather_nav_haze1)
                    .error(R.drawable.weather_nav_haze1)
                    .into(imageView);
        } else if ("logo".equals(type)) {
            Picasso.with(mContext)
                    .load("https://static.app-host.example/" + img)
                    .placeholder(R.drawable.weather_nav_haze1)
                    .error(R.drawable.weather_nav_haze1)
                    .into(imageView);
        } else if ("df".equals(type)) {
            Picasso.with(mContext)
                    .load("https://static.app-host.example/" + img)
                    .placeholder(R.drawable.weather_nav_haze1)
                    .error(R.drawable.weather_nav_haze1)
                    .into(imageView);
        } else if ("all".equals(type)) {
            Picasso.with(mContext)
                    .load(img)
                    .placeholder(R.drawable.weather_nav_haze1)
                    .error(R.drawable.weather_nav_haze1)
                    .into(imageView);
        } else if ("tx".equals(type)) {
            Picasso.with(mContext)
                    .load("https://static.app-host.example/" + img)
                    .placeholder(R.drawable.weather_nav_haze1)
                    .error(R.drawable.weather_nav_haze1)
                    .into(imageView);
        } else if ("fc".equals(type)) {
            Picasso.with(mContext)
                    .load("https://static.app-host.example/" + img)
                    .placeholder(R.drawable.weather_nav_haze1)
                    .into(imageView);
        } else if ("qb".equals(type)) {
            Picasso.with(mContext)
                    .load(img)
                    .placeholder(R.drawable.weather_nav_haze1)
                    .error(R.drawable.weather_nav_haze1)
                    .into(imageView);
        } else {
            Picasso.with(mContext)
                    .load("https://static.app-host.example/" + img)
                    .placeholder(R.drawable.weather_nav_haze1)
                    .error(R.drawable.weather_nav_haze1)
                    .into(imageView);
        }

    }

    /**
     * Keeps only ASCII digits; e.g. "a1b2 3" becomes "123".
     */
    public static String filterUnNumber(String str) {

        //过滤非数字

        String all = "[^0-9]";
        Pattern p = Pattern.compile(all);
        Matcher m = p.matcher(str);

        //  Matcher.replaceAll() 将目标字符串中匹配正则表达式的所有的子字符串进行替换
        return m.replaceAll("").trim();
    }

    /**
     * * 验证手机号
     * * 匹配的开头为13,14,15,17,18
     * *
     */
    public static boolean isMobile(String mobiles) {

        // The whole string must be exactly eleven characters: "1", one character from the bracket
        // class, then nine digits; e.g. "13812345678" matches and "12812345678" does not.
        String str = "^[1][3,4,5,7,8][0-9]{9}$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public static String numberWithDouble(String dou, String fomatStr) {

        // Only null, "" and the exact string "0" give "--"; "0.0" is still formatted, and
        // non-numeric text throws NumberFormatException.
        if (!TextUtils.isEmpty(dou) && !dou.equals("0")) {
            double d = Double.parseDouble(dou);
            BigDecimal bg = new BigDecimal(d);
            // Rounds half-up to two decimals before formatting, so a pattern with more places pads
            // with zeros; e.g. "3.14159" with "0.000" gives 3.14, shown as "3.140".
            double f1 = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            DecimalFormat decimalFormat = new DecimalFormat(fomatStr);//格式化小数，不足的补0
            String filesize = decimalFormat.format(f1);//返回的是String类型的
            return filesize;
        }

        return "--";

    }

    /**
     * The integer part is parsed as a long, which drops leading zeros, and commas are inserted
     * every three digits from the right. The loop stops before a comma would land right after a
     * leading minus: "-1234567.89" becomes "-1234,567", then "-1,234,567", and then ".89" is
     * appended.
     */
    public static String numberWithDelimiter(String number) {

        StringBuilder builder = new StringBuilder();

        if (number.indexOf(".") != -1) {
            builder.append(Long.parseLong(number.substring(0, number.indexOf("."))));

            int length = builder.length();
            if (length <= 3) {
                return builder.toString();
            } else {
                for (; (length - 3) > (builder.charAt(0) == '-' ? 1 : 0); ) {
                    builder.insert(length - 3, ",");
                    length = length - 3;
                }
                return builder.toString() + number.substring(number.indexOf("."));
            }
        } else {
            builder.append(Long.parseLong(number));

            int length = builder.length();
            if (length <= 3) {
                return builder.toString();
            } else {
                for (; (length - 3) > (builder.charAt(0) == '-' ? 1 : 0); ) {
                    builder.insert(length - 3, ",");
                    length = length - 3;
                }
                return builder.toString();
            }
        }

    }

    public static boolean isString(String str) {
        Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher matcher = pattern.matcher(str);
        return !pattern.matcher(str).matches();
    }

    /**
     * Formats with the given DecimalFormat pattern, which rounds half-even by default; e.g.
     * "1234.5678" with "#.00" gives "1234.57". If the text does not parse, it is returned
     * unchanged.
     */
    public static String getDouble(String cjl, String fmat) {
        DecimalFormat df = new DecimalFormat(fmat);
        try {
            cjl = df.format(Double.parseDouble(cjl));
        } catch (Exception e) {
        }
        return cjl;
    }

    /**
     * Map集合按某一个字段正序、倒序排列
     */
    public static List<Map<String, Object>> sortListMap(List<Map<String, Object>> listMap, final String parm, final boolean order) {
        // Sorts a copy, so the caller's list keeps its order. Values are compared as doubles, with
        // an empty string read as 0.0; order true sorts descending, e.g. 3, 10, 1 becomes 10, 3,
        // 1.
        List<Map<String, Object>> sortList = new ArrayList<Map<String, Object>>(listMap);
        Collections.sort(sortList, new Comparator<Map<String, Object>>() {
            public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                Double num1;
                Double num2;
                num1 = Double.parseDouble(TextUtils.isEmpty(o1.get(parm) + "") ? "0.0" : o1.get(parm) + "");
                num2 = Double.parseDouble((!TextUtils.isEmpty(o2.get(parm) + "")) ? o2.get(parm) + "" : "0.0");
                if (order) {
                    return num2.compareTo(num1);
                } else {
                    return num1.compareTo(num2);
                }

            }
        });
        return sortList;
    }

    /**
     * The order matters: paragraph tags with attributes and <br>, <br/> or <br /> become CRLF
     * before the general pass removes every remaining tag; e.g. "a<br/>b<b>c</b>" becomes
     * "a\r\nbc".
     */
    public static String stripHtml(String content) {
        // <p>段落替换为换行
        content = content.replaceAll("<p .*?>", "\r\n");
        // <br><br/>替换为换行
        content = content.replaceAll("<br\\s*/?>", "\r\n");

        // 去掉其它的<>之间的东西
        content = content.replaceAll("\\<.*?>", "");

        return content;
    }

    public static String integerChangeString(String number) {
        // BigDecimal's plain form lets scientific notation such as "1.5E7" reach getDouble as
        // "15000000".
        if (number.contains("E")) {//首先判断是否是科学计数法表示
            number = new BigDecimal(number).toPlainString();
        }
        // The pattern "######" keeps no decimals and rounds half-even; e.g. "1.23456E4" turns into
        // "12345.6" and then "12346".
        String snumberString = getDouble(number, "######");//去逗号 -不保留小数点
        return snumberString;
    }

    /**
     * 亿，万进位
     */
    public static String integerChangeString1(String number, String fomat) {

        double dnumber = 0.00;

        if (number.contains("E")) {//首先判断是否是科学计数法表示
            number = new BigDecimal(number).toPlainString();
        }
        dnumber = Double.parseDouble(number);

        // The thresholds are strict: 150000000 with "0.00" gives "1.50亿", 25000 gives "2.50万", and
        // exactly 10000 is only formatted. Negative values use the same bounds, mirrored.
        if (dnumber > 100000000 || dnumber < -100000000) {
            String snumberString = getDouble(dnumber / 100000000 + "", fomat);//去逗号
            return snumberString + "亿";

        } else if (dnumber > 10000 || dnumber < -10000) {
            String snumberString = getDouble(dnumber / 10000 + "", fomat);//去逗号
            return snumberString + "万";
        } else {
            String snumberString = getDouble(number, fomat);
            return snumberString;
        }
    }

    public static void isSx() {
        // Runs on a new thread so the one-second sleeps never block the caller; readers poll
        // isSxFlag and isSxFlagNumber.
        new Thread() {
            @Override
            public void run() {
                int count = 5;
                isSxFlagNumber = count;
                isSxFlag = false;
                while (count > 0) {
                    SystemClock.sleep(1000);
                    count--;
                    isSxFlagNumber = count;
                }
                isSxFlag = true;

            }
        }.start();
    }

    public static void savePicture(Bitmap bm) {
        // The file name is the current time in milliseconds, so repeated calls create new files
        // instead of overwriting. PNG is lossless, so the quality argument 100 has no effect.
        String path = "/mnt/sdcard/" + new Date().getTime() + ".png";
        File f = new File(path);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取网络图片转bitmap
     */
    public static Bitmap getHttpBitmap(String url) {
        // Blocking network read, so it must run off the main thread. Returns null on a bad URL, on
        // an I/O error, or when the bytes cannot be decoded, since decodeStream then returns null.
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);

            InputStream is = myFileUrl.openStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 将InputStream转换成File
     */
    public static void inputstreamtofile(InputStream ins, File file) {
        // Copies one byte at a time through buffered streams. Closing the caller's stream belongs
        // to this method, because in wraps ins and is closed both on success and in finally.
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(ins);
            out = new BufferedOutputStream(new FileOutputStream(file));
            int b;
            // Any exception is only logged, so a failed copy leaves whatever was already written.
            while ((b = in.read()) != -1) {
                out.write(b);
            }
            out.flush();
            out.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The second close after a normal finish is harmless, since Closeable.close() has no
            // effect on a stream that is already closed.
            closeQuietly(out);
            closeQuietly(in);
        }
    }

    /**
     * A null argument is ignored and an IOException is only logged, so callers can use it in
     * finally blocks without a new exception hiding the first.
     */
    static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取指定格式的日期
     */
    public static String formatTimestamp(Date date, String pattern) {
        // A new SimpleDateFormat is made on each call because instances are not thread-safe; it
        // uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * Note the argument order: d is parsed with rformat, the third argument, and printed with
     * format, the second; e.g. "08:30" with format "HHmm" and rformat "HH:mm" gives "0830". An
     * empty or unparsable d gives "".
     */
    public static String fmatTimeStrtoStr(String d, String format, String rformat) {
        String str = "";

        if (!TextUtils.isEmpty(d)) {
            SimpleDateFormat sdf1 = new SimpleDateFormat(format);
            SimpleDateFormat sdf2 = new SimpleDateFormat(rformat);
            try {
                Date dd = sdf2.parse(d);
                str = sdf1.format(dd);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    public static String formatTimestamp2(String timestamp, String pattern) {
        // Parses with the deprecated Date(String) constructor, then moves the time back 14 hours;
        // the lenient calendar carries negative hours into the previous day.
        Date date = new Date(timestamp);
        date.setHours(date.getHours() - 14);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * Sets the ListView's height to the sum of all row heights plus the dividers between them, so
     * it shows every row without scrolling itself. Without an adapter nothing changes.
     */
    public static void setListViewHeigh(ListView listView) {

        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Passing 0 for both specs means MeasureSpec.UNSPECIFIED, so each row reports its
            // natural height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);

    }

    /**
     * 时间戳转日期格式
     */
    public static String TimeStamp2Date(String timestampString, String formats) {
        // The input is in seconds and is multiplied by 1000 for Date's milliseconds; the date is
        // printed in the default time zone, and non-numeric input throws NumberFormatException.
        Long timestamp = Long.parseLong(timestampString) * 1000;
        String date = new java.text.SimpleDateFormat(formats).format(new java.util.Date(timestamp));
        return date;
    }

    /**
     * 图片压缩
     */
    public static Bitmap compressImage2(Bitmap bitmap) {
        // Re-encodes as JPEG, lowering quality until the output is at most 250 KB by integer
        // division, so up to 250*1024+1023 bytes pass. The quality drops by 5 (100, 95, ..., 15,
        // 10), then by 6 once the next step would fall below 10. The result is a fresh decode of
        // the final JPEG bytes, not the input bitmap.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，把压缩后的数据放到baos中
        int options = 100;
        while (baos.toByteArray().length / 1024 > 250) {  //循环判断如果压缩后图片是否大于250kb,大于继续压缩
            baos.reset();//重置baos即让下一次的写入覆盖之前的内容
            if (options - 5 < 10) {
                options -= 6;
            } else {
                options -= 5;//图片质量每次减小5%
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//将压缩后的图片保存的baos中

        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bm = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片

        return bm;
    }

    /**
     * 图片压缩
     */
    public static Bitmap ycComp(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // A first pass at quality 10; as the existing comment says, a result above 300 bytes is
        // re-encoded at quality 50.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);//质量压缩方法，把压缩后的数据放到baos中

        if (baos.toByteArray().length > 300) {  //压缩后大于300字节则改用质量50重新压缩
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);//将压缩后的图片保存的baos中
        }
        ByteArrayInputStream in = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap1 = BitmapFactory.decodeStream(in, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        float hh = 400f;//这里设置高度为400f
        float ww = 240f;//这里设置宽度为240f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // Landscape images wider than 240 scale by width, portrait images taller than 400 by
        // height, and square images are not scaled; e.g. 1200x900 gives be = 5.
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // BitmapFactory rounds inSampleSize down to a power of two, so be = 5 decodes at 1/4,
        // making 1200x900 into 300x225.
        newOpts.inSampleSize = be;//设置缩放比例
        //重新写入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;

        in = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        bitmap1 = BitmapFactory.decodeStream(in, null, newOpts);
        bitmap1 = compressImage2(bitmap1);//压缩好比例大小后再进行质量压缩
        return bitmap1;
    }

    /**
     * Java代码对空值及空字符串的处理
     */
    public static String getString(Object obj, String type) {
        // Values treated as empty (null, "", "NaN", "null", "0", "0.0", "-") are replaced
        // according to type: "--" gives "--", "0.00" gives "0.00", "null" gives 无, "0" gives "0",
        // and "-" gives "". Any other value is returned through toString(); e.g. ("0.0", "--")
        // gives "--" and ("5", "--") gives "5".
        if (obj == null || "".equals(obj) || "NaN".equals(obj) || "null".equals(obj) || obj.equals("0") || obj.equals("0.0") || obj.equals("-")) {
            if ("--".equals(type)) {
                obj = "--";
            } else if ("0.00".equals(type)) {
                obj = "0.00";
            } else if ("null".equals(type)) {
                obj = "无";
            } else if ("0".equals(type)) {
                obj = "0";
            } else if ("-".equals(type)) {
                obj = "";
            }
        }
        return obj.toString();
    }

    /**
     * 判断数据是否为空
     */
    public static boolean isNullboolean(Object obj) {
        // Only null, "", "NaN" and "null" count as empty; unlike getString, "0" does not.
        if ("".equals(obj) || obj == null || "NaN".equals(obj)) {

            return true;
        }
        if ("null".equals(obj)) {
            return true;
        }
        return false;
    }

    /**
     * 验证数字
     */
    public static String checkDecimals(Object obj, String type) {
        // Empty or non-matching input gives "--" for type "cl" and "0.00" for type "str"; e.g.
        // ("abc", "cl") gives "--", while a matching "12.5" comes back as "12.5".
        if (obj == null || obj.equals("")) {
            if ("cl".equals(type)) {
                return "--";
            } else if ("str".equals(type)) {
                return "0.00";
            }
        }
        String pattern = "-?[0-9]+.?[0-9]*$";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(obj.toString());
        if (m.matches() == false) {
            if ("cl".equals(type)) {
                return "--";
            } else if ("str".equals(type)) {
                return "0.00";
            }
        }
        return obj.toString();
    }

    public static Double checkDecimals(String obj) {
        // Empty text and anything that fails the pattern give 0.0 instead of throwing.
        if (TextUtils.isEmpty(obj)) {
            return 0.0;
        }
        // Accepts an optional minus, digits, an optional dot and more digits, so "-3" and "5."
        // pass; "+5", ".5" and "1e3" fail and give 0.0.
        String pattern = "-?[0-9]+\\.?[0-9]*$";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(obj);
        if (m.matches() == false) {
            return 0.0;
        }
        return Double.parseDouble(obj);
    }


    /**
     * Same checks as checkDecimals(String), with the parsed double narrowed to float.
     */
    public static float checkFloat(String obj) {
        if (TextUtils.isEmpty(obj)) {
            return 0;
        }
        String pattern = "-?[0-9]+\\.?[0-9]*$";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(obj);
        if (m.matches() == false) {
            return 0;
        }
        return (float) Double.parseDouble(obj);
    }

    public static double checkDecimalsRk(Object obj, String type) {

        if (obj != null && !obj.equals("")) {
            String pattern = "-?[0-9]+\\.?[0-9]*$";
            String sobj = obj.toString();

            // Scientific notation is expanded only for the pattern check; the value itself is
            // parsed from the original string, which parseDouble accepts, so "1.5E3" passes as
            // "1500" and returns 1500.0.
            if (obj.toString().contains("E")) {//首先判断是否是科学计数法表示
                sobj = Utils.integerChangeString(sobj);
            }
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(sobj);
            if (m.matches() == false) {
                return 0.00;
            }
            return Double.parseDouble(obj + "");
        } else {
            if ("rk".equals(type)) {
                return 0.00;
            }
            return 0.00;
        }

    }

    /**
     * Expects the text form that Date.toString() produces, parsed with the US locale so English
     * day and month names always match, and writes it as "yyyy-MM-dd HH:mm:ss" in the default time
     * zone.
     */
    public static String getDateByString(String s) {
        String f = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(f);

        SimpleDateFormat sd = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        Date d = null;
        try {
            d = sd.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String str = sdf.format(d);
        return str;
    }

    /***
     * 功能描述：判断网络是否连接
     */
    public static boolean isNetworkAvailable(Context context) {
        // True as soon as any network reports CONNECTED; no service, or an empty list, gives
        // false.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo[] networkinfo = manager.getAllNetworkInfo();
        if (networkinfo == null || networkinfo.length < 1) {
            return false;
        }
        for (int i = 0; i < networkinfo.length; i++) {
            if (networkinfo[i].getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * 下载文件
     */
    public static void uploadFile(final Context context, final String url1, final LodingActivity lodingActivity) throws Exception {
        // Downloads url1 into the folder from createDirUpload. str keeps the leading "/" from
        // lastIndexOf, which is why the toast uses substring(1) to show the bare file name.
        String str = url1.substring(url1.lastIndexOf("/"));
        String filePath = createDirUpload(str);
        int bytesum = 0;
        int byteread = 0;
        URL url = new URL(url1);
        byte[] buffer = new byte[8 * 1024];
        long updatetime = System.currentTimeMillis();
        HttpURLConnection conn = null;
        InputStream inStream = null;
        BufferedOutputStream fs = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            double filesize = (double) conn.getContentLength();
            inStream = new BufferedInputStream(url
                    .openStream());
            fs = new BufferedOutputStream(new FileOutputStream(filePath));
            // The transfer loop copies in 8 KB chunks until read() returns -1.
            while ((byteread = inStream.read(buffer)) > -1) {
                bytesum += byteread;
                fs.write(buffer, 0, byteread);
                double per2 = bytesum;
                double per1 = filesize;
                double per = per2 / per1 * 100;
                per = Math.floor(per);

                long elapsed = System.currentTimeMillis() - updatetime;
                long downloadspeed = elapsed > 0 ? bytesum / elapsed : 0;
            }
            fs.flush();
            fs.close();
            closeQuietly(inStream);
            conn.disconnect();
            // Looper.prepare gives this worker thread a message loop so the dialog and toast calls
            // can run on it; it throws if the thread already has one, so this method belongs on a
            // fresh worker thread. loop() then processes messages and does not return on its own.
            Looper.prepare();
            DialogUtil.dismissDialog(lodingActivity);
            RemaxToastUtils.showLong(context, str.substring(1) + "文件已保存到" + filePath.substring(0, filePath.lastIndexOf("/")));
            Looper.loop();


        } catch (IOException e) {
            e.printStackTrace();
            // On an I/O failure the streams and connection are released before the error toast is
            // shown.
            closeQuietly(fs);
            closeQuietly(inStream);
            if (conn != null) {
                conn.disconnect();
            }
            Looper.prepare();
            DialogUtil.dismissDialog(lodingActivity);
            RemaxToastUtils.showLong(context, "找不到该资源!");
            Looper.loop();
        }
    }

    /**
     * 创建文件夹
     */
    public static String createDir(String fileName) {
        // Makes sure the folder exists under the external storage root and returns the full path
        // for fileName; the file itself is not created.
        String mobilePathDir = Environment.getExternalStorageDirectory().getPath() + "/MyMobileDownlod";

        File fileDir = new File(mobilePathDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        return mobilePathDir + "/" + fileName;
    }

    /**
     * Same as createDir but for the folder uploadFile saves into; since uploadFile passes a name
     * starting with "/", the returned path holds two slashes in a row.
     */
    public static String createDirUpload(String fileName) {
        String mobilePathDir = Environment.getExternalStorageDirectory().getPath() + "/gujb/myDownlod";

        File fileDir = new File(mobilePathDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        return mobilePathDir + "/" + fileName;
    }

    /**
     * 判断是否可下载
     *
     * @param fileUrl fileUrl为文件的下载地址
     */
    public static boolean isFile(String fileUrl) {
        // The empty-string check is written so it does not throw on null, and null then gives
        // false too.
        if ("".equals(fileUrl) || fileUrl == null) {

            return false;
        }
        try {
            URL url = new URL(fileUrl);
            // Blocking network call; the answer is true only if available() reports bytes right
            // after opening, and any exception, including a malformed URL, gives false.
            InputStream in = url.openStream();
            try {
                if (in.available() > 0) {

                    return true;
                } else {

                    return false;
                }
            } finally {
                closeQuietly(in);
            }
        } catch (Exception e) {

            return false;
        }
    }

    /**
     * 验证电子邮箱
     */
    public static boolean checkEmail(String email) {
        boolean flag = false;
        try {
            String check = "^([a-z0-9A-Z]+[-|_|.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?.)+[a-zA-Z]{2,}$";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(email);
            flag = matcher.matches();
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }


    /**
     * 字符串转double
     */
    public static double stringToDouble(String content) {

        // Null, "" and "NaN" give 0.0; other non-numeric text throws NumberFormatException.
        if (TextUtils.isEmpty(content) || "NaN".equals(content)) {
            return Double.parseDouble("0.00");
        }
        return Double.parseDouble(content);
    }

    /**
     * 转换字符编码
     */
    public static String changeCharset(String str, String newCharset)
            throws UnsupportedEncodingException {
        if (str != null) {
            // getBytes() encodes with the platform default charset and the bytes are then decoded
            // as newCharset, so the text changes wherever the two encodings differ. An unknown
            // charset name throws UnsupportedEncodingException.
            byte[] bs = str.getBytes();
            return new String(bs, newCharset);
        }
        return null;
    }

    /**
     * 比较ImageView当前图片是否为指定的资源图片
     *
     * @param imageId: 资源文件中图片ID
     */
    public static boolean imgChange(ImageView iv, int imageId, Context context) {
        // Drawables loaded from the same resource share one ConstantState through the Resources
        // cache, so identity means the same image resource; getCurrent() looks inside state or
        // level drawables at the image now shown.
        Drawable.ConstantState constantState1 = iv.getDrawable().getCurrent().getConstantState();
        Drawable drawable2 = context.getResources().getDrawable(imageId);
        Drawable.ConstantState constantState2 = drawable2.getConstantState();
        return constantState1 == constantState2;
    }

    /**
     * 功能描述：判断一个数是否在一个范围区间内
     */
    public static boolean rangeInDefined(double num, double min, double max) {
        // Inclusive on both ends: num 5 with 1..10 gives max 5 and min 5, so true; num 0 gives 1
        // and 0, so false. A NaN anywhere gives false, since NaN never equals itself.
        return Math.max(min, num) == Math.min(num, max);
    }

    /**
     * 为imageview设置图片
     */
    public static void setImageSrc(ImageView iv, int imageId) {
        iv.setImageResource(imageId);
    }

    /**
     * 单位转换显示方法
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; e.g. density
        // 2.0 and 10.3 dp give 20.6 + 0.5, truncated to 21.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 单位转换隐藏方法
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The inverse rounding: 21 px at density 2.0 gives 10.5 + 0.5, truncated to 11.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Reads an asset as text in the platform default charset and joins the lines without
     * separators, which does not change JSON. On an I/O error, whatever was read so far is
     * returned, possibly "".
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(bf);
        }
        return stringBuilder.toString();
    }

}
