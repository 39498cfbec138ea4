package com.xu.xbase.bases;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

/**
 * Sends a request through the model and hands the reply to the view on the main thread by its
 * request code (200 success, 201 refresh, 202 loadMore, other others). Every HTTP-success body is
 * passed on whatever its status; callers test it.
 */
public class BasePresenterImpl {

    // a main-thread handler made when needed (the main looper may be replaced, e.g. between tests)
    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
    private final Context mContext;
    private final BaseView mView;
    private final BaseModelImpl mModel;

    public BasePresenterImpl(Context context, BaseView view, BaseModelImpl model) {
        mContext = context;
        mView = view;
        mModel = model;
    }

    public void getData(String url, HttpParams params, HttpHeaders headers, int requestCode) {
        mModel.request("GET", url, params, headers, callback(requestCode));
    }

    public void postData(String url, HttpParams params, HttpHeaders headers, int requestCode) {
        mModel.request("POST", url, params, headers, callback(requestCode));
    }

    public void putData(String url, HttpParams params, HttpHeaders headers, int requestCode) {
        mModel.request("PUT", url, params, headers, callback(requestCode));
    }

    public void deleteData(String url, HttpParams params, HttpHeaders headers, int requestCode) {
        mModel.request("DELETE", url, params, headers, callback(requestCode));
    }

    private BaseModelImpl.ResultCallback callback(final int requestCode) {
        return new BaseModelImpl.ResultCallback() {
            @Override
            public void onSuccess(final String body) {
                post(new Runnable() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void run() {
                        // Any code other than 200, 201 or 202 goes to others with the code, so one
                        // view can tell several requests apart.
                        switch (requestCode) {
                            case 200:
                                mView.success(body);
                                break;
                            case 201:
                                mView.refresh(body);
                                break;
                            case 202:
                                mView.loadMore(body);
                                break;
                            default:
                                mView.others(body, requestCode);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onFailed(final String msg) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Failures do not carry the request code, so the view cannot tell which
                        // request failed.
                        mView.failed(msg);
                    }
                });
            }
        };
    }

    private void post(final Runnable r) {
        // This is posted even when already on the main thread, so a reply always comes after the
        // request call returns.
        main().post(new Runnable() {
            @Override
            public void run() {
                // a screen that is gone gets no reply
                if (mContext instanceof Activity && ((Activity) mContext).isDestroyed()) return;
                r.run();
            }
        });
    }
}
