/*
 * An OrderListFragment tab that differs from its siblings only in its title string and the type
 * code "1".
 */
package com.gallero.jituuserandroid.page.me;

import com.gallero.jituuserandroid.R;

/**
 * 待发货
 */
public class PendingDeliverGoodsFragment extends OrderListFragment {
    @Override
    public String convertTitle() {
        return getString(R.string.text_pending_deliver_goods);
    }

    @Override
    public String convertType() {
        return "1";
    }
}
