/*
 * Uploads run as a chain: uploadSportData fills the queue and sets uploading, then uploadNext
 * takes one workout and starts its request, and every result callback calls uploadNext again until
 * the queue is empty and the flag is cleared. A workout whose start is numeric and has stored GPS
 * goes through writeGpx and a multipart upload, and any other goes through createStravaActivity
 * with stravaType and startDateLocal. The queue, the flag, the model and the one
 * CompositeDisposable are shared by all callers through the singleton. Sharing reuses writeGpx but
 * never touches the queue or the flag.
 */
package com.yc.gloryfitpro.utils.strava;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxStravaModelImpl;
import com.yc.gloryfitpro.net.entity.result.strava.StravaOauthTokenResult;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Workouts to Strava and GPX files:
 * uploadSportData sends every workout not on Strava yet (while a Strava account is linked), one
 * after the other: a workout with a track as its GPX file, one without as a plain activity; each
 * one Strava took is marked as uploaded. selectGpsAndShare writes one workout's track as a GPX
 * file and hands it to the system share sheet.
 */
public class RemaxStravaUploadUtils {

    private static final String TAG = "StravaUploadUtils--";
    private static final String GPX_FOLDER = "gpx";
    /**
     * Content type of the uploaded GPX part; the share intent sets the same type as a plain
     * string.
     */
    private static final MediaType GPX_TYPE = MediaType.parse("application/gpx+xml");

    private static RemaxStravaUploadUtils instance;
    private final RemaxStravaModelImpl model = new RemaxStravaModelImpl();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** The workouts still to send in this round; a new round starts only after the last one. */
    private final List<SportDataDao> queue = new ArrayList<>();
    /**
     * True from the start of a round until uploadNext finds the queue empty; while true,
     * uploadSportData refuses to start another round.
     */
    private boolean uploading;

    private RemaxStravaUploadUtils() {
    }

    /**
     * A single instance keeps the queue and flag common to all callers; synchronized so two first
     * calls still create one object.
     */
    public static synchronized RemaxStravaUploadUtils getInstance() {
        if (instance == null) {
            instance = new RemaxStravaUploadUtils();
        }
        return instance;
    }

    /** Sends the workouts Strava does not have yet; nothing without a linked account or while a round runs. */
    public void uploadSportData() {
        // An empty stored token is taken as no linked Strava account.
        if (TextUtils.isEmpty(SPDao.getInstance().getStravaToken())) {
            return;
        }
        if (uploading) {
            UteLog.i(TAG, "upload already running");
            return;
        }
        // Whatever the model returns is the round's work; a null or empty list returns before the
        // flag is set, so nothing is left locked.
        List<SportDataDao> list = model.getSportData();
        if (list == null || list.isEmpty()) {
            return;
        }
        uploading = true;
        // The queue gets its own list of the entries, so removing from it does not change the list
        // the model returned.
        queue.clear();
        queue.addAll(list);
        UteLog.i(TAG, "workouts to upload: " + queue.size());
        uploadNext();
    }

    private void uploadNext() {
        // The only place a round ends. Each path below reaches uploadNext once per workout; a new
        // path that did not would leave uploading true and block every later round.
        if (queue.isEmpty()) {
            uploading = false;
            return;
        }
        // Takes the head, so workouts go out in the order the model listed them.
        SportDataDao sport = queue.remove(0);
        String name = RemaxSportUtil.getInstance().getSportTypeName(sport.getSportsType());
        String description = MyApplication.getContext().getString(R.string.app_name);
        // The numeric check must come first, because Long.valueOf throws on a start with
        // non-digits; such a workout falls to the plain-activity branch.
        boolean hasGps = RemaxUtils.isNumeric(sport.getStartDate())
                && model.queryIfIsExistGpsData(Long.valueOf(sport.getStartDate()));
        if (hasGps) {
            model.getSportHistoryGpsData(compositeDisposable, sport, new RemaxBaseDisposableObserver<Response<String>>() {
                @Override
                public void onNext(Response<String> response) {
                    File file = writeGpx(MyApplication.getContext(), sport, response.getData());
                    // No GPX text or a failed write skips this workout unmarked, so it is tried
                    // again in the next round.
                    if (file == null) {
                        uploadNext();
                        return;
                    }
                    // Form field "file" holds the cache file, named like "<start>.gpx".
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(GPX_TYPE, file));
                    model.createStravaUploadsGps(part, name, description, compositeDisposable, uploadObserver(sport));
                }

                @Override
                public void onError(Throwable e) {
                    // Fetching the track failed: the workout stays unmarked and the chain moves
                    // on.
                    UteLog.e(TAG, "no GPX for " + sport.getStartDate() + ": " + e);
                    uploadNext();
                }
            });
        } else {
            // With no track, the summary values go to Strava directly; stravaType maps the sport
            // and startDateLocal reformats the start.
            model.createStravaActivity(name, stravaType(sport.getSportsType()), startDateLocal(sport.getStartDate()),
                    sport.getDuration(), sport.getDistance(), description, compositeDisposable, uploadObserver(sport));
        }
    }

    /** Marks the workout as on Strava when Strava took it, then goes on with the next one. */
    private RemaxBaseDisposableObserver<StravaOauthTokenResult> uploadObserver(SportDataDao sport) {
        return new RemaxBaseDisposableObserver<StravaOauthTokenResult>() {
            @Override
            public void onNext(StravaOauthTokenResult result) {
                UteLog.i(TAG, "uploaded " + sport.getStartDate());
                // Marking comes before uploadNext, so the next round's list from the model should
                // no longer hold this workout.
                model.updateSportStravaData(sport);
                uploadNext();
            }

            @Override
            public void onError(Throwable e) {
                // left not uploaded, so the next round tries again
                UteLog.e(TAG, "upload of " + sport.getStartDate() + " failed: " + e);
                uploadNext();
            }
        };
    }

    /** Writes the workout's track as a GPX file and opens the share sheet with it. */
    public void selectGpsAndShare(SportDataDao sportDataDao, Context context) {
        model.getSportHistoryGpsData(compositeDisposable, sportDataDao, new RemaxBaseDisposableObserver<Response<String>>() {
            @Override
            public void onNext(Response<String> response) {
                File file = writeGpx(context, sportDataDao, response.getData());
                if (file == null) {
                    RemaxToastUtils.show(context, R.string.sport_share_failed, Toast.LENGTH_SHORT);
                    return;
                }
                // The authority is the package name plus the app's suffix and has to match a
                // FileProvider the app declares, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + GlobalVariable.FILE_PROVIDER, file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/gpx+xml");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // Lets the receiving app read the content URI without storage permission.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent chooser = Intent.createChooser(intent, file.getName());
                // Starting an activity from a non-Activity context needs a new task, or Android
                // throws.
                if (!(context instanceof Activity)) {
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    context.startActivity(chooser);
                } catch (ActivityNotFoundException e) {
                    UteLog.e(TAG, "no app to share the GPX with: " + e);
                }
            }

            @Override
            public void onError(Throwable e) {
                UteLog.e(TAG, "no GPX: " + e);
                RemaxToastUtils.show(context, R.string.sport_share_failed, Toast.LENGTH_SHORT);
            }
        });
    }

    /** The GPX text as cache file "<start>.gpx", or null for no text or a failed write. */
    private static File writeGpx(Context context, SportDataDao sport, String gpx) {
        if (TextUtils.isEmpty(gpx)) {
            return null;
        }
        // getExternalCacheDir can return null when shared storage is unavailable, so the internal
        // cache is used instead.
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, GPX_FOLDER);
        // mkdirs runs only when the folder is missing; its failure gives null like a failed write.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            UteLog.e(TAG, "cannot create " + dir);
            return null;
        }
        // The name depends only on the start, so writing the same workout again replaces its
        // earlier file.
        File file = new File(dir, sport.getStartDate() + ".gpx");
        // FileOutputStream truncates an existing file, and try-with-resources closes the stream on
        // success and on failure.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(gpx.getBytes(StandardCharsets.UTF_8));
            return file;
        } catch (IOException e) {
            UteLog.e(TAG, "cannot write " + file + ": " + e);
            return null;
        }
    }

    /** Strava's sport type of a sport. */
    private static String stravaType(int sportType) {
        // Riding and swimming are checked as groups before the single sports; any sport matched by
        // none of these becomes "Workout".
        if (RemaxSportUtil.isRidingSport(sportType)) {
            return "Ride";
        }
        if (RemaxSportUtil.isSwimSport(sportType)) {
            return "Swim";
        }
        switch (sportType) {
            case RemaxSportUtil.SPORT_OUTDOOR_RUN:
            case RemaxSportUtil.SPORT_TREADMILL:
            case RemaxSportUtil.SPORT_TRACK_RUN:
                return "Run";
            case RemaxSportUtil.SPORT_TRAIL_RUN:
                return "TrailRun";
            case RemaxSportUtil.SPORT_OUTDOOR_WALK:
            case RemaxSportUtil.SPORT_INDOOR_WALK:
            case RemaxSportUtil.SPORT_FITNESS_WALK:
                return "Walk";
            case RemaxSportUtil.SPORT_HIKING:
            case RemaxSportUtil.SPORT_MOUNTAINEERING:
                return "Hike";
            case RemaxSportUtil.SPORT_YOGA:
                return "Yoga";
            case RemaxSportUtil.SPORT_ROWING_MACHINE:
                return "Rowing";
            case RemaxSportUtil.SPORT_ELLIPTICAL:
                return "Elliptical";
            case RemaxSportUtil.SPORT_STAIR_CLIMBING:
                return "StairStepper";
            case RemaxSportUtil.SPORT_SKIING:
                return "AlpineSki";
            case RemaxSportUtil.SPORT_SNOWBOARDING:
                return "Snowboard";
            case RemaxSportUtil.SPORT_CROSS_COUNTRY_SKIING:
                return "NordicSki";
            default:
                return "Workout";
        }
    }

    /** yyyyMMddHHmmss as Strava's local start (yyyy-MM-ddTHH:mm:ss). */
    private static String startDateLocal(String startDate) {
        // Only the layout changes: both formats use the phone's zone, so the clock time is kept as
        // local time. Unparseable or null text is returned unchanged.
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                    .format(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(startDate));
        } catch (ParseException | NullPointerException e) {
            return startDate;
        }
    }
}
