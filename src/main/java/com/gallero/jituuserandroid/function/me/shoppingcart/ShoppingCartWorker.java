/*
 * Presenter for the shopping cart that wraps MeApi and CommonApi calls and reports each outcome to
 * v. Loading purchased items marks every item as selected before delivery. Deleting or favoriting
 * several items is done one request at a time, with each success triggering the next call. Both
 * sequences share idList, which is cleared at the start of each run, records finished ids, and
 * also serves as the index of the next item. Failure messages fall back to localized strings when
 * the server sends none, except for the favorites load, which passes the message through
 * unchanged.
 */
package com.gallero.jituuserandroid.function.me.shoppingcart;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.CommonApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.home.CollectionIdDto;
import com.gallero.jituuserandroid.dto.home.FavoriteCommodityDto;
import com.gallero.jituuserandroid.dto.me.PurchasedCommodityDto;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartWorker extends ShoppingCartV2P.Presenter {

    private MeApi meApi;
    private CommonApi commonApi;

    private Context context;

    public ShoppingCartWorker(Context c) {
        context = c;
        meApi = Http.createApi(MeApi.class);
        commonApi = Http.createApi(CommonApi.class);
    }

    @Override
    public void getFavoriteCommodity() {
        meApi.getFavoriteCommodity().enqueue(new DefaultCallBack<FavoriteCommodityDto>() {
            @Override
            public void success(FavoriteCommodityDto dto) {
                if (v != null)
                    v.getFavoriteCommoditySuccess(dto);
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null)
                    v.getFavoriteCommodityFailed(code, msg);
            }
        });

    }

    @Override
    public void getPurchasedCommodity() {
        meApi.getPurchasedCommodity().enqueue(new DefaultCallBack<PurchasedCommodityDto>() {
            @Override
            public void success(PurchasedCommodityDto dto) {
                if (v != null) {
                    // Every returned item starts out selected, so the cart opens with all items
                    // checked.
                    selectAllCommodity(dto.getList());
                    v.getPurchasedCommoditySuccess(dto);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    if (StringUtil.isEmpty(msg))
                        msg = context.getString(R.string.text_get_shopping_cart_commodity_fail);
                    v.getPurchasedCommodityFailed(code, msg);
                }
            }
        });
    }

    private void selectAllCommodity(List<PurchasedCommodityDto.ListBean> list) {
        for (PurchasedCommodityDto.ListBean listBean : list) {
            listBean.setSelect(true);
        }
    }

    /**
     * Holds the ids the server has confirmed in the current delete or favorite run. Its size is
     * the index of the next item to send.
     */
    private List<Integer> idList = new ArrayList<>();

    @Override
    public void deleteCommodityList(List<PurchasedCommodityDto.ListBean> list) {
        LoadingUtil.show();
        // Cleared so that a new run starts at index 0 instead of continuing from an earlier run.
        idList.clear();
        deleteCommodity(list);
    }

    private void deleteCommodity(final List<PurchasedCommodityDto.ListBean> list) {
        // Picks the first item that has not yet been confirmed. list is final so that the callback
        // can recurse with the same list.
        final int id = list.get(idList.size()).getShoppingCartId();
        meApi.deleteShoppingCart(id).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                idList.add(id);
                // With three items, the size of idList goes 1, 2, 3 after each success. Only when
                // it reaches 3 does the view get the list; otherwise the next item is sent.
                if (idList.size() == list.size()) {
                    if (v != null)
                        v.deleteCommodityListSuccess(list);
                } else {
                    deleteCommodity(list);
                }
            }

            @Override
            public void fail(String code, String msg) {
                // A failure ends the chain. Ids that were already deleted stay in idList, and the
                // remaining items are not sent.
                if (v != null) {
                    if (StringUtil.isEmpty(msg))
                        msg = context.getString(R.string.text_delete_selected_commodity_fail);
                    v.deleteCommodityListFailed(code, msg);
                }
            }
        });
    }

    @Override
    public void collectCommodityList(List<PurchasedCommodityDto.ListBean> list) {
        // No loading indicator is shown for this sequence, unlike deleteCommodityList.
        idList.clear();
        collectCommodity(list);
    }

    private void collectCommodity(final List<PurchasedCommodityDto.ListBean> list) {
        // Same stepping as deleteCommodity; each item's product id is the value sent to
        // collectCommodity.
        final int id = list.get(idList.size()).getProductId();
        commonApi.collectCommodity(id).enqueue(new DefaultCallBack<CollectionIdDto>() {
            @Override
            public void success(CollectionIdDto dto) {
                idList.add(id);
                // Completion is reported with no payload once every product id has succeeded.
                if (idList.size() == list.size()) {
                    if (v != null)
                        v.collectCommodityListSuccess();
                } else {
                    collectCommodity(list);
                }
            }

            @Override
            public void fail(String code, String msg) {
                // As with deletion, a failure stops the chain after the items that were already
                // favorited.
                if (v != null) {
                    if (StringUtil.isEmpty(msg))
                        msg = context.getString(R.string.text_add_favorites_fail);
                    v.collectCommodityListFailed(code, msg);
                }
            }
        });
    }

    @Override
    public void updateShoppingCartCount(int id, final int count) {
        meApi.updateShoppingCartCount(id, count).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null)
                    v.updateShoppingCartCountSuccess(count);
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    if (StringUtil.isEmpty(msg))
                        msg = context.getString(R.string.text_update_shoppingcart_commodity_number_fail);
                    v.updateShoppingCartCountFailed(code, msg);
                }
            }
        });
    }
}
