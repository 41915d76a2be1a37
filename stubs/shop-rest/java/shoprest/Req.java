package shoprest;

import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One API request: query, url-encoded form and multipart fields in one map, plus uploaded files. */
public class Req {
    public static class Upload {
        public final String fileName;
        public final byte[] data;

        Upload(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    public final ShopServer server;
    public final Store store;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, List<Upload>> files = new HashMap<>();

    Req(ShopServer server, HttpExchange ex) throws Exception {
        this.server = server;
        this.store = server.store;
        form(ex.getRequestURI().getRawQuery());
        byte[] body = ShopServer.readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
            multipart(body, ct.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void form(String s) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            if (!k.isEmpty()) params.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] b, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int p = find(b, sep, 0);
        while (p >= 0) {
            int start = p + sep.length + 2;
            int next = find(b, sep, start);
            if (next < 0 || start > b.length) break;
            int hEnd = find(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hEnd < 0 || hEnd > next) break;
            String head = new String(b, start, hEnd - start, StandardCharsets.UTF_8);
            int dEnd = Math.max(hEnd + 4, next - 2);
            byte[] data = new byte[dEnd - hEnd - 4];
            System.arraycopy(b, hEnd + 4, data, 0, data.length);
            String name = head.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                String fn = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(fn, data));
            } else if (!name.isEmpty()) {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            p = next;
        }
    }

    private static int find(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The param's value, null when absent. */
    public String p(String name) {
        return params.get(name);
    }

    /** The param's value; Fail(1, "缺少参数 name") when absent or empty. */
    public String req(String name) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) throw new ShopServer.Fail(1, "缺少参数" + name);
        return v.trim();
    }

    public int i(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (Exception e) {
            return def;
        }
    }

    public double d(String name, double def) {
        try {
            return Double.parseDouble(params.get(name).trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** Uploaded files of a multipart field ([] when none). */
    public List<Upload> files(String name) {
        List<Upload> l = files.get(name);
        return l == null ? new ArrayList<>() : l;
    }

    /** page (1-based, &lt;1 taken as 1) */
    public int page() {
        return Math.max(1, i("page", 1));
    }

    public int limit(int def) {
        int l = i("limit", def);
        return l < 1 ? def : l;
    }

    /** The token's user: 501 when the token is missing/empty, 502 when unknown or superseded. */
    public Store.User user() {
        String t = p("token");
        if (t == null || t.isEmpty()) throw new ShopServer.Fail(501, "请先登录");
        Store.User u = store.byToken(t);
        if (u == null) throw new ShopServer.Fail(502, "您的账号已在其它设备登录");
        return u;
    }

    /** The token's user, or null for guests and bad tokens (public endpoints). */
    public Store.User userOrNull() {
        String t = p("token");
        return t == null || t.isEmpty() ? null : store.byToken(t);
    }
}
