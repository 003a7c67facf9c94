/*
 * Shows one option of a choice control as a label whose text is the option value and whose
 * background is tinted from the option colour.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

public class WorkSheetRecordListMultipleChoiceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_option)
    TextView mTvOption;

    public WorkSheetRecordListMultipleChoiceViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_itemlist_single_choice, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(TaskProjectOption option, boolean showColor) {
        // The text is set outside the try, so only the colouring falls back when an error occurs.
        mTvOption.setText(option.value);
        try {
            // If showColor is false, or the colour is empty or has no '#', the label gets the
            // neutral look: text_main on bg_option_no_color.
            if (showColor && !TextUtils.isEmpty(option.color) && option.color.contains("#")) {
                // Color.parseColor throws on an unparsable string such as "#12", and the catch
                // then applies the same neutral look as the else branch.
                ImageUtil.changeDrawableColor(mTvOption.getBackground(), Color.parseColor(option.color));
                // Text contrast follows the tint: text_main when WorkSheetControlUtils rates the
                // colour light, white otherwise.
                if (WorkSheetControlUtils.isLightColor(option.color)) {
                    mTvOption.setTextColor(ResUtil.getColorRes(R.color.text_main));
                }else {
                    mTvOption.setTextColor(ResUtil.getColorRes(R.color.white));
                }
            } else {
                mTvOption.setTextColor(ResUtil.getColorRes(R.color.text_main));
                ImageUtil.changeDrawableColor(mTvOption.getBackground(), ResUtil.getColorRes(R.color.bg_option_no_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
            mTvOption.setTextColor(ResUtil.getColorRes(R.color.text_main));
            ImageUtil.changeDrawableColor(mTvOption.getBackground(), ResUtil.getColorRes(R.color.bg_option_no_color));
        }
    }
}
