/*
 * A red rounded badge whose text is the count; the constructor fixes its look, and the badge
 * widens with longer text.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * A red rounded badge for an unread count, set as its text.
 */
public class NewBadgeView extends AppCompatTextView {

    public NewBadgeView(Context context) {
        this(context, null);
    }

    public NewBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F44336"));
        // A 9dp radius is half the 18dp minimum size, so a badge at that size is a circle, and a
        // wider one is a pill.
        background.setCornerRadius(DisplayUtil.dp2Px(context, 9));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        // Equal minimum width and height keep a one-digit badge from being narrower than it is
        // tall.
        setMinWidth(DisplayUtil.dp2Px(context, 18));
        setMinHeight(DisplayUtil.dp2Px(context, 18));
        int padding = DisplayUtil.dp2Px(context, 4);
        setPadding(padding, 0, padding, 0);
    }
}
