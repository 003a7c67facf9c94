/*
 * Row holder for a department list. The constructor inflates item_worksheet_depart_list against
 * the parent without attaching it and binds mTvDepartName. It also forwards long presses on the
 * row to the listener with the row view and its position. bind only writes the department name, so
 * a recycled holder shows whatever department was bound last.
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
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetDepartListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_depart_name)
    TextView mTvDepartName;

    public WorkSheetDepartListViewHolder(@NonNull ViewGroup parent, OnRecyclerItemLongClickListener itemLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_depart_list, parent, false));
        // Binding must follow super, because itemView only exists once the inflated view has been
        // passed up.
        ButterKnife.bind(this, itemView);
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener is allowed; long presses are then ignored.
                if (itemLongClickListener != null) {
                    // The position is read when the press happens, not at construction, so it
                    // stays correct after the holder is recycled or rows move.
                    itemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(SelectDepartment selectDepartment) {
        mTvDepartName.setText(selectDepartment.departmentName);
    }
}
