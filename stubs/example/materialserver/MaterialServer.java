package example.materialserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stands in for the app's material server (the sticker store, the home feed and the magazine
 * list behind MaterialUrls), which cannot be reached: a small HTTP server on a loopback port that
 * answers the same requests from a folder of materials it holds.
 *
 * <pre>
 * materials/stickers/&lt;category&gt;/category.properties, icon.png
 * materials/stickers/&lt;category&gt;/&lt;group&gt;/group.properties, icon.png, banner.png, image.png, stickers/*.png
 * materials/magazines/&lt;magazine&gt;/magazine.properties, icon.png, banner.png, image.png, data/...
 * materials/fonts/&lt;font&gt;.ttf
 * </pre>
 *
 * getGroupStickers lists the categories with their groups, getHomeWaterfall the categories with
 * the groups marked for home (is_h_cell), getGroupMagazines the magazines, getOne a font's address. Every picture is served
 * from the folder with its Content-Length; a group's stickers are zipped, flat, on request
 * (/zips/&lt;uniqid&gt;.zip) and its thumbnails are its stickers in name order
 * (/thumbs/&lt;uniqid&gt;/1.png...). Addresses in the lists point back at the origin the request
 * came to.
 */
public class MaterialServer {

    /** The materials this folder holds, for runs from the project folder. */
    public static final String DEFAULT_MATERIALS = "stubs/example/materialserver/materials";

    private final File root;
    private final HttpServer http;
    private final ExecutorService executor;
    private volatile int failure;

    private MaterialServer(File root) throws IOException {
        this.root = root.getCanonicalFile();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(new DaemonThreads());
        http.setExecutor(executor);
        http.createContext("/", new Handler(this));
    }

    /** Starts a server for the materials under root on a free loopback port. */
    public static MaterialServer start(File root) throws IOException {
        MaterialServer server = new MaterialServer(root);
        server.http.start();
        return server;
    }

    /** Starts a server for {@link #DEFAULT_MATERIALS}. */
    public static MaterialServer start() throws IOException {
        return start(new File(DEFAULT_MATERIALS));
    }

    /** Scheme, host and port, e.g. for MaterialUrls.setServer. */
    public String origin() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    /** Answers every request with this HTTP status from now on, as a failing server; 0 serves again. */
    public void setFailure(int status) {
        failure = status;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- requests

    void handle(HttpExchange exchange) throws IOException {
        try {
            if (failure != 0) {
                send(exchange, failure, "text/plain", ("error " + failure).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = exchange.getRequestURI().getPath();
            String host = exchange.getRequestHeaders().getFirst("Host");
            String origin = host == null ? origin() : "http://" + host;
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (name.equals("getGroupStickers")) {
                sendJson(exchange, stickerList(origin));
            } else if (name.equals("getHomeWaterfall")) {
                sendJson(exchange, homeList(origin));
            } else if (name.equals("getGroupMagazines")) {
                sendJson(exchange, magazineList(origin));
            } else if (name.equals("getOne")) {
                sendJson(exchange, fontInfo(origin, exchange.getRequestURI().getQuery()));
            } else if (path.startsWith("/zips/") && name.endsWith(".zip")) {
                File content = zipContent(name.substring(0, name.length() - 4));
                if (content == null) {
                    sendNotFound(exchange);
                } else {
                    send(exchange, 200, "application/zip", zip(content));
                }
            } else if (path.startsWith("/thumbs/")) {
                sendThumb(exchange, path.substring("/thumbs/".length()));
            } else if (path.startsWith("/materials/")) {
                sendFile(exchange, new File(root, path.substring("/materials/".length())));
            } else {
                sendNotFound(exchange);
            }
        } catch (JSONException | RuntimeException e) {
            // a folder the lists cannot be built from, e.g. a number that is not one
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    // ---- the lists

    /** The font lookup for "name=&lt;font&gt;": {"status":1,"font_info":url of fonts/&lt;font&gt;.ttf}, status 0 if not held. */
    JSONObject fontInfo(String origin, String query) throws JSONException {
        String font = query == null || !query.startsWith("name=") ? "" : query.substring(5);
        JSONObject json = new JSONObject();
        if (font.isEmpty() || !new File(new File(root, "fonts"), font + ".ttf").isFile()) {
            return json.put("status", 0);
        }
        return json.put("status", 1).put("font_info", origin + "/materials/fonts/" + font + ".ttf");
    }

    /** {"status":1,"data":[category{id,name,icon,sort_num,conf:[group...]}]} */
    JSONObject stickerList(String origin) throws JSONException, IOException {
        JSONArray data = new JSONArray();
        for (File category : folders(new File(root, "stickers"))) {
            Properties c = properties(category, "category.properties");
            JSONObject item = new JSONObject();
            item.put("id", intOf(c, "id", 0));
            item.put("name", c.getProperty("name", category.getName()));
            item.put("icon", url(origin, category, "icon.png"));
            item.put("sort_num", intOf(c, "sort_num", 0));
            JSONArray conf = new JSONArray();
            for (File group : folders(category)) {
                conf.put(stickerGroup(origin, group, intOf(c, "id", 0)));
            }
            item.put("conf", conf);
            data.put(item);
        }
        return answer(data);
    }

    JSONObject stickerGroup(String origin, File group, int categoryId) throws JSONException, IOException {
        Properties g = properties(group, "group.properties");
        String uniqid = g.getProperty("uniqid", group.getName());
        JSONObject conf = new JSONObject();
        for (String flag : new String[]{"is_m_banner", "is_h_banner", "is_h_cell", "is_rec", "is_lock"}) {
            conf.put(flag, intOf(g, flag, 0));
        }
        conf.put("uniqid", uniqid);
        conf.put("g_id", categoryId);
        JSONObject material = new JSONObject();
        material.put("name", g.getProperty("name", group.getName()));
        material.put("desc", g.getProperty("desc", ""));
        material.put("icon", url(origin, group, "icon.png"));
        material.put("banner", url(origin, group, "banner.png"));
        material.put("image", url(origin, group, "image.png"));
        material.put("data_zip", origin + "/zips/" + uniqid + ".zip");
        material.put("data_number", stickers(group).size());
        material.put("thumbs", origin + "/thumbs/" + uniqid + "/");
        conf.put("material", material);
        return conf;
    }

    /**
     * {"status":1,"data":[section{title_*,name,icon,action_*,type,display_type,versions,sort_num,
     * material_num,material:[item...]}]}: one section per category that has home groups.
     */
    JSONObject homeList(String origin) throws JSONException, IOException {
        JSONArray data = new JSONArray();
        for (File category : folders(new File(root, "stickers"))) {
            Properties c = properties(category, "category.properties");
            String name = c.getProperty("name", category.getName());
            JSONArray materials = new JSONArray();
            for (File group : folders(category)) {
                Properties g = properties(group, "group.properties");
                if (intOf(g, "is_h_cell", 0) != 1) {
                    continue;
                }
                String groupName = g.getProperty("name", group.getName());
                JSONObject item = new JSONObject();
                item.put("uniqid", g.getProperty("uniqid", group.getName()));
                item.put("name", groupName);
                titles(item, g, groupName);
                item.put("small_img", url(origin, group, "image.png"));
                item.put("big_img", url(origin, group, "banner.png"));
                item.put("type", "sticker");
                item.put("display_type", c.getProperty("display_type", "grid"));
                item.put("action_type", "detail");
                item.put("action_text", "");
                item.put("min_version", g.getProperty("min_version", ""));
                item.put("max_version", g.getProperty("max_version", ""));
                item.put("sort_num", intOf(g, "sort_num", 0));
                materials.put(item);
            }
            if (materials.length() == 0) {
                continue;
            }
            JSONObject section = new JSONObject();
            titles(section, c, name);
            section.put("name", name);
            section.put("icon", url(origin, category, "icon.png"));
            section.put("action_type", "store");
            section.put("action_text", c.getProperty("action_text", "More"));
            section.put("type", "sticker");
            section.put("display_type", c.getProperty("display_type", "grid"));
            section.put("min_version", c.getProperty("min_version", ""));
            section.put("max_version", c.getProperty("max_version", ""));
            section.put("sort_num", intOf(c, "sort_num", 0));
            section.put("material_num", materials.length());
            section.put("material", materials);
            data.put(section);
        }
        return answer(data);
    }

    /** {"status":1,"data":[{"conf":[magazine{uniqid,sort_num,is_paid,versions,is_h_banner,material}]}]} */
    JSONObject magazineList(String origin) throws JSONException, IOException {
        JSONArray conf = new JSONArray();
        for (File magazine : folders(new File(root, "magazines"))) {
            Properties m = properties(magazine, "magazine.properties");
            String uniqid = m.getProperty("uniqid", magazine.getName());
            JSONObject item = new JSONObject();
            item.put("uniqid", uniqid);
            item.put("sort_num", intOf(m, "sort_num", 0));
            item.put("is_paid", intOf(m, "is_paid", 0));
            item.put("is_h_banner", intOf(m, "is_h_banner", 0));
            item.put("min_version", m.getProperty("min_version", ""));
            item.put("max_version", m.getProperty("max_version", ""));
            JSONObject material = new JSONObject();
            material.put("name", m.getProperty("name", magazine.getName()));
            material.put("desc", m.getProperty("desc", ""));
            material.put("icon", url(origin, magazine, "icon.png"));
            material.put("image", url(origin, magazine, "image.png"));
            material.put("banner", url(origin, magazine, "banner.png"));
            material.put("data_zip", origin + "/zips/" + uniqid + ".zip");
            material.put("data_number", intOf(m, "data_number", 1));
            item.put("material", material);
            conf.put(item);
        }
        JSONArray data = new JSONArray();
        if (conf.length() > 0) {
            data.put(new JSONObject().put("conf", conf));
        }
        return answer(data);
    }

    static JSONObject answer(JSONArray data) throws JSONException {
        return new JSONObject().put("status", 1).put("data", data);
    }

    static void titles(JSONObject item, Properties p, String name) throws JSONException {
        item.put("title_en", p.getProperty("title_en", name));
        item.put("title_zh_cn", p.getProperty("title_zh_cn", name));
        item.put("title_zh_tw", p.getProperty("title_zh_tw", name));
    }

    // ---- the folder

    String url(String origin, File folder, String file) {
        String relative = root.toURI().relativize(new File(folder, file).toURI()).getPath();
        return origin + "/materials/" + relative;
    }

    /** The folder a zip of uniqid is made from: a sticker group's stickers or a magazine's data. */
    File zipContent(String uniqid) throws IOException {
        for (File category : folders(new File(root, "stickers"))) {
            for (File group : folders(category)) {
                if (uniqid.equals(properties(group, "group.properties").getProperty("uniqid", group.getName()))) {
                    return new File(group, "stickers");
                }
            }
        }
        for (File magazine : folders(new File(root, "magazines"))) {
            if (uniqid.equals(properties(magazine, "magazine.properties").getProperty("uniqid", magazine.getName()))) {
                return new File(magazine, "data");
            }
        }
        return null;
    }

    /** Sub-folders in name order; none when dir is missing. */
    static List<File> folders(File dir) {
        List<File> out = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.isDirectory()) {
                    out.add(f);
                }
            }
        }
        return out;
    }

    /** A group's sticker PNGs in name order. */
    static List<File> stickers(File group) {
        List<File> out = new ArrayList<>();
        File[] files = new File(group, "stickers").listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.isFile() && f.getName().endsWith(".png")) {
                    out.add(f);
                }
            }
        }
        return out;
    }

    static Properties properties(File dir, String name) throws IOException {
        Properties p = new Properties();
        File file = new File(dir, name);
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                p.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    static int intOf(Properties p, String key, int fallback) {
        String value = p.getProperty(key);
        return value == null ? fallback : Integer.parseInt(value.trim());
    }

    /** The files under dir, flat, as a zip. */
    static byte[] zip(File dir) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            File[] files = dir.listFiles();
            if (files != null) {
                Arrays.sort(files);
                for (File f : files) {
                    if (f.isFile()) {
                        out.putNextEntry(new ZipEntry(f.getName()));
                        out.write(Files.readAllBytes(f.toPath()));
                        out.closeEntry();
                    }
                }
            }
        }
        return bytes.toByteArray();
    }

    // ---- answers

    void sendThumb(HttpExchange exchange, String rest) throws IOException {
        int slash = rest.indexOf('/');
        File content = slash < 0 ? null : zipContent(rest.substring(0, slash));
        String number = slash < 0 ? "" : rest.substring(slash + 1);
        if (content == null || !number.matches("[0-9]+\\.png")) {
            sendNotFound(exchange);
            return;
        }
        List<File> stickers = stickers(content.getParentFile());
        int index = Integer.parseInt(number.substring(0, number.length() - 4)) - 1;
        if (index < 0 || index >= stickers.size()) {
            sendNotFound(exchange);
            return;
        }
        sendFile(exchange, stickers.get(index));
    }

    void sendFile(HttpExchange exchange, File file) throws IOException {
        File canonical = file.getCanonicalFile();
        if (!canonical.getPath().startsWith(root.getPath() + File.separator) || !canonical.isFile()) {
            sendNotFound(exchange);
            return;
        }
        String type = canonical.getName().endsWith(".png") ? "image/png" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(canonical.toPath()));
    }

    static void sendJson(HttpExchange exchange, JSONObject json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void sendNotFound(HttpExchange exchange) throws IOException {
        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // a fixed length sends the Content-Length header, which the download progress needs
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static final class Handler implements HttpHandler {
        final MaterialServer server;

        Handler(MaterialServer server) {
            this.server = server;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            server.handle(exchange);
        }
    }

    static final class DaemonThreads implements java.util.concurrent.ThreadFactory {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "material-server");
            thread.setDaemon(true);
            return thread;
        }
    }
}
