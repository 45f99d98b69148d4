/*
 * Shows one message in full. The message object arrives as a parcelable extra under
 * "intent_object", and its title, publish time and content fill three text views.
 */
package com.gallero.jituuserandroid.page.me;

import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.FrameActivity;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.me.MyMessageDto;
import com.gallero.jituuserandroid.util.DateUtil;

/**
 * 文件名：MessageDetailsActivity
 * 描    述：消息详情
 */
public class MessageDetailsActivity extends FrameActivity {

    @InjectView(R.id.tv_title)
    TextView titleTv;
    @InjectView(R.id.tv_date)
    TextView dateTv;
    @InjectView(R.id.tv_content)
    TextView contentTv;

    private MyMessageDto.PageBean.ListBean bean;

    @Override
    protected void initData() {
        super.initData();
        // This is the same key MyMessageActivity uses when it opens this screen.
        bean = getIntent().getParcelableExtra("intent_object");
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        // Relies on initData having set bean before this runs.
        titleTv.setText(bean.getTitle());
        // Reformats the stored time from second precision to minute precision before placing it in
        // the published-in format string.
        dateTv.setText(getString(R.string.format_published_in,
                DateUtil.convertDate(bean.getCreateTime(),"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")));
        contentTv.setText(bean.getContent());
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_message_details;
    }
}
