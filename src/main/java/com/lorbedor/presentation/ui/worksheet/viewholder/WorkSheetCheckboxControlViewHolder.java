/*
 * Renders a checkbox worksheet control as a list row and reports user changes to it. The
 * constructor binds the views, keeps the name's original text colours, wires the description icon
 * to OnNormalOtherClickListener and installs a checked-change listener that compares the box
 * against the stored value. bind then sets the title colour, the name and required marker through
 * updateRequired, the enabled and checked state, a row-click toggle and the description icon.
 * updateRequired must run before the box is set, because it is what stores mControl for the
 * listener to compare against.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class WorkSheetCheckboxControlViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    private final WorkSheetRecordDetailControlAdapter.OnCheckBoxChangeListener mOnCheckBoxChangeListener;
    /**
     * The control last passed to bind, read by both click handlers. It stays null until the first
     * bind, so the checked-change listener ignores events until then.
     */
    private WorksheetTemplateControl mControl;
    /**
     * Captured once from the inflated layout, so a row whose control has no title colour can be
     * put back to the layout's colours after a recycled row was tinted.
     */
    private final ColorStateList mDefaultNameColors;

    public WorkSheetCheckboxControlViewHolder(ViewGroup parent, WorkSheetRecordDetailControlAdapter.OnCheckBoxChangeListener onCheckBoxChangeListener, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_control_check_box, parent, false));
        ButterKnife.bind(this, itemView);
        mDefaultNameColors = mTvControlName.getTextColors();
        mOnCheckBoxChangeListener = onCheckBoxChangeListener;
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, WorkSheetCheckboxControlViewHolder.this.getLayoutPosition(), mControl);
                }
            }
        });
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mOnCheckBoxChangeListener != null) {
                    if (mControl != null) {
                        // The callback fires only when the box disagrees with the stored value.
                        // With value "1" only unchecking reports, and with any other value only
                        // checking reports. So when bind sets the box to match the value, for
                        // example value "1" and setChecked(true), no callback is sent.
                        if (!TextUtils.isEmpty(mControl.value) && "1".equals(mControl.value)) {
                            if (!isChecked)
                                mOnCheckBoxChangeListener.onCheckBoxChange(getLayoutPosition(), isChecked);
                        } else {
                            if (isChecked)
                                mOnCheckBoxChangeListener.onCheckBoxChange(getLayoutPosition(), isChecked);
                        }
                    }
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl customControl, boolean hasPermissionEdit) {
        // A title colour of 0 is treated as unset, so the saved default colours are restored
        // instead of keeping another control's tint.
        if (customControl.mTitleColor != 0) {
            mTvControlName.setTextColor(customControl.mTitleColor);
        } else {
            mTvControlName.setTextColor(mDefaultNameColors);
        }
        updateRequired(customControl);
        // Without edit permission the box is disabled and the row click below does nothing, so the
        // value can only be shown.
        mCheckbox.setEnabled(hasPermissionEdit);
        if (!TextUtils.isEmpty(customControl.value) && "1".equals(customControl.value)) {
            mCheckbox.setChecked(true);
        } else {
            mCheckbox.setChecked(false);
        }
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (hasPermissionEdit) {
                    // Toggling goes through setChecked, so the same checked-change listener
                    // decides whether to report it.
                    mCheckbox.setChecked(!mCheckbox.isChecked());
                }
            }
        });
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
    }

    private void updateRequired(WorksheetTemplateControl customControl) {
        mControl = customControl;
        // A value that is neither empty nor "0" counts as filled, so the must-input error flag is
        // cleared on the model itself. For example, "1" clears it, while "0" leaves it as it is.
        if (!TextUtils.isEmpty(customControl.value) && !"0".equals(customControl.value)) {
            customControl.mShowMustInputError = false;
        }
        // An empty name clears the text on a recycled row.
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.mRequired) {
                if (customControl.mShowMustInputError) {//控件必填且 此控件必填提示要显示
                    // The error text is the name, a space and the not_empty string, all coloured
                    // red across the full length.
                    SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                } else {
                    if (customControl.mTitleColor != 0) {
                        mTvControlName.setTextColor(customControl.mTitleColor);
                    }
                    SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName);
                    style.setSpan(new ForegroundColorSpan(Color.RED), style.length(), style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                }
            } else {
                mTvControlName.setText(customControl.mControlName);
            }
        } else {
            mTvControlName.setText("");
        }
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }
}
