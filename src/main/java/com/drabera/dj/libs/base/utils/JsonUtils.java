package com.drabera.dj.libs.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Gson helpers. Null fields are left out of the JSON (Gson's default), and so out of objToMap.
 */
public class JsonUtils {

    private static final Gson sGson = new Gson();

    public static String objToString(Object obj) {
        return sGson.toJson(obj);
    }

    /** Gson's JsonSyntaxException is passed on to the caller */
    public static <T> T fromJson(String json, Class<T> klass) {
        return sGson.fromJson(json, klass);
    }

    public static <T> T fromJson(String json, Type type) {
        return sGson.fromJson(json, type);
    }

    /**
     * The object's fields (superclass fields too) as request params: numbers and booleans become
     * their text, nested objects and arrays their JSON text, null fields are left out (Volley
     * refuses null params).
     */
    public static HashMap<String, String> objToMap(Object obj) {
        HashMap<String, String> map = CollectUtils.newHashMap();
        JsonElement tree = sGson.toJsonTree(obj);
        if (tree.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : tree.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonPrimitive()) {
                    map.put(entry.getKey(), value.getAsString());
                } else if (!value.isJsonNull()) {
                    map.put(entry.getKey(), value.toString());
                }
            }
        }
        return map;
    }

    /** 是否为 json 对象或数组 */
    public static boolean isJsonString(String json) {
        try {
            Object value = new JSONTokener(json).nextValue();
            return value instanceof JSONObject || value instanceof JSONArray;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Builds a json object one key at a time: ObjectBuilder.build().put(k, v).toString()
     */
    public static class ObjectBuilder {
        private final JsonObject mJsonObject = new JsonObject();

        public static ObjectBuilder build() {
            return new ObjectBuilder();
        }

        public ObjectBuilder put(String key, String value) {
            mJsonObject.addProperty(key, value);
            return this;
        }

        @Override
        public String toString() {
            return mJsonObject.toString();
        }
    }
}
