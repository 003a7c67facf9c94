/*
 * Shows one OCR-recognized control as a list row with its name and scanned value, and toggles that
 * control's selection when the row is tapped. The constructor inflates the row, binds its views
 * and subscribes a single click handler. bind stores the current control so that the handler can
 * flip its mIsSelected flag, redraw the row through bind and then report the layout position. bind
 * must therefore run before the first click, because the handler reads mControl.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class OCRScanMatchResultListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_scan_result)
    TextView mTvScanResult;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;

    /**
     * Holds the last control passed to bind. The click handler changes this same object, so the
     * new selection is also seen by whatever list holds it.
     */
    private WorkSheetOcrControl mControl;
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public OCRScanMatchResultListViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ocr_scan_match_result_list, parent, false));
        ButterKnife.bind(this, itemView);
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The flag is flipped and the row redrawn before the listener runs, so the
                // listener already sees the new selection state.
                mControl.mIsSelected = !mControl.mIsSelected;
                bind(mControl);
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorkSheetOcrControl control) {
        mControl = control;
        mTvControlName.setText(control.mControlName);
        mTvScanResult.setText(control.mValue);
        mIvSelected.setVisibility(control.mIsSelected ? View.VISIBLE : View.INVISIBLE);
        // Selected rows get a fixed color parsed from the string and unselected rows are set back
        // to white. Because both branches set a color, a recycled holder never keeps the previous
        // row's background.
        mLlBg.setBackgroundColor(control.mIsSelected ? Color.parseColor("#112196F3") : ResUtil.getColorRes(R.color.white));
    }
}
