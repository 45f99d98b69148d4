/*
 * Shows the app version and opens four web pages whose URLs come from the server. initComponent
 * uses the AboutWorker that initData creates and registers, to request the data. getAboutSuccess
 * keeps the returned model in aboutData. Each link click does nothing until that model has
 * arrived, and a failed request leaves it null.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.LogUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.me.AboutDto;
import com.gallero.jituuserandroid.function.me.about.AboutV2P;
import com.gallero.jituuserandroid.function.me.about.AboutWorker;
import com.gallero.jituuserandroid.page.common.AboutWebViewActivity;

/**
 * 描述: 关于我们
 */

public class AboutUsActivity extends MvpActivity implements AboutV2P.View{

    @InjectView(R.id.tv_version)
    TextView mTvVersion;

    private AboutWorker aboutWorker = null;
    /**
     * Null until a response carrying a model arrives. A later response without a model keeps the
     * earlier one.
     */
    private AboutDto.ModelBean aboutData = null;

    @Override
    protected int layoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(this.aboutWorker = new AboutWorker());
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        // The version shown is a fixed string and is not read from the installed package.
        mTvVersion.setText(String.format("版本号：%s", "1.47"));
        this.aboutWorker.getAbout();
    }

    /**
     * 投诉指引
     *
     * @param view
     */
    public void onReportGuideUrlClick(View view) {
        // Clicks made before the data arrives are ignored rather than queued.
        if (aboutData != null) {
            AboutWebViewActivity.browseByUrl(this, "投诉指引", aboutData.getReportGuideUrl());
        }
    }

    /**
     * 联系我们
     *
     * @param view
     */
    public void onContactUrlClick(View view) {
        if (aboutData != null) {
            AboutWebViewActivity.browseByUrl(this, "联系我们", aboutData.getContactUrl());
        }
    }

    /**
     * 隐私政策
     *
     * @param view
     */
    public void onPrivacyPolicyUrlClick(View view) {
        if (aboutData != null) {
            AboutWebViewActivity.browseByUrl(this, "隐私政策", aboutData.getPrivacyPolicyUrl());
        }
    }

    /**
     * 用户服务协议
     *
     * @param view
     */
    public void onUserServiceUrlClick(View view) {
        if (aboutData != null) {
            AboutWebViewActivity.browseByUrl(this, "用户服务协议", aboutData.getUserServiceUrl());
        }
    }

    @Override
    public void getAboutSuccess(AboutDto aboutDto) {
        // Any exception while reading the response, such as a null aboutDto, is logged instead of
        // being thrown.
        try {
            if (aboutDto.getModel() != null) {
                this.aboutData = aboutDto.getModel();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.toString());
        }
    }

    @Override
    public void getAboutFailed(String errorMessage) {

    }
}
