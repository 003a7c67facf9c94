package com.lorbedor.presentation.ui.worksheet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.freelib.multiitem.helper.ItemDragHelper;

/**
 * Root of the stage and grade boards: while a card is dragged, every touch goes to the drag helper
 * first, so the card follows the finger across the nested lists.
 */
public class MyDispatchRelativeLayout extends RelativeLayout {

    private ItemDragHelper mDragHelper;

    public MyDispatchRelativeLayout(Context context) {
        super(context);
    }

    public MyDispatchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDispatchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDragHelper(ItemDragHelper dragHelper) {
        mDragHelper = dragHelper;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDragHelper != null && mDragHelper.onTouch(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
