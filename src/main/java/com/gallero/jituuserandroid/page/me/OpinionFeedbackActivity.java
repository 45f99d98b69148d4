/*
 * Collects one piece of user feedback. The user picks a type from a dropdown popup and types text,
 * and submitting sends the type id and the text to an OpinionFeedbackWorker presenter. initData
 * registers the worker and fills the four fixed types; the popup copies typeList when it is built,
 * so the dropdown is only populated once that has run. The worker reports back through
 * optionFeedbackSuccess, which closes the screen, or optionFeedbackFailed.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.function.me.opinionfeedback.OpinionFeedbackV2P;
import com.gallero.jituuserandroid.function.me.opinionfeedback.OpinionFeedbackWorker;
import com.gallero.jituuserandroid.model.FeedbackTypeModel;

import java.util.ArrayList;
import java.util.List;

public class OpinionFeedbackActivity extends MvpActivity implements OpinionFeedbackV2P.View{

    @InjectView(R.id.tv_option_feedback)
    TextView optionFeedbackTv;

    @InjectView(R.id.et_feedback_content)
    EditText feedbackContentEt;

    /**
     * Null until the user picks an entry in the popup, and submission is refused while it is null.
     */
    private FeedbackTypeModel currentType;

    private List<FeedbackTypeModel> typeList;
    private OpinionFeedbackWorker worker;

    public OpinionFeedbackActivity(){
        typeList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();

        addPresenter(worker = new OpinionFeedbackWorker(this));
        initFeddbackTypeList(typeList);
    }

    private void initFeddbackTypeList(List<FeedbackTypeModel> typeList){
        // ids and names are paired by index, so the first name gets id 1 and the fourth gets id 4.
        // The loop is bounded by names.length, so both arrays must stay the same length.
        Integer[] ids = new Integer[]{1,2,3,4};
        String[] names = new String[]{
                getString(R.string.text_cooperation_negotiation),
                getString(R.string.text_suggestions_for_optimizing_opinions),
                getString(R.string.text_platform_problem_feedback),
                getString(R.string.text_other)
        };

        for(int i=0;i<names.length;i++){
            typeList.add(new FeedbackTypeModel(names[i],ids[i]));
        }
    }

    /**
     * Each click builds a new popup as wide as the type label. It opens with a y offset of minus
     * the label's height, so it covers the label instead of appearing below it. Picking an item
     * stores it as currentType and shows its name in the label.
     */
    public void onSelectOptionFeedbackClick(View view){
        new OpinionFeedbackPopupWindow(this,getString(R.string.text_please_select_the_type_of_feedback),typeList)
                .setOnItemSelectListener(new OpinionFeedbackPopupWindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(FeedbackTypeModel feedbackTypeModel) {
                        currentType = feedbackTypeModel;
                        optionFeedbackTv.setText(feedbackTypeModel.getType());
                    }
                })
                .setPopupWindowWidth(optionFeedbackTv.getWidth())
                .setPopupWindowHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .showAsDropDown(optionFeedbackTv,0,-optionFeedbackTv.getHeight());
    }

    public void onFeedbackSubmitClick(View view){
        // The checks run in order: a missing type is reported before empty content, and the
        // request is sent only when both pass.
        if(currentType==null){
            ToastUtil.show(R.string.text_please_select_the_type_of_feedback);
        }else if(feedbackContentEt.length()==0){
            ToastUtil.show(R.string.text_hint_input_feedback_content);
        }else {
            worker.optionFeedback(currentType.getTypeId(),feedbackContentEt.getText().toString());
        }
    }

    @Override
    public void optionFeedbackSuccess() {
        ToastUtil.show(getString(R.string.text_feedback_success));
        this.finish();
    }

    @Override
    public void optionFeedbackFailed(String tag, String error) {
        // Only the error text is shown; the tag is ignored and the screen stays open.
        ToastUtil.show(error);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_opinion_feedback;
    }
}
