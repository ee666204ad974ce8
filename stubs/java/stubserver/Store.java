// Part of the stand-in for the app's server (not available here): its data and work.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's server (see StubServer): its data and the work behind each
 * call. Seed data (cities, companies, loader types, categories, packings, slides, contact, rules,
 * drivers) comes from seed.json; users, codes, tokens, profiles, loads, offers and ratings live in
 * memory and change as the app calls. Files it makes (slides, card images, waybills) go to the
 * files directory, served under the base URL as "files/...".
 *
 * Load status codes used here (the app's spinner position is the status code it asks for; its
 * LoadStatusAdapter offers delete for 0 and 9 and shows driver, rating and map for 5 and 6):
 *   0 registered, waiting for (or holding) driver offers; deletable
 *   4 a driver's offer was accepted: in transit (the tracking screen asks for 4)
 *   5 delivered, waybill (PDF) issued: the simulated driver delivers stub.tripSeconds after
 *     acceptance (checked lazily on each call)
 *   9 cancelled by the shipper (all offers declined, type_req 2); deletable
 * Codes 1, 2, 3 and 6 are never produced by the stand-in.
 *
 * Every public method is synchronized: the HTTP server runs handlers on several threads.
 */
final class Store {

    static final String FAIL = "fuiler";

    private static final Map<Integer, String> STATUS_TITLES = Map.of(
            0, "در انتظار پیشنهاد راننده",
            4, "در حال حمل",
            5, "تحویل شده - بارنامه صادر شد",
            9, "لغو شده");

    static final class User {
        int id;
        String phone, code, sessionKey;
        long codeExpires;
        Map<String, String> profile;  // null until complete_profile is saved
        int complete;                  // complate_profile
    }

    static final class Load {
        int id, userId, status, driverId, companyId, loaderId;
        Map<String, String> f;         // the fields the app posted
        String tracking, fare, createdAt, deliveredAt = "";
        double[] from, to;
        long acceptedAt;
        Integer score;
    }

    static final class Offer {
        int id, loadId, driverId;
        String fare, createdAt;
        int state;                     // 0 pending, 1 accepted, 2 declined
    }

    private final JsonObject seed;
    private final File filesDir;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> byRefresh = new HashMap<>();
    private final Map<String, User> bySession = new HashMap<>();
    private final Map<Integer, Load> loads = new LinkedHashMap<>();
    private final Map<Integer, Offer> offers = new LinkedHashMap<>();
    private final Map<Integer, List<Integer>> driverScores = new HashMap<>();
    private int nextUser = 1, nextLoad = 1, nextOffer = 1;

    Store(File dataDir, File filesDir) throws IOException {
        try (Reader r = Files.newBufferedReader(new File(dataDir, "seed.json").toPath(), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        this.filesDir = filesDir;
        for (JsonElement e : seed.getAsJsonArray("slides")) {
            JsonObject s = e.getAsJsonObject();
            write("slides/" + s.get("file").getAsString(),
                    Media.png(480, 200, s.get("color").getAsString(), s.get("stripe").getAsString()));
        }
        write("app/update.html", ("<html><body><h3>Galnenix users</h3><p>The stand-in server has no newer "
                + "build to offer; this page is the target of link_download when stub.forceUpdate is on.</p>"
                + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ login

    /** api/users/register: sends a fresh code; replies the countdown seconds. */
    synchronized String register(String phoneRaw, String appKey, String expectedKey) {
        String phone = digits(phoneRaw);
        if (!expectedKey.equals(appKey) || !validPhone(phone)) return FAIL;
        User u = usersByPhone.computeIfAbsent(phone, p -> {
            User n = new User();
            n.id = nextUser++;
            n.phone = p;
            return n;
        });
        int seconds = Integer.getInteger("stub.codeSeconds", setting("code_seconds"));
        u.code = String.format("%05d", random.nextInt(100000));
        u.codeExpires = System.currentTimeMillis() + seconds * 1000L;
        sms(phone, u.code);
        // the code panel's countdown time, in milliseconds (CountdownView.start takes ms)
        return String.valueOf(seconds * 1000L);
    }

    /** api/users/login: right code gives a new refresh token. */
    synchronized String login(String phoneRaw, String codeRaw, String appKey, String expectedKey) {
        if (!expectedKey.equals(appKey)) return FAIL;
        User u = usersByPhone.get(digits(phoneRaw));
        String code = digits(codeRaw);
        if (u == null || u.code == null || !u.code.equals(code)) return "unsuccessful";
        if (System.currentTimeMillis() > u.codeExpires) return "newcode";
        u.code = null; // one use only
        String refresh = "rt" + hex(16);
        byRefresh.put(refresh, u);
        return refresh;
    }

    /** api/users/getToken: a list of exactly one UserInfo (the app treats any other size as logged out). */
    synchronized Map<String, Object> getToken(String refresh, String baseUrl) {
        User u = refresh == null ? null : byRefresh.get(refresh);
        Map<String, Object> info = new LinkedHashMap<>();
        if (refresh == null || refresh.isEmpty()) {
            info.put("msg", FAIL);               // a malformed request: the app shows its error dialog
        } else if (u == null) {
            info.put("msg", "login_again");
        } else {
            if (u.sessionKey == null) {
                u.sessionKey = "sk" + hex(16);
                bySession.put(u.sessionKey, u);
            }
            boolean forceUpdate = Boolean.getBoolean("stub.forceUpdate");
            info.put("msg", "done");
            info.put("id_user", u.id);
            info.put("display_name", u.sessionKey);  // the app sends this back as api_key
            info.put("token", refresh);
            // 1 once a complete profile was saved. On the real server the reviewers approve a
            // profile; the stand-in approves a complete profile when it is saved.
            info.put("complate_profile", u.complete);
            info.put("block_user", Boolean.getBoolean("stub.blockUsers") ? 1 : 0);
            info.put("version_app", forceUpdate ? 2 : 1);
            info.put("link_download", baseUrl + "files/app/update.html");
        }
        return Map.of("token", List.of(info));
    }

    /** The user of a session key (display_name of getToken), or null. */
    synchronized User session(String apiKey) {
        return apiKey == null ? null : bySession.get(apiKey);
    }

    // ------------------------------------------------------------------ profile

    synchronized List<Object> infoProfile(User u) {
        if (u.profile == null) return List.of(); // nothing saved yet: the form stays empty
        Map<String, Object> p = new LinkedHashMap<>(u.profile);
        JsonObject city = byId("cities", intOf(u.profile.get("id_city")));
        p.put("id_city", intOf(u.profile.get("id_city")));
        p.put("province_name", city == null ? "" : str(city, "province_name"));
        p.put("name_city", city == null ? "" : str(city, "name"));
        p.put("status", "0".equals(u.profile.get("company_name")) ? 0 : 1);
        p.put("complate_profile", u.complete);
        return List.of(p);
    }

    private static final List<String> PROFILE_FIELDS = Arrays.asList("display_name", "company_name",
            "code_mali", "phone_number", "sh_shenash", "postal_code", "address", "id_city");

    /** api/users/complete_profile: stores the fields and the card image; approves a complete profile. */
    synchronized String completeProfile(User u, Map<String, String> f, StubServer.Part card) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        for (String k : PROFILE_FIELDS) {
            String v = f.getOrDefault(k, "").trim();
            if (v.isEmpty()) return FAIL;
            p.put(k, v);
        }
        if (byId("cities", intOf(p.get("id_city"))) == null) return FAIL;
        String image;
        if (card != null && card.bytes.length > 0) {
            String name = card.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png";
            image = "files/cards/card_" + u.id + "_" + System.currentTimeMillis() + ext;
            write(image.substring("files/".length()), card.bytes);
        } else if (u.profile != null && u.profile.get("image_national_card").equals(f.get("img_card_meli"))) {
            image = u.profile.get("image_national_card"); // the app re-sends the path it was given
        } else {
            return FAIL;
        }
        p.put("image_national_card", image);
        u.profile = p;
        // Approval is the reviewers' act on the real server; the stand-in approves on save.
        u.complete = 1;
        System.out.println("[stubserver] profile of user " + u.id + " saved and approved (stand-in)");
        return "done";
    }

    // ------------------------------------------------------------------ lookups

    synchronized List<Object> cities(String query) {
        String q = norm(query == null ? "" : query.trim());
        List<Object> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (q.isEmpty() || norm(str(c, "name")).contains(q) || norm(str(c, "province_name")).contains(q)) out.add(c);
        }
        return out;
    }

    /** Companies of the city; when it has none, those of its province, else the three nearest. */
    synchronized List<Object> companies(int cityId) {
        List<Object> out = new ArrayList<>();
        JsonObject city = byId("cities", cityId);
        if (city == null) return out;
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("companies")) all.add(e.getAsJsonObject());
        for (JsonObject c : all) if (c.get("id_city").getAsInt() == cityId) out.add(c);
        if (out.isEmpty()) {
            for (JsonObject c : all)
                if (str(byId("cities", c.get("id_city").getAsInt()), "province_name").equals(str(city, "province_name"))) out.add(c);
        }
        if (out.isEmpty()) {
            double[] p = cityPoint(cityId);
            all.sort(Comparator.comparingDouble(c -> km(p, cityPoint(c.get("id_city").getAsInt()))));
            out.addAll(all.subList(0, Math.min(3, all.size())));
        }
        return out;
    }

    synchronized List<Object> loaders() {
        return new ArrayList<>(seed.getAsJsonArray("loaders").asList());
    }

    synchronized List<Object> categoriesOrPackings(int selectDb) {
        return new ArrayList<>(seed.getAsJsonArray(selectDb == 1 ? "packings" : "categories").asList());
    }

    synchronized List<Object> contact() {
        return List.of(seed.getAsJsonObject("contact"));
    }

    synchronized String rules(int type) {
        JsonElement r = seed.getAsJsonObject("rules").get(String.valueOf(type));
        return r == null ? null : r.getAsString();
    }

    synchronized List<Object> slides() {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("slides"))
            out.add(Map.of("images", "files/slides/" + str(e.getAsJsonObject(), "file")));
        return out;
    }

    // ------------------------------------------------------------------ map

    /** api/users/map_reverse_geocoding: names the nearest seeded city and the point. */
    synchronized String reverseGeocode(String latlng) {
        double[] p = parseLatLng(latlng);
        if (p == null) return FAIL;
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            double km = km(p, parseLatLng(str(e.getAsJsonObject(), "lat_long")));
            if (km < bestKm) {
                bestKm = km;
                best = e.getAsJsonObject();
            }
        }
        String where = bestKm < 1 ? "مرکز شهر" : "حدود " + Math.round(bestKm) + " کیلومتری مرکز شهر";
        return String.format("استان %s، %s، %s (%.5f, %.5f)",
                str(best, "province_name"), str(best, "name"), where, p[0], p[1]);
    }

    /**
     * api/users/price_ton_kilometr: straight-line (haversine) km between the two points times the
     * loader type's rate (toman per km), rounded up to 1000; a plain integer as the app parses it.
     * "errorNeshan" (the routing failed) when a point does not parse or stub.routingDown is set.
     */
    synchronized String price(String latlng, String latLongT, int loaderId) {
        double[] a = parseLatLng(latlng), b = parseLatLng(latLongT);
        if (a == null || b == null || Boolean.getBoolean("stub.routingDown")) return "errorNeshan";
        JsonObject loader = byId("loaders", loaderId);
        if (loader == null) return FAIL;
        return String.valueOf(round1000(km(a, b) * loader.get("rate").getAsDouble()));
    }

    /** GET api/tracking/{key}/{id}: a Directions-like route from origin to destination, or null. */
    synchronized Map<String, Object> route(User u, int loadId) {
        Load l = loads.get(loadId);
        if (l == null || l.userId != u.id) return null;
        List<double[]> pts = new ArrayList<>();
        int n = 12;
        for (int i = 0; i <= n; i++) {
            double t = (double) i / n, bend = Math.sin(Math.PI * t) * 0.03; // a slight curve, like a road
            pts.add(new double[]{l.from[0] + (l.to[0] - l.from[0]) * t + bend,
                    l.from[1] + (l.to[1] - l.from[1]) * t - bend});
        }
        List<Object> steps = new ArrayList<>();
        for (int s = 0; s < n; s += 4) {
            // Activity_Map reads each step's "polyline" as a string (getString), so it is the
            // encoded text itself, not an object with "points".
            steps.add(Map.of("polyline", Media.encodePolyline(pts.subList(s, Math.min(s + 5, pts.size())))));
        }
        long meters = Math.round(km(l.from, l.to) * 1000);
        Map<String, Object> leg = new LinkedHashMap<>();
        leg.put("distance", Map.of("value", meters, "text", Math.round(meters / 1000.0) + " km"));
        leg.put("steps", steps);
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("overview_polyline", Map.of("points", Media.encodePolyline(pts)));
        route.put("legs", List.of(leg));
        return Map.of("routes", List.of(route));
    }

    // ------------------------------------------------------------------ loads

    /** api/users/load_registration: stores the load (status 0); nearby drivers make offers on it. */
    synchronized String registerLoad(User u, Map<String, String> f) {
        if (u.complete != 1) return FAIL; // the app lets only approved profiles register loads
        Load l = new Load();
        l.f = new HashMap<>(f);
        l.from = point(f.get("location_origin"), f.get("code_origin"));
        l.to = point(f.get("location_destination"), f.get("code_destination"));
        l.loaderId = intOf(f.get("loader_code"));
        String fare = digits(f.get("total_fare"));
        if (f.getOrDefault("name_load", "").trim().isEmpty() || fare.isEmpty() || l.from == null
                || l.to == null || byId("loaders", l.loaderId) == null) return FAIL;
        l.id = nextLoad++;
        l.userId = u.id;
        l.f.put("total_fare", String.valueOf(Long.parseLong(fare)));
        l.fare = l.f.get("total_fare");
        l.companyId = intOf(f.get("id_transport_company"));
        if (byId("companies", l.companyId) == null) l.companyId = nearestCompany(l.from);
        l.createdAt = now();
        do {
            l.tracking = String.valueOf(10000000 + random.nextInt(90000000));
        } while (trackingUsed(l.tracking));
        loads.put(l.id, l);

        // Drivers are another app; here the seeded drivers nearest the origin (same truck type
        // first) each offer the shipper's fare plus their own markup.
        List<JsonObject> drivers = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("drivers")) drivers.add(e.getAsJsonObject());
        drivers.sort(Comparator.comparingInt((JsonObject d) -> d.get("id_loader").getAsInt() == l.loaderId ? 0 : 1)
                .thenComparingDouble(d -> km(l.from, cityPoint(d.get("id_city").getAsInt()))));
        long base = Long.parseLong(l.fare);
        for (JsonObject d : drivers.subList(0, Math.min(setting("offers_per_load"), drivers.size()))) {
            Offer o = new Offer();
            o.id = nextOffer++;
            o.loadId = l.id;
            o.driverId = d.get("id").getAsInt();
            o.fare = String.valueOf(round1000(base * (1 + d.get("markup").getAsDouble())));
            o.createdAt = now();
            offers.put(o.id, o);
        }
        System.out.println("[stubserver] load " + l.id + " (" + l.tracking + ") registered by user " + u.id);
        return "done";
    }

    /** api/users/driverrequests: the user's loads that have pending offers. */
    synchronized List<Object> driverRequests(User u) {
        advance();
        List<Object> out = new ArrayList<>();
        for (Load l : userLoads(u)) {
            if (l.status != 0 || pending(l.id).isEmpty()) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id_load", l.id);
            m.put("name_load", l.f.get("name_load"));
            m.put("loading_time", l.f.getOrDefault("loading_time", ""));
            m.put("loading_place", l.f.getOrDefault("loading_place", ""));
            m.put("unloading_place", l.f.getOrDefault("unloading_place", ""));
            m.put("total_fare", l.f.get("total_fare"));
            m.put("category", name("categories", l.f.get("id_category"), "name"));
            out.add(m);
        }
        return out;
    }

    synchronized int countRequests(User u) {
        return driverRequests(u).size();
    }

    /** api/users/detailsRequestsDriver: the pending offers of one of the user's loads. */
    synchronized List<Object> offersOf(User u, int loadId) {
        Load l = loads.get(loadId);
        List<Object> out = new ArrayList<>();
        if (l == null || l.userId != u.id) return out;
        for (Offer o : pending(loadId)) {
            JsonObject d = byId("drivers", o.driverId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id_selection", o.id);
            m.put("name_driver", str(d, "name"));
            m.put("name_bargir", name("loaders", str(d, "id_loader"), "name_group"));
            m.put("requested_fare", o.fare);
            m.put("created_at", o.createdAt);
            out.add(m);
        }
        return out;
    }

    /** api/users/Accept_rejection_request: 1 accept an offer, 0 decline it, 2 decline all of a load. */
    synchronized String acceptReject(User u, int id, int type) {
        if (type == 2) {
            Load l = loads.get(id);
            if (l == null || l.userId != u.id || l.status != 0) return FAIL;
            for (Offer o : pending(id)) o.state = 2;
            l.status = 9;
            return "done";
        }
        Offer o = offers.get(id);
        Load l = o == null ? null : loads.get(o.loadId);
        if (l == null || l.userId != u.id || o.state != 0 || l.status != 0) return FAIL;
        if (type == 0) {
            o.state = 2;
            return "done";
        }
        if (type != 1) return FAIL;
        for (Offer other : pending(l.id)) other.state = 2;
        o.state = 1;
        l.driverId = o.driverId;
        l.fare = o.fare;
        l.status = 4;
        l.acceptedAt = System.currentTimeMillis();
        return "done";
    }

    /** api/users/loads_status: the user's loads of one status, newest first. */
    synchronized List<Object> loadsOfStatus(User u, int status) {
        advance();
        List<Object> out = new ArrayList<>();
        for (Load l : userLoads(u)) if (l.status == status) out.add(summary(l));
        return out;
    }

    /** The user's latest loads (mainSlider's loadsMain). */
    synchronized List<Object> latestLoads(User u) {
        advance();
        List<Object> out = new ArrayList<>();
        for (Load l : userLoads(u)) if (out.size() < 10) out.add(summary(l));
        return out;
    }

    synchronized String deleteLoad(User u, int id) {
        Load l = loads.get(id);
        if (l == null || l.userId != u.id || (l.status != 0 && l.status != 9)) return FAIL;
        loads.remove(id);
        offers.values().removeIf(o -> o.loadId == id);
        return "done";
    }

    /** api/users/register_points: one rating (1-5) of the load's driver per load. */
    synchronized String ratePoints(User u, int score, int driverId, int loadId) {
        Load l = loads.get(loadId);
        if (l == null || l.userId != u.id || l.driverId == 0 || l.driverId != driverId) return FAIL;
        if (l.score != null) return "registered";
        if (score < 1 || score > 5) return FAIL;
        l.score = score;
        driverScores.computeIfAbsent(driverId, k -> new ArrayList<>()).add(score);
        return "done";
    }

    /** api/users/havale: the user's loads with a driver; delivered ones (5) carry their waybill PDF. */
    synchronized List<Object> havale(User u) throws IOException {
        advance();
        List<Object> out = new ArrayList<>();
        for (Load l : userLoads(u)) {
            if (l.driverId == 0) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id_load", l.id);
            m.put("name_load", l.f.get("name_load"));
            m.put("loading_time", l.f.getOrDefault("loading_time", ""));
            m.put("loading_place", l.f.getOrDefault("loading_place", ""));
            m.put("unloading_place", l.f.getOrDefault("unloading_place", ""));
            m.put("suggested_fare_ton", l.fare);
            m.put("perton_load", intOf(l.f.get("perton_load")));
            m.put("status", l.status);
            m.put("name_cat", name("categories", l.f.get("id_category"), "name"));
            m.put("name_driver", str(byId("drivers", l.driverId), "name"));
            m.put("name_company", name("companies", String.valueOf(l.companyId), "name_company"));
            if (l.status == 5) m.put("load_file", waybill(l));
            out.add(m);
        }
        return out;
    }

    /** Makes the waybill of a delivered load again if its file is asked for and missing. */
    synchronized void ensureWaybill(String relPath) throws IOException {
        advance();
        for (Load l : loads.values())
            if (l.status == 5 && relPath.equals(waybillPath(l))) waybill(l);
    }

    // ------------------------------------------------------------------ internals

    /** Simulated drivers deliver stub.tripSeconds after acceptance. */
    private void advance() {
        long trip = Long.getLong("stub.tripSeconds", setting("trip_seconds")) * 1000L;
        for (Load l : loads.values()) {
            if (l.status == 4 && System.currentTimeMillis() - l.acceptedAt >= trip) {
                l.status = 5;
                l.deliveredAt = now();
            }
        }
    }

    private String waybillPath(Load l) {
        return "files/waybills/waybill_" + l.id + "_" + l.tracking + ".pdf";
    }

    private String waybill(Load l) throws IOException {
        String path = waybillPath(l);
        File file = new File(filesDir, path.substring("files/".length()));
        if (!file.exists()) {
            JsonObject d = byId("drivers", l.driverId);
            boolean perTon = intOf(l.f.get("perton_load")) == 1;
            List<String> lines = List.of(
                    "Waybill no. " + l.tracking + "   (load " + l.id + ")",
                    "Load: " + l.f.get("name_load") + "   Category: " + name("categories", l.f.get("id_category"), "name"),
                    "Packing: " + name("packings", l.f.get("id_packing"), "name") + " x " + l.f.getOrDefault("number_packages", "")
                            + "   Weight (t): " + l.f.getOrDefault("load_weight", "").trim(),
                    "Origin: " + l.f.getOrDefault("loading_place", "") + " - " + l.f.getOrDefault("loading_address", ""),
                    "Destination: " + l.f.getOrDefault("unloading_place", "") + " - " + l.f.getOrDefault("destination_address", ""),
                    "Sender: " + l.f.getOrDefault("sender_name", "") + "  " + l.f.getOrDefault("senders_phone_number", ""),
                    "Recipient: " + l.f.getOrDefault("recipient_name", "") + "  " + l.f.getOrDefault("phonenumber_recipient", ""),
                    "Driver: " + str(d, "name") + "  " + str(d, "phone") + "   Plate: " + d.get("plq1").getAsInt() + " "
                            + str(d, "plq2") + " " + d.get("plq3").getAsInt() + " - " + d.get("serial").getAsInt(),
                    "Truck: " + name("loaders", String.valueOf(l.loaderId), "name_group")
                            + "   Company: " + name("companies", String.valueOf(l.companyId), "name_company"),
                    "Fare: " + String.format("%,d", Long.parseLong(l.fare)) + " Toman" + (perTon ? " per ton" : ""),
                    "Loading time: " + l.f.getOrDefault("loading_time", "") + "   Delivered: " + l.deliveredAt,
                    "Issued by the stand-in server (text transliterated; exact text in the document properties).");
            write(path.substring("files/".length()), Media.pdf("Waybill - " + l.f.get("name_load"), lines,
                    l.f.getOrDefault("loading_place", "") + " -> " + l.f.getOrDefault("unloading_place", "")));
        }
        return path;
    }

    private Map<String, Object> summary(Load l) {
        JsonObject d = l.driverId == 0 ? null : byId("drivers", l.driverId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id_load", l.id);
        m.put("name_load", l.f.get("name_load"));
        m.put("sender_name", l.f.getOrDefault("sender_name", ""));
        m.put("recipient_name", l.f.getOrDefault("recipient_name", ""));
        m.put("loading_time", l.f.getOrDefault("loading_time", ""));
        m.put("loading_place", l.f.getOrDefault("loading_place", ""));
        m.put("unloading_place", l.f.getOrDefault("unloading_place", ""));
        m.put("total_fare", l.f.get("total_fare"));
        // The agreed fare (the accepted offer, or the shipper's own before that), in the load's
        // unit: per ton when perton_load is 1, the whole load otherwise.
        m.put("suggested_fare_ton", l.fare);
        m.put("code_tracking", l.tracking);
        m.put("status", l.status);
        m.put("status_title", STATUS_TITLES.getOrDefault(l.status, ""));
        m.put("name_cat", name("categories", l.f.get("id_category"), "name"));
        m.put("id_driver", l.driverId);
        m.put("name_driver", d == null ? "" : str(d, "name"));
        m.put("phone_driver", d == null ? "" : str(d, "phone"));
        m.put("plq1", d == null ? 0 : d.get("plq1").getAsInt());
        m.put("plq2", d == null ? "" : str(d, "plq2"));
        m.put("plq3", d == null ? 0 : d.get("plq3").getAsInt());
        m.put("shomare_serial_plaque", d == null ? 0 : d.get("serial").getAsInt());
        return m;
    }

    private List<Load> userLoads(User u) {
        List<Load> out = new ArrayList<>();
        for (Load l : loads.values()) if (l.userId == u.id) out.add(0, l); // newest first
        return out;
    }

    private List<Offer> pending(int loadId) {
        List<Offer> out = new ArrayList<>();
        for (Offer o : offers.values()) if (o.loadId == loadId && o.state == 0) out.add(o);
        return out;
    }

    private boolean trackingUsed(String code) {
        for (Load l : loads.values()) if (l.tracking.equals(code)) return true;
        return false;
    }

    private int nearestCompany(double[] p) {
        int best = 0;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : seed.getAsJsonArray("companies")) {
            double km = km(p, cityPoint(e.getAsJsonObject().get("id_city").getAsInt()));
            if (km < bestKm) {
                bestKm = km;
                best = e.getAsJsonObject().get("id").getAsInt();
            }
        }
        return best;
    }

    /** A posted "lat,lng", or else the centre of the city with that code. */
    private double[] point(String latlng, String cityCode) {
        double[] p = parseLatLng(latlng);
        if (p != null) return p;
        String code = digits(cityCode);
        for (JsonElement e : seed.getAsJsonArray("cities"))
            if (!code.isEmpty() && str(e.getAsJsonObject(), "code_city").equals(code))
                return parseLatLng(str(e.getAsJsonObject(), "lat_long"));
        return null;
    }

    private double[] cityPoint(int cityId) {
        return parseLatLng(str(byId("cities", cityId), "lat_long"));
    }

    private JsonObject byId(String list, int id) {
        for (JsonElement e : seed.getAsJsonArray(list))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private String name(String list, String id, String key) {
        JsonObject o = byId(list, intOf(id));
        return o == null ? "" : str(o, key);
    }

    private int setting(String key) {
        return seed.getAsJsonObject("settings").get(key).getAsInt();
    }

    /**
     * No text message is sent: the code is printed and appended to the outbox file (stub.outbox,
     * by default target/sms-outbox.txt). A failed write is only logged, so register still
     * succeeds.
     */
    private void sms(String phone, String code) {
        System.out.println("[stubserver] SMS to " + phone + ": code " + code);
        File outbox = new File(System.getProperty("stub.outbox", "target/sms-outbox.txt"));
        if (outbox.getParentFile() != null) outbox.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(outbox, StandardCharsets.UTF_8, true)) {
            w.write(phone + " " + code + "\n");
        } catch (IOException e) {
            System.out.println("[stubserver] outbox not written: " + e);
        }
    }

    private void write(String rel, byte[] bytes) {
        try {
            File f = new File(filesDir, rel);
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), bytes);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + rel, e);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    // ------------------------------------------------------------------ small helpers

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) ? "" : o.get(key).getAsString();
    }

    /** Persian/Arabic-Indic digits to ASCII, then only the digits. */
    static String digits(String s) {
        if (s == null) return "";
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c >= '۰' && c <= '۹') b.append((char) ('0' + c - '۰'));
            else if (c >= '٠' && c <= '٩') b.append((char) ('0' + c - '٠'));
            else if (c >= '0' && c <= '9') b.append(c);
        }
        return b.toString();
    }

    static int intOf(String s) {
        String d = digits(s);
        try {
            return d.isEmpty() ? 0 : Integer.parseInt(d);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean validPhone(String p) {
        return p.length() == 11 && p.startsWith("09");
    }

    /** "lat,lng" (ASCII or Persian digits) within range, or null. */
    static double[] parseLatLng(String s) {
        if (s == null) return null;
        StringBuilder b = new StringBuilder();
        for (char c : s.trim().toCharArray()) {
            if (c >= '۰' && c <= '۹') b.append((char) ('0' + c - '۰'));
            else if (c == '٫') b.append('.');
            else b.append(c);
        }
        String[] parts = b.toString().split(",");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0].trim()), lng = Double.parseDouble(parts[1].trim());
            if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) return null;
            return new double[]{lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Haversine distance in km. */
    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a[0]))
                * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static long round1000(double v) {
        return (long) Math.ceil(v / 1000.0) * 1000L;
    }

    /** Arabic yeh/kaf to Persian, lower case, no zero-width non-joiner: for city search. */
    static String norm(String s) {
        return s.replace('ي', 'ی').replace('ك', 'ک').replace("\u200c", " ").toLowerCase();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
