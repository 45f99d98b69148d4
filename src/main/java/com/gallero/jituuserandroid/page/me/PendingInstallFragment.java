/*
 * An OrderListFragment tab with the title text_pending_install and the type code "3"; unlike some
 * sibling tabs, it subscribes to no events here.
 */
package com.gallero.jituuserandroid.page.me;

import com.gallero.jituuserandroid.R;

/**
 * 待安装
 */
public class PendingInstallFragment extends OrderListFragment {
    @Override
    public String convertTitle() {
        return getString(R.string.text_pending_install);
    }

    @Override
    public String convertType() {
        return "3";
    }
}
