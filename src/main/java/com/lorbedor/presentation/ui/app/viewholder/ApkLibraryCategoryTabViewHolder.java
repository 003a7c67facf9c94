/*
 * Holds one category tab row. The constructor inflates the tab layout into the parent without
 * attaching it and binds mTvName, and bind writes the category's name into that label.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppLibraryCategoryInfo;

public class ApkLibraryCategoryTabViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    TextView mTvName;

    public ApkLibraryCategoryTabViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk_library_tab_category, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * The holder keeps no reference to the category, so nothing outside this call depends on an
     * earlier bind.
     */
    public void bind(AppLibraryCategoryInfo appLibraryCategoryInfo) {
        mTvName.setText(appLibraryCategoryInfo.name);
    }
}
