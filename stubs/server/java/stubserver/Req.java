// Stub server (stand-in for the app's backend): one request, its parameters read the same whatever encoding the app used.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One parsed request: query string, form or multipart fields and a JSON body all answer
 * {@link #str}, so a handler reads a parameter the same way whatever encoding the app used.
 */
public final class Req {
    public final String method;
    public final String path;
    public final String host;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> pathParams = new LinkedHashMap<>();
    public JsonObject json = new JsonObject();
    public JsonElement body;
    private final HttpExchange ex;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort();
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] raw = readAll(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (ct.contains("multipart/")) {
            parseMultipart(raw, ct);
        } else if (ct.contains("x-www-form-urlencoded")) {
            parseForm(text);
        } else if (!text.isEmpty() && (text.startsWith("{") || text.startsWith("["))) {
            try {
                body = JsonParser.parseString(text);
                if (body.isJsonObject()) json = body.getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "请求体不是有效的JSON");
            }
        }
    }

    public String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null || v.isEmpty() ? null : v;
    }

    /** A parameter as text, from the JSON body, the form/multipart fields, the path or the query. */
    public String str(String name) {
        JsonElement e = json.get(name);
        if (e != null && !e.isJsonNull()) {
            if (e.isJsonPrimitive()) {
                String s = e.getAsString();
                // Gson on the app side writes Kotlin Ints held in Any as numbers; "2.0" means 2.
                return s.matches("-?\\d+\\.0") ? s.substring(0, s.length() - 2) : s;
            }
            return e.toString();
        }
        String v = params.get(name);
        return v != null ? v : pathParams.get(name);
    }

    public String str(String name, String def) {
        String v = str(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** A required parameter: missing or empty gives the app's error envelope. */
    public String need(String name) {
        String v = str(name);
        if (v == null || v.isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "缺少参数: " + name);
        return v;
    }

    public int integer(String name, int def) {
        String v = str(name);
        try { return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v); }
        catch (NumberFormatException e) { throw new ApiError(ApiError.BAD_PARAM, "参数格式错误: " + name); }
    }

    public double dbl(String name, double def) {
        String v = str(name);
        try { return v == null || v.isEmpty() ? def : Double.parseDouble(v); }
        catch (NumberFormatException e) { throw new ApiError(ApiError.BAD_PARAM, "参数格式错误: " + name); }
    }

    /** A nested JSON object of the body (e.g. the sanlian "data" block), or an empty one. */
    public JsonObject obj(String name) {
        JsonElement e = json.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Absolute URL on this server for a relative path such as "files/x.png". */
    public String abs(String rel) {
        if (rel == null || rel.isEmpty() || rel.contains("://")) return rel;
        return "http://" + host + "/" + rel;
    }

    private void parseForm(String q) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] raw, String ct) {
        int b = ct.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + ex.getRequestHeaders().getFirst("Content-Type").substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            String content = part.substring(sep + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            String name = m.find() ? m.group(1) : "file" + files.size();
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) files.put(name + "#" + files.size(), bytes);
            else params.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
