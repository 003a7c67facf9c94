/*
 * Implements the load-more footer contract of BaseLoadMoreFootViewHolder over three views from the
 * row layout: the ll_foot container that takes clicks, a progress bar, and a status text.
 * showProgress shows the spinner with the loading string. showClickText hides the spinner and
 * shows the reload string, and showText hides it and shows the caller's text. setClickable acts on
 * the container only, so the caller decides when a tap may trigger a reload.
 */
package com.lorbedor.presentation.ui.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreFootViewHolder;

/**
 * Load-more row at the top of the chat (older messages): a spinner while loading, a tap-to-reload
 * text after a failure.
 */
public class ChatFootViewHolder extends BaseLoadMoreFootViewHolder {

    /**
     * Used only to look up the loading and reload strings.
     */
    private final Context mContext;
    private final LinearLayout mLlFoot;
    private final ProgressBar mProgressBar;
    private final TextView mTvLoad;

    public ChatFootViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        mLlFoot = (LinearLayout) itemView.findViewById(R.id.ll_foot);
        mProgressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        mTvLoad = (TextView) itemView.findViewById(R.id.tvLoad);
    }

    @Override
    public void setClickable(boolean clickable) {
        mLlFoot.setClickable(clickable);
    }

    @Override
    public ViewGroup getFootViewLayout() {
        return mLlFoot;
    }

    @Override
    public void setLoadText(String text) {
        mTvLoad.setText(text);
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvLoad.setText(mContext.getString(R.string.loading));
    }

    @Override
    public void showClickText() {
        mProgressBar.setVisibility(View.GONE);
        mTvLoad.setText(mContext.getString(R.string.reload));
    }

    @Override
    public void showText(String text) {
        // Goes through setLoadText, so a subclass override of it also applies here.
        mProgressBar.setVisibility(View.GONE);
        setLoadText(text);
    }
}
