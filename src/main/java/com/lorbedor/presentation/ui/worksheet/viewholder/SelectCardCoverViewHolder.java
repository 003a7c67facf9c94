/*
 * Shows one template control as a card cover choice. bind writes the control name and shows the
 * check icon only when mIsSelected is set. A click only reports the layout position to the
 * listener and changes neither the model nor the icon, so a new selection appears only after the
 * row is bound again.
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

import rx.functions.Action1;

public class SelectCardCoverViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public SelectCardCoverViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_card_cover, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With a null listener, taps on the row are ignored.
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

    }

    /**
     * The icon uses GONE rather than INVISIBLE, so an unselected row gives up the icon's space.
     */
    public void bind(WorksheetTemplateControl control) {
        mTvControlName.setText(control.mControlName);
        mIvSelected.setVisibility(control.mIsSelected ? View.VISIBLE : View.GONE);
    }
}
