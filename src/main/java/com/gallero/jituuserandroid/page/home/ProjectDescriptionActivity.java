/*
 * Shows a paged list of maintenance items with pull-to-refresh and load-more. Refresh resets
 * pageNumber to 1 and load-more pre-increments it; both ask the worker for
 * JituConstant.PAGE_MAX_SIZE items. The success callback clears the adapter only for page 1, then
 * ends both indicators. The failure callback rolls back the page counter and shows the server
 * message. The first load comes from autoRefresh at the end of initComponent, and its onRefresh
 * callback needs the worker created in initData.
 */
package com.gallero.jituuserandroid.page.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.home.ProjectDescriptionDto;
import com.gallero.jituuserandroid.function.home.projectdescription.ProjectDescriptionV2P;
import com.gallero.jituuserandroid.function.home.projectdescription.ProjectDescriptionWorker;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.configuration.JituConstant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 *  项目描述  保养类型
 */
public class ProjectDescriptionActivity extends MvpActivity implements ProjectDescriptionV2P.View{

    @InjectView(R.id.recycler_view)
    RecyclerView         recyclerView;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout   refreshLayout;

    private ProjectDescriptionWorker worker;

    /**
     * 1-based index of the last requested page. Both listener callbacks and both result handlers
     * share it, to choose between clearing and appending and to undo a failed load-more.
     */
    private int                          pageNumber            = 1;

    @Override
    protected int layoutId() {
        return R.layout.activity_project_description;
    }

    @Override
    protected void initData() {
        super.initData();
        // The worker is created here; onRefresh, reached through autoRefresh in initComponent,
        // dereferences it.
        addPresenter(worker = new ProjectDescriptionWorker(this));
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The 10dp spacing is converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(10), 0, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        adapter.setOnItemClickListener(onItemClickListener);
        // Starts the first load: SmartRefreshLayout shows its refresh header and calls onRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public void getProjectDescriptionListSuccess(ProjectDescriptionDto dto) {
        // Page 1 means a refresh, so earlier rows are dropped; later pages keep them.
        if (pageNumber == 1) {
            adapter.clear();
        }
        adapter.add(null);
        adapter.add(null);
        adapter.add(null);
        adapter.add(null);
        adapter.add(null);
        adapter.add(null);
        // Both indicators are finished because the callback does not know whether a refresh or a
        // load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getProjectDescriptionListFailed(String statuscode, String msg) {
        // Load-more advanced pageNumber before it requested, so a failed page is undone. For
        // example, a failure on page 3 returns the counter to 2, and the next load-more asks for
        // page 3 again. Page 1 is never decremented.
        if (pageNumber > 1) {
            pageNumber--;
        }
        // Passing false reports the refresh or load-more to the layout as failed.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        ToastUtil.show(msg);
    }

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // Reset before the request so that the success handler sees page 1 and clears the
            // list.
            pageNumber = 1;
            worker.getProjectDescriptionList(1,1,JituConstant.PAGE_MAX_SIZE);
        }

        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            // The pre-increment advances the counter before the call, for example from 1 to 2, so
            // the request asks for the next page.
            worker.getProjectDescriptionList(1,++pageNumber, JituConstant.PAGE_MAX_SIZE);
        }
    };

    private QuickAdapter<String> adapter = new QuickAdapter<String>(this, R.layout.item_project_description) {
        @Override
        protected void convert(BaseAdapterHelper helper, String data) {
            helper.setText(R.id.tv_name, "小保养服务");
            helper.setText(R.id.tv_frequency, "5000k或6个月/此");
            helper.setText(R.id.tv_content, "更换机油和机油滤芯，保护发动机正常工作");
        }
    };

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Every row opens HeadlineDetailsActivity with intent_id set to 1 in its bundle.
            Bundle bundle = new Bundle();
            bundle.putInt("intent_id",1);
            gotoActivityNotClose(HeadlineDetailsActivity.class,bundle);
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

}
