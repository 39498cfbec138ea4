package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * Stand-in of the app's backend, written for these tests: the data, named collections (arrays) and
 * single objects, loaded from the seed files and changed by the endpoints.
 */
public class Store {

    private final JsonObject root;
    private int next = 1001;

    Store(JsonObject root) {
        this.root = root;
    }

    /** Replaces all data (the same Store object stays, so endpoints may keep it). */
    synchronized void load(JsonObject data) {
        for (String k : new ArrayList<>(root.keySet())) root.remove(k);
        for (Map.Entry<String, JsonElement> e : data.entrySet()) root.add(e.getKey(), e.getValue());
        next = 1001;
    }

    /** A named collection (created empty if absent). */
    public synchronized JsonArray list(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            root.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** A named single object (created empty if absent). */
    public synchronized JsonObject obj(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            root.add(name, e);
        }
        return e.getAsJsonObject();
    }

    /** The first record of the list whose field (as text) equals value, or null. */
    public synchronized JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            if (!e.isJsonObject()) continue;
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && f.isJsonPrimitive() && f.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A code that nothing in the store holds yet, e.g. "SO1001". */
    public synchronized String nextCode(String prefix) {
        String code;
        do {
            code = prefix + (next++);
        } while (root.toString().contains("\"" + code + "\""));
        return code;
    }

    /** {"records":[...],"total":n,"pages":p} by pageNum (from 1) and pageSize (10 unless sent). */
    public static JsonObject page(JsonArray all, Req r) {
        int num = Math.max(1, r.intParam("pageNum", 1));
        int size = Math.max(1, r.intParam("pageSize", 10));
        JsonArray records = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
            records.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", all.size());
        page.addProperty("pages", (all.size() + size - 1) / size);
        return page;
    }

    /** Whether the record's field equals the request's param of that name; an empty or absent param matches every record. */
    public static boolean match(Req r, JsonObject o, String field) {
        String want = r.param(field);
        JsonElement have = o.get(field);
        return want == null || want.isEmpty() || have != null && !have.isJsonNull() && want.equals(have.getAsString());
    }

    /** Stores every param of the request under its own name; returns into. */
    public static JsonObject copyParams(Req r, JsonObject into) {
        for (Map.Entry<String, String> p : r.params().entrySet()) {
            into.addProperty(p.getKey(), p.getValue());
        }
        return into;
    }
}
