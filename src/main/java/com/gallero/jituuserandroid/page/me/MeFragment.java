/*
 * Shows the user's personal "me" page: avatar and name, badges with order and other counts, two
 * rotating ad banners, and a three-column grid of favorite commodities. initComponent wires a
 * MeWorker presenter, the grid adapter and the banner sizes. Each time the page becomes visible,
 * through setUserVisibleHint once initialized or through refreshUI, the fragment asks the worker
 * for ads and favorites and, when logged in, for the counts; when logged out it shows defaults and
 * hides the badges. The worker's results come back through the MeV2P.View callbacks, and count
 * failures fall back to counts cached by UserUtil. Every navigation click passes through a login
 * gate.
 */
package com.gallero.jituuserandroid.page.me;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.base.frame.MvpFragment;
import com.library.base.util.DisplayUtil;
import com.library.base.util.ScreenSizeUtil;
import com.library.base.util.glide.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.FavoriteCommodityAdapter;
import com.gallero.jituuserandroid.dto.base.PersonalPageAdvDto;
import com.gallero.jituuserandroid.dto.home.FavoriteCommodityDto;
import com.gallero.jituuserandroid.dto.me.EachOrderCountDto;
import com.gallero.jituuserandroid.dto.me.EachOtherCountDto;
import com.gallero.jituuserandroid.function.me.MeV2P;
import com.gallero.jituuserandroid.function.me.MeWorker;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.page.home.ShoppingCartActivity;
import com.gallero.jituuserandroid.util.AdvUtil;
import com.gallero.jituuserandroid.util.UserUtil;
import com.gallero.jituuserandroid.widget.GridSpacingItemDecoration;

/**
 *我的
 **/
public class MeFragment extends MvpFragment implements MeV2P.View{
    /**
     * These views are filled in by MeFragment$$ViewInjector.inject and nulled by its reset, so
     * they are only usable between those two calls.
     */
    @InjectView(R.id.iv_photo)
    RoundedImageView photoIv;                                           //头像
    @InjectView(R.id.tv_name)
    TextView nameTv;                                                    //用户名
    @InjectView(R.id.tv_pending_payment_number)
    TextView pendingPaymentNumberTv;                                    //待付款数量
    @InjectView(R.id.tv_pending_deliver_goods_number)
    TextView pendingDeliverGoodsNumberTv;                               //待发货数量
    @InjectView(R.id.tv_pending_collect_goods_number)
    TextView pendingCollectGoodsNumberTv;                               //待收货数量
    @InjectView(R.id.tv_pending_install_number)
    TextView pendingInstallNumberTv;                                    //待安装数量
    @InjectView(R.id.tv_pending_settlement_order_number)
    TextView pendingSettlementOrderNumberTv;                            //待结算数量
    @InjectView(R.id.tv_return_goods_number)
    TextView returnGoodsNumberTv;                                       //退货数量
    @InjectView(R.id.tv_shopping_cart_number)
    TextView shoppingCartNumberTv;                                      //购物车数量
    @InjectView(R.id.tv_promotional_voucher_number)
    TextView promotionalVoucherNumberTv;                                //优惠券数量
    @InjectView(R.id.tv_collection_folder_number)
    TextView collectionFolderNumberTv;                                  //收藏夹数量
    @InjectView(R.id.iv_banner)
    ImageView bannerIv;                                                 //广告1
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;                                          //猜你喜欢

    /**
     * Null until initComponent runs; setUserVisibleHint checks isInit so that it does not call
     * this worker before then.
     */
    private MeWorker                                meWorker = null;    //为网络业务工作者
    private FavoriteCommodityAdapter                adapter = null;     //猜你喜欢Adapter

    /**
     * Rotates the ads of listOne in bannerIv; it is replaced on every ad response and cleared in
     * onDestroy.
     */
    private AdvUtil advUtil1 = null;

    @Override protected int layoutId() {

        return R.layout.fragment_me;
    }

    /**
     * Reads the height of bannerIv and mIvBanner2, so the views must already be injected when this
     * runs.
     */
    @Override protected void initComponent() {
        addPresenter(meWorker = new MeWorker(getFrameActivity()));
        adapter = new FavoriteCommodityAdapter(getFrameActivity());
        //设置广告的高度
        int width = ScreenSizeUtil.getScreenWidth(getActivity());
        ViewGroup.LayoutParams layoutParams = bannerIv.getLayoutParams();
        // Integer division gives an aspect ratio of 3:1, for example a 1080 px wide screen makes
        // the banner 360 px tall.
        layoutParams.height = (width/3);
        bannerIv.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = mIvBanner2.getLayoutParams();
        // The second banner copies the first one's computed height, so both ad slots always match.
        layoutParams2.height = layoutParams.height;
        mIvBanner2.setLayoutParams(layoutParams2);
        GridLayoutManager manager = new GridLayoutManager(getFrameActivity(),3);
        recyclerView.setLayoutManager(manager);
        // The span count 3 must match the GridLayoutManager above; the 0.5 dp gap is converted to
        // pixels for the current screen density.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,DisplayUtil.dp2px(0.5f),false));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false); //滑动流畅
    }

    /**
     * The refresh runs before super, and only when the page becomes visible after initComponent
     * has set meWorker. A hint that arrives before init does nothing here; refreshUI then handles
     * later refreshes.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        if(isVisibleToUser && isInit){
            meWorker.getAdvertisement();
            meWorker.getFavoriteCommodity();
            if(UserUtil.isLogin()){
                meWorker.getEachOrderCount();
                meWorker.getEachOtherCount();
                setUserBasicInfoAfterLogin();
            }else {
                setUserBasicInfoBeforeLogin();
                // Passing null shows every order badge as 0, which hides it, and also stores
                // can_close_account as false.
                setUserOrderCount(null);
                setUserOtherCount(null);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /** 显示缺省或数量
     @param textView 数量文本框
     @param number 数量
     **/
    private void refreshNumberView(TextView textView, int number){
        // 0 hides the badge entirely instead of showing "0". Above 99 it shows the
        // ninety-nine-plus string, so 120 shows that string while 5 shows "5".
        if(number == 0){
            textView.setVisibility(View.GONE);
        }else{
            textView.setVisibility(View.VISIBLE);
            if(number > 99){
                textView.setText(getString(R.string.text_ninety_nine_plus));
            }else{
                textView.setText(String.valueOf(number));
            }
        }
    }

    /** 设置用户基本信息（未登录） **/
    private void setUserBasicInfoBeforeLogin(){
        nameTv.setText(getString(R.string.text_not_logged_in));
        photoIv.setImageResource(R.mipmap.default_user);
    }

    /** 设置用户基本信息（已登录） **/
    private void setUserBasicInfoAfterLogin(){
        nameTv.setText(UserUtil.getUserNickname(getActivity()));
        GlideUtil.loadPicture(UserUtil.getUserHeadPortrait(), photoIv,R.mipmap.default_user);
    }

    /** 设置订单数量，并根据订单状态刷新Hawk缓存中是否可注销账户的标记 **/
    private void setUserOrderCount(EachOrderCountDto.DataBean eachOrderCountBean){
        refreshNumberView(pendingPaymentNumberTv, eachOrderCountBean == null ? 0 : eachOrderCountBean.getNoPayCount());
        refreshNumberView(pendingDeliverGoodsNumberTv, eachOrderCountBean == null ? 0 : eachOrderCountBean.getIsPayCount());             //已经支付，待发货
        refreshNumberView(pendingCollectGoodsNumberTv, eachOrderCountBean == null ? 0 : eachOrderCountBean.getNoReceivedCount());
        refreshNumberView(pendingInstallNumberTv, eachOrderCountBean == null ? 0 : eachOrderCountBean.getNoInstalledCount());
        refreshNumberView(pendingSettlementOrderNumberTv, eachOrderCountBean == null ? 0 : eachOrderCountBean.getNoStatementCount());
        refreshNumberView(returnGoodsNumberTv, eachOrderCountBean == null ? 0 : eachOrderCountBean.getReturnCount());

        // can_close_account is true only when a bean is present and all six counts are 0 or less.
        // For example, one unpaid order (noPayCount 1) makes it false, and a null bean also stores
        // false.
        if (null!=eachOrderCountBean && eachOrderCountBean.getNoPayCount()<=0 && eachOrderCountBean.getIsPayCount()<=0 &&
                eachOrderCountBean.getNoReceivedCount()<=0 && eachOrderCountBean.getNoInstalledCount()<=0 &&
                eachOrderCountBean.getNoStatementCount()<=0 && eachOrderCountBean.getReturnCount()<=0){
            Hawk.put("can_close_account",true);
        }else {
            Hawk.put("can_close_account",false);
        }
    }

    /** 设置购物车和其他数量 **/
    private void setUserOtherCount(EachOtherCountDto.DataBean eachOtherCountBean){
        // Only the cart and voucher badges are driven by the other-count data.
        refreshNumberView(shoppingCartNumberTv, eachOtherCountBean == null ? 0 : eachOtherCountBean.getShoppingCartCount());
        refreshNumberView(promotionalVoucherNumberTv, eachOtherCountBean == null ? 0 : eachOtherCountBean.getVoucherCount());
    }

    /**
     * Mirrors the visible-refresh branch of setUserVisibleHint but is gated on the current
     * visibility hint; the two bodies must be kept in step.
     */
    @Override protected void refreshUI() {
        if (getUserVisibleHint()) {
            meWorker.getAdvertisement();
            meWorker.getFavoriteCommodity();
            if(UserUtil.isLogin()){
                meWorker.getEachOrderCount();
                meWorker.getEachOtherCount();
                setUserBasicInfoAfterLogin();
            }else{
                setUserBasicInfoBeforeLogin();
                setUserOrderCount(null);
                setUserOtherCount(null);
            }
        }
    }

    /** 如果是登录状态跳转到Activity,否则跳转到登录页面
     @param activityClass 跳转的Activity
     @param intentBundle 需要传递的参数
     **/
    private void gotoActivityNotCloseByLogin(Class<?> activityClass, Bundle intentBundle){
        // When logged out, the requested screen and its bundle are dropped and the login screen
        // opens instead.
        if(UserUtil.isLogin()){
            gotoActivityNotClose(activityClass, intentBundle);
        }else{
            gotoActivityNotClose(LoginActivity.class, null);
        }
    }

    @OnClick({R.id.iv_setting, R.id.tv_edit, R.id.tv_my_order, R.id.ll_personal,
            R.id.tv_pending_payment, R.id.tv_pending_deliver_goods, R.id.tv_pending_collect_goods, R.id.tv_pending_install,
            R.id.tv_pending_settlement_order, R.id.tv_return_goods, R.id.tv_shopping_cart, R.id.tv_promotional_voucher,
            R.id.tv_browse_records, R.id.tv_collection_folder, R.id.tv_opinion_feedback, R.id.tv_invites_courtesy,
            R.id.tv_assessment_center}) public void onClick(View view) {

        // Each case opens a screen through the login gate; the ids handled here match the @OnClick
        // list and the injector's bindings.
        switch (view.getId()) {
            case R.id.iv_setting:
            case R.id.tv_edit:
            // iv_setting and tv_edit fall through to this case, so all three ids open the
            // edit-personal-info screen.
            case R.id.ll_personal: //修改个人信息
                gotoActivityNotCloseByLogin(EditPersonalInfoActivity.class, null);
                break;

            case R.id.tv_promotional_voucher: //代金券
                gotoActivityNotCloseByLogin(PromotionalVoucherActivity.class, null);
                break;

            case R.id.tv_collection_folder: //收藏夹
                gotoActivityNotCloseByLogin(CollectionFolderActivity.class, null);
                break;

            case R.id.tv_assessment_center://考核中心
                gotoActivityNotCloseByLogin(AssessmentCenterActivity.class, null);
                break;
            case R.id.tv_browse_records: //浏览记录
                gotoActivityNotCloseByLogin(BrowseRecordsActivity.class, null);
                break;

            case R.id.tv_opinion_feedback: //意见反馈
                gotoActivityNotCloseByLogin(OpinionFeedbackActivity.class, null);
                break;
            case R.id.tv_invites_courtesy: //邀请有礼
                gotoActivityNotCloseByLogin(InvitesActivity.class,null);
                break;
            case R.id.tv_my_order: { //全部订单
                gotoActivityNotCloseByLogin(AllOrderActivity.class, null);
            }
            break;
            case R.id.tv_pending_payment: { //待付款
                Bundle bundle = new Bundle();
                // intent_position values 1 to 5 follow the order of the five status entries, while
                // tv_my_order opens AllOrderActivity without any bundle.
                bundle.putInt("intent_position", 1);
                gotoActivityNotCloseByLogin(AllOrderActivity.class, bundle);
            }
            break;
            case R.id.tv_pending_deliver_goods: { //待发货
                Bundle bundle = new Bundle();
                bundle.putInt("intent_position", 2);
                gotoActivityNotCloseByLogin(AllOrderActivity.class, bundle);
            }
            break;
            case R.id.tv_pending_collect_goods: { //待收货
                Bundle bundle = new Bundle();
                bundle.putInt("intent_position", 3);
                gotoActivityNotCloseByLogin(AllOrderActivity.class, bundle);
            }
            break;
            case R.id.tv_pending_install: { //待安装
                Bundle bundle = new Bundle();
                bundle.putInt("intent_position", 4);
                gotoActivityNotCloseByLogin(AllOrderActivity.class, bundle);
            }
            break;
            case R.id.tv_pending_settlement_order: { //待结算
                Bundle bundle = new Bundle();
                bundle.putInt("intent_position", 5);
                gotoActivityNotCloseByLogin(AllOrderActivity.class, bundle);
            }
            break;
            case R.id.tv_return_goods: { //退货
                gotoActivityNotCloseByLogin(ReturnGoodsActivity.class, null);
            }
            break;
            case R.id.tv_shopping_cart: { //购物车
                gotoActivityNotCloseByLogin(ShoppingCartActivity.class, null);
            }
            break;
        }
    }


    @Override public void getFavoriteCommoditySuccess(FavoriteCommodityDto favoriteCommodityDto) {
        // The sell switch is set before the list is replaced, so it is already in place for the
        // new rows.
        adapter.setSellSwitch(favoriteCommodityDto.isSellSwitch());
        adapter.replaceAll(favoriteCommodityDto.getList());
    }

    /**
     * On failure the grid keeps whatever it showed before.
     */
    @Override public void getFavoriteCommodityFailed(String code, String innerException) {

    }

    @Override public void getEachOrderCountSuccess(EachOrderCountDto eachOrderCountDto) {
        setUserOrderCount(eachOrderCountDto.getData());
    }

    /**
     * When logged in, this falls back to the order counts cached by UserUtil, or to zeros if none
     * are cached. When logged out, it shows zeros, so the account-close flag stays false.
     */
    @Override public void getEachOrderCountFailed(String code, String innerException) {
        if(UserUtil.isLogin()){
            EachOrderCountDto.DataBean dataBean = UserUtil.getUserOrderCount();
            if(dataBean == null){
                setUserOrderCount(null);
            }else{
                setUserOrderCount(dataBean);
            }
        }else{
            setUserOrderCount(null);
        }
    }

    @Override public void getEachOtherCountSuccess(EachOtherCountDto eachOtherCountDto) {
        setUserOtherCount(eachOtherCountDto.getData());
    }

    /**
     * Same fallback as for order counts, but with the cached cart and voucher counts.
     */
    @Override public void getEachOtherCountFailed(String code, String innerException) {
        if(UserUtil.isLogin()){
            EachOtherCountDto.DataBean dataBean = UserUtil.getUserOtherCount();
            if(dataBean == null){
                setUserOtherCount(null);
            }else{
                setUserOtherCount(dataBean);
            }
        }else{
            setUserOtherCount(null);
        }
    }

    /**
     * Rotator for mIvBanner2 fed from listTwo, handled the same way as advUtil1.
     */
    private AdvUtil advUtil2 = null;


    @Override
    public void getAdvertisementSuccess(PersonalPageAdvDto advDto) {
        // A non-empty list clears any previous rotator before a new one is bound to the same view,
        // so two rotators never drive one banner; an empty list only hides the banner.
        if(advDto.getListOne().size() >= 1){
            if (advUtil1 != null) {
                advUtil1.clear();
            }
            advUtil1 = new AdvUtil(getFrameActivity(), bannerIv);
            advUtil1.start(advDto.getListOne());
            bannerIv.setVisibility(View.VISIBLE);
        }else{
            bannerIv.setVisibility(View.GONE);
        }

        if(advDto.getListTwo().size() >= 1){
            if (advUtil2 != null) {
                advUtil2.clear();
            }
            advUtil2 = new AdvUtil(getFrameActivity(), mIvBanner2);
            advUtil2.start(advDto.getListTwo());
            mIvBanner2.setVisibility(View.VISIBLE);
        }else{
            mIvBanner2.setVisibility(View.GONE);
        }


    }

    @Override
    public void onDestroy() {

        // Both rotators are cleared before super.onDestroy so that neither one keeps working on a
        // destroyed fragment's views.
        if (advUtil1 != null) {
            advUtil1.clear();
        }

        if (advUtil2 != null) {
            advUtil2.clear();
        }

        super.onDestroy();
    }

    /**
     * Bound by the injector like the other views; initComponent gives it bannerIv's height, and
     * listTwo ads are shown in it.
     */
    @InjectView(R.id.iv_banner_2) ImageView mIvBanner2;
}
