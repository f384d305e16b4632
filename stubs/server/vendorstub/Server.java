// A STAND-IN for the vendor's server, which cannot be had: a small HTTPS server on 127.0.0.1:443 that
// answers every endpoint the app names (Storage/KntStorage and the fixed URLs in the code) on every host the app
// names (stubs/hosts). It keeps its state in memory (one instance per JVM) and answers only from that
// state and from the seed files in stubs/server/data. Sign-in issues a trial; the licence endpoints
// always refuse; packages answer unpaid until a test's own call (POST /stub/paid) marks a client paid.
// Run alone (JDK only):  bash stubs/server/keystore.sh target/stub-server.p12
//                        java stubs/server/vendorstub/Server.java [keystore.p12] [data dir] [port]
package vendorstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Server {
    public static void main(String[] args) throws Exception {
        Server s = start(Path.of(args.length > 0 ? args[0] : "target/stub-server.p12"), "changeit",
                Path.of(args.length > 1 ? args[1] : "stubs/server/data"), "127.0.0.1", args.length > 2 ? Integer.parseInt(args[2]) : 443);
        System.out.println("[stand-in server] listening on https://127.0.0.1:" + s.http.getAddress().getPort() + " (Ctrl-C stops it)");
    }

    /** Starts the server on address:port with a SunJSSE TLS context (built here, before Robolectric adds Conscrypt). */
    public static Server start(Path keystore, String password, Path data, String address, int port) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) { ks.load(in, password.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, password.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), null, null);
        tls.createSSLEngine(); // initialises the JDK's TLS engine classes now
        Server s = new Server(data);
        s.http = HttpsServer.create(new InetSocketAddress(address, port), 50);
        s.http.setHttpsConfigurator(new HttpsConfigurator(tls));
        s.http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in-server"); t.setDaemon(true); return t; }));
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public void stop() { http.stop(0); }

    // ---------------------------------------------------------------- state
    HttpsServer http;
    final Path data;
    final Random random = new Random();
    final Map<String, String> otps = new HashMap<>();                 // whatsapp_no -> last OTP
    final Map<String, Map<String, String>> clients = new LinkedHashMap<>(); // email -> client
    final Map<String, byte[]> files = new HashMap<>();                // /files/up/N.ext -> bytes
    final Map<String, Map<String, String>> sites = new HashMap<>();   // email -> dg_* fields
    final Map<String, byte[]> logos = new HashMap<>();                // email -> logo bytes
    final Map<String, Map<String, List<String>>> lists = new HashMap<>(); // "posters|videos|products|banners" + id
    final Map<String, List<Map<String, Object>>> happyCustomers = new HashMap<>();
    final List<Map<String, Object>> chats = new ArrayList<>();
    final Set<String> seenChats = new HashSet<>();
    final Map<String, List<Map<String, Object>>> keywords = new HashMap<>(); // token -> keywords
    final Map<String, Integer> qrPolls = new HashMap<>();              // token -> polls so far
    final Map<String, String> attachmentFolders = new HashMap<>();     // account_id -> folder_id
    final List<Map<String, Object>> sent = new ArrayList<>();          // every gateway send
    int counter = 1000;

    Server(Path data) { this.data = data; }

    record Reply(int code, String type, byte[] body) {}
    static Reply text(int code, String s) { return new Reply(code, "text/plain; charset=utf-8", s.getBytes(UTF_8)); }
    static Reply text(String s) { return text(200, s); }
    static Reply json(Object o) { return new Reply(200, "application/json", toJson(o).getBytes(UTF_8)); }

    // ---------------------------------------------------------------- HTTP plumbing
    void handle(HttpExchange x) {
        Reply r;
        try {
            byte[] body = x.getRequestBody().readAllBytes();
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> parts = new HashMap<>();
            form(x.getRequestURI().getRawQuery(), p);
            String ct = Objects.toString(x.getRequestHeaders().getFirst("Content-Type"), "");
            if (ct.startsWith("multipart/")) multipart(body, ct, p, parts); else form(new String(body, UTF_8), p);
            String host = Objects.toString(x.getRequestHeaders().getFirst("Host"), "vendor.example").replaceAll(":\\d+$", "");
            synchronized (this) { r = route(host, x.getRequestURI().getPath(), p, parts); }
        } catch (Exception e) {
            r = text(500, "error: " + e);
        }
        try (x) {
            x.getResponseHeaders().set("Content-Type", r.type());
            x.sendResponseHeaders(r.code(), r.body().length == 0 ? -1 : r.body().length);
            if (r.body().length > 0) x.getResponseBody().write(r.body());
        } catch (Exception ignored) { }
    }

    /** Lenient urlencoded parse: empty pairs (Volley's trailing '&') are skipped. */
    static void form(String s, Map<String, String> p) {
        if (s == null) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }

    static void multipart(byte[] body, String ct, Map<String, String> p, Map<String, byte[]> parts) {
        String boundary = ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] all = new byte[body.length + 2];
        all[0] = '\r'; all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        byte[] sep = ("\r\n--" + boundary).getBytes(ISO_8859_1);
        for (int i = indexOf(all, sep, 0); i >= 0; ) {
            int start = i + sep.length;
            if (start + 1 >= all.length || all[start] == '-') break;
            int headersEnd = indexOf(all, "\r\n\r\n".getBytes(ISO_8859_1), start);
            int next = indexOf(all, sep, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(all, start, headersEnd - start, UTF_8);
            String name = find(headers, "(?<!file)name=\"([^\"]*)\""), file = find(headers, "filename=\"([^\"]*)\"");
            byte[] value = Arrays.copyOfRange(all, headersEnd + 4, next);
            if (file != null) parts.put(name, value); else p.put(name, new String(value, UTF_8));
            i = next;
        }
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String find(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- routes
    Reply route(String host, String path, Map<String, String> p, Map<String, byte[]> parts) throws Exception {
        String base = "https://" + host;
        Matcher m;
        switch (path) {
            // -------- sign-in and licence (vendor.example/api)
            case "/api/otp.php": {
                String no = p.getOrDefault("whatsapp_no", "");
                if (no.isEmpty()) return text(400, "whatsapp_no missing");
                String otp = String.format("%06d", random.nextInt(1_000_000));
                otps.put(no, otp);
                System.out.println("[stand-in server] OTP for " + no + " (" + p.get("email_id") + "): " + otp);
                return text("200");
            }
            case "/stub/otp": {
                String otp = otps.get(p.getOrDefault("whatsapp_no", ""));
                return otp == null ? text(404, "no OTP issued for that number") : text(otp);
            }
            case "/api/register.php": {
                String email = p.getOrDefault("brand_001", ""), mobile = p.getOrDefault("brand_002", "");
                String otp = otps.get(mobile);
                if (otp == null || !otp.equals(p.get("brand_otp"))) return registration("401", "", "");
                boolean taken = clients.containsKey(email) || clients.values().stream().anyMatch(c -> c.get("mobile").equals(mobile));
                if (taken) return registration("409", "", "");
                otps.remove(mobile);
                Map<String, String> c = new HashMap<>(Map.of("id", String.valueOf(++counter), "email", email, "mobile", mobile,
                        "validity", LocalDate.now().plusDays(7).toString(), "mode", "trial", "machine", p.getOrDefault("brand_machine", "")));
                clients.put(email, c);
                return registration("200", c.get("validity"), c.get("id"));
            }
            case "/api/client_details.php": {
                Map<String, String> c = clients.get(p.getOrDefault("brand_002", ""));
                if (c == null) return text("404");
                for (int i = 1; i <= 8; i++) c.put("brand_00" + i, p.getOrDefault("brand_00" + i, ""));
                return text("200");
            }
            case "/api/divisions.php": {
                List<Object> out = new ArrayList<>();
                branches().stream().map(b -> b[0]).distinct().forEach(d -> out.add(obj("name", d)));
                return json(obj("DIVISIONS", out));
            }
            case "/api/branches.php": {
                List<Object> out = new ArrayList<>();
                for (String[] b : branches()) if (b[0].equals(p.get("division"))) out.add(obj("name", b[1], "branch_code", b[2]));
                return json(obj("BRANCHS", out));
            }
            case "/api/license.php", "/api/client_status.php":
                return text(403, "refused"); // the licence server always refuses
            case "/api/dealer.php": {
                List<Object> out = new ArrayList<>();
                for (String[] d : tsv("dealers.tsv"))
                    if (d[0].equals(p.get("dealer_id"))) out.add(obj("name", d[1], "email", d[2], "contact", d[3], "profile", base + "/files/dealers/" + d[0] + ".png"));
                return json(obj("DEALER_INFO", out));
            }
            case "/api/chats.php": {
                if ("sender_msg".equals(p.get("input"))) {
                    if (p.getOrDefault("content", "").isBlank()) return text(400, "empty message");
                    chats.add(obj("id", String.valueOf(++counter), "user", p.getOrDefault("user", ""), "message", p.get("content"), "response", ""));
                    return text("200");
                }
                if ("response_seen".equals(p.get("type"))) { seenChats.add(p.getOrDefault("chat_id", "")); return text("200"); }
                if ("messages".equals(p.get("type"))) return json(obj("chat_messages", chats));
                return text(400, "unknown chat request");
            }
            // -------- mini website (vendor.example/miniweb, backend.example)
            case "/miniweb/profile.php": {
                String id = p.getOrDefault("access_id", "");
                Map<String, String> s = sites.get(id);
                if (s == null) return json(obj("PROFILE", List.of()));
                Map<String, Object> out = new LinkedHashMap<>();
                String[][] keys = {{"name", "dg_name"}, {"email", "dg_email"}, {"contact", "dg_contact"}, {"whatsapp", "dg_whatsapp"},
                        {"designation", "dg_designation"}, {"address", "dg_location"}, {"website", "dg_site"}, {"fb", "dg_facebook"},
                        {"yt", "dg_youtube"}, {"twitter", "dg_twitter"}, {"linkedin", "dg_linkedin"}, {"insta", "dg_instagram"},
                        {"about", "dg_about"}, {"services", "dg_service"}, {"server_upi", "dg_upiNo"}, {"vision", "dg_vision"}, {"thp", "dg_thp"}};
                for (String[] k : keys) out.put(k[0], s.getOrDefault(k[1], ""));
                out.put("logo", logoUrl(id));
                return json(obj("PROFILE", List.of(out)));
            }
            case "/miniweb/site.php": {
                String email = p.getOrDefault("dg_email", "");
                if (email.isEmpty()) return text(400, "dg_email missing");
                Map<String, String> s = sites.get(email);
                if ("init".equals(p.get("access_type"))) {
                    if (s != null) return text("account_found");
                    sites.put(email, s = new HashMap<>());
                } else if (!"realtime".equals(p.get("access_type"))) return text(400, "unknown access_type");
                else if (s == null) return json(obj("DG_CARD_PROFILE", List.of(obj("status", "404", "profile_logo", ""))));
                for (Map.Entry<String, String> e : p.entrySet())
                    if (e.getKey().startsWith("dg_") && !e.getKey().equals("dg_profile_logo")) s.put(e.getKey(), e.getValue());
                byte[] logo = decode(p.get("dg_profile_logo"));
                if (logo != null) logos.put(email, logo);
                if ("init".equals(p.get("access_type"))) return text("200");
                return json(obj("DG_CARD_PROFILE", List.of(obj("status", "200", "profile_logo", logoUrl(email)))));
            }
            case "/miniweb/profession.php": {
                Map<String, String> c = clients.get(p.getOrDefault("client_id", ""));
                if (c == null) return text("404");
                c.put("profession", p.getOrDefault("profession", ""));
                return text("200");
            }
            case "/miniweb/happy_customer.php": {
                byte[] logo = decode(p.get("logo"));
                if (logo == null) return text(400, "logo missing");
                happyCustomers.computeIfAbsent(p.getOrDefault("client_id", ""), k -> new ArrayList<>())
                        .add(obj("name", p.get("name"), "address", p.get("address"), "feedback", p.get("feedback"), "logo", store(base, logo)));
                return text("200");
            }
            case "/brandsms/miniweb/banner_update.php": {
                byte[] banner = decode(p.get("banner"));
                if (banner == null) return text(400, "banner missing");
                List<String> banners = list("banners", p.getOrDefault("client_id", ""));
                while (banners.size() < 3) banners.add("");
                int slot = Integer.parseInt(p.getOrDefault("banner_id", "1")) - 1;
                if (slot < 0 || slot > 2) return text(400, "banner_id must be 1..3");
                banners.set(slot, store(base, banner));
                return text("200");
            }
            case "/miniweb/posters.php": {
                String id = p.getOrDefault("account_uid", "");
                String what = p.getOrDefault("required_data", "");
                switch (what) {
                    case "posters": return urls(list("posters", id), "poster", "PROFILE");
                    case "videos": return urls(list("videos", id), "video_url", "PROFILE");
                    case "add_video": return add(list("videos", id), p.get("video_url"));
                    case "remove_video": return text(list("videos", id).remove(p.get("video_url")) ? "200" : "404");
                    case "add_poster": return addImage(base, list("posters", id), p.get("poster"), null);
                    case "update_poster": return addImage(base, list("posters", id), p.get("poster"), p.get("old_poster"));
                    case "remove_poster": return remove(list("posters", id), p.get("poster"));
                }
                return text(400, "unknown required_data");
            }
            case "/miniweb/products.php": {
                List<String> products = list("products", p.getOrDefault("account_id", ""));
                switch (p.getOrDefault("required_data", "")) {
                    case "get_products": return urls(products, "product", "BRANDSMS_PRODUCT");
                    case "add_product": return addImage(base, products, p.get("product"), null);
                    case "update_product": return addImage(base, products, p.get("product"), p.get("old_product"));
                    case "remove_product": return remove(products, p.get("product"));
                }
                return text(400, "unknown required_data");
            }
            // -------- WhatsApp package / gateway (vendor.example/gateway and the gateway hosts)
            case "/gateway/package.php": {
                Map<String, String> c = clients.get(p.getOrDefault("client_id", ""));
                if (c == null || !c.containsKey("instance")) return json(obj("status", "unpaid"));
                return json(obj("status", "paid", "instance", c.get("instance"), "instance_id", c.get("instance_id"), "instance_key", c.get("instance_key")));
            }
            case "/stub/paid": {
                Map<String, String> c = clients.get(p.getOrDefault("client_id", ""));
                if (c == null) return text(404, "no such client");
                c.putIfAbsent("instance", hex(16));
                c.putIfAbsent("instance_id", hex(8));
                c.putIfAbsent("instance_key", hex(16));
                return text("200");
            }
            case "/stub/sent":
                return json(obj("sent", sent));
            case "/stub/chat_response": // the vendor answers a feedback chat
                for (Map<String, Object> c : chats) if (c.get("id").equals(p.get("chat_id"))) c.put("response", p.getOrDefault("response", ""));
                return text("200");
            case "/stub/chats_seen":
                return json(obj("seen", new ArrayList<>(seenChats)));
            case "/gateway/keywords.php":
                return json(obj("keywords", paid(p.get("token")) ? keywords.computeIfAbsent(p.get("token"), k -> new ArrayList<>()) : List.of()));
            case "/gateway/keyword.php": {
                String token = p.get("token");
                if (!paid(token)) return json(obj("status", "error", "message", "Please purchase a WhatsApp Package!"));
                List<Map<String, Object>> list = keywords.computeIfAbsent(token, k -> new ArrayList<>());
                if ("remove".equals(p.get("action"))) {
                    boolean removed = list.removeIf(k -> String.valueOf(k.get("id")).equals(p.get("id")));
                    return json(obj("status", removed ? "success" : "error", "message", removed ? "Keyword removed" : "No such keyword"));
                }
                if (p.getOrDefault("keyword", "").isBlank()) return json(obj("status", "error", "message", "Keyword is required"));
                Map<String, Object> k = obj("id", ++counter, "keyword", p.get("keyword"), "message", p.getOrDefault("reply_message", ""));
                list.add(k);
                return json(obj("status", "success", "message", "Keyword added", "keyword", k));
            }
            case "/gateway/sheetify.php": {
                byte[] file = parts.get("file");
                if (file == null) return json(obj("status", "error", "message", "No file uploaded"));
                List<String> numbers = xlsxNumbers(file);
                return json(obj("status", "success", "message", numbers.size() + " numbers found", "numbers", numbers));
            }
            case "/dashboard/": // sms-gateway.example/dashboard/?api_v1=send-whatsapp
                if (!"send-whatsapp".equals(p.get("api_v1"))) return text(404, "unknown api_v1");
                return json(obj("success", send(host, p.get("to"), p.get("message"), "", p.get("token"))));
            case "/dashboard/smorix_qr": { // qr-service.example: the 1st poll shows the QR, the 2nd finds it scanned
                String token = p.getOrDefault("token", "");
                if (!paid(token)) return new Reply(403, "application/json", toJson(obj("success", false, "status", "unpaid")).getBytes(UTF_8));
                int polls = qrPolls.merge(token, 1, Integer::sum);
                if (polls >= 2) return json(obj("success", true, "status", "connected"));
                return json(obj("success", true, "status", "awaiting_scan", "qr", base + "/files/qr.png"));
            }
            case "/api/send": { // sender.hubwale.in: instance_id + access_token of a paid client
                Map<String, String> c = clients.values().stream().filter(x -> x.containsKey("instance_id")
                        && x.get("instance_id").equals(p.get("instance_id")) && x.get("instance_key").equals(p.get("access_token"))).findFirst().orElse(null);
                if (c == null || p.getOrDefault("number", "").isEmpty()) return json(obj("status", "error", "message", "Invalid instance"));
                send(host, p.get("number"), p.get("message"), p.getOrDefault("media_url", ""), c.get("instance"));
                return json(obj("status", "success"));
            }
            // -------- WhatsApp attachments and images (media-upload.example, api.example)
            case "/whatsapp/index.php": {
                byte[] image = decode(p.get("image"));
                if (image == null) return json(obj("status", "error", "message", "No image"));
                return json(obj("status", "success", "message", "Image uploaded", "data", obj("url", store(base, image))));
            }
            case "/whatsapp/delete.php": {
                String file = filePath(p.get("url"));
                boolean removed = file != null && files.remove(file) != null;
                return json(obj("status", removed ? "success" : "error", "message", removed ? "Image deleted" : "No such image"));
            }
            case "/brandsms_whatsapp/user/": {
                String type = p.getOrDefault("target_folder", ""), account = p.getOrDefault("account_id", "");
                byte[] image = parts.get("attachment");
                if (image == null || account.isEmpty() || !List.of("incoming", "outgoing", "missed").contains(type))
                    return json(obj("success", false, "message", "attachment, account_id and target_folder (incoming|outgoing|missed) are required"));
                String folder = attachmentFolders.computeIfAbsent(account, a -> "folder" + (++counter));
                List<String> slots = list("attachments", folder);
                while (slots.size() < 3) slots.add("");
                slots.set(List.of("incoming", "outgoing", "missed").indexOf(type), store(base, image));
                List<Object> images = new ArrayList<>();
                for (int i = 0; i < 3; i++)
                    if (!slots.get(i).isEmpty()) images.add(obj("type", List.of("incoming", "outgoing", "missed").get(i), "url", slots.get(i)));
                return json(obj("success", true, "folder_id", folder, "images", images, "message", "Attachment saved"));
            }
        }
        // -------- posters by category (posters.example, media-host.example, vendor.example, app*.example)
        if (path.endsWith("/media/daily-posters/index.php")) {
            List<Object> out = new ArrayList<>();
            for (String f : seedFiles("posters/daily-posters"))
                out.add(obj("url", base + "/files/posters/daily-posters/" + f, "upload_date", f.substring(0, 10)));
            return json(obj("posters", out));
        }
        if ((m = Pattern.compile(".*/media/([a-z]+-posters)/index\\.php").matcher(path)).matches()) {
            String category = m.group(1);
            return json(obj("posters", seedFiles("posters/" + category).stream().map(f -> base + "/files/posters/" + category + "/" + f).toList()));
        }
        if (path.equals("/brandsms/sms_template/index.php")) { // festival=<title> (the festivals screen): that festival's posters only
            String festival = p.getOrDefault("festival", "").toLowerCase(Locale.ROOT).replace(' ', '-');
            return json(obj("posters", seedFiles("posters/sms-templates").stream().filter(f -> festival.isEmpty() || f.startsWith(festival + "-"))
                    .map(f -> base + "/files/posters/sms-templates/" + f).toList()));
        }
        // -------- the mini-site page, its logo, uploaded and seed files
        if ((m = Pattern.compile(".*/brandsms_profile/(.+)_\\.jpg").matcher(path)).matches()) {
            byte[] logo = logos.get(m.group(1));
            return logo == null ? text(404, "no logo") : new Reply(200, imageType(logo), logo);
        }
        if ((m = Pattern.compile("/miniweb/site/(.+)").matcher(path)).matches()) return site(m.group(1));
        if (path.startsWith("/files/")) {
            byte[] b = files.get(path);
            Path f = data.resolve(path.substring(7)).normalize();
            if (b == null && f.startsWith(data.normalize()) && Files.isRegularFile(f)) b = Files.readAllBytes(f);
            return b == null ? text(404, "no such file") : new Reply(200, imageType(b), b);
        }
        if ((m = Pattern.compile("/gateway/([A-Za-z0-9_]+)").matcher(path)).matches()) // getPackageAPI(name)
            return json(obj("success", send(host + "/gateway/" + m.group(1), p.get("to"), p.get("caption"), p.getOrDefault("media", ""), p.get("token"))));
        return text(404, "not found: " + path);
    }

    // ---------------------------------------------------------------- helpers for the routes
    static Reply registration(String status, String validity, String id) {
        Map<String, Object> r = obj("status", status, "validity", validity);
        if (!id.isEmpty()) r.put("id", id);
        return json(obj("response", List.of(r)));
    }

    boolean paid(String token) {
        return token != null && clients.values().stream().anyMatch(c -> token.equals(c.get("instance")));
    }

    /** Records a gateway send for a paid token; returns whether it was accepted. */
    boolean send(String gateway, String to, String text, String media, String token) {
        if (!paid(token) || to == null || to.isEmpty()) return false;
        sent.add(obj("gateway", gateway, "to", to, "text", Objects.toString(text, ""), "media", media, "token", token));
        return true;
    }

    List<String> list(String kind, String owner) {
        return lists.computeIfAbsent(kind, k -> new HashMap<>()).computeIfAbsent(owner, k -> new ArrayList<>());
    }

    static Reply urls(List<String> list, String key, String root) {
        return json(obj(root, list.stream().map(u -> obj(key, u)).toList()));
    }

    static Reply add(List<String> list, String value) {
        if (value == null || value.isBlank()) return text(400, "missing value");
        list.add(value);
        return text("200");
    }

    Reply addImage(String base, List<String> list, String b64, String old) {
        byte[] image = decode(b64);
        if (image == null) return text(400, "image missing");
        if (old == null) { list.add(store(base, image)); return text("200"); }
        int i = list.indexOf(old);
        if (i < 0) return text("404");
        files.remove(filePath(old));
        list.set(i, store(base, image));
        return text("200");
    }

    Reply remove(List<String> list, String url) {
        if (!list.remove(url)) return text("404");
        files.remove(filePath(url));
        return text("200");
    }

    String store(String base, byte[] image) {
        String path = "/files/up/" + (++counter) + (imageType(image).equals("image/png") ? ".png" : ".jpg");
        files.put(path, image);
        return base + path;
    }

    static String filePath(String url) {
        return url == null ? null : url.replaceFirst("^https://[^/]+", "");
    }

    static byte[] decode(String b64) {
        if (b64 == null || b64.isBlank()) return null;
        try { return Base64.getMimeDecoder().decode(b64); } catch (IllegalArgumentException e) { return null; }
    }

    static String imageType(byte[] b) {
        return b.length > 3 && b[0] == (byte) 0x89 && b[1] == 'P' ? "image/png" : "image/jpeg";
    }

    String logoUrl(String email) { return "https://vendor.example/miniweb/brandsms_profile/" + email + "_.jpg"; }

    String hex(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(Integer.toHexString(random.nextInt(16)));
        return s.toString();
    }

    List<String[]> tsv(String name) throws Exception {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve(name)))
            if (!line.isBlank() && !line.startsWith("#")) rows.add(line.split("\t"));
        return rows;
    }

    List<String[]> branches() throws Exception { return tsv("branches.tsv"); }

    List<String> seedFiles(String dir) throws Exception {
        Path d = data.resolve(dir);
        if (!Files.isDirectory(d)) return List.of();
        try (Stream<Path> s = Files.list(d)) { return s.map(f -> f.getFileName().toString()).sorted().toList(); }
    }

    /** The client's mini website as a plain HTML page, from the stored site, banners, posters, videos, products and happy customers. */
    Reply site(String id) {
        Map<String, String> s = sites.get(id);
        if (s == null) return text(404, "no mini website for " + id);
        StringBuilder h = new StringBuilder("<!doctype html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(s.get("dg_name"))).append("</title></head><body>");
        if (logos.containsKey(id)) h.append("<img src=\"").append(esc(logoUrl(id))).append("\" width=\"120\">");
        h.append("<h1>").append(esc(s.get("dg_name"))).append("</h1><p>").append(esc(s.get("dg_designation"))).append("</p>");
        for (String[] f : new String[][]{{"Contact", "dg_contact"}, {"WhatsApp", "dg_whatsapp"}, {"Email", "dg_email"}, {"Address", "dg_location"},
                {"Website", "dg_site"}, {"Facebook", "dg_facebook"}, {"Instagram", "dg_instagram"}, {"Twitter", "dg_twitter"}, {"LinkedIn", "dg_linkedin"},
                {"YouTube", "dg_youtube"}, {"UPI", "dg_upiNo"}, {"About", "dg_about"}, {"Services", "dg_service"}, {"Vision", "dg_vision"}, {"Happy customers", "dg_thp"}})
            if (!s.getOrDefault(f[1], "").isEmpty()) h.append("<p><b>").append(f[0]).append(":</b> ").append(esc(s.get(f[1]))).append("</p>");
        for (String kind : List.of("banners", "posters", "products"))
            for (String u : list(kind, id)) if (!u.isEmpty()) h.append("<img src=\"").append(esc(u)).append("\" width=\"200\">");
        for (String v : list("videos", id)) h.append("<p><a href=\"").append(esc(v)).append("\">").append(esc(v)).append("</a></p>");
        for (Map<String, Object> c : happyCustomers.getOrDefault(id, List.of()))
            h.append("<blockquote><img src=\"").append(esc(c.get("logo"))).append("\" width=\"60\"> ").append(esc(c.get("feedback")))
                    .append(" — ").append(esc(c.get("name"))).append(", ").append(esc(c.get("address"))).append("</blockquote>");
        return new Reply(200, "text/html; charset=utf-8", h.append("</body></html>").toString().getBytes(UTF_8));
    }

    static String esc(Object o) {
        return Objects.toString(o, "").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Phone numbers from every cell of the first sheet of an .xlsx (a zip of XML parts), in order, without repeats. */
    static List<String> xlsxNumbers(byte[] xlsx) throws Exception {
        Map<String, byte[]> zip = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(xlsx))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) zip.put(e.getName(), in.readAllBytes());
        }
        List<String> shared = new ArrayList<>();
        if (zip.containsKey("xl/sharedStrings.xml")) {
            NodeList si = xml(zip.get("xl/sharedStrings.xml")).getElementsByTagName("si");
            for (int i = 0; i < si.getLength(); i++) shared.add(si.item(i).getTextContent());
        }
        String rid = ((Element) xml(zip.get("xl/workbook.xml")).getElementsByTagName("sheet").item(0)).getAttribute("r:id");
        String target = null;
        NodeList rels = xml(zip.get("xl/_rels/workbook.xml.rels")).getElementsByTagName("Relationship");
        for (int i = 0; i < rels.getLength(); i++)
            if (((Element) rels.item(i)).getAttribute("Id").equals(rid)) target = ((Element) rels.item(i)).getAttribute("Target");
        String sheet = target.startsWith("/") ? target.substring(1) : "xl/" + target;
        Set<String> numbers = new LinkedHashSet<>();
        NodeList cells = xml(zip.get(sheet)).getElementsByTagName("c");
        for (int i = 0; i < cells.getLength(); i++) {
            Element c = (Element) cells.item(i);
            NodeList v = c.getElementsByTagName("v");
            String value = switch (c.getAttribute("t")) {
                case "s" -> v.getLength() > 0 ? shared.get(Integer.parseInt(v.item(0).getTextContent().trim())) : "";
                case "inlineStr", "str" -> c.getTextContent();
                default -> v.getLength() > 0 ? plain(v.item(0).getTextContent().trim()) : "";
            };
            String n = value.replaceAll("[\\s()\\-.]", "");
            if (n.matches("\\+?\\d{7,15}")) numbers.add(n);
        }
        return new ArrayList<>(numbers);
    }

    static String plain(String number) {
        try { return new java.math.BigDecimal(number).stripTrailingZeros().toPlainString(); } catch (NumberFormatException e) { return number; }
    }

    static Document xml(byte[] b) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(b));
    }

    // ---------------------------------------------------------------- JSON out
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String toJson(Object o) {
        if (o == null) return "null";
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        if (o instanceof Map<?, ?> m) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            m.forEach((k, v) -> j.add(toJson(k.toString()) + ":" + toJson(v)));
            return j.toString();
        }
        if (o instanceof Collection<?> c) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            c.forEach(v -> j.add(toJson(v)));
            return j.toString();
        }
        StringBuilder s = new StringBuilder("\"");
        for (char ch : o.toString().toCharArray()) {
            if (ch == '"' || ch == '\\') s.append('\\').append(ch);
            else if (ch < 0x20) s.append(String.format("\\u%04x", (int) ch));
            else s.append(ch);
        }
        return s.append('"').toString();
    }
}
