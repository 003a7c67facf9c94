/*
 * Builds a placeholder row for an empty list. Icon, title, subtitle and offset are configured once
 * in the constructor, and there is no later bind.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cel)
    CommonEmptyLayout mCel;
    private final Context mContext;

    public EmptyViewHolder(ViewGroup parent, @DrawableRes int resId, @StringRes int title, @StringRes int subtitle, int offset) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        // A resource id of zero or less skips its setter and leaves the layout as inflated. For
        // example, passing 0 for subtitle keeps whatever subtitle the layout shows.
        if(resId > 0){
            mCel.setIconDrawableId(resId);
        }
        if(title > 0){
            mCel.setTitle(mContext.getResources().getString(title));
        }
        if(subtitle > 0){
            mCel.setSubtitle(mContext.getResources().getString(subtitle));
        }
        // The offset is applied unconditionally, including when it is 0.
        mCel.setOffset(offset);
    }
}
