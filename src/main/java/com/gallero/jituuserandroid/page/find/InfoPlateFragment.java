/*
 * Shows one category of info articles as a refreshable list, and opens an article's detail screen
 * when a row is tapped. Every load goes through the refresh layout: becoming visible, refreshUI
 * and the empty-view retry all call autoRefresh, whose listener asks the worker for the category's
 * articles. The worker answers through getInfoSuccess or getInfoFailed. These switch between the
 * list and the empty-data view and then end the refresh. The category id and name come from the
 * arguments that newInstance sets, and initComponent must read them before any refresh runs.
 */
package com.gallero.jituuserandroid.page.find;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.gallero.jituuserandroid.dto.find.InfoDto;
import com.gallero.jituuserandroid.dto.find.InfoPlateDto;
import com.gallero.jituuserandroid.event.InfoEvent;
import com.gallero.jituuserandroid.function.find.infoplate.InfoPlateV2P;
import com.gallero.jituuserandroid.function.find.infoplate.InfoPlateWorker;
import com.gallero.jituuserandroid.page.base.BaseLazyFragment;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Title: InfoPlateFragment
 * <p>
 * Description: 资讯板块
 * </p>
 */

public class InfoPlateFragment extends BaseLazyFragment implements InfoPlateV2P.View {

    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private InfoPlateWorker worker;
    private int infoKindId; // 资讯分类的id
    private String tag; // 资讯分类的名称

    /**
     * 空数据切换事件监听
     */
    private OnOperateListener onOperateListener = new OnOperateListener(getFrameActivity()) {
        @Override
        public void onRefreshOperate() {
            // A retry from the empty-data view takes the same path as a pull-down, so loading
            // logic lives only in onRefreshListener.
            refreshLayout.autoRefresh();
        }
    };
    /**
     * SmartLayout刷新监听
     */
    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            // The answer arrives in getInfoSuccess or getInfoFailed, and both of them end the
            // refresh through finishRefresh.
            worker.getInfo(infoKindId); // 获取资讯
        }
    };
    /**
     * Each row shows the cover, the title and, depending on readSwitch, the read count. readSwitch
     * is read when the row binds, so rows follow the flag from the latest successful load.
     */
    private QuickAdapter<InfoDto.ListBean> adapter = new QuickAdapter<InfoDto.ListBean>(getFrameActivity(), R.layout.item_recommend_item) {
        @Override
        protected void convert(BaseAdapterHelper helper, InfoDto.ListBean item) {
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(item.getCover()), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);
            helper.setText(R.id.tv_title, item.getTitle());

            // 设置阅读数量
            if (readSwitch) {
                helper.setText(R.id.tv_read_number, getString(R.string.format_read, String.valueOf(item.getReaderCount())));
                helper.setVisible(R.id.tv_read_number, View.VISIBLE);
            } else {
                // INVISIBLE keeps the count's space in the row layout, unlike GONE.
                helper.setVisible(R.id.tv_read_number, View.INVISIBLE);
            }
        }
    };
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Bundle bundle = new Bundle();
            // Passes the article's own id to the detail screen under "intent_id". The same key
            // holds the category id in this fragment's arguments.
            bundle.putInt("intent_id", adapter.getItem(position).getInfoId());
            gotoActivityNotClose(InfoDetailsActivity.class, bundle);
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };
    /**
     * Starts true, so read counts show until a response says otherwise.
     */
    private boolean readSwitch = true;

    @Override
    public void onFirstUserVisible() {
        // The first time the fragment is visible it loads through the refresh layout, which calls
        // onRefreshListener.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Every later return to visibility reloads the whole list.
        refreshLayout.autoRefresh();
    }

    /**
     * Stores the category id and name under the keys that initComponent reads back.
     */
    public static InfoPlateFragment newInstance(InfoPlateDto.ListBean data) {
        Bundle bundle = new Bundle();
        InfoPlateFragment fragment = new InfoPlateFragment();
        bundle.putInt("intent_id", data.getInfoKindId());
        bundle.putString("intent_tag", data.getInfoKindName());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initComponent() {
        registerEventBus(); // 注册总线
        // The worker must exist before any refresh, since onRefreshListener calls it.
        addPresenter(worker = new InfoPlateWorker(getFrameActivity()));

        Bundle arguments = getArguments();
        // Requires the fragment to have been made by newInstance. Without arguments,
        // getArguments() is null and these reads fail.
        infoKindId = arguments.getInt("intent_id");
        tag = arguments.getString("intent_tag");

        recyclerView.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider), 2, 1));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Only pull-down refresh is offered, and each load replaces the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(onRefreshListener);
        adapter.setOnItemClickListener(onItemClickListener);
        nullDataView.setOnOperateListener(onOperateListener);
    }

    @Override
    protected int layoutId() {
        return R.layout.layout_full_refreshable;
    }

    @Override
    protected void refreshUI() {
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNoteReaderCount(InfoEvent event) {
        List<InfoDto.ListBean> list = adapter.getData();
        int infoId = event.getInfoId();
        for (int i = 0, count = list.size(); i < count; i++) {
            InfoDto.ListBean bean = list.get(i);
            if (bean.getInfoId() == infoId) {
                bean.setReaderCount(bean.getReaderCount() + 1);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    protected void finishRefresh(boolean success) {
        // Ends the refresh only while one is running, so a response that arrives outside a refresh
        // leaves the layout's state alone.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh(success);
        }
    }

    @Override
    public void getInfoSuccess(InfoDto infoDto) {
        readSwitch = infoDto.isReadSwitch();
        List<InfoDto.ListBean> list = infoDto.getList();
        // An empty result shows the placeholder with the category name and hides the list, but the
        // adapter keeps its old rows.
        if (list.size() == 0) {
            nullDataView.show(R.mipmap.icon_null_records, getString(R.string.format_null_info, tag));
            recyclerView.setVisibility(View.GONE);
        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            // replaceAll swaps the whole content rather than appending.
            adapter.replaceAll(list);
        }
        finishRefresh(true);
    }

    @Override
    public void getInfoFailed(String code, String message) {
        // Code "-4" always shows placeholder state 0, even when rows are loaded. Other codes show
        // a placeholder only when no rows are loaded: "-2" maps to state 1 and anything else to
        // state 2. For example, "-2" with 5 rows loaded keeps the list visible.
        if (code.equals("-4")) {
            nullDataView.show(0);
            recyclerView.setVisibility(View.GONE);
        } else {
            if (adapter.getItemCount() == 0) {
                if (code.equals("-2")) {
                    nullDataView.show(1);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    nullDataView.show(2);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                nullDataView.hide();
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
        finishRefresh(false);
    }
}
