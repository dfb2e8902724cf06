// Stub server (stand-in for the app's backend): the front port that serves websockets and passes HTTP on.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server's front door on its public port: a connection whose first request asks for a
 * websocket ("Upgrade: websocket", RFC 6455) on ".../ws/{userId}/{cityCode}" is kept here and
 * gets pushes for that user as text frames; any other connection is piped as it is to the JDK
 * HTTP server on its inner port (the JDK server cannot upgrade a connection).
 */
final class WsFront {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final Pattern PATH = Pattern.compile("^GET (\\S*/ws/([^/\\s]+)/[^/\\s]*)\\s", Pattern.CASE_INSENSITIVE);
    private static final Pattern KEY = Pattern.compile("(?im)^Sec-WebSocket-Key:\\s*(\\S+)");
    private static final Pattern LENGTH = Pattern.compile("(?im)^Content-Length:\\s*(\\d+)");
    private static final Pattern CHUNKED = Pattern.compile("(?im)^Transfer-Encoding:\\s*chunked");
    /** Store -> userId -> open websockets, so that each server pushes to its own clients. */
    private static final Map<Store, Map<String, Set<OutputStream>>> OPEN = new ConcurrentHashMap<>();
    /** Store -> the paths of its open websockets. */
    private static final Map<Store, Set<String>> PATHS = new ConcurrentHashMap<>();

    private final ServerSocket socket;
    private final int innerPort;
    private final Store store;

    private WsFront(ServerSocket socket, int innerPort, Store store) {
        this.socket = socket;
        this.innerPort = innerPort;
        this.store = store;
    }

    static WsFront start(int port, int innerPort, Store store) throws IOException {
        WsFront f = new WsFront(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()), innerPort, store);
        daemon(f::acceptLoop, "stub-server-front");
        return f;
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() {
        try { socket.close(); } catch (IOException ignored) { }
        // the open websockets end with the server (their clients then reconnect to the next one)
        for (Set<OutputStream> outs : OPEN.getOrDefault(store, Map.of()).values())
            for (OutputStream out : outs) try { out.close(); } catch (IOException ignored) { }
        OPEN.remove(store);
        PATHS.remove(store);
    }

    /** Sends text to every websocket the user has open on this store's server. */
    static void push(Store store, String userId, String text) {
        for (OutputStream out : OPEN.getOrDefault(store, Map.of()).getOrDefault(userId, Set.of())) {
            try { frame(out, 0x1, text.getBytes(StandardCharsets.UTF_8)); } catch (IOException ignored) { }
        }
        StubServer.log("websocket push to " + userId + ": " + text);
    }

    /** Whether a websocket is open on this store's server on the path. */
    static boolean openOn(Store store, String path) {
        return PATHS.getOrDefault(store, Set.of()).contains(path);
    }

    /** Whether the user has a websocket open on this store's server. */
    static boolean open(Store store, String userId) {
        return !OPEN.getOrDefault(store, Map.of()).getOrDefault(userId, Set.of()).isEmpty();
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket c = socket.accept();
                daemon(() -> serve(c), "stub-server-conn");
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Request by request: a websocket upgrade stays here, the rest goes on to the inner server. */
    private void serve(Socket c) {
        Socket inner = null;
        java.util.concurrent.atomic.AtomicBoolean upgraded = new java.util.concurrent.atomic.AtomicBoolean();
        java.util.Queue<String> methods = new java.util.concurrent.ConcurrentLinkedQueue<>();
        try {
            InputStream in = new java.io.BufferedInputStream(c.getInputStream());
            while (true) {
                byte[] head = readHead(in);
                if (head.length == 0) break;
                String text = new String(head, StandardCharsets.ISO_8859_1);
                Matcher p = PATH.matcher(text), k = KEY.matcher(text);
                if (text.toLowerCase().contains("upgrade: websocket") && p.find() && k.find()) {
                    upgraded.set(true);
                    if (inner != null) close(inner);
                    websocket(c, in, p.group(2), k.group(1), p.group(1));
                    return;
                }
                if (inner == null) {
                    Socket to = inner = new Socket(InetAddress.getLoopbackAddress(), innerPort);
                    daemon(() -> { answers(to, c, methods); if (!upgraded.get()) close(c); }, "stub-server-pipe");
                }
                OutputStream out = inner.getOutputStream();
                methods.add(text.substring(0, Math.max(0, text.indexOf(' '))));
                out.write(collapseSlashes(head, text));
                Matcher len = LENGTH.matcher(text);
                if (len.find()) out.write(in.readNBytes(Integer.parseInt(len.group(1))));
                else if (CHUNKED.matcher(text).find()) copyChunks(in, out);
                out.flush();
            }
        } catch (IOException | RuntimeException e) {
            close(c);
        }
        if (inner != null) close(inner);
    }

    /**
     * The older screens write URLs such as "host:10038//api/...": their servers read "//" in a path
     * as "/", the JDK server refuses it (400). The request line's path gets single slashes.
     */
    private static byte[] collapseSlashes(byte[] head, String text) {
        int sp = text.indexOf(' '), end = text.indexOf(' ', sp + 1);
        if (sp < 0 || end < 0) return head;
        String target = text.substring(sp + 1, end);
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        if (!path.contains("//")) return head;
        String fixed = path.replaceAll("/{2,}", "/") + (q < 0 ? "" : target.substring(q));
        return (text.substring(0, sp + 1) + fixed + text.substring(end)).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void copyChunks(InputStream in, OutputStream out) throws IOException {
        while (true) {
            byte[] line = readLine(in);
            out.write(line);
            int size = Integer.parseInt(new String(line, StandardCharsets.ISO_8859_1).split(";")[0].trim(), 16);
            if (size == 0) {
                byte[] t;
                do { t = readLine(in); out.write(t); } while (t.length > 2);
                return;
            }
            out.write(in.readNBytes(size));
            out.write(readLine(in));
            out.flush();
        }
    }

    /**
     * The inner server's answers, passed on with their header names written as servers usually write them
     * ("Content-Length", "Content-Range"): the JDK server writes "Content-length", which clients reading a
     * case-sensitive header map (the JVM's HttpURLConnection.getHeaderFields(), as Aria does) do not find.
     */
    private static void answers(Socket from, Socket to, java.util.Queue<String> methods) {
        try {
            InputStream in = new java.io.BufferedInputStream(from.getInputStream());
            OutputStream out = to.getOutputStream();
            while (true) {
                byte[] head = readHead(in);
                if (head.length == 0) break;
                String text = new String(head, StandardCharsets.ISO_8859_1);
                Matcher n = Pattern.compile("(?m)^([A-Za-z]+(?:-[A-Za-z]+)*):").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (n.find()) {
                    StringBuilder name = new StringBuilder();
                    for (String part : n.group(1).split("-"))
                        name.append(name.length() == 0 ? "" : "-").append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
                    n.appendReplacement(sb, name + ":");
                }
                n.appendTail(sb);
                out.write(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
                int status = text.length() > 12 ? Integer.parseInt(text.substring(9, 12)) : 200;
                if (status / 100 == 1) { out.flush(); continue; }   // "100 Continue": the answer follows
                String method = methods.poll();
                Matcher len = LENGTH.matcher(text);
                if ("HEAD".equals(method) || status == 204 || status == 304) { }
                else if (len.find()) out.write(in.readNBytes(Integer.parseInt(len.group(1))));
                else if (CHUNKED.matcher(text).find()) copyChunks(in, out);
                else { in.transferTo(out); break; }
                out.flush();
            }
        } catch (IOException | RuntimeException ignored) {
        }
    }

    private static byte[] readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) { b.write(c); if (c == '\n') break; }
        return b.toByteArray();
    }

    private void websocket(Socket c, InputStream in, String userId, String key, String path) throws IOException {
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        OutputStream out = c.getOutputStream();
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        Set<OutputStream> mine = OPEN.computeIfAbsent(store, s -> new ConcurrentHashMap<>())
                .computeIfAbsent(userId, u -> ConcurrentHashMap.newKeySet());
        mine.add(out);
        PATHS.computeIfAbsent(store, x -> ConcurrentHashMap.newKeySet()).add(path);
        StubServer.log("websocket open " + path);
        try {
            while (true) {   // client frames are masked; answer ping, stop at close
                int b0 = in.read(), b1 = in.read();
                if (b0 < 0 || b1 < 0) break;
                long len = b1 & 0x7f;
                if (len == 126) len = (in.read() << 8) | in.read();
                else if (len == 127) { len = 0; for (int n = 0; n < 8; n++) len = (len << 8) | in.read(); }
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : new byte[4];
                byte[] data = in.readNBytes((int) len);
                for (int n = 0; n < data.length; n++) data[n] ^= mask[n % 4];
                int op = b0 & 0x0f;
                if (op == 0x8) { frame(out, 0x8, data); break; }
                if (op == 0x9) frame(out, 0xA, data);
            }
        } finally {
            mine.remove(out);
            PATHS.getOrDefault(store, Set.of()).remove(path);
            close(c);
        }
    }

    /** One unmasked, unfragmented server frame. */
    private static void frame(OutputStream out, int opcode, byte[] data) throws IOException {
        synchronized (out) {
            ByteArrayOutputStream f = new ByteArrayOutputStream();
            f.write(0x80 | opcode);
            if (data.length < 126) f.write(data.length);
            else if (data.length < 65536) { f.write(126); f.write(data.length >> 8); f.write(data.length & 0xff); }
            else { f.write(127); for (int n = 7; n >= 0; n--) f.write((int) ((long) data.length >> (8 * n)) & 0xff); }
            f.write(data);
            out.write(f.toByteArray());
            out.flush();
        }
    }

    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c, state = 0;   // counts the bytes of "\r\n\r\n" seen in a row
        while (state < 4 && (c = in.read()) >= 0) {
            b.write(c);
            state = (c == '\r' && state % 2 == 0) || (c == '\n' && state % 2 == 1) ? state + 1 : c == '\r' ? 1 : 0;
        }
        return b.toByteArray();
    }

    private static void close(Socket s) {
        try { s.close(); } catch (IOException ignored) { }
    }

    private static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }
}
