/*
 * Part of the stand-in for the app's REST back end (see Backend): JSON building and reading helpers for the
 * SOAP-to-JSON shapes the app's models read through @SerializedName and @JsonPath("A/B/C").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

final class Json {
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private Json() {
    }

    /** An object from key/value pairs; null values are left out, as Gson leaves them out of the app's bodies. */
    static JsonObject o(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            JsonElement v = v(keyValues[i + 1]);
            if (!v.isJsonNull()) o.add((String) keyValues[i], v);
        }
        return o;
    }

    static JsonArray a(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(v(item));
        return a;
    }

    static JsonArray a(Object... items) {
        return a(java.util.Arrays.asList(items));
    }

    static JsonElement v(Object x) {
        if (x == null) return JsonNull.INSTANCE;
        if (x instanceof JsonElement) return (JsonElement) x;
        if (x instanceof String) return new JsonPrimitive((String) x);
        if (x instanceof Number) return new JsonPrimitive((Number) x);
        if (x instanceof Boolean) return new JsonPrimitive((Boolean) x);
        if (x instanceof LocalDate) return new JsonPrimitive(x.toString());
        if (x instanceof LocalDateTime) return new JsonPrimitive(DATE_TIME.format((LocalDateTime) x));
        throw new IllegalArgumentException("no JSON form for " + x.getClass());
    }

    /** A local time of this JVM as the UTC instant the app reads into a ZonedDateTime ("...Z"). */
    static String instant(LocalDateTime t) {
        return t == null ? null : DATE_TIME.format(t.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)) + "Z";
    }

    /** The element at nested keys, or null when a key is missing or a step is not an object. */
    static JsonElement at(JsonElement root, String... keys) {
        JsonElement e = root;
        for (String key : keys) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(key);
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonElement root, String... keys) {
        JsonElement e = at(root, keys);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static JsonElement parse(String text) {
        return text == null || text.isBlank() ? null : JsonParser.parseString(text);
    }

    /** Money as the back end sends it: a number rounded to cents. */
    static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
