/*
 * Shows one level entry in a multi-level picker. bind fills the title and shows the radio button
 * and click cover only when any level may be selected. It also mirrors the entity's isChecked flag
 * and shows the arrow only when the entity has children. The constructor subscribes three click
 * streams that write to the entity from the last bind and report the tap to the listener, using
 * the view argument to tell the taps apart.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class MultipleLevelSelectRowViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rb_checked)
    RadioButton mRbChecked;
    @BindView(R.id.tv_row_name)
    TextView mTvRowName;
    @BindView(R.id.iv_right_arrow)
    ImageView mIvRightArrow;
    @BindView(R.id.rl_rb)
    RelativeLayout mRlRb;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.ll_cover_left)
    View mLlCoverLeft;
    @BindView(R.id.ll_cover_right)
    View mLlCoverRight;
    @BindView(R.id.ll_click_cover)
    LinearLayout mLlClickCover;
    /**
     * Set by bind and read by the click handlers, so a tap before the first bind would act on a
     * null entity. The handlers change this shared object, so a later rebind shows the new state.
     */
    private WorksheetRecordListEntity mEntity;

    public MultipleLevelSelectRowViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_level_data, parent, false));
        ButterKnife.bind(this, itemView);
        // Tapping the right area checks the entry and reports itemView. The left cover also checks
        // it but reports mRbChecked. The right cover reports mLlCoverRight and leaves isChecked
        // alone.
        RxViewUtil.clicks(mLlRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEntity.isChecked = true;
                mRbChecked.setChecked(true);
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mLlCoverLeft).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEntity.isChecked = true;
                mRbChecked.setChecked(true);
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(mRbChecked, getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mLlCoverRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(mLlCoverRight, getLayoutPosition());
                }
            }
        });

    }

    public void bind(WorksheetRecordListEntity entity, boolean canSelectAnyLevel) {
        mEntity = entity;
        mTvRowName.setText(entity.mTitle);
        mRbChecked.setVisibility(canSelectAnyLevel ? View.VISIBLE : View.GONE);
        mLlClickCover.setVisibility(canSelectAnyLevel ? View.VISIBLE : View.GONE);
        mRbChecked.setChecked(entity.isChecked);
        // The radio button ignores direct touches, so its state changes only through the entity
        // flag here and the cover handlers, which set it to true and never clear it.
        mRbChecked.setClickable(false);
        mIvRightArrow.setVisibility(entity.mChidEntitiesCount > 0 ? View.VISIBLE : View.GONE);
    }
}
