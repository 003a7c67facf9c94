/*
 * Shows an add-relevance row in one of two modes: a tappable row naming the control, or the
 * tv_card_show_num_max notice with the name hidden. The constructor subscribes one click handler
 * and, in landscape, widens the row. bind records whether adding is blocked. The click handler
 * reads that flag at tap time, so the most recent bind decides whether onAddRelevanceClick runs.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowStagePageAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import rx.functions.Action1;

public class WorkSheetStageViewAddRelevanceViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_add_relevance)
    LinearLayout mLlAddRelevance;
    @BindView(R.id.tv_control_name)
    DrawableBoundsTextView mTvControlName;
    @BindView(R.id.tv_card_show_num_max)
    TextView mTvCardShowNumMax;
    /**
     * Written by bind and read by the click handler; while it is true, taps are ignored.
     */
    private boolean mShowCanNotAdd;

    public WorkSheetStageViewAddRelevanceViewHolder(@NonNull ViewGroup parent, WorkSheetRowStagePageAdapter.OnRecordClickListener onRecordClickListener, boolean isLandscape) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_worksheet_stage_relevance_row, parent, false));
        ButterKnife.bind(this, itemView);
        // Subscribed once per holder rather than once per bind. It reads only the constructor's
        // listener and the current flag, so it stays correct when the holder is recycled.
        RxViewUtil.clicks(mLlAddRelevance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecordClickListener != null) {
                    if (!mShowCanNotAdd) {
                        onRecordClickListener.onAddRelevanceClick();
                    }
                }
            }
        });
        if (isLandscape) {
            // The existing layout params object is changed in place to 324dp, with no
            // setLayoutParams call. This happens in the constructor, before the holder is attached
            // and laid out.
            mLlAddRelevance.getLayoutParams().width = DisplayUtil.dp2Px(324f);
        }
    }

    public void bind(WorksheetTemplateControl templateControl, boolean mShowCanNotAdd) {
        this.mShowCanNotAdd = mShowCanNotAdd;
        if (mShowCanNotAdd) {
            mTvCardShowNumMax.setVisibility(View.VISIBLE);
            mTvControlName.setVisibility(View.GONE);
        } else {
            // With a null control, the name label keeps whatever visibility and text the previous
            // bind left. For example, a holder that last showed the notice keeps the name hidden.
            if (templateControl != null) {
                mTvControlName.setVisibility(View.VISIBLE);
                mTvControlName.setText(templateControl.mControlName);
            }
            mTvCardShowNumMax.setVisibility(View.GONE);
        }

    }
}
