// Stand-in for the app's server (not available here): its HTTP side; see the class comment.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server (not available here): a small HTTP server on 127.0.0.1 that
 * answers every call of api/ApiService.java (form fields and multipart parts by the names the app
 * sends, replies under the @SerializedName keys of api/model and api/ApiResponse), the route URL
 * that Activity_Map reads (GET api/tracking/{api_key}/{id_load}) and the files under the base URL
 * (slide images, card images, waybill PDFs, under "files/").
 *
 * It does the work on its own data (see Store): seed data from stubs/data/seed.json, and users,
 * codes, tokens, profiles, loads, offers and ratings kept in memory as the app changes them.
 * The SMS code is not returned to the app: it goes to this log and to the outbox file
 * (stub.outbox, one "phone code" line each; lastCode(phone) reads it back).
 *
 * Settings (system properties): stub.port (8765), stub.data (stubs/data), stub.appKey
 * (local-app-key, compared with app_config_api), stub.files (target/stub-files, where made and
 * uploaded files live), stub.outbox (target/sms-outbox.txt); read on each request:
 * stub.forceUpdate, stub.blockUsers and stub.routingDown (all off; the last makes the price
 * estimate answer "errorNeshan", as when the real server's routing fails), stub.codeSeconds
 * (seed: 120, life of an SMS code and the countdown register replies), stub.tripSeconds (seed: 300, the simulated driver's
 * time from acceptance to delivery), stub.fail (off; "drop" closes each call unanswered, as when
 * the device is offline, and an HTTP status such as 500 answers each call with it, as a failing
 * server does; files are still served).
 *
 * A call with an unknown api_key gets {"msg":"fuiler"}: with HTTP 200 where the app reads msg
 * (ApiResponse calls), with HTTP 401 where it reads lists (HomeData calls; the app then does
 * nothing, as for any failed call).
 */
public final class StubServer {

    private static StubServer running;

    private final HttpServer http;
    private final Store store;
    private final String appKey;
    private final File filesDir;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /** One uploaded file of a multipart form. */
    static final class Part {
        final String filename;
        final byte[] bytes;

        Part(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** Thrown by a handler to answer with an HTTP error status. */
    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status) {
            super(null, null, false, false);
            this.status = status;
        }
    }

    private StubServer(int port, File dataDir) throws IOException {
        appKey = System.getProperty("stub.appKey", "local-app-key");
        filesDir = new File(System.getProperty("stub.files", "target/stub-files")).getAbsoluteFile();
        store = new Store(dataDir, filesDir);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        System.out.println("[stubserver] listening on http://127.0.0.1:" + port + "/ (data " + dataDir
                + ", files " + filesDir + ")");
    }

    /** Starts the server on 127.0.0.1:port, or returns the one already running in this JVM. */
    public static synchronized StubServer start(int port, File dataDir) {
        if (running == null) {
            try {
                running = new StubServer(port, dataDir);
            } catch (IOException e) {
                throw new IllegalStateException("stub server could not start on port " + port, e);
            }
        }
        return running;
    }

    public synchronized void stop() {
        http.stop(0);
        synchronized (StubServer.class) {
            if (running == this) running = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws InterruptedException {
        start(Integer.getInteger("stub.port", 8765), new File(System.getProperty("stub.data", "stubs/data")));
        Thread.currentThread().join(); // serve until killed
    }

    /** The last SMS code sent to this phone, from the outbox file; null if none. */
    public static String lastCode(String phone) {
        File outbox = new File(System.getProperty("stub.outbox", "target/sms-outbox.txt"));
        String code = null;
        try {
            for (String line : Files.readAllLines(outbox.toPath(), StandardCharsets.UTF_8)) {
                String[] p = line.trim().split(" ");
                if (p.length == 2 && p[0].equals(phone)) code = p[1];
            }
        } catch (IOException e) {
            return null;
        }
        return code;
    }

    // ------------------------------------------------------------------ dispatch

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        try {
            if (path.startsWith("files/")) {
                serveFile(ex, path);
                return;
            }
            String fail = System.getProperty("stub.fail", "");
            if (fail.equals("drop")) { // no reply at all, as when the device is offline
                ex.close();
                return;
            }
            if (!fail.isEmpty()) throw new HttpError(Integer.parseInt(fail));
            Map<String, String> f = new HashMap<>();
            Part[] file = new Part[1];
            readParams(ex, f, file);
            System.out.println("[stubserver] " + ex.getRequestMethod() + " /" + path);
            reply(ex, 200, route(ex, path, f, file[0]));
        } catch (HttpError e) {
            reply(ex, e.status, e.status == 404 ? Map.of("msg", "not found") : Map.of("msg", Store.FAIL));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, Map.of("msg", Store.FAIL));
        }
    }

    private Object route(HttpExchange ex, String path, Map<String, String> f, Part file) throws IOException {
        String[] seg = path.split("/");
        if (path.equals("api/info_bazargah")) return Map.of("infoadak", store.contact());
        if (path.startsWith("api/users/rules/") && seg.length == 4) {
            String text = store.rules(Store.intOf(seg[3]));
            if (text == null) throw new HttpError(404);
            return msg(text);
        }
        if (path.startsWith("api/tracking/") && seg.length == 4) {
            Store.User u = store.session(seg[2]);
            Map<String, Object> r = u == null ? null : store.route(u, Store.intOf(seg[3]));
            if (r == null) throw new HttpError(404);
            return r;
        }
        if (!path.startsWith("api/users/") || seg.length != 3) throw new HttpError(404);
        String call = seg[2];
        switch (call) {
            case "register":
                return msg(store.register(f.get("phone"), f.get("app_config_api"), appKey));
            case "login":
                return msg(store.login(f.get("phone"), f.get("code"), f.get("app_config_api"), appKey));
            case "getToken":
                return store.getToken(f.get("refresh_token"), baseUrl(ex));
            default:
                break;
        }
        Store.User u = store.session(f.get("api_key"));
        boolean listReply = !List.of("complete_profile", "Accept_rejection_request", "delete_loads",
                "map_reverse_geocoding", "load_registration", "price_ton_kilometr", "register_points").contains(call);
        if (u == null) {
            if (listReply) throw new HttpError(401);
            return msg(Store.FAIL);
        }
        int n;
        switch (call) {
            case "info_profile":
                return Map.of("infoprofile", store.infoProfile(u));
            case "complete_profile":
                return msg(store.completeProfile(u, f, file));
            case "mainSlider":
                Map<String, Object> home = new LinkedHashMap<>();
                home.put("slide", store.slides());
                home.put("count_req", store.countRequests(u));
                home.put("loadsMain", store.latestLoads(u));
                return home;
            case "transportcompanies":
                return Map.of("trcompanies", store.companies(Store.intOf(f.get("id_city"))));
            case "getcity": // select (0 profile, 1 origin, 2 destination) does not change the list
                return Map.of("listcity", store.cities(f.get("city_name")));
            case "getloader":
                return Map.of("loaders", store.loaders());
            case "getcategory_packing":
                return Map.of("categoriespacking", store.categoriesOrPackings(Store.intOf(f.get("select_db"))));
            case "driverrequests":
                return Map.of("requests", store.driverRequests(u));
            case "detailsRequestsDriver":
                return Map.of("detailsRequest", store.offersOf(u, Store.intOf(f.get("id_load"))));
            case "Accept_rejection_request":
                return msg(store.acceptReject(u, Store.intOf(f.get("id_selection")), Store.intOf(f.get("type_req"))));
            case "loads_status":
                n = Store.intOf(f.get("status_load"));
                return Map.of("losdsstatus", store.loadsOfStatus(u, n));
            case "delete_loads":
                return msg(store.deleteLoad(u, Store.intOf(f.get("id_load"))));
            case "map_reverse_geocoding":
                return msg(store.reverseGeocode(f.get("latlng")));
            case "havale":
                return Map.of("havale", store.havale(u));
            case "load_registration":
                return msg(store.registerLoad(u, f));
            case "price_ton_kilometr":
                return msg(store.price(f.get("latlng"), f.get("lat_long_t"), Store.intOf(f.get("code_bargir"))));
            case "register_points":
                return msg(store.ratePoints(u, Store.intOf(f.get("score")), Store.intOf(f.get("id_driver")),
                        Store.intOf(f.get("id_load"))));
            default:
                throw new HttpError(404);
        }
    }

    private static Map<String, Object> msg(String m) {
        return Map.of("msg", m);
    }

    /** The base URL the app used (from the Host header), for absolute links such as link_download. */
    private String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null ? "localhost:" + port() : host) + "/";
    }

    // ------------------------------------------------------------------ files

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String rel = URLDecoder.decode(path, StandardCharsets.UTF_8);
        File f = new File(filesDir, rel.substring("files/".length())).getCanonicalFile();
        if (rel.startsWith("files/waybills/")) store.ensureWaybill(rel);
        if (!f.getPath().startsWith(filesDir.getCanonicalPath() + File.separator) || !f.isFile()) {
            reply(ex, 404, Map.of("msg", "not found"));
            return;
        }
        String name = f.getName().toLowerCase();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg")
                ? "image/jpeg" : name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".html")
                ? "text/html; charset=utf-8" : "application/octet-stream";
        byte[] bytes = Files.readAllBytes(f.toPath());
        ex.getResponseHeaders().set("Content-Type", type);
        send(ex, 200, bytes);
    }

    // ------------------------------------------------------------------ request and reply bodies

    private void reply(HttpExchange ex, int status, Object body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, status, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    /** Query string, then the body: form-urlencoded or multipart/form-data (fields and one file). */
    private static void readParams(HttpExchange ex, Map<String, String> f, Part[] file) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseUrlEncoded(query, f);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return;
        if (type.toLowerCase().startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1), f, file);
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), f);
        }
    }

    private static void parseUrlEncoded(String s, Map<String, String> f) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Splits the body at "--boundary"; each part is headers, a blank line, then its content. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> f, Part[] file) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> cuts = new ArrayList<>();
        for (int i = indexOf(body, delim, 0); i >= 0; i = indexOf(body, delim, i + delim.length)) cuts.add(i);
        for (int c = 0; c + 1 < cuts.size(); c++) {
            int start = cuts.get(c) + delim.length + 2;         // skip CRLF after the delimiter
            int end = cuts.get(c + 1) - 2;                      // drop CRLF before the next one
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (split < 0 || split > end) continue;
            String headers = new String(body, start, split - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, split + 4, Math.max(split + 4, end));
            Matcher name = NAME.matcher(headers), filename = FILENAME.matcher(headers);
            if (!name.find()) continue;
            if (filename.find()) {
                file[0] = new Part(URLDecoder.decode(filename.group(1), StandardCharsets.UTF_8), content);
                f.put(name.group(1) + ".filename", file[0].filename);
            } else {
                f.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
