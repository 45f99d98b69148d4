/*
 * Serves a fixed list of fragments to a ViewPager through FragmentPagerAdapter. The constructor
 * list is copied into the adapter's own list. Every add or remove then calls notifyDataSetChanged
 * so the pager counts its pages again.
 */
package com.gallero.jituuserandroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private List<T> list = new ArrayList<>();

    public FragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public FragmentAdapter(FragmentManager fragmentManager, List<T> list) {
        super(fragmentManager);
        this.list.addAll(list);
    }

    @Override
    public T getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException. The pager asks only for 0
        // to getCount()-1.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return null == list ? 0 : list.size();
    }

    public void addAll(List<T> fragmentList) {
        list.addAll(fragmentList);
        notifyDataSetChanged();
    }

    public void add(T fragment) {
        list.add(fragment);
        notifyDataSetChanged();
    }

    public void remove(int location) {
        list.remove(location);
        notifyDataSetChanged();
    }

    /**
     * Removes by equality, so only the first match goes. A fragment not in the list leaves it
     * unchanged but still triggers a refresh.
     */
    public void remove(Fragment fragment) {
        list.remove(fragment);
        notifyDataSetChanged();
    }
}
