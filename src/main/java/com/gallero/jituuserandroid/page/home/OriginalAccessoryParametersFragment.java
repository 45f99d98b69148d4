/*
 * Loads the original accessory parameter table the first time the fragment is shown, through a
 * worker presenter registered in initComponent. A successful response fills three adapters for the
 * row headers, the column headers and the cells, hands all three to the excel panel, and hides the
 * empty-state view. A failure instead switches the null-data view to a state picked from the
 * status code. The retry listener, onFirstUserVisible and refreshUI all issue the same request
 * through worker, so each depends on initComponent having assigned it.
 */
package com.gallero.jituuserandroid.page.home;

import butterknife.InjectView;

import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.home.OriginalAccessoryParametersDto;
import com.gallero.jituuserandroid.function.home.originalaccessoryparameters.OriginalAccessoryParametersV2P;
import com.gallero.jituuserandroid.function.home.originalaccessoryparameters.OriginalAccessoryParametersWorker;
import com.gallero.jituuserandroid.page.base.BaseLazyFragment;
import com.gallero.jituuserandroid.widget.excelpanel.ExcelPanel;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

/**
 * 原配件参数
 */
public class OriginalAccessoryParametersFragment extends BaseLazyFragment implements OriginalAccessoryParametersV2P.View {
    @InjectView(R.id.null_data_view)
    NullDataView            nullDataView;
    @InjectView(R.id.excel_panel)
    ExcelPanel mExcelPanel;

    /**
     * Assigned only in initComponent and dereferenced by every request path in this class.
     */
    private OriginalAccessoryParametersWorker       worker;


    /**
     * Retry action for the null-data view; it repeats the first request, so a successful retry
     * goes through getOriginalAccessoryParametersSuccess just like the first load.
     */
    private OnOperateListener operateListener  = new OnOperateListener(getFrameActivity()){
        @Override
        public void onRefreshOperate() {
            worker.getOriginalAccessoryParameters();
        }
    };



    @Override
    protected int layoutId() {
        return R.layout.fragment_original_accessory_parameters;
    }


    /**
     * Starts the first load only when the fragment actually becomes visible to the user, not when
     * it is created.
     */
    @Override
    public void onFirstUserVisible() {
        worker.getOriginalAccessoryParameters();
    }

    @Override
    protected void initComponent() {
        addPresenter(worker = new OriginalAccessoryParametersWorker(getFrameActivity()));
        nullDataView.setOnOperateListener(operateListener);
        mExcelPanel.setTitle(R.string.text_original_parameters);
    }

    @Override
    protected void refreshUI() {
        // Reloads only while the fragment is visible and the null-data view reports its login
        // operate type; otherwise the call does nothing.
        if (getUserVisibleHint() && nullDataView.isLoginOperateType()) {
            worker.getOriginalAccessoryParameters();
        }
    }

    /**
     * Fills the row, column and cell adapters from the DTO, attaches all three to the panel in one
     * setAdapter call, and then hides the empty-state view.
     */
    @Override
    public void getOriginalAccessoryParametersSuccess(final OriginalAccessoryParametersDto dto) {
        dto.getData().getCoordinate();
        leftAdapter.addAll(dto.getData().getRowList());
        topAdapter.addAll(dto.getData().getColumnList());
        contentAdapter.addAll(dto.getContentDataList());
        mExcelPanel.setAdapter(leftAdapter,topAdapter ,contentAdapter );
        nullDataView.hide();
    }

    @Override
    public void getOriginalAccessoryParametersFailed(String statuscode, String msg) {
        // Picks a null-data view state from the status code: "-2" shows state 1 and "-4" shows
        // state 0. Any other code, for example "500", falls through to state 2.
        switch (statuscode) {
            case "-2":
                nullDataView.show(1);
                break;
            case "-4":
                nullDataView.show(0);
                break;
            default:
                nullDataView.show(2);
                break;
        }
    }
    /**
     * Left header column, with one item per row entry showing its name in tv_type.
     */
    private QuickAdapter<OriginalAccessoryParametersDto.DataBean.RowListBean> leftAdapter = new QuickAdapter<OriginalAccessoryParametersDto.DataBean.RowListBean>(getFrameActivity(), R.layout.item_excelpanel_left) {
        @Override
        protected void convert(BaseAdapterHelper helper, OriginalAccessoryParametersDto.DataBean.RowListBean o) {
            helper.setText(R.id.tv_type, o.getName());
        }
    };

    /**
     * Top header row, with one item per column entry showing its name in tv_top_text.
     */
    private QuickAdapter<OriginalAccessoryParametersDto.DataBean.ColumnListBean> topAdapter = new QuickAdapter<OriginalAccessoryParametersDto.DataBean.ColumnListBean>(getFrameActivity(),R.layout.item_excelpanel_top_text ){
        @Override
        protected void convert(BaseAdapterHelper helper, OriginalAccessoryParametersDto.DataBean.ColumnListBean o) {
            helper.setText(R.id.tv_top_text, o.getName());
        }
    };

    /**
     * Body cells bound from the DTO's content data list, each showing its content text in
     * tv_content.
     */
    private QuickAdapter<OriginalAccessoryParametersDto.ContentDataBean> contentAdapter = new QuickAdapter<OriginalAccessoryParametersDto.ContentDataBean>(getFrameActivity(), R.layout.item_excelpanel_text) {
        @Override
        protected void convert(BaseAdapterHelper helper, OriginalAccessoryParametersDto.ContentDataBean o) {
            helper.setText(R.id.tv_content,o.getContent() );
        }
    };


}
