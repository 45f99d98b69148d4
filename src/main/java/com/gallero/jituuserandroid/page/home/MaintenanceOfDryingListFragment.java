/*
 * Shows one category page: a paged, pull-to-refresh list of reviews for one set meal. Each row
 * shows the avatar, name, star score, dates, comment, address and a four-column photo grid that
 * opens a preview when tapped. initComponent reads the id and tag from the arguments and registers
 * the worker. The first load waits until the page is first visible, when autoRefresh fires
 * onRefresh and page 1 is requested; load-more asks for the next page. The success and failure
 * callbacks merge results, switch between the list and the null-data view, and end whichever
 * refresh or load animation is running through finishRefreshLoadMore.
 */
package com.gallero.jituuserandroid.page.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.library.base.util.DisplayUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.library.base.view.StarBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.home.MaintenanceOfDryingListDto;
import com.gallero.jituuserandroid.function.home.maintenanceofdryinglist.MaintenanceOfDryingListV2P;
import com.gallero.jituuserandroid.function.home.maintenanceofdryinglist.MaintenanceOfDryingListWorker;
import com.gallero.jituuserandroid.page.base.BaseLazyFragment;
import com.gallero.jituuserandroid.util.DateUtil;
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

public class MaintenanceOfDryingListFragment extends BaseLazyFragment implements MaintenanceOfDryingListV2P.View
{
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;

    private int columnSetMealId;//上个页面传过来的id
    /**
     * Holds the page number the server last returned. Load-more requests one more than this, so
     * after page 3 arrives the next request is for page 4.
     */
    private int pageNumber = 1;
    /**
     * The set meal's name. It goes into every request and into the empty-list message.
     */
    private String tag;

    /**
     * Rows are recycled, so every view that one branch changes is reset by the other branch. The
     * photo grid's visibility and the pay-time text both follow this rule.
     */
    private QuickAdapter<MaintenanceOfDryingListDto.PageBean.ListBean> adapter = new QuickAdapter<MaintenanceOfDryingListDto.PageBean.ListBean>(getFrameActivity(), R.layout.item_maintenance_of_drying_list)
    {
        @Override
        protected void convert(BaseAdapterHelper helper, MaintenanceOfDryingListDto.PageBean.ListBean maintenanceOfDryingListDto)
        {
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(maintenanceOfDryingListDto.getCarUserImg()), helper.getImageView(R.id.iv_user_photo), R.mipmap.icon_head);//用户头像
            helper.setText(R.id.tv_uesr_name, maintenanceOfDryingListDto.getCarUserNickName());//用户名
            StarBar starBar = (StarBar) helper.getView(R.id.star_bar);
            // The cast drops any fraction, so a score of 4.5 shows four stars.
            starBar.setStar((int) maintenanceOfDryingListDto.getJudgeScore());//星星个数
            // Keeps only the date part, so "2018-07-07 11:11:11" is shown as "2018-07-07".
            helper.setText(R.id.tv_reply_date, DateUtil.convertDate(maintenanceOfDryingListDto.getJudgeTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));//回复时间
            helper.setText(R.id.tv_evaluate, maintenanceOfDryingListDto.getJudgeDetail());//评论

            //显示图片
            List<LocalMedia> showMediaList = maintenanceOfDryingListDto.getShowMediaList();
            // A final copy lets the click listener below reach this row's media list.
            final MaintenanceOfDryingListDto.PageBean.ListBean bean = maintenanceOfDryingListDto;
            RecyclerView rv_img = (RecyclerView) helper.getView(R.id.rv_img);
            // With no photos the grid is hidden. The other branch sets it visible again, because
            // this row may be reused for a review that has photos.
            if (showMediaList == null || showMediaList.size() == 0)
            {
                rv_img.setVisibility(View.GONE);//没图就隐藏
            }
            else
            {
                // A new inner adapter, click listener and layout manager are made every time a row
                // is bound.
                QuickAdapter<LocalMedia> quickAdapter = new QuickAdapter<LocalMedia>(getFrameActivity(), R.layout.item_evaluation_img, showMediaList)
                {
                    @Override
                    protected void convert(BaseAdapterHelper helper, LocalMedia item)
                    {
                        GlideUtil.loadPicture(item.getPath(), helper.getImageView(R.id.iv_img),R.color.colorDefaultImage);
                    }
                };
                // A tap opens the external preview at the tapped index over the same list that
                // fills the grid. A long press does nothing.
                OnItemClickListener onItemClickListener = new OnItemClickListener()
                {
                    @Override
                    public void onItemClick(View itemView, int position)
                    {
                        //预览图片
                        PictureSelector.create(getFrameActivity()).themeStyle(R.style.style_default_picture).openExternalPreview(position, bean.getShowMediaList());
                    }

                    @Override
                    public void onItemLongClick(View view, int position)
                    {
                    }
                };
                // Four photos per row: 6 photos take two rows, the second holding 2.
                rv_img.setLayoutManager(new GridLayoutManager(getFrameActivity(), 4));
                rv_img.setAdapter(quickAdapter);
                quickAdapter.setOnItemClickListener(onItemClickListener);

                rv_img.setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.tv_address, maintenanceOfDryingListDto.getAddress());//地址
            // The buying time is set when the pay time is non-empty and cleared otherwise.
            if (!StringUtil.isEmpty(maintenanceOfDryingListDto.getPayTime()))
            {
                helper.setText(R.id.tv_pay_time, getString(R.string.format_buying_time, DateUtil.convertDate(maintenanceOfDryingListDto.getPayTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")));//时间
            }
            else
            {
                helper.setText(R.id.tv_pay_time, "");
            }
        }
    };

    /**
     * A refresh always starts over at page 1. A load-more asks for the page after the last one
     * received. Both send the same page size, set-meal id and tag.
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener()
    {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout)
        {
            worker.getMaintenanceOfDryingList(pageNumber + 1, JituConstant.PAGE_MAX_SIZE,columnSetMealId,tag);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout)
        {
            worker.getMaintenanceOfDryingList(1, JituConstant.PAGE_MAX_SIZE, columnSetMealId,tag);
        }
    };

    private MaintenanceOfDryingListWorker worker;

    @Override
    protected void refreshUI()
    {

    }

    @Override
    public void onFirstUserVisible()
    {
        // autoRefresh starts the refresh animation and calls onRefresh, so nothing loads until
        // this page is first shown.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initComponent()
    {
        // Throws if the fragment was made without the arguments that buildMaintenanceTypeFragment
        // supplies, because getArguments then returns null.
        Bundle bundle = getArguments();
        columnSetMealId = bundle.getInt("intent_id");
        tag = bundle.getString("intent_tag");

        addPresenter(worker = new MaintenanceOfDryingListWorker(getFrameActivity()));

        recyclerView.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        // The divider is 0.5 dp, converted to pixels for the screen density, and uses the divider
        // color.
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider), 2, 3));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        nullDataView.setOnOperateListener(operateListener);
    }

    /**
     * Retrying from the null-data view goes through autoRefresh, so it follows the same page-1
     * path and shows the refresh animation.
     */
    private OnOperateListener operateListener = new OnOperateListener(getFrameActivity())
    {
        @Override
        public void onRefreshOperate()
        {
            refreshLayout.autoRefresh();
        }
    };

    /**
     * Only the animation that is actually running gets finished. A refresh that hits the last page
     * is ended with the no-more-data flag set. A load-more is ended after 300 ms with both flags
     * passed on.
     */
    public void finishRefreshLoadMore(boolean success, boolean noMoreData)
    {
        if (refreshLayout.getState() == RefreshState.Refreshing)
        {
            if (noMoreData) refreshLayout.finishRefreshWithNoMoreData();
            else refreshLayout.finishRefresh(success);
        }
        if (refreshLayout.getState() == RefreshState.Loading)
        {
            refreshLayout.finishLoadMore(300, success, noMoreData);
        }
    }

    @Override
    protected int layoutId()
    {
        return R.layout.layout_full_refreshable;
    }

    //列表成功
    @Override
    public void getMaintenanceOfDryingListSuccess(MaintenanceOfDryingListDto maintenanceOfDryingListDto)
    {
        MaintenanceOfDryingListDto.PageBean page = maintenanceOfDryingListDto.getPage();
        // The page number comes from the response instead of being counted locally, so the next
        // load-more follows whatever page the server returned.
        pageNumber = page.getPageNumber();
        // The first page replaces the contents and clears a no-more-data flag that an earlier last
        // page may have set. Later pages are appended.
        if (page.isFirstPage())
        {
            adapter.replaceAll(page.getList());
            refreshLayout.setNoMoreData(false);
        }
        else
        {
            adapter.addAll(page.getList());
        }

        // This check uses the total count after merging. For example, an empty page 2 after 20
        // items still shows the list with load-more on.
        if (adapter.getItemCount() == 0)
        {
            nullDataView.show(R.mipmap.icon_null_maintenance_record, getString(R.string.format_null_maintenance_of_drying_list, tag));
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        }
        else
        {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }

        // The last page also marks no-more-data, so load-more stops until the next refresh.
        if (page.isLastPage())
        {
            finishRefreshLoadMore(true, true);
        }
        else
        {
            finishRefreshLoadMore(true, false);
        }
    }

    @Override
    public void getMaintenanceOfDryingListFailed(String s, String s1)
    {
        // When nothing is loaded, code "-2" shows mode 1, any other code shows mode 2, and
        // load-more is turned off. When items are already shown, they stay and message s1 is shown
        // as a toast.
        if (adapter.getItemCount() == 0) //adapter里没有数据
        {
            if (s.equals("-2"))
            {
                nullDataView.show(1);
                recyclerView.setVisibility(View.GONE);
            }
            else
            {
                nullDataView.show(2);
                recyclerView.setVisibility(View.GONE);
            }
            refreshLayout.setEnableLoadMore(false);
        }
        else
        {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
            ToastUtil.show(s1);
        }
        // The running animation is always ended as failed and without no-more-data, so the user
        // can pull again to retry.
        finishRefreshLoadMore(false, false);
    }

}
