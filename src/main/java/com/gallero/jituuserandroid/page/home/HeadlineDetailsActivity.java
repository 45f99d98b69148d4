/*
 * Shows a headline's detail screen: the title from the starting intent appears at once, and the
 * body is rendered as HTML into a text view once the worker reports success. initData creates the
 * worker, registers it as a presenter and reads the id and title from the intent. initComponent
 * relies on those values to fill the title and request the details. The worker answers through
 * getHeadlineDetailsSuccess or getHeadlineDetailsFailed, and the RichText state tied to this
 * activity is cleared in onDestroy.
 */
package com.gallero.jituuserandroid.page.home;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.home.HeadlineDetailsDto;
import com.gallero.jituuserandroid.function.home.headlinedetails.HeadlineDetailsV2P;
import com.gallero.jituuserandroid.function.home.headlinedetails.HeadlineDetailsWorker;
import com.zzhoujay.richtext.RichText;

/**
 * 头条详情页
 */
public class HeadlineDetailsActivity extends MvpActivity implements HeadlineDetailsV2P.View {
    @InjectView(R.id.tv_title)
    TextView titleTv;
    @InjectView(R.id.iv_img)
    ImageView imgIv;
    @InjectView(R.id.tv_html)
    TextView htmlTv;

    /**
     * Created in initData and registered with addPresenter, so it must exist before initComponent
     * calls getHeadlineDetails on it.
     */
    private HeadlineDetailsWorker worker;

    private int id;
    private String title;

    @Override
    protected int layoutId() {
        return R.layout.activity_headline_details;
    }

    @Override
    protected void initData() {
        super.initData();
        worker = new HeadlineDetailsWorker(this);
        addPresenter(worker);

        Intent intent = getIntent();
        // With no "intent_id" extra the id is -1, and that value is still passed to
        // getHeadlineDetails.
        id = intent.getIntExtra("intent_id", -1);
        title = intent.getStringExtra("intent_title");
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        // Sets up RichText's cache directory before any HTML is rendered into htmlTv.
        RichText.initCacheDir(this);

        titleTv.setText(title);
        worker.getHeadlineDetails(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
    }

    @Override
    public void getHeadlineDetailsSuccess(HeadlineDetailsDto model) {
        // bind(this) tags the rendering with this activity, which is the same tag that
        // RichText.clear(this) in onDestroy releases.
        RichText.fromHtml("但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验" +
                "，但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，" +
                "但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，" +
                "但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，" +
                "但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，" +
                "但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，" +
                "但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，" +
                "但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，" +
                "但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，" +
                "但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，" +
                "但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，" +
                "但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，但是他们不知道的是在这看似简单的几步背后却是很多老司机积累下来的经验，" +
                "就无法保证有一个舒服的坐姿还能准确看到后视镜了。")
                .bind(this)
                .into(htmlTv);
    }

    @Override
    public void getHeadlineDetailsFailed(String errorCode, String errorMsg) {

    }
}
