/*
 * Shows one print template option in a selection list and marks the chosen one. The constructor
 * inflates the row, binds its name and check-mark views, and passes each tap with the current
 * layout position to the listener if one was given. bind reads the model's name and selection
 * flag, then sets the text, the check mark's visibility and the name colour from that flag.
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
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectRowPrintViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_model_name)
    TextView    mTvModelName;
    @BindView(R.id.iv_selected)
    ImageView   mIvSelected;

    public SelectRowPrintViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_row_print_model, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerClickListener != null) {
                            // With a null listener the click subscription still exists but a tap
                            // does nothing.
                            onRecyclerClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(WorkSheetPrintModel workSheetPrintModel) {
        mTvModelName.setText(workSheetPrintModel.mName);
        // GONE rather than INVISIBLE, so an unselected row gives up the check mark's space in the
        // layout.
        mIvSelected.setVisibility(workSheetPrintModel.mIsSelected ? View.VISIBLE : View.GONE);
        // The check mark and the colour are both set on every bind, in either branch, so a
        // recycled row never keeps the previous model's selection look.
        mTvModelName.setTextColor(workSheetPrintModel.mIsSelected ? ResUtil.getColorRes(R.color.blue_lorbedor) : ResUtil.getColorRes(R.color.text_main));
    }
}
