/*
 * Renders one option value as a label on a tinted background, at either a compact table height or
 * a padded list height. bind sets the text, tints the background drawable from the option's colour
 * when isShowColor is set and picks dark or white text for contrast, then sizes the background.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

public class WorkSheetOptionValueViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;

    public WorkSheetOptionValueViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_option, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(SelectOptionValue selectOptionValue, boolean isShowColor, boolean isTableView) {
        mTvValue.setText(selectOptionValue.mValue);

        // Colour applies only when isShowColor is true and mColor is non-empty; the other two
        // cases both fall back to text_main on bg_option_no_color.
        if (isShowColor) {
            if (!TextUtils.isEmpty(selectOptionValue.mColor)) {
                // Color.parseColor throws for a string it cannot parse; the background then keeps
                // its previous tint, while the text colour is still chosen below.
                try {
                    ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(selectOptionValue.mColor));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (WorkSheetControlUtils.isLightColor(selectOptionValue.mColor)) {
                    mTvValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
                } else {
                    mTvValue.setTextColor(ResUtil.getColorRes(R.color.white));
                }
            } else {
                mTvValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
                ImageUtil.changeDrawableColor(mRlBg.getBackground(), ResUtil.getColorRes(R.color.bg_option_no_color));
            }
        } else {
            mTvValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), ResUtil.getColorRes(R.color.bg_option_no_color));
        }

        // The cast assumes the parent gives rl_bg MarginLayoutParams; any other type throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRlBg.getLayoutParams();
        if (isTableView) {
            // Table mode fixes the height at 24dp with no text padding; list mode wraps content
            // with 6dp above and below. Both branches set height and padding, so a recycled holder
            // that switches mode is fully reset.
            params.height = DisplayUtil.dp2Px(24);
            mTvValue.setPadding(0, 0, 0, 0);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mTvValue.setPadding(0, DisplayUtil.dp2Px(6), 0, DisplayUtil.dp2Px(6));
        }
        mRlBg.setLayoutParams(params);
    }
}
