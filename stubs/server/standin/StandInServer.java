/*
 * Every request reaches handle, which holds the class lock, so the static maps and lists change
 * one request at a time. Paths under /app/ go to api, which decrypts the parameters and the data
 * header and serves the calls that need no user. For the other calls it looks the caller up by the
 * header's userId, and reply seals each answer. start must run before url, publishBank or any
 * request, since they read the server's port.
 */
package standin;

import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;

import org.greenrobot.greendao.database.StandardDatabase;

import app.db.DaoMaster;

/**
 * Stands in for the app's backend (the hosts of HttpRetrofit's base URL, the feedback form, the
 * agreement pages, the update info and the downloads) and for WeChat's OAuth API
 * (api.weixin.qq.com/sns/...): one JDK HTTP server on 127.0.0.1. start() sets the system property
 * "wangyueche.server" to its URL, which com.dalbelia.basemodule.HostSetting puts in place of every
 * host the code names.
 * <p>
 * It speaks the protocol of RequestInterceptor and HeaderInterceptor: the "parameter" (query or JSON
 * body) and the "data" header arrive RSA-encrypted with the public key and are decrypted with the
 * private one; answers are {"code","message","data"} with data RSA-encrypted with the public key,
 * which the client decrypts with the private key. The pair is a 1024-bit pair made once per JVM; the
 * app gets it through ShadowEnDeCode, the stand-in of the native library EnDeCodeUtil.
 * <p>
 * All answers come from the state the requests build: users (a guest per login with id "0", WeChat
 * users by openid), VIP end dates (set only by paying an order, which only a test's markPaid does),
 * orders, messages, sync records, question-bank versions, config. Tests change the config through
 * configInfo() and configSwitch().
 */
public class StandInServer {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static HttpServer server;
    private static final Map<String, JsonObject> users = new HashMap<>();
    private static final Map<String, JsonObject> wxAccounts = new HashMap<>();
    private static final Map<String, String> authCodes = new HashMap<>();
    private static final Map<String, String> accessTokens = new HashMap<>();
    private static final Map<String, JsonObject> orders = new HashMap<>();
    private static final Map<String, JsonArray> messages = new HashMap<>();
    private static final Map<String, JsonObject> records = new HashMap<>();
    private static final Map<String, File> bankFiles = new HashMap<>();
    private static final JsonArray banks = new JsonArray();
    private static final JsonArray prices = new JsonArray();
    private static final JsonObject configInfo = new JsonObject();
    private static final JsonObject configSwitch = new JsonObject();
    private static final List<Map<String, String>> feedbacks = new ArrayList<>();
    private static int lastId = 10000;
    private static String lastPrepayId;
    private static boolean feedbackIsDown;
    /** The merchant's API key: WeChat and the server hold it, the app never does. */
    private static final String PAY_KEY = random(32);
    /** The last API request (method, URL, body) and response body as they crossed the wire. */
    public static volatile String lastRequest, lastResponse;

    /** Starts the server once (later calls reuse it), points the app at it and returns its URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StandInServer::handle);
            server.start();
            configInfo.addProperty("tel", "");
            configInfo.addProperty("versionName", "1.0");
            configInfo.addProperty("versionCode", 1);
            configInfo.addProperty("versionMessage", "");
            configInfo.addProperty("sharePath", url());
            configInfo.addProperty("weiXin", "");
            configInfo.addProperty("APPID", "wx" + random(16));
            configInfo.addProperty("APPSECRET", random(32));
            configInfo.addProperty("MCHID", String.valueOf(1000000000L + (long) (Math.random() * 8999999999L)));
            configInfo.addProperty("agreementPath", url() + "yhxy.html");
            configInfo.addProperty("privacyPath", url() + "yszc.html");
            configInfo.addProperty("downloadPath", url() + "download/wangyueche.apk");
            configInfo.addProperty("isBow", false);
            configSwitch.addProperty("paySwitch", true);
            configSwitch.addProperty("needPay", true);
            addPrice("1个月", 18, 30, 30);
            addPrice("3个月", 38, 90, 90);
            addPrice("12个月", 68, 360, 365);
        }
        System.setProperty("wangyueche.server", url());
        return url();
    }

    public static String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The "configInfo" object getConfig answers; a test may change its values. */
    public static JsonObject configInfo() {
        return configInfo;
    }

    /** The "configSwitch" object getConfig answers (paySwitch, needPay, ...); a test may change it. */
    public static JsonObject configSwitch() {
        return configSwitch;
    }

    public static synchronized String lastPrepayId() {
        return lastPrepayId;
    }

    public static synchronized boolean isPaid(String prepayId) {
        return orders.containsKey(prepayId) && orders.get(prepayId).get("paid").getAsBoolean();
    }

    /**
     * A test's own call: the order with this prepay id is paid, so its user is VIP for the price's
     * days more (from now, or from the end of a running membership) and gets a message.
     */
    public static synchronized boolean markPaid(String prepayId) {
        JsonObject order = orders.get(prepayId);
        if (order == null || order.get("paid").getAsBoolean()) return false;
        order.addProperty("paid", true);
        JsonObject user = users.get(order.get("userId").getAsString());
        if (user == null) return true;
        long now = System.currentTimeMillis();
        long end = Math.max(now, user.get("vipEnd").getAsLong()) + order.get("days").getAsLong() * 86400000L;
        if (user.get("vipStart").getAsLong() == 0) user.addProperty("vipStart", now);
        user.addProperty("vipEnd", end);
        addMessage(user.get("userId").getAsString(), "会员开通成功", "会员有效期至" + new SimpleDateFormat(TIME).format(new Date(end)));
        return true;
    }

    /**
     * WeChat's sign of an app's pay request: the MD5 (upper-case hex) of its fields in key order as
     * k=v&..., followed by key=<the merchant key>.
     */
    public static String paySign(Map<String, String> fields) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : new TreeMap<>(fields).entrySet()) {
            text.append(field.getKey()).append('=').append(field.getValue()).append('&');
        }
        text.append("key=").append(PAY_KEY);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, md5));
    }

    public static synchronized void addMessage(String userId, String title, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("title", title);
        message.addProperty("test", text);
        messages.computeIfAbsent(userId, id -> new JsonArray()).add(message);
    }

    /** A test's own call: the feedback service fails (500, with a JSON error body) while down. */
    public static synchronized void feedbackDown(boolean down) {
        feedbackIsDown = down;
    }

    /** The feedback forms posted so far, field by field. */
    public static synchronized List<Map<String, String>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /**
     * The WeChat side of a sign-in: the WeChat user with this openid (made on first use with this
     * nickname) authorises the app, and gets a one-time code for sns/oauth2/access_token.
     */
    public static synchronized String issueAuthCode(String openid, String nickname) {
        JsonObject account = wxAccounts.computeIfAbsent(openid, id -> new JsonObject());
        account.addProperty("openid", openid);
        account.addProperty("nickname", nickname);
        account.addProperty("sex", 0);
        account.addProperty("province", "");
        account.addProperty("city", "");
        account.addProperty("country", "");
        account.addProperty("headimgurl", "");
        account.add("privilege", new JsonArray());
        account.addProperty("unionid", "u" + openid);
        String code = random(32);
        authCodes.put(code, openid);
        return code;
    }

    /**
     * A test's own call: publishes the next question-bank version, a SQLite database holding the
     * tables of the bank's SQL (src/main/sql/wangyuecar.sql) and the rows that {@code insert} adds
     * with each of {@code rows} as its parameters. Returns its version code.
     */
    public static synchronized int publishBank(String insert, Object[]... rows) throws IOException {
        File file = File.createTempFile("bank", ".db");
        file.delete();
        file.deleteOnExit();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        String sql = new String(Files.readAllBytes(new File(System.getProperty("basedir", "."), "src/main/sql/wangyuecar.sql").toPath()), StandardCharsets.UTF_8);
        for (String statement : sql.replaceAll("(?m)^\\s*--.*$", "").split(";\\s*\\n")) {
            if (statement.trim().toUpperCase().startsWith("CREATE")) db.execSQL(statement);
        }
        for (Object[] row : rows) db.execSQL(insert, row);
        db.setVersion(new DaoMaster(new StandardDatabase(db)).getSchemaVersion());
        db.close();
        int version = banks.size() + 1;
        bankFiles.put(version + ".db", file);
        JsonObject bank = new JsonObject();
        bank.addProperty("id", version);
        bank.addProperty("ossUrl", url() + "bank/" + version + ".db");
        bank.addProperty("serverUrl", "bank/" + version + ".db");
        bank.addProperty("versionCode", String.valueOf(version));
        banks.add(bank);
        return version;
    }

    /** A test's own call: the file host loses this version's file, so its download answers 404. */
    public static synchronized void loseBankFile(int version) {
        bankFiles.remove(version + ".db").delete();
    }

    /** The stand-in pair, Base64: the public key as X.509, the private key as PKCS#8. */
    public static synchronized String publicKey() {
        makeKeys();
        return System.getProperty("standin.rsa.public");
    }

    public static synchronized String privateKey() {
        makeKeys();
        return System.getProperty("standin.rsa.private");
    }

    // kept in system properties so that every Robolectric sandbox of the JVM shares one pair
    private static void makeKeys() {
        if (System.getProperty("standin.rsa.private") != null) return;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            KeyPair pair = generator.generateKeyPair();
            System.setProperty("standin.rsa.public", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
            System.setProperty("standin.rsa.private", Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void addPrice(String timeMsg, int price, int oldPrice, int days) {
        JsonObject p = new JsonObject();
        p.addProperty("vipPriceId", prices.size() + 1);
        p.addProperty("timeMsg", timeMsg);
        p.addProperty("price", price);
        p.addProperty("oldPrice", oldPrice);
        p.addProperty("bottomMsg", "每天仅需" + String.format("%.2f", (double) price / days) + "元");
        p.addProperty("leftTopMsg", "");
        p.addProperty("days", days);
        prices.add(p);
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex);
            if (path.startsWith("/app/")) {
                lastRequest = ex.getRequestMethod() + " " + ex.getRequestURI() + " " + new String(body, StandardCharsets.UTF_8);
                api(ex, path.substring(5), body);
            } else if (path.equals("/api/users/feedback") && feedbackIsDown) {
                send(ex, 500, "application/json;charset=utf-8", "{\"code\":500,\"message\":\"服务繁忙\"}".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/api/users/feedback")) {
                feedbacks.add(form(new String(body, StandardCharsets.UTF_8)));
                send(ex, 200, "application/json;charset=utf-8", "{\"code\":0,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/yhxy.html") || path.equals("/yszc.html")) {
                String title = path.equals("/yhxy.html") ? "用户协议" : "隐私政策";
                send(ex, 200, "text/html;charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/update.json")) {
                JsonObject info = new JsonObject();
                info.addProperty("upType", 0);
                for (String key : new String[]{"versionCode", "versionName", "isBow", "versionMessage", "downloadPath"}) info.add(key, configInfo.get(key));
                send(ex, 200, "application/json;charset=utf-8", info.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/download/")) {
                Properties config = new Properties();
                config.load(StandInServer.class.getResourceAsStream("/com/android/tools/test_config.properties"));
                send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(new File(config.getProperty("android_resource_apk")).toPath()));
            } else if (path.startsWith("/bank/") && bankFiles.containsKey(path.substring(6))) {
                send(ex, 200, "application/octet-stream", Files.readAllBytes(bankFiles.get(path.substring(6)).toPath()));
            } else if (path.startsWith("/sns/")) {
                send(ex, 200, "application/json;charset=utf-8", wechat(path, form(ex.getRequestURI().getRawQuery())).toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void api(HttpExchange ex, String call, byte[] body) throws Exception {
        JsonObject p = params(ex, body);
        String headerUser = ex.getRequestHeaders().containsKey("data")
                ? new JsonParser().parse(decrypt(ex.getRequestHeaders().getFirst("data"))).getAsJsonObject().get("userId").getAsString() : "0";
        JsonObject me = users.get(headerUser);
        switch (call) {
            case "api/config": {
                JsonObject config = new JsonObject();
                config.add("configInfo", configInfo);
                config.add("configSwitch", configSwitch);
                reply(ex, 0, "ok", config);
                return;
            }
            case "api/users/login":
            case "api/users/***": {
                String userId = p.has("userId") ? p.get("userId").getAsString() : "0";
                if (userId.isEmpty() || userId.equals("0")) {
                    reply(ex, 0, "ok", loginBean(newUser(null, null, "")));
                } else if (users.containsKey(userId)) {
                    reply(ex, 0, "ok", loginBean(users.get(userId)));
                } else {
                    reply(ex, 1, "用户不存在", null);
                }
                return;
            }
            case "api/users/wxLogin": {
                String openid = p.has("openid") ? p.get("openid").getAsString() : p.has("openID") ? p.get("openID").getAsString() : "";
                if (!wxAccounts.containsKey(openid)) {
                    reply(ex, 1, "微信授权无效", null);
                    return;
                }
                JsonObject user = users.values().stream().filter(u -> u.get("openId").getAsString().equals(openid)).findFirst()
                        .orElseGet(() -> newUser(wxAccounts.get(openid).get("nickname").getAsString(), wxAccounts.get(openid).get("headimgurl").getAsString(), openid));
                reply(ex, 0, "ok", loginBean(user));
                return;
            }
            case "api/vip/prices":
                reply(ex, 0, "ok", prices);
                return;
            case "api/question/version": {
                int version = p.has("version") ? p.get("version").getAsInt() : 0;
                JsonArray newer = new JsonArray();
                for (JsonElement bank : banks) {
                    if (bank.getAsJsonObject().get("id").getAsInt() > version) newer.add(bank);
                }
                reply(ex, 0, "ok", newer);
                return;
            }
            default:
        }
        if (me == null) {
            reply(ex, 1, "请先登录", null);
            return;
        }
        String userId = me.get("userId").getAsString();
        switch (call) {
            case "api/users/delete":
                users.remove(userId);
                messages.remove(userId);
                records.remove(userId);
                reply(ex, 0, "ok", null);
                return;
            case "api/messages":
                reply(ex, 0, "ok", messages.getOrDefault(userId, new JsonArray()));
                return;
            case "api/order/create": {
                JsonObject price = null;
                for (JsonElement e : prices) {
                    if (e.getAsJsonObject().get("vipPriceId").getAsString().equals(p.has("vipPriceId") ? p.get("vipPriceId").getAsString() : "")) price = e.getAsJsonObject();
                }
                if (price == null) {
                    reply(ex, 1, "价格不存在", null);
                    return;
                }
                JsonObject order = new JsonObject();
                order.addProperty("orderId", "WX" + System.currentTimeMillis() + orders.size());
                order.addProperty("userId", userId);
                order.addProperty("days", price.get("days").getAsInt());
                order.addProperty("paid", false);
                lastPrepayId = "wx" + random(30);
                orders.put(lastPrepayId, order);
                JsonObject result = new JsonObject();
                result.addProperty("appid", configInfo.get("APPID").getAsString());
                result.addProperty("mch_id", configInfo.get("MCHID").getAsString());
                result.addProperty("prepay_id", lastPrepayId);
                result.addProperty("nonce_str", random(32));
                result.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                Map<String, String> fields = new HashMap<>();
                fields.put("appid", result.get("appid").getAsString());
                fields.put("noncestr", result.get("nonce_str").getAsString());
                fields.put("package", "Sign=WXPay");
                fields.put("partnerid", result.get("mch_id").getAsString());
                fields.put("prepayid", lastPrepayId);
                fields.put("timestamp", result.get("timestamp").getAsString());
                result.addProperty("sign", paySign(fields));
                JsonObject bean = new JsonObject();
                bean.addProperty("orderId", order.get("orderId").getAsString());
                bean.add("orderResult", result);
                reply(ex, 0, "ok", bean);
                return;
            }
            case "api/record/sync": {
                sync(ex, userId, p);
                return;
            }
            default:
                reply(ex, 404, "not found", null);
        }
    }

    /**
     * Mode "0" stores the upload as the next version; mode "1" hands back the stored records; mode
     * "" stores a first upload (answering no data) and reports a conflict (code 100) when records
     * are already stored.
     */
    private static void sync(HttpExchange ex, String userId, JsonObject p) throws Exception {
        String mode = p.has("mode") ? p.get("mode").getAsString() : "";
        JsonObject stored = records.get(userId);
        if (mode.equals("1")) {
            if (stored == null) reply(ex, 1, "云端暂无记录", null);
            else reply(ex, 0, "ok", stored);
            return;
        }
        if (!mode.equals("0") && stored != null) {
            reply(ex, 100, "云端与本地记录不一致", null);
            return;
        }
        String versionCode = p.has("versionCode") ? p.get("versionCode").getAsString() : "";
        JsonObject record = new JsonObject();
        record.addProperty("time", p.has("time") ? p.get("time").getAsLong() : 0);
        record.addProperty("versionCode", (versionCode.isEmpty() ? 0 : Integer.parseInt(versionCode)) + 1);
        record.add("teamRecord", p.has("teamRecord") ? p.get("teamRecord") : new JsonArray());
        record.add("answerRecord", p.has("answerRecord") ? p.get("answerRecord") : new JsonArray());
        records.put(userId, record);
        reply(ex, 0, "ok", mode.equals("0") ? record : null);
    }

    private static JsonObject wechat(String path, Map<String, String> q) {
        JsonObject answer = new JsonObject();
        if (path.equals("/sns/oauth2/access_token")) {
            String openid = authCodes.remove(q.getOrDefault("code", ""));
            if (!configInfo.get("APPID").getAsString().equals(q.get("appid")) || !configInfo.get("APPSECRET").getAsString().equals(q.get("secret"))) {
                answer.addProperty("errcode", 40013);
                answer.addProperty("errmsg", "invalid appid");
            } else if (openid == null) {
                answer.addProperty("errcode", 40029);
                answer.addProperty("errmsg", "invalid code");
            } else {
                String token = random(32);
                accessTokens.put(token, openid);
                answer.addProperty("access_token", token);
                // expires_in claims 7200 seconds, but the token stays in accessTokens for the life
                // of the JVM, so sns/userinfo accepts it at any later time, unlike WeChat, where
                // the token lapses after that span.
                answer.addProperty("expires_in", 7200);
                // The refresh token is not stored, and a call to sns/oauth2/refresh_token falls
                // through to the 40014 answer, so it never renews access as WeChat's does.
                answer.addProperty("refresh_token", random(32));
                answer.addProperty("openid", openid);
                answer.addProperty("scope", "snsapi_userinfo");
            }
        } else if (path.equals("/sns/userinfo") && q.containsKey("openid") && q.get("openid").equals(accessTokens.get(q.getOrDefault("access_token", "")))) {
            return wxAccounts.get(q.get("openid"));
        } else {
            answer.addProperty("errcode", 40014);
            answer.addProperty("errmsg", "invalid access_token");
        }
        return answer;
    }

    private static JsonObject newUser(String name, String img, String openId) {
        JsonObject user = new JsonObject();
        String now = new SimpleDateFormat(TIME).format(new Date());
        user.addProperty("userId", String.valueOf(++lastId));
        user.addProperty("name", name);
        user.addProperty("img", img);
        user.addProperty("openId", openId);
        user.addProperty("vipStart", 0L);
        user.addProperty("vipEnd", 0L);
        user.addProperty("createTime", now);
        users.put(user.get("userId").getAsString(), user);
        return user;
    }

    private static JsonObject loginBean(JsonObject user) {
        SimpleDateFormat format = new SimpleDateFormat(TIME);
        long vipStart = user.get("vipStart").getAsLong(), vipEnd = user.get("vipEnd").getAsLong();
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"userId", "name", "img", "openId", "createTime"}) bean.add(key, user.get(key));
        bean.addProperty("alias", "");
        bean.addProperty("isVip", vipEnd > System.currentTimeMillis() ? 1 : 0);
        bean.addProperty("perpetualState", 0);
        bean.addProperty("vipStartTime", vipStart == 0 ? null : format.format(new Date(vipStart)));
        bean.addProperty("vipEndTime", vipEnd == 0 ? null : format.format(new Date(vipEnd)));
        bean.addProperty("updateTime", format.format(new Date()));
        return bean;
    }

    // the request's parameters: "parameter" from the JSON body, or else from the query
    private static JsonObject params(HttpExchange ex, byte[] body) throws Exception {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        String parameter = text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject().get("parameter").getAsString()
                : form(ex.getRequestURI().getRawQuery()).getOrDefault("parameter", "");
        if (parameter.isEmpty()) return new JsonObject();
        return new JsonParser().parse(decrypt(parameter)).getAsJsonObject();
    }

    private static String decrypt(String value) throws Exception {
        while (value.contains("%")) value = URLDecoder.decode(value, "UTF-8");
        Key key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey())));
        return new String(rsa(Cipher.DECRYPT_MODE, key, Base64.getMimeDecoder().decode(value), 128), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, int code, String message, JsonElement data) throws Exception {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (data != null) {
            Key key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey())));
            byte[] sealed = rsa(Cipher.ENCRYPT_MODE, key, data.toString().getBytes(StandardCharsets.UTF_8), 117);
            answer.addProperty("data", URLEncoder.encode(Base64.getEncoder().encodeToString(sealed), "UTF-8"));
        }
        lastResponse = answer.toString();
        send(ex, 200, "application/json;charset=utf-8", lastResponse.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] rsa(int mode, Key key, byte[] data, int block) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        return out.toByteArray();
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (text == null) return fields;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static String random(int length) {
        StringBuilder text = new StringBuilder();
        while (text.length() < length) text.append(UUID.randomUUID().toString().replace("-", ""));
        return text.substring(0, length);
    }
}
