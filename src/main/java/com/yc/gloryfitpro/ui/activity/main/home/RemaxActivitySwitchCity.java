/*
 * Screen where the user picks a city for weather, by searching, by tapping an indexed list, or by
 * using the located city. init wires the views and starts aysncTaskinitViewPage. If the city table
 * is absent, that task imports a bundled JSON file into it, then builds allCity_lists as the
 * presenter's header rows followed by every city, and hands it to ListAdapter with the hot and
 * recent lists. If location permission is granted and GPS is on, the presenter is asked to locate,
 * and onLocationSuccess or onLocationFail moves locateProcess on and redraws the list. Every pick
 * goes through sendCityInfoMessage, which stores it as recent and ends in mHandler returning the
 * city as JSON.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.databinding.ActivitySwitchCityBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxWeatherModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxWeatherPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.view.main.home.WeatherView;
import com.yc.gloryfitpro.ui.widget.SwitchCityLetterListView;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Implements WeatherView so the presenter can call back with location results, and
 * OnScrollListener so scrolling the main list can show the letter overlay.
 */
public class RemaxActivitySwitchCity extends RemaxBaseActivity<ActivitySwitchCityBinding, RemaxWeatherPresenter> implements WeatherView, AbsListView.OnScrollListener {
    private Context mContext;
    /**
     * The presenter's header rows come first, then all cities, so each index equals a row position
     * in personList and click handlers index it directly.
     */
    private List<CityInfo> allCity_lists;//城市列表
    /**
     * Only the cities from queryWeatherCityDao; cityInit replaces this reference and appends its
     * contents to allCity_lists.
     */
    private List<CityInfo> city_lists;
    /**
     * Filled on the background thread in doInBackground, then passed to ListAdapter as hotList, so
     * hot-city clicks and the grid index the same list object.
     */
    private List<CityInfo> city_hot;
    /**
     * Replaced on each search; the search list's click listener reads this field, so it always
     * indexes the latest result list.
     */
    private List<CityInfo> city_result;
    private ResultListAdapter resultListAdapter;//搜索结果
    private List<CityInfo> city_history;
    /**
     * Maps an index label, such as "B", to the row position where a run of that label starts;
     * rebuilt in updateListAdapter and read by the letter bar.
     */
    private HashMap<String, Integer> alphaIndexer;//保存字母首次出现的位置，这样省去每次都要判断第一次出现位置
    private String[] sections;//存放存在的汉语拼音首字母
    /**
     * Not a thread: a Runnable posted on mHandler to hide the overlay one second after the last
     * scroll or letter touch.
     */
    private OverlayThread overlayThread;//初始化汉语拼音首字母弹出提示框线程
    /**
     * Set true by initOverlay; onScroll only touches the overlay once it has been added to the
     * window.
     */
    private boolean mReady;//首字母提示框是否已初始化
    private RemaxCustomCardProgressDialog.Builder mCustomCardProgressDialog;
    private ListAdapter mListAdapter;
    private TextView overlay;//汉语拼音首字母弹出提示框
    /**
     * Location states: DEFAULT until initLoc runs with GPS on, ING while waiting, then SUCCESS or
     * FAIL from the presenter callbacks; a tap on row 0 in FAIL calls initLoc again.
     */
    private int LOCATION_STATUS_DEFAULT = 0;
    private int LOCATION_STATUS_ING = 1;
    private int LOCATION_STATUS_SUCCESS = 2;
    private int LOCATION_STATUS_FAIL = 3;
    private int locateProcess = LOCATION_STATUS_DEFAULT;
    private final int CONFIRM_ADDRESS_MSG = 1;
    /**
     * Starting value only; init overwrites both flags from the presenter, and they choose the
     * bundled file, the displayed language and the text size.
     */
    private boolean isChinaIso = true;
    private boolean isUSIso = false;
    /**
     * Starts as an empty object and is replaced by onLocationSuccess; row 0 reads it only in the
     * SUCCESS state.
     */
    private CityInfo mLocationCityInfo = new CityInfo();
    /**
     * Bound to the main looper, so setResult and finish run on the UI thread whichever thread sent
     * the message.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONFIRM_ADDRESS_MSG:
                    CityInfo cityInfo = (CityInfo) msg.obj;
                    String json = new Gson().toJson(cityInfo);
                    Intent intent = new Intent();
                    intent.putExtra("select_city_info_key", json);
                    // The caller receives result code 10 and the picked CityInfo serialized by
                    // Gson under the key "select_city_info_key".
                    setResult(10, intent);
                    finish();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public RemaxWeatherPresenter getPresenter() {
        return new RemaxWeatherPresenter(new RemaxWeatherModelImpl(), this);
    }

    @Override
    public void init() {
        mContext = this.getApplicationContext();
        // These flags must be read before the adapters and the background task are created, since
        // all of them branch on the flags.
        isChinaIso = mPresenter.isChinaIsoMethod();
        isUSIso = mPresenter.isUSIsoMethod();
        mPresenter.subscribe();
        addClickListener(new int[]{
                R.id.back
        });
        allCity_lists = new ArrayList<>();
        city_lists = new ArrayList<>();
        city_hot = new ArrayList<>();
        city_result = new ArrayList<>();
        city_history = new ArrayList<>();
        //EditText输入框的内容的监听器
        binding.sh.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text switches to search mode: the letter bar and main list hide,
                // and either the result list or the "no result" view shows.
                if (s.toString() != null && !"".equals(s.toString())) {//如果搜索框有值，则显示结果列表
                    city_result.clear();
                    binding.MyLetterListView01.setVisibility(View.GONE);
                    binding.personList.setVisibility(View.GONE);
                    // The field is pointed at a new list, so the old list cleared above is no
                    // longer the one used; the adapter only gets the new list in the non-empty
                    // branch.
                    city_result = mPresenter.queryWeatherSearchCityDao(s.toString());
                    // With no matches the adapter keeps its old data, but its list is hidden, so
                    // nothing stale is visible.
                    if (city_result.size() <= 0) {
                        binding.tvNoresult.setVisibility(View.VISIBLE);
                        binding.searchResult.setVisibility(View.GONE);
                    } else {
                        binding.tvNoresult.setVisibility(View.GONE);
                        binding.searchResult.setVisibility(View.VISIBLE);
                        resultListAdapter.setResultsData(city_result);
                    }
                } else {//如果搜输入框没有值，则显示右侧的所有城市
                    binding.MyLetterListView01.setVisibility(View.VISIBLE);
                    binding.personList.setVisibility(View.VISIBLE);
                    binding.searchResult.setVisibility(View.GONE);
                    binding.tvNoresult.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //城市索引设置
        binding.MyLetterListView01.setOnTouchingLetterChangedListener(new LetterListViewListener());
        // Starts empty, so letter touches before the city list loads find no entry and do nothing.
        alphaIndexer = new HashMap<>();
        overlayThread = new OverlayThread();

        binding.personList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Positions 0 to 3 are the location, recent, hot and "all cities" header rows,
                // which handle their own clicks or have none; from position 4 the row equals the
                // allCity_lists index.
                if (position >= 4) {//前4个固定：定位、历史、热门、全部城市标题
                    sendCityInfoMessage(allCity_lists.get(position));
                }
            }
        });

        mListAdapter = new ListAdapter(RemaxActivitySwitchCity.this);
        binding.personList.setAdapter(mListAdapter);
        binding.personList.setOnScrollListener(RemaxActivitySwitchCity.this);
        // The adapter starts with the same list object as city_result; later searches replace it
        // through setResultsData.
        resultListAdapter = new ResultListAdapter(RemaxActivitySwitchCity.this, city_result);
        binding.searchResult.setAdapter(resultListAdapter);
        binding.searchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                sendCityInfoMessage(city_result.get(position));
            }
        });
        // The overlay must exist before the list can scroll or the letter bar be touched, since
        // both set its text.
        initOverlay();
        // Runs the import and list build off the UI thread; the progress dialog is shown in
        // onPreExecute and dismissed in onPostExecute.
        aysncTaskinitViewPage aysncTaskinitViewPage = new aysncTaskinitViewPage();
        aysncTaskinitViewPage.execute(0);
        String[] permissionArray = RemaxUtePermissionsUtils.getInstance().locationPermissionsForeground();
        // Location starts only when every requested permission is granted; on denial locateProcess
        // stays DEFAULT and row 0 keeps its progress bar.
        new RxPermissions(this).request(permissionArray).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    initLoc();
                }
            }
        });
    }

    /**
     * Runs on the background thread; the header rows must be added first so that row positions 0
     * to 3 map to them.
     */
    private void cityInit() {

        allCity_lists.addAll(mPresenter.getAllCityHead());
        city_lists = mPresenter.queryWeatherCityDao();
        allCity_lists.addAll(city_lists);
    }

    @Override
    public void requestWeatherSuccess(FutureWeatherInfo futureWeatherInfo) {

    }

    @Override
    public void requestWeatherFail(int code, Throwable throwable) {

    }

    @Override
    public void onLocationSuccess(CityInfo cityInfo) {
        // Store the result before redrawing, because row 0 reads mLocationCityInfo and
        // locateProcess in getView.
        mLocationCityInfo = cityInfo;
        locateProcess = LOCATION_STATUS_SUCCESS;
        // Setting the adapter again makes the list rebuild its rows, so row 0 is re-inflated with
        // the new state.
        binding.personList.setAdapter(mListAdapter);
        mListAdapter.notifyDataSetChanged();
        UteLog.i("onLocationSuccess mLocationCityInfo =" + new  Gson().toJson(mLocationCityInfo));
    }

    @Override
    public void onLocationFail(int errorCode) {
        // Moving to FAIL makes row 0 show the "reselect" prompt, and a tap on it retries location.
        locateProcess = LOCATION_STATUS_FAIL;
        binding.personList.setAdapter(mListAdapter);
        mListAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        if ((v.getId() == R.id.back)) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The overlay was added straight to the WindowManager in initOverlay, so it has to be
        // removed from there when the activity goes away.
        if (overlay != null) {
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(overlay);
        }
        super.onDestroy();
    }

    /**初始化汉语拼音首字母弹出提示框*/
    private void initOverlay() {
        // Floating letter hint, added as a wrap-content translucent window that takes no focus or
        // touches, so the list below keeps receiving input; it starts invisible.
        mReady = true;
        LayoutInflater inflater = LayoutInflater.from(this);
        overlay = (TextView) inflater.inflate(R.layout.switch_city_overlay, null);
        overlay.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        wm.addView(overlay, lp);
    }

    /** 字母栏索引相关 **/
    private String getAlpha(String str) {
        // Turns a districtEn value into its index label: null or blank gives "#", a value whose
        // first trimmed character is an ASCII letter gives that letter in upper case, and the
        // exact strings "0" to "3" give the location, recent, popular and all-city labels.
        // Anything else gives "#". For example " beijing" gives "B", "3" gives the all-city label,
        // and "中" gives "#".
        if (str == null) {
            return "#";
        }

        if (str.trim().length() == 0) {
            return "#";
        }
        char c = str.trim().substring(0, 1).charAt(0);
        // 正则表达式，判断首字母是否是英文字母
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        // The regex is tested on one character only, so "+" and the anchors just mean "is an ASCII
        // letter".
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else if (str.equals("0")) {
            return getStringRe(R.string.city_positioning);
        } else if (str.equals("1")) {
            return getStringRe(R.string.city_recent);
        } else if (str.equals("2")) {
            return getStringRe(R.string.city_popular);
        } else if (str.equals("3")) {
            return getStringRe(R.string.all_city);
        }
        return "#";
    }

    /**
     * Set by a user drag or fling and cleared by a letter-bar touch, so a jump made by
     * setSelection does not replace the letter the user chose with the row's own label.
     */
    private boolean isScroll = false;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle states leave the flag alone; it stays true after scrolling stops until the letter
        // bar is used.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)
            isScroll = true;
    }

    /**滑动的时候，首字母悬停提示**/
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Shows the label of the top visible row while the user scrolls, then hides it one second
        // after the last call.
        if (!isScroll)
            return;
        if (mReady) {
            String districtZh = allCity_lists.get(firstVisibleItem).getDistrictZh();
            String districtEn = allCity_lists.get(firstVisibleItem).getDistrictEn();
            String head = districtZh;
            // Header rows show their districtZh as is; city rows show the upper-cased first
            // character of districtEn, or an empty label if districtEn is empty.
            if (firstVisibleItem >= 4) {
                head = "";
                if (!TextUtils.isEmpty(districtEn) && districtEn.length() > 0) {
                    head = districtEn.substring(0, 1).toUpperCase();
                }
            }
            overlay.setText(head);
            overlay.setVisibility(View.VISIBLE);
            // Cancelling the pending hide first restarts the one-second timer on every scroll
            // event, so the overlay stays up while scrolling continues.
            mHandler.removeCallbacks(overlayThread);
            // 延迟one秒后执行，让overlay为不可见
            mHandler.postDelayed(overlayThread, 1000);
        }
    }

    /** 第一次定位 **/
    private void initLoc() {
        // If the GPS provider is off, nothing starts and locateProcess keeps its current value.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            locateProcess = LOCATION_STATUS_ING;
            myStartLocationRemax();
        }
    }

    /**
     * Checks the foreground location permission again before asking the presenter, because initLoc
     * is also reached from the retry tap on row 0.
     */
    private void myStartLocationRemax(){
        boolean permission = RemaxUtePermissionsUtils.getInstance().checkPermissionLocationForeground(this);
        if (permission){
            mPresenter.startLocation();
        }else {
            UteLog.d("未允许定位权限");
        }
    }

    /**
     * Posted on mHandler, so it runs on the main thread and may change the view.
     */
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            overlay.setVisibility(View.GONE);
        }
    }

    /**布局初始化**/
    public class ListAdapter extends BaseAdapter {
        /**
         * The activity itself, passed in init; given to the grid adapters for inflating.
         */
        private Context mContext;
        private final LayoutInflater inflater;
        /**
         * Until updateListAdapter runs, these are the adapter's own empty lists, so the list shows
         * no rows while the background task runs.
         */
        private List<CityInfo> allCityList = new ArrayList<>();//显示的所有城市列表
        private List<CityInfo> hotList = new ArrayList<>();//热门城市
        private List<CityInfo> hisCity = new ArrayList<>();//最近城市

        /**
         * Five row types: one each for positions 0 to 3 and one shared by every city row.
         */
        final int VIEW_TYPE = 5;
        ViewHolder holder;

        public ListAdapter(Context context) {
            mContext = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Swaps in the three lists and rebuilds alphaIndexer and sections by comparing each row's
         * label with the previous row's. Example: districtEn "Aba", "Anqing", "Beijing" at 4, 5, 6
         * give "A" mapped to 4 and "B" mapped to 6, with sections[4] = "A", sections[6] = "B" and
         * the other slots null. If a label's runs are not contiguous, the map keeps the start of
         * the last run.
         */
        public void updateListAdapter(List<CityInfo> allCityList, List<CityInfo> hotList, List<CityInfo> hisCity) {
            this.allCityList = allCityList;
            this.hotList = hotList;
            this.hisCity = hisCity;
            alphaIndexer = new HashMap<String, Integer>();
            sections = new String[allCityList.size()];
            for (int index = 0; index < allCityList.size(); index++) {
                // 当前汉语拼音首字母
                String currentStr = getAlpha(allCityList.get(index).getDistrictEn());
                // 上一个汉语拼音首字母，如果不存在为" "
                String previewStr = (index - 1) >= 0 ? getAlpha(allCityList.get(index - 1).getDistrictEn()) : " ";
                // Row 0 is compared with " ", which getAlpha never returns, so row 0 always starts
                // a section.
                if (!previewStr.equals(currentStr)) {
                    String name = getAlpha(allCityList.get(index).getDistrictEn());
                    alphaIndexer.put(name, index);
                    sections[index] = name;
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return allCityList.size();
        }

        @Override
        public Object getItem(int position) {
            return allCityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        @Override
        public int getItemViewType(int position) {
            // Keeps every city row on one recyclable type while each header row has its own type.
            if (position >= 4) {
                return 4;
            }
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 有分类的
            int type = getItemViewType(position);
            View view;
            // Header rows are inflated on every call and ignore convertView; only city rows reuse
            // views.
            if (type == 0) {//当前定位
                view = inflater.inflate(R.layout.switch_city_frist_list_item, null);
                TextView locateHint = (TextView) view.findViewById(R.id.locateHint);
                TextView lngCity = (TextView) view.findViewById(R.id.lng_city);
                lngCity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean networkAvailable = RemaxNetworkUtils.getInstance().isNetworkAvailable();
                        if (networkAvailable) {
                            // A tap does nothing while locateProcess is DEFAULT or ING.
                            if (locateProcess == LOCATION_STATUS_SUCCESS) {
                                sendCityInfoMessage(mLocationCityInfo);
                            } else if (locateProcess == LOCATION_STATUS_FAIL) {
                                binding.personList.setAdapter(mListAdapter);
                                mListAdapter.notifyDataSetChanged();
                                initLoc();
                            }
                        }else {
                            // Status 2 is the only status that gets a message in
                            // showAlphaDismissDialogRemax: the no-network text.
                            showAlphaDismissDialogRemax(2);
                        }
                    }
                });
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pbLocate);
                if (locateProcess == LOCATION_STATUS_DEFAULT) {
                    lngCity.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                } else if (locateProcess == LOCATION_STATUS_ING) {
                    locateHint.setText(getStringRe(R.string.being_positioned));
                    lngCity.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                } else if (locateProcess == LOCATION_STATUS_SUCCESS) {
                    locateHint.setText(getStringRe(R.string.current_location));
                    lngCity.setVisibility(View.VISIBLE);
                    // Prefers the district name, falls back to the city name, and otherwise leaves
                    // the layout's own text.
                    if (!TextUtils.isEmpty(mLocationCityInfo.getDistrictZh())) {
                        lngCity.setText(mLocationCityInfo.getDistrictZh());
                    } else if (!TextUtils.isEmpty(mLocationCityInfo.getCityZh())) {
                        lngCity.setText(mLocationCityInfo.getCityZh());
                    }
                    progressBar.setVisibility(View.GONE);
                } else if (locateProcess == LOCATION_STATUS_FAIL) {
                    locateHint.setText(getStringRe(R.string.please_select));
                    lngCity.setVisibility(View.VISIBLE);
                    lngCity.setText(getStringRe(R.string.reselect));
                    progressBar.setVisibility(View.GONE);
                }
            } else if (type == 1) {//最近
                view = inflater.inflate(R.layout.switch_city_recent_city, null);
                GridView recentCity = (GridView) view.findViewById(R.id.recent_city);
                HisCityAdapter adapter = new HisCityAdapter(mContext, hisCity);
                recentCity.setAdapter(adapter);

                recentCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                            long arg3) {
                        // Indexes city_history, the same list object passed as hisCity in
                        // onPostExecute, so grid positions match.
                        sendCityInfoMessage(city_history.get(position));

                    }
                });
                TextView tv = (TextView) view.findViewById(R.id.recentHint);
                tv.setText(getStringRe(R.string.recently_city));
            } else if (type == 2) {//热门城市
                view = inflater.inflate(R.layout.switch_city_recent_city, null);
                GridView recentCity = (GridView) view.findViewById(R.id.recent_city);
                recentCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                            long arg3) {
                        // city_hot is the same list object as hotList, so the clicked position
                        // matches the grid cell.
                        sendCityInfoMessage(city_hot.get(position));
                    }
                });
                HotCityAdapter adapter = new HotCityAdapter(mContext, hotList);
                recentCity.setAdapter(adapter);

                TextView tv = (TextView) view.findViewById(R.id.recentHint);
                tv.setText(getStringRe(R.string.hot_city));
            } else if (type == 3) {//全部城市
                view = inflater.inflate(R.layout.switch_city_total_item, null);
            } else {
                // Standard holder reuse: a recycled view of this type already carries its
                // ViewHolder tag.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.switch_city_list_item, null);
                    holder = new ViewHolder();
                    holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Always true here, since this branch is only reached from position 4; it keeps
                // position - 1 in range.
                if (position >= 1) {
                    if (isChinaIso) {
                        holder.name.setText(allCityList.get(position).getDistrictZh());
                    } else {
                        holder.name.setText(allCityList.get(position).getDistrictEn());
                    }
                    // A letter header shows above a row only when its label differs from the row
                    // above, matching the section starts computed in updateListAdapter.
                    String currentStr = RemaxActivitySwitchCity.this.getAlpha
                            (allCityList.get(position).getDistrictEn());
                    String previewStr = RemaxActivitySwitchCity.this.getAlpha(allCityList.get
                            (position - 1).getDistrictEn());
                    // 不同
                    if (!previewStr.equals(currentStr)) {
                        // Must be set in both branches, because a recycled view may still show the
                        // header from its previous row.
                        holder.alpha.setVisibility(View.VISIBLE);
                        holder.alpha.setText(currentStr);
                    } else {
                        holder.alpha.setVisibility(View.GONE);
                    }
                }
                view = convertView;
            }
            return view;
        }

        private class ViewHolder {
            TextView alpha;
            TextView name;
        }
    }

    /**
     * 列表显示，过滤结果
     */
    private class ResultListAdapter extends BaseAdapter {
        private List<CityInfo> results = new ArrayList<>();
        private LayoutInflater inflater;

        public ResultListAdapter(Context context, List<CityInfo> results) {
            inflater = LayoutInflater.from(context);
            this.results = results;
        }

        @Override
        public int getCount() {
            return results.size();
        }

        /**
         * Takes the caller's list by reference and redraws; the list must not be changed
         * afterwards without calling this again.
         */
        public void setResultsData(List<CityInfo> results) {
            this.results = results;
            resultListAdapter.notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the CityInfo; clicks read city_result directly instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.switch_city_list_item, null);
                holder = new ViewHolder();
                holder.name = (TextView) convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // China mode shows "cityZh-districtZh", for example "A-B" for city "A" and district
            // "B"; other modes show only districtEn.
            if (isChinaIso) {
                holder.name.setText(results.get(position).getCityZh() + "-" + results.get(position).getDistrictZh());
            } else {
                holder.name.setText(results.get(position).getDistrictEn());
            }

            return convertView;
        }

        class ViewHolder {
            TextView name;
        }
    }

    /**
     * Jumps the main list to the first row of the touched label and flashes it in the overlay;
     * labels missing from alphaIndexer are ignored.
     */
    private class LetterListViewListener implements SwitchCityLetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(final String s) {
            isScroll = false;
            // Clears isScroll first so the onScroll events caused by setSelection do not overwrite
            // the overlay text.
            if (alphaIndexer.get(s) != null) {
                // 该字母首次出现的位置
                int position = alphaIndexer.get(s);
                binding.personList.setSelection(position);
                overlay.setText(s);
                overlay.setVisibility(View.VISIBLE);
                mHandler.removeCallbacks(overlayThread);
                // 延迟one秒后执行，让overlay为不可见
                mHandler.postDelayed(overlayThread, 1000);
            }
        }

    }

    /**
     * All screen text goes through RemaxStringUtil rather than the activity's own getString.
     */
    private String getStringRe(int resId){
       return RemaxStringUtil.getInstance().getStringResources(resId);
    }

    /**
     * 将输入流中的文本逐行读取为字符串
     *
     * @param stream 输入流
     * @return 读取出来的字符串
     * @throws Exception
     */
    private static String readTextFromSDcard(InputStream stream)
            throws Exception {
        // Reads the whole stream as text with the platform default charset, adding "\n" after
        // every line, including the last.
        InputStreamReader inputStreamReader = null;
        inputStreamReader = new InputStreamReader(stream);
        BufferedReader reader = new BufferedReader(inputStreamReader);
        try {
            StringBuffer sb = new StringBuffer("");
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }

            return sb.toString();
        } finally {
            // Closing the reader also closes the wrapped reader and the raw resource stream, even
            // when reading throws.
            reader.close();
        }
    }

    /**
     * 读取城市列表
     */
    private class aysncTaskinitViewPage extends AsyncTask<Integer, Integer, Boolean> {

        /**
         * Runs on the UI thread with the percent value from publishProgress and skips it if the
         * dialog is already gone.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (mCustomCardProgressDialog != null) {
                mCustomCardProgressDialog.setSchedule(values[0]);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            startProgressDialog();
        }

        /**
         * Imports the bundled city file only when the presenter reports no city table, then builds
         * allCity_lists and city_hot. The returned flag gates the list update in onPostExecute.
         */
        @Override
        protected Boolean doInBackground(Integer... integers) {
            CityInfo entityObj;
            long timeServer = System.currentTimeMillis();
            boolean result = mPresenter.isWeatherCityDaoExist();
            UteLog.i("  1耗时 " + (System.currentTimeMillis() - timeServer) + " 豪秒,result =" + result);
            // The file is picked by region: the China file, else the US file; any other region
            // returns false at once, so no list is built and only the dialog is dismissed.
            if (!result) {
                try {
                    InputStream inputStream = null;
                    if (isChinaIso) {
                        inputStream = mContext.getResources().openRawResource(R.raw.citycode_charge_cn_20181213);
                    } else if (isUSIso) {
                        inputStream = mContext.getResources().openRawResource(R.raw.citycode_charge_us_20180821);
                    }else {
                        return false;
                    }
                    String holidayString = readTextFromSDcard(inputStream);
                    JSONObject cityObj = new JSONObject(holidayString);
                    JSONArray jsonArray = cityObj.getJSONArray("ret");

                    // Declared outside the loop, so a field missing from one entry keeps the value
                    // from the previous entry; for example an entry without "lat" reuses the prior
                    // entry's latitude.
                    String id = "", cityEn = "", cityZh = "", countryCode = "", countryEn = "",
                            countryZh = "", leaderZh = "";
                    double lat = 0, lon = 0;
                    int cityCount = jsonArray.length();

                    // An empty "ret" array skips the loop, so the division in publishProgress is
                    // never by zero.
                    for (int cityIndex = 0; cityIndex < cityCount; cityIndex++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(cityIndex);
                        if (jsonObj.has("id")) {
                            id = jsonObj.getString("id");
                        }
                        if (jsonObj.has("cityEn")) {
                            cityEn = jsonObj.getString("cityEn");
                        }
                        if (jsonObj.has("cityZh")) {
                            cityZh = jsonObj.getString("cityZh");
                        }
                        if (jsonObj.has("countryCode")) {
                            countryCode = jsonObj.getString("countryCode");
                        }
                        if (jsonObj.has("countryEn")) {
                            countryEn = jsonObj.getString("countryEn");
                        }
                        if (jsonObj.has("countryZh")) {
                            countryZh = jsonObj.getString("countryZh");
                        }
                        if (jsonObj.has("leaderZh")) {
                            leaderZh = jsonObj.getString("leaderZh");
                        }
                        if (jsonObj.has("lat")) {
                            lat = jsonObj.getDouble("lat");
                        }
                        if (jsonObj.has("lon")) {
                            lon = jsonObj.getDouble("lon");
                        }
                        entityObj = new CityInfo(id, cityEn, cityZh, countryCode, countryEn, countryZh, leaderZh, lat, lon);
                        mPresenter.saveWeatherCityDao(entityObj);
                        // Percent done, rounded down: with 3 cities this gives 33, 66 and 100.
                        publishProgress(((cityIndex+1) * 100) / cityCount);
                    }
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    UteLog.i(" 33Exception =" + e);
                } finally {
                    // Runs after the catch too, so a failed or partial import still returns true,
                    // and the list is built from whatever rows were saved.
                    result = true;
                }
            }
            UteLog.i(" 2耗时" + (System.currentTimeMillis() - timeServer) + " 豪秒,result =" + result);
            // Runs on this worker thread, so the lists it fills are only handed to the adapter in
            // onPostExecute.
            cityInit();
            city_hot.addAll(mPresenter.getHotCityList());
            return result;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            UteLog.i(" result =" + aBoolean);
            // The recent list is fetched here on the UI thread, and the same list objects are then
            // held by both the activity fields and ListAdapter.
            if (aBoolean) {
                city_history = mPresenter.queryWeatherRecentCityDao();
                mListAdapter.updateListAdapter(allCity_lists, city_hot, city_history);
            }
            dismissProgressDialog();
            UteLog.i(" 2result =" + aBoolean);
        }
    }


    /**
     * 初始化长时间dialog
     */
    private void startProgressDialog() {
        // The null check keeps a second call from opening another dialog; dismissProgressDialog
        // resets it to null.
        if (mCustomCardProgressDialog == null) {
            mCustomCardProgressDialog = new RemaxCustomCardProgressDialog.Builder(this);
            mCustomCardProgressDialog.create().show();
            mCustomCardProgressDialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.loading_please_wait));
        }
    }

    /**
     * 取消显示长时间的dialog
     */
    private void dismissProgressDialog() {
        // Setting the field to null also makes any later onProgressUpdate skip the dialog.
        if (mCustomCardProgressDialog != null) {
            mCustomCardProgressDialog.dismissDialog();
            mCustomCardProgressDialog = null;
        }
    }

    /**
     * Grid of hot cities; a new view is inflated per cell with no reuse. It shows districtZh in
     * every region; only the text size changes, 16 dip in China mode and 14 otherwise.
     */
    class HotCityAdapter extends BaseAdapter {
        private Context context;
        private final LayoutInflater inflater;
        private final List<CityInfo> hotCitys;

        public HotCityAdapter(Context context, List<CityInfo> hotCitys) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.hotCitys = hotCitys;
        }

        @Override
        public int getCount() {
            return hotCitys.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(R.layout.switch_city_item_city, null);
            TextView textview = (TextView) view.findViewById(R.id.city);
            if (isChinaIso) {
                textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            } else {
                textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
            // Unlike the recent grid, there is no English name and no fallback here.
            textview.setText(hotCitys.get(position).getDistrictZh());
            return view;
        }

    }

    /**
     * Grid of recent cities: districtZh in China mode, otherwise districtEn, falling back to
     * districtZh when districtEn is empty.
     */
    class HisCityAdapter extends BaseAdapter {
        private Context context;
        private final LayoutInflater inflater;
        private final List<CityInfo> hisCitys;

        public HisCityAdapter(Context context, List<CityInfo> hisCitys) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.hisCitys = hisCitys;
        }

        @Override
        public int getCount() {
            return hisCitys.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(R.layout.switch_city_item_city, null);
            TextView textview = (TextView) view.findViewById(R.id.city);

            if (isChinaIso) {
                textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                textview.setText(hisCitys.get(position).getDistrictZh());
            } else {
                textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                String districtEn = hisCitys.get(position).getDistrictEn();
                if (TextUtils.isEmpty(districtEn)) {
                    textview.setText(hisCitys.get(position).getDistrictZh());
                } else {
                    textview.setText(districtEn);
                }
            }
            return view;
        }

    }

    /**
     * The dialog is shown first and its message set afterwards; other status values show it
     * without a message.
     */
    private void showAlphaDismissDialogRemax(int status){
        RemaxCustomAutoQuitDialog.Builder mBuilder = new RemaxCustomAutoQuitDialog.Builder(this);
        mBuilder.create().show();
        if (status == 2){
            mBuilder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.no_network));
        }
    }

    private void sendCityInfoMessage(CityInfo cityInfo){
        // Changes the caller's object, so the flag is part of both the recent-city record and the
        // JSON sent back.
        cityInfo.setInChina(isChinaIso);
        // Saves to recent cities before handing over, since the handler finishes the activity.
        mPresenter.saveWeatherRecentCityDao(cityInfo);
        // Sent instead of finishing directly, so every pick path ends in the single
        // CONFIRM_ADDRESS_MSG case of mHandler.
        Message msg = new Message();
        msg.what = CONFIRM_ADDRESS_MSG;
        msg.obj = cityInfo;
        mHandler.sendMessage(msg);
    }

}
