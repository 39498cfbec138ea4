package com.amap.api.services.core;

/**
 * A plain stand-in for the AMap search SDK written for this app: a named place.
 */
public class PoiItem {
    private final String title;
    private final String snippet;

    public PoiItem(String title, String snippet) {
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
