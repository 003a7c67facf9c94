/*
 * Shows one schedule category row with a color icon, a name and a selection switch. bind draws the
 * icon from the category color via ScheduleBiz, picks the name, and puts the view model's
 * selection on the switch. Flipping the switch writes the new state back into that view model and
 * then tells the listener the row's layout position. The constructor only inflates and binds the
 * views, so all behavior is attached per bind.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.cooperation.adapter.SetScheduleCategoryAdapter;

public class SetScheduleCategoryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_category_color)
    ImageView mIvCategoryColor;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.sw_checked)
    SwitchButton mSwChecked;

    private final SetScheduleCategoryAdapter.OnCategoryCheckChangeListener mOnCategoryCheckChangeListener;

    public SetScheduleCategoryViewHolder(ViewGroup parent, SetScheduleCategoryAdapter.OnCategoryCheckChangeListener onCategoryCheckChangeListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_schedule_card_category, parent, false));
        ButterKnife.bind(this, this.itemView);
        mOnCategoryCheckChangeListener = onCategoryCheckChangeListener;

    }

    public void bind(final ScheduleCategoryVM scheduleCategoryVM) {
        mIvCategoryColor.setImageResource(ScheduleBiz.getColorDrawableRes(scheduleCategoryVM.getData().color));
        // Category ids "2" and "1" show fixed localized names instead of the stored categoryName.
        // Any other id, for example "5", shows categoryName as stored.
        if (scheduleCategoryVM.getData().categoryId.equals("2")) {
            mTvName.setText(R.string.schedule_task);
        } else if (scheduleCategoryVM.getData().categoryId.equals("1")) {
            mTvName.setText(R.string.schedule_work);
        } else {
            mTvName.setText(scheduleCategoryVM.getData().categoryName);
        }
        // The previous bind's listener is removed before the state is set, so setting the state
        // does not update the previous view model.
        mSwChecked.setOnCheckedChangeListener(null);
        mSwChecked.setChecked(scheduleCategoryVM.isSelected());
        mSwChecked.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The view model is updated before the listener runs, so a listener that reads the
                // item at this position already sees the new selection.
                scheduleCategoryVM.setSelected(isChecked);

                if (mOnCategoryCheckChangeListener != null) {
                    mOnCategoryCheckChangeListener.onCheckChange(getLayoutPosition());
                }
            }
        });
    }
}
