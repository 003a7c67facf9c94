/*
 * Shows one option of a choice field, using either a radio button or a checkbox and an optional
 * coloured background. bind records which mode the row is in, fills the text, shows the matching
 * control with the option's selection, and colours the text and background. The click subscription
 * from the constructor reads that recorded mode to flip the checkbox after notifying the listener.
 * A tap before the first bind runs in radio mode, because the flag starts false.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class SelectRowRadioOptionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rb_checked)
    RadioButton mRbChecked;
    @BindView(R.id.tv_value)
    TextView    mTvValue;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.cb_checked)
    CheckBox       mCbChecked;

    /**
     * Written by every bind and read by the click handler, so a recycled holder toggles according
     * to the option it currently shows.
     */
    private boolean mIsCheckBox;

    public SelectRowRadioOptionViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_row_radio_option, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            // The listener is told first, and the checkbox is flipped afterwards.
                            // In radio mode the button is not changed here.
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());

                            // The toggle sits inside the null check, so with no listener a tap
                            // changes neither control.
                            if (mIsCheckBox) {
                                mCbChecked.setChecked(!mCbChecked.isChecked());
                            }
                        }
                    }
                });
    }

    public void bind(TaskProjectOption taskProjectOption, boolean showColor, boolean isCheckBox) {
        mIsCheckBox = isCheckBox;
        mTvValue.setText(taskProjectOption.value);
        // Only one control is shown at a time; the other is hidden with GONE, and only the visible
        // one receives isSelected.
        if (isCheckBox) {
            mRbChecked.setVisibility(View.GONE);
            mCbChecked.setVisibility(View.VISIBLE);
            mCbChecked.setChecked(taskProjectOption.isSelected);
        } else {
            mRbChecked.setVisibility(View.VISIBLE);
            mCbChecked.setVisibility(View.GONE);
            mRbChecked.setChecked(taskProjectOption.isSelected);
        }

        // There are three cases: colour enabled and set, colour enabled but empty, and colour
        // disabled. The last two give the same main text colour and no-colour background.
        if (showColor) {
            if (!TextUtils.isEmpty(taskProjectOption.color)) {
                // A light option colour gets the main text colour and a dark one gets white, so
                // the value stays readable on its own background.
                if (WorkSheetControlUtils.isLightColor(taskProjectOption.color)) {
                    mTvValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
                } else {
                    mTvValue.setTextColor(ResUtil.getColorRes(R.color.white));
                }
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                // The isEmpty check above only rules out null and empty values.
                ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(taskProjectOption.color));
            } else {
                mTvValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
                ImageUtil.changeDrawableColor(mRlBg.getBackground(), ResUtil.getColorRes(R.color.bg_option_no_color));
            }
        } else {
            mTvValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), ResUtil.getColorRes(R.color.bg_option_no_color));
        }
    }
}
