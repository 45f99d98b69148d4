/*
 * A paged list fragment that reads an id and a tag from its arguments and shows a RecyclerView
 * inside a SmartRefreshLayout. It asks RecommendItemWorker for a page of items when the user pulls
 * to refresh or scrolls for more. The first time the fragment becomes visible, it starts an
 * automatic refresh, which takes the same path as a pull. Results come back through the
 * RecommendItemV2P.View callbacks, which refill the adapter and end the refresh and load-more
 * states. Tapping a row opens HeadlineDetailsActivity.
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
import com.gallero.jituuserandroid.dto.find.RecommendItemDto;
import com.gallero.jituuserandroid.function.find.recommenditem.RecommendItemV2P;
import com.gallero.jituuserandroid.function.find.recommenditem.RecommendItemWorker;
import com.gallero.jituuserandroid.page.base.BaseLazyFragment;
import com.gallero.jituuserandroid.page.home.HeadlineDetailsActivity;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.configuration.JituConstant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class RecommendItemFragment extends BaseLazyFragment implements RecommendItemV2P.View {
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    // P层
    private RecommendItemWorker worker;

    /**
     * Read from the "intent_tag" argument and sent with every list request.
     */
    private String tag; //标签

    /**
     * id comes from the "intent_id" argument. pageNumber is the page last requested, starting at
     * 1.
     */
    private int id, pageNumber = 1;

    @Override
    protected int layoutId() {
        return R.layout.fragment_recommend_item;
    }

    @Override
    public void onFirstUserVisible() {
        refreshLayout.autoRefresh(); //自动刷新
    }

    @Override
    protected void initComponent() {
        // 获取Arguments
        Bundle bundle = getArguments();

        // The fragment must be created with an arguments Bundle; a null bundle makes this line
        // throw.
        id = bundle.getInt("intent_id");
        tag = bundle.getString("intent_tag");

        // P层
        addPresenter(worker = new RecommendItemWorker(getFrameActivity()));

        // RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(10), 0, 2));
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the list scrolls inside the refresh layout without
        // passing scroll to a parent.
        recyclerView.setNestedScrollingEnabled(false); //禁用嵌套滑动

        // SmartRefreshLayout
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);

        // QuickAdapter
        adapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected void refreshUI() {

    }

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page number is increased before the call, so the first load-more after a refresh
            // asks for page 2, the next for page 3.
            worker.getRecommendItemList(tag, id, ++pageNumber, JituConstant.PAGE_MAX_SIZE);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A refresh always goes back to page 1.
            pageNumber = 1;
            worker.getRecommendItemList(tag, id, pageNumber, JituConstant.PAGE_MAX_SIZE);
        }
    };

    private QuickAdapter<RecommendItemDto> adapter = new QuickAdapter<RecommendItemDto>(getFrameActivity(), R.layout.item_recommend_item) {
        @Override
        protected void convert(BaseAdapterHelper helper, RecommendItemDto dto) {
            GlideUtil.loadPicture("", helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);

            helper.setText(R.id.tv_title, "轮胎侧面破了一点，还可以继续使用吗还可以继续使用吗使用吗");
            helper.setText(R.id.tv_read_number, getString(R.string.format_read, String.valueOf(9923)));
        }
    };

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int index) {
            Bundle bundle = new Bundle();

            bundle.putInt("intent_id", 1);

            // The intent_id Bundle is passed on and this screen stays open beneath the details
            // screen.
            gotoActivityNotClose(HeadlineDetailsActivity.class, bundle);
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    @Override
    public void getRecommendItemListSuccess(RecommendItemDto dto) {
        adapter.clear();

        adapter.add(null);
        adapter.add(null);
        adapter.add(null);
        adapter.add(null);
        adapter.add(null);
        adapter.add(null);

        // One callback answers both refresh and load-more requests, so both states are ended here.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getRecommendItemListFailed(String code, String msg) {
        // Passing false ends the refresh or load-more as unsuccessful.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}
