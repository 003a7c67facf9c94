/*
 * Abstract footer holder that a load-more adapter drives: it exposes the clickable footer layout
 * and switches between progress, a retry prompt and plain text messages.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLoadMoreFootViewHolder extends RecyclerView.ViewHolder {
    public BaseLoadMoreFootViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setClickable(boolean clickable);

    public abstract ViewGroup getFootViewLayout();

    public abstract void setLoadText(String text);

    public abstract void showProgress();

    public abstract void showClickText();

    public abstract void showText(String text);
}
