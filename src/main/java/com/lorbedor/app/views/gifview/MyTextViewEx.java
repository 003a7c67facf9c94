package com.lorbedor.app.views.gifview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.util.AttributeSet;

/**
 * A TextView that shows smiley texts ("[微笑]") as images one line high; animated smileys keep
 * playing because their frames redraw this view.
 */
public class MyTextViewEx extends AppCompatTextView {

    public MyTextViewEx(Context context) {
        super(context);
    }

    public MyTextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the text with its smileys turned into images. */
    public void insertGif(Spannable text) {
        setText(ExpressionUtil.getExpressionString(text, getLineHeight(), this));
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        invalidate();
    }
}
