/*
 * Stand-in for the app's backend (its REST API). NOT the real server: a small in-memory server on the JVM
 * (the JDK's com.sun.net.httpserver and Gson), seeded from stubs/seed.json, that computes every answer from
 * its state and the request. Nothing is persisted. Billing is not rebuilt: the invoice and pay-later pages are
 * its own and show the amount as unpaid, and nothing here marks them paid.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StandInServer implements HttpHandler {

    // Message texts the app compares against (EventDetailsFragment) or shows as they are.
    public static final String PROFILE_RESERVE = "You need to add your mobile number & email address in your profile to reserve this event.";
    public static final String PROFILE_UPDATE = "You need to add your mobile number & email address in your profile to update your reservation for this event.";
    public static final String LOGIN_RESERVE = "Please login to reserve an event.";
    public static final String LOGIN_BOOK = "Please login to book an event.";
    public static final String UNAUTHENTICATED = "Unauthenticated.";
    public static final String RESERVED_MSG = "Your reservation was successful.";
    public static final String WAITLIST_MSG = "This event is full. You have been added to the waitlist.";
    public static final String CANCELLED_MSG = "Your reservation was cancelled.";
    public static final String LEFT_WAITLIST_MSG = "You have been removed from the waitlist.";
    public static final String UPDATED_MSG = "Your proof of payment was sent. Your booking is now pending approval.";
    public static final String BOOKED_MSG = "Your booking was sent. It is now pending approval.";
    public static final String POINTS_SHORT = "You do not have enough points to redeem this reward.";
    public static final String BAD_LOGIN = "These credentials do not match our records.";
    public static final String EMAIL_TAKEN = "The email has already been taken.";

    private static final String[] PROFILE_KEYS = {"first_name", "middle_name", "last_name", "email", "mobile_no",
            "street_line1", "street_line2", "city", "province", "postal_code"};
    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";

    private static StandInServer running;

    private final int port;
    private final String base;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Thread keeper;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final boolean log = Boolean.getBoolean("standin.log");
    private final Map<String, byte[]> images = new HashMap<String, byte[]>();

    // State, guarded by this.
    private JsonArray ranks, paymentOptions, defaultVouchers;
    private List<JsonObject> categories, events, merchants;
    private int defaultPoints, nextUserId, seq;
    private Map<Integer, User> users;
    private Map<String, Integer> tokens;
    private Map<String, byte[]> uploads;
    private Map<String, String> uploadTypes;
    private Map<String, Bill> bills;

    // The request being handled (handle() holds the lock).
    private String method;
    private String[] seg;
    private Map<String, String> query;
    private Headers headers;
    private byte[] body;

    private static final class User {
        int id, exp, points;
        String password, facebookToken;
        final JsonObject p = new JsonObject(); // profile keys and profile_picture
        final List<JsonObject> vouchers = new ArrayList<JsonObject>();
        final List<JsonObject> history = new ArrayList<JsonObject>();      // newest first
        final List<JsonObject> transactions = new ArrayList<JsonObject>(); // newest first
        final Map<Integer, Booking> bookings = new HashMap<Integer, Booking>();
    }

    private static final class Booking {
        String status, proof;
        JsonArray pax = new JsonArray();
        JsonObject voucher;
    }

    private static final class Bill {
        String ref, kind, eventName;
        int userId, eventId;
        double amount;
    }

    private static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private static final class Reply {
        final int code;
        final String type;
        final byte[] body;
        Reply(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    // ---------------------------------------------------------------- lifecycle

    /** Starts the server once (port 8765 or -Dstandin.port) and returns the running instance. */
    public static synchronized StandInServer start() {
        if (running != null) return running;
        int port = Integer.getInteger("standin.port", 8765);
        // A copy loaded by another class loader (e.g. another Robolectric sandbox) holds the port: stop it.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("standin-server-" + port)) {
                t.interrupt();
                try { t.join(5000); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            }
        }
        try {
            running = new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in server could not start on port " + port, e);
        }
        return running;
    }

    public static synchronized void stop() {
        StandInServer s = running;
        if (s == null) return;
        running = null;
        s.http.stop(0);
        s.pool.shutdownNow();
        s.keeper.interrupt();
    }

    public static void main(String[] args) throws InterruptedException {
        System.setProperty("standin.log", "true");
        StandInServer s = start();
        System.out.println("Stand-in server on " + s.base + " seeded from " + seedPath());
        Thread.currentThread().join();
    }

    private StandInServer(int port) throws IOException {
        this.port = port;
        this.base = "http://localhost:" + port + "/";
        load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        Thread starter = new Thread(http::start); // the dispatcher thread inherits daemon status from it
        starter.setDaemon(true);
        starter.start();
        try { starter.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        final StandInServer self = this;
        keeper = new Thread(() -> {
            try { Thread.sleep(Long.MAX_VALUE); } catch (InterruptedException e) {
                synchronized (StandInServer.class) { if (running == self) stop(); }
            }
        }, "standin-server-" + port);
        keeper.setDaemon(true);
        keeper.start();
    }

    private static String seedPath() { return System.getProperty("standin.seed", "stubs/seed.json"); }

    // ---------------------------------------------------------------- helpers for tests (no HTTP route)

    public String baseUrl() { return base; }

    /** The Base64 proof of payment stored for the user with that email and event, or null. */
    public synchronized String proofOfPayment(String email, int eventId) {
        User u = userByEmail(email);
        Booking b = u == null ? null : u.bookings.get(eventId);
        return b == null ? null : b.proof;
    }

    // ---------------------------------------------------------------- seed

    private void load() throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath())), StandardCharsets.UTF_8)
                .replace("http://localhost:8765/", base);
        JsonObject s = gson.fromJson(text, JsonObject.class);
        ranks = s.getAsJsonArray("ranks");
        paymentOptions = s.getAsJsonArray("payment_options");
        defaultVouchers = s.getAsJsonArray("default_vouchers");
        defaultPoints = s.get("default_points").getAsInt();
        categories = new ArrayList<JsonObject>();
        events = new ArrayList<JsonObject>();
        for (JsonElement ce : s.getAsJsonArray("categories")) {
            JsonObject c = ce.getAsJsonObject();
            for (JsonElement ee : c.getAsJsonArray("events")) {
                JsonObject e = ee.getAsJsonObject();
                e.addProperty("category_id", c.get("id").getAsInt());
                events.add(e);
            }
            c.remove("events");
            categories.add(c);
        }
        merchants = new ArrayList<JsonObject>();
        for (JsonElement m : s.getAsJsonArray("merchants")) merchants.add(m.getAsJsonObject());
        users = new LinkedHashMap<Integer, User>();
        tokens = new HashMap<String, Integer>();
        uploads = new HashMap<String, byte[]>();
        uploadTypes = new HashMap<String, String>();
        bills = new HashMap<String, Bill>();
        nextUserId = 1;
        seq = 1000;
        for (JsonElement u : s.getAsJsonArray("users")) createUser(u.getAsJsonObject());
    }

    private User createUser(JsonObject spec) {
        User u = new User();
        u.id = spec.has("id") ? spec.get("id").getAsInt() : nextUserId;
        nextUserId = Math.max(nextUserId, u.id + 1);
        for (String k : PROFILE_KEYS) if (spec.has(k)) u.p.add(k, spec.get(k));
        u.p.addProperty("profile_picture", spec.has("profile_picture") ? str(spec, "profile_picture")
                : base + "images/avatar-" + u.id + ".png");
        u.password = str(spec, "password");
        u.facebookToken = str(spec, "facebook_token");
        u.exp = spec.has("exp") ? spec.get("exp").getAsInt() : 0;
        u.points = spec.has("points") ? spec.get("points").getAsInt() : defaultPoints;
        for (JsonElement v : spec.has("vouchers") ? spec.getAsJsonArray("vouchers") : defaultVouchers) {
            JsonObject c = v.getAsJsonObject().deepCopy();
            c.addProperty("id", seq++);
            u.vouchers.add(c);
        }
        if (spec.has("history")) {
            for (JsonElement h : spec.getAsJsonArray("history")) u.history.add(h.getAsJsonObject());
        } else if (u.points > 0) {
            u.history.add(historyLine("Welcome points", "Joined on " + now(), u.points, u.points));
        }
        if (spec.has("transactions")) {
            for (JsonElement te : spec.getAsJsonArray("transactions")) {
                JsonObject t = te.getAsJsonObject();
                JsonObject m = merchant(str(t, "merchant_id"));
                makeTransaction(u, m, reward(m, str(t, "reward_id")), str(t, "status"), str(t, "expiry_date_time"));
            }
        }
        users.put(u.id, u);
        return u;
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            byte[] in = readAll(ex.getRequestBody());
            synchronized (this) {
                method = ex.getRequestMethod().toUpperCase(Locale.US);
                String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
                seg = path.split("/");
                query = parseQuery(ex.getRequestURI().getRawQuery());
                headers = ex.getRequestHeaders();
                body = in;
                try {
                    r = route();
                } catch (Fail f) {
                    r = error(f.code, f.getMessage());
                }
            }
        } catch (RuntimeException e) {
            r = error(500, "Stand-in server error: " + e);
        }
        if (log) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + r.code);
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
        if (r.body.length > 0) ex.getResponseBody().write(r.body);
        ex.close();
    }

    private Reply route() {
        // files and pages (no token: the web view and image loaders send none)
        if (is("GET images/*")) return new Reply(200, "image/png", image(seg[1]));
        if (is("GET storage/ranks/*")) return new Reply(200, "image/png", image(seg[2]));
        if (is("GET uploads/*")) {
            if (!uploads.containsKey(seg[1])) throw new Fail(404, "File not found.");
            return new Reply(200, uploadTypes.get(seg[1]), uploads.get(seg[1]));
        }
        if (is("GET pay/invoice/*") || is("GET pay/later/*")) return billPage(seg[1], seg[2]);
        if (is("GET rewards/*")) return rewardPage(seg[1]);

        // accounts
        if (is("POST login")) return json(200, login());
        if (is("POST register")) return json(200, register());
        if (is("POST login/facebook")) return json(200, facebook());
        if (is("GET profile")) return json(200, userJson(me()));
        if (is("PUT profile/update")) return json(200, userJson(updateProfile(me())));
        if (is("POST me/upload-picture")) return json(200, uploadPicture(me()));
        if (is("GET me/rank")) return json(200, rankFor(me().exp));
        if (is("GET ranks")) return json(200, ranks);

        // events for guests
        if (is("GET events")) return json(200, eventList(null, null, false));
        if (is("GET events/featured")) return json(200, eventList(null, null, true));
        if (is("GET events/categories")) return json(200, categoryList(null));
        if (is("GET events/category/*")) return json(200, eventList(null, category(seg[2]), false));
        if (is("GET events/*/details")) return json(200, eventJson(event(seg[1]), null));

        // events for members
        if (is("GET me/events")) return json(200, myEvents(me(), null));
        if (is("GET me/events/pending")) return json(200, myEvents(me(), "PENDING"));
        if (is("GET me/events/booked")) return json(200, myEvents(me(), "APPROVED"));
        if (is("GET me/events/reserved")) return json(200, myEvents(me(), "RESERVED"));
        if (is("GET me/events/categories")) return json(200, categoryList(me()));
        if (is("GET me/events/category/*")) { User u = me(); return json(200, eventList(u, category(seg[3]), false)); }
        if (is("GET me/events/*/details")) { User u = me(); return json(200, eventJson(event(seg[2]), u)); }
        if (is("GET me/vouchers")) return json(200, array(me().vouchers));

        // booking; with no token at all these answer the app's "please login" texts
        boolean noToken = bearer() == null;
        if (is("POST events/*/reserve")) {
            if (noToken) throw new Fail(422, LOGIN_RESERVE);
            User u = me();
            return json(200, reserve(u, event(seg[1])));
        }
        if (is("POST events/*/update") || is("POST events/*/book")) {
            if (noToken) throw new Fail(422, LOGIN_BOOK);
            User u = me();
            return json(200, sendProof(u, event(seg[1]), seg[2].equals("update") ? UPDATED_MSG : BOOKED_MSG));
        }
        if (is("POST events/*/cancel")) { User u = me(); return json(200, cancel(u, event(seg[1]))); }

        // payments (billing is not rebuilt: the stand-in's own pages)
        if (is("GET events/*/xendit/invoice-summary")) {
            User u = me();
            JsonObject ev = event(seg[1]);
            JsonObject o = new JsonObject();
            o.addProperty("summary", summary(ev, payable(u, ev)));
            return json(200, o);
        }
        // No Xendit call is made. The bill is kept only in the bills map, under a ref of INV- plus
        // the shared seq counter (for example INV-1007), and invoice_url points at this server's
        // own pay/invoice page for that ref.
        if (is("POST events/*/xendit/invoice")) {
            User u = me();
            Bill b = newBill(u, event(seg[1]), "invoice");
            JsonObject o = new JsonObject();
            o.addProperty("invoice_url", base + "pay/invoice/" + b.ref);
            return json(200, o);
        }
        if (is("GET events/*/xendit/pay-later-summary")) { User u = me(); return json(200, payLaterSummary(u, event(seg[1]))); }
        if (is("POST events/*/xendit/pay-later")) {
            User u = me();
            JsonObject ev = event(seg[1]);
            Bill b = bills.get(String.valueOf(str(json(), "pay_later_id")));
            if (b == null || !b.kind.equals("later") || b.userId != u.id || b.eventId != id(ev))
                throw new Fail(422, "The pay later id is invalid.");
            JsonObject o = new JsonObject();
            o.addProperty("pay_later_url", base + "pay/later/" + b.ref);
            return json(200, o);
        }

        // rewards
        if (is("GET reward-points")) {
            User u = me();
            JsonObject o = new JsonObject();
            o.addProperty("points", u.points);
            o.addProperty("fetched_at", now());
            return json(200, o);
        }
        if (is("GET reward-points-history")) return json(200, array(me().history));
        if (is("GET reward-merchants")) { me(); return json(200, merchantList(query.get("category_id"))); }
        if (is("GET reward-merchants/*")) { me(); return json(200, merchantDetails(merchant(seg[1]))); }
        if (is("POST reward-merchants/*/rewards/*/redeem")) {
            User u = me();
            JsonObject m = merchant(seg[1]);
            return json(200, redeem(u, m, reward(m, seg[3])));
        }
        if (is("GET reward-transactions")) {
            User u = me();
            String status = query.get("status");
            JsonArray a = new JsonArray();
            for (JsonObject t : u.transactions) if (status == null || status.equals(str(t, "status"))) a.add(t);
            return json(200, a);
        }
        throw new Fail(404, "Not found.");
    }

    private boolean is(String pattern) {
        String[] p = pattern.split(" ");
        if (!p[0].equals(method)) return false;
        String[] want = p[1].split("/");
        if (want.length != seg.length) return false;
        for (int i = 0; i < want.length; i++) if (!want[i].equals("*") && !want[i].equals(seg[i])) return false;
        return true;
    }

    private String bearer() {
        String h = headers.getFirst("Authorization");
        if (h == null) return null;
        h = h.trim();
        if (h.regionMatches(true, 0, "Bearer", 0, 6)) h = h.substring(6).trim();
        return h.isEmpty() || h.equals("null") ? null : h;
    }

    /** The user of the Bearer token; 401 for a missing or unknown token. */
    private User me() {
        String t = bearer();
        Integer id = t == null ? null : tokens.get(t);
        if (id == null) throw new Fail(401, UNAUTHENTICATED);
        return users.get(id);
    }

    private JsonObject json() {
        if (body.length == 0) return new JsonObject();
        try {
            JsonObject o = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            return o == null ? new JsonObject() : o;
        } catch (JsonParseException e) {
            throw new Fail(422, "The request body is not valid JSON.");
        }
    }

    private Reply json(int code, JsonElement e) {
        return new Reply(code, JSON, gson.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    private Reply error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.addProperty("message", message);
        return json(code, o);
    }

    private static Reply html(String title, String... lines) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(title)).append("</title></head><body><h1>").append(esc(title)).append("</h1>");
        for (String l : lines) b.append("<p>").append(esc(l)).append("</p>");
        b.append("<p><small>Stand-in page of the test server; no payment or voucher service is behind it.</small></p></body></html>");
        return new Reply(200, HTML, b.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject login() {
        JsonObject b = json();
        String email = required(b, "email"), password = required(b, "password");
        User u = userByEmail(email);
        if (u == null || !password.equals(u.password)) throw new Fail(422, BAD_LOGIN);
        return session(u);
    }

    private JsonObject register() {
        JsonObject b = json();
        JsonObject spec = new JsonObject();
        for (String k : new String[]{"first_name", "last_name", "email", "mobile_no", "password"}) spec.addProperty(k, required(b, k));
        if (!str(spec, "email").contains("@")) throw new Fail(422, "The email must be a valid email address.");
        if (userByEmail(str(spec, "email")) != null) throw new Fail(422, EMAIL_TAKEN);
        return session(createUser(spec));
    }

    /**
     * Any non-blank facebook_token signs in here, and nothing asks Facebook whether the token is
     * valid. A token already stored on a user signs that user in. A new token creates an account
     * named Facebook User, with no email or mobile number, and reserve and sendProof then refuse
     * that account until its profile gets both.
     */
    private JsonObject facebook() {
        String token = required(json(), "facebook_token");
        for (User u : users.values()) if (token.equals(u.facebookToken)) return session(u);
        JsonObject spec = new JsonObject();
        spec.addProperty("first_name", "Facebook");
        spec.addProperty("last_name", "User");
        spec.addProperty("facebook_token", token);
        return session(createUser(spec));
    }

    private JsonObject session(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.id);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.add("user", userJson(u));
        return o;
    }

    private User updateProfile(User u) {
        JsonObject b = json();
        String email = str(b, "email");
        if (email != null) {
            User other = userByEmail(email);
            if (other != null && other != u) throw new Fail(422, EMAIL_TAKEN);
        }
        for (String k : PROFILE_KEYS) if (str(b, k) != null) u.p.addProperty(k, str(b, k));
        return u;
    }

    /**
     * Uploaded pictures live only in memory, in uploads, and are served back under uploads/ with
     * the Content-Type their part sent. The multipart body is scanned by hand and only the first
     * part whose headers contain name="image" is kept. The stored name is profile-, the user id, a
     * seq number and the filename's extension, or .jpg when the filename has no dot.
     */
    private JsonObject uploadPicture(User u) {
        String ct = headers.getFirst("Content-Type");
        int bi = ct == null ? -1 : ct.indexOf("boundary=");
        if (bi < 0) throw new Fail(422, "The image field is required.");
        byte[] delim = ("--" + ct.substring(bi + 9).split(";")[0].trim().replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int pos = indexOf(body, delim, 0), next; pos >= 0; pos = next) {
            next = indexOf(body, delim, pos + delim.length);
            int headEnd = indexOf(body, crlf2, pos + delim.length);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, pos + delim.length, headEnd - pos - delim.length, StandardCharsets.ISO_8859_1);
            if (!head.contains("name=\"image\"")) continue;
            String type = "application/octet-stream", ext = ".jpg";
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase(Locale.US).startsWith("content-type:")) type = line.substring(13).trim();
                int f = line.indexOf("filename=\"");
                if (f >= 0) {
                    String name = line.substring(f + 10, line.indexOf('"', f + 10));
                    if (name.lastIndexOf('.') >= 0) ext = name.substring(name.lastIndexOf('.'));
                }
            }
            String file = "profile-" + u.id + "-" + (seq++) + ext;
            uploads.put(file, Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)));
            uploadTypes.put(file, type);
            String url = base + "uploads/" + file;
            u.p.addProperty("profile_picture", url);
            JsonObject data = new JsonObject();
            data.addProperty("image", url);
            JsonObject o = new JsonObject();
            o.addProperty("status", "success");
            o.add("data", data);
            o.addProperty("message", "Your profile picture was updated.");
            return o;
        }
        throw new Fail(422, "The image field is required.");
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        StringBuilder full = new StringBuilder();
        for (String k : new String[]{"first_name", "middle_name", "last_name"}) {
            String v = str(u.p, k);
            if (!blank(v)) full.append(full.length() > 0 ? " " : "").append(v.trim());
        }
        o.addProperty("full_name", full.toString());
        for (String k : PROFILE_KEYS) if (u.p.has(k)) o.add(k, u.p.get(k));
        o.add("profile_picture", u.p.get("profile_picture"));
        o.add("rank", rankFor(u.exp));
        o.addProperty("exp", u.exp);
        int next = u.exp;
        for (JsonElement r : ranks) {
            int e = r.getAsJsonObject().get("experience").getAsInt();
            if (e > u.exp) { next = e; break; }
        }
        o.addProperty("next_exp", next);
        return o;
    }

    private JsonObject rankFor(int exp) {
        JsonObject rank = ranks.get(0).getAsJsonObject();
        for (JsonElement r : ranks) if (r.getAsJsonObject().get("experience").getAsInt() <= exp) rank = r.getAsJsonObject();
        return rank;
    }

    private User userByEmail(String email) {
        for (User u : users.values()) if (email.trim().equalsIgnoreCase(str(u.p, "email"))) return u;
        return null;
    }

    // ---------------------------------------------------------------- events

    private JsonObject event(String id) { return byId(events, id, "Event"); }

    private JsonObject category(String id) { return byId(categories, id, "Category"); }

    private static JsonObject byId(List<JsonObject> list, String id, String what) {
        for (JsonObject o : list) if (o.get("id").getAsString().equals(id)) return o;
        throw new Fail(404, what + " not found.");
    }

    private static int id(JsonObject o) { return o.get("id").getAsInt(); }

    private JsonObject eventJson(JsonObject ev, User u) {
        JsonObject o = ev.deepCopy();
        o.remove("featured");
        o.remove("category_id");
        o.add("payment_options", paymentOptions);
        Booking b = u == null ? null : u.bookings.get(id(ev));
        o.add("pax", b == null ? new JsonArray() : b.pax);
        if (b != null) {
            o.addProperty("status", b.status);
            double[] a = amounts(ev, b);
            JsonObject t = new JsonObject();
            t.addProperty("pax", String.valueOf((int) a[0]));
            t.add("price", num(a[1]));
            if (b.voucher != null) t.add("voucher", b.voucher);
            t.add("price_with_voucher", num(a[3]));
            o.add("total", t);
        }
        return o;
    }

    /** {persons, price x persons, voucher discount, amount due} */
    private static double[] amounts(JsonObject ev, Booking b) {
        double persons = 1 + b.pax.size();
        double gross = Integer.parseInt(ev.get("price").getAsString()) * persons, off = 0;
        if (b.voucher != null) {
            double v = b.voucher.get("value").getAsDouble();
            off = "CASH".equals(str(b.voucher, "type")) ? v : gross * v / 100;
        }
        return new double[]{persons, gross, Math.min(off, gross), Math.max(0, gross - off)};
    }

    private JsonArray eventList(User u, JsonObject category, boolean featuredOnly) {
        JsonArray a = new JsonArray();
        for (JsonObject e : events) {
            boolean inCategory = category == null || e.get("category_id").getAsInt() == id(category);
            boolean featured = e.has("featured") && e.get("featured").getAsBoolean();
            if (inCategory && (featured || !featuredOnly)) a.add(eventJson(e, u));
        }
        return a;
    }

    private JsonArray categoryList(User u) {
        JsonArray a = new JsonArray();
        for (JsonObject c : categories) {
            JsonObject o = c.deepCopy();
            o.add("events", eventList(u, c, false));
            a.add(o);
        }
        return a;
    }

    private JsonArray myEvents(User u, String status) {
        JsonArray a = new JsonArray();
        for (JsonObject e : events) {
            Booking b = u.bookings.get(id(e));
            if (b != null && (status == null || status.equals(b.status))) a.add(eventJson(e, u));
        }
        return a;
    }

    private JsonObject bookingReply(String message, JsonObject ev, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.add("event", eventJson(ev, u));
        return o;
    }

    private static void requireContact(User u, String message) {
        if (blank(str(u.p, "mobile_no")) || blank(str(u.p, "email"))) throw new Fail(422, message);
    }

    private JsonObject reserve(User u, JsonObject ev) {
        requireContact(u, PROFILE_RESERVE);
        Booking old = u.bookings.get(id(ev));
        if (old != null && !"WAITING".equals(old.status)) throw new Fail(422, "You already have a reservation for this event.");
        JsonObject req = json();
        Booking b = new Booking();
        b.pax = paxList(req);
        String code = str(req, "voucher");
        if (!blank(code)) {
            for (JsonObject v : u.vouchers) if (code.trim().equalsIgnoreCase(str(v, "code"))) b.voucher = v;
            if (b.voucher == null) throw new Fail(422, "The voucher code is invalid.");
        }
        int persons = 1 + b.pax.size(), slots = ev.get("available_slots").getAsInt();
        String message;
        if (slots >= persons) {
            ev.addProperty("available_slots", slots - persons);
            b.status = "RESERVED";
            message = RESERVED_MSG;
        } else {
            b.status = "WAITING";
            message = WAITLIST_MSG;
        }
        u.bookings.put(id(ev), b);
        return bookingReply(message, ev, u);
    }

    private JsonObject sendProof(User u, JsonObject ev, String message) {
        requireContact(u, PROFILE_UPDATE);
        Booking b = payable(u, ev);
        JsonObject req = json();
        String proof = str(req, "proof_of_payment");
        if (blank(proof)) throw new Fail(422, "Please attach your proof of payment.");
        JsonArray pax = req.has("pax_list") ? paxList(req) : b.pax;
        int extra = pax.size() - b.pax.size(), slots = ev.get("available_slots").getAsInt();
        if (extra > slots) throw new Fail(422, "There are not enough slots left for your additional pax.");
        ev.addProperty("available_slots", slots - extra);
        b.pax = pax;
        b.proof = proof;
        b.status = "PENDING";
        return bookingReply(message, ev, u);
    }

    private JsonObject cancel(User u, JsonObject ev) {
        Booking b = u.bookings.remove(id(ev));
        if (b == null) throw new Fail(422, "You have no reservation for this event.");
        if ("RESERVED".equals(b.status) || "PENDING".equals(b.status))
            ev.addProperty("available_slots", ev.get("available_slots").getAsInt() + 1 + b.pax.size());
        return bookingReply("WAITING".equals(b.status) ? LEFT_WAITLIST_MSG : CANCELLED_MSG, ev, u);
    }

    private static JsonArray paxList(JsonObject req) {
        JsonArray a = new JsonArray();
        JsonElement e = req.get("pax_list");
        if (e != null && e.isJsonArray()) {
            for (JsonElement p : e.getAsJsonArray()) {
                JsonObject o = new JsonObject();
                o.addProperty("name", str(p.getAsJsonObject(), "name"));
                o.addProperty("mobile_no", str(p.getAsJsonObject(), "mobile_no"));
                a.add(o);
            }
        }
        return a;
    }

    // ---------------------------------------------------------------- payments

    private Booking payable(User u, JsonObject ev) {
        Booking b = u.bookings.get(id(ev));
        if (b == null || !("RESERVED".equals(b.status) || "PENDING".equals(b.status)))
            throw new Fail(422, "You have no reservation to pay for on this event.");
        return b;
    }

    private String summary(JsonObject ev, Booking b) {
        double[] a = amounts(ev, b);
        StringBuilder s = new StringBuilder();
        s.append("Event: ").append(str(ev, "name")).append(" (").append(str(ev, "start_date")).append(")\n");
        s.append("Persons: ").append((int) a[0]).append(" x PHP ").append(str(ev, "price")).append(" = PHP ").append(money(a[1])).append('\n');
        if (b.voucher != null) s.append("Voucher ").append(str(b.voucher, "code")).append(": - PHP ").append(money(a[2])).append('\n');
        return s.append("Amount due: PHP ").append(money(a[3])).toString();
    }

    private Bill newBill(User u, JsonObject ev, String kind) {
        Booking booking = payable(u, ev);
        Bill b = new Bill();
        b.ref = (kind.equals("invoice") ? "INV-" : "PL-") + (seq++);
        b.kind = kind;
        b.userId = u.id;
        b.eventId = id(ev);
        b.eventName = str(ev, "name");
        b.amount = amounts(ev, booking)[3];
        bills.put(b.ref, b);
        return b;
    }

    private JsonObject payLaterSummary(User u, JsonObject ev) {
        Bill b = newBill(u, ev, "later");
        JsonObject o = new JsonObject();
        o.addProperty("summary", summary(ev, payable(u, ev)));
        o.addProperty("pay_later_id", b.ref);
        JsonArray options = new JsonArray();
        // The plans are fixed here at 3 and 6 months rather than offered by a payment provider.
        // Each line splits the amount due evenly and rounds it to cents, so PHP 1000 over 3 months
        // shows 333.33. Every summary call also stores a new PL- bill, and the pay-later POST must
        // send back that ref for the same user and event.
        for (int months : new int[]{3, 6}) {
            JsonObject op = new JsonObject();
            op.addProperty("title", "Pay in " + months + " months");
            op.addProperty("summary", months + " monthly payments of PHP " + money(Math.round(b.amount * 100.0 / months) / 100.0));
            options.add(op);
        }
        o.add("options", options);
        return o;
    }

    private Reply billPage(String kind, String ref) {
        Bill b = bills.get(ref);
        if (b == null || !b.kind.equals(kind)) throw new Fail(404, "Not found.");
        return html((kind.equals("invoice") ? "Invoice " : "Pay later ") + b.ref,
                "Event: " + b.eventName, "Amount: PHP " + money(b.amount), "Status: UNPAID");
    }

    // ---------------------------------------------------------------- rewards

    private JsonObject merchant(String id) { return byId(merchants, id, "Merchant"); }

    private static JsonObject reward(JsonObject m, String id) {
        for (JsonElement r : m.getAsJsonArray("rewards")) if (r.getAsJsonObject().get("id").getAsString().equals(id)) return r.getAsJsonObject();
        throw new Fail(404, "Reward not found.");
    }

    private static JsonObject rewardJson(JsonObject m, JsonObject r) {
        JsonObject o = new JsonObject();
        o.add("id", r.get("id"));
        o.add("merchant_name", m.get("name"));
        o.add("logo_url", m.get("logo_url"));
        o.add("value", r.get("value"));
        o.add("points", r.get("points"));
        o.add("short_description", r.get("short_description"));
        o.addProperty("days_valid", "Valid for " + r.get("valid_days").getAsInt() + " days after redeeming");
        return o;
    }

    private JsonArray merchantList(String categoryId) {
        JsonArray a = new JsonArray();
        for (JsonObject m : merchants) {
            if (categoryId != null && !categoryId.equals(m.get("category_id").getAsString())) continue;
            JsonObject o = new JsonObject();
            o.add("id", m.get("id"));
            o.add("name", m.get("name"));
            o.add("card_url", m.get("card_url"));
            a.add(o);
        }
        return a;
    }

    private static JsonObject merchantDetails(JsonObject m) {
        JsonObject o = new JsonObject();
        o.add("id", m.get("id"));
        o.add("cover_url", m.get("cover_url"));
        o.add("about", m.get("about"));
        o.add("reminders", m.get("reminders"));
        JsonArray rewards = new JsonArray();
        for (JsonElement r : m.getAsJsonArray("rewards")) rewards.add(rewardJson(m, r.getAsJsonObject()));
        o.add("rewards", rewards);
        return o;
    }

    private JsonObject redeem(User u, JsonObject m, JsonObject r) {
        int cost = r.get("points").getAsInt();
        if (u.points < cost) throw new Fail(422, POINTS_SHORT);
        u.points -= cost;
        u.history.add(0, historyLine(str(m, "name") + " P" + r.get("value").getAsInt(), "Redeemed on " + now(), -cost, u.points));
        // The expiry is computed on this server's clock as valid_days whole days of 86,400,000 ms
        // from now. For example, valid_days 30 gives a date 30 × 24 hours ahead, formatted as
        // yyyy-MM-dd HH:mm:ss.
        long expiry = System.currentTimeMillis() + r.get("valid_days").getAsInt() * 86400000L;
        return makeTransaction(u, m, r, "active", format(new Date(expiry)));
    }

    private JsonObject makeTransaction(User u, JsonObject m, JsonObject r, String status, String expiry) {
        int orderId = seq++;
        JsonObject t = new JsonObject();
        t.addProperty("order_id", orderId);
        t.addProperty("reference_no", String.format(Locale.US, "REF-%06d", orderId));
        t.addProperty("expiry_date_time", expiry);
        t.addProperty("url", base + "rewards/" + orderId);
        t.addProperty("status", status);
        JsonObject reward = rewardJson(m, r);
        reward.addProperty("expiry_date_time", expiry);
        t.add("reward", reward);
        u.transactions.add(0, t);
        return t;
    }

    private Reply rewardPage(String orderId) {
        for (User u : users.values()) {
            for (JsonObject t : u.transactions) {
                if (!t.get("order_id").getAsString().equals(orderId)) continue;
                JsonObject r = t.getAsJsonObject("reward");
                return html("Reward " + str(r, "merchant_name") + " P" + str(r, "value"), str(r, "short_description"),
                        "Reference no.: " + str(t, "reference_no"), "Valid until: " + str(t, "expiry_date_time"),
                        "Status: " + str(t, "status").toUpperCase(Locale.US));
            }
        }
        throw new Fail(404, "Not found.");
    }

    private static JsonObject historyLine(String name, String subtitle, int points, int ending) {
        JsonObject h = new JsonObject();
        h.addProperty("name", name);
        h.addProperty("subtitle", subtitle);
        h.addProperty("points", points);
        h.addProperty("ending_points", ending);
        return h;
    }

    // ---------------------------------------------------------------- placeholder images

    /** A plain PNG of one colour per name. */
    private byte[] image(String name) {
        byte[] png = images.get(name);
        if (png != null) return png;
        int h = name.hashCode();
        int rgb = ((64 + (h & 0x7F)) << 16) | ((64 + ((h >> 8) & 0x7F)) << 8) | (64 + ((h >> 16) & 0x7F));
        int w = 160, ht = 100;
        byte[] raw = new byte[ht * (1 + w * 3)];
        for (int y = 0, i = 0; y < ht; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        try {
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            DeflaterOutputStream d = new DeflaterOutputStream(z);
            d.write(raw);
            d.close();
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream ih = new DataOutputStream(ihdr);
            ih.writeInt(w);
            ih.writeInt(ht);
            ih.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            png = out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        images.put(name, png);
        return png;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt(data.length);
        o.write(t);
        o.write(data);
        o.writeInt((int) crc.getValue());
    }

    // ---------------------------------------------------------------- small helpers

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String required(JsonObject o, String k) {
        String v = str(o, k);
        if (blank(v)) throw new Fail(422, "The " + k.replace('_', ' ') + " field is required.");
        return v.trim();
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static JsonPrimitive num(double v) {
        return v == Math.rint(v) ? new JsonPrimitive((long) v) : new JsonPrimitive(v);
    }

    private static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.US, "%.2f", v);
    }

    private static String format(Date d) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(d); }

    private static String now() { return format(new Date()); }

    private static String esc(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<String, String>();
        if (raw == null) return q;
        try {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                q.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return q;
    }
}
