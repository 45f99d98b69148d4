/*
 * Shows the invoice explanation as a full-width dialog anchored to the bottom of the screen, which
 * closes when its close icon is tapped. The constructor sets the layout, sizes the window, injects
 * the views and then attaches the click listener, in that order. dismiss releases the injected
 * view fields.
 */
package com.gallero.jituuserandroid.page.home;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gallero.jituuserandroid.R;

/**
 * 发票说明
 */
public class InvoiceExplainDialog extends Dialog implements View.OnClickListener {
    @InjectView(R.id.iv_close)
    ImageView closeIv;

    public InvoiceExplainDialog(Context context) {
        // 注意这里使用自定义Theme
        super(context, R.style.style_bottom_dialog);

        setContentView(R.layout.dialog_invoice_explain);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // setContentView has to come first, because injection looks the views up in the dialog's
        // content, and closeIv stays null until this call.
        ButterKnife.inject(this);

        initListener();
    }

    private void initListener() {
        closeIv.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            default:
                break;
        }
    }
}
