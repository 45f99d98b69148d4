/*
 * Bottom dialog with one text field and a send button; trimmed, non-empty text is handed to
 * OnCommentListener and the dialog stays open. Typed text outlives the view: onDestroyView copies
 * it into draft and the next onCreateView puts it back. The overridden dismiss() is the only place
 * that empties both draft and the field. contentEt exists only between onCreateView and the
 * destruction of the view, which is why onStart, onDestroyView and dismiss all check it for null.
 */
package com.gallero.jituuserandroid.page.find;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.gallero.jituuserandroid.R;
import com.library.base.util.ToastUtil;

/**
 * 底部回复输入框：输入内容点发送交给 OnCommentListener。
 * 只有调用方在发送成功后 dismiss() 才清空内容，失败或取消时已输入的文字保留到下次打开。
 */
public class CommentDialogFragment extends DialogFragment {

    /**
     * Tag under which show(FragmentManager) adds the fragment.
     */
    private static final String TAG = "CommentDialogFragment";

    private EditText contentEt;
    // 关闭后保留的草稿
    private String draft = "";
    private OnCommentListener onCommentListener;

    public CommentDialogFragment() {
    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    /**
     * Returns at once when this instance is already added, so a second call does not try to add
     * the same fragment again.
     */
    public void show(FragmentManager manager) {
        if (isAdded()) {
            return;
        }
        show(manager, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment reads it when it creates the dialog,
        // which happens later; STYLE_NO_TITLE removes the title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.style_bottom_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment_fragment, container, false);
        contentEt = (EditText) view.findViewById(R.id.et_comment_content);
        contentEt.setText(draft);
        // Puts the cursor after the restored draft instead of at its start.
        contentEt.setSelection(contentEt.length());
        view.findViewById(R.id.tv_comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input trims to length 0 and gets the prompt toast, so it never
                // reaches the listener; the field itself keeps the untrimmed text.
                String content = contentEt.getText().toString().trim();
                if (content.length() == 0) {
                    ToastUtil.show(getString(R.string.comment_dialog_please_input));
                    return;
                }
                // Sending does not close the dialog; the listener calls dismiss() once it knows
                // the send succeeded.
                if (onCommentListener != null) {
                    onCommentListener.onComment(content);
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // Pins the window to the bottom at full width; ALWAYS_VISIBLE opens the keyboard and
            // ADJUST_RESIZE shrinks the window so the field stays above it.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (contentEt != null) {
            // Focus goes to the field so the keyboard typing lands there without a tap.
            contentEt.requestFocus();
        }
    }

    @Override
    public void onDestroyView() {
        if (contentEt != null) {
            // Saves the raw, untrimmed text; after a caller's dismiss() the field is already
            // empty, so this stores "".
            draft = contentEt.getText().toString();
            InputMethodManager imm = (InputMethodManager) contentEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Hides the keyboard here, while the field still has a window token.
                imm.hideSoftInputFromWindow(contentEt.getWindowToken(), 0);
            }
        }
        super.onDestroyView();
    }

    /**
     * 发送成功后由调用方关闭：清空草稿
     */
    @Override
    public void dismiss() {
        // The field is cleared as well as draft because onDestroyView runs after super.dismiss()
        // and copies the field back into draft; with old text still in the field the draft would
        // return.
        draft = "";
        if (contentEt != null) {
            contentEt.setText("");
        }
        // When the fragment is not added, super.dismiss() is skipped, so calling dismiss() on a
        // closed dialog only resets the draft.
        if (isAdded()) {
            super.dismiss();
        }
    }

    public interface OnCommentListener {
        void onComment(String content);
    }
}
