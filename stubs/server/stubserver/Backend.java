package stubserver;

/*
 * Stand-in of the app's backend (test code, also used by the start): a JDK HttpServer with in-memory
 * state. The app rewrites scheme, host and port of all its own hosts to this server and keeps path and
 * query, so routing is by path (the same path on two hosts is one endpoint). Replies are the
 * {code, msg, data} envelope; code != 0 carries the failure text in msg. SMS codes are printed and kept
 * (sign-in stand-in); orders are created but never paid (billing stand-in); transcription, translation,
 * separation, denoise, demuxing and text to speech are plain stand-ins whose results are derived from
 * the input. A task is pending in the reply that creates it and done from the owner's next request on.
 * Routes: Accounts (users, products, red packets, pay, version, feedback), Records (records, main
 * records, exports, shares, cloud files), Tasks (tasks, real-time, translation), Calls.
 *
 * Requests of these executors. GET = HttpClient.HttpGetWithHeader with query params
 * (HttpGet: no auth headers); POST = OkHttpUtils.post() with the username/Auth_Token headers, form
 * params, plus the multipart part "file" where marked. uidstr = Gson JSON array of uids.
 *   appVersion                          HttpGet    app/version?tag=android
 *   share.GetShare                      HttpGet    share/getData            token
 *   share.PostShare                     POST       share/addShare           url, duration, name
 *   cloud.PostFile                      POST file  cloud/upload             folder
 *   mainrecord.AddImport                POST file  main/addImport
 *   mainrecord.PostAddNTransfer         POST file  main/addNTransfer        result (URL-encoded)
 *   mainrecord.ExportCut                POST file  main/addCut
 *   mainrecord.ExportSeparationone      POST file  main/addSeparationExport
 *   mainrecord.ExportSeparation         GET        audio/exportSeparation   uid
 *   mainrecord.ExportDnoise             GET        audio/exportDnoise       uid
 *   mainrecord.MainRecordRename         GET        main/rename              uid, name
 *   mainrecord.DeleteMainRecord         GET        main/delete              uid
 *   mainrecord.MainRecordTransfer       GET        main/transfer            uid
 *   mainrecord.MainRecordTransferUpdate GET        voice/mainRecordTransferUpdate uid
 *   transfer.PostAudioTransfer          POST file  voice/audioTransfer
 *   transfer.RequestAudioTransfer       GET        voice/getAudioTransfer
 *   transfer.RequestAudioTransferState  GET        voice/getAudioTransferState
 *   transfer.DeleteAudioTransferList    GET        voice/deleteTransferList uidstr
 *   transfer.DeleteTransfer             GET        voice/deleteTransfer     uid
 *   transformat.PostAudioTransformat    POST file  audio/addTransformat
 *   transformat.RequestTransformat      GET        audio/getTransformat
 *   transformat.DeleteAudioTransformatList GET     audio/deleteTransformatList uidstr
 *   jz.PostAudioDnoise                  POST file  audio/denoise            type
 *   jz.RequestDnoise                    GET        audio/getDnoise
 *   jz.GetDnoiseUid                     GET        audio/getDnoiseUid       uid
 *   jz.DeleteJzList                     GET        audio/deleteDnoiseList   uidstr
 *   jz.Deletejz                         GET        audio/deleteDnoise       uid
 *   audioget.PostAudioGetLocal          POST file  audio/getVideoWav
 *   audioget.PostAudioGetUrl            POST       audio/getVideoWavFromUrl url
 *   audioget.RequestAudioGet            GET        audio/getAudioGet
 *   audioget.DeleteAudioGetList         GET        audio/deleteAudioGetList uidstr
 *   audioget.DeleteAudioGet             GET        audio/deleteAudioGet     uid
 *   tts.GenerateSpeech                  POST       text/speech              text, spearName, speed, volume, pitch
 *   voicetask.PostRealTimeStart         POST       voice/realTimeStart
 *   voicetask.PostRealTimeStop          POST       voice/realTimeStop       uid, text
 *   voicetask.PostRealTimeTransferStop  POST       voice/realTimeTransferStop uid, text
 *   translate.TranslateLanguageSupportList HttpGet transfer/getSupportLanguageList
 *   translate.TranslateATB              POST       transfer/atb             text, from, to
 *   call.CallBind                       GET        phone/call               phone, target
 *   call.CallGetBind                    GET        phone/getBind            uid
 *   call.CallGetCall                    GET        call/getCall             callid (a call id or a bind uid)
 *   call.CallClearBind                  GET        phone/clearBind
 *   call.CallGetRecord                  GET        call/getRecord
 *   call.DeleteCallList                 GET        call/deleteCall          uidstr
 * The server reads query and body params alike, so a route answers GET and POST.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class Backend {

    /** A user record; useSpace is the sum of the user's stored files. Limits: bytes and ms. */
    public static final class User {
        public String phone, username, token, userVipUni = "";
        public boolean banned;
        public long spaceLimit = 100L << 20, voiceLimit = 600_000, useVoice, callLimit = 300_000, useCall;
        long hbAt;
    }

    /** Something a user owns (record, main record, task, call, order...); f holds the bean fields. */
    public static final class Item {
        public final String kind, owner;
        public final Map<String, Object> f = new LinkedHashMap<>();
        final List<String> blobs = new ArrayList<>();
        final long at = System.currentTimeMillis();
        Runnable done;
        String out;
        int polls;

        Item(String kind, String owner) {
            this.kind = kind;
            this.owner = owner;
        }
    }

    static final class Blob {
        final String name;
        final byte[] data;
        boolean ready = true;

        Blob(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    interface Route {
        Object on(Req r) throws Exception;
    }

    static final class Req {
        final String path;
        final Map<String, String> p = new HashMap<>();
        final Map<String, Blob> files = new HashMap<>();
        User u;

        Req(String path) {
            this.path = path;
        }

        String p(String k) {
            return p.getOrDefault(k, "");
        }

        String need(String k) {
            if (p(k).isEmpty()) throw new Fail("missing " + k);
            return p.get(k);
        }

        Blob file() {
            Blob b = files.get("file");
            if (b == null) throw new Fail("missing file");
            return b;
        }

        List<String> uids() {
            if (!p("uidstr").isEmpty()) return new Gson().fromJson(p("uidstr"), new TypeToken<List<String>>() {}.getType());
            return Collections.singletonList(need("uid"));
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Random RND = new Random();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sms = new HashMap<>(), lastSms = new HashMap<>();
    final Set<String> usedTokens = new HashSet<>();
    final List<Item> items = new ArrayList<>();
    final Map<String, Blob> blobs = new HashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    final Set<String> open = new HashSet<>();
    /** The version record app/version answers (versionCode "29" = the manifest's, so no update). */
    public final Map<String, Object> appVersion = new LinkedHashMap<>();
    /** The SIM number one-click sign-in (user/autha) finds on this device. */
    public String simPhone = "13800138000";
    /** Whether product/getList answers its product selected in advance (the monthly subscription). */
    public boolean preselect = true;
    private HttpServer server;
    private ExecutorService pool;
    private long seq;

    public static Backend start(int port) {
        Backend b = new Backend();
        try {
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::handle);
        b.appVersion.put("necessary", "1");
        b.appVersion.put("versionCode", "29");
        b.appVersion.put("appVersion", "2.9");
        b.appVersion.put("appLog", "1.修复已知问题%n2.优化体验");
        b.appVersion.put("appHttpUrl", b.baseUrl() + "/files/app/recorder.apk");
        Accounts.routes(b);
        Records.routes(b);
        Tasks.routes(b);
        Calls.routes(b);
        b.server.start();
        return b;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to a phone (null if none). */
    public synchronized String smsCode(String phone) {
        return lastSms.get(phone);
    }

    public synchronized User user(String username) {
        return users.get(username);
    }

    /** A user's items of one kind ("record", "main", "voice", "order", "call"...), oldest first. */
    public synchronized List<Item> items(String kind, String username) {
        List<Item> l = new ArrayList<>();
        for (Item i : items) if (i.kind.equals(kind) && i.owner != null && i.owner.equals(username)) l.add(i);
        return l;
    }

    // ---- routing -------------------------------------------------------------------------------

    void on(String paths, Route route) {
        for (String p : paths.split(" ")) routes.put(p, route);
    }

    void open(String paths, Route route) {
        on(paths, route);
        open.addAll(Arrays.asList(paths.split(" ")));
    }

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().replaceAll("^/+", "");
        try {
            if (path.startsWith("files/")) {
                Blob b;
                synchronized (this) {
                    b = blobs.get(path.split("/")[1]);
                }
                if (b == null || !b.ready) send(x, 404, "text/plain", "404 Not Found".getBytes(UTF_8));
                else send(x, 200, "application/octet-stream", b.data);
                return;
            }
            // The policy pages the app's WebViews open (user, app and VIP terms).
            if (path.matches("app/\\w+\\.html")) {
                send(x, 200, "text/html; charset=utf-8", ("<html><body><h1>" + path.substring(4) + "</h1></body></html>").getBytes(UTF_8));
                return;
            }
            if (path.startsWith("res/")) {
                send(x, 200, "image/png", png(path));
                return;
            }
            // The background music catalogue (assets/back.json) links its tracks here.
            if (path.startsWith("back/")) {
                send(x, 200, "audio/wav", wav(2000));
                return;
            }
            Req r = new Req(path);
            form(x.getRequestURI().getRawQuery(), r.p);
            byte[] body = x.getRequestBody().readAllBytes();
            String ct = x.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) multipart(body, ct, r);
            else if (body.length > 0) form(new String(body, UTF_8), r.p);
            Route route = routes.get(path);
            if (route == null) {
                reply(x, 404, "no such path: " + path, null);
                return;
            }
            Object data;
            synchronized (this) {
                User u = users.get(String.valueOf(x.getRequestHeaders().getFirst("username")));
                if (u != null && u.token != null && u.token.equals(x.getRequestHeaders().getFirst("Auth_Token"))) r.u = u;
                if (r.u == null && !open.contains(path)) {
                    reply(x, 401, "auth fail", null);
                    return;
                }
                if (r.u != null) for (Item i : new ArrayList<>(items)) if (i.done != null && r.u.username.equals(i.owner)) ready(i);
                data = route.on(r);
            }
            reply(x, 0, "success", data);
        } catch (Fail f) {
            reply(x, 1, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            reply(x, 500, String.valueOf(e), null);
        }
    }

    private static void reply(HttpExchange x, int code, String msg, Object data) throws IOException {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        send(x, 200, "application/json; charset=utf-8", GSON.toJson(m).getBytes(UTF_8));
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        x.getResponseBody().write(body);
        x.close();
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
    }

    static String dec(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static void multipart(byte[] body, String ct, Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!bm.find()) return;
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0) + delim.length - 2;
        while (pos > 0 && pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int he = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), pos);
            int end = indexOf(body, delim, he + 4);
            if (he < 0 || end < 0) return;
            String head = new String(body, pos, he - pos, UTF_8);
            byte[] data = Arrays.copyOfRange(body, he + 4, end);
            Matcher n = Pattern.compile("[^e]name=\"([^\"]*)\"").matcher(head), fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (n.find()) {
                if (fn.find()) r.files.put(n.group(1), new Blob(fn.group(1), data));
                else r.p.put(n.group(1), new String(data, UTF_8));
            }
            pos = end + delim.length;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- state helpers ---------------------------------------------------------------------------

    String uid() {
        return Long.toHexString(System.nanoTime()) + (++seq);
    }

    User newUser(String phone, String username) {
        User u = new User();
        u.phone = phone;
        u.username = username;
        users.put(username, u);
        return u;
    }

    Item add(String kind, User u, Object... kv) {
        Item i = new Item(kind, u == null ? null : u.username);
        i.f.put("uid", uid());
        for (int k = 0; k < kv.length; k += 2) i.f.put((String) kv[k], kv[k + 1]);
        items.add(i);
        return i;
    }

    /** The user's items of a kind as bean maps, newest first. */
    List<Map<String, Object>> list(String kind, User u) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Item i : items(kind, u.username)) l.add(0, i.f);
        return l;
    }

    Item get(String kind, User u, String uid) {
        for (Item i : items(kind, u.username)) if (uid.equals(i.f.get("uid"))) return i;
        throw new Fail("not found");
    }

    Object drop(String kind, Req r) {
        List<String> uids = r.uids();
        items.removeIf(i -> i.kind.equals(kind) && r.u.username.equals(i.owner) && uids.contains(String.valueOf(i.f.get("uid"))));
        return "ok";
    }

    static void ready(Item i) {
        Runnable d = i.done;
        i.done = null;
        if (d != null) d.run();
    }

    String store(Item owner, String name, byte[] data) {
        String id = uid();
        blobs.put(id, new Blob(name, data));
        owner.blobs.add(id);
        return id;
    }

    String url(String blob) {
        return baseUrl() + "/files/" + blob + "/" + blobs.get(blob).name;
    }

    long useSpace(User u) {
        Set<String> ids = new HashSet<>();
        for (Item i : items) if (u.username.equals(i.owner)) ids.addAll(i.blobs);
        long n = 0;
        for (String id : ids) n += blobs.get(id).data.length;
        return n;
    }

    /** Fails with "size fail" when n more bytes would pass the user's cloud space. */
    void room(User u, long n) {
        if (useSpace(u) + n > u.spaceLimit) throw new Fail("size fail");
    }

    /** Charges ms of transcription time, or fails with "duration" when it would pass the limit. */
    void voice(User u, long ms) {
        if (u.useVoice + ms > u.voiceLimit) throw new Fail("duration");
        u.useVoice += ms;
    }

    boolean vip(User u) {
        for (Item o : items("order", u.username)) if (Boolean.TRUE.equals(o.f.get("paid")) && Boolean.TRUE.equals(o.f.get("vip"))) return true;
        return false;
    }

    /** The LoginReturn the user endpoints answer. */
    Map<String, Object> view(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("phone", u.phone);
        m.put("username", u.username);
        m.put("userType", vip(u) ? "1" : "0");
        m.put("userVipUni", u.userVipUni);
        m.put("spaceLimit", u.spaceLimit);
        m.put("useSpace", useSpace(u));
        m.put("voiceLimit", u.voiceLimit);
        m.put("useVoice", u.useVoice);
        m.put("callLimit", u.callLimit);
        m.put("useCall", u.useCall);
        m.put("token", u.token);
        return m;
    }

    // ---- file helpers --------------------------------------------------------------------------

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String size(long n) {
        return n < 1024 ? n + "B" : n < 1 << 20 ? String.format(Locale.ROOT, "%.1fKB", n / 1024.0) : String.format(Locale.ROOT, "%.2fMB", n / 1048576.0);
    }

    static String suffix(String name) {
        return name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
    }

    /** Playing time in ms: read from a WAV/AIFF/AU header, else estimated at 128 kbit/s. */
    static long ms(byte[] d) {
        try (AudioInputStream a = AudioSystem.getAudioInputStream(new ByteArrayInputStream(d))) {
            if (a.getFrameLength() > 0 && a.getFormat().getFrameRate() > 0)
                return (long) (a.getFrameLength() * 1000 / a.getFormat().getFrameRate());
        } catch (Exception ignored) {
        }
        return d.length * 8L / 128;
    }

    /** A silent 8 kHz mono WAV of the given length (at most a minute). */
    static byte[] wav(long ms) {
        int frames = (int) (8000 * Math.min(ms, 60_000) / 1000);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try {
            AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[frames * 2]), new AudioFormat(8000, 16, 1, true, false), frames), AudioFileFormat.Type.WAVE, o);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return o.toByteArray();
    }

    /** A small solid PNG whose colour follows the name (product tags, avatars). */
    static byte[] png(String name) throws IOException {
        BufferedImage im = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int c = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int y = 0; y < 16; y++) for (int x = 0; x < 16; x++) im.setRGB(x, y, c);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(im, "png", o);
        return o.toByteArray();
    }
}
