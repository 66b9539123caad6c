/*
 * STAND-IN for the OpenID Connect sign-in server (an Azure-AD-B2C-style service with sign-in, sign-up and
 * change-password policies) that the app reaches through AppAuth. It is NOT an identity service: there are no
 * passwords and no consent screen; the authorization endpoint approves every well-formed request for one of the
 * sample customers of Store (the login_hint, or the one a test picked with BackendRule.signInAs). Tokens are
 * HS256 JWTs signed with a fixed local key; the REST stand-in (Api) accepts only access tokens signed here.
 *
 * Served under <auth base>/ (https, see Backend): .well-known/openid-configuration, authorize, token, logout.
 */
package backend;

import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class SignIn {
    /** These match src/main/res/values/config.xml. */
    static final String CLIENT_ID = "local-app-client";
    static final String REDIRECT_URI = "com.solretia.weenergies.auth:/oauth2redirect";
    static final String LOGOUT_REDIRECT_URI = "com.solretia.weenergies.auth:/logout";
    static final Set<String> POLICIES = Set.of("B2C_1_signin", "B2C_1_signup", "B2C_1_password_change");
    static final String COMPANY_ID = "35";

    static final long ACCESS_TOKEN_SECONDS = 3600, REFRESH_TOKEN_SECONDS = 14 * 24 * 3600, CODE_SECONDS = 600;
    private static final byte[] KEY = "local sign-in stand-in key, not a secret".getBytes(StandardCharsets.UTF_8);
    private static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();

    final String issuer;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();
    /** Login the authorization endpoint approves when the request carries no login_hint. */
    volatile String defaultLogin = "jane.doe@example.com";

    /** What a code or refresh token stands for. */
    private static final class Grant {
        String login, scope, policy, nonce, redirectUri, challenge, challengeMethod;
        long expires;
    }

    SignIn(String issuer) {
        this.issuer = issuer;
    }

    Backend.Reply handle(Backend.Req r, Store store) {
        switch (r.method + " " + r.path) {
            case "GET auth/.well-known/openid-configuration": return Backend.Reply.json(200, discovery());
            case "GET auth/authorize": return authorize(r.query, store);
            case "POST auth/token": return token(r.form(), store);
            case "GET auth/logout": return logout(r.query);
            default: return Backend.Reply.json(404, Json.o("error", "not_found"));
        }
    }

    private JsonObject discovery() {
        // The discovery document names a jwks_uri, but no route in handle() serves it, so fetching
        // keys there gets the default 404. A real OpenID provider publishes its signing keys at
        // that address.
        return Json.o(
                "issuer", issuer,
                "authorization_endpoint", issuer + "authorize",
                "token_endpoint", issuer + "token",
                "end_session_endpoint", issuer + "logout",
                "jwks_uri", issuer + "discovery/keys",
                "response_types_supported", Json.a("code"),
                "response_modes_supported", Json.a("query"),
                "subject_types_supported", Json.a("public"),
                "id_token_signing_alg_values_supported", Json.a("HS256"),
                "scopes_supported", Json.a("openid", "offline_access"),
                "token_endpoint_auth_methods_supported", Json.a("none"),
                "code_challenge_methods_supported", Json.a("S256", "plain"),
                "claims_supported", Json.a("sub", "given_name", "family_name", "emails", "name", "tfp"));
    }

    /** Approves the request for a sample customer and sends the browser back to the app with a code. */
    private Backend.Reply authorize(Map<String, String> q, Store store) {
        String redirect = q.get("redirect_uri");
        if (!CLIENT_ID.equals(q.get("client_id")) || !REDIRECT_URI.equals(redirect)) {
            return Backend.Reply.text(400, "Unknown client_id or redirect_uri");
        }
        String error = null;
        if (!"code".equals(q.get("response_type"))) error = "unsupported_response_type";
        else if (q.get("scope") == null || !q.get("scope").contains("openid")) error = "invalid_scope";
        else if (!POLICIES.contains(q.get("p")) || !COMPANY_ID.equals(q.get("CompanyId"))) error = "invalid_request";
        // A real provider only uses login_hint to pre-fill its sign-in form. Here it picks the
        // customer outright, and an unknown login comes back as access_denied in the redirect
        // rather than as a sign-in page.
        Store.User user = store.user(q.getOrDefault("login_hint", defaultLogin));
        if (error == null && user == null) error = "access_denied";
        Map<String, String> back = new LinkedHashMap<>();
        if (error != null) {
            back.put("error", error);
        } else {
            Grant g = new Grant();
            g.login = user.login;
            g.scope = q.get("scope");
            g.policy = q.get("p");
            g.nonce = q.get("nonce");
            g.redirectUri = redirect;
            g.challenge = q.get("code_challenge");
            g.challengeMethod = q.getOrDefault("code_challenge_method", "plain");
            g.expires = nowSeconds() + CODE_SECONDS;
            String code = randomToken();
            codes.put(code, g);
            back.put("code", code);
        }
        if (q.get("state") != null) back.put("state", q.get("state"));
        return Backend.Reply.redirect(redirect + "?" + Backend.formEncode(back));
    }

    /** Exchanges an authorization code (with its PKCE verifier) or a refresh token for new tokens. */
    private Backend.Reply token(Map<String, String> f, Store store) {
        Grant g;
        String type = f.getOrDefault("grant_type", "");
        if (!CLIENT_ID.equals(f.get("client_id"))) return tokenError("invalid_client", "unknown client_id");
        if (type.equals("authorization_code")) {
            g = codes.remove(f.getOrDefault("code", ""));
            if (g == null || g.expires < nowSeconds()) return tokenError("invalid_grant", "unknown or expired code");
            if (!g.redirectUri.equals(f.get("redirect_uri"))) return tokenError("invalid_grant", "redirect_uri differs");
            if (g.challenge != null && !g.challenge.equals(challengeOf(f.get("code_verifier"), g.challengeMethod))) {
                return tokenError("invalid_grant", "code_verifier does not match");
            }
        } else if (type.equals("refresh_token")) {
            g = refreshTokens.remove(f.getOrDefault("refresh_token", ""));
            if (g == null || g.expires < nowSeconds()) return tokenError("invalid_grant", "unknown or expired refresh token");
            g.nonce = null;
        } else {
            return tokenError("unsupported_grant_type", type);
        }
        Store.User user = store.user(g.login);
        if (user == null) return tokenError("invalid_grant", "no such user");
        if (f.get("p") != null && POLICIES.contains(f.get("p"))) g.policy = f.get("p");
        long now = nowSeconds();
        String refresh = randomToken();
        g.expires = now + REFRESH_TOKEN_SECONDS;
        refreshTokens.put(refresh, g);
        JsonObject claims = claims(user, g, now);
        JsonObject idClaims = claims.deepCopy();
        if (g.nonce != null) idClaims.addProperty("nonce", g.nonce);
        claims.addProperty("scp", g.scope);
        return Backend.Reply.json(200, Json.o(
                "access_token", jwt(claims),
                "id_token", jwt(idClaims),
                "token_type", "Bearer",
                "not_before", now,
                "expires_in", ACCESS_TOKEN_SECONDS,
                "expires_on", now + ACCESS_TOKEN_SECONDS,
                "id_token_expires_in", ACCESS_TOKEN_SECONDS,
                "refresh_token", refresh,
                "refresh_token_expires_in", REFRESH_TOKEN_SECONDS,
                "scope", g.scope));
    }

    /** Ends the session: the refresh tokens given out so far stop working; back to the app's logout URI. */
    private Backend.Reply logout(Map<String, String> q) {
        if (!CLIENT_ID.equals(q.get("client_id")) || !LOGOUT_REDIRECT_URI.equals(q.get("redirect_uri"))) {
            return Backend.Reply.text(400, "Unknown client_id or redirect_uri");
        }
        // This drops the refresh tokens given to every customer, not just the one signing out. A
        // real end-session endpoint ends only that browser's session.
        refreshTokens.clear();
        Map<String, String> back = new LinkedHashMap<>();
        if (q.get("state") != null) back.put("state", q.get("state"));
        return Backend.Reply.redirect(LOGOUT_REDIRECT_URI + (back.isEmpty() ? "" : "?" + Backend.formEncode(back)));
    }

    private JsonObject claims(Store.User user, Grant g, long now) {
        return Json.o(
                "iss", issuer,
                "sub", user.subject,
                "aud", CLIENT_ID,
                "iat", now,
                "nbf", now,
                "exp", now + ACCESS_TOKEN_SECONDS,
                "auth_time", now,
                "tfp", g.policy,
                "given_name", user.givenName,
                "family_name", user.familyName,
                "name", user.givenName + " " + user.familyName,
                "emails", user.login);
    }

    /** The login of a valid, unexpired access token signed here, or null. */
    String loginOf(String accessToken, Store store) {
        if (accessToken == null) return null;
        String[] parts = accessToken.split("\\.");
        if (parts.length != 3 || !parts[2].equals(sign(parts[0] + "." + parts[1]))) return null;
        JsonObject claims = Json.parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
                .getAsJsonObject();
        if (!claims.has("scp") || claims.get("exp").getAsLong() < nowSeconds()) return null;
        String sub = claims.get("sub").getAsString();
        return store.users.values().stream().filter(u -> u.subject.equals(sub)).map(u -> u.login).findFirst().orElse(null);
    }

    private Backend.Reply tokenError(String error, String description) {
        return Backend.Reply.json(400, Json.o("error", error, "error_description", description));
    }

    private static String jwt(JsonObject claims) {
        String body = B64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + B64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return body + "." + sign(body);
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            return B64.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String challengeOf(String verifier, String method) {
        if (verifier == null) return null;
        if (!"S256".equals(method)) return verifier;
        try {
            return B64.encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return B64.encodeToString(b);
    }

    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
