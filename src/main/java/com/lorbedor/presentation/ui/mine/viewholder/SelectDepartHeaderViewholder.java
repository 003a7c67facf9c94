/*
 * A clickable header row for the department list. It inflates item_select_department_header and
 * forwards each click on the whole row to the listener, passing the row view and its position.
 */
package com.lorbedor.presentation.ui.mine.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectDepartHeaderViewholder extends RecyclerView.ViewHolder {
    public SelectDepartHeaderViewholder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_department_header, parent, false));
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener is allowed, and clicks are then ignored.
                if (onRecyclerItemClickListener != null) {
                    // The position is read when the click happens, so it matches the current
                    // layout rather than the position at creation.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }
}
