package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/**
 * A small replacement of OkGo written for this app: request headers.
 */
public class HttpHeaders {

    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    public String get(String key) {
        return headersMap.get(key);
    }
}
