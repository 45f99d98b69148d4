/*
 * Shows a titled, focusable list of feedback types as a popup and reports the tapped entry through
 * OnItemSelectListener. The constructor copies the given list, builds the content view and
 * adapter, and then sets the window flags. Callers chain the setters, each of which returns this,
 * before showing the popup. Tapping an item calls the listener and dismisses the popup; tapping
 * the title only dismisses it.
 */
package com.gallero.jituuserandroid.page.me;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.library.base.util.DisplayUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.model.FeedbackTypeModel;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：意见反馈类型选择弹窗
 */

public class OpinionFeedbackPopupWindow extends PopupWindow implements View.OnClickListener{

    private Context context;
    private String title;
    private RecyclerView recyclerView;
    /**
     * Holds its own copy of the caller's entries, so later changes to the caller's list do not
     * alter what this popup shows.
     */
    private List<FeedbackTypeModel> list = new ArrayList<>();
    protected QuickAdapter<FeedbackTypeModel> adapter;

    private OnItemSelectListener listener;

    public OpinionFeedbackPopupWindow(Context context,String title,List<FeedbackTypeModel> list){
        super(context);

        this.context = context;
        this.title = title;
        this.list.addAll(list);

        initView();
        initPopupWindow();
    }

    private void initView(){
        View rootView = LayoutInflater.from(context).inflate(R.layout.popupwindow_opinion_feedback,null);

        TextView titleTv = (TextView) rootView.findViewById(R.id.tv_title);

        setContentView(rootView);

        titleTv.setText(title);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new QuickAdapter<FeedbackTypeModel>(context,R.layout.item_opinion_feedback,list) {
            @Override
            protected void convert(BaseAdapterHelper helper, FeedbackTypeModel item) {
                helper.setText(R.id.tv_feedback_type,item.getType());
            }
        };

        // Draws dividers 0.5dp thick, converted to pixels, in the divider color between rows.
        recyclerView.addItemDecoration(
                new LinearItemDecoration(DisplayUtil.dp2px(0.5f),context.getResources().getColor(R.color.colorDivider),
                        2, 2));
        recyclerView.setAdapter(adapter);

        titleTv.setOnClickListener(this);
        adapter.setOnItemClickListener(itemClickListener);
    }

    private void initPopupWindow(){
        setFocusable(true);
        setOutsideTouchable(true);

        // A non-null background is set so that the outside touches enabled above can dismiss the
        // popup.
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        // Sets the host window's alpha to 1.0, which is fully opaque, so the screen behind is not
        // dimmed.
        setBackgroundAlpha(1.0f);
    }

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int i) {
            // With no listener set, a tap neither reports a selection nor dismisses the popup; it
            // stays open.
            if(listener!=null){
                listener.onItemSelect(adapter.getItem(i));
                dismiss();
            }
        }

        @Override
        public void onItemLongClick(View view, int i) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_title:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 设置背景透明度
     * @param bgAlpha
     */
    public OpinionFeedbackPopupWindow setBackgroundAlpha(float bgAlpha) {
        // Casts context to Activity, so the popup must be built with an Activity context or this
        // throws ClassCastException. The alpha applies to the host activity's whole window, not to
        // the popup.
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity)context).getWindow().setAttributes(lp);
        return this;
    }

    public OpinionFeedbackPopupWindow setOnItemSelectListener(OnItemSelectListener listener){
        this.listener = listener;
        return this;
    }

    public OpinionFeedbackPopupWindow setPopupWindowWidth(int width){
        setWidth(width);
        return this;
    }

    public OpinionFeedbackPopupWindow setPopupWindowHeight(int height){
        setHeight(height);
        return this;
    }

    /**
     * Implemented by the caller to receive the chosen model. It is called once per item tap, just
     * before the popup is dismissed.
     */
    public interface OnItemSelectListener{
        void onItemSelect(FeedbackTypeModel model);
    }
}
