/*
 * Holder for a section label row. It looks up its TextView once with findViewById instead of
 * Butter Knife.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;

public class LabelViewHolder extends RecyclerView.ViewHolder {

    private TextView mTvLabelTitle;

    public LabelViewHolder(View itemView) {
        super(itemView);
        // The lookup runs once per holder, so setLabel does no view search on each bind.
        mTvLabelTitle = (TextView) itemView.findViewById(R.id.tv_label_title);
    }

    public void setLabel(String labelTitle) {
        mTvLabelTitle.setText(labelTitle);
    }
}
