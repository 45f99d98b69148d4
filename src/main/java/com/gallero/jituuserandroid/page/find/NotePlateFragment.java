/*
 * Fragment listing posts with a cover image, a title and an optional read count, paged through
 * pull-to-refresh and load-more. Refresh asks the worker for page 1 and load-more for the page
 * after pageNumber. The worker answers through getNoteSuccess or getNoteFailed, which fill the
 * adapter, swap between the list and the empty-data view and close the refresh state. The list
 * reloads from page 1 on first visibility, on each later visibility and on refreshUI. An EventBus
 * InfoEvent raises the read count of the matching row in place, and tapping a row opens the info
 * details screen.
 */
package com.gallero.jituuserandroid.page.find;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.library.base.util.DisplayUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.find.NoteDto;
import com.gallero.jituuserandroid.event.InfoEvent;
import com.gallero.jituuserandroid.function.find.noteplate.NotePlateV2P;
import com.gallero.jituuserandroid.function.find.noteplate.NotePlateWorker;
import com.gallero.jituuserandroid.page.base.BaseLazyFragment;
import com.gallero.jituuserandroid.util.JituAppUtil;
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

public class NotePlateFragment extends BaseLazyFragment implements NotePlateV2P.View {
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    private NotePlateWorker worker;
    /**
     * Pressing the empty view's button starts the same refresh, which reloads page 1.
     */
    private OnOperateListener operateListener = new OnOperateListener(getFrameActivity()) {
        @Override
        public void onRefreshOperate() {
            refreshLayout.autoRefresh();
        }
    };
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            worker.getNote(pageNumber + 1, JituConstant.PAGE_MAX_SIZE);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            worker.getNote(1, JituConstant.PAGE_MAX_SIZE);
        }
    };
    private QuickAdapter<NoteDto.PageBean.ListBean> adapter = new QuickAdapter<NoteDto.PageBean.ListBean>(getFrameActivity(), R.layout.item_recommend_item) {
        @Override
        protected void convert(BaseAdapterHelper helper, NoteDto.PageBean.ListBean item) {
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(item.getCover()), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);
            helper.setText(R.id.tv_title, item.getTitle());

            // When readSwitch is off the count is made INVISIBLE rather than GONE, so the row
            // keeps its layout space.
            if (readSwitch) {
                helper.setText(R.id.tv_read_number, NotePlateFragment.this.getString(R.string.format_read, String.valueOf(item.getReaderCount())))
                        .setVisible(R.id.tv_read_number, View.VISIBLE);
            } else {
                helper.setVisible(R.id.tv_read_number, View.INVISIBLE);
            }
        }
    };
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Bundle bundle = new Bundle();
            // Passes the row's info id under the key intent_id.
            bundle.putInt("intent_id", adapter.getItem(position).getInfoId());
            gotoActivityNotClose(InfoDetailsActivity.class, bundle);
        }


        @Override
        public void onItemLongClick(View view, int position) {

        }
    };
    /**
     * Last page number the server returned; only a success updates it, so a load-more after a
     * failure asks for the same page again.
     */
    private int pageNumber = 1;

    /**
     * Taken from each successful response; it stays true until the first response arrives.
     */
    private boolean readSwitch = true;

    @Override
    protected void refreshUI() {
        refreshLayout.autoRefresh();
    }

    @Override
    protected int layoutId() {
        return R.layout.layout_full_refreshable;
    }

    @Override
    public void onFirstUserVisible() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

        // Each later time the fragment becomes visible, the list reloads from page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initComponent() {
        // 注册自定义事件：标记为已读事件
        registerEventBus();

        // The listeners call worker, so it is created here before any refresh can fire.
        worker = new NotePlateWorker(getFrameActivity());
        addPresenter(worker);

        nullDataView.setOnOperateListener(operateListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider), 2, 1));

        adapter.setOnItemClickListener(onItemClickListener);

        // No refresh starts here; the first load comes from onFirstUserVisible.
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
    }

    /**
     * 数据已读状态改变 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNoteReaderCount(InfoEvent event) {
        // Scans the loaded rows for the first one whose info id matches the event, adds one to its
        // reader count and redraws only that row; if none matches, nothing changes. Example: for
        // rows with ids 5, 8 and 9 and an event for id 8, only position 1 is updated.
        List<NoteDto.PageBean.ListBean> beans = adapter.getData();

        int infoId = event.getInfoId();
        int length = beans.size();

        for (int i = 0; i < length; i++) {

            NoteDto.PageBean.ListBean bean = beans.get(i);
            if (bean.getInfoId() == infoId) {
                bean.setReaderCount(bean.getReaderCount() + 1);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 通知刷新状态控件 关闭下拉刷新 上拉加载状态
     */
    protected void finishRefreshLoadMore(boolean finish, boolean noMoreData) {
        // Each state is checked as it is at that moment, so only the ongoing gesture is closed,
        // and load-more closes after a 300 ms delay.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            if (noMoreData) refreshLayout.finishRefreshWithNoMoreData();
            else refreshLayout.finishRefresh(finish);
        }
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore(300, finish, noMoreData);
        }
    }

    @Override
    public void getNoteSuccess(NoteDto dto) {
        // Stored before the list changes, so rows bound by this update use the new switch.
        readSwitch = dto.isReadSwitch();

        NoteDto.PageBean page = dto.getPage();
        pageNumber = page.getPageNumber();

        // The first page replaces the rows and clears the no-more-data mark; later pages are
        // appended.
        if (page.isFirstPage()) {
            adapter.replaceAll(dto.getPage().getList());
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addAll(dto.getPage().getList());
        }

        // Emptiness is judged on all loaded rows, so an empty later page leaves the shown rows in
        // place.
        if (adapter.getItemCount() == 0) {
            nullDataView.show(R.mipmap.icon_null_order, getString(R.string.format_null_data, getString(R.string.text_hot_post)));
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }

        // On the last page the gesture closes with no more data, which blocks load-more until a
        // first page arrives again.
        if (page.isLastPage()) {
            finishRefreshLoadMore(true, true);
        } else {
            finishRefreshLoadMore(true, false);
        }
    }

    @Override
    public void getNoteFailed(String errorCode, String errorMsg) {
        // Code -4 shows empty-view state 0 even when rows are loaded.
        if (errorCode.equals("-4")) {
            nullDataView.show(0);
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            // With no rows, code -2 shows state 1 and any other code shows state 2; with rows, the
            // list stays visible and no message is shown.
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
        }

        // Closes the gesture as failed without the no-more-data mark.
        finishRefreshLoadMore(false, false);
    }
}
