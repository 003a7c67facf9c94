/*
 * Row holder for card field settings: the constructor inflates the row and keeps the adapter's
 * listener, and bind shows the control name, sets the switch from the control, forwards user
 * toggles with the row's layout position and shows or hides the divider.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCardFiledSettingAdapter;

/**
 * Row of the card setting list: a control name and a switch saying whether the control shows on
 * the card (mIsCardShow).
 */
public class WorkSheetCardFiledSettingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.sw_btn)
    SwitchButton mSwBtn;
    @BindView(R.id.divider)
    View mDivider;

    /**
     * May be null; each toggle checks it before calling.
     */
    private final WorkSheetCardFiledSettingAdapter.OnSwitchCheckChangeListener mOnSwitchCheckChangeListener;

    public WorkSheetCardFiledSettingViewHolder(@NonNull ViewGroup parent, WorkSheetCardFiledSettingAdapter.OnSwitchCheckChangeListener onSwitchCheckChangeListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_card_filed_setting, parent, false));
        ButterKnife.bind(this, itemView);
        mOnSwitchCheckChangeListener = onSwitchCheckChangeListener;
    }

    /**
     * Runs on each rebind of a recycled holder, so a new switch listener replaces the previous one
     * each time.
     */
    public void bind(WorksheetTemplateControl control, boolean showDivider) {
        mTvControlName.setText(control.mControlName);
        // The listener is detached while the recycled switch takes this row's state, so only a
        // user's toggle is reported.
        mSwBtn.setOnCheckedChangeListener(null);
        mSwBtn.setChecked(control.mIsCardShow);
        mSwBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mOnSwitchCheckChangeListener != null) {
                    // The position is read when the toggle happens, not when the row was bound;
                    // this holder does not write isChecked back to control.mIsCardShow itself,
                    // only the listener learns of it.
                    mOnSwitchCheckChangeListener.onCheckChanged(isChecked, getLayoutPosition());
                }
            }
        });
        // GONE rather than INVISIBLE, so a row without a divider takes no space for it.
        mDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }
}
