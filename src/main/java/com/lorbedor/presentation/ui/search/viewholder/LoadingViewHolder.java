/*
 * A RecyclerView row that shows only a progress bar: the constructor inflates the loading item
 * layout without attaching it to the parent, then binds mPbLoading through ButterKnife.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;

    public LoadingViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_loading_view, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
