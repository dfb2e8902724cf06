// Stub server (stand-in for the app's backend): the HTTP server that starts it and hands each request to its route.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the zgj-* services and the "sanlian" wallet service), which
 * cannot be had. A plain JDK HTTP server on 127.0.0.1 holding its data in memory ({@link Store},
 * seeded from stubserver/seed.json) and answering the app's paths ({@link Api}) in the envelopes
 * the app's beans read. The app's clients send every request here whatever host they name, so
 * routing looks only at the end of the path.
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    /** The public port: websockets stay there, HTTP goes on to {@link #http} (custom bus). */
    private WsFront front;
    private BusRemind remind;
    public final Store store;
    public final Api api;

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.api = new Api(store);
        this.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1:port; port 0 picks a free one. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            StubServer s = new StubServer(http, Store.fromClasspath());
            http.start();
            s.front = WsFront.start(port, http.getAddress().getPort(), s.store);
            s.remind = BusRemind.start(s.store);
            log("listening on " + s.url());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot bind port " + port, e);
        }
    }

    public int port() {
        return front.port();
    }

    /** Whether a websocket is open on the path (e.g. /custom-bus/ws/10001/130400). */
    public boolean websocketOpen(String path) {
        return WsFront.openOn(store, path);
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        remind.stop();
        front.stop();
        http.stop(0);
        pool.shutdownNow();
        log("stopped");
    }

    public static void main(String[] args) {
        System.setProperty("java.awt.headless", "true");
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    static void log(String msg) {
        System.out.println("[stub-server] " + msg);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        String note;
        boolean raw = false;
        try {
            Req req = new Req(ex);
            Api.Result r;
            synchronized (store) {
                r = api.handle(req);
            }
            status = r.status;
            note = r.note;
            if (r.raw != null) {
                out = r.raw;
                type = r.contentType;
                raw = true;
            } else {
                out = Store.GSON.toJson(r.json).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            JsonObject o = Api.envelope(Api.Wrap.A, false, e.code, e.getMessage(), null);
            out = Store.GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
            note = e.getMessage();
        } catch (RuntimeException e) {
            status = 500;
            out = Store.GSON.toJson(Api.envelope(Api.Wrap.A, false, 500, "服务器内部错误", null)).getBytes(StandardCharsets.UTF_8);
            note = String.valueOf(e);
            e.printStackTrace();
        }
        // bodies sent as they are (files, images) take byte ranges as a file server does: "Range: bytes=a-b" is
        // answered 206 with that slice and its Content-Range (Aria asks "bytes=0-" to learn whether it may resume)
        java.util.regex.Matcher range = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)")
                .matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        if (raw && status == 200) {
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            if (range.matches() && Long.parseLong(range.group(1)) < out.length) {
                int from = Integer.parseInt(range.group(1));
                int to = range.group(2).isEmpty() ? out.length - 1 : (int) Math.min(Long.parseLong(range.group(2)), out.length - 1);
                if (to >= from) {
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + out.length);
                    out = java.util.Arrays.copyOfRange(out, from, to + 1);
                    status = 206;
                }
            }
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status + (note == null ? "" : " " + note));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
