package com.pgyersdk.update;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A plain stand-in for the Pgyer SDK written for this app. There is no Pgyer service here:
 * register() keeps the listeners and reports that no update is available (the app asks its own
 * backend for updates). downLoadApk downloads the given URL with OkHttp into the app's cache
 * folder (pgyer/update.apk), reporting to the registered DownloadFileListener on the main thread;
 * installApk hands a file to the system installer (ACTION_VIEW; through the app's FileProvider on
 * Android 7 and later).
 */
public class PgyUpdateManager {
    private static DownloadFileListener downloadListener;

    public static class Builder {
        private UpdateManagerListener updateListener;
        private DownloadFileListener fileListener;

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            updateListener = listener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener listener) {
            fileListener = listener;
            return this;
        }

        public void register() {
            downloadListener = fileListener;
            final UpdateManagerListener listener = updateListener;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onNoUpdateAvailable();
                    }
                });
            }
        }
    }

    public static void downLoadApk(final String url) {
        final DownloadFileListener listener = downloadListener;
        final File file = new File(new File(app().getCacheDir(), "pgyer"), "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    file.getParentFile().mkdirs();
                    try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                        if (!response.isSuccessful()) {
                            throw new java.io.IOException("HTTP " + response.code());
                        }
                        long total = response.body().contentLength();
                        long done = 0;
                        int shown = -1;
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = in.read(buf)) > 0) {
                                out.write(buf, 0, n);
                                done += n;
                                final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                                if (percent != shown && listener != null) {
                                    shown = percent;
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onProgressUpdate(percent);
                                        }
                                    });
                                }
                            }
                        }
                    }
                    if (listener != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.downloadSuccessful(file);
                            }
                        });
                    }
                } catch (Exception e) {
                    file.delete();
                    if (listener != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.downloadFailed();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    public static void installApk(File file) {
        Application app = app();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String authority = Build.VERSION.SDK_INT >= 24 ? fileProviderAuthority(app) : null;
        Uri uri;
        if (authority != null) {
            uri = FileProvider.getUriForFile(app, authority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        app.startActivity(intent);
    }

    private static String fileProviderAuthority(Application app) {
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                for (ProviderInfo provider : providers) {
                    if (provider.name.endsWith("FileProvider")) {
                        return provider.authority.split(";")[0];
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return null;
    }

    /** The running application: the SDK's calls take no Context. */
    private static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
