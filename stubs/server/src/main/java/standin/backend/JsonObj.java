/* Part of the backend stand-in (tests and tries on this machine): a mutable JSON object that the
 * stand-in keeps its state in, read and written with Moshi's streaming JsonReader and JsonWriter.
 * (org.json is not used: under Robolectric the Android framework's own org.json would be loaded.) */
package standin.backend;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okio.Buffer;
import okio.Okio;

/**
 * Unlike org.json's JSONObject, failed lookups and conversions here throw IllegalArgumentException
 * rather than JSONException.
 */
public final class JsonObj {

    /** JSON null, as a value that can be stored and read back. */
    public static final Object NULL = new Object() {
        // Only toString is overridden, so NULL.equals(null) is false, unlike org.json's
        // JSONObject.NULL, which equals null; the code here compares with == NULL instead.
        @Override public String toString() { return "null"; }
    };

    private final Map<String, Object> map = new LinkedHashMap<>();

    public JsonObj() { }

    public static JsonObj parse(String json) {
        Object value = Json.parse(json);
        if (!(value instanceof JsonObj)) throw new IllegalArgumentException("Not a JSON object");
        return (JsonObj) value;
    }

    public static JsonObj parse(InputStream in) throws IOException {
        try (JsonReader reader = JsonReader.of(Okio.buffer(Okio.source(in)))) {
            Object value = Json.read(reader);
            if (!(value instanceof JsonObj)) throw new IllegalArgumentException("Not a JSON object");
            return (JsonObj) value;
        }
    }

    /** A null value removes the key. */
    public JsonObj put(String key, Object value) {
        if (value == null) map.remove(key);
        else map.put(key, value);
        return this;
    }

    public Object opt(String key) { return map.get(key); }

    public Object get(String key) {
        Object value = map.get(key);
        if (value == null) throw new IllegalArgumentException("Missing \"" + key + "\"");
        return value;
    }

    public boolean has(String key) { return map.containsKey(key); }

    public boolean isNull(String key) {
        Object value = map.get(key);
        return value == null || value == NULL;
    }

    public Set<String> keySet() { return map.keySet(); }

    public String getString(String key) {
        Object value = get(key);
        if (value == NULL) throw new IllegalArgumentException("\"" + key + "\" is null");
        return value.toString();
    }

    public String optString(String key) { return optString(key, ""); }

    public String optString(String key, String fallback) {
        return isNull(key) ? fallback : map.get(key).toString();
    }

    public BigDecimal getBigDecimal(String key) { return Json.decimal(get(key), key); }

    public BigDecimal optBigDecimal(String key, BigDecimal fallback) {
        return isNull(key) ? fallback : Json.decimal(map.get(key), key);
    }

    public int getInt(String key) { return getBigDecimal(key).intValue(); }

    /**
     * org.json's optInt gives the fallback for a value that is not a number; here getInt throws
     * for it.
     */
    public int optInt(String key) { return isNull(key) ? 0 : getInt(key); }

    public double getDouble(String key) { return getBigDecimal(key).doubleValue(); }

    public boolean getBoolean(String key) {
        Object value = get(key);
        if (value instanceof Boolean) return (Boolean) value;
        // Only the lower-case strings "true" and "false" count here; org.json also takes them in
        // other cases, such as "TRUE".
        if ("true".equals(value) || "false".equals(value)) return Boolean.parseBoolean((String) value);
        throw new IllegalArgumentException("\"" + key + "\" is not a boolean");
    }

    public boolean optBoolean(String key) { return optBoolean(key, false); }

    /**
     * A present value that is not a boolean throws here, where org.json's optBoolean returns the
     * fallback.
     */
    public boolean optBoolean(String key, boolean fallback) { return isNull(key) ? fallback : getBoolean(key); }

    public JsonObj getJSONObject(String key) {
        Object value = get(key);
        if (value instanceof JsonObj) return (JsonObj) value;
        throw new IllegalArgumentException("\"" + key + "\" is not an object");
    }

    public JsonObj optJSONObject(String key) {
        Object value = map.get(key);
        return value instanceof JsonObj ? (JsonObj) value : null;
    }

    public JsonArr getJSONArray(String key) {
        Object value = get(key);
        if (value instanceof JsonArr) return (JsonArr) value;
        throw new IllegalArgumentException("\"" + key + "\" is not an array");
    }

    public JsonArr optJSONArray(String key) {
        Object value = map.get(key);
        return value instanceof JsonArr ? (JsonArr) value : null;
    }

    void write(JsonWriter writer) throws IOException {
        writer.beginObject();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            writer.name(e.getKey());
            Json.write(writer, e.getValue());
        }
        writer.endObject();
    }

    @Override
    public String toString() { return Json.toJson(this); }

    /** Reading and writing JSON text with Moshi's streaming API; numbers are kept as BigDecimal. */
    static final class Json {
        private Json() { }

        static Object parse(String json) {
            try (JsonReader reader = JsonReader.of(new Buffer().writeUtf8(json))) {
                return read(reader);
            } catch (IOException e) {
                throw new IllegalArgumentException("Not JSON: " + e.getMessage(), e);
            }
        }

        static Object read(JsonReader reader) throws IOException {
            switch (reader.peek()) {
                case BEGIN_OBJECT: {
                    JsonObj obj = new JsonObj();
                    reader.beginObject();
                    while (reader.hasNext()) obj.map.put(reader.nextName(), read(reader));
                    reader.endObject();
                    return obj;
                }
                case BEGIN_ARRAY: {
                    JsonArr arr = new JsonArr();
                    reader.beginArray();
                    while (reader.hasNext()) arr.put(read(reader));
                    reader.endArray();
                    return arr;
                }
                // Every number becomes a BigDecimal, so opt and get give BigDecimal even for whole
                // numbers, which org.json reads as Integer or Long.
                case NUMBER: return new BigDecimal(reader.nextString());
                case BOOLEAN: return reader.nextBoolean();
                case NULL: reader.nextNull(); return NULL;
                default: return reader.nextString();
            }
        }

        static void write(JsonWriter writer, Object value) throws IOException {
            if (value == null || value == NULL) writer.nullValue();
            else if (value instanceof JsonObj) ((JsonObj) value).write(writer);
            else if (value instanceof JsonArr) ((JsonArr) value).write(writer);
            else if (value instanceof Boolean) writer.value((Boolean) value);
            else if (value instanceof Number) writer.value((Number) value);
            else writer.value(value.toString());
        }

        static String toJson(Object value) {
            Buffer buffer = new Buffer();
            try (JsonWriter writer = JsonWriter.of(buffer)) {
                writer.setSerializeNulls(true);
                write(writer, value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return buffer.readUtf8();
        }

        static BigDecimal decimal(Object value, String what) {
            if (value instanceof BigDecimal) return (BigDecimal) value;
            if (value instanceof Number || value instanceof String) {
                try {
                    return new BigDecimal(value.toString());
                } catch (NumberFormatException e) {
                    // falls through to the error below
                }
            }
            throw new IllegalArgumentException("\"" + what + "\" is not a number");
        }
    }
}
