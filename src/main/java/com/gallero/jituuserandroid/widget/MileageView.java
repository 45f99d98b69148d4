/*
 * Shows an editable mileage figure and mirrors it into a styled label made of a caption plus the
 * formatted kilometres. Each edit passes through the text watcher. The watcher keeps the field
 * from being empty or from holding a two-character value with a leading zero, then rebuilds the
 * label from the result. Pressing the keyboard's done action hands the current text to the
 * listener set through setOnConfirmMileageListener, if one is set.
 */
package com.gallero.jituuserandroid.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.util.SpannableStringUtils;

/**
 * 功能: 当前站内里程
 */
public class MileageView extends FrameLayout {

    private OnConfirmMileageListener listener;

    private EditText mileageEt;
    private TextView mileageTv;

    public MileageView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MileageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MileageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout is attached to this FrameLayout, so the views found belong to it. The textWatcher
     * and onEditorActionListener field initializers run before any constructor body calls this
     * method, so both registrations receive non-null objects.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_mileage,this,true);
        mileageEt = (EditText) view.findViewById(R.id.et_mileage);
        mileageTv = (TextView) view.findViewById(R.id.tv_mileage);

        mileageEt.addTextChangedListener(textWatcher);
        mileageEt.setOnEditorActionListener(onEditorActionListener);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String mileage = editable.toString();
            int length = mileage.length();
            // An emptied field is reset to "0". setText re-enters afterTextChanged with "0", which
            // takes neither branch and only refreshes the label; this outer call then refreshes
            // the label again.
            if (length == 0) {
                mileage = "0";
                mileageEt.setText(mileage);
                mileageEt.setSelection(mileage.length());
            } else if (mileage.startsWith("0") && length == 2){
                mileage = mileage.substring(1);
                mileageEt.setText(mileage);
                mileageEt.setSelection(mileage.length());
            }
            mileageTv.setText(getMoneySpannableStringBuilder(mileage));
        }
    };

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String mileage = mileageEt.getText().toString();
                if (listener != null) {
                    listener.onConfirmMileage(mileage);
                }
            }
            // Returning false leaves the action unconsumed, so the platform's default handling for
            // done still runs after the listener.
            return false;
        }
    };

    /**
     * The caption string is paired with grey at the fifth text size, and the mileage, formatted
     * through format_km, with white at the eighth size, so the number stands apart from its
     * caption.
     */
    private SpannableStringBuilder getMoneySpannableStringBuilder(String mileage) {
        SpannableStringBuilder builder = SpannableStringUtils.getBuilder("")
                .append(getContext().getString(R.string.text_current_mileage)).setForegroundColor(getResources().getColor(R.color.colorBrightGrey))
                .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fifth_text_size))
                .append(getContext().getString(R.string.format_km, mileage)).setForegroundColor(getResources().getColor(R.color.colorWhite))
                .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.eighth_text_size))
                .create();
        return builder;
    }

    public void setOnConfirmMileageListener(OnConfirmMileageListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmMileageListener {
        void onConfirmMileage(String mileage);
    }


}
