/*
 * Overlay shown in place of page content for not-logged-in, network error, load failure or custom
 * messages. Every show overload funnels into the four-argument show, which sets the icon, the text
 * and an optional action button, records the operateType a button click later dispatches on, and
 * makes the view visible. hide resets that type. Button clicks go to onOperate, which opens
 * LoginActivity for the login type even with no listener, while the refresh and custom types need
 * a listener.
 */
package com.gallero.jituuserandroid.widget.nulldataview;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.page.auth.LoginActivity;

/**
 * 空数据 / 网络错误 / 未登录 提示视图
 * <p>
 * show(int state)：0 未登录（去登录），1 网络错误（点击刷新），2 加载失败（点击刷新）。
 * 操作类型 operateType：1 去登录，2 刷新（onRefreshOperate），其他交给 onOtherOperate(operateType)。
 * 调用 show 前一直隐藏。
 */
public class NullDataView extends LinearLayout {

    public static final int STATE_NOT_LOGIN = 0;
    public static final int STATE_NETWORK_ERROR = 1;
    public static final int STATE_LOAD_FAILED = 2;

    public static final int OPERATE_TYPE_NONE = -1;
    public static final int OPERATE_TYPE_LOGIN = 1;
    public static final int OPERATE_TYPE_REFRESH = 2;

    private ImageView iconIv;
    private TextView textTv;
    private TextView operateTv;

    /**
     * Tracks the action of the button now shown; it is reset to none whenever the button or the
     * whole view is hidden, so isLoginOperateType is false after hide.
     */
    private int operateType = OPERATE_TYPE_NONE;
    private OnOperateListener onOperateListener;

    public NullDataView(Context context) {
        this(context, null);
    }

    public NullDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.widget_null_data_view, this, true);
        iconIv = (ImageView) findViewById(R.id.iv_null_data_icon);
        textTv = (TextView) findViewById(R.id.tv_null_data_text);
        operateTv = (TextView) findViewById(R.id.tv_null_data_operate);
        operateTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onOperate(v);
            }
        });
        // 吃掉点击，避免点到被遮住的内容
        setClickable(true);
        setVisibility(GONE);
    }

    public void setOnOperateListener(OnOperateListener onOperateListener) {
        this.onOperateListener = onOperateListener;
    }

    /**
     * 预设状态：0 未登录，1 网络错误，2 加载失败
     */
    public void show(int state) {
        Context context = getContext();
        // Any state other than 0 or 1, including 2 and unknown values, falls to the load-failed
        // message; for example, show(5) shows the load-failed text with a refresh button.
        switch (state) {
            case STATE_NOT_LOGIN:
                show(R.mipmap.default_user, context.getString(R.string.null_data_view_not_login),
                        context.getString(R.string.null_data_view_go_login), OPERATE_TYPE_LOGIN);
                break;
            case STATE_NETWORK_ERROR:
                show(R.mipmap.icon_null_records, context.getString(R.string.null_data_view_network_error),
                        context.getString(R.string.text_click_refresh), OPERATE_TYPE_REFRESH);
                break;
            default:
                show(R.mipmap.icon_null_records, context.getString(R.string.null_data_view_load_failed),
                        context.getString(R.string.text_click_refresh), OPERATE_TYPE_REFRESH);
                break;
        }
    }

    public void show(String text) {
        show(0, text, null, OPERATE_TYPE_NONE);
    }

    /**
     * Both argument orders exist; each shows the text with the icon and no button.
     */
    public void show(String text, @DrawableRes int icon) {
        show(icon, text, null, OPERATE_TYPE_NONE);
    }

    public void show(@DrawableRes int icon, String text) {
        show(icon, text, null, OPERATE_TYPE_NONE);
    }

    public void show(String text, String operateText, int operateType) {
        show(0, text, operateText, operateType);
    }

    public void show(@DrawableRes int icon, String text, String operateText, int operateType) {
        // Icon 0 means no resource, so the image is hidden rather than left showing an earlier
        // icon.
        if (icon != 0) {
            iconIv.setImageResource(icon);
            iconIv.setVisibility(VISIBLE);
        } else {
            iconIv.setVisibility(GONE);
        }
        textTv.setText(text);
        // Null or empty button text hides the button and drops the passed type, so show(icon,
        // text, "", OPERATE_TYPE_LOGIN) leaves isLoginOperateType false.
        if (operateText != null && operateText.length() > 0) {
            operateTv.setText(operateText);
            operateTv.setVisibility(VISIBLE);
            this.operateType = operateType;
        } else {
            operateTv.setVisibility(GONE);
            this.operateType = OPERATE_TYPE_NONE;
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        operateType = OPERATE_TYPE_NONE;
        setVisibility(GONE);
    }

    /**
     * 当前显示的是未登录状态（登录回来后页面据此重新加载）
     */
    public boolean isLoginOperateType() {
        return operateType == OPERATE_TYPE_LOGIN;
    }

    private void onOperate(View view) {
        // Login works even without a listener by starting LoginActivity from this view's context;
        // the other types do nothing when no listener is set.
        if (operateType == OPERATE_TYPE_LOGIN) {
            if (onOperateListener != null) {
                onOperateListener.onLoginOperate(view);
            } else {
                getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            }
        } else if (onOperateListener != null) {
            if (operateType == OPERATE_TYPE_REFRESH) {
                onOperateListener.onRefreshOperate();
            } else if (operateType != OPERATE_TYPE_NONE) {
                onOperateListener.onOtherOperate(operateType);
            }
        }
    }
}
