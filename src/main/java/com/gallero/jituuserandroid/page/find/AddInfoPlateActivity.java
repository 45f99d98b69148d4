/*
 * Shows a three-column grid of info plates with a follow or unfollow button on each, backed by an
 * AddInfoPlateWorker presenter. The worker loads the list and sends follow requests, and answers
 * through the View callbacks below. Taps record the row and raise a shared busy flag, and each
 * follow callback clears that flag. Success callbacks flip the stored bean's flag and rebind only
 * that row. Load failures and empty results go to the NullDataView, whose refresh action and login
 * state trigger a reload.
 */
package com.gallero.jituuserandroid.page.find;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.find.InfoPlateDto;
import com.gallero.jituuserandroid.function.find.addinfoplate.AddInfoPlateV2P;
import com.gallero.jituuserandroid.function.find.addinfoplate.AddInfoPlateWorker;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.widget.GridSpacingItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

public class AddInfoPlateActivity extends MvpActivity implements AddInfoPlateV2P.View {
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AddInfoPlateWorker worker;
    /**
     * Row whose follow flag the next success callback updates. It is set on every tap that sends a
     * request.
     */
    private int currentPosition;
    /**
     * True while a follow or cancel request is waiting for its callback.
     */
    private boolean requesting;

    /**
     * A refresh tap on the empty-state view simply repeats the initial load.
     */
    private OnOperateListener operateListener = new OnOperateListener(this) {
        @Override
        public void onRefreshOperate() {
            worker.getInfoPlate();
        }
    };

    /** 信息板块列表 */
    private QuickAdapter<InfoPlateDto.ListBean> adapter = new QuickAdapter<InfoPlateDto.ListBean>(this, R.layout.item_plate) {
        @Override
        protected void convert(BaseAdapterHelper helper, InfoPlateDto.ListBean bean) {
            // Every bind resets text, colour and background for both states, because recycled rows
            // keep whatever the previous bean set.
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(bean.getInfoIcon()), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);
            helper.setText(R.id.tv_name, bean.getInfoKindName());
            if (bean.isIsAttention()) {
                helper.setText(R.id.tv_attention, getString(R.string.text_already_attention));
                helper.setTextColor(R.id.tv_attention, getResources().getColor(R.color.colorBrightGrey));
                helper.setBackgroundRes(R.id.tv_attention, R.drawable.bg_trans_25dp_ellipse_solid_brightgrey_border);
            } else {
                helper.setText(R.id.tv_attention, getString(R.string.text_attention));
                helper.setTextColor(R.id.tv_attention, getResources().getColor(R.color.colorOrangeRed));
                helper.setBackgroundRes(R.id.tv_attention, R.drawable.bg_trans_25dp_ellipse_solid_orangered_border);
            }
            helper.setOnClickListener(R.id.tv_attention, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One flag serves all rows, so while any request is pending, taps on every
                    // button are ignored, not just the tapped one.
                    if (requesting) {
                        return;
                    }
                    requesting = true;
                    // The bean's current flag picks the request, so a row shown as followed sends
                    // a cancel and any other row sends a follow.
                    if (bean.isIsAttention()) {
                        worker.cancelAttention(bean.getInfoKindId());
                    } else {
                        worker.attention(bean.getInfoKindId());
                    }
                    // The holder's layout position is stored so the success callback can find the
                    // same adapter item; for example, a tap on the fifth tile stores 4.
                    currentPosition = helper.getLayoutPosition();
                }
            });
        }
    };

    @Override
    protected void initData() {
        super.initData();

        // initComponent calls worker.getInfoPlate(), so the worker must already exist and be
        // registered as a presenter by then.
        worker = new AddInfoPlateWorker(this);
        addPresenter(worker);
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // With 3 columns and 30dp spacing converted to pixels; the false argument is passed as is
        // to GridSpacingItemDecoration.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtil.dp2px(30.0F), false));
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the grid does not take scroll gestures from an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        nullDataView.setOnOperateListener(operateListener);

        worker.getInfoPlate();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 处理登录后操作
        if (nullDataView.isLoginOperateType()) {
            worker.getInfoPlate();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_add_info_plate;
    }

    /*====================================== View2P Callback =========================================*/

    @Override
    public void getInfoPlateSuccess(InfoPlateDto dto) {
        // replaceAll swaps in the whole new list; the item count checked next comes from that
        // replaced content.
        adapter.replaceAll(dto.getList());

        if (adapter.getItemCount() == 0) {
            // The empty message fills the null-data format string with the info-plate label and
            // offers a refresh action.
            nullDataView.show(getString(R.string.format_null_data, getString(R.string.text_info_plate)), getString(R.string.text_click_refresh), 2);
        } else {
            nullDataView.hide();
        }
    }

    @Override
    public void getInfoPlateFailed(String code, String message) {
        // Error codes "-2" and "-4" pick their own empty-state modes; every other code uses mode
        // 2, the same mode passed for an empty list.
        switch (code) {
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

    @Override
    public void attentionSuccess() {
        // The flag is cleared before updating the row so that a new tap is accepted once this
        // callback ends.
        requesting = false;
        // Only the stored bean is changed locally; notifyItemChanged reruns convert for that
        // position, which redraws the button as followed.
        adapter.getItem(currentPosition).setIsAttention(true);
        adapter.notifyItemChanged(currentPosition);
    }

    @Override
    public void attentionFailed(String code, String message) {
        // On failure the row is left as it was and only the message from the worker is shown.
        requesting = false;
        ToastUtil.show(message);
    }

    @Override
    public void cancelAttentionSuccess() {
        requesting = false;
        adapter.getItem(currentPosition).setIsAttention(false);
        adapter.notifyItemChanged(currentPosition);
    }

    @Override
    public void cancelAttentionFailed(String code, String message) {
        requesting = false;
        ToastUtil.show(message);
    }

}
