// Stand-in for the camera cloud HTTP server used by the app's tests (not the real server).
// Binds to 127.0.0.1 only; starts from the seed file, then keeps its data in memory.
// Run (from /work/main), port and seed optional (defaults 8480, stubs/cloud/seed.json):
//   java -cp ~/.m2/repository/com/google/code/gson/gson/2.11.0/gson-2.11.0.jar \
//        stubs/cloud/java/stubs/cloud/CloudServer.java 8480 stubs/cloud/seed.json
// or compiled: javac -cp <gson.jar> -d /tmp/stubcheck stubs/cloud/java/stubs/cloud/CloudServer.java
//              java -cp /tmp/stubcheck:<gson.jar> stubs.cloud.CloudServer 8480 stubs/cloud/seed.json
// In tests: CloudServer s = CloudServer.start(0, Path.of("stubs/cloud/seed.json")); ... s.baseUrl(); ... s.stop();
// Camera events: each camera keeps its events in "attention" as [startNs, endNs, who, preNs]
// (who and preNs may be missing). The seed may add events of the day the server starts under
// "events_today", an AlarmResponse-shaped object whose alarm_external_v2 keys and "r" values count
// nanoseconds within a quarter hour; that quarter hour ends when the server starts, or, in the first
// quarter hour of the day (Europe/Moscow), shrinks to the time since 00:00, so that the events are
// past and of the server's day (todayAt). v1/stream/nvrmap/{devcode}/{start}/{end}
// (seconds) answers the events starting in that span as alarm_external_v2 edges (start {r,s:1,w},
// end {s:0,w}) and the account's bookmarks (favorites_add) of that camera as "event" edges;
// attention_remove_array deletes events.
// Camera CGI relay: /tcp/{serial}/cgi-bin/... and /streamv2/{serial}/cgi-bin/... answer as the camera
// would, in "key=value" text lines, behind HTTP digest auth with the camera's login and password from
// its url and the relay's tri-stamp / tri-signature headers (hex SHA-512 of the salt placeholder the
// app sends, serial, login, password and stamp). Each camera keeps its config (configManager.cgi),
// Wi-Fi (wlan.cgi, the networks around it from the seed's "wifiNetworks") and SD card
// (storageDevice.cgi) from the requests it gets. Firmware host: flash.php?method=getlist lists the
// seed's "firmwares" by camera kind ("bullet" for radio "0", else "home"); method=silientupgrade
// flashes one onto a camera, which then reports that firmware's build date.
// Streams: beside its plain HTTP port the server listens for HTTPS on a second free port, with the
// certificate of tls.p12 (beside the seed; 127.0.0.1, password "stubcloud"), where the app puts
// "https://" before the addresses it gets. Every address it hands out names the server itself,
// host from the request: the cameras' storage_domain (live HLS, fast archive, clip), the archive
// address (v2/stream/url_dvr_hds), url_hls, url_rtmp (the plain port, which speaks no RTMP) and
// the cloud address of get_cloud_info. It serves the playlists (10-second segments covering the
// span asked for) with MPEG-TS segments it makes (a program table and its empty program map),
// PNG posters and thumbnails (v1/stream/poster|thumb|thumb_alarm) and MP4 clips
// (/api/v1/stream/{devcode}/nvr/mp4/{start}/{length}/...), and logs the paths it gets (requests()).
// SD cards: a camera's "sd_card" {total, used} (bytes); a camera without one has no card.
// Two-way audio: v1/camera/get_cloud_id/{devcode} answers the camera's cloud id (its dahua_serial),
// v1/camera/get_cloud_server/{cloud_id} the address of this server as the request named it; the
// audio sink on that address (port 8090, or the one given to start, 0 = any free port) takes
// "POST /stream/{cloud_id}/cgi-bin/audio.cgi?action=postAudio..." as the app's CameraSocketThread
// sends it, answers "HTTP/1.0 200 OK" and keeps the PCM parts of the multipart stream per cloud id
// (audioOf).
package stubs.cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class CloudServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String JSON_TYPE = "application/json; charset=utf-8";
    private static final long TOKEN_TTL_SECONDS = 3600;
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern MD5_HEX = Pattern.compile("^[0-9a-fA-F]{32}$");

    /** CameraInfo fields sent as JSON strings, in reply order. */
    private static final List<String> CAM_STRINGS = List.of(
            "devcode", "userid", "timezone", "stream_type", "url", "name", "pzt", "pzt_port", "pzt_url",
            "sound", "url2", "radio", "dahua_serial", "storage_server", "primary_res", "group_id", "group_name",
            "tariff_id", "current_tariff_id", "dvr_limit", "send_push_alarm", "send_push_status", "cloud_sync",
            "alarm_filter", "storage_domain", "secondary_res", "stream_info", "proxy_domain", "latitude",
            "longitude", "address", "smart_detection");
    /** CameraInfo fields sent as JSON ints. */
    private static final List<String> CAM_INTS = List.of("status", "tariff_active", "cam_type", "tariff_arch_depth");
    /** Fields dev_edit may change directly (tariff and extra_limit_select are handled apart). */
    private static final List<String> EDITABLE = List.of(
            "name", "timezone", "cloud_sync", "enable_scheduler_alarm", "time_scheduler_alarm",
            "latitude", "longitude", "address", "pub_flag");
    private static final List<String> FLAG_FIELDS = List.of("cloud_sync", "enable_scheduler_alarm", "pub_flag");

    // ---------------------------------------------------------------- seed / data model

    /** Shape of seed.json. */
    static final class Seed {
        List<Account> accounts;
        JsonArray tariffs;
        List<Factory> factoryCameras;
        List<JsonObject> publicCameras;
        JsonObject firmwares;
        List<JsonObject> wifiNetworks;
    }

    static final class Account {
        String login, password, phone, firstName, lastName, address, email;
        int uid;
        JsonObject balance;
        List<JsonObject> groups;
        /** Cameras as JSON objects: CameraInfo fields plus internal ones (pub_flag, attention, ...). */
        List<JsonObject> cameras;
        transient String deviceToken, deviceHuawei, deviceOs;
        transient List<JsonObject> favorites;
    }

    static final class Factory {
        String serial, model;
        int modelHasEthernetPort;
        boolean needsReset;
    }

    static final class Session {
        final Account account;
        final String access, refresh;
        final long expire; // unix seconds

        Session(Account account, String access, String refresh, long expire) {
            this.account = account;
            this.access = access;
            this.refresh = refresh;
            this.expire = expire;
        }
    }

    // ---------------------------------------------------------------- request / reply / routes

    /** One parsed request: query params (in order), flag params (no '='), form body, JSON body, raw body. */
    static final class Req {
        final String method, path, rawBody;
        final Map<String, String> query = new LinkedHashMap<>();
        final List<String> flags = new ArrayList<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final JsonElement json;
        final String authorization;
        /** Raw path and query as sent, and the relay's headers. */
        final String rawUri, stamp, signature;
        /** The server as the request named it (Host header), and whether it came over TLS. */
        final String host;
        final int port;
        final boolean tls;

        /** A Host header: host, then an optional ":port". */
        private static final Pattern HOST = Pattern.compile("^(.+?)(?::(\\d+))?$");

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            tls = ex instanceof HttpsExchange;
            String h = ex.getRequestHeaders().getFirst("Host");
            java.util.regex.Matcher hp = HOST.matcher(h == null ? "" : h.trim());
            host = hp.matches() ? hp.group(1) : "127.0.0.1";
            port = hp.matches() && hp.group(2) != null ? Integer.parseInt(hp.group(2)) : ex.getLocalAddress().getPort();
            path = ex.getRequestURI().getPath();
            authorization = ex.getRequestHeaders().getFirst("Authorization");
            rawUri = ex.getRequestURI().getRawPath()
                    + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery());
            stamp = ex.getRequestHeaders().getFirst("tri-stamp");
            signature = ex.getRequestHeaders().getFirst("tri-signature");
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) {
                for (String part : rq.split("&")) {
                    if (part.isEmpty()) continue;
                    int eq = part.indexOf('=');
                    if (eq < 0) {
                        String k = decode(part);
                        flags.add(k);
                        query.putIfAbsent(k, "");
                    } else {
                        query.putIfAbsent(decode(part.substring(0, eq)), decode(part.substring(eq + 1)));
                    }
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                rawBody = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String t = rawBody.trim();
            JsonElement j = null;
            if (t.startsWith("{") || t.startsWith("[")) {
                try {
                    j = JsonParser.parseString(t);
                } catch (JsonParseException e) {
                    j = null;
                }
            }
            json = j;
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            boolean formType = ct == null || ct.toLowerCase().contains("x-www-form-urlencoded");
            if (json == null && formType && !t.isEmpty()) {
                for (String part : t.split("&")) {
                    if (part.isEmpty()) continue;
                    int eq = part.indexOf('=');
                    if (eq < 0) form.putIfAbsent(decode(part), "");
                    else form.putIfAbsent(decode(part.substring(0, eq)), decode(part.substring(eq + 1)));
                }
            }
        }

        /** JSON object body, or null. */
        JsonObject jsonObject() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
        }

        /** A named value from the form body, then the JSON body, then the query string; null if absent. */
        String param(String name) {
            String v = form.get(name);
            if (v != null) return v;
            JsonObject o = jsonObject();
            if (o != null && o.has(name) && !o.get(name).isJsonNull()) {
                JsonElement e = o.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            if (!"request".equals(name)) return query.get(name);
            return null;
        }

        /** param(name) trimmed, "" if absent. */
        String p(String name) {
            String v = param(name);
            return v == null ? "" : v.trim();
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    static final class Reply {
        final int code;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    @FunctionalInterface
    interface Handler {
        /** account is the token's account, or null for open requests. */
        Reply handle(Req r, Account account) throws Exception;
    }

    record Route(boolean open, Handler handler) { }

    // ---------------------------------------------------------------- state

    private final HttpServer http;
    /** HTTPS beside the plain port, for the addresses the app puts "https://" before. */
    private final HttpsServer https;
    private static final char[] TLS_PASSWORD = "stubcloud".toCharArray();
    /** The TLS key store: tls.p12 beside the seed. */
    private final Path tlsStore;
    private final ExecutorService pool;
    private final SecureRandom random = new SecureRandom();
    /** Key: request name, or request name + "&" + its flag params sorted and joined with "&". */
    private final Map<String, Route> routes = new HashMap<>();

    private final List<Account> accounts;
    private final JsonArray tariffs;
    private final List<Factory> factory;
    private final List<JsonObject> publicCams;
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<String> validatorReports = new ArrayList<>();
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    private int nextGroupId;
    private final JsonObject firmwares;
    private final List<JsonObject> wifiNetworks;
    /** Where the seed's events of today lie: a seed time t (ns) at todayStart + t * todayScale. */
    private long todayStart;
    private double todayScale;
    /** How many mobile.php requests of each name the server has answered (for tests). */
    private final Map<String, Integer> served = new HashMap<>();
    /** Digest nonces handed out by the camera relay. */
    private final List<String> relayNonces = new ArrayList<>();
    /** Paths of the requests the server has had, in order (for tests). */
    private final List<String> requestLog = new ArrayList<>();
    /** The audio sink of two-way audio, and the PCM it got per cloud id. */
    private final java.net.ServerSocket audioSink;
    private final Map<String, ByteArrayOutputStream> audio = new HashMap<>();

    private CloudServer(Seed seed, int port, int audioPort, Path tlsStore) throws IOException {
        firmwares = seed.firmwares != null ? seed.firmwares : new JsonObject();
        wifiNetworks = seed.wifiNetworks != null ? seed.wifiNetworks : new ArrayList<>();
        accounts = seed.accounts != null ? seed.accounts : new ArrayList<>();
        tariffs = seed.tariffs != null ? seed.tariffs : new JsonArray();
        factory = seed.factoryCameras != null ? seed.factoryCameras : new ArrayList<>();
        publicCams = seed.publicCameras != null ? seed.publicCameras : new ArrayList<>();
        placeToday();
        int maxGroup = 0;
        for (Account a : accounts) {
            normalize(a);
            for (JsonObject g : a.groups) maxGroup = Math.max(maxGroup, parseInt(str(g, "group_id"), 0));
            for (JsonObject c : a.cameras) {
                fillCamera(c);
                addTodayEvents(c);
            }
        }
        nextGroupId = maxGroup + 1;
        registerRoutes();

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "cloud-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();

        this.tlsStore = tlsStore;
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        try {
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keys.init(tlsKeys(tlsStore), TLS_PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(keys.getKeyManagers(), null, null);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        https.setExecutor(pool);
        https.createContext("/", this::exchange);
        https.start();

        audioSink = new java.net.ServerSocket(audioPort, 0, InetAddress.getByName("127.0.0.1"));
        pool.execute(this::acceptAudio);
    }

    private static KeyStore tlsKeys(Path file) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            store.load(in, TLS_PASSWORD);
        }
        return store;
    }

    // ---------------------------------------------------------------- public API

    /** Starts a server on 127.0.0.1:port (0 = any free port) with fresh data from seedFile; its audio sink on any free port. */
    public static CloudServer start(int port, Path seedFile) {
        return start(port, 0, seedFile);
    }

    /** Starts a server on 127.0.0.1:port and its audio sink on audioPort (0 = any free port). */
    public static CloudServer start(int port, int audioPort, Path seedFile) {
        try (Reader rd = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            Seed seed = GSON.fromJson(rd, Seed.class);
            return new CloudServer(seed, port, audioPort, seedFile.resolveSibling("tls.p12"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Port of the HTTPS listener. */
    public int tlsPort() {
        return https.getAddress().getPort();
    }

    /** A TLS context that trusts this server's certificate, for clients on this machine. */
    public SSLContext clientTls() {
        try {
            TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            trust.init(tlsKeys(tlsStore));
            SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(null, trust.getTrustManagers(), null);
            return tls;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The paths of the requests the server has had, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requestLog);
    }

    /** Port of the audio sink. */
    public int audioPort() {
        return audioSink.getLocalPort();
    }

    /** The PCM bytes the audio sink got for that cloud id, in order (empty if none). */
    public synchronized byte[] audioOf(String cloudId) {
        ByteArrayOutputStream got = audio.get(cloudId);
        return got == null ? new byte[0] : got.toByteArray();
    }

    /** The cloud id of a camera (get_cloud_id), or null. */
    public synchronized String cloudIdOf(String devcode) {
        JsonObject cam = anyCamera(devcode);
        return cam == null ? null : str(cam, "dahua_serial");
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        try {
            audioSink.close();
        } catch (IOException ignored) {
            // already closed
        }
        pool.shutdownNow();
    }

    /** The last PTZ command the camera got, or null. */
    public synchronized String lastPtzAction(String devcode) {
        JsonObject c = anyCamera(devcode);
        return c == null || !c.has("last_ptz_action") ? null : c.get("last_ptz_action").getAsString();
    }

    /** Push token last stored by editDeviceToken for that account, or null. */
    public synchronized String lastDeviceToken(String login) {
        Account a = findLogin(login);
        return a == null ? null : a.deviceToken;
    }

    /** The app feedback texts that account sent, oldest first. */
    public synchronized List<String> feedbackOf(String login) {
        List<String> out = new ArrayList<>();
        for (JsonObject f : feedback) if (login.equals(str(f, "login"))) out.add(str(f, "feedback"));
        return out;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8480;
        Path seed = Path.of(args.length > 1 ? args[1] : "stubs/cloud/seed.json");
        int audioPort = args.length > 2 ? Integer.parseInt(args[2]) : 8090;
        CloudServer s = start(port, audioPort, seed);
        System.out.println(s.baseUrl() + " (https on port " + s.tlsPort() + ", audio on port " + s.audioPort() + ")");
        System.out.flush();
        new CountDownLatch(1).await(); // run until killed
    }

    // ---------------------------------------------------------------- routes of /mobile.php

    private void open(String key, Handler h) {
        routes.put(key, new Route(true, h));
    }

    private void auth(String key, Handler h) {
        routes.put(key, new Route(false, h));
    }

    private void registerRoutes() {
        open("get_auth_token", this::getAuthToken);
        open("reg", this::reg);
        open("recovery_password", this::recoveryPassword);
        open("version", (r, a) -> ok(o("version", "1")));
        open("validator", this::validator);

        auth("dev_and_groups", this::devAndGroups);
        auth("account", (r, a) -> ok(a.balance.deepCopy()));
        auth("profile", (r, a) -> ok(o("login", a.login, "phone", a.phone, "address", a.address, "email", a.email)));
        auth("profile_edit", this::profileEdit);
        auth("editDeviceToken", this::editDeviceToken);
        auth("deleteDeviceToken", this::deleteDeviceToken);
        auth("dev_edit", this::devEdit);
        auth("dev_info&cloud_sync", (r, a) -> devInfo(r, a, "cloud_sync"));
        auth("dev_info&enable_scheduler_alarm&time_scheduler_alarm",
                (r, a) -> devInfo(r, a, "enable_scheduler_alarm", "time_scheduler_alarm"));
        auth("dev_del", this::devDel);
        auth("dev_group_add", this::groupAdd);
        auth("dev_group_del", this::groupDel);
        auth("dev_togroup_add", this::toGroup);
        auth("check_cam", this::checkCam);
        auth("add_dev_by_sn", this::addBySerial);
        auth("adddev", this::addDev);
        auth("ptz", this::ptz);
        auth("feedback", this::feedback);
        auth("pubDevices", this::pubDevices);
        auth("favorites_add", this::favoritesAdd);
        auth("attention_remove_array", this::attentionRemove);
        auth("account_deletion", this::accountDeletion);
    }

    private Reply getAuthToken(Req r, Account none) {
        Reply refused = json(401, o("status", 0, "message", "Неверный логин или пароль"));
        String login = r.param("login");
        if (login != null) {
            Account a = findLogin(login.trim());
            String pw = r.p("password");
            if (a == null || !a.password.equalsIgnoreCase(pw)) return refused;
            return newTokens(a);
        }
        String refresh = r.param("refresh_token");
        if (refresh != null) {
            Session old = byRefresh.remove(refresh.trim());
            if (old == null) return refused;
            byAccess.remove(old.access);
            return newTokens(old.account);
        }
        return refused;
    }

    private Reply newTokens(Account a) {
        Session s = new Session(a, randomHex(16), randomHex(16), nowSeconds() + TOKEN_TTL_SECONDS);
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        return ok(o("status", 1, "uid", a.uid, "access_token", s.access, "refresh_token", s.refresh,
                "Licenseversion", "1", "expire", s.expire));
    }

    private Reply reg(Req r, Account none) {
        String email = r.p("email");
        String pw = r.p("password");
        if (!EMAIL.matcher(email).matches()) return refusal("Некорректный e-mail");
        if (findLogin(email) != null) return refusal("Пользователь с таким e-mail уже существует");
        if (!MD5_HEX.matcher(pw).matches()) return refusal("Некорректный пароль");
        Account a = new Account();
        a.login = email;
        a.email = email;
        a.password = pw.toLowerCase();
        int maxUid = 1000;
        for (Account x : accounts) maxUid = Math.max(maxUid, x.uid);
        a.uid = maxUid + 1;
        normalize(a);
        accounts.add(a);
        return ok(o("status", "ok", "message", "Аккаунт создан"));
    }

    private Reply recoveryPassword(Req r, Account none) {
        String phone = digits(r.p("phone"));
        String last = r.p("lastName");
        String first = r.p("firstName");
        if (!phone.isEmpty()) {
            for (Account a : accounts) {
                if (phone.equals(digits(a.phone)) && last.equalsIgnoreCase(a.lastName.trim())
                        && first.equalsIgnoreCase(a.firstName.trim())) {
                    String plain = String.format("%08d", random.nextInt(100_000_000));
                    a.password = md5Hex(plain);
                    System.out.println("[cloud stub] recovery_password: new password of " + a.login + " is " + plain);
                    return ok(o("status", "ok", "message", "Новый пароль отправлен по SMS"));
                }
            }
        }
        return refusal("Пользователь не найден");
    }

    private Reply validator(Req r, Account none) {
        validatorReports.add(r.rawBody);
        return ok(o("status", "ok"));
    }

    private Reply devAndGroups(Req r, Account a) {
        JsonArray cams = new JsonArray();
        for (JsonObject c : a.cameras) {
            JsonObject info = cameraInfo(a, c);
            // the stream servers of the camera: this server's HTTPS listener
            for (String k : List.of("storage_server", "storage_domain", "proxy_domain")) info.addProperty(k, storageDomain(r));
            cams.add(info);
        }
        JsonArray groups = new JsonArray();
        for (JsonObject g : a.groups) {
            groups.add(o("group_id", str(g, "group_id"), "group_name", str(g, "group_name"),
                    "group_parent_id", str(g, "group_parent_id")));
        }
        return ok(o("tariff", tariffs.deepCopy(), "cams", cams, "groups", groups));
    }

    private Reply profileEdit(Req r, Account a) {
        String login = r.param("login");
        String email = r.param("email");
        if (login != null) {
            login = login.trim();
            if (!EMAIL.matcher(login).matches()) return error("Некорректный e-mail");
            Account other = findLogin(login);
            if (other != null && other != a) return error("Пользователь с таким e-mail уже существует");
        }
        if (email != null && !email.isBlank() && !EMAIL.matcher(email.trim()).matches()) {
            return error("Некорректный e-mail");
        }
        if (login != null) a.login = login;
        if (email != null) a.email = email.trim();
        if (r.param("phone") != null) a.phone = r.p("phone");
        if (r.param("address") != null) a.address = r.p("address");
        return ok(o("status", "ok"));
    }

    private Reply editDeviceToken(Req r, Account a) {
        String token = r.p("token");
        if (token.isEmpty()) return error("Пустой токен");
        a.deviceToken = token;
        a.deviceHuawei = r.p("huawei");
        a.deviceOs = r.p("os");
        return ok(o("status", "ok"));
    }

    private Reply deleteDeviceToken(Req r, Account a) {
        String token = r.p("token");
        if (token.isEmpty() || !token.equals(a.deviceToken)) return error("Токен не найден");
        a.deviceToken = null;
        a.deviceHuawei = null;
        a.deviceOs = null;
        return ok(o("status", "ok"));
    }

    private Reply devEdit(Req r, Account a) {
        JsonObject cam = camera(a, r.p("devcode"));
        if (cam == null) return error("Камера не найдена");
        // validate everything first, then apply
        for (String f : FLAG_FIELDS) {
            String v = r.param(f);
            if (v != null && !v.trim().equals("0") && !v.trim().equals("1")) return error("Некорректное значение " + f);
        }
        String name = r.param("name");
        if (name != null && name.isBlank()) return error("Пустое имя камеры");
        JsonObject tariff = null;
        String tariffId = r.param("tariff");
        if (tariffId != null) {
            tariff = tariff(tariffId.trim());
            if (tariff == null) return error("Тариф не найден");
        }
        String extra = r.param("extra_limit_select");
        if (extra != null) {
            JsonObject t = tariff != null ? tariff : tariff(str(cam, "tariff_id"));
            if (t == null || !intList(t.get("extra_limit_values")).contains(parseInt(extra.trim(), -1))) {
                return error("Некорректный лимит архива");
            }
        }
        for (String f : EDITABLE) {
            String v = r.param(f);
            if (v != null) cam.addProperty(f, v.trim());
        }
        if (tariff != null) {
            String id = str(tariff, "tariff_id");
            cam.addProperty("tariff_id", id);
            cam.addProperty("current_tariff_id", id);
            cam.addProperty("tariff_active", 1);
            // tariff_dvr_limit counts days, dvr_limit minutes
            cam.addProperty("dvr_limit", String.valueOf(parseInt(str(tariff, "tariff_dvr_limit"), 0) * 1440));
            cam.addProperty("tariff_arch_depth", parseInt(str(tariff, "tariff_dvr_limit"), 0));
        }
        if (extra != null) cam.addProperty("extra_limit_select", extra.trim());
        return ok(o("status", "ok"));
    }

    private Reply devInfo(Req r, Account a, String... fields) {
        JsonObject cam = camera(a, r.p("devcode"));
        if (cam == null) return error("Камера не найдена");
        JsonObject success = new JsonObject();
        for (String f : fields) success.addProperty(f, str(cam, f));
        return ok(o("success", success));
    }

    private Reply devDel(Req r, Account a) {
        JsonObject cam = camera(a, r.p("devcode"));
        if (cam == null) return error("Камера не найдена");
        a.cameras.remove(cam);
        return ok(o("status", "ok"));
    }

    private Reply groupAdd(Req r, Account a) {
        String name = r.p("name");
        String parent = r.p("parent");
        if (parent.isEmpty()) parent = "0";
        if (name.isEmpty()) return error("Пустое имя группы");
        if (!groupExists(a, parent)) return error("Группа не найдена");
        String id = String.valueOf(nextGroupId++);
        a.groups.add(o("group_id", id, "group_name", name, "group_parent_id", parent));
        return ok(o("status", "ok", "group_id", id));
    }

    private Reply groupDel(Req r, Account a) {
        String id = r.p("id");
        JsonObject g = group(a, id);
        if (g == null) return error("Группа не найдена");
        a.groups.remove(g);
        for (JsonObject c : a.cameras) if (id.equals(str(c, "group_id"))) c.addProperty("group_id", "0");
        for (JsonObject x : a.groups) if (id.equals(str(x, "group_parent_id"))) x.addProperty("group_parent_id", "0");
        return ok(o("status", "ok"));
    }

    private Reply toGroup(Req r, Account a) {
        JsonObject cam = camera(a, r.p("devcode"));
        if (cam == null) return error("Камера не найдена");
        String gid = r.p("group_id");
        // -1 takes the camera out of its group, back to the root
        if (gid.isEmpty() || gid.equals("-1")) gid = "0";
        if (!groupExists(a, gid)) return error("Группа не найдена");
        cam.addProperty("group_id", gid);
        return ok(o("status", "ok"));
    }

    private Reply checkCam(Req r, Account a) {
        String serial = r.p("serial");
        // refusals come with their code as the HTTP status too: the app reads them as errors
        if (!serial.isEmpty() && serialInUse(serial)) return json(400, o("code", 400, "message", "Камера уже добавлена"));
        Factory f = factory(serial);
        if (f == null) return json(404, o("code", 404, "message", "Камера не найдена"));
        return ok(o("model", f.model, "modelHasEthernetPort", f.modelHasEthernetPort, "code", f.needsReset ? 201 : 200));
    }

    private Reply addBySerial(Req r, Account a) {
        String serial = r.p("serial");
        Factory f = factory(serial);
        if (f == null) return ok(o("danger", "Камера не найдена"));
        if (serialInUse(f.serial)) return ok(o("danger", "Камера уже добавлена"));
        String login = r.p("login").isEmpty() ? "admin" : r.p("login");
        String url = "rtsp://" + login + ":" + r.p("password") + "@127.0.0.1:554/" + f.serial + "/";
        JsonObject cam = newCamera(a, f.serial, url, 1);
        return ok(o("devcode", str(cam, "devcode"), "success", "Камера добавлена"));
    }

    private Reply addDev(Req r, Account a) {
        String uid = r.p("uid");
        if (!uid.isEmpty() && !uid.equals(String.valueOf(a.uid))) return error("Неверный uid");
        String url = r.p("url");
        String lower = url.toLowerCase();
        if (!(lower.startsWith("rtsp://") || lower.startsWith("http://") || lower.startsWith("https://"))
                || url.length() < 10) {
            return error("Некорректный адрес камеры");
        }
        JsonObject cam = newCamera(a, "", url, 2);
        return ok(o("status", "ok", "devcode", str(cam, "devcode")));
    }

    private Reply ptz(Req r, Account a) {
        JsonObject cam = camera(a, r.p("dev"));
        if (cam == null) return error("Камера не найдена");
        String action = r.p("action");
        if (action.isEmpty()) return error("Пустая команда");
        cam.addProperty("last_ptz_action", action);
        return ok(o("status", "ok"));
    }

    private Reply feedback(Req r, Account a) {
        String text = r.p("feedback");
        if (text.isEmpty()) return error("Пустой отзыв");
        feedback.add(o("login", a.login, "feedback", text, "time", nowSeconds()));
        return ok(o("status", "ok"));
    }

    private Reply pubDevices(Req r, Account a) {
        JsonArray out = new JsonArray();
        for (Account x : accounts) {
            for (JsonObject c : x.cameras) {
                if (!"1".equals(str(c, "pub_flag"))) continue;
                out.add(o("devcode", str(c, "devcode"), "url", str(c, "url"), "lat", str(c, "latitude"),
                        "lon", str(c, "longitude"), "adress", str(c, "address"), "status", num(c, "status"),
                        "name", str(c, "name")));
            }
        }
        for (JsonObject p : publicCams) out.add(p.deepCopy());
        return ok(out);
    }

    private Reply favoritesAdd(Req r, Account a) {
        JsonObject cam = camera(a, r.p("devcode"));
        if (cam == null) return error("Камера не найдена");
        String start = r.p("start");
        if (start.isEmpty()) return error("Не указано время");
        a.favorites.add(o("devcode", str(cam, "devcode"), "start", start, "duration", r.p("duration"),
                "name", r.p("name")));
        return ok(o("status", "ok"));
    }

    private Reply attentionRemove(Req r, Account a) {
        JsonObject body = r.jsonObject();
        if (body == null && !r.p("attention_list").isEmpty()) {
            try {
                body = o("attention_list", JsonParser.parseString(r.p("attention_list")));
            } catch (JsonParseException e) {
                body = null;
            }
        }
        if (body == null || !body.has("attention_list") || !body.get("attention_list").isJsonObject()) {
            return error("Некорректные данные");
        }
        JsonObject list = body.getAsJsonObject("attention_list");
        for (String devcode : list.keySet()) {
            if (camera(a, devcode) == null) return error("Камера не найдена");
            if (!list.get(devcode).isJsonArray()) return error("Некорректные данные");
        }
        int removed = 0;
        for (String devcode : list.keySet()) {
            JsonObject cam = camera(a, devcode);
            if (!cam.has("attention") || !cam.get("attention").isJsonArray()) continue;
            JsonArray events = cam.getAsJsonArray("attention");
            for (JsonElement span : list.getAsJsonArray(devcode)) {
                if (!span.isJsonArray() || span.getAsJsonArray().size() < 2) continue;
                long s = span.getAsJsonArray().get(0).getAsLong();
                long e = span.getAsJsonArray().get(1).getAsLong();
                for (Iterator<JsonElement> it = events.iterator(); it.hasNext(); ) {
                    JsonArray ev = it.next().getAsJsonArray();
                    if (ev.get(0).getAsLong() == s && ev.get(1).getAsLong() == e) {
                        it.remove();
                        removed++;
                    }
                }
            }
        }
        return ok(o("status", "ok", "removed", removed));
    }

    /** The events of a camera starting between start and end (unix seconds), AlarmResponse-shaped. */
    private Reply nvrmap(String devcode, String start, String end) {
        Account owner = null;
        JsonObject cam = null;
        for (Account a : accounts) {
            JsonObject c = camera(a, devcode);
            if (c != null) {
                owner = a;
                cam = c;
            }
        }
        if (cam == null) return noCamera();
        long from;
        long to;
        try {
            from = Long.parseLong(start) * 1_000_000_000L;
            to = Long.parseLong(end) * 1_000_000_000L;
        } catch (NumberFormatException e) {
            return json(400, o("status", 0, "message", "bad request: " + e.getMessage()));
        }
        JsonObject alarms = new JsonObject();
        for (JsonElement e : cam.getAsJsonArray("attention")) {
            JsonArray ev = e.getAsJsonArray();
            long s = ev.get(0).getAsLong();
            if (s < from || s > to) continue;
            int who = ev.size() > 2 ? ev.get(2).getAsInt() : 0;
            alarms.add(String.valueOf(ev.get(1).getAsLong()), o("s", 0, "w", who));
            JsonObject edge = o("s", 1, "w", who);
            if (ev.size() > 3) edge.addProperty("r", ev.get(3).getAsLong());
            alarms.add(String.valueOf(s), edge);
        }
        JsonObject bookmarks = new JsonObject();
        for (JsonObject f : owner.favorites) {
            if (!devcode.equals(str(f, "devcode"))) continue;
            long s = Long.parseLong(str(f, "start")) * 1_000_000_000L;
            if (s < from || s > to) continue;
            long e = s + parseInt(str(f, "duration"), 0) * 1_000_000_000L;
            bookmarks.add(String.valueOf(e), o("s", 0, "w", 0));
            bookmarks.add(String.valueOf(s), o("s", 1, "w", 0));
        }
        return ok(o("alarm_external_v2", alarms, "event", bookmarks, "nvr", new JsonObject()));
    }

    private Reply accountDeletion(Req r, Account a) {
        if (r.p("ad_type").isEmpty()) return error("Не указан тип удаления");
        if (r.p("ad_type").equals("check")) return ok(o("status", "ok"));
        accounts.remove(a);
        byAccess.values().removeIf(s -> s.account == a);
        byRefresh.values().removeIf(s -> s.account == a);
        return ok(o("status", "ok"));
    }

    // ---------------------------------------------------------------- camera CGI relay

    private static final Pattern RELAY_PATH = Pattern.compile("^/(?:tcp|streamv2)/([^/]+)/cgi-bin/([A-Za-z]+\\.cgi)$");
    private static final String RELAY_SALT = "<PROXY_AUTH_SALT>";
    private static final String TEXT_TYPE = "text/plain; charset=utf-8";
    private static final String SD_CARD = "/dev/mmc0";

    /** A camera's config as the camera starts with it: name[index].field = value. */
    private static LinkedHashMap<String, String> defaultConfig() {
        LinkedHashMap<String, String> c = new LinkedHashMap<>();
        for (String f : List.of("Brightness", "Contrast", "Saturation", "Hue", "Gamma")) c.put("VideoColor[0][0]." + f, "50");
        c.put("VideoInOptions[0].DayNightColor", "1");
        c.put("VideoInOptions[0].Flip", "false");
        c.put("VideoInOptions[0].Mirror", "false");
        c.put("MotionDetect[0].Enable", "true");
        c.put("MotionDetect[0].Level", "3");
        c.put("MotionDetect[0].EventHandler.VoiceEnable", "false");
        for (int i = 0; i < 18; i++) c.put("MotionDetect[0].MotionDetectWindow[0].Region[" + i + "]", "4194303");
        c.put("SmartMotionDetect[0].Enable", "false");
        c.put("SmartMotionDetect[0].ObjectTypes.Human", "false");
        c.put("SmartMotionDetect[0].ObjectTypes.Vehicle", "false");
        c.put("AudioDetect[0].Enable", "false");
        c.put("AudioDetect[0].AnomalyDetect", "false");
        c.put("AudioDetect[0].MutationDetect", "false");
        c.put("AudioDetect[0].MinVolume", "50");
        c.put("AudioDetect[0].EventHandler.AlarmOutEnable", "false");
        c.put("AudioDetect[0].EventHandler.ExAlarmOutEnable", "false");
        c.put("WLan.eth2.Enable", "true");
        c.put("WLan.eth2.SSID", "");
        c.put("WLan.eth2.KeyType", "Hex");
        c.put("WLan.eth2.KeyID", "0");
        c.put("WLan.eth2.Keys[0]", "");
        return c;
    }

    /** The config a camera keeps (created on its first request), as an ordered string map in the camera's JSON. */
    private JsonObject config(JsonObject cam) {
        if (!cam.has("cgi_config")) {
            JsonObject c = new JsonObject();
            for (Map.Entry<String, String> e : defaultConfig().entrySet()) c.addProperty(e.getKey(), e.getValue());
            // the camera starts joined to the seed's "wifi_ssid" network, if any
            String ssid = str(cam, "wifi_ssid");
            JsonObject net = wifiNetwork(ssid);
            if (net != null) {
                c.addProperty("WLan.eth2.SSID", ssid);
                c.addProperty("WLan.eth2.Keys[0]", str(net, "password"));
            }
            cam.add("cgi_config", c);
        }
        return cam.getAsJsonObject("cgi_config");
    }

    private JsonObject wifiNetwork(String ssid) {
        for (JsonObject n : wifiNetworks) if (str(n, "ssid").equals(ssid)) return n;
        return null;
    }

    /** The camera with this serial (dahua_serial, or the serial in its url), in any account. */
    private JsonObject cameraBySerial(String serial) {
        for (Account a : accounts) {
            for (JsonObject c : a.cameras) {
                if (serial.equalsIgnoreCase(str(c, "dahua_serial")) || serial.equals(urlPart(c, "serial"))) return c;
            }
        }
        return null;
    }

    /** "login", "password" or "serial" of a camera url rtsp://login:password@host:port/serial/... */
    private static String urlPart(JsonObject cam, String part) {
        java.util.regex.Matcher m = Pattern.compile("^rtsp://([^:@/]*):([^@/]*)@[^/]+/([^/]+)").matcher(str(cam, "url"));
        if (!m.find()) return "";
        return switch (part) {
            case "login" -> m.group(1);
            case "password" -> m.group(2);
            default -> m.group(3);
        };
    }

    private static Reply cgiText(int code, String body) {
        return text(code, TEXT_TYPE, body);
    }

    private Reply cgi(Req r, String serial, String script) {
        JsonObject cam = cameraBySerial(serial);
        if (cam == null) return cgiText(404, "Error\r\nNo such device\r\n");
        String login = urlPart(cam, "login");
        String password = urlPart(cam, "password");
        // the relay's own check of the app: stamp and signature over the camera's credentials
        if (r.stamp == null || r.signature == null
                || !r.signature.equalsIgnoreCase(sha512Hex(RELAY_SALT + serial + login + password + r.stamp))) {
            return cgiText(403, "Error\r\nForbidden\r\n");
        }
        if (!digestValid(r, serial, login, password)) {
            String nonce = randomHex(16);
            relayNonces.add(nonce);
            Reply challenge = cgiText(401, "Error\r\nUnauthorized\r\n");
            challenge.headers.put("WWW-Authenticate", "Digest realm=\"" + realm(serial) + "\", qop=\"auth\", nonce=\""
                    + nonce + "\", opaque=\"" + md5Hex(serial) + "\"");
            return challenge;
        }
        if (num(cam, "status") != 1) return cgiText(502, "Error\r\ndial tcp: i/o timeout\r\n");
        String action = r.query.getOrDefault("action", "");
        switch (script) {
            case "magicBox.cgi":
                if (action.equals("getSerialNo")) return cgiText(200, "sn=" + serial + "\r\n");
                if (action.equals("getSoftwareVersion")) return cgiText(200, "version=" + softwareVersion(cam) + "\r\n");
                break;
            case "configManager.cgi":
                if (action.equals("getConfig")) return getConfig(cam, r.query.getOrDefault("name", ""));
                if (action.equals("setConfig")) return setConfig(cam, r.query);
                break;
            case "wlan.cgi":
                if (action.equals("scanWlanDevices")) return scanWlan(cam);
                break;
            case "storageDevice.cgi":
                if (action.equals("getDeviceAllInfo")) return storageInfo(cam);
                if (action.equals("setDevice") && "FormatPatition".equals(r.query.get("type"))) {
                    return formatCard(cam, r.query.getOrDefault("path", ""));
                }
                break;
            default:
                break;
        }
        return cgiText(400, "Error\r\nBad Request!\r\n");
    }

    private static String realm(String serial) {
        return "Login to " + serial;
    }

    /** Checks an "Authorization: Digest ..." header (RFC 2617, qop auth or none) against the camera's credentials. */
    private boolean digestValid(Req r, String serial, String login, String password) {
        String h = r.authorization;
        if (h == null || !h.regionMatches(true, 0, "Digest ", 0, 7)) return false;
        Map<String, String> p = new HashMap<>();
        java.util.regex.Matcher m = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^,\\s]*))").matcher(h.substring(7));
        while (m.find()) p.put(m.group(1).toLowerCase(), m.group(2) != null ? m.group(2) : m.group(3));
        String nonce = p.get("nonce");
        String uri = p.get("uri");
        String response = p.get("response");
        if (nonce == null || uri == null || response == null || !relayNonces.contains(nonce)) return false;
        if (!login.equals(p.get("username")) || !realm(serial).equals(p.get("realm")) || !uri.equals(r.rawUri)) return false;
        String ha1 = md5Hex(login + ":" + realm(serial) + ":" + password);
        String ha2 = md5Hex(r.method + ":" + uri);
        String qop = p.get("qop");
        String expected = qop == null ? md5Hex(ha1 + ":" + nonce + ":" + ha2)
                : md5Hex(ha1 + ":" + nonce + ":" + p.get("nc") + ":" + p.get("cnonce") + ":" + qop + ":" + ha2);
        return expected.equalsIgnoreCase(response);
    }

    private static String softwareVersion(JsonObject cam) {
        String v = str(cam, "software_version");
        return v.isEmpty() ? "2.800.0000000.5.R,build:2022-03-01" : v;
    }

    /** Lines "table.key=value" of the config items under name (name[...] or name.*). */
    private Reply getConfig(JsonObject cam, String name) {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : config(cam).entrySet()) {
            String k = e.getKey();
            if (name.isEmpty() || !k.startsWith(name) || k.length() == name.length()) continue;
            char next = k.charAt(name.length());
            if (next != '[' && next != '.') continue;
            out.append("table.").append(k).append('=').append(e.getValue().getAsString()).append("\r\n");
        }
        if (out.length() == 0) return cgiText(400, "Error\r\nBad Request!\r\n");
        return cgiText(200, out.toString());
    }

    /** Sets every given item; all must be known items with values of their kind, else nothing changes. */
    private Reply setConfig(JsonObject cam, Map<String, String> query) {
        JsonObject c = config(cam);
        Map<String, String> changes = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (e.getKey().equals("action")) continue;
            if (!c.has(e.getKey())) return cgiText(400, "Error\r\nBad Request!\r\n");
            String old = c.get(e.getKey()).getAsString();
            String v = e.getValue();
            boolean bool = old.equals("true") || old.equals("false");
            if (bool && !(v.equals("true") || v.equals("false"))) return cgiText(400, "Error\r\nBad Request!\r\n");
            if (!bool && old.matches("-?\\d+") && !v.matches("-?\\d+")) return cgiText(400, "Error\r\nBad Request!\r\n");
            changes.put(e.getKey(), v);
        }
        if (changes.isEmpty()) return cgiText(400, "Error\r\nBad Request!\r\n");
        for (Map.Entry<String, String> e : changes.entrySet()) c.addProperty(e.getKey(), e.getValue());
        return cgiText(200, "OK\r\n");
    }

    /** The networks around the camera; the one it is joined to (its SSID with the right key) is ApConnected. */
    private Reply scanWlan(JsonObject cam) {
        JsonObject c = config(cam);
        String ssid = c.get("WLan.eth2.SSID").getAsString();
        String key = c.get("WLan.eth2.Keys[0]").getAsString();
        StringBuilder out = new StringBuilder("found=" + wifiNetworks.size() + "\r\n");
        for (int i = 0; i < wifiNetworks.size(); i++) {
            JsonObject n = wifiNetworks.get(i);
            boolean joined = str(n, "ssid").equals(ssid) && str(n, "password").equals(key);
            String d = "wlanDevice[" + i + "].";
            out.append(d).append("ApConnected=").append(joined ? 1 : 0).append("\r\n");
            out.append(d).append("LinkQuality=").append(num(n, "quality")).append("\r\n");
            out.append(d).append("SSID=").append(str(n, "ssid")).append("\r\n");
        }
        return cgiText(200, out.toString());
    }

    private Reply storageInfo(JsonObject cam) {
        JsonObject sd = cam.getAsJsonObject("sd_card");
        if (sd == null) return cgiText(200, ""); // no card
        return cgiText(200, "list.info[0].Name=" + SD_CARD + "\r\nlist.info[0].State=Success\r\n"
                + "list.info[0].Detail[0].Path=" + SD_CARD + "\r\n"
                + "list.info[0].Detail[0].TotalBytes=" + sd.get("total").getAsLong() + "\r\n"
                + "list.info[0].Detail[0].UsedBytes=" + sd.get("used").getAsLong() + "\r\n");
    }

    private Reply formatCard(JsonObject cam, String path) {
        if (!cam.has("sd_card") || !path.equals(SD_CARD)) return cgiText(400, "Error\r\nNo such device\r\n");
        cam.getAsJsonObject("sd_card").addProperty("used", 0L);
        return cgiText(200, "OK\r\n");
    }

    /** Camera config item as the camera keeps it (for tests), or null. */
    public synchronized String cameraConfig(String serial, String key) {
        JsonObject cam = cameraBySerial(serial);
        if (cam == null) return null;
        JsonElement v = config(cam).get(key);
        return v == null ? null : v.getAsString();
    }

    /** Bytes in use on the camera's SD card (for tests), or -1. */
    public synchronized long sdCardUsedBytes(String serial) {
        JsonObject cam = cameraBySerial(serial);
        if (cam == null || !cam.has("sd_card")) return -1;
        return cam.getAsJsonObject("sd_card").get("used").getAsLong();
    }

    // ---------------------------------------------------------------- firmware host

    private Reply flash(Req r) {
        String method = r.query.getOrDefault("method", "");
        if (method.equals("getlist")) return ok(o("status", 1, "message", firmwares.deepCopy()));
        if (method.equals("silientupgrade") && r.method.equalsIgnoreCase("POST")) {
            String serial = r.p("serial");
            JsonObject cam = serial.isEmpty() ? null : cameraBySerial(serial);
            if (cam == null) return ok(o("status", 0, "message", "Камера не найдена"));
            if (!r.p("login").equals(urlPart(cam, "login")) || !r.p("password").equals(urlPart(cam, "password"))) {
                return ok(o("status", 0, "message", "Неверный логин или пароль камеры"));
            }
            if (num(cam, "status") != 1) return ok(o("status", 0, "message", "Камера не в сети"));
            String kind = "0".equals(str(cam, "radio")) ? "bullet" : "home";
            String name = r.p("firmware");
            JsonElement list = firmwares.get(kind);
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject fw = e.getAsJsonObject();
                    if (!str(fw, "name").equals(name)) continue;
                    String date = str(fw, "date"); // yyMMdd
                    String build = "20" + date.substring(0, 2) + "-" + date.substring(2, 4) + "-" + date.substring(4, 6);
                    String version = name.replace(".bin", "").replace(kind + "_", "");
                    cam.addProperty("software_version", version + ",build:" + build);
                    return ok(o("status", 1, "message", "Прошивка " + name + " установлена"));
                }
            }
            return ok(o("status", 0, "message", "Прошивка не найдена"));
        }
        return unknown();
    }

    /** How many mobile.php requests of this name (the request parameter) the server has had. */
    public synchronized int served(String request) {
        return served.getOrDefault(request, 0);
    }

    /** Sets the firmware version string the camera reports, as after a flash elsewhere (for tests). */
    public synchronized void setCameraSoftwareVersion(String serial, String version) {
        JsonObject cam = cameraBySerial(serial);
        if (cam != null) cam.addProperty("software_version", version);
    }

    /** Firmware version string the camera reports (for tests). */
    public synchronized String cameraSoftwareVersion(String serial) {
        JsonObject cam = cameraBySerial(serial);
        return cam == null ? null : softwareVersion(cam);
    }

    private static String sha512Hex(String plain) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-512").digest(plain.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(d);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void exchange(HttpExchange ex) {
        Reply rep;
        try {
            Req r = new Req(ex);
            synchronized (this) {
                requestLog.add(r.path);
                rep = dispatch(r);
            }
        } catch (JsonParseException | IllegalStateException | IllegalArgumentException | UnsupportedOperationException e) {
            rep = json(400, o("status", 0, "message", "bad request: " + e.getMessage()));
        } catch (Exception e) {
            rep = json(500, o("status", 0, "message", "internal error: " + e));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", rep.type);
            for (Map.Entry<String, String> h : rep.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
            boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
            ex.sendResponseHeaders(rep.code, head || rep.body.length == 0 ? -1 : rep.body.length);
            if (!head) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(rep.body);
                }
            }
        } catch (IOException ignored) {
            // client went away
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(Req r) throws Exception {
        String path = r.path;
        if (path.equals("/mobile.php")) return mobile(r);
        if (path.equals("/flash.php")) return flash(r);
        java.util.regex.Matcher relay = RELAY_PATH.matcher(path);
        if (relay.matches()) return cgi(r, relay.group(1), relay.group(2));
        if (path.startsWith("/v1/stream/nvrmap/")) {
            String[] parts = path.substring("/v1/stream/nvrmap/".length()).split("/");
            if (parts.length == 3) return nvrmap(parts[0], parts[1], parts[2]);
        }
        if (path.startsWith("/v1/stream/url_hls/")) {
            String dev = path.substring("/v1/stream/url_hls/".length());
            if (!knownDevcode(dev)) return noCamera();
            // the app keeps the path from "/api" on and puts it after the camera's storage domain
            return text(200, "text/plain; charset=utf-8", self(r) + "/api/v1/stream/hls/" + dev);
        }
        if (path.startsWith("/v1/stream/url_rtmp/")) {
            String dev = path.substring("/v1/stream/url_rtmp/".length());
            if (!knownDevcode(dev)) return noCamera();
            // the app appends "/" + devcode to the server address it gets; this port speaks no RTMP
            return text(200, "text/plain; charset=utf-8", "rtmp://" + r.host + ":" + r.port + "/live");
        }
        if (path.startsWith("/api/v1/stream/hls/")) {
            // live playlist of a camera, "<devcode>" or "<devcode>_mobile" (the SD stream)
            String[] parts = path.substring("/api/v1/stream/hls/".length()).split("/");
            String dev = parts[0].endsWith("_mobile") ? parts[0].substring(0, parts[0].length() - 7) : parts[0];
            if (!knownDevcode(dev)) return noCamera();
            // the map screen's preview puts the devcode once more after the address it gets
            int at = parts.length > 1 && parts[1].equals(parts[0]) ? 2 : 1;
            if (parts.length == at) return playlist(path + "/", 30);
            if (parts.length == at + 1 && parts[at].matches("seg\\d+\\.ts")) return new Reply(200, "video/mp2t", TS_SEGMENT);
            return noCamera();
        }
        if (path.startsWith("/v1/stream/nvrmap/")) {
            String[] parts = path.substring("/v1/stream/nvrmap/".length()).split("/");
            if (parts.length == 1) {
                JsonObject cam = anyCamera(parts[0]);
                if (cam == null) return noCamera();
                return ok(recordedHours(cam));
            }
            return unknown();
        }
        if (path.startsWith("/v2/stream/url_dvr_hds/")) {
            // v2/stream/url_dvr_hds/{devcode}/{start s}/{length s}: the archive playlist's address
            // without its scheme (the app puts "https:" in front)
            String[] parts = path.substring("/v2/stream/url_dvr_hds/".length()).split("/");
            if (parts.length != 3) return unknown();
            JsonObject cam = anyCamera(parts[0]);
            if (cam == null) return noCamera();
            long start = parseLong(parts[1]);
            long length = parseLong(parts[2]);
            if (!recorded(cam, start) || length <= 0) return json(404, o("status", 0, "message", "Нет записи"));
            return text(200, "text/plain; charset=utf-8", "//" + storageDomain(r) + "/api/v1/stream/" + parts[0]
                    + "/dvr/" + start + "/" + length + "/index.m3u8");
        }
        if (path.startsWith("/api/v1/stream/") && path.contains("/dvr/")) {
            // /api/v1/stream/{devcode}/dvr/{start}/{length}/index.m3u8 and its segments
            String[] parts = path.substring("/api/v1/stream/".length()).split("/");
            JsonObject cam = parts.length == 5 ? anyCamera(parts[0]) : null;
            if (cam == null || !recorded(cam, parseLong(parts[2]))) return noCamera();
            if (parts[4].equals("index.m3u8")) return playlist(path.substring(0, path.length() - "index.m3u8".length()), parseLong(parts[3]));
            if (parts[4].matches("seg\\d+\\.ts")) return new Reply(200, "video/mp2t", TS_SEGMENT);
            return noCamera();
        }
        if (path.startsWith("/nvr/hlsrew/")) {
            // fast archive: /nvr/hlsrew/{speed}/{devcode}/{start s}/{length s}/index.m3u8
            String[] parts = path.substring("/nvr/hlsrew/".length()).split("/");
            JsonObject cam = parts.length == 5 ? anyCamera(parts[1]) : null;
            if (cam == null || !recorded(cam, parseLong(parts[2])) || parseLong(parts[0]) < 1) return noCamera();
            // the span plays speed times faster
            if (parts[4].equals("index.m3u8")) return playlist(path.substring(0, path.length() - "index.m3u8".length()), parseLong(parts[3]) / parseLong(parts[0]));
            if (parts[4].matches("seg\\d+\\.ts")) return new Reply(200, "video/mp2t", TS_SEGMENT);
            return noCamera();
        }
        if (path.startsWith("/v1/camera/get_cloud_info/")) {
            // a camera of the factory list is known to the cloud; any other serial is not
            Factory f = factory(path.substring("/v1/camera/get_cloud_info/".length()));
            if (f == null) return json(200, o("status", 0, "code", 404));
            return json(200, o("status", 1, "code", 200, "CloudServer", r.host, "CloudPort", String.valueOf(r.port)));
        }
        if (path.startsWith("/v1/camera/get_cloud_id/")) {
            // two-way audio: the camera's cloud id is its serial
            String id = cloudIdOf(path.substring("/v1/camera/get_cloud_id/".length()));
            return id == null || id.isEmpty() ? noCamera() : text(200, "text/plain; charset=utf-8", id);
        }
        if (path.startsWith("/v1/camera/get_cloud_server/")) {
            // the camera's cloud server is this one, its audio sink on the address the request named
            if (cameraBySerial(path.substring("/v1/camera/get_cloud_server/".length())) == null) return noCamera();
            return text(200, "text/plain; charset=utf-8", r.host);
        }
        java.util.regex.Matcher picture = PICTURE_PATH.matcher(path);
        if (picture.matches()) return knownDevcode(picture.group(1)) ? picture() : noCamera();
        java.util.regex.Matcher clip = CLIP_PATH.matcher(path);
        if (clip.matches()) {
            JsonObject cam = anyCamera(clip.group(1));
            long length = parseLong(clip.group(3));
            if (cam == null || !recorded(cam, parseLong(clip.group(2))) || length <= 0) return json(404, o("status", 0, "message", "Нет записи"));
            return new Reply(200, "video/mp4", mp4(Math.min(length, 86400)));
        }
        return unknown();
    }

    private Reply mobile(Req r) throws Exception {
        String name = r.query.get("request");
        if (name == null) return unknown();
        served.merge(name, 1, Integer::sum);
        Route route = null;
        List<String> flags = new ArrayList<>(r.flags);
        if (!flags.isEmpty()) {
            Collections.sort(flags);
            route = routes.get(name + "&" + String.join("&", flags));
        }
        if (route == null) route = routes.get(name);
        if (route == null) return unknown();
        Account a = null;
        if (!route.open()) {
            a = tokenAccount(r.authorization);
            if (a == null) return json(401, o("status", 0, "message", "Требуется вход"));
        }
        return route.handler().handle(r, a);
    }

    private Account tokenAccount(String header) {
        if (header == null) return null;
        header = header.trim();
        if (!header.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String token = header.substring(7).trim();
        Session s = byAccess.get(token);
        if (s == null) return null;
        if (s.expire <= nowSeconds()) {
            byAccess.remove(token);
            return null;
        }
        return s.account;
    }

    // ---------------------------------------------------------------- audio sink (two-way audio)

    private static final Pattern AUDIO_PATH = Pattern.compile("^POST /stream/([^/ ]+)/cgi-bin/audio\\.cgi\\?(\\S*) HTTP/1\\.[01]$");

    private void acceptAudio() {
        while (!audioSink.isClosed()) {
            try {
                java.net.Socket client = audioSink.accept();
                pool.execute(() -> receiveAudio(client));
            } catch (IOException | java.util.concurrent.RejectedExecutionException e) {
                return; // stopped
            }
        }
    }

    /**
     * One upload: the request line and headers (no blank line ends them: the first part's "\r\n"
     * does), the answer, then "--boundary" parts with Content-Length bytes of PCM each, until the
     * app closes the connection.
     */
    private void receiveAudio(java.net.Socket client) {
        try (client; java.io.DataInputStream in = new java.io.DataInputStream(new java.io.BufferedInputStream(client.getInputStream()))) {
            OutputStream out = client.getOutputStream();
            String first = line(in);
            java.util.regex.Matcher request = AUDIO_PATH.matcher(first == null ? "" : first);
            String cloudId = request.matches() && request.group(2).contains("action=postAudio") ? request.group(1) : null;
            synchronized (this) {
                if (cloudId != null && cameraBySerial(cloudId) == null) cloudId = null;
            }
            if (cloudId == null) {
                out.write("HTTP/1.0 404 Not Found\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.0 200 OK\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            String boundary = null;
            for (String l = line(in); l != null; l = line(in)) {
                if (l.toLowerCase().startsWith("content-type:") && l.contains("boundary=")) {
                    boundary = "--" + l.substring(l.indexOf("boundary=") + 9).trim();
                } else if (boundary != null && l.equals(boundary)) {
                    int length = -1;
                    for (String h = line(in); h != null && !h.isEmpty(); h = line(in)) {
                        if (h.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(h.substring(15).trim());
                    }
                    if (length < 0) return;
                    byte[] pcm = new byte[length];
                    in.readFully(pcm);
                    synchronized (this) {
                        audio.computeIfAbsent(cloudId, k -> new ByteArrayOutputStream()).writeBytes(pcm);
                    }
                }
            }
        } catch (IOException | NumberFormatException e) {
            // the app went away mid-part
        }
    }

    /** A line up to "\r\n" (ASCII), or null at the end of the stream. */
    private static String line(java.io.DataInputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') {
                int n = b.length();
                return n > 0 && b.charAt(n - 1) == '\r' ? b.substring(0, n - 1) : b.toString();
            }
            b.append((char) c);
        }
        return b.length() == 0 ? null : b.toString();
    }

    // ---------------------------------------------------------------- data helpers

    private static void normalize(Account a) {
        if (a.login == null) a.login = "";
        if (a.password == null) a.password = "";
        a.password = a.password.toLowerCase();
        if (a.phone == null) a.phone = "";
        if (a.firstName == null) a.firstName = "";
        if (a.lastName == null) a.lastName = "";
        if (a.address == null) a.address = "";
        if (a.email == null) a.email = a.login;
        if (a.balance == null) {
            a.balance = o("balance", "0", "bonus", "0", "allcost", 0.0, "last_discount_date", 0L, "locale", "ru");
        }
        if (a.groups == null) a.groups = new ArrayList<>();
        if (a.cameras == null) a.cameras = new ArrayList<>();
        if (a.favorites == null) a.favorites = new ArrayList<>();
    }

    /** Gives a stored camera every field it may lack. */
    private static void fillCamera(JsonObject c) {
        Map<String, String> defaults = new LinkedHashMap<>();
        defaults.put("timezone", "Europe/Moscow");
        defaults.put("stream_type", "rtsp");
        defaults.put("pzt", "0");
        defaults.put("pzt_port", "0");
        defaults.put("sound", "0");
        defaults.put("radio", "0");
        defaults.put("primary_res", "1920x1080");
        defaults.put("secondary_res", "640x360");
        defaults.put("group_id", "0");
        defaults.put("tariff_id", "0");
        defaults.put("current_tariff_id", "0");
        defaults.put("dvr_limit", "0");
        defaults.put("send_push_alarm", "1");
        defaults.put("send_push_status", "1");
        defaults.put("cloud_sync", "0");
        defaults.put("alarm_filter", "0");
        defaults.put("smart_detection", "0");
        defaults.put("pub_flag", "0");
        defaults.put("enable_scheduler_alarm", "0");
        for (String k : CAM_STRINGS) if (!c.has(k)) c.addProperty(k, defaults.getOrDefault(k, ""));
        if (!c.has("time_scheduler_alarm")) c.addProperty("time_scheduler_alarm", "");
        for (String k : defaults.keySet()) if (!c.has(k)) c.addProperty(k, defaults.get(k));
        for (String k : CAM_INTS) if (!c.has(k)) c.addProperty(k, k.equals("cam_type") ? 1 : 0);
        if (!c.has("permissions") || !c.get("permissions").isJsonObject()) {
            c.add("permissions", o("view", "1", "archive", "1", "ptz", "0", "edit", "1"));
        }
        if (!c.has("attention")) c.add("attention", new JsonArray());
    }

    /**
     * Places the quarter hour of the seed's events of today: it ends at the start of the server (in
     * whole seconds), or begins at 00:00 Moscow and is shrunk to the time since then. In the first
     * 100 s of the day the server waits, so that the seed's shortest event (10 s) lasts a second.
     */
    private void placeToday() {
        ZoneId moscow = ZoneId.of("Europe/Moscow");
        long now = System.currentTimeMillis();
        long day = LocalDate.ofInstant(Instant.ofEpochMilli(now), moscow).atStartOfDay(moscow).toInstant().toEpochMilli();
        if (now - day < 100_000) {
            try {
                Thread.sleep(day + 100_000 - now);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            now = day + 100_000;
        }
        long from = Math.max(day, now / 1000 * 1000 - 900_000);
        todayStart = from * 1_000_000L;
        todayScale = Math.min(1.0, (now - from) / 900_000.0);
    }

    /** Where a time of the seed's "events_today" (ns within its quarter hour) lies, unix ns. */
    public long todayAt(long seedNanos) {
        return todayStart + Math.round(seedNanos * todayScale);
    }

    /** Adds an event to a camera's events, [startNs, endNs, who] (for tests). */
    public synchronized void addEvent(String devcode, long startNanos, long endNanos, int who) {
        JsonArray ev = new JsonArray();
        ev.add(startNanos);
        ev.add(endNanos);
        ev.add(who);
        anyCamera(devcode).getAsJsonArray("attention").add(ev);
    }

    /**
     * Moves the seed's "events_today" (alarm_external_v2 edges, times within its quarter hour, see
     * todayAt) into the camera's events: each start edge with the next edge as its end.
     */
    private void addTodayEvents(JsonObject c) {
        if (!c.has("events_today")) return;
        JsonObject today = c.remove("events_today").getAsJsonObject();
        if (!today.has("alarm_external_v2")) return;
        JsonObject edges = today.getAsJsonObject("alarm_external_v2");
        List<Long> keys = new ArrayList<>();
        for (String k : edges.keySet()) keys.add(Long.parseLong(k));
        Collections.sort(keys);
        JsonArray events = c.getAsJsonArray("attention");
        for (int i = 0; i + 1 < keys.size(); i++) {
            JsonObject edge = edges.getAsJsonObject(String.valueOf(keys.get(i)));
            if (num(edge, "s") != 1) continue;
            JsonArray ev = new JsonArray();
            ev.add(todayAt(keys.get(i)));
            ev.add(todayAt(keys.get(i + 1)));
            ev.add(num(edge, "w"));
            if (edge.has("r")) ev.add(todayAt(edge.get("r").getAsLong()));
            events.add(ev);
        }
    }

    /** The CameraInfo JSON of a stored camera (internal fields left out). */
    private JsonObject cameraInfo(Account a, JsonObject c) {
        JsonObject out = new JsonObject();
        for (String k : CAM_STRINGS) {
            switch (k) {
                case "userid" -> out.addProperty(k, String.valueOf(a.uid));
                case "group_name" -> {
                    JsonObject g = group(a, str(c, "group_id"));
                    out.addProperty(k, g == null ? "" : str(g, "group_name"));
                }
                default -> out.addProperty(k, str(c, k));
            }
        }
        for (String k : CAM_INTS) out.addProperty(k, num(c, k));
        out.add("permissions", c.get("permissions").deepCopy());
        return out;
    }

    private JsonObject newCamera(Account a, String serial, String url, int camType) {
        String devcode;
        int n = 1;
        do {
            devcode = String.format("dc%d%02d", a.uid, n++);
        } while (knownDevcode(devcode));
        JsonObject c = o("devcode", devcode, "dahua_serial", serial, "url", url,
                "name", "Камера " + (a.cameras.size() + 1), "status", 1, "cam_type", camType);
        fillCamera(c);
        a.cameras.add(c);
        return c;
    }

    private Account findLogin(String login) {
        if (login == null) return null;
        for (Account a : accounts) if (a.login.equalsIgnoreCase(login.trim())) return a;
        return null;
    }

    private static JsonObject camera(Account a, String devcode) {
        if (devcode == null || devcode.isEmpty()) return null;
        for (JsonObject c : a.cameras) if (devcode.equals(str(c, "devcode"))) return c;
        return null;
    }

    private static JsonObject group(Account a, String id) {
        for (JsonObject g : a.groups) if (str(g, "group_id").equals(id)) return g;
        return null;
    }

    private static boolean groupExists(Account a, String id) {
        return "0".equals(id) || group(a, id) != null;
    }

    private JsonObject tariff(String id) {
        for (JsonElement t : tariffs) if (str(t.getAsJsonObject(), "tariff_id").equals(id)) return t.getAsJsonObject();
        return null;
    }

    private Factory factory(String serial) {
        for (Factory f : factory) if (f.serial != null && f.serial.equalsIgnoreCase(serial)) return f;
        return null;
    }

    private boolean serialInUse(String serial) {
        for (Account a : accounts) {
            for (JsonObject c : a.cameras) if (str(c, "dahua_serial").equalsIgnoreCase(serial)) return true;
        }
        return false;
    }

    /** A camera of any account, or null. */
    private JsonObject anyCamera(String devcode) {
        for (Account a : accounts) {
            JsonObject c = camera(a, devcode);
            if (c != null) return c;
        }
        return null;
    }

    /**
     * Archive of a camera: an online camera records all the time, and the archive keeps the last
     * dvr_limit minutes (none on tariff 2, which has no archive). The hours up to now, in the
     * service's zone (Europe/Moscow), as {"yyyy":{"MM":{"dd":["HH",...]}}}.
     */
    private JsonObject recordedHours(JsonObject cam) {
        JsonObject years = new JsonObject();
        if (!hasArchive(cam)) return years;
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now(java.time.ZoneId.of("Europe/Moscow"));
        java.time.ZonedDateTime hour = now.minusMinutes(parseInt(str(cam, "dvr_limit"), 0)).withMinute(0).withSecond(0).withNano(0);
        while (!hour.isAfter(now)) {
            String y = String.valueOf(hour.getYear());
            String m = String.format("%02d", hour.getMonthValue());
            String d = String.format("%02d", hour.getDayOfMonth());
            if (!years.has(y)) years.add(y, new JsonObject());
            JsonObject months = years.getAsJsonObject(y);
            if (!months.has(m)) months.add(m, new JsonObject());
            JsonObject days = months.getAsJsonObject(m);
            if (!days.has(d)) days.add(d, new JsonArray());
            days.getAsJsonArray(d).add(String.format("%02d", hour.getHour()));
            hour = hour.plusHours(1);
        }
        return years;
    }

    private static boolean hasArchive(JsonObject cam) {
        return num(cam, "status") == 1 && !"2".equals(str(cam, "current_tariff_id")) && parseInt(str(cam, "dvr_limit"), 0) > 0;
    }

    /** Whether the archive of the camera holds this moment (unix seconds). */
    private static boolean recorded(JsonObject cam, long second) {
        long now = nowSeconds();
        return hasArchive(cam) && second <= now && second >= now - parseInt(str(cam, "dvr_limit"), 0) * 60L;
    }

    /** A finished HLS playlist of seconds (1 s to an hour) in 10-second segments under prefix (ends with "/"). */
    private static Reply playlist(String prefix, long seconds) {
        long total = Math.max(1, Math.min(seconds, 3600));
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (long at = 0; at < total; at += 10) {
            b.append("#EXTINF:").append(Math.min(10, total - at)).append(".000,\n").append(prefix).append("seg").append(at / 10).append(".ts\n");
        }
        b.append("#EXT-X-ENDLIST\n");
        return text(200, "application/vnd.apple.mpegurl", b.toString());
    }

    /** This server as the request named it: scheme://host:port. */
    private static String self(Req r) {
        return (r.tls ? "https://" : "http://") + r.host + ":" + r.port;
    }

    /** host:port of the HTTPS listener, host as the request named it. */
    private String storageDomain(Req r) {
        return r.host + ":" + tlsPort();
    }

    /** Posters and thumbnails of a camera: v1/stream/poster/1/{devcode}, thumb/1/0.2/{devcode}, thumb_alarm/19/300/{devcode}/{start ns}/. */
    private static final Pattern PICTURE_PATH = Pattern.compile("^/v1/stream/(?:poster/[^/]+|thumb/[^/]+/[^/]+|thumb_alarm/[^/]+/[^/]+)/([^/]+)(?:/\\d+)?/?$");
    /** A clip of the archive: /api/v1/stream/{devcode}/nvr/mp4/{start s}/{length s}/{file name}.mp4. */
    private static final Pattern CLIP_PATH = Pattern.compile("^/api/v1/stream/([^/]+)/nvr/mp4/(\\d+)/(\\d+)/[^/]+\\.mp4$");

    /** A plain grey PNG picture, as the posters and thumbnails. */
    private static Reply picture() throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_BYTE_GRAY);
        java.util.Arrays.fill(((java.awt.image.DataBufferByte) image.getRaster().getDataBuffer()).getData(), (byte) 0x80);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    /** An MP4 file of the given seconds: its type box and the movie header of an empty movie that long. */
    private static byte[] mp4(long seconds) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(140);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200).put("isommp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII)).putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII));
        b.putInt(0).putInt(0).putInt(0).putInt(1000).putInt((int) (seconds * 1000)).putInt(0x10000).putShort((short) 0x100);
        b.position(b.position() + 10);
        for (int m : new int[] {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) b.putInt(m);
        b.position(b.position() + 24);
        b.putInt(1);
        return b.array();
    }

    /**
     * An MPEG-TS segment of five packets (players sniff five): the program association table (PID 0)
     * naming program 1, its program map (PID 0x100, no streams), then null packets.
     */
    private static final byte[] TS_SEGMENT = tsSegment();

    private static byte[] tsSegment() {
        byte[] out = nullPackets(5);
        tsSection(out, 0, 0x0000, new byte[] {0x00, (byte) 0xB0, 13, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, 0x00, 0x01, (byte) 0xE1, 0x00});
        tsSection(out, 188, 0x0100, new byte[] {0x02, (byte) 0xB0, 13, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, (byte) 0xFF, (byte) 0xFF, (byte) 0xF0, 0x00});
        return out;
    }

    /** Puts a table section with its CRC (CRC-32/MPEG-2) as the payload of the packet at offset. */
    private static void tsSection(byte[] out, int offset, int pid, byte[] section) {
        out[offset + 1] = (byte) (0x40 | pid >> 8);
        out[offset + 2] = (byte) pid;
        out[offset + 3] = 0x10;
        out[offset + 4] = 0; // pointer field
        System.arraycopy(section, 0, out, offset + 5, section.length);
        int crc = 0xFFFFFFFF;
        for (byte x : section) {
            crc ^= (x & 0xFF) << 24;
            for (int k = 0; k < 8; k++) crc = crc < 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
        }
        for (int k = 0; k < 4; k++) out[offset + 5 + section.length + k] = (byte) (crc >>> 24 - 8 * k);
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private boolean knownDevcode(String devcode) {
        if (devcode == null || devcode.isEmpty()) return false;
        for (Account a : accounts) if (camera(a, devcode) != null) return true;
        for (JsonObject p : publicCams) if (devcode.equals(str(p, "devcode"))) return true;
        return false;
    }

    // ---------------------------------------------------------------- small utilities

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String k) {
        return parseInt(str(o, k), 0);
    }

    private static int parseInt(String s, int dflt) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static List<Integer> intList(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
        return out;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    /** Builds a JSON object from key, value, key, value, ... */
    private static JsonObject o(Object... kv) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) out.add(k, com.google.gson.JsonNull.INSTANCE);
            else if (v instanceof JsonElement je) out.add(k, je);
            else if (v instanceof Number n) out.add(k, new JsonPrimitive(n));
            else if (v instanceof Boolean b) out.addProperty(k, b);
            else out.addProperty(k, v.toString());
        }
        return out;
    }

    private static Reply json(int code, JsonElement body) {
        return new Reply(code, JSON_TYPE, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply ok(JsonElement body) {
        return json(200, body);
    }

    private static Reply error(String message) {
        return ok(o("status", "error", "message", message));
    }

    /** A refusal the app shows as it is: status 400, the message as plain text (reg, recovery_password). */
    private static Reply refusal(String message) {
        return text(400, "text/plain; charset=utf-8", message);
    }

    private static Reply unknown() {
        return json(404, o("status", 0, "message", "unknown request"));
    }

    private static Reply noCamera() {
        return json(404, o("status", 0, "message", "Камера не найдена"));
    }

    private static Reply text(int code, String type, String body) {
        return new Reply(code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    /** count MPEG-TS null packets: 188 bytes each, sync 0x47, PID 0x1FFF, payload only, stuffing 0xFF. */
    private static byte[] nullPackets(int count) {
        byte[] out = new byte[188 * count];
        for (int i = 0; i < count; i++) {
            int b = i * 188;
            out[b] = 0x47;
            out[b + 1] = 0x1F;
            out[b + 2] = (byte) 0xFF;
            out[b + 3] = (byte) (0x10 | (i & 0x0F));
            for (int j = 4; j < 188; j++) out[b + j] = (byte) 0xFF;
        }
        return out;
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    static String md5Hex(String plain) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(d);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
