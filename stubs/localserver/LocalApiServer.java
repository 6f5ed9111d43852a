// Stand-in for the app's own server (the one APIClient and gallanor's PermissionRetrofitClient talk to), which
// is not part of this project. A small HTTP server on this machine (the JDK's com.sun.net.httpserver) that
// answers the three endpoints as the app expects and keeps every request it was sent, in memory and, when
// asked, as JSON lines in a file. The app's setting R.string.api_base_url points at it.
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Endpoints:
 * <ul>
 *   <li>POST /api/ads-data: a paid ad event; answers 200 {"ok": true}.</li>
 *   <li>POST /api/user-data: the user/device record; answers 200 {"ok": true, "document": the record as stored,
 *       with "_id", "received_at" and "updated_at" added}.</li>
 *   <li>PUT /api/permissions: the permission-sync record; answers 202 {"ok": true}.</li>
 *   <li>GET /json/: the address look-up (setting R.string.ip_lookup_url); answers the caller's address as "query"
 *       and this machine's country as "country" and "countryCode".</li>
 * </ul>
 * Anything else answers 404. Bodies that are not a JSON object answer 400 (and are kept all the same).
 */
public final class LocalApiServer {

    /** One request the server received. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String body;
        public final long receivedAt;

        Received(String method, String path, String body, long receivedAt) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.receivedAt = receivedAt;
        }

        /** The body as JSON, or null when it is not JSON. */
        public JsonElement json() {
            try {
                return JsonParser.parseString(body);
            } catch (RuntimeException e) {
                return null;
            }
        }

        @Override
        public String toString() {
            return method + " " + path + " " + body;
        }
    }

    public static final String ADS_PATH = "/api/ads-data";
    public static final String USER_PATH = "/api/user-data";
    public static final String PERMISSIONS_PATH = "/api/permissions";
    public static final String LOOKUP_PATH = "/json/";

    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static File logFile;
    private static final List<Received> RECEIVED = Collections.synchronizedList(new ArrayList<>());

    private LocalApiServer() {
    }

    /** Starts the server on the host and port of baseUrl (e.g. the app's api_base_url); once per process. */
    public static synchronized void start(String baseUrl, File requestLog) throws IOException {
        if (server != null) {
            return;
        }
        URI uri = URI.create(baseUrl);
        int port = uri.getPort() != -1 ? uri.getPort() : 80;
        String host = uri.getHost() != null ? uri.getHost() : "127.0.0.1";
        logFile = requestLog;
        HttpServer created = HttpServer.create(new InetSocketAddress(host, port), 0);
        created.createContext("/", LocalApiServer::handle);
        created.start();
        server = created;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Every request received so far, oldest first. */
    public static List<Received> received() {
        synchronized (RECEIVED) {
            return new ArrayList<>(RECEIVED);
        }
    }

    /** The requests received on one path, oldest first. */
    public static List<Received> received(String path) {
        List<Received> result = new ArrayList<>();
        for (Received r : received()) {
            if (r.path.equals(path)) {
                result.add(r);
            }
        }
        return result;
    }

    public static void clear() {
        RECEIVED.clear();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String body = readBody(exchange.getRequestBody());
            Received received = new Received(method, path, body, System.currentTimeMillis());
            RECEIVED.add(received);
            appendToLog(received);

            JsonObject request = asObject(body);
            if (ADS_PATH.equals(path) && "POST".equals(method)) {
                respond(exchange, request == null ? 400 : 200, okBody());
            } else if (USER_PATH.equals(path) && "POST".equals(method)) {
                if (request == null) {
                    respond(exchange, 400, "{\"ok\":false}");
                } else {
                    String now = isoNow();
                    JsonObject document = request.deepCopy();
                    document.addProperty("_id", UUID.randomUUID().toString());
                    document.addProperty("received_at", now);
                    document.addProperty("updated_at", now);
                    JsonObject answer = new JsonObject();
                    answer.addProperty("ok", true);
                    answer.add("document", document);
                    respond(exchange, 200, GSON.toJson(answer));
                }
            } else if (PERMISSIONS_PATH.equals(path) && "PUT".equals(method)) {
                respond(exchange, request == null ? 400 : 202, okBody());
            } else if (LOOKUP_PATH.equals(path) && "GET".equals(method)) {
                // The caller's address as this server sees it, with the country this machine is set to.
                JsonObject answer = new JsonObject();
                answer.addProperty("query", exchange.getRemoteAddress().getAddress().getHostAddress());
                answer.addProperty("country", Locale.getDefault().getDisplayCountry(Locale.ENGLISH));
                answer.addProperty("countryCode", Locale.getDefault().getCountry());
                respond(exchange, 200, GSON.toJson(answer));
            } else {
                respond(exchange, 404, "{\"ok\":false}");
            }
        } finally {
            exchange.close();
        }
    }

    private static String okBody() {
        return "{\"ok\":true}";
    }

    private static JsonObject asObject(String body) {
        try {
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void respond(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static synchronized void appendToLog(Received received) {
        if (logFile == null) {
            return;
        }
        JsonObject line = new JsonObject();
        line.addProperty("method", received.method);
        line.addProperty("path", received.path);
        line.addProperty("received_at", received.receivedAt);
        JsonElement json = received.json();
        if (json != null) {
            line.add("body", json);
        } else {
            line.addProperty("body", received.body);
        }
        try (Writer writer = new FileWriter(logFile, StandardCharsets.UTF_8, true)) {
            writer.write(GSON.toJson(line));
            writer.write('\n');
        } catch (IOException e) {
            System.err.println("LocalApiServer: cannot write " + logFile + ": " + e.getMessage());
        }
    }

    private static String isoNow() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
