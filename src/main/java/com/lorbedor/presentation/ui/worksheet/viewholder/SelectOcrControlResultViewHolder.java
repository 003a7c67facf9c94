/*
 * Row holder for choosing among OCR control results. It inflates item_select_ocr_control_result,
 * binds tv_value and reports row clicks, with the current layout position, to an optional
 * listener. bind shows one WorkSheetOcrControl's value on a green or grey background according to
 * its selection state.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectOcrControlResultViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_value)
    TextView mTvValue;

    private WorkSheetOcrControl mControl;

    public SelectOcrControlResultViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_ocr_control_result, parent, false));
        ButterKnife.bind(this, itemView); //绑定
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener is optional; when it is null, clicks are consumed and nothing
                // happens.
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorkSheetOcrControl control) {
        mControl = control;
        mTvValue.setText(control.mValue);

        // The background is set on every bind, in both states, because a recycled holder still
        // carries the previous row's drawable.
        mTvValue.setBackground(control.mIsSelected ? ResUtil.getDrawableRes(R.drawable.shape_select_ocr_result_green)
                : ResUtil.getDrawableRes(R.drawable.shape_select_ocr_result_grey));
    }
}
