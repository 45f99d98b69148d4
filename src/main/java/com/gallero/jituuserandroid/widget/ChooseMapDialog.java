/*
 * Bottom dialog offering a choice between Gaode and Baidu maps, or cancel. The constructor sets
 * the layout, pins the window to the bottom at full width and wrap-content height, then calls
 * ButterKnife.inject to route taps on the three views to onClick. onClick forwards a map choice to
 * the optional listener and dismisses the dialog in every case, so the listener is notified at
 * most once per showing.
 */
package com.gallero.jituuserandroid.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallero.jituuserandroid.R;

public class ChooseMapDialog extends Dialog {


    public ChooseMapDialog(Context context) {
        // The bottom-dialog style is applied here, in the super constructor, before any content is
        // set.
        super(context, R.style.style_bottom_dialog);

        setContentView(R.layout.dialog_choose_map);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                .LayoutParams.WRAP_CONTENT);

        // Must come after setContentView so the views it looks up already exist.
        ButterKnife.inject(this);

    }

    private OnChooseMapListener onChooseMapListener = null;

    public OnChooseMapListener getOnChooseMapListener() {
        return onChooseMapListener;
    }

    public void setOnChooseMapListener(OnChooseMapListener onChooseMapListener) {
        this.onChooseMapListener = onChooseMapListener;
    }

    /**
     * A missing listener does not block the dismiss. Cancel dismisses without calling the
     * listener, so it sees no callback for a cancel.
     */
    @OnClick({R.id.tv_gaode_map, R.id.tv_baidu_map, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_gaode_map:
                if (onChooseMapListener != null) {
                    onChooseMapListener.onChooseGaodeMap();
                }
                dismiss();
                break;

            case R.id.tv_baidu_map:
                if (onChooseMapListener != null) {
                    onChooseMapListener.onChooseBaiduMap();
                }
                dismiss();
                break;

            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Implement to launch the chosen map app; each callback fires just before the dialog closes.
     */
    public interface OnChooseMapListener {
        void onChooseGaodeMap();

        void onChooseBaiduMap();
    }
}
