package com.xu.xbase.tools;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Gson helpers.
 */
public class JsonUtils {

    /**
     * One shared instance; Gson is thread-safe, so every caller reuses it.
     */
    private static final Gson GSON = new Gson();

    /** null for a null or empty string; throws on malformed JSON */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) return null;
        return GSON.fromJson(json, cls);
    }

    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }
}
