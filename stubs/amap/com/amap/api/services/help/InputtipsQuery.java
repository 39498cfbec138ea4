package com.amap.api.services.help;

/**
 * A plain stand-in for the AMap search SDK written for this app: an input-tips request.
 */
public class InputtipsQuery {
    final String keyword;
    final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    /**
     * Ignored here; AMap then keeps tips within the city.
     */
    public void setCityLimit(boolean cityLimit) {
    }
}
