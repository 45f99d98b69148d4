/*
 * Shows a store's customer evaluations as a paged list inside a pull-to-refresh container, with an
 * empty or error view in its place when there is nothing to show. setStoreId records the store and
 * starts a refresh. The refresh and load-more listener asks the worker for page 1 or pageNumber +
 * 1, and the worker answers through getEvaluateSuccess or getEvaluateFailed. Success replaces or
 * appends rows depending on whether the reply is the first page, then records the server's page
 * number, switches between list and empty view, and ends the running animation through
 * finishRefreshLoadMore. The adapter fills each evaluation row, including nested image grids that
 * open a full-screen preview.
 */
package com.gallero.jituuserandroid.page.store;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpFragment;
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
import com.gallero.jituuserandroid.dto.store.StoreEvaluationDto;
import com.gallero.jituuserandroid.function.store.serviceattitude.ServiceAttitudeV2P;
import com.gallero.jituuserandroid.function.store.serviceattitude.ServiceAttitudeWorker;
import com.gallero.jituuserandroid.util.DateUtil;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;
import com.gallero.jituuserandroid.configuration.JituConstant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 描述:服务态度
 */
public class ServiceAttitudeFragment extends MvpFragment implements ServiceAttitudeV2P.View {
    /**
     * These three fields are filled by ServiceAttitudeFragment$$ViewInjector and set back to null
     * by its reset, so they are valid only while the view is bound.
     */
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;

    /**
     * Overwritten with the page number the server returns, not incremented locally, so load-more
     * always asks for the page after the last one actually received.
     */
    private int pageNumber = 1;// 当前页码
    private ServiceAttitudeWorker worker;// 逻辑层
    /**
     * Stays 0 until setStoreId is called; any refresh that fires earlier requests evaluations with
     * 0.
     */
    private int storeId; // 店铺id

    /**
     * refreshLayout must already be bound, because autoRefresh runs at once and leads to
     * onRefresh, which requests page 1 for this store; StoreDetailsActivity calls this only after
     * the store details have loaded.
     */
    public void setStoreId(int storeId) {
        this.storeId = storeId;
        this.refreshLayout.autoRefresh();
    }

    /**
     * Holds every loaded evaluation; getEvaluateSuccess fills it with replaceAll for a first page
     * and addAll for later ones, and its item count decides between list and empty view.
     */
    private QuickAdapter<StoreEvaluationDto.PageBean.ListBean> adapter = new QuickAdapter<StoreEvaluationDto.PageBean.ListBean>(getFrameActivity(), R.layout.item_evaluation) {
        @Override
        protected void convert(BaseAdapterHelper helper, final StoreEvaluationDto.PageBean.ListBean bean) {
            // 加载头像
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(bean.getCarUserImg()), helper.getImageView(R.id.iv_user_photo), R.mipmap.icon_head);
            // 加载用户名
            helper.setText(R.id.tv_uesr_name, bean.getCarUserName());
            // 显示星级
            StarBar starBar = (StarBar) helper.getView(R.id.star_bar);
            // The score is truncated, not rounded, so a judge score of 4.5 shows 4 stars and 4.9
            // also shows 4.
            starBar.setStar((int) bean.getJudgeScore());
            // 评论日期
            helper.setText(R.id.tv_date, DateUtil.convertDate(bean.getJudgeTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
            // 评论内容
            helper.setText(R.id.tv_evaluate, bean.getJudgeDetail());
            // 显示车型
            TextView tvCommodityExplain = helper.getTextView(R.id.tv_commodity_explain);
            String carUserCarType = bean.getCarUserCarType();
            // Both branches set visibility because RecyclerView reuses row views, which may still
            // carry the previous row's state.
            if (StringUtil.isEmpty(carUserCarType)) {
                tvCommodityExplain.setVisibility(View.GONE);
            } else {
                tvCommodityExplain.setVisibility(View.VISIBLE);
                tvCommodityExplain.setText(carUserCarType);
            }
            // 显示图片列表
            RecyclerView rvImg = (RecyclerView) helper.getView(R.id.rv_img);
            List<LocalMedia> showMediaList = bean.getShowMediaList();
            // With images present, a fresh 4-column grid adapter is built for this row each time
            // it is bound, so the grid always matches the current evaluation.
            if (showMediaList.size() == 0) {
                rvImg.setVisibility(View.GONE);
            } else {
                rvImg.setVisibility(View.VISIBLE);
                QuickAdapter<LocalMedia> adapter = new QuickAdapter<LocalMedia>(getFrameActivity(), R.layout.item_evaluation_img, showMediaList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, LocalMedia item) {
                        GlideUtil.loadPicture(item.getPath(), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);
                    }
                };
                // A tap opens PictureSelector's external preview at the tapped index over this
                // evaluation's show list; long presses are ignored.
                OnItemClickListener onItemClickListener = new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        PictureSelector.create(getFrameActivity())
                                .themeStyle(R.style.style_default_picture)
                                .openExternalPreview(position, bean.getShowMediaList());
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                };
                rvImg.setLayoutManager(new GridLayoutManager(getFrameActivity(), 4));
                rvImg.setAdapter(adapter);
                adapter.setOnItemClickListener(onItemClickListener);
                // Keeps the inner grid out of nested scrolling, so it does not scroll separately
                // from the outer list.
                rvImg.setNestedScrollingEnabled(false);
            }
            // 显示商家回复
            TextView tvReply = helper.getTextView(R.id.tv_reply);
            String judgeReply = bean.getJudgeReply();
            if (StringUtil.isEmpty(judgeReply)) {
                tvReply.setVisibility(View.GONE);
            } else {
                tvReply.setVisibility(View.VISIBLE);
                // The reply label and the reply text are joined into one styled string by
                // getSpannableStringBuilder.
                tvReply.setText(getSpannableStringBuilder(getString(R.string.text_shopkeeper_reply_colon), judgeReply));
            }
            // 显示追评
            TextView tvJudge = helper.getTextView(R.id.tv_judge);
            RecyclerView rvAddImg = (RecyclerView) helper.getView(R.id.rv_add_img);
            String judgeAddDetail = bean.getJudgeAddDetail();
            // An empty follow-up text hides both the follow-up line and its image grid, whether or
            // not follow-up images exist.
            if (StringUtil.isEmpty(judgeAddDetail)) {
                tvJudge.setVisibility(View.GONE);
                rvAddImg.setVisibility(View.GONE);
            } else {
                tvJudge.setVisibility(View.VISIBLE);
                tvJudge.setText(getSpannableStringBuilder(getFrameActivity().getString(R.string.text_reply_shopkeeper_colon), judgeAddDetail));
                // 显示追评图片
                QuickAdapter<LocalMedia> adapter = new QuickAdapter<LocalMedia>(context, R.layout.item_evaluation_img, bean.getAddShowMediaList()) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, LocalMedia item) {
                        GlideUtil.loadPicture(item.getPath(), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);
                    }
                };
                OnItemClickListener onItemClickListener = new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        PictureSelector.create(((Activity) context)).themeStyle(R.style.style_default_picture).openExternalPreview(position, bean.getAddAllMediaList());
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                };
                rvAddImg.setLayoutManager(new GridLayoutManager(context, 4));
                rvAddImg.setAdapter(adapter);
                adapter.setOnItemClickListener(onItemClickListener);
                // Unlike the first grid, visibility here depends on the adapter's item count, so a
                // follow-up with text but no images hides its grid.
                rvAddImg.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
            }

            // 显示商家追评回复
            TextView tvAddReply = helper.getTextView(R.id.tv_add_reply);
            String judgeAddReply = bean.getJudgeAddReply();
            // The shop's reply to a follow-up is shown only when non-empty, with its own label
            // string.
            if (StringUtil.isEmpty(judgeAddReply)) {
                tvAddReply.setVisibility(View.GONE);
            } else {
                tvAddReply.setVisibility(View.VISIBLE);
                tvAddReply.setText(getSpannableStringBuilder(getFrameActivity().getString(R.string.text_shopkeeper_reply_colon_1), judgeAddReply));
            }
        }

        // Appends text1 and then text2 to an empty builder, setting the colour after each append:
        // orange-red after the label, dark grey after the body.
        private SpannableStringBuilder getSpannableStringBuilder(String text1, String text2) {
            return SpannableStringUtils.getBuilder("")
                    .append(text1)
                    .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                    .append(text2)
                    .setForegroundColor(getResources().getColor(R.color.colorDarkGrey))
                    .create();
        }
    };

    /**
     * The worker must exist before any refresh fires, because both listener callbacks call it;
     * registering it with addPresenter ties it to this fragment.
     */
    @Override
    protected void initComponent() {
        // 创建逻辑层对象
        addPresenter(worker = new ServiceAttitudeWorker(getFrameActivity()));
        // 配置RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        // Draws a 0.5 dp divider in the divider colour between rows; the last two arguments are
        // passed to LinearItemDecoration unchanged.
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f),
                getResources().getColor(R.color.colorDivider), 2, 3));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        // 设置刷新和加载更多监听器
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // A retry on the empty view starts autoRefresh, which leads back to onRefresh and page 1.
        nullDataView.setOnOperateListener(operateListener);
    }

    // 下拉刷新或者上拉加载更多监听器
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // After page 3 has arrived this asks for page 4; because pageNumber changes only on
            // success, a failed load-more repeats the same page next time.
            worker.getEvaluate(storeId, pageNumber + 1, JituConstant.PAGE_MAX_SIZE);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A refresh always restarts at page 1, whatever pageNumber holds; pageNumber is reset
            // only when the reply arrives.
            worker.getEvaluate(storeId, 1, JituConstant.PAGE_MAX_SIZE);
        }
    };

    /**
     * 结束刷新和加载更多动作
     */
    public void finishRefreshLoadMore(boolean success, boolean noMoreData) {
        // 结束刷新动作
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            // A last-page reply ends the refresh and marks no more data in a single call;
            // otherwise the refresh ends with the given success flag.
            if (noMoreData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh(success);
            }
        }
        // 结束加载更多动作
        if (refreshLayout.getState() == RefreshState.Loading) {
            // The state is checked again, so only the action actually in progress is finished. A
            // load-more ends after a 300 ms delay, and passing noMoreData lets the footer show the
            // end of the list.
            refreshLayout.finishLoadMore(300, success, noMoreData);
        }
    }

    /**
     * Built with getFrameActivity() when the field is initialised; its retry goes through
     * autoRefresh, not a direct worker call.
     */
    private OnOperateListener operateListener = new OnOperateListener(getFrameActivity()) {
        @Override
        public void onRefreshOperate() {
            refreshLayout.autoRefresh();
        }
    };

    /**
     * Handles both first-page and later-page replies: first pages replace the rows and later pages
     * append, and both record the returned page number.
     */
    @Override
    public void getEvaluateSuccess(StoreEvaluationDto storeEvaluationDto) {
        // 刷新列表视图
        StoreEvaluationDto.PageBean page = storeEvaluationDto.getPage();
        // 记录当前页码
        pageNumber = page.getPageNumber();
        // Clearing the no-more-data flag on a first page lets load-more work again after an
        // earlier refresh reached the last page.
        if (page.isFirstPage()) { // 首页
            adapter.replaceAll(page.getList());
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addAll(page.getList());
        }

        // 判断显示数据为空状态还是列表
        if (adapter.getItemCount() == 0) {
            // With no rows, load-more is switched off, since there is nothing to extend and no
            // further pages to request.
            nullDataView.show(R.mipmap.icon_null_message, getString(R.string.format_null_data, getString(R.string.text_evaluate)));
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }

        // 是否最后一页
        if (page.isLastPage()) {
            // Both branches report success; only the last-page flag differs, and that flag decides
            // whether the footer stops offering more.
            finishRefreshLoadMore(true, true);
        } else {
            finishRefreshLoadMore(true, false);
        }
    }

    /**
     * Every failure ends the current refresh or load-more as unsuccessful, without marking no more
     * data, so the user can pull again.
     */
    @Override
    public void getEvaluateFailed(String errorCode, String message) {
        // 判断adapter是否有数据
        if (adapter.getItemCount() == 0) {
            // Only an empty list is replaced by an error view: code "-2" shows variant 1 and any
            // other code shows variant 2.
            if (errorCode.equals("-2")) { // 没有网络
                nullDataView.show(1);
                recyclerView.setVisibility(View.GONE);
            } else {
                nullDataView.show(2);
                recyclerView.setVisibility(View.GONE);
            }
            refreshLayout.setEnableLoadMore(false);
        } else {
            // Rows already loaded stay visible and load-more stays on; the failure appears only as
            // a toast with the server message.
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
            ToastUtil.show(message);
        }
        // 结束刷新和加载更多动作
        finishRefreshLoadMore(false, false);
    }

    /**
     * The layout must contain recycler_view, refresh_layout and null_data_view, which the injector
     * requires.
     */
    @Override
    protected int layoutId() {
        return R.layout.layout_wrap_refreshable;
    }

    /**
     * Left empty; the list changes only through the worker callbacks.
     */
    @Override
    protected void refreshUI() {

    }
}
