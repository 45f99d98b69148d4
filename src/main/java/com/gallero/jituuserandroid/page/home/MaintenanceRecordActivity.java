/*
 * Shows a timeline of maintenance records for the id taken from the intent, with -1 if none was
 * given. initData registers the worker, and initComponent sets up the list and asks the worker for
 * the record. On success the list is refilled with eight null entries, and each row shows a fixed
 * name, date and description rather than anything from the response. A failure changes nothing.
 */
package com.gallero.jituuserandroid.page.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.home.MaintenanceRecordDto;
import com.gallero.jituuserandroid.function.home.maintenancerecord.MaintenanceRecordV2P;
import com.gallero.jituuserandroid.function.home.maintenancerecord.MaintenanceRecordWorker;
import com.gallero.jituuserandroid.util.DateUtil;

public class MaintenanceRecordActivity extends MvpActivity implements MaintenanceRecordV2P.View
{
    @InjectView(value = R.id.recycler_view)
    RecyclerView recyclerView;

    private QuickAdapter<MaintenanceRecordDto> adapter = new QuickAdapter<MaintenanceRecordDto>(this, R.layout.item_maintenance_record)
    {
        @Override
        protected void convert(BaseAdapterHelper helper, MaintenanceRecordDto item)
        {
            // The first row gets the orange-red dot and every other row gets the grey one.
            helper.setImageResource(R.id.iv_circle, helper.getAdapterPosition() == 0 ? R.drawable.bg_orangered_oval : R.drawable.bg_mediumgrey_oval);
            // The connector line is hidden on the last row so the timeline ends at its final dot.
            // With eight rows, position 7 has no line.
            helper.setVisible(R.id.view_vertical, helper.getAdapterPosition() == adapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
            helper.setText(R.id.tv_name,"奥迪A30");
            // The fixed timestamp is shown as its date part only, "2018-07-07".
            helper.setText(R.id.tv_date,DateUtil.convertDate("2018-07-07 11:11:11","yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
            helper.setText(R.id.tv_describe,"后雨刷、发动机缸内可视话清洗、大保养服务、空调制冷剂。");
        }
    };

    private MaintenanceRecordWorker worker;

    private int id;

    @Override
    protected void initData()
    {
        super.initData();
        addPresenter(worker = new MaintenanceRecordWorker(this));
        id = getIntent().getIntExtra("intent_id", -1);
    }

    @Override
    protected void initComponent()
    {
        super.initComponent();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // The id may be -1 here if the intent did not carry one.
        worker.getMaintenanceRecord(id);
    }

    @Override
    protected int layoutId()
    {
        return R.layout.activity_maintenance_record;
    }

    @Override
    public void getMaintenanceRecordSuccess(MaintenanceRecordDto maintenanceRcordDto)
    {
        //填充占位数据
        adapter.clear();
        // The response is not read. Because convert never uses its item, each of these eight null
        // entries still produces a row.
        adapter.add(null);
        adapter.add(null);
        adapter.add(null);
        adapter.add(null);
        adapter.add(null);
        adapter.add(null);
        adapter.add(null);
        adapter.add(null);
    }

    /**
     * Does nothing, so after a failure the list keeps whatever it already showed.
     */
    @Override
    public void getMaintenanceRecordFailed(String s, String s1)
    {
    }
}
