/*
 * Draws a label row whose arrow shows one of two drop-down images. Taps anywhere on the row go to
 * an optional View.OnClickListener, with the row view as the argument.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SubTaskFinishLabelViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    public SubTaskFinishLabelViewHolder(ViewGroup parent, final View.OnClickListener onClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_task_finish_label, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onClickListener != null) {
                    // The row view, not the arrow, is passed, so the listener gets the same view
                    // for any tap on the row; with a null listener, taps are ignored.
                    onClickListener.onClick(itemView);
                }
            }
        });
    }

    public void bind(boolean isArrowDown) {
        mIvArrow.setImageResource(isArrowDown ? R.drawable.btn_task_detail_drop_down : R.drawable.btn_task_detail_drop_down2);
    }

}
