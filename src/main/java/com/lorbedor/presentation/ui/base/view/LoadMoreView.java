/*
 * Builds the footer of a paged list in code, with no layout file. It is a horizontal row 48dp tall
 * that spans the parent's width and centres its content: a 20dp square spinner, then a label
 * padded 8dp from it. showLoading makes the spinner visible and puts the loading string in the
 * label.
 */
package com.lorbedor.presentation.ui.base.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * The footer of a paged list while its next page loads: a small spinner and "Loading…".
 */
public class LoadMoreView extends LinearLayout {

    private final ProgressBar mProgressBar;
    private final TextView mTvText;

    public LoadMoreView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2Px(context, 48)));
        int size = DisplayUtil.dp2Px(context, 20);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(size, size));
        mTvText = new TextView(context);
        mTvText.setPadding(DisplayUtil.dp2Px(context, 8), 0, 0, 0);
        addView(mTvText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The constructor sets no text, so the label stays empty until the first call; calling it
     * again repeats the same two settings.
     */
    public void showLoading() {
        mProgressBar.setVisibility(VISIBLE);
        mTvText.setText(R.string.loading);
    }
}
