/*
 * Lists the user's saved products, opens a product's detail screen on tap, and removes a saved
 * item after a long press and a confirmation. CollectionFolderWorker loads the list and cancels
 * saved items. It answers through the CollectionFolderV2P.View callbacks, which fill the
 * QuickAdapter or switch to NullDataView. The list has no paging, so each non-empty load replaces
 * it in full. The long-press position is kept in currentPosition between the cancel request and
 * cancelCollectSuccess, which removes that row.
 */
package com.gallero.jituuserandroid.page.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.library.base.frame.AppManager;
import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.me.CollectionFolderDto;
import com.gallero.jituuserandroid.function.me.collectionfolder.CollectionFolderV2P;
import com.gallero.jituuserandroid.function.me.collectionfolder.CollectionFolderWorker;
import com.gallero.jituuserandroid.page.MainActivity;
import com.gallero.jituuserandroid.page.home.CommodityDetailsActivity;
import com.gallero.jituuserandroid.page.home.ConfirmDialog;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

import java.util.List;

public class CollectionFolderActivity extends MvpActivity implements CollectionFolderV2P.View {
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;

    /**
     * Set only when a cancel is confirmed and read in cancelCollectSuccess; a second confirm
     * before the first reply overwrites it, so the reply removes the later row.
     */
    private int currentPosition;//当前长按的位置
    private CollectionFolderWorker worker;
    /**
     * Operate type given to nullDataView.show for the empty-collection view and matched in
     * onOtherOperate.
     */
    private final int OPERATE_TYPE_COLLECT = 3;

    @Override
    protected void initData() {
        super.initData();
        worker = new CollectionFolderWorker(this);
        addPresenter(worker);
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5F), getResources().getColor(R.color.colorDivider), 2));
        // The adapter field gets its instance when the activity is constructed, before
        // initComponent runs, so it is ready to attach here.
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);//设置禁止滑动

        nullDataView.setOnOperateListener(operateListener);
        adapter.setOnItemClickListener(onItemClickListener);

        // This is the only load at start; after it, reloads come from onResume and from the empty
        // view's refresh operation.
        worker.getCollectionFolder();//获取收藏夹列表
    }

    @Override
    protected void onResume() {
        super.onResume();

        //登录成功后刷新列表
        if(nullDataView.isLoginOperateType()){
            worker.getCollectionFolder();//获取收藏夹列表
        }
    }

    //空数据监听
    private OnOperateListener operateListener = new OnOperateListener(this) {
        @Override
        public void onRefreshOperate() {
            worker.getCollectionFolder();//获取收藏夹列表
        }

        @Override
        public void onOtherOperate(int operateType) {
            super.onOtherOperate(operateType);
            if(operateType == OPERATE_TYPE_COLLECT){
                //跳转到首页
                AppManager.getInstance().getActivity(MainActivity.class).switchFragment(1);
                gotoActivityNotClose(MainActivity.class, null);
            }
        }
    };

    //适配器
    private QuickAdapter<CollectionFolderDto.ListBean> adapter = new QuickAdapter<CollectionFolderDto.ListBean>(this, R.layout.item_collection_folder) {
        @Override
        protected void convert(BaseAdapterHelper helper, CollectionFolderDto.ListBean item) {
            CollectionFolderDto.ListBean.ProductBean product = item.getProduct();

            // Rows whose product is null get no image, name or price set here, and the tap handler
            // shows a no-longer-exists message for them.
            if(product != null){
                GlideUtil.loadPicture(JituAppUtil.convertImageUrl(product.getProductImgOne()), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);//图片
                helper.setText(R.id.tv_name, product.getProductName());//名称
                // The price line is built from three spans: the unit-price label in dark grey at
                // the fifth text size, the currency sign in orange-red at the fourth, and the
                // formatted price in orange-red at the eighth.
                helper.getTextView(R.id.tv_price).setText(SpannableStringUtils.getBuilder("")
                        .append(getString(R.string.text_unit_price_colon)).setForegroundColor(getResources().getColor(R.color.colorVeryDarkGrey)).setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fifth_text_size))
                        .append(getString(R.string.text_money)).setForegroundColor(getResources().getColor(R.color.colorOrangeRed)).setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size))
                        .append(PriceUtil.convertFormat(product.getProductSellPrice())).setForegroundColor(getResources().getColor(R.color.colorOrangeRed)).setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.eighth_text_size))
                        .create());
            }
        }
    };

    //RecyclerView的item点击监听
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Bundle bundle = new Bundle();
            CollectionFolderDto.ListBean item = adapter.getItem(position);
            CollectionFolderDto.ListBean.ProductBean product = item.getProduct();

            if (product == null) {
                ToastUtil.show(getString(R.string.text_this_commodity_no_longer_exists));//此商品已不存在
            } else {
                bundle.putInt("intent_id", item.getProductId());//商品ID

                // isProvideService 1 opens the details with type 1 and 0 with type 2, while any
                // other value leaves intent_type out of the bundle.
                if (product.getIsProvideService() == 1) {
                    bundle.putInt("intent_type", 1);
                } else if (product.getIsProvideService() == 0) {
                    bundle.putInt("intent_type", 2);
                }

                gotoActivityNotClose(CommodityDetailsActivity.class, bundle);
            }
        }

        @Override
        public void onItemLongClick(View view, final int position) {
            ConfirmDialog dialog = new ConfirmDialog(CollectionFolderActivity.this, getString(R.string.text_confirm_cancel_collect_hint));
            dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() { currentPosition = position;
                    worker.cancelCollect(adapter.getItem(position).getCollectionId());
                }
            }).show();
        }
    };

    @Override
    public void getCollectionFolderSuccess(CollectionFolderDto dto) {
        List<CollectionFolderDto.ListBean> list = dto.getList();
        // An empty list shows the empty view with the go-collect button but leaves the adapter's
        // items as they are.
        if (list.size() == 0) {//数据为空
            nullDataView.show(R.mipmap.icon_null_collect, getString(R.string.text_collect_hint), getString(R.string.text_go_to_collect), OPERATE_TYPE_COLLECT);
        } else {
            adapter.replaceAll(list);//替换所有数据
            nullDataView.hide();//隐藏空界面视图
        }
    }

    @Override
    public void getCollectionFolderFailed(String code, String message) {
        // Every failure shows an empty-state view whatever items are already loaded: -4 for empty,
        // -2 for no network, and anything else for a failed request.
        switch (code) {
            case "-4"://空数据
                nullDataView.show(0);//显示空视图界面
                break;
            case "-2"://无网络
                nullDataView.show(1);//显示无网络界面
                break;
            default://请求失败
                nullDataView.show(2);//显示请求失败界面
                break;
        }
    }

    @Override
    public void cancelCollectSuccess() {
        // Removes the row stored at confirm time, then shows either the empty view or the list
        // based on the remaining count.
        adapter.remove(currentPosition);
        if (adapter.getItemCount() == 0) {//为空
            nullDataView.show(R.mipmap.icon_null_collect, getString(R.string.text_collect_hint), getString(R.string.text_go_to_collect), OPERATE_TYPE_COLLECT);
        } else {
            nullDataView.hide();//隐藏空界面视图
        }
    }

    @Override
    public void cancelCollectFailed(String code, String message) {
        // A failed cancel keeps the row and only shows the server message.
        ToastUtil.show(message);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_collection_folder;
    }
}
