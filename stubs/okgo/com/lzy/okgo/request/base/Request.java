package com.lzy.okgo.request.base;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

/**
 * A small replacement of OkGo written for this app: a request that downloads its URL into a file
 * with the shared OkHttpClient and reports to a FileCallback on the main thread.
 */
public abstract class Request<T, R extends Request> {

    // a main-thread handler made when needed (the main looper may be replaced, e.g. between tests)
    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
    protected String url;

    public Request(String url) {
        this.url = url;
    }

    /**
     * Only the URL goes into the request: this stub offers no headers() or params() setters like
     * OkGo's Request, and only a FileCallback is accepted.
     */
    @SuppressWarnings("unchecked")
    public void execute(final FileCallback callback) {
        callback.onStart((Request<File, ? extends Request>) this);
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            fail(callback, new IllegalArgumentException("unexpected url: " + url));
            return;
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(httpUrl).build();
        final File file = new File(downloadDir(), fileName(httpUrl));
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    save(response.body(), file, callback);
                    main().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new Response<>(file, null));
                        }
                    });
                } catch (IOException e) {
                    fail(callback, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void save(ResponseBody body, File file, final FileCallback callback) throws IOException {
        final Progress progress = new Progress();
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = body.contentLength();
        long last = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                progress.currentSize += n;
                long now = SystemClock.uptimeMillis();
                if (now - last >= 200) {
                    last = now;
                    postProgress(progress, callback);
                }
            }
        }
        if (progress.totalSize < 0) progress.totalSize = progress.currentSize;
        postProgress(progress, callback);
    }

    private static void postProgress(Progress p, final FileCallback callback) {
        final Progress copy = new Progress();
        copy.filePath = p.filePath;
        copy.currentSize = p.currentSize;
        copy.totalSize = p.totalSize;
        main().post(new Runnable() {
            @Override
            public void run() {
                callback.downloadProgress(copy);
            }
        });
    }

    private static void fail(final FileCallback callback, final Throwable e) {
        main().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new Response<File>(null, e));
            }
        });
    }

    /**
     * OkGo's FileCallback, unless given a folder, saves to a download folder on shared external
     * storage. This stub uses the app's own external Downloads folder, then its cache folder, then
     * the JVM temp folder.
     */
    private static File downloadDir() {
        Context context = OkGo.getInstance().getContext();
        File dir = context == null ? null : context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null && context != null) dir = context.getCacheDir();
        if (dir == null) dir = new File(System.getProperty("java.io.tmpdir"));
        dir.mkdirs();
        return dir;
    }

    private static String fileName(HttpUrl url) {
        String name = url.pathSegments().get(url.pathSegments().size() - 1);
        return name.isEmpty() ? "download" : name;
    }
}
