// Stand-in for the app's server (address lookup, start-up settings, users, feedback, images), which can't be had here.
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * HTTPS server on 127.0.0.1:443 that answers the app's requests from its own user file. Its key
 * store is the one named by javax.net.ssl.trustStore (with javax.net.ssl.trustStorePassword), so
 * the same file lets the client trust it. Every address it hands out is built from the request's
 * Host, so the names assets-a.example and assets-b.example stay as the app writes them.
 */
public class AppServer {

    /**
     * The two lookup files that NN_LaunchActivity asks for; either host answers both.
     */
    private static final List<String> LOOKUP_PATHS = Arrays.asList(
            "/icon/1586835777646-100-159-1.jpg", "/icon/1586835777766-100-159-1.jpg");
    private static final String LOAD_PATH = "/api/load";
    private static final String USERS_PATH = "/api/users";
    private static final String MATCH_PATH = "/api/match";
    private static final String FEEDBACK_PATH = "/api/feedback";
    private static final int SUCCESS_CODE = 200;
    private static final int BANNER_SECONDS = 5;

    private static final Gson gson = new Gson();
    private static final List<String[]> feedback = Collections.synchronizedList(new ArrayList<String[]>());
    private static User[] users;
    private static boolean started;

    /**
     * Starts the server once; later calls do nothing. If the port is already bound (by a copy of
     * this class that another class loader of this JVM started), that server is left to answer.
     */
    public static synchronized void start() {
        if (started) {
            return;
        }
        users = loadUsers();
        HttpsServer server;
        try {
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        } catch (BindException e) {
            started = true;
            return;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", AppServer::handle);
        server.start();
        started = true;
    }

    /**
     * The feedback received so far, each as {content, contact}.
     */
    public static List<String[]> feedback() {
        synchronized (feedback) {
            return new ArrayList<>(feedback);
        }
    }

    private static SSLContext sslContext() {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password);
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static User[] loadUsers() {
        InputStream in = AppServer.class.getResourceAsStream("/appserver/users.json");
        if (in == null) {
            throw new IllegalStateException("/appserver/users.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, User[].class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String base = "https://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            Map<String, String> params = params(exchange);
            if (LOOKUP_PATHS.contains(path)) {
                JsonObject entity = new JsonObject();
                entity.addProperty("pact_url", "https://");
                entity.addProperty("domain_url", exchange.getRequestHeaders().getFirst("Host") + "/");
                send(exchange, 200, "application/json; charset=utf-8", entity.toString().getBytes(StandardCharsets.UTF_8));
            } else if (LOAD_PATH.equals(path)) {
                reply(exchange, SUCCESS_CODE, "ok", loadData(base));
            } else if (USERS_PATH.equals(path)) {
                reply(exchange, SUCCESS_CODE, "ok",
                        userPage(base, Integer.parseInt(params.get("page")), Integer.parseInt(params.get("pageSize"))));
            } else if (MATCH_PATH.equals(path)) {
                reply(exchange, SUCCESS_CODE, "ok",
                        randomUsers(base, Integer.parseInt(params.get("sex")), Integer.parseInt(params.get("count"))));
            } else if (FEEDBACK_PATH.equals(path) && "POST".equals(exchange.getRequestMethod())) {
                String content = params.get("content");
                if (content == null || content.trim().isEmpty()) {
                    reply(exchange, 400, "反馈内容不能为空", JsonNull.INSTANCE);
                } else {
                    feedback.add(new String[]{content, params.get("contact")});
                    reply(exchange, SUCCESS_CODE, "ok", JsonNull.INSTANCE);
                }
            } else if (path.startsWith("/upload/") || path.startsWith("/face/")) {
                send(exchange, 200, "image/png", placeholder(path));
            } else {
                text(exchange, 404, "Not Found");
            }
        } catch (RuntimeException e) {
            text(exchange, 400, "Bad Request");
        } finally {
            exchange.close();
        }
    }

    /**
     * The start-up settings: staticUrl and face are this server's base address (the app appends
     * image paths to both); the banner is shown for 5 seconds.
     */
    private static JsonObject loadData(String base) {
        JsonObject banner = new JsonObject();
        banner.addProperty("imageUrl", base + "upload/banner.png");
        banner.addProperty("countdown", BANNER_SECONDS);
        JsonObject data = new JsonObject();
        data.addProperty("staticUrl", base);
        data.addProperty("face", base);
        data.addProperty("advertState", 1);
        data.add("bannerVo", banner);
        return data;
    }

    /**
     * Page counted from 1; a page past the end is empty.
     */
    private static JsonArray userPage(String base, int page, int pageSize) {
        JsonArray list = new JsonArray();
        int from = Math.max(page - 1, 0) * pageSize;
        for (int i = from; i < Math.min(from + pageSize, users.length); i++) {
            list.add(toJson(base, users[i]));
        }
        return list;
    }

    /**
     * count users picked at random among those of the sex (0 all, 1 male, 2 female).
     */
    private static JsonArray randomUsers(String base, int sex, int count) {
        List<User> matching = new ArrayList<>();
        for (User user : users) {
            if (sex == 0 || user.sex == sex) {
                matching.add(user);
            }
        }
        Collections.shuffle(matching);
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(count, matching.size()); i++) {
            list.add(toJson(base, matching.get(i)));
        }
        return list;
    }

    private static JsonObject toJson(String base, User user) {
        JsonObject json = gson.toJsonTree(user).getAsJsonObject();
        json.addProperty("face", base + "face/" + user.userId + ".png");
        return json;
    }

    /**
     * A PNG of one colour taken from the path, so each image differs but stays the same.
     */
    private static byte[] placeholder(String path) throws IOException {
        int size = 120;
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, 0x808080 | (path.hashCode() & 0x7F7F7F));
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, size, size, pixels, 0, size);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * Query parameters, and for a POST the form fields of its body.
     */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        addParams(params, exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            addParams(params, new String(body, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void addParams(Map<String, String> params, String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange exchange, int code, String msg, JsonElement data) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        result.add("data", data);
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    private static void text(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * One entry of users.json.
     */
    private static class User {
        long userId;
        String nick;
        String city;
        int sex;
        int age;
    }
}
