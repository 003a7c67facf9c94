/*
 * A department row in an alphabetic list. The constructor inflates item_select_department, binds
 * its views and sends row clicks to an optional listener. bind shows a first-letter heading only
 * at the start of each letter group. It decides this by comparing the current department with the
 * one bound before it, so callers must pass the previous row's department.
 */
package com.lorbedor.presentation.ui.mine.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectDepartItemViewholder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_first_char)
    TextView mTvFirstChar;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.v_divider)
    View mVDivider;

    public SelectDepartItemViewholder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_department, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // getLayoutPosition is read at click time, so the position reported matches
                    // the current layout.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(SelectDepartment currentDepartment, SelectDepartment lastDepartment) {
        mTvDepartment.setText(currentDepartment.departmentName);
        // Position 1 always shows its letter, so the first department row starts a group without
        // any comparison. lastDepartment is not read on this branch.
        if (getLayoutPosition() == 1) {
            mTvFirstChar.setVisibility(View.VISIBLE);
            mTvFirstChar.setText(currentDepartment.firstChar);
        } else {
            // In all other rows, both firstChar values must be non-null. For A, A, B the headings
            // come out shown, hidden, shown B.
            if (currentDepartment.firstChar.equals(lastDepartment.firstChar)) {
                mTvFirstChar.setVisibility(View.GONE);
                // The text is also cleared, so a recycled holder hides a stale letter rather than
                // keeping it.
                mTvFirstChar.setText("");
            }else {
                mTvFirstChar.setVisibility(View.VISIBLE);
                mTvFirstChar.setText(currentDepartment.firstChar);
            }
        }
    }

}
