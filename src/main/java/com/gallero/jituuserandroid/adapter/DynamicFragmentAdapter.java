/*
 * Pages through a list of fragments kept in step with a parallel list of beans, where the bean at
 * each index supplies that page's title through convertPageTitle. The two lists must keep the same
 * length and order, and every mutator changes both before notifying the pager. getItemPosition
 * reports POSITION_NONE for a fragment no longer in the list and its current index otherwise, so
 * after a removal the pager drops that page and shifts the rest.
 */
package com.gallero.jituuserandroid.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class DynamicFragmentAdapter<H> extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<H> beanList = new ArrayList<>();
    public DynamicFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @SuppressWarnings("unchecked")
    public DynamicFragmentAdapter(FragmentManager fm, List fragmentList, List<H> titleList) {
        super(fm);
        this.fragmentList.addAll(fragmentList);
        this.beanList.addAll(titleList);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    public List<H> getTitleList() {
        return beanList;
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        H h = beanList.get(position);
        return convertPageTitle(h);
    }

    public abstract String convertPageTitle(H h);

    @Override
    public int getItemPosition(Object object) {
        // indexOf compares with equals and finds the first match, so the same fragment added twice
        // always reports its first index.
        final int index = fragmentList.indexOf(object);
        if (index == -1) {
            return POSITION_NONE;
        }
        return index;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * 添加数据源
     */
    public void addAll(List<Fragment> fragments, List<H> beans) {
        fragmentList.addAll(fragments);
        beanList.addAll(beans);
        notifyDataSetChanged();
    }
    /**
     * 移除数据源
     */
    public void removeAll(List<Fragment> fragments, List<H> beans) {
        fragmentList.removeAll(fragments);
        beanList.removeAll(beans);
        notifyDataSetChanged();
    }

    /**
     * 添加一条数据源
     */
    public void add(Fragment fragment, H bean) {
        fragmentList.add(fragment);
        beanList.add(bean);
        notifyDataSetChanged();
    }

    /**
     * 根据索引从数据源里移除一条数据
     *
     * @param location 索引
     */
    public void remove(int location) {
        // The index must be valid for both lists; if only the first removal succeeds, the lists
        // fall out of step.
        fragmentList.remove(location);
        beanList.remove(location);
        notifyDataSetChanged();
    }

    /**
     * 根据元素从数据源里移除一条数据
     */
    public void remove(Fragment fragment, H bean) {
        // Each list drops its first equal element; a fragment or bean that is absent leaves the
        // other list one entry longer, and titles shift to the wrong pages.
        fragmentList.remove(fragment);
        beanList.remove(bean);
        notifyDataSetChanged();
    }

    public List<H> getData() {
        return beanList;
    }
}
