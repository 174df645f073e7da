/* Stand-in for the app's cloud service (not reachable here): a small HTTP server answering every call of NetServiceApi (accounts, one-time codes, sessions, profile, feedback, app version, files, the health history with the OSS object API for its files, and the WeChat/Strava/blood-pressure calls the client also sends to the cloud's address), doing the work on its own state in a data folder. */
package cloud;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start: {@code CloudStandIn.start(port or 0, dataDir)}, then point the app at {@link #getBaseUrl()}
 * (system property gloryfitpro.cloud.url); {@link #stop()} at the end. One-time codes are "sent" by
 * appending "address code" lines to mailbox.txt in the data folder ({@link #latestCode}).
 * Replies carry the app's flags: 1 ok, -1 bad parameters, -2 bad sig, -3 session invalid, -4 no such
 * account, -5 wrong password, -7 wrong code, -8 code expired or used, -9 code asked for too often,
 * -10 code not delivered, -11 cannot decrypt, -15 a newer login took over, -99 server error.
 */
public final class CloudStandIn {
    public static final int DEFAULT_PORT = 8765;
    public static final String PORT_PROPERTY = "gloryfitpro.cloud.port";
    public static final String DATA_PROPERTY = "gloryfitpro.cloud.data";
    public static final String HOST_PROPERTY = "gloryfitpro.cloud.host";
    /** The appkey requests must carry (the app sends the placeholder YOUR_APP_KEY). */
    public static final String APP_KEY_PROPERTY = "gloryfitpro.cloud.appkey";
    public static final String MAILBOX = "mailbox.txt";
    public static final String STATE = "state.json";
    /** {"versioncode":N,"versionname":"..","description":"..","url":".."}; absent: no newer version. */
    public static final String APP_VERSION = "app-version.json";
    /**
     * The weather the stand-in knows (weather/getWeather): a JSON object from a place key (a city
     * code such as "CN101010100", or a district or city name) to one entry of the answer's list
     * ({"aqi":..,"basic":..,"now":..,"update":..,"daily_forecast":[..],"hourly":[..]}); absent: no
     * weather anywhere.
     */
    public static final String WEATHER = "weather.json";
    /**
     * The newest firmware per watch (device/checkBleVersion): a JSON object from the product name
     * (the watch's BLE name) to {"versionname":"..","description":"..","pubtime":"..",
     * "forceupdate":"0"|"1","file":"firmware/x.bin"} (file under files/, or a full URL); absent or
     * no entry: no newer firmware.
     */
    public static final String FIRMWARE = "firmware.json";
    /**
     * Product photos (device/getActualWatchPicture): product name to {"preview":"pictures/x.png"}
     * (under files/, or a full URL); absent or no entry: no photo.
     */
    public static final String WATCH_PICTURES = "watch-pictures.json";
    /**
     * The online watch faces (watchface/getWatchFace), in list order: [{"bleID":"..","title":"..",
     * "preview":"..","resource":"..","capacity":"..","download_num":"..","classId":"..","useOf":0,
     * "dpi":"240*280","screenType":"0","btname":".."}], preview and resource under files/ or full
     * URLs; a face without screenType or btname fits any; absent: no faces.
     */
    public static final String WATCH_FACES = "watchfaces.json";
    /**
     * The categories of online watch faces (watchface/getWatchFaceByClass), in order:
     * [{"classId":"1","className":".."}]; classId "0" stands for the screen-off clocks (the faces
     * of watchfaces.json with useOf 1); absent: no categories.
     */
    public static final String WATCH_FACE_CLASSES = "watchface-classes.json";
    /**
     * The photo watch face's default pictures (watchface/getImageWatchFaceDefaultBg):
     * [{"dpi":"240*280","screenType":"1","btname":"..","defaultBg":"imageface/bg.png",
     * "position":[{"widgetPosition":1,"defaultWidget":"imageface/w1.png"}]}], pictures under files/
     * or full URLs; an entry without screenType or btname fits any; absent: none.
     */
    public static final String IMAGE_FACE_DEFAULTS = "image-watchface-defaults.json";
    /**
     * The language packs for JieLi watches (device/getLanguageFileJl), in list order:
     * [{"serialNumber":5,"filename":"STREX5","file":"language/STREX5","fileBg":"..","btname":".."}],
     * serialNumber the watch language type, file (and the optional fileBg) under files/ or full URLs;
     * an entry without btname fits any watch; absent: no packs.
     */
    public static final String LANGUAGE_PACKS = "language-packs.json";
    /** Served at GET files/...; avatars are kept in files/avatars. */
    public static final String FILES = "files";
    /** The OSS bucket of the health files (heart rate, sport) the app puts and gets; objects are kept in data-folder/oss/BUCKET/KEY. */
    public static final String OSS_BUCKET = "ram-ute-app";
    public static final String OSS = "oss";
    /** How long temporary OSS credentials (oss/getStsKey) are good for. */
    static final long STS_LIFE_MS = 60 * 60 * 1000L;

    static final long CODE_LIFE_MS = 10 * 60 * 1000L;
    static final long CODE_INTERVAL_MS = 60 * 1000L;
    static final int CODE_MAX_WRONG = 5;
    static final long SESSION_LIFE_MS = 30L * 24 * 60 * 60 * 1000;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{5,20}");

    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;
    private final CloudCrypto crypto;
    private final CloudState state;
    private final String baseUrl;
    private final String appKey;
    private final Gson gson = new Gson();
    private volatile long clockOffset;
    private volatile boolean verbose;

    private CloudStandIn(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        if (!dataDir.isDirectory() && !dataDir.mkdirs()) {
            throw new IOException("cannot make data folder " + dataDir);
        }
        try {
            crypto = new CloudCrypto(CloudCrypto.findKeyFile());
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot read the private key", e);
        }
        state = CloudState.load(new File(dataDir, STATE));
        appKey = System.getProperty(APP_KEY_PROPERTY, "YOUR_APP_KEY");
        String host = System.getProperty(HOST_PROPERTY, "localhost");
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        baseUrl = "http://" + host + ":" + server.getAddress().getPort() + "/";
    }

    /** Starts a server on the port (0: any free port) keeping its state in dataDir (null: a new temporary folder). */
    public static CloudStandIn start(int port, File dataDir) throws IOException {
        File dir = dataDir != null ? dataDir : Files.createTempDirectory("cloud-stand-in").toFile();
        CloudStandIn cloud = new CloudStandIn(port, dir);
        cloud.server.start();
        return cloud;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** "http://localhost:PORT/", the value for the system property gloryfitpro.cloud.url. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public File getDataDir() {
        return dataDir;
    }

    /** The file one-time codes are appended to, one "address code" line each. */
    public File getMailbox() {
        return new File(dataDir, MAILBOX);
    }

    /** The last code the mailbox holds for an e-mail address or phone number, or null. */
    public String latestCode(String address) {
        String code = null;
        try {
            for (String line : Files.readAllLines(getMailbox().toPath(), StandardCharsets.UTF_8)) {
                int space = line.lastIndexOf(' ');
                if (space > 0 && line.substring(0, space).equals(address)) {
                    code = line.substring(space + 1).trim();
                }
            }
        } catch (IOException ignored) {
        }
        return code;
    }

    /** Moves the server's clock forward (code and session expiry) without waiting. */
    public void advanceClock(long millis) {
        clockOffset += millis;
    }

    /** Registers an e-mail account directly (as if it had signed up); returns its user id. */
    public synchronized String addEmailAccount(String email, String password) throws IOException {
        String openid = CloudCrypto.openId(email);
        CloudState.Account a = state.accounts.get(key(CloudState.OWN_APPID, openid));
        if (a == null) {
            a = newAccount(CloudState.OWN_APPID, openid, email);
        }
        a.password = CloudCrypto.hashPassword(password);
        state.save(new File(dataDir, STATE));
        return a.userid;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty(PORT_PROPERTY, String.valueOf(DEFAULT_PORT)));
        File dir = new File(args.length > 1 ? args[1] : System.getProperty(DATA_PROPERTY, "cloud-data"));
        CloudStandIn cloud = start(port, dir);
        cloud.verbose = true;
        Runtime.getRuntime().addShutdownHook(new Thread(cloud::stop));
        System.out.println("Cloud stand-in at " + cloud.getBaseUrl() + " (data " + dir.getAbsolutePath()
                + "; one-time codes go to " + cloud.getMailbox().getAbsolutePath() + ")");
        new CountDownLatch(1).await();
    }

    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /*---------------------------------- HTTP ----------------------------------*/

    /** A reply flag other than 1, thrown by the checks. */
    private static final class Fail extends Exception {
        final int flag;

        Fail(int flag, String msg) {
            super(msg);
            this.flag = flag;
        }
    }

    private static final class Part {
        String filename;
        String type;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final class Req {
        String method;
        String path;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, Part> form = new LinkedHashMap<>();
        String contentType = "";
        String authorization;
        com.sun.net.httpserver.Headers headers;
        byte[] body;
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) {
        Reply reply;
        String path = "";
        try {
            Req r = read(ex);
            path = r.path;
            synchronized (this) {
                try {
                    reply = route(r);
                    countServed(r);
                } finally {
                    if ("POST".equals(r.method)) {
                        state.save(new File(dataDir, STATE));
                    }
                }
            }
        } catch (Throwable t) {
            reply = json(result(-99, "server error: " + t));
        }
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + path + " -> " + reply.status + " " + new String(reply.body, StandardCharsets.UTF_8));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (IOException ignored) {
        } finally {
            ex.close();
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        String p = ex.getRequestURI().getPath();
        r.path = p.startsWith("/") ? p.substring(1) : p;
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), r.query);
        r.body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        r.contentType = type == null ? "" : type;
        r.authorization = ex.getRequestHeaders().getFirst("Authorization");
        r.headers = ex.getRequestHeaders();
        String lower = r.contentType.toLowerCase();
        if (lower.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.contentType);
            if (m.find()) {
                parseMultipart(r.body, m.group(1), r.form);
            }
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> fields = new LinkedHashMap<>();
            parseUrlEncoded(new String(r.body, StandardCharsets.UTF_8), fields);
            for (Map.Entry<String, String> e : fields.entrySet()) {
                Part part = new Part();
                part.data = e.getValue().getBytes(StandardCharsets.UTF_8);
                r.form.put(e.getKey(), part);
            }
        }
        return r;
    }

    private static void parseUrlEncoded(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, Part> into) {
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0);
        while (pos >= 0) {
            int start = pos + first.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int end = headerEnd < 0 ? -1 : indexOf(body, next, headerEnd + 4);
            if (end < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.data = Arrays.copyOfRange(body, headerEnd + 4, end);
            String name = null;
            for (String line : headers.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) {
                    Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(line);
                    name = n.find() ? n.group(1) : null;
                    Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(line);
                    part.filename = f.find() ? f.group(1) : null;
                } else if (l.startsWith("content-type:")) {
                    part.type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                into.put(name, part);
            }
            pos = end + 2;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private Reply json(Object o) {
        return json(200, o);
    }

    private Reply json(int status, Object o) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply text(int status, String s) {
        return new Reply(status, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> result(int flag, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("flag", flag);
        m.put("msg", msg);
        return m;
    }

    private Reply route(Req r) throws Exception {
        String p = r.path;
        if (isOss(r)) {
            return oss(r);
        }
        if ("GET".equals(r.method)) {
            if (p.equals("wechat/sns/oauth2/access_token")) {
                return json(wechatAccessToken(r));
            } else if (p.startsWith("wechat/bind/")) {
                return wechatBind(p.substring("wechat/bind/".length()));
            } else if (p.startsWith(FILES + "/")) {
                return file(p.substring(FILES.length() + 1));
            }
            return text(404, "not found");
        }
        if (!"POST".equals(r.method)) {
            return text(405, "method not allowed");
        }
        if (p.startsWith("elbp/")) {
            if (p.equals("elbp/login")) {
                return json(elbpLogin(r));
            } else if (p.equals("elbp/measurement")) {
                return json(elbpMeasurement(r));
            } else if (p.equals("elbp/calibrate")) {
                return json(elbpSignedIn(r, this::elbpCalibrate));
            } else if (p.equals("elbp/getModelSink")) {
                return json(elbpSignedIn(r, this::elbpGetModelSink));
            } else if (p.equals("elbp/createModel")) {
                return json(elbpSignedIn(r, this::elbpCreateModel));
            } else if (p.equals("elbp/getModel")) {
                return json(elbpSignedIn(r, this::elbpGetModel));
            }
            return text(404, "not found");
        } else if (p.startsWith("strava/")) {
            return strava(r);
        }
        try {
            Matcher health = HEALTH_CALL.matcher(p);
            if ("POST".equals(r.method) && health.matches()) {
                return json(healthData(r, health.group(1), health.group(2)));
            }
            switch (p) {
                case "user/getEmailCaptcha": return json(getCaptcha(r, "email", EMAIL));
                case "user/getPhoneCaptcha": return json(getCaptcha(r, "phonenumber", PHONE));
                case "user/checkEmailCaptcha": return json(checkEmailCaptcha(r));
                case "user/checkPhoneCaptcha": return json(checkPhoneCaptcha(r));
                case "user/checkAccountIsExist": return json(checkAccountIsExist(r));
                case "user/loginWithPassword": return json(loginWithPassword(r));
                case "user/getUserKey": return json(getUserKey(r));
                case "user/getUserInfo": return json(getUserInfo(r));
                case "user/setUserInfo": return json(setUserInfo(r));
                case "user/deleteAccount": return json(deleteAccount(r));
                case "user/uploadPhoneDeviceInfo": return json(uploadPhoneDeviceInfo(r));
                case "device/addActivation": return json(addActivation(r));
                case "weather/getWeather": return json(getWeather(r));
                case "user/getWebToken": return json(getWebToken(r));
                case "oss/getStsKey": return json(getStsKey(r));
                case "oss/getPublicStsKey": return json(getPublicStsKey(r));
                case "app/getAppVersion": return json(getAppVersion(r));
                case "device/checkBleVersion": return json(checkBleVersion(r));
                case "device/getActualWatchPicture": return json(getActualWatchPicture(r));
                case "watchface/getWatchFace": return json(getWatchFace(r));
                case "watchface/getWatchFaceExtinguish": return json(getWatchFaceExtinguish(r));
                case "watchface/getWatchFaceByIds": return json(getWatchFaceByIds(r));
                case "watchface/getWatchFaceByClass": return json(getWatchFaceByClass(r));
                case "watchface/getImageWatchFaceDefaultBg": return json(getImageWatchFaceDefaultBg(r));
                case "device/getLanguageFileJl": return json(getLanguageFileJl(r));
                case "feedback/postNewFeedback": return json(postNewFeedback(r));
                case "wechat/authorize": return json(wechatAuthorize(r));
                default: return text(404, "not found");
            }
        } catch (Fail f) {
            return json(result(f.flag, f.getMessage()));
        }
    }

    /*---------------------------------- request text ----------------------------------*/

    /**
     * The JSON in the form field "content": RSA-decrypted when encrypted, its sig checked when present
     * (and required when sigRequired), as MD5Sig.encryptionContent makes it.
     */
    private JsonObject content(Req r, boolean encrypted, boolean sigRequired) throws Fail {
        Part field = r.form.get("content");
        if (field == null || field.data.length == 0) {
            throw new Fail(-1, "form field content missing");
        }
        String text = encrypted ? crypto.decrypt(field.text()) : field.text();
        if (text == null) {
            throw new Fail(-11, "content cannot be decrypted");
        }
        JsonObject o;
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) {
                throw new IllegalArgumentException();
            }
            o = e.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(encrypted ? -11 : -1, "content is not a JSON object");
        }
        String sig = str(o, "sig");
        if (sig == null ? sigRequired : !sig.equalsIgnoreCase(CloudCrypto.sigOf(o))) {
            throw new Fail(-2, "signature check failed");
        }
        o.remove("sig");
        return o;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String need(JsonObject o, String k) throws Fail {
        String v = str(o, k);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail(-1, k + " missing");
        }
        return v;
    }

    private void checkAppKey(JsonObject o) throws Fail {
        if (!appKey.equals(need(o, "appkey"))) {
            throw new Fail(-1, "unknown appkey");
        }
    }

    /*---------------------------------- accounts ----------------------------------*/

    private static String key(String appid, String openid) {
        return appid + "/" + openid;
    }

    private CloudState.Account newAccount(String appid, String openid, String address) {
        CloudState.Account a = new CloudState.Account();
        a.userid = String.valueOf(state.nextUserId++);
        a.appid = appid;
        a.openid = openid;
        a.address = address;
        a.userkey = CloudCrypto.randomHex(16);
        a.created = now();
        state.accounts.put(key(appid, openid), a);
        return a;
    }

    /** A login takes over: earlier sessions of the account answer -15 from now on. */
    private void supersede(CloudState.Account a) {
        long t = now();
        a.sessions.removeIf(s -> s.expires < t);
        for (CloudState.Session s : a.sessions) {
            s.superseded = true;
        }
    }

    private String newSession(CloudState.Account a, String token) {
        supersede(a);
        CloudState.Session s = new CloudState.Session();
        s.token = token != null ? token : CloudCrypto.randomHex(16);
        s.expires = now() + SESSION_LIFE_MS;
        a.sessions.removeIf(old -> old.token.equals(s.token));
        a.sessions.add(s);
        return s.token;
    }

    /**
     * The account an authorised call names by appid + openid, if access_token is a live session of it
     * or (own accounts) its password, which the app keeps as its token after a password login.
     */
    private CloudState.Account authorise(JsonObject o) throws Fail {
        String appid = need(o, "appid");
        String openid = need(o, "openid");
        String token = need(o, "access_token");
        CloudState.Account a = state.accounts.get(key(appid, openid));
        if (a == null) {
            throw new Fail(-3, "no such session (account unknown)");
        }
        boolean superseded = false;
        for (CloudState.Session s : a.sessions) {
            if (s.token.equals(token)) {
                if (s.superseded) {
                    superseded = true;
                } else if (now() <= s.expires) {
                    return a;
                }
            }
        }
        if (a.password != null && CloudCrypto.checkPassword(token, a.password)) {
            return a;
        }
        if (superseded) {
            throw new Fail(-15, "the account has logged in on another device");
        }
        throw new Fail(-3, "session expired");
    }

    private Map<String, Object> getCaptcha(Req r, String field, Pattern valid) throws Fail {
        JsonObject o = content(r, true, true);
        checkAppKey(o);
        String address = need(o, field).trim();
        if (!valid.matcher(address).matches()) {
            throw new Fail(-1, field + " is not valid");
        }
        CloudState.Code old = state.codes.get(address);
        if (old != null && now() - old.sent < CODE_INTERVAL_MS) {
            throw new Fail(-9, "a code was sent less than " + CODE_INTERVAL_MS / 1000 + " s ago");
        }
        CloudState.Code c = new CloudState.Code();
        c.code = CloudCrypto.randomCode();
        c.sent = now();
        c.expires = c.sent + CODE_LIFE_MS;
        try (Writer w = new OutputStreamWriter(new FileOutputStream(getMailbox(), true), StandardCharsets.UTF_8)) {
            w.write(address + " " + c.code + "\n");
        } catch (IOException e) {
            throw new Fail(-10, "the code could not be sent");
        }
        state.codes.put(address, c);
        return result(1, "code sent");
    }

    /** The outstanding code of the address if it matches; a wrong try counts against it. */
    private CloudState.Code checkCode(String address, String captcha) throws Fail {
        CloudState.Code c = state.codes.get(address);
        if (c == null) {
            throw new Fail(-7, "wrong code (none was sent to " + address + ")");
        }
        if (c.used || now() > c.expires || c.wrongTries >= CODE_MAX_WRONG) {
            throw new Fail(-8, "the code has expired or was used");
        }
        if (!c.code.equals(captcha.trim())) {
            c.wrongTries++;
            throw new Fail(-7, "wrong code");
        }
        return c;
    }

    private Map<String, Object> checkEmailCaptcha(Req r) throws Fail {
        JsonObject o = content(r, true, true);
        checkAppKey(o);
        String email = need(o, "email").trim();
        return captchaLogin(email, CloudCrypto.openId(email), need(o, "captcha"), str(o, "password"));
    }

    private Map<String, Object> checkPhoneCaptcha(Req r) throws Fail {
        JsonObject o = content(r, true, true);
        checkAppKey(o);
        String phone = need(o, "phonenumber").trim();
        String nation = str(o, "nationcode");
        //与 RemaxLoginUtil.getOpenId(phone, 4) 相同: 区号(默认86) + 号码
        String openid = CloudCrypto.openId((nation == null || nation.isEmpty() ? "86" : nation) + phone);
        return captchaLogin(phone, openid, need(o, "captcha"), str(o, "password"));
    }

    /**
     * Without password: logs the account in. With a password: registers the account, or sets its
     * new password when it exists. A password equal to the code only checks the code (the first
     * step of the password reset sends it so) and leaves the code valid.
     */
    private Map<String, Object> captchaLogin(String address, String openid, String captcha, String password) throws Fail {
        CloudState.Code c = checkCode(address, captcha);
        boolean noPassword = password == null || password.isEmpty();
        if (!noPassword && password.equals(captcha)) {
            return result(1, "the code is right");
        }
        CloudState.Account a = state.accounts.get(key(CloudState.OWN_APPID, openid));
        if (noPassword) {
            if (a == null) {
                throw new Fail(-4, "no account for " + address);
            }
        } else {
            if (a == null) {
                a = newAccount(CloudState.OWN_APPID, openid, address);
            }
            a.password = CloudCrypto.hashPassword(password);
        }
        c.used = true;
        Map<String, String> ret = new LinkedHashMap<>();
        ret.put("access_token", newSession(a, null));
        ret.put("openid", a.openid);
        ret.put("userid", a.userid);
        Map<String, Object> m = result(1, "ok");
        m.put("ret", crypto.encrypt(gson.toJson(ret)));
        return m;
    }

    private Map<String, Object> checkAccountIsExist(Req r) throws Fail {
        JsonObject o = content(r, true, true);
        if (!state.accounts.containsKey(key(CloudState.OWN_APPID, need(o, "openid")))) {
            throw new Fail(-4, "no such account");
        }
        return result(1, "the account exists");
    }

    private Map<String, Object> loginWithPassword(Req r) throws Fail {
        JsonObject o = content(r, true, true);
        String appid = need(o, "appid");
        String openid = need(o, "openid");
        String password = need(o, "access_token");
        if (!CloudState.OWN_APPID.equals(appid)) {
            return thirdPartyKey(appid, openid, password);
        }
        CloudState.Account a = state.accounts.get(key(appid, openid));
        if (a == null) {
            throw new Fail(-4, "no such account");
        }
        if (!CloudCrypto.checkPassword(password, a.password)) {
            throw new Fail(-5, "wrong password");
        }
        supersede(a);
        return keyReply(a);
    }

    private Map<String, Object> getUserKey(Req r) throws Fail {
        JsonObject o = content(r, true, true);
        String appid = need(o, "appid");
        String openid = need(o, "openid");
        String token = need(o, "access_token");
        if (CloudState.OWN_APPID.equals(appid)) {
            CloudState.Account a = state.accounts.get(key(appid, openid));
            if (a == null) {
                throw new Fail(-4, "no such account");
            }
            if (!CloudCrypto.checkPassword(token, a.password)) {
                throw new Fail(-5, "wrong password");
            }
            supersede(a);
            return keyReply(a);
        }
        return thirdPartyKey(appid, openid, token);
    }

    /** A sign-in through QQ, WeChat, Facebook, Google or Twitter: one account per appid + openid; the provider's token becomes the session. */
    private Map<String, Object> thirdPartyKey(String appid, String openid, String token) throws Fail {
        String k = key(appid, openid);
        //本服务签发的微信 token 必须属于该 openid
        if (state.wechatRefreshTokens.containsValue(k) && !k.equals(state.wechatRefreshTokens.get(token))) {
            throw new Fail(-5, "the WeChat token does not belong to this openid");
        }
        CloudState.Account a = state.accounts.get(k);
        if (a == null) {
            a = newAccount(appid, openid, null);
        }
        newSession(a, token);
        return keyReply(a);
    }

    private Map<String, Object> keyReply(CloudState.Account a) {
        Map<String, String> ret = new LinkedHashMap<>();
        ret.put("id", a.userid);
        ret.put("userkey", a.userkey);
        Map<String, Object> m = result(1, "ok");
        m.put("ret", crypto.encrypt(gson.toJson(ret)));
        return m;
    }

    private Map<String, Object> getUserInfo(Req r) throws Fail {
        CloudState.Account a = authorise(content(r, true, true));
        Map<String, Object> ret = new LinkedHashMap<>();
        ret.put("nick", a.nick);
        ret.put("sex", a.sex);
        ret.put("age", a.age);
        ret.put("stature", a.stature);
        ret.put("weight", a.weight);
        ret.put("target_steps", a.targetSteps);
        ret.put("headurl", a.avatar == null || a.avatar.isEmpty() ? "" : baseUrl + FILES + "/" + a.avatar);
        Map<String, Object> m = result(1, "ok");
        m.put("ret", ret);
        return m;
    }

    private Map<String, Object> setUserInfo(Req r) throws Fail, IOException {
        JsonObject o = content(r, true, true);
        CloudState.Account a = authorise(o);
        String nick = str(o, "nick");
        String sex = str(o, "sex");
        String age = checkNumber(o, "age", 0, 150, true);
        String stature = checkNumber(o, "stature", 0, 300, true);
        String weight = checkNumber(o, "weight", 0, 500, false);
        String steps = checkNumber(o, "target_steps", 0, 1000000, true);
        if (sex != null && !sex.equals("0") && !sex.equals("1")) {
            throw new Fail(-1, "sex must be 0 or 1");
        }
        if (nick != null && nick.length() > 64) {
            throw new Fail(-1, "nick too long");
        }
        Part file = r.form.get("file");
        if (nick != null) a.nick = nick;
        if (sex != null) a.sex = sex;
        if (age != null) a.age = String.valueOf(Integer.parseInt(age));
        if (stature != null) a.stature = String.valueOf(Integer.parseInt(stature));
        if (weight != null) a.weight = Float.parseFloat(weight);
        if (steps != null) a.targetSteps = String.valueOf(Integer.parseInt(steps));
        if (file != null && file.data.length > 0) {
            String name = file.filename == null ? "" : file.filename;
            String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : ".jpg";
            File dir = new File(new File(dataDir, FILES), "avatars");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            deleteAvatar(a);
            String stored = "avatars/" + a.userid + "-" + CloudCrypto.randomHex(4) + ext;
            Files.write(new File(new File(dataDir, FILES), stored).toPath(), file.data);
            a.avatar = stored;
        }
        return result(1, "saved");
    }

    private static String checkNumber(JsonObject o, String k, double min, double max, boolean whole) throws Fail {
        String v = str(o, k);
        if (v == null) {
            return null;
        }
        try {
            double d = whole ? Integer.parseInt(v.trim()) : Float.parseFloat(v.trim());
            if (d < min || d > max || Double.isNaN(d)) {
                throw new NumberFormatException();
            }
            return v.trim();
        } catch (NumberFormatException e) {
            throw new Fail(-1, k + " out of range: " + v);
        }
    }

    private void deleteAvatar(CloudState.Account a) {
        if (a.avatar != null && !a.avatar.isEmpty()) {
            new File(new File(dataDir, FILES), a.avatar).delete();
            a.avatar = "";
        }
    }

    private Map<String, Object> deleteAccount(Req r) throws Fail {
        JsonObject o = content(r, true, true);
        CloudState.Account a = authorise(o);
        String id = str(o, "id");
        if (id != null && !id.isEmpty() && !id.equals(a.userid)) {
            throw new Fail(-1, "id is not the account's");
        }
        deleteAvatar(a);
        state.accounts.remove(key(a.appid, a.openid));
        return result(1, "account deleted");
    }

    private Map<String, Object> uploadPhoneDeviceInfo(Req r) throws Fail {
        JsonObject o = content(r, true, true);
        CloudState.Account a = authorise(o);
        a.phoneDevice.clear();
        for (String k : o.keySet()) {
            if (!k.equals("access_token")) {
                a.phoneDevice.put(k, str(o, k));
            }
        }
        return result(1, "saved");
    }

    private Map<String, Object> getWebToken(Req r) throws Fail {
        CloudState.Account a = authorise(content(r, true, true));
        a.webToken = CloudCrypto.randomHex(16);
        Map<String, Object> m = result(1, "ok");
        m.put("ret", Collections.singletonMap("web_token", a.webToken));
        return m;
    }

    /*---------------------------------- device, weather ----------------------------------*/

    /**
     * A watch used with the app (signed and encrypted, no session needed): kept by its MAC, a
     * later report of the same watch replacing the earlier one.
     */
    private Map<String, Object> addActivation(Req r) throws Fail {
        JsonObject o = content(r, true, true);
        String mac = need(o, "mac");
        Map<String, String> a = new LinkedHashMap<>();
        a.put("time", String.valueOf(now()));
        for (String k : o.keySet()) {
            if (!k.equals("access_token")) {
                a.put(k, str(o, k));
            }
        }
        state.activations.put(mac.toUpperCase(), a);
        return result(1, "saved");
    }

    /**
     * Plain JSON: cityid, or lat/lon with the district and city names. Answers the entry of
     * data-folder/weather.json for the city code, else the district, else the city; flag 0 with
     * the list, -1 when the place is not known.
     */
    private Map<String, Object> getWeather(Req r) throws Fail, IOException {
        JsonObject o = content(r, false, false);
        JsonElement known = dataJson(WEATHER);
        JsonObject places = known != null ? known.getAsJsonObject() : new JsonObject();
        JsonElement entry = null;
        for (String k : new String[]{"cityid", "district", "city"}) {
            String place = str(o, k);
            if (place != null && !place.trim().isEmpty() && places.has(place.trim())) {
                entry = places.get(place.trim());
                break;
            }
        }
        if (entry == null) {
            return result(-1, "no weather for this place");
        }
        Map<String, Object> m = result(0, "ok");
        m.put("list", Collections.singletonList(entry));
        return m;
    }

    /*---------------------------------- app ----------------------------------*/

    /** The request is RSA-encrypted without a sig (RemaxRemaxAboutModelImpl); the newest version is data-folder/app-version.json. */
    private Map<String, Object> getAppVersion(Req r) throws Fail, IOException {
        JsonObject o = content(r, true, false);
        checkAppKey(o);
        int current;
        try {
            current = Integer.parseInt(need(o, "versioncode").trim());
        } catch (NumberFormatException e) {
            throw new Fail(-1, "versioncode is not a number");
        }
        File f = new File(dataDir, APP_VERSION);
        if (!f.isFile()) {
            return result(0, "no newer version");
        }
        JsonObject v = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        if (v.get("versioncode") == null || v.get("versioncode").getAsInt() <= current) {
            return result(0, "no newer version");
        }
        Map<String, Object> m = result(1, "a newer version exists");
        m.put("versionname", str(v, "versionname"));
        m.put("description", str(v, "description"));
        m.put("url", str(v, "url"));
        return m;
    }

    /**
     * Feedback is kept with the account when the request names one (its token is then checked), else
     * anonymously. The photos (pictures, "bucket/key" comma-separated) and the log (log_file) it names
     * must be on the OSS store.
     */
    private Map<String, Object> postNewFeedback(Req r) throws Fail, IOException {
        JsonObject o = content(r, true, true);
        String userid = "";
        if (str(o, "openid") != null && !str(o, "openid").isEmpty()) {
            userid = authorise(o).userid;
        }
        need(o, "content");
        List<String> files = new ArrayList<>();
        if (str(o, "pictures") != null) {
            files.addAll(Arrays.asList(str(o, "pictures").split(",")));
        }
        files.add(str(o, "log_file"));
        for (String file : files) {
            if (file == null || file.trim().isEmpty()) {
                continue;
            }
            if (!onOss(file.trim())) {
                throw new Fail(-1, "not on OSS: " + file.trim());
            }
        }
        Map<String, String> f = new LinkedHashMap<>();
        f.put("time", String.valueOf(now()));
        f.put("userid", userid);
        for (String k : o.keySet()) {
            if (!k.equals("access_token")) {
                f.put(k, str(o, k));
            }
        }
        state.feedback.add(f);
        return result(1, "thank you");
    }

    private Reply file(String relative) throws IOException {
        File root = new File(dataDir, FILES).getCanonicalFile();
        File f = new File(root, URLDecoder.decode(relative, StandardCharsets.UTF_8)).getCanonicalFile();
        if (!f.toPath().startsWith(root.toPath()) || !f.isFile()) {
            return text(404, "not found");
        }
        String type = URLConnection.guessContentTypeFromName(f.getName());
        return new Reply(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
    }

    /*---------------------------------- firmware, product photo, watch faces ----------------------------------*/

    /** A JSON file of the data folder, or null when it is not there. */
    private JsonElement dataJson(String name) throws IOException {
        File f = new File(dataDir, name);
        if (!f.isFile()) {
            return null;
        }
        return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }

    /** A path under files/ as the URL the app downloads it from; full URLs stay as they are. */
    private String fileUrl(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return baseUrl + FILES + "/" + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** The numbers in a version name in order ("SIM-1.0.12" gives 1, 0, 12). */
    private static List<Long> versionNumbers(String version) {
        List<Long> n = new ArrayList<>();
        Matcher m = Pattern.compile("[0-9]+").matcher(version == null ? "" : version);
        while (m.find()) {
            String digits = m.group();
            n.add(digits.length() > 18 ? Long.MAX_VALUE : Long.parseLong(digits));
        }
        return n;
    }

    /** Whether version a is newer than b, number by number; a watch that sent none has the oldest. */
    private static boolean newerVersion(String a, String b) {
        if (b == null || b.trim().isEmpty()) {
            return true;
        }
        List<Long> x = versionNumbers(a);
        List<Long> y = versionNumbers(b);
        for (int i = 0; i < Math.max(x.size(), y.size()); i++) {
            long p = i < x.size() ? x.get(i) : 0;
            long q = i < y.size() ? y.get(i) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    /**
     * RSA-encrypted without a sig (the device tab's silent check and the update screen): flag 1 with
     * the newest firmware when data-folder/firmware.json has one for this product newer than the
     * version the watch runs, flag 0 when not.
     */
    private Map<String, Object> checkBleVersion(Req r) throws Fail, IOException {
        JsonObject o = content(r, true, false);
        checkAppKey(o);
        String btname = need(o, "btname");
        JsonElement all = dataJson(FIRMWARE);
        JsonElement entry = all != null && all.isJsonObject() ? all.getAsJsonObject().get(btname) : null;
        if (entry == null || !entry.isJsonObject()) {
            return result(0, "no newer firmware");
        }
        JsonObject fw = entry.getAsJsonObject();
        if (!newerVersion(str(fw, "versionname"), str(o, "versionname"))) {
            return result(0, "no newer firmware");
        }
        Map<String, Object> m = result(1, "a newer firmware exists");
        m.put("btname", btname);
        m.put("versionname", str(fw, "versionname"));
        m.put("description", str(fw, "description"));
        m.put("pubtime", str(fw, "pubtime"));
        m.put("forceupdate", str(fw, "forceupdate") == null ? "0" : str(fw, "forceupdate"));
        m.put("fileurl", Collections.singletonList(Collections.singletonMap("urladdress", fileUrl(str(fw, "file")))));
        return m;
    }

    /** RSA-encrypted without a sig: the product photo of data-folder/watch-pictures.json, flag 0 when none. */
    private Map<String, Object> getActualWatchPicture(Req r) throws Fail, IOException {
        JsonObject o = content(r, true, false);
        checkAppKey(o);
        String btname = need(o, "btname");
        JsonElement all = dataJson(WATCH_PICTURES);
        JsonElement entry = all != null && all.isJsonObject() ? all.getAsJsonObject().get(btname) : null;
        if (entry == null || !entry.isJsonObject() || str(entry.getAsJsonObject(), "preview") == null) {
            return result(0, "no photo of this watch");
        }
        Map<String, Object> m = result(1, "ok");
        m.put("preview", fileUrl(str(entry.getAsJsonObject(), "preview")));
        return m;
    }

    /**
     * RSA-encrypted without a sig: the faces of data-folder/watchfaces.json that fit the watch
     * (same resolution; same shape and product when the face names them; the category asked for, if
     * any; screen-off faces, useOf 1, left out), positions start to end of them; count is how many
     * fit in all.
     */
    private Map<String, Object> getWatchFace(Req r) throws Fail, IOException {
        JsonObject o = content(r, true, false);
        checkAppKey(o);
        return facePage(o, fittingFaces(o, 0, str(o, "classId")));
    }

    /**
     * The faces of data-folder/watchfaces.json that fit the watch of request o (same resolution;
     * same shape and product when the face names them), of one use (0 ordinary faces, 1 screen-off
     * clocks) and, when classId is given, of that category; as the app reads them.
     */
    private List<Map<String, Object>> fittingFaces(JsonObject o, int useOf, String classId) throws Fail, IOException {
        String dpi = need(o, "dpi");
        String screenType = str(o, "screenType");
        String btname = str(o, "btname");
        JsonElement all = dataJson(WATCH_FACES);
        List<Map<String, Object>> fit = new ArrayList<>();
        if (all == null || !all.isJsonArray()) {
            return fit;
        }
        for (JsonElement e : all.getAsJsonArray()) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject face = e.getAsJsonObject();
            String faceScreen = str(face, "screenType");
            String faceProduct = str(face, "btname");
            int faceUse = "1".equals(str(face, "useOf")) ? 1 : 0;
            if (!dpi.equals(str(face, "dpi"))
                    || (faceScreen != null && !faceScreen.equals(screenType))
                    || (faceProduct != null && !faceProduct.equals(btname))
                    || (classId != null && !classId.isEmpty() && !classId.equals(str(face, "classId")))
                    || faceUse != useOf) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            for (String k : new String[]{"bleID", "title", "capacity", "download_num", "classId"}) {
                item.put(k, str(face, k));
            }
            item.put("preview", fileUrl(str(face, "preview")));
            item.put("resource", fileUrl(str(face, "resource")));
            item.put("useOf", faceUse);
            fit.add(item);
        }
        return fit;
    }

    /** Positions start to end (both included) of the faces, with count the number of them all. */
    private static Map<String, Object> facePage(JsonObject o, List<Map<String, Object>> fit) throws Fail {
        int start;
        int end;
        try {
            start = Integer.parseInt(need(o, "start").trim());
            end = Integer.parseInt(need(o, "end").trim());
        } catch (NumberFormatException e) {
            throw new Fail(-1, "start and end must be numbers");
        }
        if (start < 0 || end < start) {
            throw new Fail(-1, "bad page");
        }
        Map<String, Object> m = result(1, "ok");
        m.put("count", fit.size());
        m.put("list", start >= fit.size() ? new ArrayList<>() : new ArrayList<>(fit.subList(start, Math.min(end + 1, fit.size()))));
        return m;
    }

    /** RSA-encrypted without a sig: a page of the screen-off clocks (useOf 1) that fit the watch. */
    private Map<String, Object> getWatchFaceExtinguish(Req r) throws Fail, IOException {
        JsonObject o = content(r, true, false);
        checkAppKey(o);
        return facePage(o, fittingFaces(o, 1, null));
    }

    /**
     * RSA-encrypted without a sig: the faces of one use (useOf) that fit the watch and have one of
     * the ids (the ids they have on the watch), in the order of the ids; ids the cloud does not know
     * are left out.
     */
    private Map<String, Object> getWatchFaceByIds(Req r) throws Fail, IOException {
        JsonObject o = content(r, true, false);
        checkAppKey(o);
        JsonElement ids = o.get("ids");
        if (ids == null || !ids.isJsonArray()) {
            throw new Fail(-1, "ids missing");
        }
        int useOf = "1".equals(str(o, "useOf")) ? 1 : 0;
        List<Map<String, Object>> fit = fittingFaces(o, useOf, null);
        List<Map<String, Object>> found = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            for (Map<String, Object> face : fit) {
                if (!id.isJsonNull() && id.getAsString().equals(face.get("bleID")) && !found.contains(face)) {
                    found.add(face);
                }
            }
        }
        Map<String, Object> m = result(1, "ok");
        m.put("count", found.size());
        m.put("list", found);
        return m;
    }

    /**
     * RSA-encrypted without a sig: the categories of data-folder/watchface-classes.json that have
     * faces fitting the watch, each with how many it has and its first count (at least 1) of them.
     */
    private Map<String, Object> getWatchFaceByClass(Req r) throws Fail, IOException {
        JsonObject o = content(r, true, false);
        checkAppKey(o);
        int count;
        try {
            String c = str(o, "count");
            count = c == null ? 3 : Math.max(1, Integer.parseInt(c.trim()));
        } catch (NumberFormatException e) {
            throw new Fail(-1, "count is not a number");
        }
        JsonElement classes = dataJson(WATCH_FACE_CLASSES);
        List<Map<String, Object>> list = new ArrayList<>();
        if (classes != null && classes.isJsonArray()) {
            for (JsonElement e : classes.getAsJsonArray()) {
                if (!e.isJsonObject()) {
                    continue;
                }
                String classId = str(e.getAsJsonObject(), "classId");
                if (classId == null) {
                    continue;
                }
                List<Map<String, Object>> fit = "0".equals(classId) ? fittingFaces(o, 1, null) : fittingFaces(o, 0, classId);
                if (fit.isEmpty()) {
                    continue;
                }
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("classId", classId);
                c.put("className", str(e.getAsJsonObject(), "className"));
                c.put("count", fit.size());
                c.put("watchFaceList", new ArrayList<>(fit.subList(0, Math.min(count, fit.size()))));
                list.add(c);
            }
        }
        Map<String, Object> m = result(1, "ok");
        m.put("list", list);
        return m;
    }

    /**
     * RSA-encrypted without a sig: the photo face's default pictures of
     * data-folder/image-watchface-defaults.json for the watch (same resolution; shape and product
     * when the entry names them); flag 0 when there are none.
     */
    private Map<String, Object> getImageWatchFaceDefaultBg(Req r) throws Fail, IOException {
        JsonObject o = content(r, true, false);
        checkAppKey(o);
        String dpi = need(o, "dpi");
        String screenType = str(o, "screenType");
        String btname = str(o, "btname");
        JsonElement all = dataJson(IMAGE_FACE_DEFAULTS);
        List<Map<String, Object>> list = new ArrayList<>();
        if (all != null && all.isJsonArray()) {
            for (JsonElement e : all.getAsJsonArray()) {
                if (!e.isJsonObject()) {
                    continue;
                }
                JsonObject d = e.getAsJsonObject();
                if (!dpi.equals(str(d, "dpi"))
                        || (str(d, "screenType") != null && !str(d, "screenType").equals(screenType))
                        || (str(d, "btname") != null && !str(d, "btname").equals(btname))) {
                    continue;
                }
                List<Map<String, Object>> positions = new ArrayList<>();
                JsonElement ps = d.get("position");
                if (ps != null && ps.isJsonArray()) {
                    for (JsonElement p : ps.getAsJsonArray()) {
                        if (!p.isJsonObject() || str(p.getAsJsonObject(), "widgetPosition") == null) {
                            continue;
                        }
                        Map<String, Object> position = new LinkedHashMap<>();
                        position.put("widgetPosition", p.getAsJsonObject().get("widgetPosition").getAsInt());
                        position.put("defaultWidget", fileUrl(str(p.getAsJsonObject(), "defaultWidget")));
                        positions.add(position);
                    }
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("defaultBg", fileUrl(str(d, "defaultBg")));
                item.put("position", positions);
                list.add(item);
            }
        }
        if (list.isEmpty()) {
            return result(0, "no default pictures for this watch");
        }
        Map<String, Object> m = result(1, "ok");
        m.put("list", list);
        return m;
    }

    /**
     * RSA-encrypted without a sig: the packs of data-folder/language-packs.json for this product
     * whose file (when it is kept under files/) is not larger than the maxCapacity the watch has
     * room for (0 or absent: no limit); flag 0 when none fits.
     */
    private Map<String, Object> getLanguageFileJl(Req r) throws Fail, IOException {
        JsonObject o = content(r, true, false);
        checkAppKey(o);
        String btname = need(o, "btname");
        long capacity;
        try {
            String max = str(o, "maxCapacity");
            capacity = max == null || max.trim().isEmpty() ? 0 : Long.parseLong(max.trim());
        } catch (NumberFormatException e) {
            throw new Fail(-1, "maxCapacity is not a number");
        }
        JsonElement all = dataJson(LANGUAGE_PACKS);
        List<Map<String, Object>> fit = new ArrayList<>();
        File root = new File(dataDir, FILES);
        if (all != null && all.isJsonArray()) {
            for (JsonElement e : all.getAsJsonArray()) {
                if (!e.isJsonObject()) {
                    continue;
                }
                JsonObject pack = e.getAsJsonObject();
                String product = str(pack, "btname");
                String file = str(pack, "file");
                if ((product != null && !product.equals(btname)) || file == null || pack.get("serialNumber") == null) {
                    continue;
                }
                File local = new File(root, file);
                if (capacity > 0 && local.isFile() && local.length() > capacity) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("serialNumber", pack.get("serialNumber").getAsInt());
                item.put("filename", str(pack, "filename"));
                item.put("url", fileUrl(file));
                String bg = str(pack, "fileBg");
                item.put("urlBg", bg == null ? "" : fileUrl(bg));
                fit.add(item);
            }
        }
        if (fit.isEmpty()) {
            return result(0, "no language pack for this watch");
        }
        Map<String, Object> m = result(1, "ok");
        m.put("datas", fit);
        return m;
    }

    /*---------------------------------- health history, OSS ----------------------------------*/

    /** The kinds of health history the app syncs: data/KIND/lastDate, data/KIND/upload, data/KIND/download. */
    private static final Pattern HEALTH_CALL = Pattern.compile("data/(step|sleep|heartRate|oxygen|mood|sport)/(lastDate|upload|download)");
    private static final Pattern DAY = Pattern.compile("[0-9]{4}-[0-9]{2}-[0-9]{2}");

    /** Answered calls by name (a cloud call by its path, OSS ones as "oss/PUT", "oss/GET"). */
    private final Map<String, Integer> served = new LinkedHashMap<>();

    private void countServed(Req r) {
        String name = isOss(r) ? "oss/" + r.method : r.path;
        served.merge(name, 1, Integer::sum);
        notifyAll();
    }

    /** How many calls of a name have been answered: a cloud call by its path (e.g. "data/step/upload"), OSS ones as "oss/PUT" and "oss/GET". */
    public synchronized int servedCount(String name) {
        return served.getOrDefault(name, 0);
    }

    /** Waits until at least count calls of the name have been answered, at most timeoutMillis; whether they were. */
    public synchronized boolean awaitServed(String name, int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (servedCount(name) < count) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    /** The days held for an account's watch (mac without colons) and kind: day (yyyy-MM-dd) to the day's entry as uploaded. */
    public synchronized Map<String, String> healthDays(String openid, String mac, String kind) {
        Map<String, String> days = new java.util.TreeMap<>();
        for (Map.Entry<String, Map<String, String>> e : state.healthData.entrySet()) {
            String[] k = e.getKey().split("/");
            if (k.length == 4 && k[1].equals(openid) && k[2].equals(mac.toUpperCase()) && k[3].equals(kind)) {
                days.putAll(e.getValue());
            }
        }
        return days;
    }

    /** The feedback received, oldest first: each a copy of its fields (time, userid and what the app sent, without the token). */
    public synchronized List<Map<String, String>> feedback() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> f : state.feedback) {
            copy.add(new LinkedHashMap<>(f));
        }
        return copy;
    }

    /** The bytes of an object of the OSS store, or null when there is none. */
    public byte[] ossObject(String bucket, String objectKey) throws IOException {
        File f = ossFile(bucket, objectKey);
        return f != null && f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    private static String healthKey(CloudState.Account a, String mac, String kind) {
        return key(a.appid, a.openid) + "/" + mac + "/" + kind;
    }

    /**
     * Signed and encrypted, with the account's session. lastDate: the newest day held for the
     * account's watch (mac) of the kind, "" when none. upload: every day of datas is kept (a day
     * sent again replaces the one held), heart rate and sport days only when the file they name
     * (bucket/key in bpmArray or dataFile) is on the OSS store; answered with the new lastdate.
     * download: the days of every watch of the account, oldest first; step and sleep days under
     * the names the app's download reads (date, steps, distance, dataArray; date, sleep, isSnooze),
     * grouped by watch; the other kinds as uploaded, in one list.
     */
    private Map<String, Object> healthData(Req r, String kind, String call) throws Fail, IOException {
        JsonObject o = content(r, true, true);
        CloudState.Account a = authorise(o);
        if (call.equals("download")) {
            return downloadHealth(a, kind);
        }
        String mac = need(o, "mac").replace(":", "").toUpperCase();
        Map<String, String> days = state.healthData.get(healthKey(a, mac, kind));
        if (call.equals("upload")) {
            JsonElement datas = o.get("datas");
            if (datas == null || !datas.isJsonArray()) {
                throw new Fail(-1, "datas missing");
            }
            Map<String, String> sent = new LinkedHashMap<>();
            for (JsonElement e : datas.getAsJsonArray()) {
                String day = e.isJsonObject() ? str(e.getAsJsonObject(), "datetime") : null;
                if (day == null || !DAY.matcher(day).matches()) {
                    throw new Fail(-1, "a day without a datetime (yyyy-MM-dd)");
                }
                String file = kind.equals("heartRate") ? str(e.getAsJsonObject(), "bpmArray")
                        : kind.equals("sport") ? str(e.getAsJsonObject(), "dataFile") : null;
                if ((kind.equals("heartRate") || kind.equals("sport")) && !ossFileOf(a, file)) {
                    throw new Fail(-1, "the file of " + day + " is not on OSS: " + file);
                }
                sent.put(day, e.toString());
            }
            if (days == null) {
                days = new LinkedHashMap<>();
                state.healthData.put(healthKey(a, mac, kind), days);
            }
            days.putAll(sent);
        }
        String last = "";
        if (days != null) {
            for (String day : days.keySet()) {
                last = day.compareTo(last) > 0 ? day : last;
            }
        }
        Map<String, Object> m = result(1, "ok");
        m.put("ret", Collections.singletonMap("lastdate", last));
        return m;
    }

    /** Whether "bucket/key" names an object of the OSS store in the account's own folder. */
    private boolean ossFileOf(CloudState.Account a, String bucketAndKey) throws IOException {
        return bucketAndKey != null && bucketAndKey.contains("/" + a.openid + "/") && onOss(bucketAndKey);
    }

    /** Whether "bucket/key" names an object of the OSS store. */
    private boolean onOss(String bucketAndKey) throws IOException {
        int slash = bucketAndKey.indexOf('/');
        File f = slash > 0 ? ossFile(bucketAndKey.substring(0, slash), bucketAndKey.substring(slash + 1)) : null;
        return f != null && f.isFile();
    }

    private Map<String, Object> downloadHealth(CloudState.Account a, String kind) {
        String prefix = key(a.appid, a.openid) + "/";
        Map<String, Object> byWatch = new LinkedHashMap<>();
        List<JsonElement> all = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> e : state.healthData.entrySet()) {
            String k = e.getKey();
            if (!k.startsWith(prefix) || !k.endsWith("/" + kind)) {
                continue;
            }
            String mac = k.substring(prefix.length(), k.length() - kind.length() - 1);
            List<JsonElement> days = new ArrayList<>();
            for (String day : new java.util.TreeSet<>(e.getValue().keySet())) {
                JsonObject d = JsonParser.parseString(e.getValue().get(day)).getAsJsonObject();
                days.add(kind.equals("step") ? stepForDownload(d) : kind.equals("sleep") ? sleepForDownload(d) : d);
            }
            byWatch.put(mac, days);
            all.addAll(days);
        }
        if (!kind.equals("step") && !kind.equals("sleep")) {
            all.sort((x, y) -> str(x.getAsJsonObject(), "datetime").compareTo(str(y.getAsJsonObject(), "datetime")));
        }
        Map<String, Object> m = result(1, "ok");
        m.put("ret", Collections.singletonMap("datas", kind.equals("step") || kind.equals("sleep") ? byWatch : all));
        return m;
    }

    /** An uploaded step day (datetime, stepcount, distances, calories, stepArray) as the download reads it. */
    private static JsonObject stepForDownload(JsonObject d) {
        JsonObject out = new JsonObject();
        out.addProperty("date", str(d, "datetime"));
        out.addProperty("steps", str(d, "stepcount"));
        out.addProperty("distance", str(d, "distances"));
        out.addProperty("calories", str(d, "calories"));
        out.addProperty("stepexpected", str(d, "stepexpected"));
        out.add("dataArray", d.has("stepArray") ? d.get("stepArray") : new com.google.gson.JsonArray());
        return out;
    }

    /** An uploaded sleep day (datetime, sleepArray with snooze, totals) as the download reads it (date, sleep with isSnooze). */
    private static JsonObject sleepForDownload(JsonObject d) {
        JsonObject out = new JsonObject();
        out.addProperty("date", str(d, "datetime"));
        for (String k : new String[]{"s_type", "s_algo", "s_sum", "s_start_time", "s_end_time", "s_active_time", "s_deep", "s_light", "REM"}) {
            if (d.has(k)) {
                out.add(k, d.get(k));
            }
        }
        com.google.gson.JsonArray sleep = new com.google.gson.JsonArray();
        if (d.has("sleepArray") && d.get("sleepArray").isJsonArray()) {
            for (JsonElement e : d.getAsJsonArray("sleepArray")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                if (item.has("snooze")) {
                    item.add("isSnooze", item.remove("snooze"));
                }
                sleep.add(item);
            }
        }
        out.add("sleep", sleep);
        return out;
    }

    /**
     * Temporary OSS credentials for the account (signed and encrypted): nature 1 to upload (put and
     * get), 2 to download (get only); good for STS_LIFE_MS and for objects in the account's own
     * folder (.../openid/...). ret is the RSA text of {accessKeyId, accessKeySecret, securityToken, expiration}.
     */
    private Map<String, Object> getStsKey(Req r) throws Fail {
        JsonObject o = content(r, true, true);
        CloudState.Account a = authorise(o);
        String nature = need(o, "nature");
        if (!nature.equals("1") && !nature.equals("2")) {
            throw new Fail(-1, "nature must be 1 (upload) or 2 (download)");
        }
        return stsKey(a.openid, null, nature);
    }

    /**
     * Temporary OSS credentials without an account (signed and encrypted, the app's appkey), nature 1
     * only: put and get under a feedback folder (.../feedback/...), for the photos and logs of
     * feedback. Same ret as getStsKey.
     */
    private Map<String, Object> getPublicStsKey(Req r) throws Fail {
        JsonObject o = content(r, true, true);
        checkAppKey(o);
        if (!"1".equals(need(o, "nature"))) {
            throw new Fail(-1, "nature must be 1 (upload)");
        }
        return stsKey("", "feedback", "1");
    }

    /** New temporary credentials (expired ones dropped) for the account's folder, or the folder named; the answer of both calls. */
    private Map<String, Object> stsKey(String openid, String folder, String nature) {
        long t = now();
        state.stsKeys.values().removeIf(k -> Long.parseLong(k.get("expires")) < t);
        Map<String, String> k = new LinkedHashMap<>();
        k.put("secret", CloudCrypto.randomHex(20));
        k.put("token", CloudCrypto.randomHex(32));
        k.put("openid", openid);
        if (folder != null) {
            k.put("folder", folder);
        }
        k.put("nature", nature);
        k.put("expires", String.valueOf(t + STS_LIFE_MS));
        String id = "STS." + CloudCrypto.randomHex(12);
        state.stsKeys.put(id, k);
        Map<String, String> ret = new LinkedHashMap<>();
        ret.put("accessKeyId", id);
        ret.put("accessKeySecret", k.get("secret"));
        ret.put("securityToken", k.get("token"));
        ret.put("expiration", java.time.Instant.ofEpochMilli(t + STS_LIFE_MS).toString());
        Map<String, Object> m = result(1, "ok");
        m.put("ret", crypto.encrypt(gson.toJson(ret)));
        return m;
    }

    private static boolean isOss(Req r) {
        return r.authorization != null && r.authorization.startsWith("OSS ");
    }

    /** The file of an object of the OSS store, or null when the key leads outside its bucket. */
    private File ossFile(String bucket, String objectKey) throws IOException {
        if (bucket.isEmpty() || bucket.contains("/") || bucket.startsWith(".") || objectKey.isEmpty()) {
            return null;
        }
        File root = new File(new File(dataDir, OSS), bucket).getCanonicalFile();
        File f = new File(root, objectKey).getCanonicalFile();
        return f.toPath().startsWith(root.toPath()) && !f.equals(root) ? f : null;
    }

    /**
     * The OSS object API as the SDK sends it, signed "OSS accessKeyId:signature" with credentials
     * of oss/getStsKey and carrying their security token: PUT keeps the bytes, GET gives them back.
     * The bucket is the Host's first label (virtual-hosted), else the path's first segment
     * (path-style, as the SDK sends to an endpoint such as http://localhost:port), else OSS_BUCKET
     * (a domain bound to it); the one the signature was made for is taken. Errors are OSS's XML.
     */
    private Reply oss(Req r) throws IOException {
        String auth = r.authorization.substring(4).trim();
        int colon = auth.lastIndexOf(':');
        Map<String, String> k = colon > 0 ? state.stsKeys.get(auth.substring(0, colon)) : null;
        if (k == null) {
            return ossError(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
        }
        if (Long.parseLong(k.get("expires")) < now()) {
            return ossError(403, "SecurityTokenExpired", "The security token you provided has expired.");
        }
        if (!k.get("token").equals(r.headers.getFirst("x-oss-security-token"))) {
            return ossError(403, "InvalidSecurityToken", "The security token you provided is invalid.");
        }
        String signature = auth.substring(colon + 1);
        List<String[]> targets = new ArrayList<>();
        String host = r.headers.getFirst("Host") == null ? "" : r.headers.getFirst("Host").replaceFirst(":[0-9]+$", "");
        String ownHost = java.net.URI.create(baseUrl).getHost();
        if (host.endsWith("." + ownHost)) {
            targets.add(new String[]{host.substring(0, host.length() - ownHost.length() - 1), r.path});
        }
        int slash = r.path.indexOf('/');
        targets.add(slash < 0 ? new String[]{r.path, ""} : new String[]{r.path.substring(0, slash), r.path.substring(slash + 1)});
        targets.add(new String[]{OSS_BUCKET, r.path});
        String[] target = null;
        for (String[] t : targets) {
            if (signature.equals(ossSignature(r, k.get("secret"), "/" + t[0] + "/" + t[1]))) {
                target = t;
                break;
            }
        }
        if (target == null) {
            return ossError(403, "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided.");
        }
        if (!OSS_BUCKET.equals(target[0])) {
            return ossError(404, "NoSuchBucket", "The specified bucket does not exist.");
        }
        File f = ossFile(target[0], target[1]);
        if (f == null) {
            return ossError(400, "InvalidObjectName", "The specified object is not valid.");
        }
        String folder = k.containsKey("folder") ? k.get("folder") : k.get("openid");
        if (!("/" + target[1]).contains("/" + folder + "/")) {
            return ossError(403, "AccessDenied", "The credentials are not for this object.");
        }
        if ("PUT".equals(r.method)) {
            if (!"1".equals(k.get("nature"))) {
                return ossError(403, "AccessDenied", "The credentials may only read.");
            }
            File dir = f.getParentFile();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            Files.write(f.toPath(), r.body);
            return new Reply(200, "application/xml", new byte[0]);
        } else if ("GET".equals(r.method)) {
            if (!f.isFile()) {
                return ossError(404, "NoSuchKey", "The specified key does not exist.");
            }
            String type = URLConnection.guessContentTypeFromName(f.getName());
            return new Reply(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
        }
        return ossError(405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
    }

    /** OSS's signature: Base64 HMAC-SHA1 of VERB, Content-MD5, Content-Type, Date, the x-oss- headers and /bucket/key. */
    private static String ossSignature(Req r, String secret, String resource) {
        StringBuilder s = new StringBuilder(r.method).append('\n');
        for (String h : new String[]{"Content-MD5", "Content-Type", "Date"}) {
            String v = r.headers.getFirst(h);
            s.append(v == null ? "" : v.trim()).append('\n');
        }
        Map<String, String> oss = new java.util.TreeMap<>();
        for (String name : r.headers.keySet()) {
            String lower = name.toLowerCase(java.util.Locale.ROOT);
            if (lower.startsWith("x-oss-")) {
                oss.put(lower, r.headers.getFirst(name).trim());
            }
        }
        for (Map.Entry<String, String> e : oss.entrySet()) {
            s.append(e.getKey()).append(':').append(e.getValue()).append('\n');
        }
        s.append(resource);
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return java.util.Base64.getEncoder().encodeToString(mac.doFinal(s.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Reply ossError(int status, String code, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>" + message
                + "</Message>\n  <RequestId>" + CloudCrypto.randomHex(12).toUpperCase() + "</RequestId>\n  <HostId>"
                + java.net.URI.create(baseUrl).getHost() + "</HostId>\n</Error>\n";
        return new Reply(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    /*---------------------------------- WeChat ----------------------------------*/

    /** WeChat Sports binding: plain JSON content; the QR code leads to wechat/bind/TICKET here. */
    private Map<String, Object> wechatAuthorize(Req r) throws Fail {
        JsonObject o = content(r, false, false);
        Map<String, String> t = new LinkedHashMap<>();
        t.put("open_id", need(o, "open_id"));
        t.put("mac", need(o, "mac"));
        t.put("ble_product_name", str(o, "ble_product_name"));
        t.put("bound", "false");
        String ticket = CloudCrypto.randomHex(8);
        state.wechatTickets.put(ticket, t);
        Map<String, Object> m = result(1, "ok");
        m.put("ret", Collections.singletonMap("qrcode", baseUrl + "wechat/bind/" + ticket));
        return m;
    }

    private Reply wechatBind(String ticket) throws IOException {
        Map<String, String> t = state.wechatTickets.get(ticket);
        if (t == null) {
            return text(404, "unknown ticket");
        }
        t.put("bound", "true");
        state.save(new File(dataDir, STATE));
        return text(200, "watch " + t.get("mac") + " (" + t.get("ble_product_name") + ") bound to " + t.get("open_id"));
    }

    /**
     * WeChat's code exchange. The sign-in inside WeChat is not part of the app's client, so any
     * code is taken once; the text before a '#' in it names the WeChat user (same text, same openid).
     */
    private Map<String, Object> wechatAccessToken(Req r) throws IOException {
        Map<String, Object> m = new LinkedHashMap<>();
        String appid = r.query.get("appid");
        String code = r.query.get("code");
        if (appid == null || appid.isEmpty() || r.query.get("secret") == null || r.query.get("secret").isEmpty()) {
            m.put("errcode", 40013);
            m.put("errmsg", "invalid appid");
        } else if (!"authorization_code".equals(r.query.get("grant_type"))) {
            m.put("errcode", 40002);
            m.put("errmsg", "invalid grant_type");
        } else if (code == null || code.isEmpty()) {
            m.put("errcode", 41008);
            m.put("errmsg", "missing code");
        } else if (state.wechatUsedCodes.contains(code)) {
            m.put("errcode", 40163);
            m.put("errmsg", "code been used");
        } else {
            String user = code.contains("#") ? code.substring(0, code.indexOf('#')) : code;
            String openid = "o" + CloudCrypto.sha1("wechat:" + appid + ":" + user).substring(0, 27);
            String refresh = CloudCrypto.randomHex(16);
            state.wechatUsedCodes.add(code);
            state.wechatRefreshTokens.put(refresh, key(appid, openid));
            m.put("access_token", CloudCrypto.randomHex(16));
            m.put("expires_in", 7200);
            m.put("refresh_token", refresh);
            m.put("openid", openid);
            m.put("scope", "snsapi_userinfo");
            m.put("unionid", "u" + CloudCrypto.sha1("wechat-union:" + user).substring(0, 27));
        }
        state.save(new File(dataDir, STATE));
        return m;
    }

    /*---------------------------------- cuffless blood pressure ----------------------------------*/

    private static Map<String, Object> elbp(boolean ok, int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", ok);
        m.put("error_code", code);
        m.put("error_message", message);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    private static JsonObject rawJson(Req r) {
        try {
            JsonElement e = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The first login of an account registers it with its passwd; later logins must match it. */
    private Map<String, Object> elbpLogin(Req r) {
        JsonObject o = rawJson(r);
        if (o == null || str(o, "app_key") == null || str(o, "account") == null || str(o, "passwd") == null) {
            return elbp(false, 10001, "app_key, account and passwd are required", null);
        }
        Map<String, String> acc = state.elbpAccounts.get(str(o, "account"));
        if (acc == null) {
            acc = new LinkedHashMap<>();
            acc.put("passwd", str(o, "passwd"));
            state.elbpAccounts.put(str(o, "account"), acc);
        } else if (!acc.get("passwd").equals(str(o, "passwd"))) {
            return elbp(false, 10002, "wrong password", null);
        }
        for (String k : new String[]{"name", "gender", "birthday", "height", "weight"}) {
            acc.put(k, str(o, k));
        }
        acc.put("token", CloudCrypto.randomHex(16));
        return elbp(true, 0, "", Collections.singletonMap("token", acc.get("token")));
    }

    /*
     * The blood-pressure arithmetic (plain, documented here rather than any vendor's algorithm):
     * - the one feature read from a pulse wave is the pulse rate: the wave's mean is taken, every
     *   rise through the mean at least 0.3 s after the last one counts as a beat, and the rate is
     *   (beats - 1) * 60 * sample_rate / (samples from the first to the last beat); a wave shorter
     *   than 2 s, with fewer than 2 beats or a rate outside 30-220 bpm is refused (20003);
     * - a personal model is the straight line through the two calibrations (pulse rate, sbp) and
     *   (pulse rate, dbp), its slope limited to -2..2 mmHg per bpm and laid through the calibrations'
     *   mean; with (nearly) the same rate twice the slope is 0 and the line is the mean value;
     * - a measurement is that line at the measured pulse rate, rounded, sbp kept in 70-250 and dbp
     *   in 40-150 and below sbp. Experience mode (measure_mode 0) without a personal model uses the
     *   population line sbp = 90 + 0.5 * rate, dbp = 55 + 0.3 * rate.
     * - the watch's model code (getModelSink) is the line as text: "ELBP1;S=<base>,<slope>;D=<base>,<slope>".
     */

    private static final double ELBP_MAX_SLOPE = 2.0;

    /** The account whose current token the request carries, or null. */
    private String elbpAccountOf(JsonObject o) {
        String token = str(o, "token");
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Map.Entry<String, Map<String, String>> e : state.elbpAccounts.entrySet()) {
            if (token.equals(e.getValue().get("token"))) {
                return e.getKey();
            }
        }
        return null;
    }

    private CloudState.ElbpUser elbpUser(String account) {
        return state.elbpUsers.computeIfAbsent(account, k -> new CloudState.ElbpUser());
    }

    private static Map<String, Object> elbpTokenInvalid() {
        return elbp(false, 10003, "token invalid, log in again", null);
    }

    /** A call of a signed-in account: its answer to the request for the account's blood-pressure state. */
    private interface ElbpCall {
        Map<String, Object> answer(JsonObject o, CloudState.ElbpUser u);
    }

    /** app_key and a current token are needed (10001, 10003); then the call answers for the token's account. */
    private Map<String, Object> elbpSignedIn(Req r, ElbpCall call) {
        JsonObject o = rawJson(r);
        if (o == null || str(o, "app_key") == null) {
            return elbp(false, 10001, "app_key is required", null);
        }
        String account = elbpAccountOf(o);
        if (account == null) {
            return elbpTokenInvalid();
        }
        return call.answer(o, elbpUser(account));
    }

    /** Pulse rate in beats per minute of the request's pulse_wave, or a negative number when unusable. */
    static double pulseRate(JsonObject o) {
        int rate = 81;
        try {
            String s = str(o, "sample_rate");
            if (s != null) {
                rate = Integer.parseInt(s);
            }
        } catch (NumberFormatException ignored) {
            return -1;
        }
        if (rate <= 0 || o.get("pulse_wave") == null || !o.get("pulse_wave").isJsonArray()) {
            return -1;
        }
        List<Double> wave = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("pulse_wave")) {
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
                wave.add(e.getAsDouble());
            }
        }
        if (wave.size() < 2 * rate) {
            return -1;
        }
        double mean = 0;
        for (double v : wave) {
            mean += v;
        }
        mean /= wave.size();
        int refractory = (int) Math.ceil(0.3 * rate);
        int first = -1;
        int last = -1;
        int beats = 0;
        for (int i = 1; i < wave.size(); i++) {
            if (wave.get(i - 1) < mean && wave.get(i) >= mean && (last < 0 || i - last >= refractory)) {
                if (first < 0) {
                    first = i;
                }
                last = i;
                beats++;
            }
        }
        if (beats < 2 || last <= first) {
            return -1;
        }
        double bpm = (beats - 1) * 60.0 * rate / (last - first);
        return bpm < 30 || bpm > 220 ? -1 : bpm;
    }

    private String elbpTime() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).format(new java.util.Date(now()));
    }

    private static CloudState.ElbpModel elbpModel(CloudState.ElbpCalibration a, CloudState.ElbpCalibration b) {
        CloudState.ElbpModel m = new CloudState.ElbpModel();
        m.first = a.category == 1 ? a : b;
        m.second = a.category == 1 ? b : a;
        double meanRate = (a.pulseRate + b.pulseRate) / 2;
        double dr = b.pulseRate - a.pulseRate;
        double sbpSlope = Math.abs(dr) < 1 ? 0 : (b.sbp - a.sbp) / dr;
        double dbpSlope = Math.abs(dr) < 1 ? 0 : (b.dbp - a.dbp) / dr;
        m.sbpSlope = Math.max(-ELBP_MAX_SLOPE, Math.min(ELBP_MAX_SLOPE, sbpSlope));
        m.dbpSlope = Math.max(-ELBP_MAX_SLOPE, Math.min(ELBP_MAX_SLOPE, dbpSlope));
        m.sbpBase = (a.sbp + b.sbp) / 2.0 - m.sbpSlope * meanRate;
        m.dbpBase = (a.dbp + b.dbp) / 2.0 - m.dbpSlope * meanRate;
        return m;
    }

    private static String elbpModelCode(CloudState.ElbpModel m) {
        return String.format(java.util.Locale.US, "ELBP1;S=%.2f,%.3f;D=%.2f,%.3f", m.sbpBase, m.sbpSlope, m.dbpBase, m.dbpSlope);
    }

    /** Stores a calibration: the cuff's reference value and the pulse rate of the wave sampled with it. */
    private Map<String, Object> elbpCalibrate(JsonObject o, CloudState.ElbpUser u) {
        int category;
        int sbp;
        int dbp;
        try {
            category = Integer.parseInt(str(o, "category"));
            sbp = Integer.parseInt(str(o, "sbp"));
            dbp = Integer.parseInt(str(o, "dbp"));
        } catch (RuntimeException e) {
            return elbp(false, 10001, "category, sbp and dbp are required", null);
        }
        if ((category != 1 && category != 2) || sbp < 60 || sbp > 260 || dbp < 30 || dbp > 160 || dbp >= sbp) {
            return elbp(false, 10001, "category must be 1 or 2 and sbp/dbp a plausible blood pressure", null);
        }
        double rate = pulseRate(o);
        if (rate < 0) {
            return elbp(false, 20003, "no usable pulse in the pulse wave; keep still and calibrate again", null);
        }
        CloudState.ElbpCalibration c = new CloudState.ElbpCalibration();
        c.category = category;
        c.sbp = sbp;
        c.dbp = dbp;
        c.pulseRate = rate;
        c.time = elbpTime();
        u.current.put(category, c);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("category", category);
        data.put("sbp", sbp);
        data.put("dbp", dbp);
        return elbp(true, 0, "", data);
    }

    /** The model the watch runs: from both current calibrations, else the model in use. */
    private Map<String, Object> elbpGetModelSink(JsonObject o, CloudState.ElbpUser u) {
        CloudState.ElbpModel m;
        if (u.current.containsKey(1) && u.current.containsKey(2)) {
            m = elbpModel(u.current.get(1), u.current.get(2));
        } else if (!u.models.isEmpty()) {
            m = u.models.get(u.models.size() - 1);
        } else {
            return elbp(false, 20002, "both calibrations are needed first", null);
        }
        return elbp(true, 0, "", Collections.singletonMap("model_code", elbpModelCode(m)));
    }

    /** Builds the personal model from the two current calibrations, which it then uses up. */
    private Map<String, Object> elbpCreateModel(JsonObject o, CloudState.ElbpUser u) {
        if (!u.current.containsKey(1) || !u.current.containsKey(2)) {
            return elbp(false, 20002, "both calibrations are needed first", null);
        }
        CloudState.ElbpModel m = elbpModel(u.current.get(1), u.current.get(2));
        m.created = elbpTime();
        u.models.add(m);
        u.current.clear();
        return elbp(true, 0, "", null);
    }

    /** The calibrations behind the personal models, newest model first (its first calibration leads). */
    private Map<String, Object> elbpGetModel(JsonObject o, CloudState.ElbpUser u) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<CloudState.ElbpModel> models = u.models;
        for (int i = models.size() - 1; i >= 0; i--) {
            for (CloudState.ElbpCalibration c : new CloudState.ElbpCalibration[]{models.get(i).first, models.get(i).second}) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("category", c.category);
                e.put("sbp", c.sbp);
                e.put("dbp", c.dbp);
                e.put("update_time", c.time);
                list.add(e);
            }
        }
        return elbp(true, 0, "", Collections.singletonMap("list", list));
    }

    /**
     * Blood pressure from a pulse wave: the personal model in use at the wave's pulse rate
     * (precise mode needs one; experience mode falls back to the population line).
     */
    private Map<String, Object> elbpMeasurement(Req r) {
        JsonObject o = rawJson(r);
        if (o == null || str(o, "app_key") == null || str(o, "mac") == null || o.get("pulse_wave") == null
                || !o.get("pulse_wave").isJsonArray() || o.getAsJsonArray("pulse_wave").size() == 0) {
            return elbp(false, 10001, "app_key, mac and pulse_wave are required", null);
        }
        String account = elbpAccountOf(o);
        if (account == null) {
            return elbpTokenInvalid();
        }
        List<CloudState.ElbpModel> models = elbpUser(account).models;
        CloudState.ElbpModel m;
        if (!models.isEmpty()) {
            m = models.get(models.size() - 1);
        } else if ("0".equals(str(o, "measure_mode"))) {
            m = new CloudState.ElbpModel();
            m.sbpBase = 90;
            m.sbpSlope = 0.5;
            m.dbpBase = 55;
            m.dbpSlope = 0.3;
        } else {
            return elbp(false, 20001, "no blood-pressure model yet; calibrate twice and build the model first", null);
        }
        double rate = pulseRate(o);
        if (rate < 0) {
            return elbp(false, 20003, "no usable pulse in the pulse wave; keep still and measure again", null);
        }
        int sbp = (int) Math.round(Math.max(70, Math.min(250, m.sbpBase + m.sbpSlope * rate)));
        int dbp = (int) Math.round(Math.max(40, Math.min(150, m.dbpBase + m.dbpSlope * rate)));
        dbp = Math.min(dbp, sbp - 10);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sbp", sbp);
        data.put("dbp", dbp);
        data.put("begin_time", str(o, "begin_time"));
        data.put("end_time", str(o, "end_time"));
        return elbp(true, 0, "", data);
    }

    /*---------------------------------- Strava ----------------------------------*/

    private Reply stravaError(int status, String message, String field) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", message);
        List<Map<String, String>> errors = new ArrayList<>();
        Map<String, String> e = new LinkedHashMap<>();
        e.put("resource", "Application");
        e.put("field", field);
        e.put("code", "invalid");
        errors.add(e);
        m.put("errors", errors);
        return json(status, m);
    }

    /**
     * Strava's OAuth and upload calls. Its consent page is not part of the app's client, so any
     * authorization code is taken once; activity and upload calls need a live Bearer token.
     */
    private Reply strava(Req r) throws IOException {
        String p = r.path;
        if (p.equals("strava/oauth/token")) {
            if (empty(r.query.get("client_id")) || empty(r.query.get("client_secret"))) {
                return stravaError(401, "Authorization Error", "client_id");
            }
            String grant = r.query.get("grant_type");
            String refresh;
            if ("authorization_code".equals(grant)) {
                String code = r.query.get("code");
                if (empty(code) || state.stravaUsedCodes.contains(code)) {
                    return stravaError(400, "Bad Request", "code");
                }
                state.stravaUsedCodes.add(code);
                refresh = CloudCrypto.randomHex(20);
            } else if ("refresh_token".equals(grant)) {
                refresh = r.query.get("refresh_token");
                if (empty(refresh) || !state.stravaTokens.containsKey(refresh)) {
                    return stravaError(400, "Bad Request", "refresh_token");
                }
            } else {
                return stravaError(400, "Bad Request", "grant_type");
            }
            String access = CloudCrypto.randomHex(20);
            state.stravaTokens.put(refresh, access);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("token_type", "Bearer");
            m.put("expires_at", now() / 1000 + 21600);
            m.put("expires_in", 21600);
            m.put("refresh_token", refresh);
            m.put("access_token", access);
            return json(m);
        }
        if (p.equals("strava/oauth/deauthorize")) {
            String token = r.query.get("access_token");
            if (empty(token) || !state.stravaTokens.containsValue(token)) {
                return stravaError(401, "Authorization Error", "access_token");
            }
            state.stravaTokens.values().removeIf(token::equals);
            return json(Collections.singletonMap("access_token", token));
        }
        String auth = r.authorization == null ? "" : r.authorization.replaceFirst("(?i)^Bearer\\s+", "");
        if (auth.isEmpty() || !state.stravaTokens.containsValue(auth)) {
            return stravaError(401, "Authorization Error", "access_token");
        }
        if (p.equals("strava/api/v3/activities")) {
            Map<String, Object> act = new LinkedHashMap<>();
            for (String k : new String[]{"name", "sport_type", "start_date_local", "elapsed_time"}) {
                Part part = r.form.get(k);
                if (part == null || part.data.length == 0) {
                    return stravaError(400, "Bad Request", k);
                }
            }
            act.put("id", state.nextStravaId++);
            for (Map.Entry<String, Part> e : r.form.entrySet()) {
                act.put(e.getKey(), e.getValue().text());
            }
            state.stravaActivities.add(act);
            return json(201, act);
        }
        if (p.equals("strava/api/v3/uploads")) {
            Part file = null;
            for (Part part : r.form.values()) {
                if (part.filename != null) {
                    file = part;
                }
            }
            String type = r.query.get("data_type");
            if (file == null || file.data.length == 0 || empty(type)) {
                return stravaError(400, "Bad Request", "file");
            }
            long id = state.nextStravaId++;
            File dir = new File(dataDir, "strava-uploads");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            Files.write(new File(dir, id + "." + type.replaceAll("[^A-Za-z0-9]", "")).toPath(), file.data);
            Map<String, Object> act = new LinkedHashMap<>();
            act.put("id", id);
            act.put("name", r.query.get("name"));
            act.put("description", r.query.get("description"));
            act.put("upload_file", dir.getName() + "/" + id + "." + type);
            state.stravaActivities.add(act);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("id_str", String.valueOf(id));
            m.put("external_id", file.filename);
            m.put("error", null);
            m.put("status", "Your activity is ready.");
            m.put("activity_id", id);
            return json(201, m);
        }
        return text(404, "not found");
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
