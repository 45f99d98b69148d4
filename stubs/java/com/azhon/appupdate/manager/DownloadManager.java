/*
 * Stand-in for AppUpdate's com.azhon.appupdate.manager.DownloadManager (not served). download()
 * fetches the apk from the URL on a background thread into the app's cache folder, shows the
 * progress in a notification with the given small icon, reports start/progress/done/error to the
 * configuration's listener on the main thread, and when done opens the system installer through
 * the FileProvider named by setAuthorities.
 */
package com.azhon.appupdate.manager;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {

    private static final String TAG = "AppUpdate";
    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFY_ID = 1011;

    @SuppressLint("StaticFieldLeak")
    private static DownloadManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkName = "update.apk";
    private String apkUrl;
    private int smallIcon;
    private String authorities;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private boolean downloading;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setAuthorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration == null ? new UpdateConfiguration() : configuration;
        return this;
    }

    /** 开始下载；正在下载时不重复开始 */
    public synchronized void download() {
        if (downloading) {
            return;
        }
        if (apkUrl == null || apkUrl.isEmpty()) {
            throw new IllegalArgumentException("apkUrl must not be empty");
        }
        downloading = true;
        final String url = apkUrl;
        final File apk = new File(context.getCacheDir(), apkName);
        if (configuration.isShowBgdToast()) {
            Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(url, apk);
            }
        }, "appUpdate").start();
    }

    private void fetch(String url, final File apk) {
        // Nothing in this stub calls the listener's cancel(), since it offers no way to stop a
        // running download, unlike AppUpdate's manager, which has a cancel() method.
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        post(new Runnable() {
            @Override
            public void run() {
                notifyProgress(0, 0);
                if (listener != null) {
                    listener.start();
                }
            }
        });
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            final int max = connection.getContentLength();
            int progress = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                    progress += length;
                    int percent = max > 0 ? (int) (progress * 100L / max) : -1;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final int current = progress;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                notifyProgress(max, current);
                                if (listener != null) {
                                    listener.downloading(max, current);
                                }
                            }
                        });
                    }
                }
            }
            log("downloaded " + apk + " (" + progress + " bytes)");
            post(new Runnable() {
                @Override
                public void run() {
                    finish();
                    if (listener != null) {
                        listener.done(apk);
                    }
                    install(apk);
                }
            });
        } catch (final Exception e) {
            log("download failed: " + e);
            apk.delete();
            post(new Runnable() {
                @Override
                public void run() {
                    finish();
                    if (listener != null) {
                        listener.error(e);
                    }
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private synchronized void finish() {
        downloading = false;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFY_ID);
        }
    }

    /** 通知栏显示下载进度 */
    private void notifyProgress(int max, int progress) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || smallIcon == 0) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, apkName, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(smallIcon)
                .setContentTitle(apkName)
                .setOngoing(true)
                .setProgress(Math.max(max, 0), Math.max(progress, 0), max <= 0);
        manager.notify(NOTIFY_ID, builder.build());
    }

    /** 打开系统安装界面 */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && authorities != null) {
                uri = FileProvider.getUriForFile(context, authorities, apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            log("not installed: " + e);
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void log(String message) {
        if (configuration.isEnableLog()) {
            Log.d(TAG, message);
        }
    }
}
