/*
 * Stand-in for the app's own HTTP server (the "api/..." paths of Utils/CommonUrl.java), which cannot
 * be had here. It answers every path a screen calls from its own in-memory state, seeded from
 * stubs/server/seed.json; it serves the placeholder media of stubs/server/files/ under /files/ and a
 * small HTML page for any *.html / *.cshtml address. No SMS gateway: verification codes are printed
 * on the console. Binds 127.0.0.1 only.
 * Start:  java -cp ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar \
 *              stubs/server/java/com/norridor/stubserver/AppServer.java [port, default 8080]
 * Tests:  AppServer server = AppServer.start(0); server.port(); server.stop();
 */
package com.norridor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppServer {

    // 这些字段的值是 files/ 下的文件名，回复前按请求的 Host 拼成绝对地址
    private static final Set<String> URL_KEYS = Set.of("F_MainImg", "F_ImgUrl", "F_IconUrl", "F_Audio", "F_Video", "F_FilePath", "F_HeadIcon");
    private static final int PAGE_SIZE = 10;

    static class User {
        String id, account, psd, nick, tag, head = "head.png";
    }

    // 点赞或收藏记录；type 与 f_Type 相同：1 景点，2 路线，3 美食
    static class Mark {
        String id, user, type, item;
    }

    static class Trip {
        String id, user, route;
        Set<String> shown = new HashSet<>();
    }

    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final File dir;
    private final JsonObject seed;
    private final Map<String, JsonObject> spots = new LinkedHashMap<>(), foods = new LinkedHashMap<>(), routes = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<Mark> thumbs = new ArrayList<>(), collects = new ArrayList<>();
    private final Map<String, Trip> trips = new LinkedHashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>(), dingZhis = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 101;

    private AppServer(int port) throws IOException {
        dir = new File(System.getProperty("stubserver.dir", "stubs/server"));
        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("spots")) spots.put(str(e, "JingQuId"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("foods")) foods.put(str(e, "MeiShiId"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("routes")) routes.put(str(e, "F_LuXianId"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = new User();
            u.id = str(e, "F_Id");
            u.account = str(e, "F_Account");
            u.psd = str(e, "psd");
            u.nick = str(e, "F_NickName");
            u.tag = str(e, "custPersonalTag");
            users.put(u.id, u);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public static AppServer start(int port) throws IOException {
        return new AppServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** 最近一次发给该手机号、还未用掉的验证码（与控制台打印的相同），供测试读取 */
    public synchronized String verificationCode(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        AppServer appServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[AppServer] http://127.0.0.1:" + appServer.port() + "/");
    }

    //=================================================HTTP==========================================================================

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            if (path.startsWith("files/")) {
                String name = new File(path).getName();
                byte[] data;
                synchronized (this) {
                    data = uploads.get(name);
                }
                File file = new File(dir, "files/" + name);
                if (data == null && file.isFile()) data = Files.readAllBytes(file.toPath());
                send(ex, data == null ? 404 : 200, contentType(name), data == null ? new byte[0] : data);
            } else if (path.endsWith(".html") || path.endsWith(".cshtml")) {
                send(ex, 200, "text/html; charset=utf-8", page(path, query.get("F_Id"), base).getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject body = new JsonObject();
                if ("POST".equals(ex.getRequestMethod())) body = body(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                JsonObject reply;
                synchronized (this) {
                    reply = api(path.replaceFirst("^api/", ""), query, body);
                }
                int status = 200;
                if (reply == null) {
                    status = 404;
                    reply = fail("接口不存在: " + path);
                }
                resolve(reply, base);
                send(ex, status, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", fail("服务器错误").toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".wav")) return "audio/wav";
        if (name.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    // GET 参数：只有值经过 URL 编码；"null" 与空值相同
    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            String value = URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            map.put(pair.substring(0, i), "null".equals(value) ? "" : value);
        }
        return map;
    }

    // POST 正文是一个 JSON 对象；不是 JSON 时按表单 a=1&b=2 读
    private static JsonObject body(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        JsonObject o = new JsonObject();
        query(text).forEach(o::addProperty);
        return o;
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return "";
        String s = e.getAsString();
        return "null".equals(s) ? "" : s;
    }

    private static void resolve(JsonElement e, String base) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) resolve(item, base);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement v = entry.getValue();
                if (URL_KEYS.contains(entry.getKey()) && v.isJsonPrimitive() && !v.getAsString().isEmpty() && !v.getAsString().startsWith("http")) {
                    entry.setValue(new JsonPrimitive(base + "files/" + v.getAsString()));
                } else {
                    resolve(v, base);
                }
            }
        }
    }

    private static JsonObject ok(String message, JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", "success");
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static JsonObject ok(String message) {
        return ok(message, new JsonArray());
    }

    private static JsonObject fail(String message) {
        JsonObject o = ok(message);
        o.addProperty("state", "error");
        return o;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    //=================================================接口==========================================================================

    private JsonObject api(String name, Map<String, String> q, JsonObject b) {
        switch (name) {
            // 账号
            case "Customer/GetVerification": return sendCode(q.getOrDefault("phone", ""));
            case "Customer/AccountCustLogin": return passwordLogin(str(b, "account"), str(b, "psd"));
            case "Customer/YanzhengmaCustLogin": return codeLogin(str(b, "phone"), str(b, "psd"), str(b, "yanzhengma"));
            case "Customer/GetOneCustInfo": return userInfo(q.getOrDefault("custID", ""));
            case "Customer/UpdateCustNickName": return updateName(str(b, "userId"), str(b, "f_NickName"), str(b, "custPersonalTag"));
            case "Customer/UpdateCustHeadIcon": return updateHead(str(b, "userId"), str(b, "f_HeadIconStr"));
            case "Customer/EditCustPassword": return editPassword(str(b, "userId"), str(b, "account"), str(b, "psd"), str(b, "yanzhengma"));
            case "Customer/ZhuXiaoCust": return deleteUser(str(b, "userId"));
            // 广告、轮播、特色、通知、分类
            case "Img/GetQiDongAdvList": return ok("", seed.getAsJsonObject("adverts").getAsJsonArray("splash").deepCopy());
            case "Img/GetAdvList": return ok("", seed.getAsJsonObject("adverts").getAsJsonArray("home").deepCopy());
            case "Img/GetXingChengAdvList": return ok("", seed.getAsJsonObject("adverts").getAsJsonArray("journey").deepCopy());
            case "Img/GetMyAdvList": return ok("", seed.getAsJsonObject("adverts").getAsJsonArray("mine").deepCopy());
            case "Img/GetLunBoTuList": return ok("", seed.getAsJsonArray("banners").deepCopy());
            case "Img/GetTeSeAdvList": return ok("", seed.getAsJsonArray("specialities").deepCopy());
            case "Img/GetNotice": return ok("", seed.getAsJsonArray("notices").deepCopy());
            case "JingQuLuXian/GetTagList": return ok("", seed.getAsJsonArray("tags").deepCopy());
            // 景点、美食、路线
            case "JingQuLuXian/GetJingQuList": return list("1", q);
            case "JingQuLuXian/GetLuXianList": return list("2", q);
            case "JingQuLuXian/GetMeiShiList": return list("3", q);
            case "JingQuLuXian/GetOneJingQuList": return detail("1", q.getOrDefault("jingquId", ""), q.getOrDefault("userID", ""));
            case "JingQuLuXian/GetOneLuXianList": return detail("2", q.getOrDefault("luxianId", ""), q.getOrDefault("userID", ""));
            case "JingQuLuXian/GetOneMeiShiList": return detail("3", q.getOrDefault("meishiId", ""), q.getOrDefault("userID", ""));
            // 点赞、收藏
            case "JingQuLuXian/AddThumb": return mark(thumbs, b, "点赞成功", "您已点过赞");
            case "JingQuLuXian/DeleteThumb": return unmark(thumbs, str(b, "thumbId"), "已取消点赞");
            case "JingQuLuXian/AddCollect": return mark(collects, b, "收藏成功", "您已收藏过");
            case "JingQuLuXian/DeleteCollect": return unmark(collects, str(b, "collectId"), "已取消收藏");
            case "JingQuLuXian/GetCollectJingQuList": return collected("1", q.getOrDefault("userID", ""));
            case "JingQuLuXian/GetCollectLuXianList": return collected("2", q.getOrDefault("userID", ""));
            case "JingQuLuXian/GetCollectMeiShiList": return collected("3", q.getOrDefault("userID", ""));
            // 行程
            case "JingQuLuXian/AddXingCheng": return addTrip(str(b, "f_CustId"), str(b, "f_LuXianId"), ids(b));
            case "JingQuLuXian/GetMyXingChengList": return myTrips(q.getOrDefault("userID", ""));
            case "JingQuLuXian/GetOneXingChengList": return oneTrip(q.getOrDefault("xingchengID", ""));
            case "JingQuLuXian/UpdateXingCheng": return updateTrip(str(b, "f_XingChengId"), ids(b));
            case "JingQuLuXian/DeleteXingCheng": return trips.remove(str(b, "f_XingChengId")) == null ? fail("行程不存在") : ok("删除成功");
            // 反馈、定制
            case "Other/AddFeedBack": return store(feedbacks, b, "意见反馈", "提交成功，感谢您的反馈");
            case "Other/AddDingZhi": return store(dingZhis, b, "定制游", "提交成功，我们会尽快与您联系");
            default: return null;
        }
    }

    //=================================================账号==========================================================================

    private JsonObject sendCode(String phone) {
        if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[AppServer] 验证码 " + phone + ": " + code);
        return ok("验证码已发送");
    }

    // 验证码用过一次即作废
    private boolean useCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    private User byAccount(String account) {
        for (User u : users.values()) if (u.account.equals(account)) return u;
        return null;
    }

    private static JsonObject userJson(User u, boolean full) {
        JsonObject o = new JsonObject();
        o.addProperty("F_Id", u.id);
        o.addProperty("F_NickName", u.nick);
        o.addProperty("F_Account", u.account);
        o.addProperty("F_HeadIcon", u.head);
        if (full) {
            o.addProperty("F_WeChat", "");
            o.addProperty("F_Gender", "");
            o.addProperty("custPersonalTag", u.tag);
        }
        return o;
    }

    private JsonObject passwordLogin(String account, String psd) {
        User u = byAccount(account);
        if (u == null) return fail("账号不存在");
        if (u.psd.isEmpty() || !u.psd.equals(psd)) return fail("密码错误");
        return ok("登录成功", array(List.of(userJson(u, false))));
    }

    // 验证码登录；手机号未注册时注册新账号（注册页同时带上密码）
    private JsonObject codeLogin(String phone, String psd, String code) {
        User u = byAccount(phone);
        if (u != null && !psd.isEmpty()) return fail("该手机号已注册，请直接登录");
        if (!useCode(phone, code)) return fail("验证码错误");
        if (u == null) {
            u = new User();
            u.id = "u" + nextId++;
            u.account = phone;
            u.psd = psd;
            u.nick = "用户" + phone.substring(phone.length() - 4);
            u.tag = "";
            users.put(u.id, u);
            return ok(psd.isEmpty() ? "登录成功" : "注册成功", array(List.of(userJson(u, false))));
        }
        return ok("登录成功", array(List.of(userJson(u, false))));
    }

    private JsonObject userInfo(String userId) {
        User u = users.get(userId);
        return u == null ? fail("用户不存在") : ok("", array(List.of(userJson(u, true))));
    }

    private JsonObject updateName(String userId, String nick, String tag) {
        User u = users.get(userId);
        if (u == null) return fail("用户不存在");
        u.nick = nick;
        u.tag = tag;
        return ok("修改成功");
    }

    // 头像是 JPEG 的 Base64 文本，可带 data:...;base64, 前缀，可含换行
    private JsonObject updateHead(String userId, String base64) {
        User u = users.get(userId);
        if (u == null) return fail("用户不存在");
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(base64.substring(base64.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            data = new byte[0];
        }
        if (data.length == 0) return fail("头像格式不正确");
        u.head = "head-" + u.id + "-" + nextId++ + ".jpg";
        uploads.put(u.head, data);
        return ok("头像修改成功");
    }

    private JsonObject editPassword(String userId, String account, String psd, String code) {
        User u = byAccount(account);
        if (u == null) return fail("账号不存在");
        if (!userId.isEmpty() && !userId.equals(u.id)) return fail("手机号与当前账号不符");
        if (psd.length() < 6) return fail("新密码至少6位");
        if (!useCode(account, code)) return fail("验证码错误");
        u.psd = psd;
        return ok("密码修改成功");
    }

    private JsonObject deleteUser(String userId) {
        User u = users.remove(userId);
        if (u == null) return fail("用户不存在");
        thumbs.removeIf(m -> m.user.equals(userId));
        collects.removeIf(m -> m.user.equals(userId));
        trips.values().removeIf(t -> t.user.equals(userId));
        codes.remove(u.account);
        return ok("账号已注销");
    }

    //=================================================景点、美食、路线==========================================================================

    private Map<String, JsonObject> items(String type) {
        return type.equals("1") ? spots : type.equals("2") ? routes : foods;
    }

    private JsonObject place(String id) {
        return spots.containsKey(id) ? spots.get(id) : foods.get(id);
    }

    // 路线的所在地取第一个景点的省市；关键字也查路线中各景点的名称
    private String text(String type, JsonObject x) {
        if (!type.equals("2")) return str(x, "F_FullName") + str(x, "F_Brief") + str(x, "F_Areaname") + str(x, "F_Address");
        StringBuilder sb = new StringBuilder(str(x, "F_FullName"));
        for (JsonElement id : x.getAsJsonArray("stops")) sb.append(' ').append(str(place(id.getAsString()), "F_FullName"));
        return sb.toString();
    }

    private JsonObject where(String type, JsonObject x) {
        return type.equals("2") ? place(x.getAsJsonArray("stops").get(0).getAsString()) : x;
    }

    private long likes(String type, String id) {
        return thumbs.stream().filter(m -> m.type.equals(type) && m.item.equals(id)).count();
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String format(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format(Locale.ROOT, "%.1f", d);
    }

    // listtype 1 关键字搜索，2 分类（tagId），3 附近/热门（有 lng/lat 时按距离，否则按点赞数）；PageIndex 从 1 开始，空则返回全部
    private JsonObject list(String type, Map<String, String> q) {
        String province = q.getOrDefault("F_Proname", ""), city = q.getOrDefault("F_Cityname", "");
        String keyword = q.getOrDefault("keyword", "").trim(), tag = q.getOrDefault("tagId", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject x : items(type).values()) {
            JsonObject at = where(type, x);
            if (!province.isEmpty() && !province.equals(str(at, "F_Proname"))) continue;
            if (!city.isEmpty() && !city.equals(str(at, "F_Cityname"))) continue;
            if (!tag.isEmpty() && (!type.equals("2") || !x.getAsJsonArray("tags").contains(new JsonPrimitive(tag)))) continue;
            if (!keyword.isEmpty() && !text(type, x).contains(keyword)) continue;
            found.add(x);
        }
        double lat = number(q.getOrDefault("lat", "")), lng = number(q.getOrDefault("lng", ""));
        if (lat != 0 && lng != 0) {
            found.sort(Comparator.comparingDouble(x -> distance(lat, lng, number(str(where(type, x), "F_Lat")), number(str(where(type, x), "F_Lng")))));
        } else if ("3".equals(q.get("listtype"))) {
            found.sort(Comparator.comparingLong(x -> -likes(type, id(type, x))));
        }
        int page = (int) number(q.getOrDefault("PageIndex", ""));
        if (page >= 1) found = found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : found) out.add(item(type, x, q.getOrDefault("userID", "")));
        return ok("", array(out));
    }

    private static String id(String type, JsonObject x) {
        return str(x, type.equals("1") ? "JingQuId" : type.equals("2") ? "F_LuXianId" : "MeiShiId");
    }

    private JsonObject detail(String type, String id, String userId) {
        JsonObject x = items(type).get(id);
        return x == null ? fail("内容不存在") : ok("", array(List.of(item(type, x, userId))));
    }

    // 列表与详情共用：带上该用户的收藏、点赞记录号与点赞总数
    private JsonObject item(String type, JsonObject x, String userId) {
        String id = id(type, x);
        JsonObject o = type.equals("2") ? journey(x, null) : x.deepCopy();
        Mark collect = find(collects, userId, type, id), thumb = find(thumbs, userId, type, id);
        o.addProperty("CollectId", collect == null ? "" : collect.id);
        o.addProperty("ThumbID", thumb == null ? "" : thumb.id);
        o.addProperty("ThumbNums", String.valueOf(likes(type, id)));
        return o;
    }

    // 路线或行程：景点列表 JingQuList，以及由显示的景点算出的数量、讲解数、里程与游玩时长；shown 为 null 时是路线
    private JsonObject journey(JsonObject route, Set<String> shown) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"F_LuXianId", "F_FullName", "F_Lever", "F_BestTime", "F_MainImg"}) o.addProperty(key, str(route, key));
        JsonArray list = new JsonArray();
        int count = 0, audios = 0;
        double km = 0, hours = 0;
        JsonObject last = null;
        for (JsonElement e : route.getAsJsonArray("stops")) {
            String id = e.getAsString();
            JsonObject stop = place(id).deepCopy();
            stop.remove("MeiShiId");
            stop.addProperty("JingQuId", id);
            stop.addProperty("jingdianType", spots.containsKey(id) ? "1" : "3");
            for (String key : new String[]{"F_Audio", "F_Video", "F_OpenTime", "F_Ticket"}) if (!stop.has(key)) stop.addProperty(key, "");
            if (!stop.has("F_AudioTags")) stop.add("F_AudioTags", new JsonArray());
            if (shown != null) stop.addProperty("F_IsDisplay", shown.contains(id));
            list.add(stop);
            if (shown != null && !shown.contains(id)) continue;
            count++;
            if (!str(stop, "F_Audio").isEmpty()) audios++;
            hours += number(str(stop, "F_PlayTime"));
            if (last != null) km += distance(number(str(last, "F_Lat")), number(str(last, "F_Lng")), number(str(stop, "F_Lat")), number(str(stop, "F_Lng")));
            last = stop;
        }
        o.addProperty("F_PlayTime", format(hours));
        o.addProperty("F_SumMileage", format(Math.round(km * 10) / 10.0));
        o.addProperty("F_JingQuNum", String.valueOf(count));
        o.addProperty("F_AudioNum", String.valueOf(audios));
        o.add("JingQuList", list);
        return o;
    }

    //=================================================点赞、收藏==========================================================================

    private static Mark find(List<Mark> marks, String userId, String type, String id) {
        for (Mark m : marks) if (m.user.equals(userId) && m.type.equals(type) && m.item.equals(id)) return m;
        return null;
    }

    private JsonObject mark(List<Mark> marks, JsonObject b, String done, String already) {
        String userId = str(b, "f_CustId"), type = str(b, "f_Type"), id = str(b, "f_ProId");
        if (!users.containsKey(userId)) return fail("请先登录");
        if (!items(type).containsKey(id) || !type.matches("[123]")) return fail("内容不存在");
        if (find(marks, userId, type, id) != null) return ok(already);
        Mark m = new Mark();
        m.id = (marks == thumbs ? "th" : "co") + nextId++;
        m.user = userId;
        m.type = type;
        m.item = id;
        marks.add(m);
        return ok(done);
    }

    private static JsonObject unmark(List<Mark> marks, String markId, String done) {
        return marks.removeIf(m -> m.id.equals(markId)) ? ok(done) : fail("记录不存在");
    }

    // 我的收藏，新收藏的在前
    private JsonObject collected(String type, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (Mark m : collects) if (m.user.equals(userId) && m.type.equals(type)) out.add(0, item(type, items(type).get(m.item), userId));
        return ok("", array(out));
    }

    //=================================================行程==========================================================================

    private static List<String> ids(JsonObject b) {
        List<String> ids = new ArrayList<>();
        JsonElement list = b.get("jingquList");
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) ids.add(str(e, "f_JingQuId"));
        return ids;
    }

    private Set<String> stopsOf(String routeId, List<String> ids) {
        Set<String> shown = new HashSet<>();
        for (JsonElement e : routes.get(routeId).getAsJsonArray("stops")) if (ids.contains(e.getAsString())) shown.add(e.getAsString());
        return shown;
    }

    private JsonObject tripJson(Trip t) {
        JsonObject o = journey(routes.get(t.route), t.shown);
        o.remove("F_LuXianId");
        o.addProperty("F_XingChengId", t.id);
        return o;
    }

    private JsonObject addTrip(String userId, String routeId, List<String> ids) {
        if (!users.containsKey(userId)) return fail("请先登录");
        if (!routes.containsKey(routeId)) return fail("路线不存在");
        Trip t = new Trip();
        t.shown = stopsOf(routeId, ids);
        if (t.shown.isEmpty()) return fail("请至少选择一个景点");
        t.id = "xc" + nextId++;
        t.user = userId;
        t.route = routeId;
        trips.put(t.id, t);
        return ok("已添加到我的行程");
    }

    // 我的行程，新添加的在前
    private JsonObject myTrips(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (Trip t : trips.values()) if (t.user.equals(userId)) out.add(0, tripJson(t));
        return ok("", array(out));
    }

    private JsonObject oneTrip(String tripId) {
        Trip t = trips.get(tripId);
        return t == null ? fail("行程不存在") : ok("", array(List.of(tripJson(t))));
    }

    private JsonObject updateTrip(String tripId, List<String> ids) {
        Trip t = trips.get(tripId);
        if (t == null) return fail("行程不存在");
        Set<String> shown = stopsOf(t.route, ids);
        if (shown.isEmpty()) return fail("请至少保留一个景点");
        t.shown = shown;
        return ok("行程已更新");
    }

    //=================================================反馈、页面==========================================================================

    private static JsonObject store(List<JsonObject> list, JsonObject b, String what, String message) {
        JsonObject o = b.deepCopy();
        o.addProperty("time", LocalDateTime.now().toString());
        list.add(o);
        System.out.println("[AppServer] " + what + ": " + o);
        return ok(message);
    }

    // 网页：按 F_Id 找广告、轮播、特色或通知，否则按页面名（aboutusnews、yinsinews、zhucenews、xinxi ...）
    private synchronized String page(String path, String fId, String base) {
        String name = new File(path).getName().replaceFirst("\\.c?s?html$", "");
        JsonObject found = seed.getAsJsonObject("pages").getAsJsonObject(name);
        List<JsonElement> all = new ArrayList<>();
        seed.getAsJsonObject("adverts").entrySet().forEach(e -> e.getValue().getAsJsonArray().forEach(all::add));
        for (String key : new String[]{"banners", "specialities", "notices"}) seed.getAsJsonArray(key).forEach(all::add);
        for (JsonElement e : all) if (fId != null && fId.equals(str(e, "F_Id"))) found = e.getAsJsonObject();
        String title = found == null ? name : str(found, "F_FullName"), img = found == null ? "" : str(found, "F_ImgUrl");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + (img.isEmpty() ? "" : "<img style=\"width:100%\" src=\"" + base + "files/" + img + "\">")
                + "<p>" + (found == null ? "" : str(found, "F_Description")) + "</p></body></html>";
    }
}
