/*
 * A list row that inflates an arrow layout and binds its root and arrow views. bind shifts the
 * arrow to the right by padding the root with whole item widths, depending on which slot the arrow
 * belongs in.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class WorkSheetSunTableRowArrowViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    public WorkSheetSunTableRowArrowViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sunrow_arrow, parent, false));

        ButterKnife.bind(this, itemView);
    }


    /**
     * Index 4 removes all padding. A lower index adds (4 - arrowIndex) item widths of left
     * padding, so index 1 with itemWidth 100 gives 300 px.
     */
    public void bind(int itemWidth, int arrowIndex) {
        if (arrowIndex == 4) {
            mRootView.setPadding(0,0,0,0);
        } else {
            mRootView.setPadding( (4- arrowIndex) * itemWidth,0,0,0);

        }
    }

}
