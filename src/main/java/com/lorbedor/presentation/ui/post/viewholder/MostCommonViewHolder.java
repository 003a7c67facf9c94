/*
 * A row for one group in the post filter's most-common list, shown as a radio button. Clicks on
 * the row and clicks on the button both report the same item to the supplied listener. bind copies
 * the group's selection state and name onto the button.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import rx.functions.Action1;

public class MostCommonViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.btn_most_common)
    DrawableBoundsRadioButton mBtnMostCommon;

    public MostCommonViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_filter_most_common, parent, false));
        ButterKnife.bind(this, itemView);
        // Both click paths call onItemClick with getLayoutPosition evaluated at click time, so the
        // position reflects the current layout. A null listener turns clicks into no-ops.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mBtnMostCommon).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(PostGroupVM postGroupVM) {
        // The checked state is set from the model on every bind, so a recycled holder does not
        // keep the previous group's check.
        mBtnMostCommon.setChecked(postGroupVM.isSelected());
        mBtnMostCommon.setText(postGroupVM.getName());
    }
}
