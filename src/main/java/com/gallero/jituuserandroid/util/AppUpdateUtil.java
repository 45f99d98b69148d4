/*
 * Downloads an app update APK through the appupdate library's DownloadManager, from a single
 * lazily created instance of this class. download builds a configuration with logging and the
 * background toast turned off. It then hands the URL, a fixed file name, the notification icon and
 * the FileProvider authority to the manager and starts the download.
 */
package com.gallero.jituuserandroid.util;

import android.content.Context;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.gallero.jituuserandroid.R;

import java.io.File;

/**
 * App更新工具类
*/
public class AppUpdateUtil {

    /**
     * Holder class: the instance is created when getInstance first touches it, and JVM class
     * initialization makes it a single instance.
     */
    private static class AppUpdateUtilInstance {
        private static final AppUpdateUtil instance = new AppUpdateUtil();
    }

    private AppUpdateUtil() {

    }

    public static AppUpdateUtil getInstance() {
        return AppUpdateUtilInstance.instance;
    }

    /**
     * Set on each download call and cleared when a download completes; the other listener outcomes
     * leave it set.
     */
    private DownloadManager manager = null;

    public void download(Context context, String apkUrl) {
        try {
            UpdateConfiguration configuration = new UpdateConfiguration();
            configuration
                    .setEnableLog(false)
                    .setShowBgdToast(false)
                    .setOnDownloadListener(new OnDownloadListener() {
                        @Override
                        public void start() {
                            //开始下载
                        }

                        @Override
                        public void downloading(int max, int progress) {
                            //下载中
                        }

                        @Override
                        public void done(File apk) {
                            //下载完成
                            manager = null;
                        }

                        @Override
                        public void cancel() {
                            //下载取消
                        }

                        @Override
                        public void error(Exception e) {
                            //下载失败
                        }
                    });


            manager = DownloadManager.getInstance(context);
            // Every download uses the same file name, appupdate.apk, and the authority must match
            // a FileProvider declared for the app.
            manager.setApkName("appupdate.apk")
                    .setApkUrl(apkUrl)
                    .setSmallIcon(R.mipmap.icon_logo)
                    .setAuthorities("com.gallero.jituuserandroid.FileProvider")
                    .setConfiguration(configuration)
                    .download();
        }catch (Exception e){
            // Any failure while configuring or starting is only printed, so the caller gets no
            // signal.
            e.printStackTrace();
        }

    }

}
