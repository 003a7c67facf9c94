/*
 * Keeps mention spans in an EditText whole. One method deletes a whole span whose end sits at the
 * cursor, and the other strips spans whose covered text has been edited so that it no longer
 * matches "@" plus the span's mText.
 */
package com.lorbedor.presentation.util.view.span;

import android.text.Editable;
import android.widget.EditText;

public class SpanUtil {

    /**
     * 删除整个的span
     */
    public static <T extends BaseColorSpan> boolean deleteWholeColorSpan(EditText et, Class<T> clazz) {
        Editable editable = et.getText();
        boolean isDeleteAtColorSpan = false;
        int selectionStart = et.getSelectionStart();
        T[] spans = editable.getSpans(0, selectionStart, clazz);
        for (T span : spans) {
            int spanEnd = editable.getSpanEnd(span);
            if (spanEnd == selectionStart) {
                // Deleting the whole span range removes the "@" and the name in one step rather
                // than character by character.
                editable.delete(editable.getSpanStart(span), editable.getSpanEnd(span));
                isDeleteAtColorSpan = true;
                break;
            }
        }
        return isDeleteAtColorSpan;
    }

    /**
     * 删除是ColorSpan且内容被修改了的span
     */
    public static <T extends BaseAtSpan> void removeColorSpan(EditText et, Class<T> clazz) {
        Editable editable = et.getText();
        T[] spans = editable.getSpans(0, editable.length(), clazz);
        for (T span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            String str = editable.subSequence(spanStart, spanEnd).toString();
            String targetStr = "@" + span.mText;
            if (!str.equals(targetStr)) {
                editable.removeSpan(span);
            }
        }
    }
}
