package com.lorbedor.presentation.ui.worksheet.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list the record layouts place inside another scrolling list; it is the flow layout
 * library's nested list under the name the worksheet layouts use.
 */
public class NestedRecyclerView extends com.library.flowlayout.NestedRecyclerView {

    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
