/* Stand-in for the app's cloud service (not reachable here): what it keeps - accounts, sessions, one-time codes, feedback and the small state of the third-party services the app's client also points at; saved as state.json in the data folder. */
package cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CloudState {
    /** Own accounts (e-mail or phone) have this appid, as RemaxLoginUtil.getAppID gives for types 4 and 6. */
    static final String OWN_APPID = "localhost";

    /** Accounts by appid + "/" + openid. */
    Map<String, Account> accounts = new LinkedHashMap<>();
    /** The last one-time code of each address (e-mail or phone number). */
    Map<String, Code> codes = new LinkedHashMap<>();
    long nextUserId = 100001;
    List<Map<String, String>> feedback = new ArrayList<>();
    /** WeChat Sports binding tickets: ticket -> {open_id, mac, ble_product_name, bound}. */
    Map<String, Map<String, String>> wechatTickets = new LinkedHashMap<>();
    /** WeChat sign-in: codes already exchanged, and refresh_token -> appid + "/" + openid. */
    List<String> wechatUsedCodes = new ArrayList<>();
    Map<String, String> wechatRefreshTokens = new LinkedHashMap<>();
    /** Strava: codes exchanged, refresh_token -> current access_token, activities and uploads. */
    List<String> stravaUsedCodes = new ArrayList<>();
    Map<String, String> stravaTokens = new LinkedHashMap<>();
    List<Map<String, Object>> stravaActivities = new ArrayList<>();
    long nextStravaId = 1;
    /** Cuffless blood-pressure service accounts: account -> {passwd, token, profile...}. */
    Map<String, Map<String, String>> elbpAccounts = new LinkedHashMap<>();
    /** Cuffless blood pressure per account: its current calibrations and the personal models built from them. */
    Map<String, ElbpUser> elbpUsers = new LinkedHashMap<>();
    /** Watches activated with the app (device/addActivation): one record per watch MAC. */
    Map<String, Map<String, String>> activations = new LinkedHashMap<>();
    /** Health history (data/KIND/upload): appid/openid/MAC/kind -> day (yyyy-MM-dd) -> that day's entry as uploaded (JSON). */
    Map<String, Map<String, String>> healthData = new LinkedHashMap<>();
    /** Temporary OSS credentials (oss/getStsKey): accessKeyId -> {secret, token, openid, nature, expires}; public ones (oss/getPublicStsKey) also name the folder they are for. */
    Map<String, Map<String, String>> stsKeys = new LinkedHashMap<>();

    static final class Account {
        String userid;
        String appid;
        String openid;
        /** The e-mail or phone number it was registered with (own accounts). */
        String address;
        /** "salt:hash" (own accounts only). */
        String password;
        String userkey;
        String nick = "";
        /** "1" male, "0" female, as the app reads it (RemaxLoginPresenter.saveUserInfo). */
        String sex = "1";
        String age = "0";
        String stature = "0";
        float weight = 60f;
        String targetSteps = "8000";
        /** Path below the data folder's files/ (empty: no picture). */
        String avatar = "";
        String webToken;
        long created;
        List<Session> sessions = new ArrayList<>();
        Map<String, String> phoneDevice = new LinkedHashMap<>();
    }

    static final class Session {
        String token;
        long expires;
        /** A newer login of the same account took over (the app hears "logged in elsewhere"). */
        boolean superseded;
    }

    static final class ElbpUser {
        /** Calibrations not yet used for a model, by category (1 first, 2 second). */
        Map<Integer, ElbpCalibration> current = new LinkedHashMap<>();
        /** Personal models, oldest first; the last one is in use. */
        List<ElbpModel> models = new ArrayList<>();
    }

    static final class ElbpCalibration {
        int category;
        int sbp;
        int dbp;
        /** Pulse rate (beats per minute) read from the pulse wave sampled during the calibration. */
        double pulseRate;
        /** yyyy-MM-dd'T'HH:mm:ss */
        String time;
    }

    /** Blood pressure as a straight line over the pulse rate: sbp = sbpBase + sbpSlope * rate, dbp likewise. */
    static final class ElbpModel {
        ElbpCalibration first;
        ElbpCalibration second;
        double sbpBase;
        double sbpSlope;
        double dbpBase;
        double dbpSlope;
        String created;
    }

    static final class Code {
        String code;
        long sent;
        long expires;
        int wrongTries;
        boolean used;
    }

    private static Gson gson() {
        return new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    }

    static CloudState load(File file) throws IOException {
        if (!file.isFile()) {
            return new CloudState();
        }
        CloudState s = gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), CloudState.class);
        return s == null ? new CloudState() : s;
    }

    void save(File file) throws IOException {
        File tmp = new File(file.getPath() + ".tmp");
        Files.write(tmp.toPath(), gson().toJson(this).getBytes(StandardCharsets.UTF_8));
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
