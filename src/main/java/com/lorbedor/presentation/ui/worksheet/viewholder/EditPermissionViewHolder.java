/*
 * Shows one member permission option as a row with its name and a check mark shown only when it is
 * selected. Clicks on the whole row go to the item click listener with the row's current layout
 * position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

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
import com.lorbedor.data.model.local.worksheet.WorkSheetMemberPermission;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class EditPermissionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public EditPermissionViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_wk_permission, parent, false));
        ButterKnife.bind(this, itemView);
        // The position is read at click time, so a recycled holder reports the row it currently
        // shows.
        RxViewUtil.clicks(itemView)
        .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * The check icon is GONE rather than INVISIBLE when unselected.
     */
    public void bind(WorkSheetMemberPermission workSheetMemberPermission) {
        mTvName.setText(workSheetMemberPermission.name);
        mIvSelected.setVisibility(workSheetMemberPermission.isSelected ?
                View.VISIBLE : View.GONE);
    }
}
