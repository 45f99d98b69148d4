/*
 * Shows the app version and lets the user check for an update or open the scan-installation
 * screen. initData creates an UpdateVersionWorker and registers it with addPresenter. The
 * version-check click asks the worker to check, and the worker answers through the
 * UpdateVersionV2P.View callbacks haveNewVersion or noNewVersion. A new version opens a tip dialog
 * whose confirm button starts the APK download.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.function.general.updateversion.UpdateVersionV2P;
import com.gallero.jituuserandroid.function.general.updateversion.UpdateVersionWorker;
import com.gallero.jituuserandroid.util.AppUpdateUtil;
import com.gallero.jituuserandroid.widget.UpdateTipDialog;

public class InstallationUpdateActivity extends MvpActivity implements UpdateVersionV2P.View {

    @InjectView(R.id.tv_version)
    TextView mTvVersion;

    /**
     * Null until initData runs, so onVersionCheckClick depends on initData having been called
     * first.
     */
    UpdateVersionWorker updateVersionWorker = null;

    @Override protected void initData() {
        super.initData();
        updateVersionWorker = new UpdateVersionWorker();
        addPresenter(updateVersionWorker);
    }

    @Override protected void initComponent() {
        super.initComponent();
        mTvVersion.setText(String.format("版本号：%s", "1.47"));
    }

    public void onVersionCheckClick(View view) {
        updateVersionWorker.checkVersion();
    }

    public void onScanInstallationClick(View view) {
        gotoActivityNotClose(ScanInstallationActivity.class, null);
    }

    /**
     * apkUrl is final so the anonymous listener can capture it. Cancelling starts nothing, while
     * confirming hands the URL and this activity as context to the AppUpdateUtil singleton.
     */
    @Override public void haveNewVersion(String newVersionNumber, final String apkUrl, String newVersionContent) {
        UpdateTipDialog updateTipDialog = new UpdateTipDialog(this);
        updateTipDialog.setTitle(String.format("吉途全新版本%s来啦", newVersionNumber)).setContent(newVersionContent).setOnUpdateTipsListener(new UpdateTipDialog.OnUpdateTipsListener() {
            @Override public void onConfirm() {
                ToastUtil.show("开始下载新的版本...");
                AppUpdateUtil.getInstance().download(InstallationUpdateActivity.this, apkUrl);
            }

            @Override public void onCancel() {

            }
        });
        updateTipDialog.show();
    }

    @Override public void noNewVersion(String message) {
        ToastUtil.show(message);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_installation_update;
    }
}
