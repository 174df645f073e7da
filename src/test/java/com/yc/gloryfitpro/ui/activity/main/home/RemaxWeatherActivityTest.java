/*
 * Tests the weather screen end to end with a local CloudStandIn server serving a file from a
 * temporary folder, Robolectric's location manager, a Geocoder shadow registered through @Config,
 * and the simulated watch. Before each test, setUp writes the weather JSON the server returns,
 * points HttpModule at the server through a system property, clears the cached
 * RemaxRequestLocationMap instance, grants location permissions, enables both providers and sets
 * the address the geocoder gives. A test opens the screen, then feeds it a location or a picker
 * result. Idling the worker loopers and the main looper lets the lookup, the weather request and
 * the watch calls finish before assertions. tearDown stops the server and undoes each of these
 * global changes.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.net.HttpModule;
import com.yc.gloryfitpro.presenter.main.home.RemaxRequestLocationMap;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.nadalsdk.bean.FutureWeatherConfig;
import com.yc.nadalsdk.bean.TodayWeatherConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import cloud.CloudStandIn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;

/**
 * HOME13: the weather screen locates the phone (the platform location provider and Geocoder, as
 * outside mainland China), asks the cloud stand-in for that place's weather, keeps it in SPDao
 * and sends it to the watch (a JX watch on the nadal SDK); a city picked in the city picker
 * becomes the weather city.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RemaxWeatherActivityTest.PlaceGeocoder.class)
public class RemaxWeatherActivityTest {

    /** The phone's geocoder answering the place set by the test. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Static because Robolectric creates the shadow instances itself; getFromLocation returns
         * this list whatever coordinates it is given.
         */
        static List<Address> addresses = new ArrayList<>();
        /** Whether the screen waited on the (network) lookup on its main thread. */
        static boolean askedOnMainThread;

        @Implementation
        protected static boolean isPresent() {
            // Reporting a geocoder as present lets the screen take the Geocoder path to a place
            // name.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // |= keeps a single main-thread call recorded for the rest of the test; setUp resets
            // it to false.
            askedOnMainThread |= Looper.myLooper() == Looper.getMainLooper();
            return addresses;
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        // TemporaryFolder gives each test a new folder and deletes it afterwards, so no file
        // carries over.
        File data = folder.newFolder("cloud");
        Files.write(new File(data, CloudStandIn.WEATHER).toPath(), weatherJson().getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port; the URL is then read back from the server.
        cloud = CloudStandIn.start(0, data);
        // HttpModule reads this property for the cloud base URL, so requests go to the local
        // server; tearDown clears it.
        System.setProperty(HttpModule.CLOUD_URL_PROPERTY, cloud.getBaseUrl());
        // Runs io-scheduled work on the calling thread, so the weather request finishes inside the
        // test's idle calls.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The shared locator is made once per app process; each test is a new process here.
        Field instance = RemaxRequestLocationMap.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // With the cached instance null, the next use builds a new locator tied to this test's
        // application.
        instance.set(null, null);

        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are enabled here; the refresh test turns the network provider off again
        // before opening the screen.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        Address address = new Address(Locale.US);
        address.setCountryCode("US");
        address.setCountryName("United States");
        address.setLocality("San Francisco");
        address.setSubAdminArea("San Francisco County");
        address.setAdminArea("California");
        // A single address whose locality, San Francisco, matches the name the first weather entry
        // is keyed by.
        PlaceGeocoder.addresses = Collections.singletonList(address);
        PlaceGeocoder.askedOnMainThread = false;

        SimulatedWatch.reset();
        SportTestWatch.linkNadal();
    }

    @After
    public void tearDown() {
        cloud.stop();
        System.clearProperty(HttpModule.CLOUD_URL_PROPERTY);
        SimulatedWatch.dropLink();
        SimulatedWatch.reset();
        ShareViewModelProvider.get(null, AppCommonViewModel.class).bleConnectState.setValue(0);
        RxJavaPlugins.reset();
    }

    /** Two days of weather for a place, as the weather service answers it. */
    private static String place(String cid, String location, String parent, int tmp, int condCode, String condText) {
        // Dates come from the current clock, so the first forecast day is today and the second
        // tomorrow.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        String now = minute.format(c.getTime());
        String today = day.format(c.getTime());
        c.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrow = day.format(c.getTime());
        // Today's high is tmp + 3 and low tmp - 5, so for San Francisco at 15 the watch should get
        // 18 and 10; tomorrow's high is tmp + 1, 16.
        return "{\"aqi\":{\"city\":{\"aqi\":42,\"pm25\":11,\"qlty\":\"good\"}},"
                + "\"basic\":{\"cid\":\"" + cid + "\",\"location\":\"" + location + "\",\"parent_city\":\"" + parent
                + "\",\"admin_area\":\"" + parent + "\",\"cnty\":\"United States\"},"
                + "\"now\":{\"tmp\":" + tmp + ",\"cond_code\":" + condCode + ",\"cond_txt\":\"" + condText + "\",\"hum\":71},"
                + "\"update\":{\"loc\":\"" + now + "\",\"utc\":\"" + now + "\"},"
                + "\"daily_forecast\":["
                + "{\"date\":\"" + today + "\",\"tmp_max\":" + (tmp + 3) + ",\"tmp_min\":" + (tmp - 5)
                + ",\"sr\":\"06:58\",\"ss\":\"17:12\",\"mr\":\"\",\"ms\":\"\",\"cond_code_d\":" + condCode
                + ",\"cond_txt_d\":\"" + condText + "\",\"hum\":71,\"uv_index\":3},"
                + "{\"date\":\"" + tomorrow + "\",\"tmp_max\":" + (tmp + 1) + ",\"tmp_min\":" + (tmp - 6)
                + ",\"sr\":\"06:59\",\"ss\":\"17:12\",\"mr\":\"\",\"ms\":\"\",\"cond_code_d\":305"
                + ",\"cond_txt_d\":\"Light rain\",\"hum\":80,\"uv_index\":1}],"
                + "\"hourly\":[]}";
    }

    private static String weatherJson() {
        // San Francisco's entry is keyed by its name and Seattle's by its id, the one the city
        // picker later stores.
        return "{\"San Francisco\":" + place("US5391959", "San Francisco", "San Francisco", 15, 101, "Cloudy")
                + ",\"US5809844\":" + place("US5809844", "Seattle", "Seattle", 9, 305, "Light rain") + "}";
    }

    /** Runs what the screen handed to its own worker thread (the watch calls). */
    private static void idleWorkers() {
        // Idles every looper but the main one, then the main looper, so results the workers post
        // back are handled too.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static void locate(double latitude, double longitude) {
        // A network-provider fix stamped with the current time.
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Delivers the fix to the listeners the screen registered; idling runs their callbacks.
        shadowOf(lm).simulateLocation(location);
        ShadowLooper.idleMainLooper();
    }

    private static Activity openWeather() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemaxWeatherActivity.class);
        Activity activity = Robolectric.buildActivity(RemaxWeatherActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void weatherOfTheLocatedPlaceIsKeptShownAndSentToTheWatch() {
        Activity activity = openWeather();
        // Coordinates in San Francisco; the geocoder returns its address whatever the coordinates.
        locate(37.7749, -122.4194);
        idleWorkers();

        FutureWeatherInfo kept = SPDao.getInstance().getFutureWeatherInfo();
        assertEquals("San Francisco", kept.getNowWeather().getCityName());
        assertEquals(15, kept.getNowWeather().getCurrentTemperature());
        assertEquals(2, kept.getDayWeatherList().size());
        // getDistrictZh holds the English name here, because that is what the geocoder returned.
        assertEquals("San Francisco", SPDao.getInstance().getLastCityInfo().getDistrictZh());
        // The fix's latitude is kept as the current GPS info, compared to within 1e-6.
        assertEquals(37.7749, SPDao.getInstance().getCurrentGpsInfo().getLatitude(), 1e-6);
        assertEquals("San Francisco", ((TextView) activity.findViewById(R.id.weather_address)).getText().toString());
        assertEquals("Cloudy", ((TextView) activity.findViewById(R.id.climate)).getText().toString());
        // False means getFromLocation was called only off the main thread.
        assertFalse("the place was looked up off the main thread", PlaceGeocoder.askedOnMainThread);

        TodayWeatherConfig today = (TodayWeatherConfig) SimulatedWatch.getValue("setTodayWeather");
        assertNotNull("the watch got today's weather", today);
        assertEquals("San Francisco", today.getCityName());
        assertEquals(15, today.getCurrentTemperature());
        // 18 and 10 are 15 + 3 and 15 - 5 from today's forecast.
        assertEquals(18, today.getHighest());
        assertEquals(10, today.getLowest());
        FutureWeatherConfig future = (FutureWeatherConfig) SimulatedWatch.getValue("setFutureWeather");
        assertNotNull("the watch got the forecast", future);
        assertEquals(2, future.getDayWeatherList().size());
        // Index 1 is tomorrow, whose high is 15 + 1.
        assertEquals(16, future.getDayWeatherList().get(1).getHighestTemperature());
    }

    @Test
    public void withTheNetworkLocationOffAPullToRefreshStopsSpinning() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Turned off before the screen opens, so it finds no network provider from the start.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        RemaxWeatherActivity activity = (RemaxWeatherActivity) openWeather();
        // The SwipeRefreshLayout is the first child of the content view.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Starts the spinner by hand and then calls onRefresh, as a pull gesture would.
        swipe.setRefreshing(true);
        activity.onRefresh();
        idleWorkers();
        // Even with no location available, the refresh has to end and stop the spinner.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aCityFoundInThePickerBecomesTheWeatherCity() {
        // The picker imports its city list on a background task; run it at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            Activity weather = openWeather();
            weather.findViewById(R.id.ll_weather_address).performClick();
            // Kept as the started intent so the same intent can be passed back with the result.
            Intent pick = shadowOf(weather).getNextStartedActivityForResult().intent;
            assertEquals(RemaxActivitySwitchCity.class.getName(), pick.getComponent().getClassName());

            Activity picker = Robolectric.buildActivity(RemaxActivitySwitchCity.class, pick).setup().get();
            ShadowLooper.idleMainLooper();
            ((EditText) picker.findViewById(R.id.sh)).setText("seat");
            ShadowLooper.idleMainLooper();
            ListView results = picker.findViewById(R.id.search_result);
            assertEquals(1, results.getAdapter().getCount());
            results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
            ShadowLooper.idleMainLooper();
            assertTrue(picker.isFinishing());
            // The picker finishes with result code 10, not RESULT_OK; that same code is passed to
            // the weather screen below.
            assertEquals(10, shadowOf(picker).getResultCode());

            // Robolectric does not deliver results by itself, so receiveResult hands the weather
            // screen the picker's code and intent as if it had returned.
            shadowOf(weather).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            ShadowLooper.idleMainLooper();
            idleWorkers();

            // The picked city's id is stored, and the weather is fetched again for Seattle and
            // sent to the watch.
            assertEquals("US5809844", SPDao.getInstance().getLastCityInfo().getCityId());
            assertEquals("Seattle", SPDao.getInstance().getFutureWeatherInfo().getNowWeather().getCityName());
            assertEquals("Seattle", ((TextView) weather.findViewById(R.id.weather_address)).getText().toString());
            assertEquals("Seattle", ((TodayWeatherConfig) SimulatedWatch.getValue("setTodayWeather")).getCityName());
        } finally {
            // Restores the normal AsyncTask executor in finally, so a failed assertion does not
            // leave it inline for later tests.
            ShadowPausedAsyncTask.reset();
        }
    }
}
