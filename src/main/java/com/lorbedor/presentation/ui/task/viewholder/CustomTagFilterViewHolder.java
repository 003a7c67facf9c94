/*
 * Shows one tag option in a filter list: its name, and a check mark when it is selected. The
 * constructor inflates the row and sends each click to the OnRecyclerItemClickListener with the
 * row view and its layout position. The caller maps that position back to its option. bind only
 * renders and keeps no reference to the option.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.tag.TagCircleView;

import rx.functions.Action1;

public class CustomTagFilterViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tcv_tag_color)
    TagCircleView mTcvTagColor;
    @BindView(R.id.tv_tag_name)
    TextView mTvTagName;
    @BindView(R.id.iv_tag_selected)
    ImageView mIvTagSelected;

    public CustomTagFilterViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_tag, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView)
        .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener is allowed; clicks then have no effect.
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(TaskProjectOption option) {
        // The color circle is hidden on every bind, so only the name and the mark are shown.
        mTcvTagColor.setVisibility(View.GONE);
        // A null or empty value is shown as blank text.
        mTvTagName.setText(TextUtils.isEmpty(option.value) ? "" : option.value);
        // GONE removes the mark's space when the option is not selected.
        mIvTagSelected.setVisibility(option.isSelected ? View.VISIBLE : View.GONE);
    }
}
