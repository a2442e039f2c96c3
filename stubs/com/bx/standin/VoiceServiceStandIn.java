/*
 * Imitates Baidu's general translate API by keeping its error codes 54000 and 54001 and its MD5
 * sign over appid, q, salt and key. Unlike that service, it translates nothing and accepts any
 * appid.
 */
package com.bx.standin;

/*
 * 应用的网络服务（voice_service 的 userAction / voiceAction / payAction）和百度通用翻译接口的替身，
 * 供测试和启动命令使用；状态只保存在内存里。
 * 通过 JVM 的代理设置（http.proxyHost / http.proxyPort）把应用的所有 HTTP 请求引到这里，
 * 所以不管请求行里是哪个主机，都只按路径分派。
 * 服务接口（service.do）只在 https 上应答：https.proxyHost / https.proxyPort 指向一个 CONNECT 隧道，
 * 隧道接到替身的 TLS 端口，证书是启动时用 keytool 生成的自签名证书，只有本 JVM 信任它。
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class VoiceServiceStandIn {
    private static VoiceServiceStandIn instance;

    /** 版本检查返回的版本号，默认与清单的 versionName 相同，不弹更新框 */
    public volatile String version = "1.0";
    /** 版本检查返回的更新内容 */
    public volatile String content = "修复了一些问题";
    /** 为真时服务接口答一页不是 JSON 的文字，像网关出错时那样 */
    public volatile boolean unreadable;
    /** 下载地址返回的内容，默认不是 APK */
    public volatile byte[] downloadBytes = "not an apk".getBytes(StandardCharsets.UTF_8);
    /** 翻译接口校验签名用的密钥，默认是应用里的占位值 */
    public volatile String translateKey = "YOUR_TRANSLATE_KEY";

    public static final String DOWNLOAD_URL = "http://voice.example/standin/download/voice.apk";
    private static final int PAGE_SIZE = 10;

    private final SecureRandom random = new SecureRandom();
    /** 短信发件箱：手机号 → 最后一次发送的验证码 */
    private final Map<String, String> outbox = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> authCodes = new HashMap<>();
    private int nextRecordId = 1;
    private int nextOrderId = 1;

    private static class User {
        int viewnum = 5;
        int flag = 0;
        String money = "9.9";
        String headimg = "";
        String recommend;
        final List<Record> records = new ArrayList<>();
    }

    private static class Record {
        int id;
        String name, code, original, translation;
    }

    /** 每个 JVM（类加载器）只启动一次，并把 HTTP 代理指向它 */
    public static synchronized VoiceServiceStandIn start() {
        if (instance == null) {
            try {
                VoiceServiceStandIn standIn = new VoiceServiceStandIn();
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", standIn::handle);
                ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
                    Thread t = new Thread(r, "standin-http");
                    t.setDaemon(true);
                    return t;
                });
                server.setExecutor(executor);
                server.start();
                SSLContext tls = tls();
                HttpsServer secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                secure.setHttpsConfigurator(new HttpsConfigurator(tls));
                secure.createContext("/", standIn::handle);
                secure.setExecutor(executor);
                secure.start();
                ServerSocket tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
                daemon(() -> {
                    while (true)
                        tunnel(tunnel.accept(), secure.getAddress().getPort());
                });
                HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
                System.setProperty("https.proxyHost", "127.0.0.1");
                System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
                instance = standIn;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    /** 用 keytool 生成本次运行的自签名证书（服务的各个主机名），同一份密钥库既给服务端用，也是客户端唯一信任的证书 */
    private static SSLContext tls() throws Exception {
        File store = File.createTempFile("standin", ".p12");
        store.delete();
        store.deleteOnExit();
        String pass = Long.toHexString(new SecureRandom().nextLong());
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "standin", "-keyalg", "EC", "-validity", "2", "-dname", "CN=voice-standin",
                "-ext", "SAN=dns:api.service.example,dns:api.translator.example,dns:voice.example",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", pass).inheritIO().start();
        if (keytool.waitFor() != 0)
            throw new IOException("keytool failed");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, pass.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass.toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return context;
    }

    private interface Work {
        void run() throws IOException;
    }

    private static void daemon(Work work) {
        Thread t = new Thread(() -> {
            try {
                work.run();
            } catch (IOException ignored) {
            }
        }, "standin-tunnel");
        t.setDaemon(true);
        t.start();
    }

    /** 读掉 CONNECT 请求头，应答 200，然后把两头的字节原样互相转发到 TLS 端口 */
    private static void tunnel(Socket client, int port) {
        daemon(() -> {
            try (Socket c = client; Socket server = new Socket(InetAddress.getLoopbackAddress(), port)) {
                InputStream in = c.getInputStream();
                int b, last = 0;
                while ((b = in.read()) != -1 && (last = (last << 8) | b) != 0x0D0A0D0A)
                    ;
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                daemon(() -> {
                    in.transferTo(server.getOutputStream());
                    server.shutdownOutput();
                });
                server.getInputStream().transferTo(c.getOutputStream());
            }
        });
    }

    /** 最后一次发给该手机号的验证码，没有时为 null */
    public synchronized String lastCode(String phone) {
        return outbox.get(phone);
    }

    /** 该用户当前的免费次数，用户不存在时为 0 */
    public synchronized int viewnum(String phone) {
        User user = users.get(phone);
        return user == null ? 0 : user.viewnum;
    }

    /** 该用户收藏的句子数 */
    public synchronized int records(String phone) {
        User user = users.get(phone);
        return user == null ? 0 : user.records.size();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            if (path.endsWith("/api/trans/vip/translate")) {
                send(ex, 200, "application/json; charset=UTF-8", translate(params).toString());
            } else if (path.endsWith("/service.do") && !(ex instanceof HttpsExchange)) {
                send(ex, 403, "text/plain; charset=UTF-8", "https only");
            } else if (path.endsWith("/service.do") && unreadable) {
                send(ex, 200, "text/html; charset=UTF-8", "<html>502 Bad Gateway</html>");
            } else if (path.endsWith("/service.do")) {
                JSONObject answer;
                synchronized (this) {
                    answer = service(params.get("bxjson"));
                }
                send(ex, 200, "application/json; charset=UTF-8", answer.toString());
            } else if (path.startsWith("/standin/download/")) {
                byte[] bytes = downloadBytes;
                ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
                ex.getResponseBody().write(bytes);
            } else {
                send(ex, 404, "text/plain; charset=UTF-8", "not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** 按 action 处理一个 bxjson 请求 */
    private JSONObject service(String bxjson) throws JSONException {
        JSONObject req;
        try {
            req = new JSONObject(bxjson == null ? "" : bxjson);
        } catch (JSONException e) {
            return answer("4000000", "请求格式错误");
        }
        String action = req.optString("action");
        String ok = "2" + action.substring(Math.min(1, action.length()));
        String fail = "4" + action.substring(Math.min(1, action.length()));
        if (action.equals("1001003")) {
            String phone = req.optString("phone");
            if (!phone.matches("\\d{11}"))
                return answer(fail, "手机号格式不正确");
            String code = String.format("%06d", random.nextInt(1000000));
            outbox.put(phone, code);
            System.out.println("SMS to " + phone + ": " + code);
            return answer(ok, "验证码已发送");
        }
        if (action.equals("1001001")) {
            String phone = req.optString("phone");
            String code = outbox.get(phone);
            if (code == null || !code.equals(req.optString("msgcode")))
                return answer(fail, "验证码错误");
            User user = users.get(phone);
            if (user == null) {
                user = new User();
                user.recommend = String.format("%06d", random.nextInt(1000000));
                users.put(phone, user);
            }
            String authCode = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
            authCodes.put(authCode, phone);
            JSONObject results = new JSONObject();
            results.put("authCode", authCode);
            results.put("phone", phone);
            results.put("headimg", user.headimg);
            results.put("recommend", user.recommend);
            results.put("viewnum", user.viewnum);
            results.put("money", user.money);
            results.put("asseturl", "");
            return answer(ok, "登录成功").put("results", results);
        }
        if (action.equals("1003003")) {
            return answer(ok, "获取成功").put("version", version)
                    .put("content", content).put("downloadUrl", DOWNLOAD_URL);
        }
        if (!Arrays.asList("1001002", "1003001", "1003002", "1003004", "1003005", "1002001").contains(action))
            return answer("4000000", "未知的请求");
        // 以下请求都要求已登录
        String authCode = req.optString("authCode");
        if (authCode.isEmpty())
            return answer(fail, "请先登录");
        String phone = authCodes.get(authCode);
        if (phone == null)
            return answer("3100002", "登录已过期，请重新登录");
        User user = users.get(phone);
        switch (action) {
            case "1001002": {
                JSONObject results = new JSONObject();
                results.put("viewnum", user.viewnum);
                results.put("headimg", user.headimg);
                results.put("phone", phone);
                results.put("flag", user.flag);
                return answer(ok, "获取成功").put("results", results);
            }
            case "1003002":
                user.viewnum = Math.max(0, user.viewnum - 1);
                return answer(ok, "获取成功").put("viewnum", String.valueOf(user.viewnum));
            case "1003001": {
                Record record = new Record();
                record.id = nextRecordId++;
                record.name = req.optString("name");
                record.code = req.optString("code");
                record.original = req.optString("original");
                record.translation = req.optString("translation");
                user.records.add(record);
                return answer(ok, "收藏成功").put("viewnum", String.valueOf(record.id));
            }
            case "1003004":
                return answer(ok, "获取成功").put("language", recordPage(user, req.optString("pages")));
            case "1003005": {
                Set<String> ids = new HashSet<>();
                JSONArray array = req.optJSONArray("marktid");
                for (int i = 0; array != null && i < array.length(); i++)
                    ids.add(array.optString(i).trim());
                user.records.removeIf(r -> ids.contains(String.valueOf(r.id)));
                return answer(ok, "删除成功");
            }
            default: {
                // 1002001 支付宝下单：只生成订单，不会把用户标记为已付费
                String orderid = "SO" + System.currentTimeMillis() + (nextOrderId++);
                String orderInfo = "out_trade_no=" + orderid + "&total_amount=" + req.optString("paymoney")
                        + "&subject=语音翻译会员";
                return answer(ok, "下单成功").put("orderid", orderid).put("results", orderInfo);
            }
        }
    }

    /** 按语言名分组（按首次收藏的顺序），每页 10 组，页码从 1 开始 */
    private JSONArray recordPage(User user, String pages) throws JSONException {
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        for (Record r : user.records) {
            JSONArray list = groups.get(r.name);
            if (list == null)
                groups.put(r.name, list = new JSONArray());
            list.put(new JSONObject().put("recordid", String.valueOf(r.id)).put("original", r.original)
                    .put("translation", r.translation).put("code", r.code));
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(pages.trim()));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JSONArray language = new JSONArray();
        int i = 0;
        for (Map.Entry<String, JSONArray> group : groups.entrySet()) {
            if (i >= (page - 1) * PAGE_SIZE && i < page * PAGE_SIZE)
                language.put(new JSONObject().put("languagename", group.getKey()).put("record", group.getValue()));
            i++;
        }
        return language;
    }

    /** 百度通用翻译：只校验签名，译文是标上目标语言的原文 */
    private JSONObject translate(Map<String, String> p) throws Exception {
        String q = p.getOrDefault("q", "");
        String from = p.getOrDefault("from", "");
        String to = p.getOrDefault("to", "");
        if (q.isEmpty() || from.isEmpty() || to.isEmpty())
            return new JSONObject().put("error_code", "54000").put("error_msg", "PARAM_FROM_TO_OR_Q_EMPTY");
        String sign = md5(p.getOrDefault("appid", "") + q + p.getOrDefault("salt", "") + translateKey);
        // Baidu also rejects an appid it did not issue (error 52003); here any appid passes as
        // long as the sign matches translateKey.
        if (!sign.equalsIgnoreCase(p.getOrDefault("sign", "")))
            return new JSONObject().put("error_code", "54001").put("error_msg", "Invalid Sign");
        // Baidu's detection can name many languages; here auto becomes zh when q holds any Han
        // character and en otherwise, so 你好 gives zh and hello gives en.
        if (from.equals("auto"))
            from = q.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) ? "zh" : "en";
        JSONArray result = new JSONArray().put(new JSONObject().put("src", q).put("dst", "[" + to + "] " + q));
        return new JSONObject().put("from", from).put("to", to).put("trans_result", result);
    }

    private static JSONObject answer(String status, String message) throws JSONException {
        return new JSONObject().put("status", status).put("message", message);
    }

    private static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
            sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty())
            return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1)
            bos.write(buffer, 0, len);
        return bos.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
    }
}
