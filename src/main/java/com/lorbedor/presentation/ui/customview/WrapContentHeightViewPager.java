/*
 * Sizes the pager to the natural height of one child instead of filling the parent: every child is
 * measured with an unspecified height and the chosen height goes to ViewPager as an exact spec.
 * The height is recomputed only when measuerCount is odd. The first pass (count 0) therefore lays
 * out at height 0, and each computed value is reused on the next even-numbered pass.
 */
package com.lorbedor.presentation.ui.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class WrapContentHeightViewPager extends ViewPager {
    private int measuerCount = 0;
    int height = 0;
    private int mLastIndex;
    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int currentItem = getCurrentItem();

        // 子页面高度只在奇数次测量时重新计算
        if (this.measuerCount % 2 == 1) {
            height = 0;
            ArrayList<Integer> mHeights = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);

                // UNSPECIFIED lets each child report its full content height, whatever the pager's
                // own limit is.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                mHeights.add(h);
                if (h > height) {
                    height = h;
                }
            }
            try {
                // With two children: if index 0 is current and the previous current index was
                // larger, child 1 is chosen; if index 0 is current otherwise, child 0; any other
                // current index gives child 1. Three children always give child 1. Any other count
                // keeps the tallest child, or 0 when there are none.
                if (mHeights.size() == 2) {
                    if (getCurrentItem() == 0) {
                        if (currentItem < mLastIndex) {  //0 < 1
                            height = mHeights.get(1);
                        } else {
                            height = mHeights.get(currentItem);
                        }
                    } else {
                        height = mHeights.get(1);
                    }
                } else if (mHeights.size() == 3) {
                    height = mHeights.get(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The current index is remembered only on recomputing passes, for the two-child
            // comparison above.
            mLastIndex = currentItem;

        }

        int currentmMeasureSpace = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        measuerCount++;
        super.onMeasure(widthMeasureSpec, currentmMeasureSpace);
    }
}
