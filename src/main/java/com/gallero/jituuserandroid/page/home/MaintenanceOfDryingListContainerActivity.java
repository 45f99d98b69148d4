/*
 * Shows a tab strip over a pager in which each tab is one drying-maintenance category. initData
 * registers the worker and reads the column id from the intent. initComponent then wires the empty
 * adapter to the pager and the tabs and asks the worker for the categories. On success, each
 * category becomes a MaintenanceOfDryingListFragment built with that category's set-meal id and
 * name. An empty list or a failed request shows the null-data view instead, and its refresh action
 * sends the same request again.
 */
package com.gallero.jituuserandroid.page.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.DynamicFragmentAdapter;
import com.gallero.jituuserandroid.dto.home.MaintenanceOfDryingListTypeDto;
import com.gallero.jituuserandroid.function.home.maintenanceofdryinglistcontainer.MaintenanceOfDryingListContainerV2P;
import com.gallero.jituuserandroid.function.home.maintenanceofdryinglistcontainer.MaintenanceOfDryingListContainerWorker;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceOfDryingListContainerActivity extends MvpActivity implements MaintenanceOfDryingListContainerV2P.View
{

    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    @InjectView(R.id.tab_layout)
    TabLayout tabLayout;

    private int firstColumnId;

    private MaintenanceOfDryingListContainerWorker worker;

    private DynamicFragmentAdapter<MaintenanceOfDryingListTypeDto.ListBean> adapter;

    @Override
    protected void initData()
    {
        super.initData();
        // initComponent and the refresh listener both call this worker, so this step has to run
        // before either of them.
        addPresenter(worker = new MaintenanceOfDryingListContainerWorker(this));
        // When the launching intent carries no id, -1 is what gets passed to the worker.
        firstColumnId = getIntent().getIntExtra("intent_id", -1);
    }

    @Override
    protected void initComponent()
    {
        super.initComponent();
        nullDataView.setOnOperateListener(onOperateListener);

        // Tab titles come from each category's meal name. The adapter starts with no pages and
        // only gets them when the type request succeeds.
        viewPager.setAdapter(adapter = new DynamicFragmentAdapter<MaintenanceOfDryingListTypeDto.ListBean>(getSupportFragmentManager())
        {
            @Override
            public String convertPageTitle(MaintenanceOfDryingListTypeDto.ListBean type)
            {
                return type.getMealName();
            }
        });
        // Ties the tabs to the pager, so every page title in the adapter appears as a tab and
        // selecting a tab switches the page.
        tabLayout.setupWithViewPager(viewPager);

        worker.getMaintenanceOfDryingListType(firstColumnId);//请求数据
    }

    /**
     * This listener is created as a field before initComponent attaches it to nullDataView. It
     * retries with the same column id as the first request.
     */
    private OnOperateListener onOperateListener = new OnOperateListener(this)
    {
        @Override
        protected void onRefreshOperate()
        {
            worker.getMaintenanceOfDryingListType(firstColumnId);
        }
    };

    @Override
    protected int layoutId()
    {
        return R.layout.activity_maintenance_of_drying_list;
    }

    //点击立即保养
    public void onImmediateMaintenanceClick(View view)
    {
        // Only closes this screen; the clicked view is not used.
        finish();
    }


    @Override
    public void getMaintenanceOfDryingListTypeSuccess(MaintenanceOfDryingListTypeDto maintenanceOfDryingListTypeDtoList)
    {
        List<MaintenanceOfDryingListTypeDto.ListBean> list = maintenanceOfDryingListTypeDtoList.getList();
        // An empty category list gets a refresh prompt and the same mode 2 that the failure
        // handler uses for unlisted codes.
        if (list.size() == 0)
        {
            nullDataView.show(getString(R.string.format_null_data, getString(R.string.text_maintenance_of_drying_list)), getString(R.string.text_click_refresh), 2);
        }
        else
        {
            // One fragment is built per category, in list order, so fragments and titles match
            // index by index when they are handed to the adapter together.
            List<Fragment> fragment = new ArrayList<>();
            for (MaintenanceOfDryingListTypeDto.ListBean MaintenanceOfDryingListTypeDto : list){
                fragment.add(buildMaintenanceTypeFragment(MaintenanceOfDryingListTypeDto));
            }
            adapter.addAll(fragment, list);
            // Keeps every page alive offscreen. With 5 categories the limit becomes 5, so swiping
            // never destroys a fragment and each one keeps the list it has loaded.
            viewPager.setOffscreenPageLimit(adapter.getCount());

            nullDataView.hide();

        }
    }

    /**
     * The fragment reads both keys in its initComponent. The id becomes its set-meal filter, and
     * the name becomes the tag used in its requests and in its empty message.
     */
    private MaintenanceOfDryingListFragment buildMaintenanceTypeFragment(MaintenanceOfDryingListTypeDto.ListBean maintenanceTypeDto)
    {
        MaintenanceOfDryingListFragment fragment = new MaintenanceOfDryingListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_id", maintenanceTypeDto.getSetMealId());
        bundle.putString("intent_tag", maintenanceTypeDto.getMealName());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getMaintenanceOfDryingListTypeFailed(String code, String msg)
    {
        // Failure codes arrive as strings: "-2" shows mode 1, "-4" shows mode 0, and any other
        // code shows mode 2.
        switch (code)
        {
            case "-2":
                nullDataView.show(1);
                break;
            case "-4":
                nullDataView.show(0);
                break;
            default: //其他异常
                nullDataView.show(2);
                break;
        }
    }
}
