/*
 * Shows a paged list of posts with pull-to-refresh and load-more. A refresh, whether started by a
 * pull, by the fragment becoming visible or by the empty-state retry, asks the worker for page 1,
 * while load-more asks for the page after pageNumber. The worker answers through
 * getLatestPublicationSuccess or getLatestPublicationFailed. These update the adapter, switch
 * between the list and the empty-state view, and close whichever animation is running. A NoteEvent
 * bumps the reply count of the matching row in place.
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
import com.gallero.jituuserandroid.function.find.latestpublication.LatestPublicationV2P;
import com.gallero.jituuserandroid.function.find.latestpublication.LatestPublicationWorker;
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

public class LatestPublicationFragment extends BaseLazyFragment implements LatestPublicationV2P.View {
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;


    private LatestPublicationWorker worker;
    /**
     * Page number of the last successful response. Load-more asks for pageNumber + 1, so once page
     * 3 arrives the next load-more requests page 4. A failure leaves it unchanged, so the same
     * page is asked for again.
     */
    private int pageNumber = 1;

    @Override
    public void onFirstUserVisible() {
        // autoRefresh plays the refresh animation and fires onRefresh, which loads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Every later return to visibility reloads from page 1 as well, and the first-page
        // response replaces whatever pages were loaded before.
        refreshLayout.autoRefresh();
    }

    @Override
    protected int layoutId() {
        return R.layout.layout_wrap_refreshable;
    }

    @Override
    protected void initComponent() {
        registerEventBus();
        // The worker is kept in a field because the listeners and refreshFragment call it
        // directly.
        addPresenter(worker = new LatestPublicationWorker(getFrameActivity()));

        recyclerView.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5F), getResources().getColor(R.color.colorDivider), 2, 3));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);

        adapter.setOnItemClickListener(onItemClickListener);
        nullDataView.setOnOperateListener(operateListener);
    }

    /**
     * 刷新RecyclerView相关数据
     */
    @Override
    protected void refreshUI() {
        refreshLayout.autoRefresh();
    }

    /**
     * 刷新Fragment相关数据
     */
    public void refreshFragment(){
        // Requests page 1 without starting the animation. When the answer arrives,
        // finishRefreshLoadMore finds neither state active and only the list changes.
        worker.getLatestPublication(1,JituConstant.PAGE_MAX_SIZE);
    }

    /**
     * 帖子有新回复时,更新对应条目的回复数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNoteReplyCount(NoteEvent event) {
        // Scans by forum id. Only the first matching row has its reply count raised by one and is
        // redrawn alone, and with no match the list stays as it was. ThreadMode.MAIN keeps the
        // adapter change on the UI thread.
        List<VehicleTypeNoteDto.PageBean.ListBean> datas = adapter.getData();
        int currentForumId = event.getForumId();
        for (int i = 0, size = datas.size(); i < size; i++) {
            VehicleTypeNoteDto.PageBean.ListBean forum = datas.get(i);
            if (forum.getForumId() == currentForumId) {
                forum.setReplyCount(forum.getReplyCount() + 1);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * One completion path serves both gestures. It reads the layout state and closes only the
     * animation that is actually running, so a refresh result never ends a load-more and the
     * reverse.
     */
    protected void finishRefreshLoadMore(boolean success, boolean noMoreData){
        if(refreshLayout.getState() == RefreshState.Refreshing){
            if (noMoreData) {
                // Ends the refresh and marks that no further pages exist, so the footer stops
                // offering load-more.
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh(success);
            }
        }
        if(refreshLayout.getState() == RefreshState.Loading){
            // Closes the footer after 300 ms and passes the no-more-data flag along.
            refreshLayout.finishLoadMore(300, success, noMoreData);
        }
    }

    @Override
    public void getLatestPublicationSuccess(VehicleTypeNoteDto dto) {
        VehicleTypeNoteDto.PageBean page = dto.getPage();
        pageNumber = page.getPageNumber();
        // A first page replaces the list and clears any no-more-data mark left over from an
        // earlier last page. Any other page is appended.
        if (page.isFirstPage()) {
            adapter.replaceAll(dto.getPage().getList());
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addAll(dto.getPage().getList());
        }
        // Checked after merging, so an empty later page keeps the rows already shown. Only an
        // empty list as a whole shows the empty-state view and turns load-more off.
        if (adapter.getItemCount() == 0) {
            nullDataView.show(R.mipmap.icon_null_order, getString(R.string.format_null_data, getString(R.string.text_latest_publication)));
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }
        if(page.isLastPage()){
            finishRefreshLoadMore(true, true);
        }else{
            finishRefreshLoadMore(true, false);
        }
    }

    @Override
    public void getLatestPublicationFailed(String errorCode, String errorMessage) {
        // On failure the rows already loaded stay on screen. Only an empty list swaps to the
        // empty-state view, where error code "-2" picks show(1) and every other code picks
        // show(2).
        if (adapter.getItemCount() == 0) {
            if (errorCode.equals("-2")) {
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
        // The animation reports failure with no-more-data false, so load-more remains usable for a
        // retry.
        finishRefreshLoadMore(false, false);
    }

    /**
     * 加载更多监听器
     * 请求最新发布
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            worker.getLatestPublication(pageNumber+1, JituConstant.PAGE_MAX_SIZE);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            worker.getLatestPublication(1, JituConstant.PAGE_MAX_SIZE);
        }
    };

    /**
     * 刷新列表数据操作
     */
    private OnOperateListener operateListener = new OnOperateListener(getFrameActivity()) {
        @Override
        protected void onRefreshOperate() {
            // The empty-state retry goes through autoRefresh, taking the same animation and
            // onRefresh path as a pull.
            refreshLayout.autoRefresh();
        }
    };

    /**
     * 列表适配器
     */
    private QuickAdapter<VehicleTypeNoteDto.PageBean.ListBean> adapter = new QuickAdapter<VehicleTypeNoteDto.PageBean.ListBean>(getFrameActivity(), R.layout.item_latest_publication) {
        @Override
        protected void convert(BaseAdapterHelper helper, VehicleTypeNoteDto.PageBean.ListBean item) {
            helper.setText(R.id.tv_user, item.getCarUserNickName());
            helper.setText(R.id.tv_title, item.getTitle());
            // createTime is parsed with the pattern "yyyy-MM-dd HH:mm:ss" into a timestamp, and
            // TimeUtil turns that into the text placed in the published-in string.
            helper.setText(R.id.tv_date, getString(R.string.format_published_in, TimeUtil.getTimeFormatText(DateUtil.getTimeStamp("yyyy-MM-dd HH:mm:ss", item.getCreateTime()))));
            helper.setText(R.id.tv_return_note_number, getString(R.string.format_return_note, String.valueOf(item.getReplyCount())));
        }
    };

    /**
     * 列表 项事件
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            Bundle bundle = new Bundle();
            VehicleTypeNoteDto.PageBean.ListBean listBean = adapter.getItem(position);
            // The row's forum id travels to NoteDetailsActivity under the key "intent_id".
            bundle.putInt("intent_id", listBean.getForumId());
            gotoActivityNotClose(NoteDetailsActivity.class, bundle);
        }

        @Override
        public void onItemLongClick(View v, int position) {

        }
    };
}
