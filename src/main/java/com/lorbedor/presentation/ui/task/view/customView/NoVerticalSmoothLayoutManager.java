package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical layout for a short list inside a card: it lays out all rows and never scrolls itself,
 * so the surrounding list scrolls smoothly.
 */
public class NoVerticalSmoothLayoutManager extends LinearLayoutManager {

    public NoVerticalSmoothLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
