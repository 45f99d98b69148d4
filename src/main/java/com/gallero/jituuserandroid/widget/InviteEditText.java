/*
 * Edit field that tells a listener when text arrives through the context menu's paste action.
 * onTextContextMenuItem raises a flag before the framework performs the paste. The text watcher
 * added in each constructor clears that flag on the next change and hands the field's whole
 * content to the listener.
 */
package com.gallero.jituuserandroid.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 描述: 邀请码输入框
 * 复制，粘贴
 */
public class InviteEditText extends AppCompatEditText {
    /**
     * True from a paste menu choice until the text change it causes.
     */
    private boolean isClickPaste;
    private OnPasteListener onPasteListener;

    public OnPasteListener getOnPasteListener() {
        return onPasteListener;
    }

    /**
     * 当用户点击粘贴按钮进行粘贴时的监听
     */
    public interface OnPasteListener{
        public void onPaste(String content);
    }

    public void setOnPasteListener(OnPasteListener onPasteListener) {
        this.onPasteListener = onPasteListener;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the change that follows a paste is reported, since typing leaves the flag
            // false. The content passed on is the full field text, not just the pasted part.
            if (isClickPaste) {
                isClickPaste = false;
                String content=getEditableText().toString();
                if (onPasteListener!=null){
                    onPasteListener.onPaste(content);
                }
            }
        }
    };

    public InviteEditText(Context context) {
        super(context);
        addTextChangedListener(textWatcher);
    }

    public InviteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(textWatcher);
    }

    public InviteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(textWatcher);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        switch (id){
            case android.R.id.paste:
                // Set before calling super, because the paste itself changes the text and triggers
                // the watcher.
                isClickPaste=true;
                break;
        }
        return super.onTextContextMenuItem(id);
    }
}
