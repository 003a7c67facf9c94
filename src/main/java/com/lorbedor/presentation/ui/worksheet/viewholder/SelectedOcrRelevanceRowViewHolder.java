/*
 * A list row that inflates item_ocr_select_row, binds its one text view and shows a record's title
 * in it.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;

public class SelectedOcrRelevanceRowViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_row_name)
    TextView mTvRowName;

    public SelectedOcrRelevanceRowViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ocr_select_row, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Only mTitle is shown, and each call overwrites the text, so nothing from an earlier record
     * remains.
     */
    public void bind(WorksheetRecordListEntity record) {
        mTvRowName.setText(record.mTitle);
    }
}
