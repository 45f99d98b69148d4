/*
 * Fluent wrapper around one SpannableStringBuilder: each append records the range of the text it
 * just added, and each style setter attaches its span to that range only. create() returns that
 * same builder, so anything appended after create() changes the text already handed out.
 */
package com.gallero.jituuserandroid.util;

import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

/**
 * 富文本拼接工具
 * <p>
 * getBuilder(text).append(text)... 每个 setXxx 只作用于最近一次传入的那段文字，create() 得到结果。
 */
public class SpannableStringUtils {

    private SpannableStringUtils() {
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {

        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        // 当前段落的起止位置
        private int start;
        private int end;

        private Builder(CharSequence text) {
            append(text);
        }

        /**
         * 追加一段文字，之后的 setXxx 作用于这一段
         */
        public Builder append(CharSequence text) {
            // Example: with "ab" already present, append("cde") sets start to 2 and end to 5.
            start = builder.length();
            // null is appended as empty text, leaving start equal to end, so the setters that
            // follow do nothing.
            builder.append(text == null ? "" : text);
            end = builder.length();
            return this;
        }

        /**
         * 前景色
         */
        public Builder setForegroundColor(@ColorInt int color) {
            return setSpan(new ForegroundColorSpan(color));
        }

        /**
         * 字体大小（px）
         */
        public Builder setAbsoluteSize(int size) {
            return setSpan(new AbsoluteSizeSpan(size));
        }

        /**
         * 删除线
         */
        public Builder setStrikethrough() {
            return setSpan(new StrikethroughSpan());
        }

        private Builder setSpan(Object span) {
            // An empty segment gets no span; the setter just returns the builder.
            if (end > start) {
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span, so the
                // next append does not inherit this segment's style.
                builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        public SpannableStringBuilder create() {
            return builder;
        }
    }
}
