/*
 * Row holder for a department list. It inflates its own item_department_list layout, binds its
 * views through Butter Knife, and shows a department name plus a selection tick. The constructor
 * decides once whether the initial-letter header is visible and wires the row click to the
 * listener. The adapter then feeds per-row data through bind and setInitialChar each time the
 * holder is reused.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class DepartmentListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_initial)
    TextView mTvInitial;
    @BindView(R.id.tv_depart_name)
    TextView mTvDepartName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public DepartmentListViewHolder(ViewGroup parent,
                                    boolean isShowInitial,
                                    final OnRecyclerItemClickListener onRecyclerItemClickListener,
                                    boolean isMulitipleSelect,
                                    Boolean canCancelSelected) {
        // Passing parent gives the inflated row its layout params. With attachToRoot false the
        // view is left for RecyclerView to attach itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_department_list, parent, false));
        // Must follow super, because itemView only exists after the superclass constructor has
        // stored the inflated view.
        ButterKnife.bind(this, itemView);
        // Header visibility is fixed per holder. Rows that need a different setting need a holder
        // built with the other flag.
        if (isShowInitial) {
            mTvInitial.setVisibility(View.VISIBLE);
        } else {
            mTvInitial.setVisibility(View.GONE);
        }

        // Subscribed once per holder, so a recycled holder keeps one click handler.
        // getLayoutPosition is read at click time, giving the row the holder currently shows
        // rather than the one it was created for.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void setInitialChar(String initialChar) {
        mTvInitial.setText(initialChar);
    }

    public void bind(final SelectDepartment department) {
        mTvDepartName.setText(department.departmentName);

        // GONE rather than INVISIBLE, so an unselected row gives up the tick's space.
        mIvSelected.setVisibility(department.isSelected ? View.VISIBLE : View.GONE);
    }
}
