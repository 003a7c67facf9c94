/*
 * Shows one filter option with its name, a check icon when it is selected, and a delete marker.
 * The constructor inflates the row and binds the views. bind reads both the option and the one
 * before it, so only the first deleted option in a consecutive group shows the marker.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetFilterOptionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.tv_delete_tab)
    TextView mTvDeleteTab;
    @BindView(R.id.rl_name)
    RelativeLayout mRlName;

    public SelectWorkSheetFilterOptionViewHolder(final ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_filter_option, parent, false));
        ButterKnife.bind(this, itemView);
        // Only the name container reports clicks, not the whole row. The listener still receives
        // itemView and the layout position.
        RxViewUtil.clicks(mRlName).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * lastOption is the option shown just before this one and may be null. At a position above 0,
     * a null lastOption hides the marker.
     */
    public void bind(TaskProjectOption option, TaskProjectOption lastOption) {
        mIvSelected.setVisibility(option.isSelected ? View.VISIBLE : View.GONE);
        mTvName.setText(option.value);
        if (!option.mIsDelete) {
            mTvDeleteTab.setVisibility(View.GONE);
        } else if (getLayoutPosition() == 0) {
            mTvDeleteTab.setVisibility(View.VISIBLE);
        } else if (getLayoutPosition() > 0 && lastOption != null && !lastOption.mIsDelete) {
            mTvDeleteTab.setVisibility(View.VISIBLE);
        } else {
            mTvDeleteTab.setVisibility(View.GONE);
        }
    }

}
