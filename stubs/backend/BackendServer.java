/*
 * An in-memory HTTP server on the loopback interface that answers the app's requests. handle()
 * logs each request into requests and merges the query and any url-encoded form into one parameter
 * map. It then routes by path and method to the ad config, the account calls in api(), the
 * feedback form, or a PUT and GET object store. All state sits in static collections that start()
 * clears before binding, so each start begins with no users, codes, orders, feedback or objects.
 * An issued code serves one login within CODE_VALID_MS. Orders are only recorded, and payOrder
 * extends the user's VIP from the later of now and the current expiry.
 */
package backend;

// Stands in for the app's own backend, which is not in the tree: a small HTTP
// server, in memory, for runs and tests on this machine. The app reaches it through app.net.RetrofitManager.BASE_URL.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves the ad config, the account endpoints under applicaSepara36/, the feedback form and the feedback image
 * uploads (PUT of the object key, then GET of it). Replies are the JSON the app's beans read with Gson. Every reply
 * with {@code code} (WXPayDataBean: {@code errorCode}) equal to {@link #OK} is a success; any other code is refused
 * with a {@code msg} (errorMsg). Orders are recorded, never paid: only a test's own {@link #payOrder} pays one.
 */
public final class BackendServer {
    /** The success code of every reply (app.net.ApiCallback reads the same value). */
    public static final int OK = 200;
    /** The format of user_vipExpire; "" means not VIP. */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /** How long an issued verification code stays valid. */
    public static final long CODE_VALID_MS = 5 * 60 * 1000L;

    /** One received request: method, decoded path, query and form fields, raw body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final byte[] body;

        Request(String method, String path, Map<String, String> params, byte[] body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    public static final class User {
        public long id;
        public String mobile = "";
        public String openid = "";
        public String nick = "";
        public String avatar = "";
        public String token = "";
        public String vipLevel = "";
        public String vipExpire = "";
    }

    public static final class Order {
        public String kind;
        public String number;
        public String fee;
        public String body;
        public long userId;
        public int vipId;
        public boolean paid;
    }

    /** Plans served by vipList: id, name, describe, expire (days), now_price, original_price, tag, tag_describe. */
    static final Object[][] PLANS = {
            {1, "终身会员", "一次购买，永久使用", 36500, 68f, 198f, "超值", "永久有效"},
            {2, "一年会员", "365天会员", 365, 38f, 98f, "推荐", "每天约0.1元"},
            {3, "半年会员", "180天会员", 180, 25f, 58f, "", "每天约0.14元"},
            {4, "一个月会员", "30天会员", 30, 12f, 28f, "", "每天约0.4元"},
    };

    public static final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    /** The last code issued per phone number; a successful login spends it (it stays listed here). */
    public static final Map<String, String> lastCode = new ConcurrentHashMap<>();
    static final Map<String, Long> codeIssuedAt = new ConcurrentHashMap<>();
    public static final Map<Long, User> users = new ConcurrentHashMap<>();
    public static final List<Order> orders = Collections.synchronizedList(new ArrayList<>());
    public static final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());
    /** Uploaded objects by key (the path of the PUT without its leading "/"). */
    public static final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();
    static long nextUserId = 10001;
    static HttpServer server;

    private BackendServer() {
    }

    /** Starts on 127.0.0.1 with empty state; port 0 takes any free port. Returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        requests.clear();
        lastCode.clear();
        codeIssuedAt.clear();
        users.clear();
        orders.clear();
        feedback.clear();
        objects.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** A test's own call: marks the order paid and extends its user's VIP by the plan's days. */
    public static synchronized boolean payOrder(String number) {
        for (Order order : orders) {
            User user = users.get(order.userId);
            Object[] plan = plan(order.vipId);
            if (order.number.equals(number) && !order.paid && user != null && plan != null) {
                order.paid = true;
                long from = Math.max(System.currentTimeMillis(), expireMillis(user));
                user.vipExpire = new SimpleDateFormat(DATE_FORMAT).format(new Date(from + (int) plan[3] * 86400000L));
                user.vipLevel = order.vipId == 1 ? "1" : "2";
                return true;
            }
        }
        return false;
    }

    static void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            requests.add(new Request(method, path, params, body));
            System.out.println("[backend] " + method + " " + path + " " + params.keySet());
            if (path.endsWith("/ytkapplicaton/anDuokai")) {
                reply(exchange, 200, adsConfig());
            } else if (path.contains("/applicaSepara36/") && method.equals("POST")) {
                Object answer = api(path.substring(path.lastIndexOf('/') + 1), params);
                if (answer == null) {
                    reply(exchange, 404, fail(404, "no such endpoint"));
                } else {
                    reply(exchange, 200, answer);
                }
            } else if (path.endsWith("/public/addvice") && method.equals("POST")) {
                reply(exchange, 200, addFeedback(params));
            } else if (method.equals("PUT") && path.length() > 1) {
                objects.put(path.substring(1), body);
                exchange.getResponseHeaders().add("ETag", "\"" + hex(MessageDigest.getInstance("MD5").digest(body)).toUpperCase() + "\"");
                exchange.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
                exchange.sendResponseHeaders(200, -1);
            } else if (method.equals("GET") && object(path) != null) {
                byte[] bytes = object(path);
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            } else {
                reply(exchange, 404, fail(404, "not found"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    static synchronized Object api(String name, Map<String, String> p) {
        switch (name) {
            case "getVerificaCode": {
                String mobile = p.getOrDefault("mobile", "");
                if (!mobile.matches("^1[3456789][0-9]{9}$")) {
                    return fail(400, "手机号格式错误");
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                lastCode.put(mobile, code);
                codeIssuedAt.put(mobile, System.currentTimeMillis());
                System.out.println("[backend] SMS to " + mobile + ": 验证码 " + code);
                Map<String, Object> sms = new LinkedHashMap<>();
                sms.put("Code", "OK");
                sms.put("RequestId", UUID.randomUUID().toString());
                sms.put("BizId", Long.toString(System.currentTimeMillis()));
                sms.put("Message", "OK");
                return answer("code", OK, "msg", "验证码已发送", "data", Collections.singletonList(sms));
            }
            case "mobileLogin": {
                String mobile = p.getOrDefault("mobile", "");
                String code = lastCode.get(mobile);
                Long issuedAt = codeIssuedAt.get(mobile);
                if (code == null || issuedAt == null || !code.equals(p.get("code_key"))) {
                    return fail(400, "验证码错误");
                }
                if (System.currentTimeMillis() - issuedAt > CODE_VALID_MS) {
                    return fail(400, "验证码已过期");
                }
                codeIssuedAt.remove(mobile);
                User user = find(u -> u.mobile.equals(mobile));
                if (user == null) {
                    user = newUser();
                    user.mobile = mobile;
                }
                return login(user);
            }
            case "loginTencet": {
                String openid = p.getOrDefault("user_openid", "");
                if (openid.isEmpty()) {
                    return fail(400, "登录失败");
                }
                User user = find(u -> u.openid.equals(openid));
                if (user == null) {
                    user = newUser();
                    user.openid = openid;
                }
                user.nick = p.getOrDefault("user_nick", "");
                user.avatar = p.getOrDefault("user_avatar", "");
                return login(user);
            }
            case "wxLoginTencet": {
                // WeChat's own server, which turns the auth code into an open id, is not here: the code is the id.
                String openid = "wx:" + p.getOrDefault("code", "");
                if (openid.equals("wx:")) {
                    return fail(400, "登录失败");
                }
                User user = find(u -> u.openid.equals(openid));
                if (user == null) {
                    user = newUser();
                    user.openid = openid;
                }
                return login(user);
            }
            case "vipList": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Object[] plan : PLANS) {
                    list.add(answer("id", plan[0], "name", plan[1], "describe", plan[2], "expire", plan[3],
                            "now_price", plan[4], "original_price", plan[5], "project", "vip", "status", 1,
                            "tag", plan[6], "tag_describe", plan[7]));
                }
                return answer("code", OK, "msg", "ok", "data", list);
            }
            case "refreshVerifica": {
                User user = users.get(parseLong(p.get("user_id")));
                if (user == null || !user.token.equals(p.get("token"))) {
                    return fail(401, "登录已失效，请重新登录");
                }
                return userAnswer(user, "ok");
            }
            case "verifyToken": {
                String token = p.getOrDefault("token", "");
                return !token.isEmpty() && find(u -> u.token.equals(token)) != null ? answer("code", OK, "msg", "ok")
                        : fail(401, "登录已失效，请重新登录");
            }
            case "sendWexinPay":
            case "sendAliPay":
                return order(name.equals("sendWexinPay") ? "WX" : "ALI", p);
            case "logout": {
                User user = users.remove(parseLong(p.get("user_id")));
                return user == null ? fail(400, "账号不存在") : answer("code", OK, "msg", "注销成功");
            }
            default:
                return null;
        }
    }

    /** buy_order_number is VIP_<plan id>_<user id><channel>_<WX|ALI>_<random>_36; fee must be the plan's price. */
    static Object order(String kind, Map<String, String> p) {
        String number = p.getOrDefault("buy_order_number", "");
        String[] parts = number.split("_");
        Object[] plan = parts.length > 2 ? plan((int) parseLong(parts[1])) : null;
        User user = parts.length > 2 ? users.get(parseLong(parts[2])) : null;
        String error = user == null ? "请先登录" : plan == null ? "套餐不存在"
                : !fee(p.get("fee"), (float) plan[4]) ? "金额错误" : null;
        if (error != null) {
            return kind.equals("WX") ? answer("errorCode", 400, "errorMsg", error) : fail(400, error);
        }
        Order order = new Order();
        order.kind = kind;
        order.number = number;
        order.fee = p.get("fee");
        order.body = p.get("body");
        order.userId = user.id;
        order.vipId = (int) plan[0];
        orders.add(order);
        if (kind.equals("ALI")) {
            return answer("code", OK, "msg", "ok", "data", answer("str", "out_trade_no=" + number + "&total_amount="
                    + order.fee + "&subject=" + order.body));
        }
        String nonce = UUID.randomUUID().toString().replace("-", "");
        long timestamp = System.currentTimeMillis() / 1000;
        String prepayId = "wx" + nonce.substring(0, 16);
        Map<String, Object> app = answer("appid", "YOUR_WECHAT_APP_ID", "noncestr", nonce, "package_", "Sign=WXPay",
                "packagestr", "Sign=WXPay", "partnerid", "", "prepayid", prepayId,
                "sign", md5(prepayId + nonce + timestamp), "timestamp", timestamp);
        return answer("errorCode", OK, "errorMsg", "ok", "responseData", answer("notify_url", "", "app_response", app));
    }

    static boolean fee(String fee, float price) {
        try {
            return Float.parseFloat(fee) == price;
        } catch (RuntimeException e) {
            return false;
        }
    }

    static Object addFeedback(Map<String, String> p) {
        if (p.getOrDefault("content", "").isEmpty()) {
            return fail(400, "意见不可为空");
        }
        feedback.add(p);
        return answer("code", OK, "msg", "提交成功，感谢您的反馈");
    }

    static Map<String, Object> adsConfig() {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String page : Arrays.asList("start_page", "home_page", "senior_page", "my_page", "exit_page")) {
            data.put(page, answer("spread_screen", answer("status", true)));
        }
        Map<String, Object> keys = new LinkedHashMap<>();
        for (String key : Arrays.asList("kGroMoreAppKey", "kGroMoreKaiPing", "kGroMoreBannerKey", "kGroMoreChaPingKey",
                "kGroMoreJiLiKey", "kGroMoreSeniorKey", "kGroMoreSeniorSmallSizeKey")) {
            keys.put(key, "placeholder_" + key); // no real ad account here: the ad stand-ins fill none
        }
        data.put("Advertisement", keys);
        return answer("code", OK, "message", "ok", "data", data);
    }

    static Object login(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        return userAnswer(user, "登录成功");
    }

    static Object userAnswer(User user, String msg) {
        if (!user.vipExpire.isEmpty() && expireMillis(user) <= System.currentTimeMillis()) {
            user.vipExpire = "";
            user.vipLevel = "";
        }
        return answer("code", OK, "msg", msg, "data", answer("user_id", user.id, "user_mobile", user.mobile,
                "user_vipLevel", user.vipLevel, "user_vipExpire", user.vipExpire, "user_remark", "",
                "token", user.token));
    }

    static long expireMillis(User user) {
        try {
            return user.vipExpire.isEmpty() ? 0 : new SimpleDateFormat(DATE_FORMAT).parse(user.vipExpire).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static User newUser() {
        User user = new User();
        user.id = nextUserId++;
        users.put(user.id, user);
        return user;
    }

    static User find(java.util.function.Predicate<User> test) {
        for (User user : users.values()) {
            if (test.test(user)) {
                return user;
            }
        }
        return null;
    }

    static Object[] plan(int id) {
        for (Object[] plan : PLANS) {
            if ((int) plan[0] == id) {
                return plan;
            }
        }
        return null;
    }

    static byte[] object(String path) {
        for (Map.Entry<String, byte[]> entry : objects.entrySet()) {
            if (path.endsWith("/" + entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    static Map<String, Object> fail(int code, String msg) {
        return answer("code", code, "msg", msg);
    }

    static Map<String, Object> answer(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static void reply(HttpExchange exchange, int status, Object answer) throws IOException {
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
