package com.lanvalor.wuche_shipper.x_base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lzy.okgo.OkGo;
import com.xu.xbase.tools.SPUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application: keeps the context and gives OkGo a client that sends the token.
 */
public class WCApplication extends Application {

    private static Context sContext;
    /** built once: every request carries header "token" = UrlContent.TOKEN, read when it is sent */
    private static OkHttpClient sClient;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        // the saved login, so that the first requests of a new start carry it
        UrlContent.TOKEN = (String) SPUtils.get(this, "wc_token", "");
        // The guard keeps a single client for the process even if onCreate runs again.
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // The token is read per request, so a token set after login applies
                            // without rebuilding the client.
                            String token = UrlContent.TOKEN;
                            if (!TextUtils.isEmpty(token)) {
                                // header() replaces any token header the caller set.
                                request = request.newBuilder().header("token", token).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
        }
        // BaseModelImpl sends every call through this same client.
        OkGo.getInstance().init(this).setOkHttpClient(sClient);
    }
}
