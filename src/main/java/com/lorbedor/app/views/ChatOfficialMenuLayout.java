package com.lorbedor.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The menu bar shown instead of the input bar in an official account's chat: a horizontal row in
 * which every menu entry added gets an equal share of the width.
 */
public class ChatOfficialMenuLayout extends LinearLayout {

    public ChatOfficialMenuLayout(Context context) {
        this(context, null);
    }

    public ChatOfficialMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        lp.width = 0;
        lp.weight = 1;
        child.setLayoutParams(lp);
    }
}
