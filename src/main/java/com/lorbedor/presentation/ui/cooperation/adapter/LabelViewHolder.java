/*
 * Wraps one TextView, built in code and used as the whole row, and offers style methods for label,
 * empty-state and divider rows. Each method sets the layout params, color and size of that one
 * view. Every style creates new RecyclerView.LayoutParams, so margins and sizes from an earlier
 * style do not carry over.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class LabelViewHolder extends RecyclerView.ViewHolder {

    public TextView mLabel;

    public LabelViewHolder(Context context) {
        super(new TextView(context));
        // mLabel is the same object as itemView, so styling it styles the whole row.
        mLabel = (TextView) itemView;
    }

    public void normalStyle(int textSizeSp){
        // Uses a default left margin of 16dp.
        normalStyle(textSizeSp, 16);
    }

    /**
     * A label sized to its content, with the given left margin and a fixed 16dp top margin.
     */
    public void normalStyle(int textSizeSp, int leftMarginDp){
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DisplayUtil.dp2Px(leftMarginDp);
        layoutParams.topMargin = DisplayUtil.dp2Px(16);
        mLabel.setLayoutParams(layoutParams);
        mLabel.setTextColor(ResUtil.getColorRes(R.color.text_sub));
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
    }

    /**
     * A full-width row of the given height in dp, with centered text.
     */
    public void emptyStyle(int heightDp, int textSizeSp){
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2Px(heightDp));
        mLabel.setLayoutParams(layoutParams);
        mLabel.setTextColor(ResUtil.getColorRes(R.color.text_sub));
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        mLabel.setGravity(Gravity.CENTER);
    }

    public void dividerStyle(){
        dividerStyle(0, 0);
    }

    /**
     * A 1dp full-width strip colored divider_gray; the margins space it from the neighboring rows.
     */
    public void dividerStyle(int topMarginDp, int bottomMarginDp){
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2Px(1));
        layoutParams.topMargin = DisplayUtil.dp2Px(topMarginDp);
        layoutParams.bottomMargin = DisplayUtil.dp2Px(bottomMarginDp);
        mLabel.setLayoutParams(layoutParams);
        mLabel.setBackgroundResource(R.color.divider_gray);
    }

}
