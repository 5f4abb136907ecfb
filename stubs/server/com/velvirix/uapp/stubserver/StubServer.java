// Stand-in (not app code): a small local replacement for the app's server and the dictionary service.
package com.velvirix.uapp.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's server and for the dictionary service (not app code; the real ones can't be
 * had here). A JDK HttpServer on 127.0.0.1 that answers only what the app calls:
 * <ul>
 * <li>/api/user/... (Define.BASEURL): accounts (register, quickregister, userlogin, quicklogin, resetpass),
 * then calls that need the token handed out at login (getListening, getAudioList, addRecord, backup,
 * vocad, getvocad, readNews, getJiJing, wordSearch, message, getNews). Replies are the JSON the app reads into
 * HttpCallbResult (responseCode, message, detail, version, dataList), TeachingMaterial or Word.</li>
 * <li>/cdn/..., /news/..., /data/... (Define.RESOURCEURL, NEWS, NOTCACHE_RESOURCEURL): files from the
 * sample-data folder stubs/server/data/ (cdn/, news/, data/ mirror the hosts; api/ holds the lists the
 * API pages through). A missing cdn/asset/TPO&lt;n&gt;.zip is zipped on request from the folder
 * cdn/asset/TPO&lt;n&gt;/. /data/backup/ serves the backups uploaded to this server.</li>
 * <li>/dict/api/dictionary.php?w=... (WordUtils): the dictionary reply in XML, from api/words.json.</li>
 * </ul>
 * start() binds a free port and points the app at it through the settings uapp.api, uapp.cdn, uapp.news,
 * uapp.data and uapp.dict. Accounts live in memory (seeded from api/accounts.json); uploads go to a work
 * folder.
 */
public class StubServer {

    private static final Gson GSON = new Gson();

    private final File data;
    private final File work;
    private final HttpServer http;
    private final String url;
    private final List<Map<String, Object>> accounts = new ArrayList<>();

    private StubServer(File data, File work) throws IOException {
        this.data = data;
        this.work = work;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        for (JsonElement a : readList("api/accounts.json")) {
            addAccount(GSON.fromJson(a, new TypeToken<Map<String, Object>>() {
            }.getType()));
        }
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts a server on a free port with a fresh work folder and points the app at it. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer(dataFolder(), Files.createTempDirectory("stubserver").toFile());
        server.pointApp();
        return server;
    }

    /** The base URL, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return url;
    }

    /** The folder that keeps what was uploaded: backup/, record/&lt;user&gt;/, vocad/. */
    public File workFolder() {
        return work;
    }

    public void stop() {
        http.stop(0);
        deleteTree(work);
    }

    /**
     * Sets the settings that ua/Define and WordUtils read. Define builds its URLs once, when it loads;
     * if it already loaded (an earlier test in this JVM), its URL fields are moved to this server too.
     */
    private void pointApp() {
        String[][] hosts = {{"uapp.api", "api/", "BASEURL"}, {"uapp.cdn", "cdn/", "RESOURCEURL"},
                {"uapp.news", "news/", "NEWS"}, {"uapp.data", "data/", "NOTCACHE_RESOURCEURL"}};
        System.setProperty("uapp.dict", url + "dict/api/dictionary.php");
        for (String[] h : hosts) {
            System.setProperty(h[0], url + h[1]);
        }
        try {
            ClassLoader loader = StubServer.class.getClassLoader();
            // Define needs the app's context to load; without one it will load later and read the settings.
            if (Class.forName("com.velvirix.uapp.hdown.AppContext", true, loader)
                    .getMethod("getContextObject").invoke(null) == null) {
                return;
            }
            Class<?> define = Class.forName("com.velvirix.uapp.ua.Define", true, loader);
            for (String[] h : hosts) {
                String old = (String) define.getField(h[2]).get(null);
                for (Field f : define.getFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && f.getType() == String.class
                            && !Modifier.isFinal(f.getModifiers())) {
                        String v = (String) f.get(null);
                        if (v != null && v.startsWith(old)) {
                            f.set(null, url + h[1] + v.substring(old.length()));
                        }
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            // run without the app: nothing to move
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.contains("..")) {
                send(ex, 404, "text/plain", new byte[0]);
            } else if (path.startsWith("/api/")) {
                Object reply = api(path.substring("/api".length()), Form.read(ex));
                if (reply == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals("/dict/api/dictionary.php")) {
                send(ex, 200, "text/xml; charset=utf-8", dictionary(Form.read(ex).get("w")).getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] file = file(path);
                send(ex, file == null ? 404 : 200, type(path), file == null ? new byte[0] : file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String type(String path) {
        return path.endsWith(".json") ? "application/json" : path.endsWith(".mp3") ? "audio/mpeg"
                : path.endsWith(".html") ? "text/html; charset=utf-8" : path.endsWith(".zip") ? "application/zip"
                : "application/octet-stream";
    }

    /** A static file: uploaded backups from the work folder, the rest from the data folder. */
    private byte[] file(String path) throws IOException {
        File f = path.startsWith("/data/backup/") ? new File(work, path.substring("/data/".length()))
                : new File(data, path.substring(1));
        if (f.isFile()) {
            return Files.readAllBytes(f.toPath());
        }
        File dir = new File(data, path.substring(1).replaceAll("\\.zip$", ""));
        if (path.startsWith("/cdn/asset/") && path.endsWith(".zip") && dir.isDirectory()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                File[] files = dir.listFiles(File::isFile);
                java.util.Arrays.sort(files);
                for (File part : files) {
                    zip.putNextEntry(new ZipEntry(part.getName()));
                    zip.write(Files.readAllBytes(part.toPath()));
                    zip.closeEntry();
                }
            }
            return bytes.toByteArray();
        }
        return null;
    }

    // ------------------------------------------------------------------------------------------- API

    /** Answers one /user/... call; null for a path the app never calls. */
    private synchronized Object api(String path, Form form) throws IOException {
        switch (path) {
            case "/user/register":
                return register(form);
            case "/user/quickregister":
                return quickRegister(form);
            case "/user/userlogin":
                return login(form);
            case "/user/quicklogin":
                return quickLogin(form);
            case "/user/resetpass":
                return resetPass(form);
            case "/user/getListening":
            case "/user/getAudioList":
            case "/user/addRecord":
            case "/user/backup":
            case "/user/vocad":
            case "/user/getvocad":
            case "/user/readNews":
            case "/user/getJiJing":
            case "/user/wordSearch":
            case "/user/message":
            case "/user/getNews":
                Map<String, Object> user = find("userName", form.get("username"));
                if (user == null || user.get("tokenId") == null || !user.get("tokenId").equals(form.get("tokenId"))) {
                    return reply("117", "");
                }
                return signedIn(path, user, form);
            default:
                return null;
        }
    }

    @SuppressWarnings("unchecked")
    private Object signedIn(String path, Map<String, Object> user, Form form) throws IOException {
        switch (path) {
            case "/user/getListening": {
                JsonObject listening = JsonParser.parseString(read("api/listening.json")).getAsJsonObject();
                Map<String, Object> r = reply("100", "");
                r.put("detailsList", page(listening.getAsJsonArray("list"), "catalog", form.get("catalog"), form.get("pageSize")));
                r.put("version", listening.get("version").getAsString());
                return r;
            }
            case "/user/getJiJing": {
                Map<String, Object> r = reply("100", "");
                r.put("dataList", page(readList("api/jijing.json"), "cid", form.get("cid"), form.get("pageSize")));
                return r;
            }
            case "/user/getAudioList": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement m : readList("api/audiolist.json")) {
                    if (m.getAsJsonObject().get("tpoNumber").getAsString().equals(form.get("tpoNum"))) {
                        list.add(m.getAsJsonObject());
                    }
                }
                list.sort(Comparator.comparingInt(m -> m.get("partNum").getAsInt()));
                // The app reads the last item's partNum, so an empty list is not sent as "100".
                Map<String, Object> r = reply(list.isEmpty() ? "101" : "100", "");
                r.put("dataList", list);
                return r;
            }
            case "/user/addRecord": {
                File dir = new File(work, "record/" + user.get("id"));
                dir.mkdirs();
                List<String> kept = new ArrayList<>();
                for (Form.Part p : form.files) {
                    if ("file".equals(p.name) && p.data.length > 0) {
                        Files.write(new File(dir, form.get("tpoNum") + "_" + form.get("questionNum") + "_"
                                + new File(p.fileName).getName()).toPath(), p.data);
                        kept.add(p.fileName);
                    }
                }
                int sent = form.get("recordDuration").isEmpty() ? 0 : form.get("recordDuration").split("#").length;
                if (!kept.isEmpty() && kept.size() == sent && kept.size() == form.files.size()) {
                    return reply("121", "");
                }
                return reply(kept.isEmpty() ? "122" : "124", String.join("#", kept));
            }
            case "/user/backup": {
                for (Form.Part p : form.files) {
                    if ("file".equals(p.name) && p.data.length > 0) {
                        String name = "backup_" + user.get("id") + ".json";
                        new File(work, "backup").mkdirs();
                        Files.write(new File(work, "backup/" + name).toPath(), p.data);
                        user.put("backup", name);
                        return reply("104", "");
                    }
                }
                return reply("", "");
            }
            case "/user/vocad": {
                if (form.get("content").isEmpty()) {
                    return reply("192", "");
                }
                new File(work, "vocad").mkdirs();
                Files.write(new File(work, "vocad/" + user.get("id")).toPath(), form.get("content").getBytes(StandardCharsets.UTF_8));
                return reply("191", "");
            }
            case "/user/getvocad": {
                File f = new File(work, "vocad/" + user.get("id"));
                return f.isFile() ? reply("191", new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8))
                        : reply("192", "");
            }
            case "/user/message": {
                Map<String, Object> r = reply("180", "");
                r.put("dataList", readList("api/messages.json"));
                return r;
            }
            case "/user/getNews": {
                Map<String, Object> r = reply("100", "");
                JsonArray news = readList("api/news.json");
                for (JsonElement n : news) { // the content travels as Base64 of its UTF-8 text
                    JsonObject item = n.getAsJsonObject();
                    item.addProperty("content", Base64.getEncoder().encodeToString(item.get("content").getAsString().getBytes(StandardCharsets.UTF_8)));
                }
                r.put("dataList", news);
                return r;
            }
            case "/user/readNews":
                ((Set<String>) user.computeIfAbsent("readNews", k -> new TreeSet<String>())).add(form.get("newsId"));
                return reply("100", "");
            default: // "/user/wordSearch"
                JsonObject w = word(form.get("w"));
                if (w == null) {
                    return reply("101", "");
                }
                Map<String, Object> r = reply("100", "");
                r.putAll(wordFields(w));
                return r;
        }
    }

    private Object register(Form form) {
        String name = form.get("username");
        String password = form.get("password");
        String phone = form.get("phone");
        if (!name.matches("^[A-Za-z][0-9A-Za-z_@.]{3,16}$") || !password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$")) {
            return reply("113", "");
        }
        if (find("userName", name) != null || (!phone.isEmpty() && find("phoneNumber", phone) != null)) {
            return reply("103", "");
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("userName", name);
        a.put("password", password);
        a.put("phoneNumber", phone);
        addAccount(a);
        return reply("105", "");
    }

    /** An account made from a social login: a uid and the platform in remark, no password. */
    private Object quickRegister(Form form) {
        if (form.get("token").isEmpty()) {
            return reply("116", "");
        }
        if (form.get("username").isEmpty() || form.get("uid").isEmpty()) {
            return reply("106", "");
        }
        if (find("userName", form.get("username")) != null || find("uid", form.get("uid")) != null) {
            return reply("103", "");
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("userName", form.get("username"));
        a.put("uid", form.get("uid"));
        a.put("remark", form.get("remark"));
        addAccount(a);
        return reply("105", "");
    }

    private Object login(Form form) throws IOException {
        Map<String, Object> a = form.fields.containsKey("username") ? find("userName", form.get("username"))
                : find("phoneNumber", form.get("phone"));
        if (a == null) {
            return reply("102", "");
        }
        if ("Y".equals(a.get("locked"))) {
            return reply("110", "");
        }
        if (String.valueOf(a.getOrDefault("password", "")).isEmpty()) {
            return reply("118", String.valueOf(a.get("remark")));
        }
        if (!a.get("password").equals(form.get("password"))) {
            return reply("101", "");
        }
        return signIn(a);
    }

    private Object quickLogin(Form form) throws IOException {
        Map<String, Object> a = form.get("uid").isEmpty() ? null : find("uid", form.get("uid"));
        if (a == null) {
            return reply("102", "");
        }
        return "Y".equals(a.get("locked")) ? reply("110", "") : signIn(a);
    }

    /** A new password for the account of this phone, sent with that account's token. */
    private Object resetPass(Form form) {
        Map<String, Object> a = form.get("phone").isEmpty() ? null : find("phoneNumber", form.get("phone"));
        if (a == null) {
            return reply("107", "");
        }
        if (a.get("tokenId") == null || !a.get("tokenId").equals(form.get("tokenId"))) {
            return reply("117", "");
        }
        String password = form.get("password");
        if (!password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$") || password.equals(a.get("password"))) {
            return reply("113", "");
        }
        a.put("password", password);
        return reply("112", "");
    }

    private Map<String, Object> signIn(Map<String, Object> a) throws IOException {
        a.put("tokenId", UUID.randomUUID().toString().replace("-", ""));
        Map<String, Object> detail = new LinkedHashMap<>(a);
        detail.remove("password");
        detail.remove("remark");
        detail.remove("readNews");
        Map<String, Object> r = reply("100", "");
        r.put("detail", detail);
        r.put("version", JsonParser.parseString(read("api/version.json")));
        return r;
    }

    private void addAccount(Map<String, Object> a) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("id", accounts.size() + 1);
        account.put("locked", "N");
        account.put("examTime", "");
        account.put("uid", "");
        account.putAll(a);
        accounts.add(account);
    }

    private Map<String, Object> find(String key, String value) {
        for (Map<String, Object> a : accounts) {
            if (!value.isEmpty() && value.equals(a.get(key))) {
                return a;
            }
        }
        return null;
    }

    private static Map<String, Object> reply(String code, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("responseCode", code);
        r.put("message", message);
        return r;
    }

    /** The items of one catalog after the first "offset" ones, at most 10. */
    private static List<JsonElement> page(JsonArray list, String key, String value, String offset) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement m : list) {
            if (m.getAsJsonObject().get(key).getAsString().equals(value)) {
                all.add(m);
            }
        }
        int from = Math.min(all.size(), offset.isEmpty() ? 0 : Integer.parseInt(offset));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    // ------------------------------------------------------------------------------------ dictionary

    private JsonObject word(String w) throws IOException {
        for (JsonElement m : readList("api/words.json")) {
            if (m.getAsJsonObject().get("w").getAsString().equalsIgnoreCase(w)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<String> strings(JsonObject m, String key) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : m.getAsJsonArray(key)) {
            list.add(e.getAsString());
        }
        return list;
    }

    /** The word as the app's Word reads it from wordSearch, built the way WordUtils builds it. */
    private Map<String, Object> wordFields(JsonObject m) {
        List<String> ps = strings(m, "ps");
        List<String> pron = strings(m, "pron");
        List<String> pos = strings(m, "pos");
        List<String> acceptation = strings(m, "acceptation");
        List<String> orig = strings(m, "orig");
        List<String> trans = strings(m, "trans");
        StringBuilder meaning = new StringBuilder();
        for (int i = 0; i < pos.size(); i++) {
            meaning.append(i == 0 ? "" : "\n").append(pos.get(i)).append("  ").append(acceptation.get(i));
        }
        StringBuilder sentence = new StringBuilder();
        for (int i = 0; i < orig.size(); i++) {
            sentence.append(i == 0 ? "" : "\n\n").append(i + 1).append(", ").append(orig.get(i))
                    .append("\n").append(trans.get(i));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("wordStr", m.get("w").getAsString());
        r.put("defualtYinbiao", "英[ " + ps.get(0) + " ]");
        r.put("secondYinbiao", "美[ " + ps.get(ps.size() - 1) + " ]");
        r.put("defualtMp3", url + "cdn/word/" + pron.get(0));
        r.put("secondMp3", url + "cdn/word/" + pron.get(pron.size() - 1));
        r.put("meaning", meaning.toString());
        r.put("sentence", sentence.toString());
        return r;
    }

    /** The dictionary service's XML: key, ps/pron pairs, pos/acceptation pairs and sent(orig, trans). */
    private String dictionary(String w) throws IOException {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<dict>\n");
        x.append("<key>").append(esc(w)).append("</key>\n");
        JsonObject m = word(w);
        if (m != null) {
            List<String> ps = strings(m, "ps");
            List<String> pron = strings(m, "pron");
            for (int i = 0; i < ps.size(); i++) {
                x.append("<ps>").append(esc(ps.get(i))).append("</ps>\n<pron>")
                        .append(esc(url + "cdn/word/" + pron.get(i))).append("</pron>\n");
            }
            List<String> pos = strings(m, "pos");
            List<String> acceptation = strings(m, "acceptation");
            for (int i = 0; i < pos.size(); i++) {
                x.append("<pos>").append(esc(pos.get(i))).append("</pos>\n<acceptation>")
                        .append(esc(acceptation.get(i))).append("</acceptation>\n");
            }
            List<String> orig = strings(m, "orig");
            List<String> trans = strings(m, "trans");
            for (int i = 0; i < orig.size(); i++) {
                x.append("<sent>\n<orig>").append(esc(orig.get(i))).append("</orig>\n<trans>")
                        .append(esc(trans.get(i))).append("</trans>\n</sent>\n");
            }
        }
        return x.append("</dict>\n").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ----------------------------------------------------------------------------------------- files

    /** A file of the data folder, with ${url} standing for this server's base URL. */
    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8).replace("${url}", url);
    }

    private JsonArray readList(String name) throws IOException {
        return JsonParser.parseString(read(name)).getAsJsonArray();
    }

    /**
     * stubs/server/data: the setting uapp.stub.data, else under the working folder, else under the
     * source root that the build wrote into Robolectric's test_config.properties.
     */
    private static File dataFolder() throws IOException {
        String set = System.getProperty("uapp.stub.data");
        File dir = new File(set != null ? set : "stubs/server/data");
        if (!dir.isDirectory()) {
            Properties p = new Properties();
            try (InputStream in = StubServer.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
                if (in != null) {
                    p.load(in);
                }
            }
            String manifest = p.getProperty("android_merged_manifest", "");
            dir = new File(manifest.replace("src/main/AndroidManifest.xml", ""), "stubs/server/data");
        }
        return dir;
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteTree(c);
            }
        }
        f.delete();
    }
}
