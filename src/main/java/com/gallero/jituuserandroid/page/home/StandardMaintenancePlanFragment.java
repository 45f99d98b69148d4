/*
 * Shows a maintenance plan as a spreadsheet-like ExcelPanel built from three QuickAdapters: row
 * names on the left, column headers on top, and a grid of cells that show a circle where the
 * cell's has flag is true. The fetch starts in onFirstUserVisible through a
 * StandardMaintenancePlanWorker that initComponent creates and registers, so initComponent has to
 * run first. Results come back through the two View callbacks. On success the adapters are filled
 * and attached and the NullDataView is hidden. On failure the NullDataView shows a state picked
 * from the error code, and its refresh action repeats the same fetch.
 */
package com.gallero.jituuserandroid.page.home;

import android.view.View;

import butterknife.InjectView;

import com.library.base.util.StringUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.home.StandardMaintenancePlanDto;
import com.gallero.jituuserandroid.function.home.standardmaintenanceplan.StandardMaintenancePlanV2P;
import com.gallero.jituuserandroid.function.home.standardmaintenanceplan.StandardMaintenancePlanWorker;
import com.gallero.jituuserandroid.page.base.BaseLazyFragment;
import com.gallero.jituuserandroid.widget.excelpanel.ExcelPanel;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

public class StandardMaintenancePlanFragment extends BaseLazyFragment implements StandardMaintenancePlanV2P.View {
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;
    @InjectView(R.id.excel_panel)
    ExcelPanel excelPanel;

    private StandardMaintenancePlanWorker worker;
    /**
     * The refresh action goes through worker, which stays null until initComponent has run.
     */
    private OnOperateListener operateListener = new OnOperateListener(getFrameActivity()) {
        @Override
        public void onRefreshOperate() {
            worker.getStandardMaintenancePlan();
        }
    };
    private QuickAdapter<StandardMaintenancePlanDto.DataBean.RowListBean> leftAdapter = new QuickAdapter<StandardMaintenancePlanDto.DataBean.RowListBean>(getFrameActivity(), R.layout.item_excelpanel_left) {
        @Override
        protected void convert(BaseAdapterHelper helper, StandardMaintenancePlanDto.DataBean.RowListBean item) {
            helper.setText(R.id.tv_type, item.getName());
        }
    };
    private QuickAdapter<StandardMaintenancePlanDto.DataBean.ColumnListBean> topAdapter = new QuickAdapter<StandardMaintenancePlanDto.DataBean.ColumnListBean>(getFrameActivity(), R.layout.item_excelpanel_top) {
        @Override
        protected void convert(BaseAdapterHelper helper, StandardMaintenancePlanDto.DataBean.ColumnListBean item) {
            // Splits the column name on the full-width semicolon. "A；B" puts "A" in tv_km and "B"
            // in a visible tv_month. "A；" or a name without the separator puts the whole name,
            // with its semicolons removed, in tv_km and hides tv_month.
            String[] spilt = item.getName().split("；");
            if (spilt.length < 2 || StringUtil.isEmpty(spilt[1])) {
                helper.setText(R.id.tv_km, item.getName().replaceAll("；", ""));
                // Both branches set text and visibility, so a reused item view never keeps the
                // previous column's month.
                helper.setText(R.id.tv_month, "");
                helper.setVisible(R.id.tv_month, View.GONE);
            } else {
                helper.setText(R.id.tv_km, spilt[0]);
                helper.setText(R.id.tv_month, spilt[1]);
                helper.setVisible(R.id.tv_month, View.VISIBLE);
            }
        }
    };
    private QuickAdapter<StandardMaintenancePlanDto.ContentDataBean> contentAdapter = new QuickAdapter<StandardMaintenancePlanDto.ContentDataBean>(getFrameActivity(), R.layout.item_excelpanel_content) {
        @Override
        protected void convert(BaseAdapterHelper helper, StandardMaintenancePlanDto.ContentDataBean item) {
            // A cell only shows its circle or hides it. The cell's position in the grid comes from
            // the order of the content list.
            helper.setVisible(R.id.view_circle, item.isHas() ? View.VISIBLE : View.GONE);
        }
    };

    public StandardMaintenancePlanFragment() {
    }

    @Override
    public void onFirstUserVisible() {
        worker.getStandardMaintenancePlan();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_standard_maintenance_plan;
    }

    @Override
    protected void initComponent() {
        // The worker is stored as it is registered, so onFirstUserVisible and the refresh listener
        // can call it.
        addPresenter(worker = new StandardMaintenancePlanWorker(getFrameActivity()));
        nullDataView.setOnOperateListener(operateListener);

        excelPanel.setTitle(R.string.text_maintenance_plan);
    }

    @Override
    public void getStandardMaintenancePlanSuccess(StandardMaintenancePlanDto standardMaintenancePlanDto) {
        leftAdapter.addAll(standardMaintenancePlanDto.getData().getRowList());
        topAdapter.addAll(standardMaintenancePlanDto.getData().getColumnList());
        contentAdapter.addAll(standardMaintenancePlanDto.getContentDataList());

        // The panel gets all three adapters only once data has arrived. Before that it has none.
        excelPanel.setAdapter(leftAdapter, topAdapter, contentAdapter);
        nullDataView.hide();
    }

    @Override
    public void getStandardMaintenancePlanFailed(String code, String message) {
        // Maps the error code onto one of three NullDataView states and ignores the message. "-4"
        // gives state 0, "-2" gives state 1, and any other code gives state 2.
        switch (code) {
            case "-4":
                nullDataView.show(0);
                break;
            case "-2":
                nullDataView.show(1);
                break;
            default:
                nullDataView.show(2);
                break;
        }
    }

    /**
     * Left empty: the table is only rebuilt through the plan callbacks.
     */
    @Override
    protected void refreshUI() {

    }

}
