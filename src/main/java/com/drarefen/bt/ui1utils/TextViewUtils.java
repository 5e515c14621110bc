/*
 * Sets a string resource on a TextView with one coloured, optionally underlined, tappable range.
 */
package com.drarefen.bt.ui1utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * TextView 局部文字点击。
 */
public class TextViewUtils {

    /**
     * 把字符串资源 stringId 设到 textView 上，并让 [start, end) 这段文字以 colorId 的颜色显示、
     * 可点击（underline 决定是否加下划线），点击时调用 listener。
     */
    public static void setSpan(TextView textView, @StringRes int stringId, boolean underline,
                               @ColorRes int colorId, int start, int end, View.OnClickListener listener) {
        // start and end index into this resolved string; a range outside it makes setSpan throw
        // IndexOutOfBoundsException.
        SpannableString text = new SpannableString(textView.getContext().getString(stringId));
        int color = ContextCompat.getColor(textView.getContext(), colorId);
        // The span is exclusive at both ends, so text later inserted at either edge is not covered
        // by it.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding updateDrawState replaces the default link colour and underline with
                // the given colour and underline flag.
                ds.setColor(color);
                ds.setUnderlineText(underline);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        // 没有 LinkMovementMethod，ClickableSpan 只会显示、不响应点击。
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background flash that the movement method draws on a
        // tapped link.
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
