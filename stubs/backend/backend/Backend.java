/*
 * STAND-IN for the app's REST back end (the API gateway behind every Retrofit interface in service/) and, under
 * /auth/, for its OpenID sign-in server (SignIn). One local server, in-memory state (Store), no outside calls.
 *
 *   http://127.0.0.1:<port>/        the REST routes of Api (BuildConfig.WCM_BASE_URL / BaseUrlAccounts and the
 *                                   apigee_* base URLs of config.xml point here)
 *   https://127.0.0.1:<port+1>/auth/ the sign-in stand-in; https because AppAuth only opens https connections.
 *                                   Its certificate is made once with the JDK's keytool (backend-tls.p12 in
 *                                   java.io.tmpdir); clients trust it through clientTls() (BackendRule does this).
 *
 * Start it (JUnit is needed to compile BackendRule only):
 *   javac -d target/backend -cp <gson.jar>:<junit.jar> stubs/backend/backend/*.java
 *   java -cp target/backend:<gson.jar> backend.Backend [http://127.0.0.1:18090/]
 * Tests use BackendRule, which starts it in-process on System.getProperty("backend.url") for each test.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {
    public static final String DEFAULT_URL = "http://127.0.0.1:18090/";
    private static final String TLS_PASSWORD = "backend-stand-in";

    public final String url, authUrl;
    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService executor;
    final SignIn signIn;
    private final Api api = new Api(this);
    private final Store store = new Store();

    private Backend(String url) throws IOException {
        URI u = URI.create(url.endsWith("/") ? url : url + "/");
        this.url = u.toString();
        String host = u.getHost();
        int port = u.getPort();
        // Unlike the sign-in service it imitates, which has its own address, this one is tied to
        // the REST URL: it uses the same loopback host and the next port. Both ports must
        // therefore be free, or start() throws.
        this.authUrl = "https://" + host + ":" + (port + 1) + "/auth/";
        this.signIn = new SignIn(authUrl);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        try {
            https = HttpsServer.create(new InetSocketAddress(host, port + 1), 0);
        } catch (IOException e) {
            http.stop(0);
            throw e;
        }
        https.setHttpsConfigurator(new HttpsConfigurator(serverTls()));
        for (HttpServer s : List.of(http, https)) {
            s.createContext("/", this::exchange);
            s.setExecutor(executor);
            s.start();
        }
    }

    /** Starts a server on the URL's loopback port. */
    public static Backend start(String url) {
        try {
            return new Backend(url);
        } catch (IOException e) {
            throw new IllegalStateException("back-end stand-in can't listen on " + url, e);
        }
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** The sample customer the sign-in stand-in approves when the request names none. */
    public void signInAs(String login) {
        if (store.user(login) == null) throw new IllegalArgumentException("no sample customer " + login);
        signIn.defaultLogin = login;
    }

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? args[0] : System.getProperty("backend.url", DEFAULT_URL));
        System.out.println("Back-end stand-in: " + b.url + "   sign-in stand-in: " + b.authUrl
                + " (certificate " + tlsFile() + ")");
        b.store.users.values().forEach(u -> System.out.println("  sample customer " + u.login));
    }

    // ------------------------------------------------------------------ HTTP plumbing

    /** One request as the route handlers see it: path without the leading '/', decoded query and body. */
    static final class Req {
        final String method, path, body;
        final String[] segments;
        final Map<String, String> query;
        final String bearer;
        Store.User user;

        Req(String method, String path, Map<String, String> query, String body, String authorization) {
            this.method = method;
            this.path = path;
            this.segments = path.split("/", -1);
            this.query = query;
            this.body = body;
            this.bearer = authorization != null && authorization.startsWith("Bearer ")
                    ? authorization.substring(7).trim() : null;
        }

        Map<String, String> form() {
            return parseForm(body);
        }

        JsonElement json() {
            try {
                return Json.parse(body);
            } catch (RuntimeException e) {
                throw Fail.apigee(400, -1, "The request body is not JSON");
            }
        }
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        String location;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply redirect(String location) {
            Reply r = new Reply(302, "text/plain; charset=utf-8", new byte[0]);
            r.location = location;
            return r;
        }
    }

    /** An error answer: the status and the body the app reads (ResultCode, Stripe-style code, errorcode). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonElement body;

        Fail(int status, JsonElement body) {
            super(status + " " + body);
            this.status = status;
            this.body = body;
        }

        static Fail apigee(int status, int resultCode, String message) {
            return new Fail(status, Json.o("ResultCode", resultCode, "ResultMessage", message));
        }

        static Fail stripe(int status, String type, String code, String declineCode, String message) {
            return new Fail(status, Json.o("error", Json.o("type", type, "code", code, "decline_code", declineCode,
                    "message", message)));
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try (InputStream in = ex.getRequestBody()) {
            String raw = ex.getRequestURI().getRawPath();
            StringBuilder path = new StringBuilder();
            String[] parts = raw.substring(1).split("/", -1);
            for (int i = 0; i < parts.length; i++) {
                if (i > 0) path.append('/');
                path.append(URLDecoder.decode(parts[i].replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            Req r = new Req(ex.getRequestMethod(), path.toString(), parseForm(ex.getRequestURI().getRawQuery()),
                    new String(in.readAllBytes(), StandardCharsets.UTF_8), ex.getRequestHeaders().getFirst("Authorization"));
            synchronized (api) {
                reply = r.path.startsWith("auth/") ? signIn.handle(r, store) : api.handle(r, store);
            }
        } catch (Fail f) {
            reply = Reply.json(f.status, f.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.json(500, Json.o("ResultCode", -1, "ResultMessage", String.valueOf(e)));
        }
        if (reply.location != null) ex.getResponseHeaders().set("Location", reply.location);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) ex.getResponseBody().write(reply.body);
        ex.close();
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(k, v);
        }
        return map;
    }

    static String formEncode(Map<String, String> values) {
        StringBuilder b = new StringBuilder();
        values.forEach((k, v) -> {
            if (b.length() > 0) b.append('&');
            b.append(URLEncoder.encode(k, StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8));
        });
        return b.toString();
    }

    // ------------------------------------------------------------------ TLS for the sign-in stand-in

    static File tlsFile() {
        return new File(System.getProperty("java.io.tmpdir"), "backend-tls.p12");
    }

    /** The key store with the stand-in's self-signed certificate for 127.0.0.1, made with keytool on first use. */
    private static synchronized KeyStore keyStore() {
        File file = tlsFile();
        try {
            if (!file.exists()) {
                File part = File.createTempFile("backend-tls", ".p12", file.getParentFile());
                part.delete();
                String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
                Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "EC",
                        "-groupname", "secp256r1", "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1,DNS:localhost",
                        "-validity", "3650", "-storetype", "PKCS12", "-keystore", part.getPath(),
                        "-storepass", TLS_PASSWORD, "-keypass", TLS_PASSWORD).redirectErrorStream(true).start();
                String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
                Files.move(part.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE);
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(file)) {
                ks.load(in, TLS_PASSWORD.toCharArray());
            }
            return ks;
        } catch (Exception e) {
            throw new IllegalStateException("can't make the sign-in stand-in's certificate " + file, e);
        }
    }

    private static SSLContext serverTls() {
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore(), TLS_PASSWORD.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A client TLS context that trusts the stand-in's certificate (and nothing else). */
    public static SSLContext clientTls() {
        try {
            KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
            trust.load(null, null);
            trust.setCertificateEntry("backend", keyStore().getCertificate("backend"));
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trust);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, tmf.getTrustManagers(), null);
            return ctx;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject ok() {
        return new JsonObject();
    }
}
