/*
 * Two-button toggle that picks how custom filter conditions are joined. The constructor inflates
 * the layout, binds both texts and subscribes to taps on each. A tap reports the other type only
 * when it differs from the stored mSpliceType. bind records the current type and restyles the
 * pair, so the highlighted side always comes from the adapter rebinding.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCustomFilterItemsAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetFilterAndOrViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_and)
    TextView mTvAnd;
    @BindView(R.id.tv_or)
    TextView mTvOr;

    // 1 = and, 2 = or
    private int mSpliceType;

    public WorkSheetFilterAndOrViewHolder(ViewGroup parent, WorkSheetCustomFilterItemsAdapter.OnAndOrClickListener onAndOrClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_and_or, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mTvAnd).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With mSpliceType 1, tapping "and" does nothing and tapping "or" reports 2. The
                // holder never updates mSpliceType itself, so repeated taps keep reporting until
                // bind is called again.
                if (mSpliceType != 1 && onAndOrClickListener != null) {
                    onAndOrClickListener.onAndOrClick(1);
                }
            }
        });
        RxViewUtil.clicks(mTvOr).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mSpliceType != 2 && onAndOrClickListener != null) {
                    onAndOrClickListener.onAndOrClick(2);
                }
            }
        });
    }

    public void bind(int spliceType) {
        mSpliceType = spliceType;
        // Type 1 makes "and" blue with white text and "or" gray with blue text; type 2 swaps the
        // two.
        switch (spliceType) {
            case 1:
                mTvAnd.setBackground(ResUtil.getDrawableRes(R.drawable.shape_left_top_bottom_blue));
                mTvOr.setBackground(ResUtil.getDrawableRes(R.drawable.shape_right_top_bottom_gray));
                mTvAnd.setTextColor(ResUtil.getColorRes(R.color.white));
                mTvOr.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                break;
            case 2:
                mTvAnd.setBackground(ResUtil.getDrawableRes(R.drawable.shape_left_top_bottom_gray));
                mTvOr.setBackground(ResUtil.getDrawableRes(R.drawable.shape_right_top_bottom_blue));
                mTvAnd.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                mTvOr.setTextColor(ResUtil.getColorRes(R.color.white));
                break;
            // Any other value stores the type but leaves the previous backgrounds and colors, and
            // then both buttons report taps because neither matches.
            default:
                break;
        }
    }
}
