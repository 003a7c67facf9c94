/*
 * Grid view that measures itself tall enough for all of its rows, leaving scrolling to an outer
 * parent.
 */
package com.dalteza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Desc:不滚动的 GridView，按全部内容撑开高度，可放在 ScrollView / ViewPager 页里
 */
public class NonScrollableGridView extends GridView {

    public NonScrollableGridView(Context context) {
        super(context);
    }

    public NonScrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measure spec keeps the size in its low 30 bits, so MAX_VALUE >> 2 is the largest size
        // that fits; AT_MOST with it lets the grid take its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
