/*
 * Plain text row that inflates item_worksheet_textview and sets its text from the section index
 * passed to bind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class WorkSheetTextviewViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv)
    public TextView mTv;

    public WorkSheetTextviewViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_textview, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(int sectionIndexInParent) {
        // Only indexes 2 to 5 select a string; for example, 3 shows R.string.member. Any other
        // value, such as 0, 1 or 6, changes nothing, so the recycled row keeps its previous text.
        switch (sectionIndexInParent) {
            case 2:
                mTv.setText(R.string.approval_into_work_sheet_member);
                break;
            case 3:
                mTv.setText(R.string.member);
                break;
            case 4:
                mTv.setText(R.string.member_from_apk);
                break;
            case 5:
                mTv.setText(R.string.member_from_apk_bottom_tips);
                break;
        }
    }

    public interface OnClickActionListener {
        void onEditPermissionClick();
    }
}
