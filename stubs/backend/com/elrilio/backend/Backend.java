/*
 * Stand-in for the app's own backend, which can't be had: a small working JSON-over-HTTP server on
 * 127.0.0.1:8076. The app's URLs name example hosts; they reach this server through the JVM's
 * http.proxyHost/http.proxyPort settings, so the request line carries the absolute URL and only its
 * path is read here. Data lives in memory, seeded from stubs/backend/seed.json; every answer is
 * computed from that data and what the app sends: {"Status":1,"Data":...} or {"Status":0,"Message":...}.
 * The "Passport" header that HttpUtils sends names the user who asks. Text messages the real server
 * would send (a new password) are kept in {@link #messages} and sent nowhere.
 *
 * Start alone: see README.md.
 */
package com.elrilio.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class Backend {

    public static final int PORT = 8076;
    static final File HOME = new File("stubs/backend");
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static Backend running;

    private HttpServer server;
    private final SecureRandom random = new SecureRandom();

    private final List<JSONObject> companies = new ArrayList<>();
    private final List<JSONObject> shops = new ArrayList<>();
    private final List<JSONObject> users = new ArrayList<>();
    private final List<JSONObject> reports = new ArrayList<>();
    private final List<JSONObject> replies = new ArrayList<>();
    private final Map<String, JSONArray> targets = new LinkedHashMap<>();
    /** The text messages the real server would send: each {"Phone", "Text"}. */
    public final List<JSONObject> messages = Collections.synchronizedList(new ArrayList<>());
    /** The newest app version the version check reports. */
    public volatile String latestVersion;
    private int nextId;

    /** Starts the server once for this JVM, or returns the one running; its data is fresh from the seed. */
    public static synchronized Backend start() throws IOException {
        if (running == null) {
            Backend backend = new Backend();
            backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            backend.server.createContext("/", backend::handle);
            backend.server.setExecutor(Executors.newCachedThreadPool());
            backend.server.start();
            running = backend;
        }
        running.reset();
        return running;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Backend stand-in listening on 127.0.0.1:" + PORT);
    }

    /** Puts the data back as the seed file has it. */
    public synchronized void reset() throws IOException {
        try {
            JSONObject seed = new JSONObject(new String(Files.readAllBytes(new File(HOME, "seed.json").toPath()),
                    StandardCharsets.UTF_8));
            companies.clear();
            shops.clear();
            users.clear();
            reports.clear();
            replies.clear();
            targets.clear();
            messages.clear();
            latestVersion = seed.getString("version");
            nextId = 100;
            for (JSONObject c : list(seed.getJSONArray("companies"))) {
                companies.add(c);
            }
            for (JSONObject s : list(seed.getJSONArray("shops"))) {
                shops.add(shop(s.getInt("编号"), s.getString("名称"), s.getInt("CorpId"), s));
            }
            for (JSONObject u : list(seed.getJSONArray("users"))) {
                u.put("PassWord", md5(u.getString("Password")));
                u.remove("Password");
                users.add(user(u));
            }
            for (JSONObject r : list(seed.getJSONArray("replies"))) {
                addReply(byId(users, "Id", r.getInt("回帖人")), r.getString("内容"), r.getString("回帖时间"));
            }
        } catch (JSONException e) {
            throw new IOException("bad seed file: " + e.getMessage(), e);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/avatar/")) {
                File file = new File(HOME, "avatars/" + new File(path).getName());
                send(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0],
                        "image/png");
                return;
            }
            byte[] body = readAll(exchange.getRequestBody());
            JSONObject request = body.length == 0 ? new JSONObject() : new JSONObject(new String(body, StandardCharsets.UTF_8));
            String[] parts = path.substring(1).split("/");
            JSONObject me = byField(users, "Passport", exchange.getRequestHeaders().getFirst("Passport"));
            Object answer;
            synchronized (this) {
                answer = route(parts, request, me, exchange.getRequestURI().getQuery());
            }
            if (answer == null) {
                send(exchange, 404, new byte[0], "text/plain");
            } else {
                send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            }
        } catch (JSONException | RuntimeException e) {
            send(exchange, 200, refuse("请求有误：" + e.getMessage()).toString().getBytes(StandardCharsets.UTF_8),
                    "application/json; charset=utf-8");
        }
    }

    private Object route(String[] p, JSONObject in, JSONObject me, String query) throws JSONException {
        String name = p[0] + "/" + (p.length > 1 ? p[1] : "");
        switch (name) {
            case "account/Login":
                return login(in);
            case "account/Register":
                return register(in);
            case "account/FindPassword":
                return findPassword(in);
            case "Version/GetLatest":
                return ok(new JSONObject().put("VersionName", latestVersion));
            default:
                break;
        }
        if (me == null) {
            return refuse("请先登录");
        }
        switch (name) {
            case "account/ResetPassword":
                return resetPassword(me, p[2], p[3]);
            case "account/GetEmployeeListUnder":
                return employeesUnder(byId(ofCompany(users, me), "Id", Integer.parseInt(p[2])));
            case "account/GetEmployeeCount":
                return ok(new JSONArray().put(employeesUnder(me).getJSONArray("Data").length()));
            case "account/AddEmployee":
                return addEmployee(me, in);
            case "Department/GetUserListByLastDate":
                return userList(me, query);
            case "Department/DeleteStaff":
                return deleteStaff(me, Integer.parseInt(p[2]));
            case "ShopReport/ReportData":
                return reportData(me, in);
            case "ShopReport/GetShops":
                return ok(new JSONArray(ofCompany(shops, me)));
            case "ShopReport/GetShopStaffs":
                return shopStaffs(me, Integer.parseInt(p[2]));
            case "ShopReport/GetSaleTarget":
                return ok(new JSONArray().put(target(Integer.parseInt(p[2]), Integer.parseInt(p[3]))));
            case "ShopReport/SaveSaleTarget":
                return saveTarget(me, in);
            case "ShopReport/GetSalerAllData":
                return salerAllData(me, Integer.parseInt(p[2]));
            case "Forum/GetReplies":
                return forumReplies(me);
            case "Forum/Reply":
                return reply(me, in);
            default:
                return null;
        }
    }

    // ---- account ----

    private JSONObject login(JSONObject in) throws JSONException {
        JSONObject company = byField(companies, "Name", in.optString("CorpName"));
        if (company == null) {
            return refuse("企业名不存在！");
        }
        for (JSONObject u : ofCompany(users, company.getInt("Id"))) {
            if (u.getString("UserName").equals(in.optString("UserName"))
                    && u.getString("PassWord").equals(in.optString("PassWord"))) {
                return ok(new JSONArray().put(userJson(u, true)));
            }
        }
        return refuse("用户名或密码错误！");
    }

    private JSONObject register(JSONObject in) throws JSONException {
        String name = in.optString("Name").trim();
        if (name.isEmpty() || in.optString("Contacts").trim().isEmpty() || in.optString("Password").isEmpty()) {
            return refuse("请填写完整的注册信息");
        }
        if (byField(companies, "Name", name) != null) {
            return refuse("该企业名已被注册");
        }
        int corpId = ++nextId;
        companies.add(new JSONObject().put("Id", corpId).put("Name", name).put("Phone", in.optString("Phone"))
                .put("Contacts", in.optString("Contacts")));
        JSONObject shop = shop(++nextId, name + "总店", corpId, new JSONObject());
        shops.add(shop);
        users.add(user(new JSONObject().put("Id", ++nextId).put("UserName", in.getString("Contacts"))
                .put("PassWord", in.getString("Password")).put("CorpId", corpId).put("Department", shop.getInt("编号"))
                .put("Admin", "true").put("Phone", in.optString("Phone")).put("AvatarURI", "")));
        return ok(new JSONObject().put("CorpId", corpId));
    }

    private JSONObject findPassword(JSONObject in) throws JSONException {
        JSONObject company = byField(companies, "Name", in.optString("CorpName"));
        JSONObject user = company == null ? null : byField(ofCompany(users, company.getInt("Id")), "UserName",
                in.optString("UserName"));
        if (user == null || !user.getString("Phone").equals(in.optString("Phone"))) {
            return refuse("企业名、用户名和手机号不相符");
        }
        String password = newPassword();
        user.put("PassWord", md5(password));
        messages.add(new JSONObject().put("Phone", user.getString("Phone"))
                .put("Text", "您的新密码是：" + password + "，请登录后及时修改。"));
        return ok(new JSONObject());
    }

    private JSONObject resetPassword(JSONObject me, String oldPassword, String newPassword) throws JSONException {
        if (!me.getString("PassWord").equals(oldPassword)) {
            return refuse("原密码错误");
        }
        me.put("PassWord", newPassword);
        return ok(new JSONObject());
    }

    /** A boss's employees are the other users of the company; a clerk has none. */
    private JSONObject employeesUnder(JSONObject user) throws JSONException {
        JSONArray data = new JSONArray();
        if (user != null && "true".equals(user.getString("Admin"))) {
            for (JSONObject u : ofCompany(users, user)) {
                if (u != user) {
                    JSONObject shop = byId(shops, "编号", u.getInt("Department"));
                    data.put(new JSONObject().put("编号", u.getInt("Id")).put("名称", u.getString("UserName"))
                            .put("部门", u.getInt("Department")).put("部门名称", shop == null ? "" : shop.getString("名称")));
                }
            }
        }
        return ok(data);
    }

    private JSONObject addEmployee(JSONObject me, JSONObject in) throws JSONException {
        String name = in.optString("UserName").trim();
        if (!"true".equals(me.getString("Admin"))) {
            return refuse("只有管理员可以添加员工");
        }
        if (name.isEmpty() || in.optString("Phone").trim().isEmpty()) {
            return refuse("请填写员工姓名和手机号");
        }
        if (byField(ofCompany(users, me), "UserName", name) != null) {
            return refuse("该用户名已存在");
        }
        JSONObject shop = byId(ofCompany(shops, me), "编号", in.optInt("Department"));
        String password = newPassword();
        users.add(user(new JSONObject().put("Id", ++nextId).put("UserName", name).put("PassWord", md5(password))
                .put("CorpId", me.getInt("CorpId")).put("Department", shop == null ? me.getInt("Department") : shop.getInt("编号"))
                .put("Admin", "false").put("Phone", in.getString("Phone")).put("AvatarURI", "")));
        return ok(new JSONObject().put("UserName", name).put("PassWord", password));
    }

    private JSONObject userList(JSONObject me, String query) throws JSONException {
        long lastDate = query != null && query.startsWith("lastDate=") ? Long.parseLong(query.substring(9)) : 0;
        JSONArray data = new JSONArray();
        for (JSONObject u : ofCompany(users, me)) {
            if (u.getLong("updateTime") > lastDate) {
                data.put(userJson(u, false));
            }
        }
        return ok(data);
    }

    private JSONObject deleteStaff(JSONObject me, int id) throws JSONException {
        JSONObject staff = byId(ofCompany(users, me), "Id", id);
        if (!"true".equals(me.getString("Admin")) || staff == null || staff == me) {
            return refuse("无法删除该员工");
        }
        users.remove(staff);
        return ok(new JSONArray().put(id));
    }

    // ---- reports and targets ----

    private JSONObject reportData(JSONObject me, JSONObject in) throws JSONException {
        JSONObject reporter = byId(ofCompany(users, me), "Id", in.getInt("上报人"));
        if (reporter == null) {
            return refuse("上报人不存在");
        }
        JSONObject report = new JSONObject(in.toString()).put("编号", ++nextId).put("CorpId", me.getInt("CorpId"));
        report.put("上报时间", in.optString("上报时间", new SimpleDateFormat(TIME, Locale.CHINA).format(new Date())));
        reports.add(report);
        return ok(new JSONObject().put("编号", report.getInt("编号")));
    }

    private JSONObject shopStaffs(JSONObject me, int shopId) throws JSONException {
        JSONArray data = new JSONArray();
        for (JSONObject u : ofCompany(users, me)) {
            if (u.getInt("Department") == shopId) {
                data.put(new JSONObject().put("编号", u.getInt("Id")).put("名称", u.getString("UserName"))
                        .put("部门", shopId).put("停用", false).put("管理员", "true".equals(u.getString("Admin")))
                        .put("电子签名", ""));
            }
        }
        return ok(data);
    }

    private JSONObject target(int staffId, int year) throws JSONException {
        JSONArray months = targets.get(staffId + "/" + year);
        if (months == null) {
            months = new JSONArray();
            for (int i = 0; i < 12; i++) {
                months.put(0.0);
            }
        }
        return new JSONObject().put("Year", year).put("StaffId", staffId).put("Targets", months);
    }

    private JSONObject saveTarget(JSONObject me, JSONObject in) throws JSONException {
        JSONArray months = in.getJSONArray("Targets");
        if (months.length() != 12 || byId(ofCompany(users, me), "Id", in.getInt("StaffId")) == null) {
            return refuse("目标数据有误");
        }
        targets.put(in.getInt("StaffId") + "/" + in.getInt("Year"), months);
        return ok(new JSONObject());
    }

    /** One staff member's sums for today, this month and this year, and the company's champions. */
    private JSONObject salerAllData(JSONObject me, int staffId) throws JSONException {
        JSONObject staff = staffId == 0 ? me : byId(ofCompany(users, me), "Id", staffId);
        if (staff == null) {
            return refuse("员工不存在");
        }
        Calendar now = Calendar.getInstance();
        String today = day(now);
        String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(now.getTime());
        String year = month.substring(0, 4);
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar lastMonth = (Calendar) now.clone();
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        lastMonth.add(Calendar.MONTH, -1);
        String last = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(lastMonth.getTime());

        JSONObject champions = new JSONObject();
        champion(champions, "本月", me, month);
        champion(champions, "上月", me, last);
        champion(champions, "昨日", me, day(yesterday));
        champion(champions, "今日", me, today);
        champion(champions, "今年", me, year);
        JSONObject all = new JSONObject()
                .put("今日数据", sum(staff, today))
                .put("本月数据", sum(staff, month))
                .put("本年数据", sum(staff, year))
                .put("全部冠军数据", champions);
        return ok(new JSONArray().put(all));
    }

    private static final String[] FIGURES = {"成交人数", "成交金额", "成交件数", "进店人数", "试用人数", "试用件数", "咨询人数", "办会员卡数"};

    private JSONObject sum(JSONObject staff, String period) throws JSONException {
        JSONObject total = new JSONObject().put("编号", 0).put("上报人", staff.getInt("Id"))
                .put("上报店", staff.getInt("Department")).put("上报时间", period);
        for (String figure : FIGURES) {
            double value = 0;
            for (JSONObject r : reports) {
                if (r.getInt("上报人") == staff.getInt("Id") && r.getString("上报时间").startsWith(period)) {
                    value += r.optDouble(figure, 0);
                }
            }
            total.put(figure, value);
        }
        return total;
    }

    /** The staff member of the company with the highest 成交金额 in the period; 姓名 null when nobody reported. */
    private void champion(JSONObject out, String label, JSONObject me, String period) throws JSONException {
        Map<Integer, double[]> byStaff = new LinkedHashMap<>();
        for (JSONObject r : ofCompany(reports, me)) {
            if (r.getString("上报时间").startsWith(period)) {
                double[] t = byStaff.computeIfAbsent(r.getInt("上报人"), k -> new double[2]);
                t[0] += r.optDouble("成交金额", 0);
                t[1] += r.optDouble("成交件数", 0);
            }
        }
        int best = 0;
        double[] bestTotals = {0, 0};
        for (Map.Entry<Integer, double[]> e : byStaff.entrySet()) {
            if (best == 0 || e.getValue()[0] > bestTotals[0]) {
                best = e.getKey();
                bestTotals = e.getValue();
            }
        }
        JSONObject who = best == 0 ? null : byId(users, "Id", best);
        out.put(label + "冠军员工", best)
                .put(label + "冠军姓名", who == null ? JSONObject.NULL : who.getString("UserName"))
                .put(label + "冠军金额", bestTotals[0])
                .put(label + "冠军数量", bestTotals[1]);
    }

    // ---- forum ----

    private JSONObject forumReplies(JSONObject me) throws JSONException {
        JSONArray data = new JSONArray();
        for (JSONObject r : ofCompany(replies, me)) {
            JSONObject author = byId(users, "Id", r.getInt("回帖人"));
            data.put(new JSONObject(r.toString()).put("回帖人名称", author == null ? "" : author.getString("UserName")));
        }
        return ok(data);
    }

    private JSONObject reply(JSONObject me, JSONObject in) throws JSONException {
        String content = in.optString("内容").trim();
        if (content.isEmpty()) {
            return refuse("回复内容不能为空");
        }
        JSONObject reply = addReply(me, content, new SimpleDateFormat(TIME, Locale.CHINA).format(new Date()));
        return ok(new JSONObject().put("楼号", reply.getInt("楼号")));
    }

    private JSONObject addReply(JSONObject author, String content, String time) throws JSONException {
        JSONObject reply = new JSONObject().put("Id", ++nextId).put("论坛发帖", 1).put("内容", content)
                .put("回帖时间", time).put("回帖人", author.getInt("Id")).put("CorpId", author.getInt("CorpId"))
                .put("楼号", ofCompany(replies, author).size() + 1);
        replies.add(reply);
        return reply;
    }

    // ---- records ----

    private JSONObject shop(int id, String name, int corpId, JSONObject from) throws JSONException {
        return new JSONObject().put("编号", id).put("名称", name).put("CorpId", corpId)
                .put("代码", from.optString("代码", "S" + id)).put("上级", 0).put("停用", false)
                .put("负责人", 0).put("负责人名称", "").put("分管负责人", "").put("分管负责人名称", "")
                .put("地址", from.optString("地址")).put("电话", from.optString("电话")).put("排序", id)
                .put("最后更新", new SimpleDateFormat(TIME, Locale.CHINA).format(new Date())).put("额度", 0.0);
    }

    private JSONObject user(JSONObject u) throws JSONException {
        JSONObject company = byId(companies, "Id", u.getInt("CorpId"));
        return u.put("CorpName", company.getString("Name")).put("Passport", UUID.randomUUID().toString())
                .put("Avatar", "").put("UserLevel", "true".equals(u.getString("Admin")) ? 1 : 0)
                .put("updateTime", System.currentTimeMillis());
    }

    /** What the app sees of a user; the password and passport only for the user who signs in. */
    private static JSONObject userJson(JSONObject u, boolean self) throws JSONException {
        JSONObject out = new JSONObject();
        for (String key : new String[]{"Id", "UserName", "CorpId", "CorpName", "Department", "Admin", "UserLevel",
                "Avatar", "AvatarURI", "updateTime"}) {
            out.put(key, u.get(key));
        }
        if (self) {
            out.put("PassWord", u.get("PassWord")).put("Passport", u.get("Passport"));
        }
        return out;
    }

    private static List<JSONObject> ofCompany(List<JSONObject> records, JSONObject user) throws JSONException {
        return ofCompany(records, user.getInt("CorpId"));
    }

    private static List<JSONObject> ofCompany(List<JSONObject> records, int corpId) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : records) {
            if (r.getInt("CorpId") == corpId) {
                out.add(r);
            }
        }
        return out;
    }

    private static JSONObject byId(List<JSONObject> records, String key, int id) throws JSONException {
        for (JSONObject r : records) {
            if (r.getInt(key) == id) {
                return r;
            }
        }
        return null;
    }

    private static JSONObject byField(List<JSONObject> records, String key, String value) {
        for (JSONObject r : records) {
            if (value != null && value.equals(r.optString(key, null))) {
                return r;
            }
        }
        return null;
    }

    private static List<JSONObject> list(JSONArray array) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            out.add(array.getJSONObject(i));
        }
        return out;
    }

    private String newPassword() {
        return String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
    }

    private static String day(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject ok(Object data) {
        return answer(1, "Data", data);
    }

    private static JSONObject refuse(String message) {
        return answer(0, "Message", message);
    }

    private static JSONObject answer(int status, String key, Object value) {
        try {
            return new JSONObject().put("Status", status).put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
