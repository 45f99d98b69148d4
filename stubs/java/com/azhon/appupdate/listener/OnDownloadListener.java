/*
 * Stand-in for AppUpdate's com.azhon.appupdate.listener.OnDownloadListener (not served): the
 * download's progress and end, called on the main thread.
 */
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {

    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
