/*
 * A minus, count and plus row for choosing a quantity between 1 and 9999. Sizes and text sizes
 * come from styled attributes, and initView applies them to the inflated views and starts the
 * count at 1. A click parses the shown text, steps it by one within the bounds and reports the new
 * value to the listener. It then enables or disables the two buttons at the limits. setNumber
 * applies the same enable rules to a value set from outside.
 */
package com.gallero.jituuserandroid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.base.util.DisplayUtil;
import com.gallero.jituuserandroid.R;

/**
 * 功能: 商品数量加减
 */
public class OperateNumberView extends LinearLayout implements View.OnClickListener {

    private final int minNumber = 1;
    private final int maxNumber = 9999;

    private TextView reduceTv;
    private TextView numberTv;
    private TextView plusTv;

    /**
     * These defaults are fallbacks for the styled attributes and act as raw pixel counts. The
     * sizes go straight into layout params, and the text sizes are applied in px units.
     */
    private int reduceWidth = 28;
    private int reduceHeight = 28;
    private int numberWidth = 56;
    private int numberHeight = 28;
    private int plusWidth = 28;
    private int plusHeight = 28;
    private float reduceTextSize = 14;
    private float numberTextSize = 14;
    private float plusTextSize = 14;
    /**
     * When false, stepping still reports the new number but leaves the shown text unchanged. The
     * next click therefore starts again from the old text unless setNumber rewrites it.
     */
    private boolean isAutoFill = true;

    private OnOperateNumberListener listener;

    public OperateNumberView(Context context) {
        super(context);
        initAttribute(null,0);
        initView();
    }

    public OperateNumberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttribute(attrs,0);
        initView();
    }

    public OperateNumberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(attrs,defStyleAttr);
        initView();
    }

    private void initAttribute(AttributeSet attrs, int defStyleAttr) {
        // The one-argument constructor passes null attributes, and a TypedArray is still returned,
        // so every read falls back to the field's default. The array is recycled once all values
        // are copied out.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.OperateNumberView,defStyleAttr,0);
        reduceWidth = typedArray.getDimensionPixelSize(R.styleable.OperateNumberView_reduceWidth,reduceWidth);
        reduceHeight = typedArray.getDimensionPixelSize(R.styleable.OperateNumberView_reduceHeight,reduceHeight);
        numberWidth = typedArray.getDimensionPixelSize(R.styleable.OperateNumberView_numberWidth,numberWidth);
        numberHeight = typedArray.getDimensionPixelSize(R.styleable.OperateNumberView_numberHeight,numberHeight);
        plusWidth = typedArray.getDimensionPixelSize(R.styleable.OperateNumberView_plusWidth,plusWidth);
        plusHeight = typedArray.getDimensionPixelSize(R.styleable.OperateNumberView_plusHeight,plusHeight);
        reduceTextSize = typedArray.getDimension(R.styleable.OperateNumberView_reduceTextSize,reduceTextSize);
        numberTextSize = typedArray.getDimension(R.styleable.OperateNumberView_numberTextSize,numberTextSize);
        plusTextSize = typedArray.getDimension(R.styleable.OperateNumberView_plusTextSize,plusTextSize);
        isAutoFill = typedArray.getBoolean(R.styleable.OperateNumberView_isAutoFill,isAutoFill);
        typedArray.recycle();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_operate_number,this);
        reduceTv = (TextView) view.findViewById(R.id.tv_reduce);
        numberTv = (TextView) view.findViewById(R.id.tv_number);
        plusTv = (TextView) view.findViewById(R.id.tv_plus);

        LinearLayout.LayoutParams reduceParams = new LayoutParams(reduceWidth,reduceHeight);
        reduceTv.setLayoutParams(reduceParams);
        reduceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,reduceTextSize);

        LinearLayout.LayoutParams numberParams = new LayoutParams(numberWidth,numberHeight);
        // A 10dp margin on each side separates the count from the two buttons. The width and
        // height set here replace whatever the layout file declared.
        numberParams.leftMargin = DisplayUtil.dp2px(10);
        numberParams.rightMargin = DisplayUtil.dp2px(10);
        numberTv.setLayoutParams(numberParams);
        numberTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,numberTextSize);

        LinearLayout.LayoutParams plusParams = new LayoutParams(plusWidth,plusHeight);
        plusTv.setLayoutParams(plusParams);
        plusTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,plusTextSize);

        // The count starts at the minimum while the reduce button is still enabled. The guard in
        // onClick keeps the value from going below 1.
        numberTv.setText(String.valueOf(minNumber));

        reduceTv.setOnClickListener(this);
        plusTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reduce:
                // The current value is read back from the text, so text that is not a whole number
                // makes Integer.parseInt throw.
                int reduceNumber = Integer.parseInt(numberTv.getText().toString());
                if (reduceNumber > minNumber) {
                    reduceNumber = reduce(reduceNumber);
                    if (listener != null) {
                        listener.onOperateNumber(reduceNumber);
                    }

                    // Reaching the floor disables reduce: for example, 2 steps to 1 and the minus
                    // button turns off. Plus is re-enabled, since any decrement leaves room below
                    // 9999.
                    if (reduceNumber <= minNumber) {
                        reduceTv.setEnabled(false);
                    }

                    plusTv.setEnabled(true);
                }
                break;
            case R.id.tv_plus:
                int plusNumber = Integer.parseInt(numberTv.getText().toString());
                if (plusNumber < maxNumber) {
                    plusNumber = plus(plusNumber);
                    if (listener != null) {
                        listener.onOperateNumber(plusNumber);
                    }

                    // Likewise, 9998 steps to 9999 and disables plus, while reduce is re-enabled.
                    if (plusNumber >= maxNumber) {
                        plusTv.setEnabled(false);
                    }

                    reduceTv.setEnabled(true);
                }
                break;
        }
    }

    private int reduce(int number) {
        number --;
        if (isAutoFill) {
            numberTv.setText(String.valueOf(number));
        }
        return number;
    }

    private int plus(int number) {
        number ++;
        if (isAutoFill) {
            numberTv.setText(String.valueOf(number));
        }
        return number;
    }

    public String getNumber() {
        return numberTv.getText().toString();
    }

    public void setNumber(String number) {
        numberTv.setText(number);
        // The text is set before it is parsed, so a non-numeric argument is displayed and then
        // makes parseInt throw. Values of 1 or less disable reduce, values of 9999 or more disable
        // plus, and anything in between enables both.
        if (Integer.parseInt(number) <= minNumber) {
            reduceTv.setEnabled(false);
            plusTv.setEnabled(true);
        } else if (Integer.parseInt(number) >= maxNumber){
            reduceTv.setEnabled(true);
            plusTv.setEnabled(false);
        } else {
            reduceTv.setEnabled(true);
            plusTv.setEnabled(true);
        }
    }

    public void setOperateNumberListener(OnOperateNumberListener listener) {
        this.listener = listener;
    }

    public interface OnOperateNumberListener {
        void onOperateNumber(int number);
    }
}
