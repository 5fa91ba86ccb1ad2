/*
 * Stand-in for the app's own REST server (api.app.example), which can't be had here. JDK only:
 *   java stubs/server/Server.java PORT          (listens on 127.0.0.1:PORT, state kept in memory)
 * and point the app at it with -Dfb.api.url=http://127.0.0.1:PORT (FbDomainProvider.getApiUrl).
 * It answers every path of ApiService, AccountService, CommonService and DownloadService: POST, form
 * fields in, the HttpResult envelope {code, msg, data, rights} out (code 0 = success), the data
 * in the shapes the app's beans parse. Users sign in by e-mail (auto_reg creates the account) or
 * Google id token and are known by the UserId/Authorization headers after that. A few seeded users
 * keep the lists from being empty. Uploads go to /upload/NAME (PUT) and come back from /files/NAME (upload
 * answers name them under the CDN base that dev/cdn sets, /files/ of this server until then).
 * Purchases: the billing stand-in answers unpaid, so payment/orderstatus grants rights only for a
 * purchase token listed in the file named by -Dbilling.purchases (one token per line), never else.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;

/**
 * One Server object holds all state in memory; handle turns each request into a parameter map and
 * a caller, then runs route inside synchronized(this), so route handlers change the maps below one
 * request at a time. Uploads and file downloads are answered in handle before that block.
 */
public class Server {
    /**
     * These are codes inside the JSON envelope, not HTTP statuses: sendJson always answers HTTP
     * 200, and only an exception in handle gives a 500.
     */
    static final int OK = 0, ERR_PARAM = 1, ERR_AUTH = 401, ERR_NOT_FOUND = 404, ERR_PAY = 2001;
    /**
     * isOnline treats a user as online for 300000 ms (5 minutes) after last_active, or for 10
     * minutes when the user has also set online to 1.
     */
    static final long ONLINE_MS = 5 * 60_000;

    /**
     * Insertion order matters: settings and global/initialentry use the first user in this map as
     * the service account, which is the first seeded user until that account is removed.
     */
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /**
     * A user can hold several tokens at once, because each sign-in through auth adds one;
     * renewtoken and removeaccount drop every token of that user.
     */
    final Map<String, String> tokens = new HashMap<>();          // auth token -> user id
    final Map<String, String> emails = new HashMap<>();          // email -> user id
    final Map<String, Set<String>> likes = new HashMap<>();      // user -> users he liked
    final Map<String, Set<String>> passes = new HashMap<>();
    final Map<String, Set<String>> matches = new HashMap<>();
    final Map<String, Set<String>> blocks = new HashMap<>();
    /**
     * The inner LinkedHashMap keeps each visitor at the position of their first visit; a later
     * visit only updates the time. visitorList reverses this order.
     */
    final Map<String, LinkedHashMap<String, Long>> visitors = new HashMap<>(); // user -> visitor -> time
    /**
     * Filled by both account/viewlikes (current likers) and match/view (current matches); likeList
     * and counts read it for the read flag and the new-like count.
     */
    final Map<String, Set<String>> seenLikes = new HashMap<>();  // likes/visits the user has viewed
    final Map<String, Set<String>> seenVisitors = new HashMap<>();
    /**
     * Newest first, because privacy/uploadmedia inserts at index 0; privacy/mediafiles pages over
     * this order.
     */
    final Map<String, List<Map<String, Object>>> media = new HashMap<>();
    final Map<String, Integer> cardTypes = new HashMap<>();     // discover card type ("type") of a seeded user: 1 match, 2 ice breaker
    final Map<String, Map<String, Object>> orders = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /**
     * log writes each entry as the request's fields plus path, user_id_from and time;
     * standin/events returns the entries of one sender.
     */
    final List<Map<String, Object>> events = new ArrayList<>(); // activity logs, reports, traces, messages
    final List<Map<String, Object>> resources = new ArrayList<>();
    /**
     * im/fetch removes the whole list, so each message is handed out once.
     */
    final Map<String, List<Map<String, Object>>> mailboxes = new HashMap<>(); // IM: user -> messages not yet fetched
    final List<Map<String, Object>> releases = new ArrayList<>();
    /**
     * Written by im/send for object names starting with connectfriends:privacy and read by
     * privacy/preview to pick which pack it charges.
     */
    final Map<String, Integer> privateTypes = new HashMap<>(); // IM private-media message uid -> media type (0 photo, 1 video)
    /**
     * Each key is the user id and the message uid joined by one space, so a user is charged only
     * once per message.
     */
    final Set<String> opened = new HashSet<>();                // "user uid" of the private media a user has opened
    /**
     * One counter for user ids, media ids, order ids and the opening banner id, so they never
     * collide; the first value handed out is 1001, which makes the five seeded users 1001 to 1005
     * in seed order.
     */
    final AtomicLong ids = new AtomicLong(1000);
    String base;
    String cdn; // where upload answers say the files are served (a real CDN answers https://)
    int appPay; // the global config's app_pay (0 Google Play, else web pay), set by dev/apppay
    Map<String, Object> opening; // the global config's app_opening (the splash's ad), set by dev/opening

    /**
     * Without an argument the server listens on port 8080.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("stand-in server on http://127.0.0.1:" + port);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) and returns it. */
    public static HttpServer start(int port) throws IOException {
        Server s = new Server();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // The port is read back from the bound socket, so with port 0 base carries the port
        // actually chosen.
        s.base = "http://127.0.0.1:" + http.getAddress().getPort();
        s.cdn = s.base + "/files/";
        // seed must run after base is set, because the seeded avatar, media, release and resource
        // URLs are built from it.
        s.seed();
        http.createContext("/", ex -> {
            try {
                s.handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
                s.send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        http.start();
        return http;
    }

    // ---------------------------------------------------------------- seed

    void seed() {
        // name, sex as the app codes it (1 male, 2 female), age
        String[][] seeds = {{"Mia", "2", "24"}, {"Noah", "1", "27"}, {"Ava", "2", "22"}, {"Leo", "1", "30"}, {"Zoe", "2", "26"}};
        // Seeded ids in seed order: index 0 Mia, 1 Noah, 2 Ava, 3 Leo, 4 Zoe; the steps below pick
        // users by these indexes.
        List<String> seeded = new ArrayList<>();
        for (String[] sd : seeds) {
            // The seeded accounts go through newUser, so they are in emails and can sign in
            // through auth/emaillogin with that e-mail and the password given here.
            Map<String, Object> u = newUser(sd[0].toLowerCase() + "@seed.example", "seed");
            u.put("nick_name", sd[0]);
            u.put("is_new_user", 0);
            u.put("sex", Integer.parseInt(sd[1]));
            u.put("age", Integer.parseInt(sd[2]));
            u.put("sign", "Hi, I am " + sd[0]);
            // The avatar URL is served from /files/, whose bytes are set a few lines below to the
            // user's name.
            u.put("headimg", base + "/files/avatar_" + u.get("user_id"));
            // One photo (type 0) with id 1; Ava's and Leo's lists are rebuilt below around this
            // first entry.
            u.put("media_list", List.of(obj("id", 1, "type", 0, "url", u.get("headimg"), "thumb_url", u.get("headimg"))));
            // Seeded users count as online until ONLINE_MS has passed since start, unless someone
            // signs in as them.
            u.put("last_active", System.currentTimeMillis());
            ((Map<String, Object>) u.get("right")).put("privacyimage", 1); // one private photo to open
            files.put("avatar_" + u.get("user_id"), sd[0].getBytes(StandardCharsets.UTF_8));
            seeded.add((String) u.get("user_id"));
        }
        // Ava's card has a video and a second photo, Leo's a second photo; Mia shows as an ice-breaker
        // card, Noah as a match card; Zoe has used up her free likes
        String ava = seeded.get(2), leo = seeded.get(3);
        // Ava's list keeps her avatar photo, then adds a 5-second video (type 1) and a second
        // photo, both served from /files/.
        users.get(ava).put("media_list", List.of(((List<?>) users.get(ava).get("media_list")).get(0),
                obj("id", 2, "type", 1, "url", base + "/files/video_" + ava, "thumb_url", base + "/files/photo_" + ava, "duration", 5),
                obj("id", 3, "type", 0, "url", base + "/files/photo_" + ava, "thumb_url", base + "/files/photo_" + ava)));
        users.get(leo).put("media_list", List.of(((List<?>) users.get(leo).get("media_list")).get(0),
                obj("id", 2, "type", 0, "url", base + "/files/photo_" + leo, "thumb_url", base + "/files/photo_" + leo)));
        for (String id : List.of(ava, leo)) files.put("photo_" + id, ("photo of " + id).getBytes(StandardCharsets.UTF_8));
        files.put("video_" + ava, ("video of " + ava).getBytes(StandardCharsets.UTF_8));
        // swipe copies these into each card's "type" field; users not listed here get 0.
        cardTypes.put(seeded.get(0), 2);
        cardTypes.put(seeded.get(1), 1);
        ((Map<String, Object>) users.get(seeded.get(4)).get("right")).put("like_cnt", 0);
        // the first two seeded users like each other, so they are a match
        like(seeded.get(0), seeded.get(1));
        like(seeded.get(1), seeded.get(0));
        // The /files/ handler serves only the names terms and privacy as text/html; every other
        // file goes out as application/octet-stream.
        files.put("terms", "<html><body><h1>Terms of service</h1><p>Served by the local stand-in.</p></body></html>".getBytes(StandardCharsets.UTF_8));
        files.put("privacy", "<html><body><h1>Privacy policy</h1><p>Served by the local stand-in.</p></body></html>".getBytes(StandardCharsets.UTF_8));
        // the app's own release (AppConfigManager's versionCode 105) is the newest one known
        releases.add(obj("version_code", 105, "version", "1.0.5", "url", base + "/files/app-1.0.5.apk", "content", "First release"));
        byte[] res = "greeting animation v1".getBytes(StandardCharsets.UTF_8);
        files.put("res_1", res);
        // The crc value is the CRC32 of the exact bytes stored under res_1, written as lowercase
        // hex without leading zeros by Long.toHexString.
        CRC32 crc = new CRC32();
        crc.update(res);
        resources.add(obj("id", 1L, "url", base + "/files/res_1", "name", "greeting", "crc",
                Long.toHexString(crc.getValue()), "type", 1, "version", 1));
    }

    /** The newest stored release when it is newer than the caller's version-code (2 = recommended update), else none. */
    Map<String, Object> updateInfo(int version) {
        // This is the last release added, not the highest version_code. For example, with release
        // 105 and a caller sending version-code 104, the answer describes 1.0.5; a caller sending
        // 105 gets null data; a request without the header counts as version 0 and also gets
        // 1.0.5.
        Map<String, Object> r = releases.get(releases.size() - 1);
        if ((Integer) r.get("version_code") <= version) return null;
        return obj("id", r.get("version_code"), "type", 2, "app_down", 1, "url", r.get("url"), "content", r.get("content"),
                "version", r.get("version"), "forceShowDialog", false);
    }

    /**
     * Fresh accounts get 10 free likes, 1 flash chat and no private photo or video views. The
     * e-mail entry is overwritten if it already exists, so the two login handlers look it up
     * before calling this.
     */
    Map<String, Object> newUser(String email, String pwd) {
        String id = String.valueOf(ids.incrementAndGet());
        Map<String, Object> u = obj("user_id", id, "nick_name", "", "headimg", "", "sign", "", "is_hide", 0,
                "brithday", 0L, "online", 0, "is_new_user", 1, "sexuality", 0, "sex", 0, "age", 18, "desires",
                new ArrayList<String>(), "tags", new ArrayList<String>(), "media_list", new ArrayList<Object>(),
                "im_token", "im_" + UUID.randomUUID(), "right", obj("vip", 0, "like_cnt", 10, "flashchat", 1,
                        "im_lock_type", 0, "privacyimage", 0, "privacyvideo", 0),
                "email", email, "pwd", pwd, "notice_status", 1, "location_status", 0, "config", 0,
                "push_token", "", "last_active", 0L);
        users.put(id, u);
        emails.put(email, id);
        return u;
    }

    // ---------------------------------------------------------------- http

    void handle(HttpExchange ex) throws IOException {
        // The body is read in full before the path is looked at, whatever the method.
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        if (path.startsWith("/upload/")) {
            // Everything after /upload/ is the file name; a later upload under the same name
            // replaces the bytes.
            files.put(path.substring("/upload/".length()), body);
            sendJson(ex, envelope(OK, "", null));
            return;
        }
        if (path.startsWith("/files/")) {
            // A name that was never uploaded or seeded gives a 404 with an empty body.
            byte[] f = files.get(path.substring("/files/".length()));
            String name = path.substring("/files/".length());
            if (f == null) send(ex, 404, "text/plain", new byte[0]);
            else send(ex, 200, name.equals("terms") || name.equals("privacy") ? "text/html; charset=utf-8" : "application/octet-stream", f);
            return;
        }
        // Form fields from the body come first and query parameters are added over them, so on a
        // key present in both the query's value wins.
        Map<String, String> p = form(new String(body, StandardCharsets.UTF_8));
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) p.putAll(form(q));
        // Leading slashes are stripped, so /account/myprofile and //account/myprofile both route
        // as account/myprofile.
        String route = path.replaceFirst("^/+", "");
        // The caller is looked up before the lock; caller also refreshes that user's last_active.
        Map<String, Object> me = caller(ex);
        String version = ex.getRequestHeaders().getFirst("version-code");
        synchronized (this) {
            // The version-code header is used only when it is 1 to 9 digits after trimming, which
            // keeps Integer.parseInt in range: " 105" gives 105, while "abc" or a 10-digit value
            // gives 0.
            sendJson(ex, route(route, p, me, version == null || !version.trim().matches("\\d{1,9}") ? 0 : Integer.parseInt(version.trim())));
        }
    }

    /** The user named by the UserId/Authorization headers, or null. */
    Map<String, Object> caller(HttpExchange ex) {
        // The Authorization header must carry the bare token as auth issued it; no scheme prefix
        // is stripped.
        String token = ex.getRequestHeaders().getFirst("Authorization");
        String uid = ex.getRequestHeaders().getFirst("UserId");
        String id = token == null ? null : tokens.get(token);
        // An absent or empty UserId header is accepted; a non-empty one must name the token's own
        // user, or the caller counts as not signed in.
        if (id == null || (uid != null && !uid.isEmpty() && !uid.equals(id))) return null;
        // A token that outlived its account gives null here, because the user is gone from users.
        Map<String, Object> u = users.get(id);
        if (u != null) u.put("last_active", System.currentTimeMillis());
        return u;
    }

    Map<String, Object> route(String route, Map<String, String> p, Map<String, Object> me, int version) {
        // The first switch holds the routes that need no signed-in caller (sign-in, dev settings,
        // global config, resources and the IM relay, which checks its own token); all other routes
        // fall through to the check below.
        switch (route) {
            case "auth/emaillogin": return emailLogin(p);
            case "auth/googlelogin": return googleLogin(p);
            // not the app's: a test or an operator names the CDN base of upload answers, e.g. https://cdn.host/files/
            case "dev/cdn": cdn = p.getOrDefault("url", base + "/files/"); return ok(null);
            // not the app's: a test or an operator switches the shop to web pay (app_pay 1) or back (0)
            case "dev/apppay": appPay = (int) num(p, "app_pay", 0); return ok(null);
            // not the app's: a test or an operator sets the splash's opening ad (cover url, route id, ad_stay_time)
            case "dev/opening": opening = obj("banner", obj("id", ids.incrementAndGet(), "cover", p.get("cover")),
                    "action", obj("id", (int) num(p, "id", 0)), "ad_stay_time", num(p, "ad_stay_time", 3)); return ok(null);
            case "global/settings": return ok(settings());
            // When there is no newer release the envelope's data is null.
            case "global/infoupdate": return ok(updateInfo(version));
            // not the app's: a test or an operator publishes a release whose apk it put under /upload/<file>
            case "dev/publishrelease": releases.add(obj("version_code", (int) num(p, "version_code", 0), "version", p.get("version"),
                    "url", base + "/files/" + p.get("file"), "content", p.get("content"))); return ok(null);
            // Any value of type, even an empty one, selects the desire list instead of the tag
            // list.
            case "global/availabletags": return ok(p.containsKey("type") ? desires() : tags());
            case "voiceapp/resource/list": return ok(resources);
            // These three authenticate by the im_token passed as the token field, not by the
            // headers.
            case "im/connect": case "im/send": case "im/fetch": return im(route, p);
            default:
        }
        // Unknown routes from a caller who is not signed in also get ERR_AUTH here, before the 404
        // of the second switch.
        if (me == null) return envelope(ERR_AUTH, "not logged in", null);
        String myId = (String) me.get("user_id");
        switch (route) {
            // for tests only (the app never asks): the events (logs, reports, traces) the caller has sent
            case "standin/events": return ok(events.stream().filter(e -> myId.equals(e.get("user_id_from"))).collect(java.util.stream.Collectors.toList()));
            case "account/renewtoken": {
                // All of the caller's tokens are dropped, including the one used for this request,
                // before auth issues a fresh one.
                tokens.values().removeIf(myId::equals);
                return ok(auth(me));
            }
            // Since the viewer is the owner, this profile keeps im_token and adds push_config.
            case "account/myprofile": return ok(profile(me, myId));
            case "account/viewprofile": {
                Map<String, Object> u = users.get(p.get("user_id"));
                if (u == null) return envelope(ERR_NOT_FOUND, "no such user", null);
                // Viewing one's own profile records no visit; a repeated visit only updates the
                // time of the first entry.
                if (!u.equals(me)) visitors.computeIfAbsent((String) u.get("user_id"), k -> new LinkedHashMap<>())
                        .put(myId, System.currentTimeMillis());
                return ok(profile(u, myId));
            }
            // updateProfile changes the stored user map itself and returns it; the answer carries
            // the filtered profile and the full tag list.
            case "account/updateprofile": return ok(obj("user", profile(updateProfile(me, p), myId), "tag_list", tags()));
            case "account/removeaccount": {
                // Lists built later skip ids that are no longer in users (likers, likeList and
                // visitorList check users.containsKey), so a removed user stops showing up there.
                users.remove(myId);
                tokens.values().removeIf(myId::equals);
                emails.values().removeIf(myId::equals);
                for (Map<String, Set<String>> m : List.of(likes, passes, matches, blocks)) {
                    // The id is removed both as a key and from every other user's set in the four
                    // relation maps.
                    m.remove(myId);
                    m.values().forEach(s -> s.remove(myId));
                }
                return ok(null);
            }
            case "v2/account/changehide": {
                // Only turning incognito on (hide_status 1) needs VIP; turning it off is always
                // allowed.
                if (num(p, "hide_status", 0) == 1 && (Integer) ((Map<?, ?>) me.get("right")).get("vip") == 0)
                    return envelope(ERR_PAY, "incognito mode is for VIP members", null);
                me.put("is_hide", num(p, "hide_status", 0));
                return ok(obj("is_hide", me.get("is_hide")));
            }
            case "account/accountstatus": {
                // isOnline reads this value: with status 1 the user stays online for twice
                // ONLINE_MS after last_active.
                me.put("online", num(p, "status", 0));
                return ok(null);
            }
            case "account/activitylog": return log(myId, route, p);
            case "account/notifychanges": {
                // profile returns this value to its owner as push_config.
                me.put("config", num(p, "config", 0));
                return ok(null);
            }
            case "account/getuserinfo": {
                List<Object> list = new ArrayList<>();
                // user_ids may be "a,b" or a JSON array; ids that are unknown are left out rather
                // than answered with an error.
                for (String id : split(p.get("user_ids"))) if (users.containsKey(id)) list.add(profile(users.get(id), myId));
                return ok(list);
            }
            case "account/visitorlist": return ok(obj("list", visitorList(myId, true)));
            case "user/notifications": return ok(counts(myId));
            case "global/initialentry": {
                // The first user in users serves as the welcome message's sender; target_id
                // defaults to the caller.
                Map<String, Object> service = users.values().iterator().next();
                return ok(List.of(obj("target_id", p.getOrDefault("target_id", myId), "sender_id", service.get("user_id"),
                        "type", "text", "content", "Welcome " + me.get("nick_name") + ", write to us here any time.",
                        "time", System.currentTimeMillis())));
            }
            case "privacy/submitrequest": return log(myId, route, p);
            case "privacy/preview": {
                // opening another's private media uses one of the caller's private photo or video views, once per message
                Map<String, Object> refused = opened.contains(myId + " " + p.get("to_msgid")) ? null
                        : use(me, privateTypes.getOrDefault(p.get("to_msgid"), 0) == 1 ? "privacyvideo" : "privacyimage");
                if (refused != null) return refused;
                opened.add(myId + " " + p.get("to_msgid"));
                log(myId, route, p);
                // del_time is in seconds: the current time plus 10.
                return ok(obj("del_time", System.currentTimeMillis() / 1000 + 10, "set_ext", 1, "status", 1));
            }
            case "privacy/mediafiles": {
                List<Map<String, Object>> all = media.getOrDefault(myId, new ArrayList<>());
                long last = num(p, "last_id", 0);
                List<Object> page = new ArrayList<>();
                // last_id 0 or absent returns all media; otherwise only ids below last_id, which,
                // with the newest-first order, continues the list after the last item shown. There
                // is no page size.
                for (Map<String, Object> m : all) if (last == 0 || (Long) m.get("id") < last) page.add(m);
                return ok(page);
            }
            case "privacy/deletemedia": {
                // The default -1 matches no media, since ids start at 1001.
                long id = num(p, "id", -1);
                boolean removed = media.getOrDefault(myId, new ArrayList<>()).removeIf(m -> (Long) m.get("id") == id);
                return removed ? ok(null) : envelope(ERR_NOT_FOUND, "no such media", null);
            }
            case "privacy/uploadmedia": {
                String url = p.get("url");
                if (url == null || url.isEmpty()) return envelope(ERR_PARAM, "url missing", null);
                // The id comes from the shared counter as a Long, which is why mediafiles and
                // deletemedia compare it as Long.
                Map<String, Object> m = obj("id", ids.incrementAndGet(), "type", num(p, "type", 0), "url", url,
                        "thumb_url", url, "isPrivate", 1, "duration", 0);
                media.computeIfAbsent(myId, k -> new ArrayList<>()).add(0, m);
                return ok(m);
            }
            case "account/instantchat":
            case "account/sendgreeting": {
                if (!users.containsKey(p.get("user_id"))) return envelope(ERR_NOT_FOUND, "no such user", null);
                // Only instantchat spends the flashchat pack; sendgreeting is only logged.
                Map<String, Object> refused = route.equals("account/instantchat") ? use(me, "flashchat") : null;
                return refused != null ? refused : log(myId, route, p);
            }
            case "account/selectuser": return selectUser(myId, p);
            case "account/viewlikes": {
                // All current likers are marked as seen, which sets their read flag to 1 in
                // likeList and brings wlm_new_num in counts to 0.
                seenLikes.computeIfAbsent(myId, k -> new LinkedHashSet<>()).addAll(likers(myId));
                return ok(null);
            }
            case "account/blockuser": {
                String target = p.get("user_id");
                if (!users.containsKey(target)) return envelope(ERR_NOT_FOUND, "no such user", null);
                // The block is stored on the blocker's side only, but isBlocked checks both
                // directions, so each side drops out of the other's swipe cards, lists and active
                // users.
                blocks.computeIfAbsent(myId, k -> new LinkedHashSet<>()).add(target);
                return envelope(OK, "blocked", null);
            }
            case "v2/swipe/userswipe": return ok(swipe(me, p));
            // likeme lists those who liked the caller, mylikes those the caller liked and matches
            // the mutual likes; all three share the read flag from seenLikes.
            case "account/likeme": return ok(obj("list", likeList(myId, likers(myId))));
            case "account/mylikes": return ok(obj("list", likeList(myId, likes.getOrDefault(myId, Set.of()))));
            case "account/matches": return ok(obj("list", likeList(myId, matches.getOrDefault(myId, Set.of()))));
            case "account/registerpushtoken": {
                me.put("push_token", p.getOrDefault("push_token", ""));
                return ok(null);
            }
            case "global/pushstatus": return log(myId, route, p);
            case "account/getlistcount": return ok(counts(myId));
            case "account/v2/activeusers": {
                List<Object> list = new ArrayList<>();
                // Hidden users are not filtered here, only the caller, users who are not online
                // and blocks in either direction.
                for (Map<String, Object> u : users.values())
                    if (!u.equals(me) && isOnline(u) && !isBlocked(myId, (String) u.get("user_id")))
                        list.add(obj("user_id", u.get("user_id"), "online", 1));
                return ok(list);
            }
            case "account/userstatus": {
                List<Object> list = new ArrayList<>();
                // Only ids that exist and are online come back; the others are left out of the
                // list.
                for (String id : split(p.get("user_ids"))) if (users.containsKey(id) && isOnline(users.get(id))) list.add(id);
                return ok(list);
            }
            case "match/view": {
                // Matches are marked seen in the same set as likes, so viewing matches also clears
                // those users' new-like state.
                seenLikes.computeIfAbsent(myId, k -> new LinkedHashSet<>()).addAll(matches.getOrDefault(myId, Set.of()));
                return ok(null);
            }
            case "app/chat/undo": {
                // Only the sender_id field of the request is checked against the caller; the
                // logged recall is all this route records.
                if (!myId.equals(p.get("sender_id"))) return envelope(ERR_PARAM, "only the sender can recall", null);
                return log(myId, route, p);
            }
            case "account/reportuser": {
                if (!users.containsKey(p.get("user_id"))) return envelope(ERR_NOT_FOUND, "no such user", null);
                log(myId, route, p);
                return envelope(OK, "Thanks, your report was received", null);
            }
            case "account/togglesettings": {
                // -1 stands for a field that was not sent, so only the sent switches change.
                if (num(p, "location_status", -1) != -1) me.put("location_status", num(p, "location_status", 0));
                if (num(p, "notice_status", -1) != -1) me.put("notice_status", num(p, "notice_status", 0));
                // Latitude and longitude are stored on every call, as "0" when not sent.
                String lat = p.getOrDefault("latitude", "0"), lon = p.getOrDefault("longitude", "0");
                me.put("latitude", lat);
                me.put("longitude", lon);
                // The stored value can be an Integer from newUser or a Long from num, so it is
                // read through Number.
                long states = ((Number) me.get("location_status")).longValue();
                // The address is only filled when location is on: location_status 1, latitude 1.5,
                // longitude 2 and time_zero +8 give "1.5,2 +8".
                String address = states == 1 ? lat + "," + lon + " " + p.getOrDefault("time_zero", "") : "";
                return ok(obj("states_id", states, "address", address));
            }
            case "global/fileupload": {
                String name = p.getOrDefault("file_name", "");
                if (name.isEmpty()) name = UUID.randomUUID().toString();
                // Every character outside letters, digits, dot, underscore and dash becomes an
                // underscore, and the caller's id is put in front: user 1006 sending "my
                // photo.jpg" gets 1006_my_photo.jpg.
                name = myId + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
                // upload_url always points at this server's /upload/; cdn_url uses the base set by
                // dev/cdn.
                return ok(obj("upload_url", base + "/upload/" + name, "cdn_url", cdn + name, "file_name", name));
            }
            case "payment/shopcatalog": return ok(shopCatalog(me, p));
            case "payment/createorder": {
                String prod = p.get("prod_id");
                if (prod == null || prod.isEmpty()) return envelope(ERR_PARAM, "prod_id missing", null);
                String orderId = "o" + ids.incrementAndGet();
                // Orders start unpaid; only orderStatus with a listed purchase token sets paid to
                // 1.
                orders.put(orderId, obj("user_id", myId, "prod_id", prod, "paid", 0));
                return ok(obj("order_id", orderId, "prod_id", prod));
            }
            case "payment/orderstatus": return orderStatus(me, p);
            case "payment/shopaction": {
                int paid = 0;
                // The result counts the caller's paid orders across all products.
                for (Map<String, Object> o : orders.values()) if (myId.equals(o.get("user_id"))) paid += (Integer) o.get("paid");
                return ok(obj("type", num(p, "type", 0), "paid", paid));
            }
            case "payment/trackorder": return log(myId, route, p);
            default: return envelope(ERR_NOT_FOUND, "unknown path " + route, null);
        }
    }

    // ---------------------------------------------------------------- handlers

    Map<String, Object> emailLogin(Map<String, String> p) {
        String email = p.getOrDefault("email", "").trim().toLowerCase();
        String pwd = p.getOrDefault("pwd", "");
        if (email.isEmpty() || pwd.isEmpty()) return envelope(ERR_PARAM, "email and password required", null);
        String id = emails.get(email);
        Map<String, Object> u;
        if (id == null) {
            // An unknown e-mail only creates an account when auto_reg is 1.
            if (num(p, "auto_reg", 0) != 1) return envelope(ERR_NOT_FOUND, "no account for this email", null);
            u = newUser(email, pwd);
            // The nickname is the part before the first @, or the whole e-mail when it has none.
            u.put("nick_name", email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@')));
        } else {
            u = users.get(id);
            if (!pwd.equals(u.get("pwd"))) return envelope(ERR_AUTH, "wrong password", null);
        }
        return ok(auth(u));
    }

    /** The id token's payload (a JWT's middle part) names the account; its signature can't be checked here. */
    Map<String, Object> googleLogin(Map<String, String> p) {
        String token = p.getOrDefault("id_token", "");
        // An id token has dot-separated parts; with fewer than two there is no payload to read.
        String[] parts = token.split("\\.");
        if (parts.length < 2) return envelope(ERR_AUTH, "invalid id token", null);
        Map<?, ?> claims;
        try {
            // Base64 errors, malformed JSON and a payload that is not an object all throw
            // RuntimeExceptions, which the catch below turns into ERR_AUTH.
            claims = (Map<?, ?>) new Json(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).value();
        } catch (RuntimeException e) {
            return envelope(ERR_AUTH, "invalid id token", null);
        }
        // Without an email claim the account key is built from sub: sub 42 gives 42@google.
        Object email = claims.get("email") != null ? claims.get("email") : claims.get("sub") + "@google";
        String id = emails.get(email.toString().toLowerCase());
        // The stored password of a Google account is "google:" followed by sub.
        Map<String, Object> u = id != null ? users.get(id) : newUser(email.toString().toLowerCase(), "google:" + claims.get("sub"));
        // The name claim is only used for a newly created account; an existing nickname stays.
        if (id == null && claims.get("name") != null) u.put("nick_name", claims.get("name"));
        return ok(auth(u));
    }

    /**
     * IM relay for the IM SDK stand-in (stubs/lib/io/rong): the IM token (the user's im_token) names the account;
     * a message waits in its recipient's mailbox, sender filled in by the relay, until the recipient fetches it.
     */
    Map<String, Object> im(String route, Map<String, String> p) {
        Map<String, Object> u = null;
        // Every user is scanned; a missing token field matches no one, since equals(null) is
        // false.
        for (Map<String, Object> x : users.values()) if (x.get("im_token").equals(p.get("token"))) u = x;
        if (u == null) return envelope(ERR_AUTH, "token incorrect", null);
        String id = (String) u.get("user_id");
        u.put("last_active", System.currentTimeMillis());
        switch (route) {
            case "im/send": {
                // The sender is taken from the token's account, not from the request; sent_time
                // defaults to the current time.
                Map<String, Object> m = obj("type", p.get("type"), "sender", id, "target", p.get("target"),
                        "object_name", p.get("object_name"), "content", p.get("content"), "uid", p.get("uid"),
                        "sent_time", num(p, "sent_time", System.currentTimeMillis()), "expansion", p.getOrDefault("expansion", ""));
                // The mailbox is keyed by the target field as sent, whether or not such a user
                // exists.
                mailboxes.computeIfAbsent(p.get("target"), k -> new ArrayList<>()).add(m);
                if (String.valueOf(p.get("object_name")).startsWith("connectfriends:privacy")) {
                    // The content field is JSON whose own content field is a JSON string holding
                    // type. For example {"content":"{\"type\":1}"} records 1, so opening that
                    // message later charges privacyvideo.
                    Object body = ((Map<?, ?>) new Json(p.get("content")).value()).get("content");
                    Object type = body instanceof String ? ((Map<?, ?>) new Json((String) body).value()).get("type") : null;
                    // Json returns whole numbers as Long, hence the Number check; anything else
                    // records 0.
                    privateTypes.put(p.get("uid"), type instanceof Number ? ((Number) type).intValue() : 0);
                }
                return ok(null);
            }
            case "im/fetch": {
                // Removing the mailbox hands out each message once; the next fetch gets an empty
                // list.
                List<Map<String, Object>> box = mailboxes.remove(id);
                return ok(box == null ? new ArrayList<>() : box);
            }
            // im/connect only confirms the token and answers with the user id.
            default: return ok(obj("user_id", id));
        }
    }

    Map<String, Object> auth(Map<String, Object> u) {
        // A random UUID without dashes, 32 hex characters; earlier tokens stay valid.
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, (String) u.get("user_id"));
        u.put("last_active", System.currentTimeMillis());
        Map<String, Object> a = profile(u, (String) u.get("user_id"));
        a.put("auth_token", token);
        // is_today_sign is always true in this answer.
        a.put("is_today_sign", true);
        return a;
    }

    /** What a viewer sees of a user: the stored profile without the secrets. */
    Map<String, Object> profile(Map<String, Object> u, String viewer) {
        // The copy is shallow: the keys removed here stay on the stored user, but the nested right
        // map is the same object.
        Map<String, Object> out = new LinkedHashMap<>(u);
        for (String k : List.of("email", "pwd", "push_token", "last_active", "config", "latitude", "longitude")) out.remove(k);
        String id = (String) u.get("user_id");
        out.put("online", isOnline(u) ? 1 : 0);
        // block is 1 only when the profile's owner has blocked the viewer, not the other way
        // round.
        out.put("block", blocks.getOrDefault(id, Set.of()).contains(viewer) ? 1 : 0);
        // Only the owner sees im_token; push_config is the stored config value, 0 when none was
        // set.
        if (!id.equals(viewer)) out.remove("im_token");
        else out.put("push_config", u.getOrDefault("config", 0));
        return out;
    }

    Map<String, Object> updateProfile(Map<String, Object> me, Map<String, String> p) {
        // the app sends every field (unchanged ones from its cache); the step names the one it edits
        String[] byStep = {null, "nick_name", "brithday", "sex", "sexuality", "sign", "tag", "media_list", null, null, "desires"};
        // A request without step counts as step 9 and so also ends the new-user state below.
        int step = (int) num(p, "step", 9);
        if (step > 0 && step < byStep.length && byStep[step] != null) {
            // The request map is copied before retainAll, so only this method's view of it is
            // narrowed.
            p = new HashMap<>(p);
            p.keySet().retainAll(Set.of(byStep[step]));
        }
        if (p.containsKey("nick_name")) me.put("nick_name", p.get("nick_name"));
        if (p.containsKey("brithday")) {
            String bs = p.get("brithday");
            // the edit dialog sends yyyy-MM-dd, the sign-up screens seconds
            long b = bs.matches("\\d{4}-\\d{2}-\\d{2}")
                    ? java.time.LocalDate.parse(bs).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond() : num(p, "brithday", 0);
            me.put("brithday", b);
            // Age is the whole number of 365-day years since birth, with leap days ignored; a
            // birthday of 0 or below keeps the old age.
            if (b > 0) me.put("age", (int) ((System.currentTimeMillis() / 1000 - b) / (365L * 24 * 3600)));
        }
        if (p.containsKey("sex")) me.put("sex", num(p, "sex", 0));
        if (p.containsKey("sexuality")) me.put("sexuality", num(p, "sexuality", 0));
        if (p.containsKey("sign")) me.put("sign", p.get("sign"));
        if (p.containsKey("tag")) {
            // the app sends tag ids; the profile carries their titles
            List<String> titles = new ArrayList<>();
            for (String t : split(p.get("tag"))) {
                String title = t;
                // A known id becomes its title ("2" gives "Music"); an unknown id is stored as
                // sent.
                for (Object o : tags()) if (t.equals(String.valueOf(((Map<?, ?>) o).get("id")))) title = (String) ((Map<?, ?>) o).get("title");
                titles.add(title);
            }
            me.put("tags", titles);
        }
        // Desires are kept as the sent ids, as strings.
        if (p.containsKey("desires")) me.put("desires", split(p.get("desires")));
        // An empty media_list or one that does not parse to a list leaves the stored list
        // unchanged.
        if (p.containsKey("media_list") && !p.get("media_list").isEmpty()) {
            Object v = new Json(p.get("media_list")).value();
            if (v instanceof List) {
                me.put("media_list", v);
                // The avatar is only set while headimg is still empty, so the first media entry
                // with a url wins and later edits do not replace it.
                for (Object m : (List<?>) v)
                    if (m instanceof Map && ((Map<?, ?>) m).get("url") != null && "".equals(me.get("headimg")))
                        me.put("headimg", ((Map<?, ?>) m).get("url"));
            }
        }
        // a new user until the setup's last step (9, bio and interests, saved or skipped) arrives
        if (step == 9) me.put("is_new_user", 0);
        return me;
    }

    Map<String, Object> selectUser(String myId, Map<String, String> p) {
        String target = p.get("user_id");
        // Liking or passing oneself gets the same 404 as an unknown user.
        if (!users.containsKey(target) || target.equals(myId)) return envelope(ERR_NOT_FOUND, "no such user", null);
        int type = (int) num(p, "type", 0);
        Map<String, Object> me = users.get(myId);
        @SuppressWarnings("unchecked") Map<String, Object> right = (Map<String, Object>) me.get("right");
        boolean match = false;
        // Type 1 is a like; every other type, including a missing one, is a pass.
        if (type == 1) {
            int left = (Integer) right.get("like_cnt");
            // A non-VIP user with no likes left gets ERR_PAY with the current rights; VIP users
            // are never limited or charged.
            if ((Integer) right.get("vip") == 0 && left <= 0) return envelope(ERR_PAY, "no likes left", obj("right", right));
            // Each like by a non-VIP user costs one: like_cnt 10 becomes 9.
            if ((Integer) right.get("vip") == 0) right.put("like_cnt", left - 1);
            match = like(myId, target);
            // On a mutual like both users get a match card queued in their IM mailboxes.
            if (match) announceMatch(myId, target);
        } else {
            passes.computeIfAbsent(myId, k -> new LinkedHashSet<>()).add(target);
        }
        Map<String, Object> r = envelope(OK, match ? "It's a match" : "", obj("right", right, "is_match", match ? 1 : 0));
        // The same rights map goes out twice: inside data as right and at the envelope's top level
        // as rights.
        r.put("rights", right);
        return r;
    }

    /** A non-VIP user's use of a pack (privacyimage, privacyvideo, flashchat): null, its count lowered; ERR_PAY when none is left. */
    Map<String, Object> use(Map<String, Object> me, String pack) {
        @SuppressWarnings("unchecked") Map<String, Object> right = (Map<String, Object>) me.get("right");
        int left = (Integer) right.get(pack);
        // VIP users pass without any count being lowered.
        if ((Integer) right.get("vip") == 1) return null;
        // With a count of 0 or below nothing is lowered and the caller gets ERR_PAY with the
        // current rights.
        if (left <= 0) return envelope(ERR_PAY, "no " + pack + " left", obj("right", right));
        right.put(pack, left - 1);
        return null;
    }

    /** Records a like; a mutual like makes a match for both. */
    boolean like(String from, String to) {
        likes.computeIfAbsent(from, k -> new LinkedHashSet<>()).add(to);
        // This returns true whenever the other user already liked this one, and adds the match on
        // both sides.
        if (likes.getOrDefault(to, Set.of()).contains(from)) {
            matches.computeIfAbsent(from, k -> new LinkedHashSet<>()).add(to);
            matches.computeIfAbsent(to, k -> new LinkedHashSet<>()).add(from);
            return true;
        }
        return false;
    }

    /** A new match reaches both sides by IM as the "matched" card (connectfriends:connect) from the other one. */
    void announceMatch(String a, String b) {
        // Two rounds: in each, the card describes ab[0] and is queued in ab[1]'s mailbox as a
        // message from ab[0].
        for (String[] ab : new String[][]{{a, b}, {b, a}}) {
            Map<String, Object> u = users.get(ab[0]);
            StringBuilder card = new StringBuilder(), content = new StringBuilder();
            write(card, obj("title", "It's a match", "desc", "", "headimg", u.get("headimg"), "name", u.get("nick_name"),
                    "desires", u.getOrDefault("desires", List.of()), "media_list", u.get("media_list")));
            // The card JSON is put as a string inside the content field, the same nesting im/send
            // reads for private media.
            write(content, obj("content", card.toString()));
            // The entry has the same fields as those im/send stores, so im/fetch hands it out like
            // a message sent by the other user.
            mailboxes.computeIfAbsent(ab[1], k -> new ArrayList<>()).add(obj("type", "PRIVATE", "sender", ab[0], "target", ab[1],
                    "object_name", "connectfriends:connect", "content", content.toString(), "uid", UUID.randomUUID().toString(),
                    "sent_time", System.currentTimeMillis(), "expansion", ""));
        }
    }

    Map<String, Object> swipe(Map<String, Object> me, Map<String, String> p) {
        String myId = (String) me.get("user_id");
        // last_ids holds cards the app has already shown; like user_ids it may be "a,b" or a JSON
        // array.
        Set<String> skip = new LinkedHashSet<>(split(p.get("last_ids")));
        int size = (int) num(p, "size", 20);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> u : users.values()) {
            String id = (String) u.get("user_id");
            // Skipped: the caller, shown ids, users already liked or passed, blocks in either
            // direction and hidden users.
            if (id.equals(myId) || skip.contains(id) || likes.getOrDefault(myId, Set.of()).contains(id)
                    || passes.getOrDefault(myId, Set.of()).contains(id) || isBlocked(myId, id)
                    || ((Integer) u.get("is_hide")) == 1) continue;
            Map<String, Object> card = profile(u, myId);
            card.put("type", cardTypes.getOrDefault(id, 0));
            // Cards follow the order of users, and once size cards are collected the remaining
            // users are skipped.
            if (list.size() < size) list.add(card);
        }
        // a caller without privilege (not VIP, no likes left) sees no cards, only their pictures and the pay panel
        @SuppressWarnings("unchecked") Map<String, Object> right = (Map<String, Object>) me.get("right");
        List<Object> locked = new ArrayList<>();
        // Without VIP and with no likes left, the cards are dropped and only their avatar URLs are
        // returned in privacy_list.
        if ((Integer) right.get("vip") == 0 && (Integer) right.get("like_cnt") <= 0) {
            for (Object c : list) locked.add(((Map<?, ?>) c).get("headimg"));
            list.clear();
        }
        return obj("match_list", list, "privacy_list", locked, "rights", right);
    }

    Set<String> likers(String myId) {
        Set<String> s = new LinkedHashSet<>();
        // Likes from users who no longer exist are left out; the order follows the HashMap walk,
        // not the time of the like.
        likes.forEach((from, to) -> { if (to.contains(myId) && users.containsKey(from)) s.add(from); });
        return s;
    }

    List<Object> likeList(String myId, Collection<String> ids) {
        List<Object> list = new ArrayList<>();
        Set<String> seen = seenLikes.getOrDefault(myId, Set.of());
        for (String id : ids) {
            if (!users.containsKey(id) || isBlocked(myId, id)) continue;
            Map<String, Object> u = profile(users.get(id), myId);
            u.put("id", id);
            u.put("read", seen.contains(id) ? 1 : 0);
            // view_count and time_out are fixed strings here, unlike visitorList, which fills
            // time_out.
            u.put("view_count", "1");
            u.put("time_out", "");
            list.add(u);
        }
        return list;
    }

    List<Object> visitorList(String myId, boolean markSeen) {
        List<Object> list = new ArrayList<>();
        // The seen set is created on first use, so markSeen can add to it below.
        Set<String> seen = seenVisitors.computeIfAbsent(myId, k -> new LinkedHashSet<>());
        for (Map.Entry<String, Long> v : visitors.getOrDefault(myId, new LinkedHashMap<>()).entrySet()) {
            if (!users.containsKey(v.getKey()) || isBlocked(myId, v.getKey())) continue;
            Map<String, Object> u = profile(users.get(v.getKey()), myId);
            u.put("id", v.getKey());
            u.put("read", seen.contains(v.getKey()) ? 1 : 0);
            u.put("view_count", "1");
            // time_out is the time of the visit in epoch seconds.
            u.put("time_out", String.valueOf(v.getValue() / 1000));
            // Adding at index 0 reverses the order of first visits, so the earliest visitor comes
            // last.
            list.add(0, u);
        }
        // Visits are marked seen after the list is built, so this answer still shows them as
        // unread (read 0) and the next one as read.
        if (markSeen) seen.addAll(visitors.getOrDefault(myId, new LinkedHashMap<>()).keySet());
        return list;
    }

    Map<String, Object> counts(String myId) {
        Set<String> likers = likers(myId);
        Set<String> vis = visitors.getOrDefault(myId, new LinkedHashMap<>()).keySet();
        int newLikes = 0, newVisitors = 0;
        List<Object> heads = new ArrayList<>();
        // New likes are likers not yet in seenLikes; viewlikes and match/view add to that set.
        for (String id : likers) if (!seenLikes.getOrDefault(myId, Set.of()).contains(id)) newLikes++;
        for (String id : vis) {
            if (!seenVisitors.getOrDefault(myId, Set.of()).contains(id)) newVisitors++;
            // Visitors whose account is gone still count in visitor_total_num but add no avatar to
            // head_list.
            if (users.containsKey(id)) heads.add(users.get(id).get("headimg"));
        }
        // likes_avatar takes the first liker in likers' HashMap order, and visitor_avatar the
        // earliest visitor, or "" when that visitor's account is gone.
        return obj("visitor_new_num", newVisitors, "wlm_new_num", newLikes, "visitor_total_num", vis.size(),
                "wlm_total_num", likers.size(), "likes_avatar", likers.isEmpty() ? "" : users.get(likers.iterator().next()).get("headimg"),
                "visitor_avatar", vis.isEmpty() ? "" : users.get(vis.iterator().next()) == null ? "" : users.get(vis.iterator().next()).get("headimg"),
                "head_list", heads);
    }

    Map<String, Object> settings() {
        // The first user in users (the first seeded one while it exists) is the service, push and
        // notice account.
        String service = users.keySet().iterator().next();
        // config bits: 64 a sent IM message may be recalled within the app's recall interval; 4096 the chat's unlock
        // bar and the list's unlock tag for locked private media
        Map<String, Object> s = obj("config", 64 | 4096, "fold", 1, "aly", 1, "active_internal", 60, "app_pay", appPay,
                "greeting_list", List.of(obj("id", 1, "title", "Hi there!"), obj("id", 2, "title", "How is your day?")),
                "report_list", List.of(obj("id", 1, "title", "Fake profile"), obj("id", 2, "title", "Inappropriate content"),
                        obj("id", 3, "title", "Spam"), obj("id", 4, "title", "Other")),
                "account_del_list", List.of("I met someone", "Too many messages", "Other"),
                "html", obj("terms", base + "/files/terms", "privacy", base + "/files/privacy"),
                "chat_lvl", obj("lvl1", 1, "lvl2", 10, "lvl3", 30),
                "sys_account", obj("service_account", service, "push_account", service, "notice_account", service),
                "online_api_interval", 60, "match_page_refresh_interval", 300,
                "ppv_tooltip_show_delay_time", 300, "ppv_tooltip_show_min_num", 10,
                "like_tabs", List.of(obj("id", 1001, "title", "Likes me", "url", "account/likeme"),
                        obj("id", 1002, "title", "I like", "url", "account/mylikes"), obj("id", 1003, "title", "Matches", "url", "account/matches")));
        // app_opening is only in the config after dev/opening has set it.
        if (opening != null) s.put("app_opening", opening);
        return s;
    }

    List<Object> tags() {
        List<Object> l = new ArrayList<>();
        String[] t = {"Travel", "Music", "Sports", "Movies", "Food", "Books"};
        // Tag ids run from 1 to 6 in this order; updateProfile maps sent ids to these titles.
        for (int i = 0; i < t.length; i++) l.add(obj("id", i + 1, "title", t[i]));
        return l;
    }

    List<Object> desires() {
        List<Object> l = new ArrayList<>();
        String[] t = {"Friendship", "Dating", "Long-term", "Chat"};
        // Desire ids run from 1 to 4, each with its title repeated as desc.
        for (int i = 0; i < t.length; i++) l.add(obj("id", i + 1, "title", t[i], "desc", t[i], "selected", 0));
        return l;
    }

    Map<String, Object> shopCatalog(Map<String, Object> me, Map<String, String> p) {
        @SuppressWarnings("unchecked") Map<String, Object> right = (Map<String, Object>) me.get("right");
        List<Object> shops = new ArrayList<>();
        String[][] items = {{"vip_1m", "1", "9.99"}, {"vip_3m", "3", "24.99"}, {"vip_12m", "12", "59.99"}};
        for (String[] it : items) {
            int subscribing = 0;
            for (Map<String, Object> o : orders.values())
                if (me.get("user_id").equals(o.get("user_id")) && it[0].equals(o.get("prod_id")) && (Integer) o.get("paid") == 1) subscribing = 1;
            // "9.99" gives price "$9.99" and price_fvalue 9.99f; only the 3-month plan is marked
            // hot.
            shops.add(obj("prod_id", it[0], "name", it[1] + " Months", "time", it[1], "price", "$" + it[2], "currency", "USD",
                    "price_fvalue", Float.parseFloat(it[2]), "product_type", "subs", "hot", it[1].equals("3") ? 1 : 0,
                    "subscribing", subscribing, "uint", "Months"));
        }
        return obj("shops", shops, "rights", List.of(obj("icon", "", "icon_s", "", "title", "Unlimited likes", "desc", "Like as many as you want"),
                        obj("icon", "", "icon_s", "", "title", "See who likes you", "desc", "Match with them at once")),
                "right", right, "default", 1, "type", num(p, "type", 1), "expire_time", 0, "page_desc1", "", "page_desc2", "");
    }

    Map<String, Object> orderStatus(Map<String, Object> me, Map<String, String> p) {
        Map<String, Object> o = orders.get(p.get("order_id"));
        // An order of another user answers like an unknown order.
        if (o == null || !me.get("user_id").equals(o.get("user_id"))) return envelope(ERR_NOT_FOUND, "no such order", null);
        String token = p.getOrDefault("third_id", "");
        // The purchase file is read on every call, so tokens added to it take effect without a
        // restart.
        if (token.isEmpty() || !issuedPurchases().contains(token))
            return envelope(ERR_PAY, "payment not verified", obj("prod_Id", o.get("prod_id"), "errorMsg", "payment not verified", "is_first_pay", 0));
        @SuppressWarnings("unchecked") Map<String, Object> right = (Map<String, Object>) me.get("right");
        // is_first_pay is 1 only the first time this order is confirmed; confirming the same order
        // again gives 0.
        int first = (Integer) o.get("paid") == 0 ? 1 : 0;
        o.put("paid", 1);
        // Any product sets vip to 1.
        right.put("vip", 1);
        Map<String, Object> r = ok(obj("prod_Id", o.get("prod_id"), "right", right, "is_first_pay", first));
        r.put("rights", right);
        return r;
    }

    Set<String> issuedPurchases() {
        String f = System.getProperty("billing.purchases");
        Set<String> s = new LinkedHashSet<>();
        try {
            // Lines are trimmed and blank ones skipped; without the property, or when the file
            // can't be read, the set is empty and every orderstatus answers ERR_PAY.
            if (f != null) for (String l : Files.readAllLines(Path.of(f))) if (!l.isBlank()) s.add(l.trim());
        } catch (IOException ignored) {
        }
        return s;
    }

    Map<String, Object> log(String myId, String route, Map<String, String> p) {
        // The request's fields come first, so a field named path, user_id_from or time is replaced
        // by the values set here.
        Map<String, Object> e = new LinkedHashMap<>(p);
        e.put("path", route);
        e.put("user_id_from", myId);
        e.put("time", System.currentTimeMillis());
        events.add(e);
        return ok(null);
    }

    boolean isOnline(Map<String, Object> u) {
        // && binds tighter than ||: a user last active 7 minutes ago is online only with online
        // set to 1, and one last active 12 minutes ago is offline either way.
        return System.currentTimeMillis() - ((Number) u.get("last_active")).longValue() < ONLINE_MS
                || ((Number) u.get("online")).intValue() == 1 && System.currentTimeMillis() - ((Number) u.get("last_active")).longValue() < 2 * ONLINE_MS;
    }

    boolean isBlocked(String a, String b) {
        // A block in either direction counts, whoever recorded it.
        return blocks.getOrDefault(a, Set.of()).contains(b) || blocks.getOrDefault(b, Set.of()).contains(a);
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> ok(Object data) {
        return envelope(OK, "", data);
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        // The envelope has no rights key; selectUser and orderStatus add it themselves.
        return obj("code", code, "msg", msg, "data", data);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Keys and values alternate; a LinkedHashMap keeps the fields in the order given, and the
        // JSON follows that order.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static long num(Map<String, String> p, String k, long def) {
        try {
            // Values are parsed as double and truncated: "2.9" gives 2, "1e3" gives 1000, and an
            // empty or non-numeric value gives the default.
            return p.containsKey(k) ? (long) Double.parseDouble(p.get(k)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** "a,b" or a JSON array of strings. */
    static List<String> split(String s) {
        List<String> l = new ArrayList<>();
        if (s == null) return l;
        // Brackets and double quotes are removed before splitting on commas, so ["a","b"] and a,b
        // both give [a, b]; blank items are dropped and a null string gives an empty list.
        for (String x : s.replaceAll("[\\[\\]\"]", "").split(",")) if (!x.isBlank()) l.add(x.trim());
        return l;
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        // "a=1&b" gives a=1 and b with an empty value; URLDecoder turns + into a space, and a
        // later repeat of a key overwrites the earlier one.
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    void sendJson(HttpExchange ex, Object o) throws IOException {
        StringBuilder sb = new StringBuilder();
        write(sb, o);
        send(ex, 200, "application/json; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // HttpExchange takes -1 as "no body", so empty answers such as the 404 for a missing file
        // go out without content.
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    static void write(StringBuilder sb, Object o) {
        // Numbers and booleans are written through toString; maps become objects with string keys,
        // collections become arrays, and every other value becomes a JSON string of its toString.
        if (o == null) sb.append("null");
        else if (o instanceof Number || o instanceof Boolean) sb.append(o);
        else if (o instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                write(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (o instanceof Collection) {
            sb.append('[');
            boolean first = true;
            for (Object e : (Collection<?>) o) {
                if (!first) sb.append(',');
                first = false;
                write(sb, e);
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }

    /** Minimal JSON reader for the JSON the app puts in form fields and id tokens. */
    static final class Json {
        /**
         * The text being read and the cursor; value reads one JSON value from the cursor and
         * leaves it just after that value.
         */
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        /**
         * Recursive descent that expects well-formed input: malformed text throws a
         * RuntimeException such as StringIndexOutOfBoundsException or ClassCastException, which
         * googleLogin catches and the other callers pass up to start's 500 handler.
         */
        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    // A key is read as any value and cast to String, so a key that is not a string
                    // throws ClassCastException.
                    String k = (String) value();
                    ws();
                    // One character is skipped, which must be the colon.
                    i++; // ':'
                    m.put(k, value());
                    ws();
                    // After each member one separator is read: } ends the object, and any other
                    // character, normally a comma, continues it.
                    if (s.charAt(i++) == '}') return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    ws();
                    // Same as for objects: ] ends the array, anything else is taken as a comma.
                    if (s.charAt(i++) == ']') return l;
                }
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                i++;
                while (s.charAt(i) != '"') {
                    char ch = s.charAt(i++);
                    if (ch == '\\') {
                        char e = s.charAt(i++);
                        if (e == 'u') { sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                        else sb.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
                    } else sb.append(ch);
                }
                i++;
                return sb.toString();
            }
            int st = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) i++;
            String t = s.substring(st, i);
            if (t.equals("true") || t.equals("false")) return Boolean.parseBoolean(t);
            if (t.equals("null")) return null;
            // Tokens with a dot or an exponent become Double, all others Long: "12" gives 12L,
            // "1.5" gives 1.5, so callers check for Number rather than Integer.
            return t.contains(".") || t.contains("e") || t.contains("E") ? (Object) Double.parseDouble(t) : (Object) Long.parseLong(t);
        }

        void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
