/*
 * Shows one selected department as a row whose text is the department's name; the constructor
 * inflates the row layout into the parent and binds mTvValue and mRlBg.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;

public class NewDepartSelectedViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;

    public NewDepartSelectedViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_selected_department, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Only the text is set; mRlBg is bound but left as the layout defines it.
     */
    public void bind(SelectDepartment selectDepartment) {
        mTvValue.setText(selectDepartment.departmentName);
    }
}
