/* Stand-in for the app's cloud service (not reachable here): a small HTTP server answering every call of NetServiceApi (accounts, one-time codes, sessions, profile, feedback, app version, files, and the WeChat/Strava/blood-pressure calls the client also sends to the cloud's address), doing the work on its own state in a data folder. */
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
    /** Served at GET files/...; avatars are kept in files/avatars. */
    public static final String FILES = "files";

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
            }
            return text(404, "not found");
        } else if (p.startsWith("strava/")) {
            return strava(r);
        }
        try {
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
                case "app/getAppVersion": return json(getAppVersion(r));
                case "device/checkBleVersion": return json(checkBleVersion(r));
                case "device/getActualWatchPicture": return json(getActualWatchPicture(r));
                case "watchface/getWatchFace": return json(getWatchFace(r));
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
        File f = new File(dataDir, WEATHER);
        JsonObject places = f.isFile()
                ? JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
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

    /** Feedback is kept with the account when the request names one (its token is then checked), else anonymously. */
    private Map<String, Object> postNewFeedback(Req r) throws Fail {
        JsonObject o = content(r, true, true);
        String userid = "";
        if (str(o, "openid") != null && !str(o, "openid").isEmpty()) {
            userid = authorise(o).userid;
        }
        need(o, "content");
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
        String dpi = need(o, "dpi");
        String screenType = str(o, "screenType");
        String btname = str(o, "btname");
        String classId = str(o, "classId");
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
        JsonElement all = dataJson(WATCH_FACES);
        List<Map<String, Object>> fit = new ArrayList<>();
        if (all != null && all.isJsonArray()) {
            for (JsonElement e : all.getAsJsonArray()) {
                if (!e.isJsonObject()) {
                    continue;
                }
                JsonObject face = e.getAsJsonObject();
                String faceScreen = str(face, "screenType");
                String faceProduct = str(face, "btname");
                String useOf = str(face, "useOf");
                if (!dpi.equals(str(face, "dpi"))
                        || (faceScreen != null && !faceScreen.equals(screenType))
                        || (faceProduct != null && !faceProduct.equals(btname))
                        || (classId != null && !classId.isEmpty() && !classId.equals(str(face, "classId")))
                        || "1".equals(useOf)) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                for (String k : new String[]{"bleID", "title", "capacity", "download_num", "classId"}) {
                    item.put(k, str(face, k));
                }
                item.put("preview", fileUrl(str(face, "preview")));
                item.put("resource", fileUrl(str(face, "resource")));
                item.put("useOf", 0);
                fit.add(item);
            }
        }
        Map<String, Object> m = result(1, "ok");
        m.put("count", fit.size());
        m.put("list", start >= fit.size() ? new ArrayList<>() : new ArrayList<>(fit.subList(start, Math.min(end + 1, fit.size()))));
        return m;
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

    /**
     * Blood pressure from a pulse wave needs a personal model made by calibration, and the app's
     * client has no calibration call; so a well-formed request is answered with "no model".
     */
    private Map<String, Object> elbpMeasurement(Req r) {
        JsonObject o = rawJson(r);
        if (o == null || str(o, "app_key") == null || str(o, "mac") == null || o.get("pulse_wave") == null
                || !o.get("pulse_wave").isJsonArray() || o.getAsJsonArray("pulse_wave").size() == 0) {
            return elbp(false, 10001, "app_key, mac and pulse_wave are required", null);
        }
        return elbp(false, 20001, "no blood-pressure model for device " + str(o, "mac") + "; calibrate first", null);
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
