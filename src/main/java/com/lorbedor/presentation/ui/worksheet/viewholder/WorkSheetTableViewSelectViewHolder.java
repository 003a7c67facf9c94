/*
 * Row holder that inflates item_select_sun_relevance_row, fills mCbBox and mViewCover through
 * ButterKnife, and on bind copies the row's isSelected flag into the checkbox.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.SunRowData;

public class WorkSheetTableViewSelectViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cb_box)
    CheckBox mCbBox;
    @BindView(R.id.view_cover)
    public View mViewCover;

    public WorkSheetTableViewSelectViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_sun_relevance_row, parent, false));
        // Binding has to come after super(), because itemView exists only once the inflated layout
        // has been passed up.
        ButterKnife.bind(this, itemView);
    }

    public void bind(SunRowData sunRowData) {
        // A null row leaves the checkbox in whatever state the recycled holder last had.
        if (sunRowData != null) {
            mCbBox.setChecked(sunRowData.isSelected);
        }
    }
}
