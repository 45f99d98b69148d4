/*
 * Shows a product's videos and images in two lists, loading them once when the tab first becomes
 * visible. initComponent calls initData first to create the worker and read the product id, then
 * wires both lists and the empty-state view. The worker reports back through
 * getCommodityDetailsSuccess or getCommodityDetailsFailed, which hide the loading dialog and
 * switch between the lists and the empty-state view. A retry from the empty-state view repeats the
 * same request.
 */
package com.gallero.jituuserandroid.page.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.library.base.util.LoadingUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.home.CommodityDetailsDto;
import com.gallero.jituuserandroid.dto.home.DefaultVideoDto;
import com.gallero.jituuserandroid.function.home.commoditydetailsfrag.CommodityDetailsV2P;
import com.gallero.jituuserandroid.function.home.commoditydetailsfrag.CommodityDetailsWorker;
import com.gallero.jituuserandroid.page.base.BaseLazyFragment;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

import java.util.List;

/**
 * Description：商品详情
 */

public class CommodityDetailsFragment extends BaseLazyFragment implements CommodityDetailsV2P.View {
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;
    @InjectView(R.id.rv_video)
    RecyclerView videoRv;
    @InjectView(R.id.rv_image)
    RecyclerView imageRv;

    /**
     * Registered as a presenter in initData; it must exist before onFirstUserVisible or a retry
     * sends the request.
     */
    private CommodityDetailsWorker worker;
    private int commodityId;

    @Override
    protected int layoutId() {
        return R.layout.fragment_commodity_details;
    }

    @Override
    protected void refreshUI() {

    }

    @Override
    protected void initComponent() {
        // Must run before any request, because both the worker and commodityId are set there.
        initData();

        // 初始化商品视频列表
        videoRv.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        // Nested scrolling is turned off so the lists scroll with their parent instead of on their
        // own.
        videoRv.setNestedScrollingEnabled(false);
        videoRv.setAdapter(videoAdapter);
        videoRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only the player of a scrolled-off row matters here; rows without a player view
                // give null and are skipped.
                Jzvd jzvd = (Jzvd) view.findViewById(R.id.videoplayer);
                // 判断，如果分离出去的 view 正处于播放状态，把该视频关闭
                if (jzvd != null && Jzvd.CURRENT_JZVD != null &&
                        jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // A player whose screen value is 1 is left running; any other playing row is
                    // released when scrolled off.
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        // 初始化商品图片
        imageRv.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        imageRv.setNestedScrollingEnabled(false);
        imageRv.setAdapter(imageAdapter);

        nullDataView.setOnOperateListener(operateListener);
        imageAdapter.setOnItemClickListener(imageItemClickListener);
    }

    @Override
    public void onFirstUserVisible() {
        // The loading dialog is hidden again in both the success and the failure callback.
        LoadingUtil.show();
        worker.getCommodityDetails(commodityId);
    }

    private void initData() {
        worker = new CommodityDetailsWorker(getFrameActivity());
        addPresenter(worker);
        Bundle bundle = getArguments();
        // getInt gives 0 when the key is absent.
        commodityId = bundle.getInt("intent_id");
    }

    private OnOperateListener operateListener = new OnOperateListener(getFrameActivity()) {
        @Override
        public void onRefreshOperate() {
            LoadingUtil.show();
            worker.getCommodityDetails(commodityId);
        }
    };

    private QuickAdapter<DefaultVideoDto> videoAdapter = new QuickAdapter<DefaultVideoDto>(getFrameActivity(), R.layout.item_commodity_video) {
        @Override
        protected void convert(BaseAdapterHelper helper, DefaultVideoDto dto) {
            JzvdStd jzvdStd = (JzvdStd) helper.getView(R.id.videoplayer);
            // Each row's player gets the item's video URL and an empty title.
            jzvdStd.setUp(dto.getVideoUrl(), "", 0);
            GlideUtil.loadPictureFitCenter(dto.getVideoScreenShot(), jzvdStd.thumbImageView, -1);
        }
    };

    private QuickAdapter<LocalMedia> imageAdapter = new QuickAdapter<LocalMedia>(getFrameActivity(), R.layout.item_commodity_image) {
        @Override
        protected void convert(BaseAdapterHelper helper, LocalMedia localMedia) {
            ImageView imageView = helper.getImageView(R.id.iv_img);
            GlideUtil.loadPicture(localMedia.getPath(), imageView, R.color.colorDefaultImage);
        }
    };

    private OnItemClickListener imageItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Opens the full image list in preview, starting at the tapped picture.
            PictureSelector.create(getFrameActivity())
                    .themeStyle(R.style.style_default_picture)
                    .openExternalPreview(position, imageAdapter.getData());
        }

        @Override
        public void onItemLongClick(View view, int position) {
        }
    };

    /*    ---------------------------接口回调方法---------------------------   */
    // 获取商品详情成功
    @Override
    public void getCommodityDetailsSuccess(CommodityDetailsDto dto) {
        LoadingUtil.hidden();
        CommodityDetailsDto.ProductDetailBean productDetailBean = dto.getProductDetail();

        // A missing product detail is shown as empty data with a tap-to-refresh prompt, and both
        // lists are hidden.
        if (productDetailBean == null) {
            nullDataView.show(getString(R.string.format_null_data, getString(R.string.text_commodity_details)),
                    getString(R.string.text_click_refresh), 2);
            videoRv.setVisibility(View.GONE);
            imageRv.setVisibility(View.GONE);
            return;
        }

        List<DefaultVideoDto> videoList = productDetailBean.getVideoList();
        List<LocalMedia> imageList = productDetailBean.getImageList();

        int videoSize = videoList.size();
        int imageSize = imageList.size();

        // The empty state appears only when there are neither videos nor images; if either list
        // has items, both lists are shown, one possibly empty.
        if (videoSize == 0 && imageSize == 0) {
            nullDataView.show(getString(R.string.format_null_data, getString(R.string.text_commodity_details)),
                    getString(R.string.text_click_refresh), 2);
            videoRv.setVisibility(View.GONE);
            imageRv.setVisibility(View.GONE);
            return;
        }

        // replaceAll swaps in the new items, so a retry does not add duplicate rows.
        videoAdapter.replaceAll(videoList);
        imageAdapter.replaceAll(imageList);

        nullDataView.hide();
        videoRv.setVisibility(View.VISIBLE);
        imageRv.setVisibility(View.VISIBLE);
    }

    // 获取商品详情失败
    @Override
    public void getCommodityDetailsFailed(String errCode, String message) {
        LoadingUtil.hidden();
        // Each known error code selects an empty-state style: "-2" gives 1, "-4" gives 0, and any
        // other code except "-5" gives 2. For "-5" the server message is toasted and the hosting
        // activity is closed.
        switch (errCode) {
            case "-2":
                nullDataView.show(1);
                break;
            case "-4":
                nullDataView.show(0);
                break;
            case "-5":
                ToastUtil.show(message);
                getActivity().finish();
                break;
            default:
                nullDataView.show(2);
                break;
        }
        // Runs for every code, including "-5", so the lists are hidden whichever branch ran.
        videoRv.setVisibility(View.GONE);
        imageRv.setVisibility(View.GONE);
    }
}
