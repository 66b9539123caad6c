/*
 * JUnit 4 rule for tests that drive the app against the stand-ins for its REST back end and OpenID sign-in server
 * (Backend). Around each test it starts the server in-process on System.getProperty("backend.url") with freshly
 * seeded state (Store) and stops it afterwards, and it makes this JVM's https connections (AppAuth's) trust the sign-in
 * stand-in's certificate. browse() plays the browser's part of the sign-in: it opens the authorization (or
 * end-session) URL the app launched and returns the redirect the stand-in answers with, to hand back to the app.
 *
 *   @Rule public final BackendRule backend = new BackendRule();
 *   backend.signInAs("sam.smith@example.com");  // which sample customer the stand-in approves
 */
package backend;

import org.junit.rules.ExternalResource;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class BackendRule extends ExternalResource {
    private static final java.util.List<Runnable> ends = new java.util.ArrayList<>();
    private Backend backend;

    /** Work to do at the end of every test from now on, before the process-wide state is dropped. */
    public static void atEnd(Runnable work) {
        ends.add(work);
    }

    @Override
    protected void before() {
        backend = Backend.start(System.getProperty("backend.url", Backend.DEFAULT_URL));
        SSLContext tls = Backend.clientTls();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    @Override
    protected void after() {
        ends.forEach(Runnable::run);
        backend.stop();
        endProcess();
    }

    /**
     * Robolectric gives the next test a new Application but keeps this JVM's statics: drop those a new process starts
     * without (Firebase's apps and its push-token store, the app's log trees, FileProvider's roots under the old
     * test's directories, the signed-in user's session caches).
     */
    private static void endProcess() {
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        timber.log.Timber.uprootAll();
        com.solretia.weenergies.UserSession.INSTANCE.logout();
        try {
            java.lang.reflect.Method tokens = com.google.firebase.messaging.FirebaseMessaging.class
                    .getDeclaredMethod("clearStoreForTest");
            tokens.setAccessible(true);
            tokens.invoke(null);
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Backend backend() {
        return backend;
    }

    /** The server's state: sample customers, accounts, orders, sent e-mails, outage reports. */
    public Store store() {
        return backend.store();
    }

    /** The sample customer (login) the sign-in stand-in approves from now on in this test. */
    public BackendRule signInAs(String login) {
        backend.signInAs(login);
        return this;
    }

    /** Opens a sign-in stand-in URL as a browser would and returns where it redirects (the app's redirect URI). */
    public String browse(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setInstanceFollowRedirects(false);
            int status = c.getResponseCode();
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                String body = in == null ? "" : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                String location = c.getHeaderField("Location");
                if (status != 302 || location == null) throw new AssertionError("sign-in stand-in answered " + status + ": " + body);
                return location;
            }
        } catch (IOException e) {
            throw new AssertionError("sign-in stand-in unreachable at " + url, e);
        }
    }
}
