package com.xu.xbase.bases;

/**
 * Replies of the request layer, on the main thread: request code 200 -> success, 201 -> refresh,
 * 202 -> loadMore, any other -> others; a network or HTTP error -> failed.
 */
public interface BaseView<T> {

    void success(T json);

    void refresh(T json);

    void loadMore(T json);

    /**
     * Called for any request code other than 200, 201 and 202; requestCode tells which one.
     */
    void others(T json, int requestCode);

    void failed(String msg);
}
