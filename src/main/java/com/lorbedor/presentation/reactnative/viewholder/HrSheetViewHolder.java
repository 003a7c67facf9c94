/*
 * Inflates and fills one RecyclerView row for a HrSheet entry: an optional icon, the title and,
 * when newCount is nonzero, the count and a red dot. The constructor inflates item_hr_sheet
 * without attaching it to the parent, binds the views through ButterKnife and forwards row clicks
 * to the listener. bind runs for each item a recycled row shows, and it resets every view it
 * touches so nothing carries over from the previous item.
 */
package com.lorbedor.presentation.reactnative.viewholder;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.HrSheet;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.StringUtil;

public class HrSheetViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_content)
    DrawableBoundsTextView mTvContent;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    public HrSheetViewHolder(ViewGroup parent, final OnRecyclerItemClickListener itemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hr_sheet, parent, false));
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read with getLayoutPosition when the click happens, not
                    // captured at bind time. A null listener makes clicks do nothing.
                    itemClickListener.onItemClick(HrSheetViewHolder.this.itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(HrSheet hrSheet) {
        if (StringUtil.isBlank(hrSheet.icon)) {
            mIvIcon.setVisibility(View.GONE);
        } else {
            // hrSheet.icon is treated as a drawable resource name and resolved to an id by name at
            // run time, not through a compiled R constant.
            Drawable icon = ResUtil.getDrawableRes(ResUtil.getIdentifier(hrSheet.icon, "drawable"));
            mIvIcon.setVisibility(View.VISIBLE);
            mIvIcon.setImageDrawable(icon);
        }

        // The text is set to "" rather than left alone, so a reused row never keeps the previous
        // item's title.
        if (!TextUtils.isEmpty(hrSheet.title))
            mTvContent.setText(hrSheet.title);
        else
            mTvContent.setText("");
        // Example: a title "Leave" with newCount 3 shows "Leave（3）" with full-width parentheses,
        // and a count of 0 adds nothing. Only zero is excluded, so a negative count is appended
        // too.
        if (hrSheet.newCount != 0) {
            mTvContent.append("（" + String.valueOf(hrSheet.newCount) + "）");
        }

        // The dot and its 8dp padding use the same nonzero test as the count suffix. Both are
        // reset to null and 0 when the count is zero, because rows are recycled.
        Drawable mRightDrawable = hrSheet.newCount != 0 ? ResUtil.getDrawableRes(R.drawable.red_dot) : null;
        mTvContent.setCompoundDrawables(null, null, mRightDrawable, null);
        mTvContent.setCompoundDrawablePadding(hrSheet.newCount != 0 ? DisplayUtil.dp2Px(8.0F) : 0);

    }
}
