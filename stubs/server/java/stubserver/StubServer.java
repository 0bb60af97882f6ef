package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the app's API server: one small HTTP server on 127.0.0.1 whose state is loaded
 * from data.json at start and changed by the requests. Users are known by the
 * "Authorization: Bearer TOKEN" header; an empty list answers 204 (a search answers an empty
 * "items" list), a refusal answers {"message": ...} with its HTTP code. Image URLs in the data
 * are written "{base}img/NAME.png" and served as plain generated PNGs.
 */
public final class StubServer {
    /** The port of api_base_url in src/main/res/values/network.xml. */
    public static final int DEFAULT_PORT = 8765;

    private static HttpServer server;
    private static JsonObject state;
    private static final List<JsonObject> feedback = new ArrayList<>();
    private static final List<JsonObject> answers = new ArrayList<>();

    public static synchronized void start(int port) throws IOException {
        stop();
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            state = new JsonParser().parse(in).getAsJsonObject();
        }
        feedback.clear();
        answers.clear();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::serve);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Serving on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** The live state (places, users and their cards, offers ...); tests may read or change it. */
    public static synchronized JsonObject state() {
        return state;
    }

    /** Feedback sent so far: userid, type ("0" feedback, "-1" business contact), feedback. */
    public static synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Dialog answers sent so far: userid, dialogid, answer. */
    public static synchronized List<JsonObject> dialogAnswers() {
        return new ArrayList<>(answers);
    }

    /** A refusal: its HTTP code and message. */
    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            Map<String, String> p = params(ex);
            String body;
            synchronized (StubServer.class) {
                JsonElement reply = route(path, p, ex.getRequestHeaders().getFirst("Authorization"));
                body = reply == null ? null : reply.toString();
            }
            if (body == null) {
                ex.sendResponseHeaders(204, -1);
                ex.close();
                return;
            }
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            send(ex, 200, "application/json", body.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
        } catch (Refusal r) {
            send(ex, r.code, "application/json", message(r.getMessage()).toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", message(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonElement route(String path, Map<String, String> p, String auth) {
        if (path.equals("/login")) return login(p.get("email"));
        JsonObject user = null;
        for (JsonElement u : arr("users")) {
            if (("Bearer " + str(u, "api_token")).equals(auth)) user = u.getAsJsonObject();
        }
        if (user == null) throw new Refusal(401, "Your session has expired. Please sign in again.");
        switch (path) {
            case "/home":
                JsonObject home = new JsonObject();
                home.add("blocks", arr("blocks"));
                home.add("restaurants", restaurants(user, null, null));
                home.add("videos", arr("videos"));
                return reply(null, home);
            case "/profile":
                return "profile".equals(p.get("type")) ? list(cards(user, null, false)) : profile(user);
            case "/list":
                return list(cards(user, null, "rewards".equals(p.get("type"))));
            case "/stamp/scan":
            case "/stamp/add":
            case "/stamp/request":
                return stamp(user, p, path.equals("/stamp/scan"));
            case "/redeem/stamp":
            case "/redeem/reward":
            case "/redeem/claim":
                return redeem(user, p);
            case "/notifications":
                return notifications(p.get("cursor"));
            case "/place/content":
            case "/place/offers":
                JsonObject place = placeById(p.get("restaurantid"));
                JsonObject content = new JsonObject();
                content.add("offers", offers(num(place, "restaurantid")));
                content.add("redeems", cards(user, num(place, "restaurantid"), false));
                return reply(null, content);
            case "/offers":
                return list(offers(null));
            case "/search":
                // A search answers its list even when nothing matches, so the app clears its rows.
                JsonObject found = new JsonObject();
                found.add("items", restaurants(user, p.get("query"), p.get("type")));
                return found;
            case "/feedback":
                if (blank(p.get("feedback"))) throw new Refusal(400, "Please write something for us.");
                JsonObject fb = new JsonObject();
                fb.addProperty("userid", str(user, "userid"));
                fb.addProperty("type", p.get("type"));
                fb.addProperty("feedback", p.get("feedback"));
                feedback.add(fb);
                return reply("-1".equals(p.get("type")) ? "We will get back to you soon." : "Thank you for your feedback.", null);
            case "/dialogs":
                return list(arr("dialogs"));
            case "/dialogs/answer":
                boolean known = false;
                for (JsonElement d : arr("dialogs")) known |= String.valueOf(str(d, "dialogid")).equals(p.get("dialogid"));
                if (!known) throw new Refusal(400, "Unknown question.");
                JsonObject answer = new JsonObject();
                answer.addProperty("userid", str(user, "userid"));
                answer.addProperty("dialogid", p.get("dialogid"));
                answer.addProperty("answer", p.get("answer"));
                answers.add(answer);
                return reply("Saved.", null);
            default:
                throw new Refusal(404, "Unknown request " + path);
        }
    }

    private static JsonObject login(String email) {
        if (blank(email)) throw new Refusal(400, "Please enter your email.");
        email = email.trim().toLowerCase();
        if (!email.contains("@")) throw new Refusal(400, "Please enter a valid email.");
        JsonObject user = null;
        for (JsonElement u : arr("users")) if (email.equalsIgnoreCase(str(u, "email"))) user = u.getAsJsonObject();
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userid", "u" + (1001 + arr("users").size()));
            user.addProperty("name", email.substring(0, email.indexOf('@')));
            user.addProperty("email", email);
            user.addProperty("api_token", "tok-" + UUID.randomUUID());
            user.addProperty("usercount", arr("users").size() + 1);
            user.addProperty("showdialog", false);
            user.add("cards", new JsonObject());
            arr("users").add(user);
        }
        JsonObject o = profile(user);
        o.addProperty("message", "Welcome, " + str(user, "name") + "!");
        return o;
    }

    private static JsonObject userJson(JsonObject user) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"userid", "name", "photourl", "email", "mobileno", "api_token", "usercount"}) {
            o.add(k, user.has(k) ? user.get(k) : JsonNull.INSTANCE);
        }
        return o;
    }

    private static JsonObject profile(JsonObject user) {
        int total = 0, redeemed = 0, pending = 0;
        for (Map.Entry<String, JsonElement> e : user.getAsJsonObject("cards").entrySet()) {
            total += num(e.getValue(), "total");
            redeemed += num(e.getValue(), "redeemed");
            pending += num(e.getValue(), "pending");
        }
        JsonObject settings = state.getAsJsonObject("settings"), extra = new JsonObject();
        // The app stores these by position as stamps, redeems, rewards waiting and offers.
        extra.addProperty("totalstamps", total);
        extra.addProperty("collectedstamps", redeemed);
        extra.addProperty("redeemedstamps", pending);
        extra.addProperty("remainingstamps", arr("offers").size());
        extra.add("dashboarditems", arr("banners"));
        extra.add("minversion", settings.get("minversion"));
        extra.add("showdialog", user.get("showdialog"));
        extra.add("updatetype", settings.get("updatetype"));
        JsonObject o = reply(null, userJson(user));
        o.add("extraparams", extra);
        return o;
    }

    /** Places as the app's Restaurant, with the user's stamps and redeems there; filtered by text and type. */
    private static JsonArray restaurants(JsonObject user, String query, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr("places")) {
            JsonObject place = e.getAsJsonObject(), r = new JsonObject();
            String text = (str(place, "restaurantname") + " " + str(place, "address") + " " + str(place, "description")).toLowerCase();
            if (!blank(type) && !type.trim().equals(str(place, "type"))) continue;
            if (!blank(query) && !text.contains(query.trim().toLowerCase())) continue;
            int stamps = 0, redeems = 0;
            for (JsonElement rule : place.getAsJsonArray("cards")) {
                stamps += num(cardState(user, rule, false), "currentstamps");
                redeems += num(cardState(user, rule, false), "redeemed");
            }
            for (String k : new String[]{"restaurantid", "restaurantname", "type", "address", "phone", "longitude", "latitude",
                    "website", "description", "logo", "images"}) {
                r.add(k, place.get(k));
            }
            r.addProperty("stamps", String.valueOf(stamps));
            r.addProperty("redeems", String.valueOf(redeems));
            r.addProperty("hasoffer", offers(num(place, "restaurantid")).size() > 0);
            out.add(r);
        }
        return out;
    }

    private static JsonArray offers(Integer restaurantId) {
        JsonArray out = new JsonArray();
        for (JsonElement o : arr("offers")) if (restaurantId == null || num(o, "restaurantid") == restaurantId) out.add(o);
        return out;
    }

    /** The user's stamp cards (those begun), of one place or all; rewardsOnly keeps those with a reward waiting. */
    private static JsonArray cards(JsonObject user, Integer restaurantId, boolean rewardsOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr("places")) {
            JsonObject place = e.getAsJsonObject();
            if (restaurantId != null && num(place, "restaurantid") != restaurantId) continue;
            for (JsonElement rule : place.getAsJsonArray("cards")) {
                JsonObject st = cardState(user, rule, false);
                if (st == null || (rewardsOnly && num(st, "pending") <= 0)) continue;
                JsonObject c = new JsonObject();
                c.add("stamptype", rule.getAsJsonObject().get("stamptype"));
                c.addProperty("currentstamps", num(st, "currentstamps"));
                c.add("stampcount", rule.getAsJsonObject().get("stampcount"));
                c.addProperty("pending", num(st, "pending"));
                c.addProperty("redeemed", String.valueOf(num(st, "redeemed")));
                c.add("offertitle", rule.getAsJsonObject().get("offertitle"));
                c.add("bill", rule.getAsJsonObject().get("bill"));
                c.add("description", rule.getAsJsonObject().get("description"));
                c.add("restaurantid", place.get("restaurantid"));
                c.add("restaurantname", place.get("restaurantname"));
                c.add("address", place.get("address"));
                out.add(c);
            }
        }
        return out;
    }

    /** The user's state of one card kind: currentstamps, pending, redeemed, total; made when create is set. */
    private static JsonObject cardState(JsonObject user, JsonElement rule, boolean create) {
        JsonObject cards = user.getAsJsonObject("cards");
        String type = str(rule, "stamptype");
        if (create && !cards.has(type)) {
            JsonObject st = new JsonObject();
            for (String k : new String[]{"currentstamps", "pending", "redeemed", "total"}) st.addProperty(k, 0);
            cards.add(type, st);
        }
        return cards.has(type) ? cards.getAsJsonObject(type) : null;
    }

    /**
     * A scan (inspect) answers what the place asks for first: a bill number, the stamp-count
     * screen, or a service; when it asks for nothing one stamp is added. Adding takes count
     * stamps (1 to 9); each full card turns into a reward.
     */
    private static JsonObject stamp(JsonObject user, Map<String, String> p, boolean inspect) {
        JsonObject place = placeByCode(p.get("code"));
        String name = str(place, "restaurantname"), bill = p.get("billno"), type = p.get("stamptype");
        boolean billNeeded = place.get("billrequired").getAsBoolean(), scanCard = place.get("scancard").getAsBoolean();
        JsonArray services = place.getAsJsonArray("services");
        JsonObject data = new JsonObject();
        data.addProperty("requirebill", inspect && billNeeded && blank(bill));
        data.addProperty("scancard", inspect && scanCard);
        data.add("stamptypes", inspect && (scanCard || services.size() > 0) ? services : new JsonArray());
        if (inspect && (scanCard || services.size() > 0 || (billNeeded && blank(bill)))) {
            return reply(name + " needs a few details.", data);
        }
        int count;
        try {
            count = inspect ? 1 : Integer.parseInt(p.get("count").trim());
        } catch (RuntimeException e) {
            count = 0;
        }
        if (count < 1 || count > 9) throw new Refusal(400, "Please choose from 1 to 9 stamps.");
        if (billNeeded && blank(bill)) throw new Refusal(400, "Please enter bill number.");
        JsonElement rule = services.size() > 0 ? null : place.getAsJsonArray("cards").get(0);
        for (JsonElement r : place.getAsJsonArray("cards")) if (str(r, "stamptype").equals(type)) rule = r;
        if (rule == null) throw new Refusal(400, "Please select service.");
        JsonObject st = cardState(user, rule, true);
        int per = num(rule, "stampcount"), current = num(st, "currentstamps") + count, earned = 0;
        for (; current >= per; current -= per) earned++;
        st.addProperty("currentstamps", current);
        st.addProperty("pending", num(st, "pending") + earned);
        st.addProperty("total", num(st, "total") + count);
        String msg = count + (count == 1 ? " stamp" : " stamps") + " added to your " + str(rule, "offertitle") + " card at " + name + ".";
        if (earned > 0) msg += " You have earned " + (earned == 1 ? "a reward" : earned + " rewards") + "!";
        return reply(msg, data);
    }

    /** Uses one waiting reward of the given card kind, or of the first card of the scanned place that has one. */
    private static JsonObject redeem(JsonObject user, Map<String, String> p) {
        JsonObject place = placeByCode(p.get("code"));
        String name = str(place, "restaurantname"), type = p.get("stamptype");
        JsonElement rule = null;
        for (JsonElement r : place.getAsJsonArray("cards")) {
            JsonObject st = cardState(user, r, false);
            if (blank(type) ? rule == null && st != null && num(st, "pending") > 0 : str(r, "stamptype").equals(type)) rule = r;
        }
        if (rule == null && !blank(type)) throw new Refusal(400, "This reward is not from " + name + ".");
        JsonObject st = rule == null ? null : cardState(user, rule, false);
        if (st == null || num(st, "pending") <= 0) throw new Refusal(400, "You have no reward to claim at " + name + ".");
        if (rule.getAsJsonObject().get("bill").getAsBoolean() && blank(p.get("billno"))) {
            throw new Refusal(400, "Please enter bill number.");
        }
        st.addProperty("pending", num(st, "pending") - 1);
        st.addProperty("redeemed", num(st, "redeemed") + 1);
        return reply("Enjoy your " + str(rule, "offertitle") + " at " + name + "!", null);
    }

    /** One page from cursor (an index); nextcursor is "0" after the last page. */
    private static JsonObject notifications(String cursor) {
        JsonArray all = arr("notifications"), page = new JsonArray();
        int from, size = num(state.get("settings"), "pagesize");
        try {
            from = blank(cursor) ? 0 : Integer.parseInt(cursor.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(400, "Bad cursor.");
        }
        for (int i = from; i < all.size() && i < from + size; i++) page.add(all.get(i));
        JsonObject o = list(page), extra = new JsonObject();
        if (o == null) return null;
        extra.addProperty("nextcursor", from + size < all.size() ? String.valueOf(from + size) : "0");
        o.add("extraparams", extra);
        return o;
    }

    private static JsonObject placeByCode(String code) {
        for (JsonElement e : arr("places")) {
            if (!blank(code) && code.trim().equals(str(e, "qrcode"))) return e.getAsJsonObject();
        }
        throw new Refusal(400, "This code does not belong to any place.");
    }

    private static JsonObject placeById(String id) {
        for (JsonElement e : arr("places")) {
            if (!blank(id) && id.trim().equals(str(e, "restaurantid"))) return e.getAsJsonObject();
        }
        throw new Refusal(404, "Place not found.");
    }

    private static JsonObject reply(String message, JsonElement data) {
        JsonObject o = message(message);
        if (data != null) o.add("data", data);
        return o;
    }

    /** {"items": [...]}, or null (204) when the list is empty. */
    private static JsonObject list(JsonArray items) {
        if (items.size() == 0) return null;
        JsonObject o = new JsonObject();
        o.add("items", items);
        return o;
    }

    private static JsonObject message(String message) {
        JsonObject o = new JsonObject();
        if (message != null) o.addProperty("message", message);
        return o;
    }

    private static JsonArray arr(String name) {
        return state.getAsJsonArray(name);
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static int num(JsonElement o, String key) {
        JsonElement v = o == null ? null : o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        }
        String query = ex.getRequestURI().getRawQuery();
        for (String part : ((query == null ? "" : query) + "&" + body.toString("UTF-8")).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
        }
        return p;
    }

    /** A 48x48 PNG of one colour, picked from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = (name.hashCode() & 0x7f7f7f) | 0x404040;
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
