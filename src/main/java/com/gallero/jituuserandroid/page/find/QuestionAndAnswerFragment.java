/*
 * Shows a paged, pull-to-refresh list of question posts, each with its first reply, publish time
 * and reply count, and opens NoteDetailsActivity for a tapped row. A refresh asks the worker for
 * page 1 and load-more asks for pageNumber + 1. The outcome arrives through
 * getQuestionAndAnswerSuccess or getQuestionAndAnswerFailed, which merge rows, switch between the
 * list and the empty-state view, and end the running animation through finishRefreshLoadMore. The
 * fragment also listens on the event bus for NoteEvent and raises the reply count of the matching
 * row in place, without reloading.
 */
package com.gallero.jituuserandroid.page.find;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.library.base.util.DisplayUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.find.VehicleTypeNoteDto;
import com.gallero.jituuserandroid.event.NoteEvent;
import com.gallero.jituuserandroid.function.find.questionandanswer.QuestionAndAnswerV2P;
import com.gallero.jituuserandroid.function.find.questionandanswer.QuestionAndAnswerWorker;
import com.gallero.jituuserandroid.page.base.BaseLazyFragment;
import com.gallero.jituuserandroid.util.DateUtil;
import com.gallero.jituuserandroid.util.TimeUtil;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;
import com.gallero.jituuserandroid.configuration.JituConstant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description 问答
 */
public class QuestionAndAnswerFragment extends BaseLazyFragment implements QuestionAndAnswerV2P.View {

    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Page number reported by the last successful response. After page 2, load-more requests page
     * 3; a failure leaves it as it was.
     */
    private int pageNumber = 1;
    private QuestionAndAnswerWorker worker;
    /**
     * Both requests ask for JituConstant.PAGE_MAX_SIZE rows; pageNumber is changed only when a
     * response succeeds.
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            worker.getQuestionAndAnswer(pageNumber + 1, JituConstant.PAGE_MAX_SIZE);
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            worker.getQuestionAndAnswer(1, JituConstant.PAGE_MAX_SIZE);
        }
    };
    /**
     * Lets the empty-state view start a refresh through the same onRefresh path as
     * pull-to-refresh.
     */
    private OnOperateListener operateListener = new OnOperateListener(getFrameActivity()) {
        @Override
        public void onRefreshOperate() {
            refreshLayout.autoRefresh();
        }
    };
    private QuickAdapter<VehicleTypeNoteDto.PageBean.ListBean> adapter = new QuickAdapter<VehicleTypeNoteDto.PageBean
            .ListBean>(getFrameActivity(), R.layout.item_question_and_answer) {
        @Override
        protected void convert(BaseAdapterHelper helper, VehicleTypeNoteDto.PageBean.ListBean item) {
            helper.setText(R.id.tv_question, item.getTitle());
            helper.setText(R.id.tv_answer, item.getFirstReply());
            // createTime is parsed with the pattern "yyyy-MM-dd HH:mm:ss" into a timestamp, and
            // TimeUtil.getTimeFormatText turns that into the displayed text.
            helper.setText(R.id.tv_date, getString(R.string.format_published_in, TimeUtil.getTimeFormatText
                    (DateUtil.getTimeStamp("yyyy-MM-dd HH:mm:ss", item.getCreateTime()))));
            // The reply count shown here is the field that refreshNoteReplyCount increments.
            helper.setText(R.id.tv_return_note_number, getString(R.string.format_return_note, String.valueOf
                    (item.getReplyCount())));
        }
    };
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            Bundle bundle = new Bundle();
            // The row's forum id is passed under "intent_id"; it is the same id that NoteEvent
            // matches against.
            bundle.putInt("intent_id", adapter.getItem(position).getForumId());
            gotoActivityNotClose(NoteDetailsActivity.class, bundle);
        }

        @Override
        public void onItemLongClick(View itemView, int position) {

        }
    };

    @Override
    public void onFirstUserVisible() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onUserVisible() {
        // Every later return to visibility reloads from page 1.
        super.onUserVisible();
        refreshLayout.autoRefresh();
    }

    @Override
    protected int layoutId() {
        return R.layout.layout_wrap_refreshable;
    }

    @Override
    protected void initComponent() {
        // 注册事件总线
        registerEventBus();
        // 数据工作者
        worker = new QuestionAndAnswerWorker(getFrameActivity());
        // The event bus is registered and the worker is created before the refresh listener is
        // attached, so onRefresh and onLoadMore find worker set.
        addPresenter(worker);
        // RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        // The divider is 0.5 dp thick and uses R.color.colorDivider.
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f),
                getResources().getColor(R.color.colorDivider), 2, 3));
        recyclerView.setAdapter(adapter);
        // 刷新加载数据布局
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        adapter.setOnItemClickListener(onItemClickListener);
        nullDataView.setOnOperateListener(operateListener);
    }

    @Override
    protected void refreshUI() {
        refreshLayout.autoRefresh();
    }

    /**
     * 刷新评论的回复数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNoteReplyCount(NoteEvent event) {
        // Changes the adapter's data in place, so the new count shows without a reload.
        List<VehicleTypeNoteDto.PageBean.ListBean> data = adapter.getData();
        int forumId = event.getForumId();
        int count = data.size();
        // Only the first row with the event's forum id is updated, by exactly one, and the loop
        // returns at once. With forum ids [7, 12] and an event for 12, row 1 goes from 4 to 5
        // replies and only row 1 is rebound. If no row matches, nothing happens.
        for (int i = 0; i < count; i++) {
            VehicleTypeNoteDto.PageBean.ListBean item = data.get(i);
            if (item.getForumId() == forumId) {
                item.setReplyCount(item.getReplyCount() + 1);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * 刷新&&加载数据后的统一刷新处理
     *
     * @param success 是否成功
     * @param noData  是否已经没有数据了
     */
    protected void finishRefreshLoadMore(boolean success, boolean noData) {
        // Only the action that is actually running gets finished. A refresh that reaches the last
        // page also sets the no-more-data flag.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            // noData is page.isLastPage() on success and false on failure.
            if (noData) refreshLayout.finishRefreshWithNoMoreData();
            else refreshLayout.finishRefresh(success);
        }
        // Checked separately from the refresh case; if the layout is in neither state, nothing is
        // finished.
        if (refreshLayout.getState() == RefreshState.Loading) {
            // Ends load-more after a 300 ms delay. noData true blocks further load-more until a
            // first-page result calls setNoMoreData(false).
            refreshLayout.finishLoadMore(300, success, noData);
        }
    }

    @Override
    public void getQuestionAndAnswerSuccess(VehicleTypeNoteDto result) {

        VehicleTypeNoteDto.PageBean page = result.getPage();
        // Follows the server's page number rather than counting locally.
        pageNumber = page.getPageNumber();
        // A first page replaces the rows and clears a no-more-data flag left by an earlier last
        // page; later pages are appended.
        if (page.isFirstPage()) {
            adapter.replaceAll(result.getPage().getList());
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addAll(result.getPage().getList());
        }
        // Judged after merging, so an empty later page keeps the earlier rows visible.
        if (adapter.getItemCount() == 0) {
            nullDataView.show(R.mipmap.icon_null_order,
                    getString(R.string.format_null_data, getString(R.string.text_question_and_answer)));
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }
        // A first page that is also the last ends the refresh with finishRefreshWithNoMoreData.
        if (page.isLastPage()) {
            finishRefreshLoadMore(true, true);
        } else {
            finishRefreshLoadMore(true, false);
        }
    }

    @Override
    public void getQuestionAndAnswerFailed(String code, String msg) {
        // Loaded rows stay visible after a failure. Only an empty list switches to empty state 1
        // for "-2", or 2 for any other code.
        if (adapter.getItemCount() == 0) {
            if (code.equals("-2")) {
                nullDataView.show(1);
                recyclerView.setVisibility(View.GONE);
            } else {
                nullDataView.show(2);
                recyclerView.setVisibility(View.GONE);
            }
            refreshLayout.setEnableLoadMore(false);
        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }
        // Failures end the animation as unsuccessful and never set noData, so load-more can be
        // tried again.
        finishRefreshLoadMore(false, false);
    }

}
