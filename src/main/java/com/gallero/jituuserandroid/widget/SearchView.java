/*
 * A search box made of an edit field and a clear icon. The hint comes from a styled attribute, and
 * a text watcher shows the clear icon only while there is text. A focus listener forwards focus
 * gains, and the keyboard's search action hands the typed keyword to the OnSearchListener. Tapping
 * the clear icon empties the field, which hides the icon through the watcher.
 */
package com.gallero.jituuserandroid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.base.util.StringUtil;
import com.gallero.jituuserandroid.R;

/**
 * 功能: 搜索框
 */
public class SearchView extends LinearLayout implements View.OnClickListener {

    private EditText searchEt;
    private ImageView clearIv;

    private OnFocusChangeListener onFocusChangeListener;
    private OnSearchListener onSearchListener;

    private String searchHint = "";

    public SearchView(Context context) {
        super(context);
        initAttribute(null,0);
        initView(context);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttribute(attrs,0);
        initView(context);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(attrs,defStyleAttr);
        initView(context);
    }

    private void initAttribute(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.SearchView,defStyleAttr,0);
        // TypedArray.getString returns null when the attribute is absent, which replaces the empty
        // default; setHint then receives null and shows no hint.
        searchHint = typedArray.getString(R.styleable.SearchView_searchHint);
        typedArray.recycle();
    }

    private void initView(final Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_search,this,true);
        searchEt = (EditText) view.findViewById(R.id.et_search);
        clearIv = (ImageView) view.findViewById(R.id.iv_clear);

        searchEt.setHint(searchHint);
        searchEt.addTextChangedListener(textWatcher);
        searchEt.setOnFocusChangeListener(focusChangeListener);
        searchEt.setOnEditorActionListener(onEditorActionListener);

        clearIv.setOnClickListener(this);
    }

    /**
     * 重置
     */
    public void reset() {
        // Setting empty text already hides the icon through the watcher. Hiding it here as well
        // makes reset not depend on that.
        searchEt.setText("");
        clearIv.setVisibility(GONE);
    }

    /**
     * 设置关键词
     */
    public void setKeyword(String keyword) {
        // This goes through the text watcher, so a non-empty keyword makes the clear icon visible
        // and an empty one hides it.
        searchEt.setText(keyword);
    }

    public String getKeyword() {
        return searchEt.getText().toString();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String keyword = searchEt.getText().toString();
            if (StringUtil.isEmpty(keyword)) {
                // Visibility is recomputed from the whole text on every change, so pasting,
                // setKeyword and clearing are all handled the same way.
                clearIv.setVisibility(GONE);
            } else {
                clearIv.setVisibility(VISIBLE);
            }
        }
    };

    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Only gaining focus is forwarded; losing focus is dropped.
            if (hasFocus && onFocusChangeListener != null) {
                onFocusChangeListener.onFocusChange(view, hasFocus);
            }
        }
    };

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && onSearchListener != null) {
                String keyword = textView.getText().toString();
                onSearchListener.onSearch(keyword);
            }
            // Returning false leaves the search action unconsumed, so default handling still runs
            // after the callback.
            return false;
        }
    };

    /**
     * 获得焦点回调
     */
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        // The parameter is the nested SearchView.OnFocusChangeListener, so this overloads View's
        // setter rather than overriding it. The callback fires when the inner edit field gains
        // focus, not when this layout does.
        this.onFocusChangeListener = onFocusChangeListener;
    }

    /**
     * 搜索回调
     */
    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing here relies on the text watcher to hide the clear icon.
                searchEt.setText("");
                break;
        }
    }

    public interface OnFocusChangeListener {
        void onFocusChange(View view, boolean hasFocus);
    }

    public interface OnSearchListener {
        void onSearch(String keyword);
    }
}
