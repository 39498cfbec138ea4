/*
 * request builds an OkHttp request from a method, URL, HttpParams and HttpHeaders. It sends the
 * request asynchronously on the client that OkGo holds, which is fetched on each call. The result
 * goes to a ResultCallback: onSuccess gets the raw body of a 2xx reply and onFailed gets a message
 * in every other case. Callbacks run on an OkHttp background thread, and BasePresenterImpl moves
 * them to the main thread.
 */
package com.xu.xbase.bases;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The HTTP layer: GET sends the parameters in the query, POST/PUT/DELETE as a form (multipart when
 * a parameter is a File). Calls go asynchronously through OkGo's shared OkHttpClient.
 */
public class BaseModelImpl {

    /**
     * Each request that passes the URL check ends in exactly one of these two calls.
     */
    public interface ResultCallback {
        void onSuccess(String body);

        void onFailed(String msg);
    }

    public void request(String method, String url, HttpParams params, HttpHeaders headers, final ResultCallback callback) {
        // A null or malformed URL fails at once, on the caller's thread, without a network call.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            callback.onFailed("请求地址错误");
            return;
        }
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            // builder.header replaces any earlier value with the same name.
            for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        if ("GET".equals(method)) {
            HttpUrl.Builder ub = httpUrl.newBuilder();
            if (params != null) {
                for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                    // Each value of a key becomes its own pair, so a=[1,2] gives ?a=1&a=2, added
                    // after any query already in the URL.
                    for (String v : e.getValue()) ub.addQueryParameter(e.getKey(), v);
                }
            }
            builder.url(ub.build()).get();
        } else {
            // body returns a body even with no parameters, an empty form, which methods such as
            // POST and PUT require in OkHttp.
            builder.url(httpUrl).method(method, body(params));
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailed("网络连接失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // string() reads the whole body into memory; the finally block closes the
                    // response whether or not the read succeeds.
                    body = response.body().string();
                } catch (IOException e) {
                    callback.onFailed("网络连接失败，请检查网络");
                    return;
                } finally {
                    response.close();
                }
                // Example: a 500 reply with {"msg":"x"} calls onFailed("x").
                if (response.isSuccessful()) {
                    callback.onSuccess(body);
                } else {
                    callback.onFailed(errorMsg(body, response.code()));
                }
            }
        });
    }

    private static RequestBody body(HttpParams params) {
        // A single file switches the whole body to multipart, and the text parameters are then
        // sent as form-data parts.
        if (params != null && !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) mb.addFormDataPart(e.getKey(), v);
            }
            for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
                for (File f : e.getValue()) {
                    // The type is guessed from the file name, for example ".jpg" gives image/jpeg;
                    // an unknown extension falls back to application/octet-stream.
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                    mb.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(mediaType, f));
                }
            }
            return mb.build();
        }
        FormBody.Builder fb = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) fb.add(e.getKey(), v);
            }
        }
        return fb.build();
    }

    /** the msg of a JSON error body, else the HTTP status */
    private static String errorMsg(String body, int code) {
        try {
            // A body that is not a JSON object, or a msg that is not a plain value, throws a
            // RuntimeException. That is caught, so an HTML 502 page gives "服务器错误（502）".
            JsonElement msg = new JsonParser().parse(body).getAsJsonObject().get("msg");
            if (msg != null && !msg.isJsonNull()) return msg.getAsString();
        } catch (RuntimeException ignored) {
        }
        return "服务器错误（" + code + "）";
    }
}
