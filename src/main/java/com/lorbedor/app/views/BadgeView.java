package com.lorbedor.app.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.dalteza.utils.DisplayUtil;

/**
 * A small count badge: white bold text, centred, on a rounded background set with
 * setBackground(radius, color). A large radius (e.g. 1000) gives a pill or a circle.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        getPaint().setFakeBoldText(true);
        int padding = DisplayUtil.dp2Px(context, 5);
        setPadding(padding, 0, padding, 0);
        setMinWidth(DisplayUtil.dp2Px(context, 16));
        setMinHeight(DisplayUtil.dp2Px(context, 16));
        setBackground(1000, Color.RED);
    }

    /** Rounded background: corner radius in dp and fill colour. */
    public void setBackground(int radiusDp, int color) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DisplayUtil.dp2Px(getContext(), radiusDp));
        background.setColor(color);
        setBackground(background);
    }
}
