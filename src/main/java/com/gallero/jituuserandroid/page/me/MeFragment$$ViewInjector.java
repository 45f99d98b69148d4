/*
 * Binds MeFragment's view fields and click handlers to the views of a layout through ButterKnife's
 * Finder, which looks views up by id in the given source. inject runs in two phases: it first
 * resolves fourteen required views and casts each into the matching field of the target, then
 * attaches a debouncing click listener to seventeen more required views, each forwarding to the
 * single target.onClick, which branches on the clicked view's id. reset later nulls the fourteen
 * fields so the fragment stops holding its views; it does not detach the click listeners.
 */
package com.gallero.jituuserandroid.page.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gallero.jituuserandroid.R;

/**
 * Works for MeFragment or any subclass of it, since it writes only to fields and calls only
 * methods that MeFragment declares.
 */
public class MeFragment$$ViewInjector<T extends MeFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup and cast is required. If an id is missing from the source, or its view has the
   * wrong type, ButterKnife throws and names the field or method from the description string.
   * Because of that, a layout change that drops one of these ids fails here and not later.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // This single local is reused for every lookup; only the field assignments and the listeners
    // keep references once inject returns.
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'photoIv'");
    // castView casts to the field's declared type. Here that is RoundedImageView, so a plain
    // ImageView under iv_photo would fail at this point.
    target.photoIv = finder.castView(view, R.id.iv_photo, "field 'photoIv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.tv_pending_payment_number, "field 'pendingPaymentNumberTv'");
    target.pendingPaymentNumberTv = finder.castView(view, R.id.tv_pending_payment_number, "field 'pendingPaymentNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_pending_deliver_goods_number, "field 'pendingDeliverGoodsNumberTv'");
    target.pendingDeliverGoodsNumberTv = finder.castView(view, R.id.tv_pending_deliver_goods_number, "field 'pendingDeliverGoodsNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_pending_collect_goods_number, "field 'pendingCollectGoodsNumberTv'");
    target.pendingCollectGoodsNumberTv = finder.castView(view, R.id.tv_pending_collect_goods_number, "field 'pendingCollectGoodsNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_pending_install_number, "field 'pendingInstallNumberTv'");
    target.pendingInstallNumberTv = finder.castView(view, R.id.tv_pending_install_number, "field 'pendingInstallNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_pending_settlement_order_number, "field 'pendingSettlementOrderNumberTv'");
    target.pendingSettlementOrderNumberTv = finder.castView(view, R.id.tv_pending_settlement_order_number, "field 'pendingSettlementOrderNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_return_goods_number, "field 'returnGoodsNumberTv'");
    target.returnGoodsNumberTv = finder.castView(view, R.id.tv_return_goods_number, "field 'returnGoodsNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_shopping_cart_number, "field 'shoppingCartNumberTv'");
    target.shoppingCartNumberTv = finder.castView(view, R.id.tv_shopping_cart_number, "field 'shoppingCartNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_promotional_voucher_number, "field 'promotionalVoucherNumberTv'");
    target.promotionalVoucherNumberTv = finder.castView(view, R.id.tv_promotional_voucher_number, "field 'promotionalVoucherNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_collection_folder_number, "field 'collectionFolderNumberTv'");
    target.collectionFolderNumberTv = finder.castView(view, R.id.tv_collection_folder_number, "field 'collectionFolderNumberTv'");
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'bannerIv'");
    target.bannerIv = finder.castView(view, R.id.iv_banner, "field 'bannerIv'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    // The RecyclerView is only bound here; the fragment sets its layout manager, decoration and
    // adapter later in initComponent.
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_banner_2, "field 'mIvBanner2'");
    // mIvBanner2 is declared at the end of MeFragment and gets its height from bannerIv there, so
    // both banner fields must be bound before initComponent runs.
    target.mIvBanner2 = finder.castView(view, R.id.iv_banner_2, "field 'mIvBanner2'");
    // From here on the looked-up views are not stored in fields. Each one only gets a click
    // listener, and the description names the handler method, not a field.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked view itself; MeFragment.onClick branches on its id to choose the
          // screen to open.
          target.onClick(p0);
        }
      });
    // The settings icon, the edit label and ll_personal below all lead to the same screen in
    // onClick.
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_my_order, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This and the next four order-status views carry tab-position extras 1 to 5 in onClick, while
    // tv_my_order carries none.
    view = finder.findRequiredView(source, R.id.tv_pending_payment, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pending_deliver_goods, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pending_collect_goods, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pending_install, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pending_settlement_order, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_return_goods, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The shopping-cart entry opens ShoppingCartActivity from the home package, unlike the other
    // entries, whose screens live in the me package.
    view = finder.findRequiredView(source, R.id.tv_shopping_cart, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_promotional_voucher, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_collection_folder, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_browse_records, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_opinion_feedback, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_invites_courtesy, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // ll_personal is a container view, so a tap anywhere in it triggers onClick with the
    // container's id.
    view = finder.findRequiredView(source, R.id.ll_personal, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This is the last of the seventeen click bindings; its id matches the final entry of the
    // @OnClick list on MeFragment.onClick.
    view = finder.findRequiredView(source, R.id.tv_assessment_center, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the fourteen fields that inject assigned. After this, any fragment method that
   * touches them, such as a late network callback reaching refreshNumberView, would hit a
   * NullPointerException.
   */
  @Override public void reset(T target) {
    target.photoIv = null;
    target.nameTv = null;
    target.pendingPaymentNumberTv = null;
    target.pendingDeliverGoodsNumberTv = null;
    target.pendingCollectGoodsNumberTv = null;
    target.pendingInstallNumberTv = null;
    target.pendingSettlementOrderNumberTv = null;
    target.returnGoodsNumberTv = null;
    target.shoppingCartNumberTv = null;
    target.promotionalVoucherNumberTv = null;
    target.collectionFolderNumberTv = null;
    target.bannerIv = null;
    target.recyclerView = null;
    target.mIvBanner2 = null;
  }
}
