/*
 * Shows a fixed version label and a QR code for downloading the app. initComponent shows a loading
 * indicator and asks the worker for a download URL. On success the URL is encoded into a QR bitmap
 * and shown in the image view; on failure a toast appears and the screen closes. Both callbacks
 * hide the loading indicator first.
 */
package com.gallero.jituuserandroid.page.me;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.bertsir.zbar.utils.QRUtils;

import com.library.base.frame.MvpActivity;
import com.library.base.util.LoadingUtil;
import com.library.base.util.ToastUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.function.me.getapp.GetAppV2P;
import com.gallero.jituuserandroid.function.me.getapp.GetAppWorker;

public class ScanInstallationActivity extends MvpActivity implements GetAppV2P.View {

    @InjectView(R.id.tv_version)
    TextView mTvVersion;

    @InjectView(R.id.tv_download_qrcode)
    ImageView mTvDownloadQrcode;

    GetAppWorker getAppWorker = null;

    @Override
    protected int layoutId() {
        return R.layout.activity_scan_installation;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(getAppWorker = new GetAppWorker());
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        LoadingUtil.show();
        mTvVersion.setText(String.format("版本号：%s", "1.47"));

        getAppWorker.getApp();
    }

    @Override
    public void getAppSuccess(String fileUrl) {
        LoadingUtil.hidden();
        mTvDownloadQrcode.setImageBitmap(QRUtils.getInstance().createQRCode(fileUrl));
    }

    @Override
    public void getAppFailed(String errorCode, String errorMessage) {
        LoadingUtil.hidden();
        ToastUtil.show("获取下载地址错误，请稍后再试");
        // Closing here means the screen never stays open without a QR code.
        finish();
    }

}
