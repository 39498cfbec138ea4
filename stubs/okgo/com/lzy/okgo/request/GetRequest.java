package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/**
 * A small replacement of OkGo written for this app: a GET request.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }
}
