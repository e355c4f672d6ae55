/* Part of the backend stand-in (tests and tries on this machine): a mutable JSON array, the list
 * counterpart of JsonObj. */
package standin.backend;

import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * List-backed like org.json's JSONArray, but out-of-range indexes throw from the list, where
 * org.json's remove(index) gives null and put(index, value) pads with nulls.
 */
public final class JsonArr {

    private final List<Object> list = new ArrayList<>();

    public JsonArr() { }

    public static JsonArr parse(String json) {
        Object value = JsonObj.Json.parse(json);
        if (!(value instanceof JsonArr)) throw new IllegalArgumentException("Not a JSON array");
        return (JsonArr) value;
    }

    public JsonArr put(Object value) {
        list.add(value == null ? JsonObj.NULL : value);
        return this;
    }

    public JsonArr put(int index, Object value) {
        list.set(index, value == null ? JsonObj.NULL : value);
        return this;
    }

    public Object get(int index) { return list.get(index); }

    public Object remove(int index) { return list.remove(index); }

    public int length() { return list.size(); }

    public boolean isEmpty() { return list.isEmpty(); }

    public String getString(int index) { return list.get(index).toString(); }

    public JsonObj getJSONObject(int index) {
        Object value = list.get(index);
        if (value instanceof JsonObj) return (JsonObj) value;
        throw new IllegalArgumentException("Item " + index + " is not an object");
    }

    void write(JsonWriter writer) throws IOException {
        writer.beginArray();
        for (Object value : list) JsonObj.Json.write(writer, value);
        writer.endArray();
    }

    @Override
    public String toString() { return JsonObj.Json.toJson(this); }
}
