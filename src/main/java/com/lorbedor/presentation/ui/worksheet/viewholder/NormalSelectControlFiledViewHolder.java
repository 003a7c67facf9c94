/*
 * Inflates one selectable control row and reports whole-row taps to an item click listener, along
 * with the current layout position. bind fills the name, the selected tick and the type icon from
 * a WorksheetTemplateControl. Selection state is never changed here; the tick only reflects
 * mIsSelected as of the latest bind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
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
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class NormalSelectControlFiledViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.divider)
    View mDivider;

    public NormalSelectControlFiledViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_normal_select_conrol_filed, parent, false));
        ButterKnife.bind(this, itemView);

        // The whole row is the click target, and taps are ignored when the listener is null.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control) {
        mTvControlName.setText(control.mControlName);
        // GONE rather than INVISIBLE, so an unselected row gives up the tick's space.
        mIvSelected.setVisibility(control.mIsSelected ? View.VISIBLE : View.GONE);
        // The scale is reset to 1 on every bind, so a reused holder keeps no scale left on the
        // view before WorkSheetControlUtils sets the icon.
        mIvType.setScaleX(1f);
        mIvType.setScaleY(1f);
        WorkSheetControlUtils.showControlTypeIcon(control, mIvType);
    }
}
