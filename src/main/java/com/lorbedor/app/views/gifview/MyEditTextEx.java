package com.lorbedor.app.views.gifview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spannable;
import android.util.AttributeSet;

/**
 * An EditText that shows smiley texts ("[微笑]") as images one line high; the text itself stays
 * the smiley text, so what is sent is unchanged.
 */
public class MyEditTextEx extends AppCompatEditText {

    public MyEditTextEx(Context context) {
        super(context);
    }

    public MyEditTextEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditTextEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Puts the text at the cursor (replacing any selection), with its smileys as images. */
    public void insertGif(Spannable text) {
        Spannable content = ExpressionUtil.getExpressionString(text, getLineHeight(), this);
        Editable editable = getText();
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        editable.replace(start, end, content);
        setSelection(Math.min(start + content.length(), editable.length()));
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        invalidate();
    }
}
