/*
 * Shows one form control in a recycled list row: its title, including required-field or validation
 * error text, and its current value. The value appears either as wrapped chips in a nested list or
 * as a single text line with a hint. The constructor inflates the row, binds the views and wires
 * the row and description clicks to the caller's listeners, and one of the two bind overloads is
 * then called for each position. The worksheet overload also builds the title through
 * updateRequired and checkInputError, which colour error titles red and pass badge and layout work
 * to WorkSheetControlUtils. Both overloads choose the display path from the control's numeric
 * type.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetOptionValueAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetSelectedDepartmentAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectedDepartmentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.ic_arrow)
    ImageView mIcArrow;
    @BindView(R.id.et_control_value)
    TextView mEtControlValue;
    @BindView(R.id.recycler_view_text_flow)
    NestedRecyclerView mRecyclerViewTextFlow;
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

    /**
     * Rebuilt on each option-list bind and installed on the nested list.
     */
    private WorkSheetOptionValueAdapter mOptionAdapter;
    /**
     * Set only by the worksheet bind; the description click hands it to the listener.
     */
    private WorksheetTemplateControl mControl;
    /**
     * Edit permission from the latest bind of either overload; it chooses the hints and, in the
     * worksheet bind, the arrow.
     */
    private boolean mHasPermissionEdit;
    /**
     * Rebuilt on each department bind whose first entry has a name.
     */
    private WorkSheetSelectedDepartmentAdapter mDepartmentAdapter;

    public SelectedDepartmentViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent supplies
        // only context and layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_department, parent, false));
        // Fills the annotated fields from itemView; every field use below depends on this running
        // first.
        ButterKnife.bind(this, itemView);

        // The position is read when the click happens, so it stays correct after the holder is
        // rebound to another row; a null listener makes the click do nothing.
        RxViewUtil.clicks(itemView).subscribe(aVoid -> {
            if (onRecyclerItemClickListener != null) {
                onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
            }
        });

        RxViewUtil.clicks(mIvDesc).subscribe(aVoid -> {
            if (onNormalOtherClickListener != null) {
                onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
            }
        });

        // Chips wrap onto new lines through the flow layout, with 4 dp of spacing converted to
        // pixels.
        mRecyclerViewTextFlow.setLayoutManager(new FlowLayoutManager());
        mRecyclerViewTextFlow.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4f)));

        // Touches on the value list are handled by the item view
        mRecyclerViewTextFlow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The list returns whatever the row's onTouchEvent returns; when that is true, the
                // list's own onTouchEvent is skipped for the event.
                return itemView.onTouchEvent(event);
            }
        });

    }

    /**
     * mControl is stored first so that the description click sees this control, and the title
     * colour is set before updateRequired writes the title text.
     */
    public void bind(WorksheetTemplateControl customControl, boolean hasPermissionEdit) {
        mControl = customControl;
        mTvControlName.setTextColor(customControl.mTitleColor);
        mHasPermissionEdit = hasPermissionEdit;
        updateRequired(customControl);

        // Reset on every bind so the value text starts in the main text colour, whatever row this
        // holder showed before.
        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
        int controlType = customControl.mType;
        // Type 30 takes its display path from mSourceControlType, and every other type is used as
        // it is. For example, a type-30 control whose source type is 27 is shown as a department
        // list.
        switch (customControl.mType) {
            case 30:
                controlType = customControl.mSourceControlType;
                break;
            default:
                break;
        }
        // The arrow shows only when editing is allowed.
        mIcArrow.setVisibility((hasPermissionEdit) ? View.VISIBLE : View.GONE);
        switch (controlType) {
            case 9:
            case 10:
            case 11:
                // Types 9, 10 and 11 share one path: the selected options are resolved from
                // mOptions and sorted in SelectOptionValue's natural order.
                ArrayList<SelectOptionValue> mValues = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getOptionSelectIndexBinary(customControl.mOptions, customControl);
                Collections.sort(mValues);
                // With nothing selected, the text line is shown with empty text so its hint is
                // visible; otherwise the chips replace it.
                if (mValues.isEmpty()) {
                    mEtControlValue.setText("");
                    mEtControlValue.setVisibility(View.VISIBLE);
                    mRecyclerViewTextFlow.setVisibility(View.GONE);
                } else {
                    mEtControlValue.setVisibility(View.GONE);
                    mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                    mOptionAdapter = new WorkSheetOptionValueAdapter(mValues, customControl.mEnumDefault2 == 1);
                    mRecyclerViewTextFlow.setAdapter(mOptionAdapter);
                }
                // With permission, the hint is empty when isOtherRowFiled is true and the
                // control's own hint otherwise; without permission it is the not-selected text.
                if (mHasPermissionEdit) {
                    if (customControl.isOtherRowFiled()) {
                        mEtControlValue.setHint("");
                    } else {
                        mEtControlValue.setHint(customControl.mHint);
                    }
                } else {
                    mEtControlValue.setHint(R.string.not_select);
                }
                break;
            case 27:
                // Any exception from parsing or reading the department list is caught and dropped,
                // so the views this branch would set keep their earlier state.
                try {
                    // Type 27 keeps a JSON array in value; an empty string and "[]" both count as
                    // nothing selected.
                    if (TextUtils.isEmpty(customControl.value) || "[]".equals(customControl.value)) {
                        if (customControl.isOtherRowFiled()) {
                            mEtControlValue.setHint("");
                        } else {
                            mEtControlValue.setHint((mHasPermissionEdit) ? R.string.select_department : R.string.not_select);
                        }
                        mEtControlValue.setText("");
                        mEtControlValue.setVisibility(View.VISIBLE);
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                    } else {
                        Gson gson = new Gson();
                        // Only the first parsed entry is checked. For example, if the first entry
                        // has an empty departmentName, the row shows department_deleted even when
                        // later entries have names.
                        ArrayList<SelectDepartment> departments = gson.fromJson(customControl.value, new TypeToken<List<SelectDepartment>>() {
                        }.getType());
                        if (TextUtils.isEmpty(departments.get(0).departmentName)) {
                            mEtControlValue.setText(R.string.department_deleted);
                            mEtControlValue.setVisibility(View.VISIBLE);
                            mRecyclerViewTextFlow.setVisibility(View.GONE);
                        } else {
                            mEtControlValue.setVisibility(View.GONE);
                            mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                            mDepartmentAdapter = new WorkSheetSelectedDepartmentAdapter(departments);
                            mRecyclerViewTextFlow.setAdapter(mDepartmentAdapter);
                        }

                    }

                } catch (Exception e) {

                }
                break;
            default:
                break;
        }
        // The description icon, and so its click, is available only when mDesc is non-empty.
        mIvDesc.setVisibility(!TextUtils.isEmpty(customControl.mDesc) ? View.VISIBLE : View.GONE);
    }

    /**
     * Task controls take a simpler path: the title is the plain controlName with no required or
     * error styling, and the description icon is always hidden. mControl and the arrow are left as
     * they were.
     */
    public void bind(TaskCustomControl customControl, boolean hasPermissionEdit) {
        mHasPermissionEdit = hasPermissionEdit;
        mIvDesc.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(customControl.controlName)) {
            mTvControlName.setText(customControl.controlName);
        } else {
            mTvControlName.setText("");
        }

        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
        // The type is used directly here, with no type-30 indirection.
        switch (customControl.type) {
            case 9:
            case 10:
            case 11:
                // The selection comes from getTaskOptionSelectIndexBinary, and the adapter flag is
                // always false.
                ArrayList<SelectOptionValue> mValues = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getTaskOptionSelectIndexBinary(customControl.options, customControl);
                Collections.sort(mValues);
                if (mValues.isEmpty()) {
                    mEtControlValue.setVisibility(View.VISIBLE);
                    mRecyclerViewTextFlow.setVisibility(View.GONE);
                } else {
                    mEtControlValue.setVisibility(View.GONE);
                    mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                    mOptionAdapter = new WorkSheetOptionValueAdapter(mValues, false);
                    mRecyclerViewTextFlow.setAdapter(mOptionAdapter);
                }
                // The hint is the control's hint with permission and the not-selected text
                // without; there is no isOtherRowFiled case here.
                if (mHasPermissionEdit) {
                    mEtControlValue.setHint(customControl.hint);
                } else {
                    mEtControlValue.setHint(R.string.not_select);
                }
                break;
            case 27:
                // Same department handling as the worksheet bind, without the isOtherRowFiled hint
                // case; exceptions are likewise caught and dropped.
                try {
                    if (TextUtils.isEmpty(customControl.value) || "[]".equals(customControl.value)) {
                        mEtControlValue.setHint((mHasPermissionEdit) ? R.string.select_department : R.string.not_select);
                        mEtControlValue.setText("");
                        mEtControlValue.setVisibility(View.VISIBLE);
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                    } else {
                        Gson gson = new Gson();
                        ArrayList<SelectDepartment> departments = gson.fromJson(customControl.value, new TypeToken<List<SelectDepartment>>() {
                        }.getType());
                        if (TextUtils.isEmpty(departments.get(0).departmentName)) {
                            mEtControlValue.setText(R.string.department_deleted);
                            mEtControlValue.setVisibility(View.VISIBLE);
                            mRecyclerViewTextFlow.setVisibility(View.GONE);
                        } else {
                            mEtControlValue.setVisibility(View.GONE);
                            mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                            mDepartmentAdapter = new WorkSheetSelectedDepartmentAdapter(departments);
                            mRecyclerViewTextFlow.setAdapter(mDepartmentAdapter);
                        }

                    }

                } catch (Exception e) {

                }
                break;
            default:
                break;
        }

    }

    /**
     * A non-empty value clears mShowMustInputError on the control itself, so the change stays in
     * the model. For types 9, 10 and 11 it is cleared only when at least one option resolves as
     * selected; for any other mType it is always cleared. The switch uses mType, so a type-30
     * control takes the default branch.
     */
    private void updateRequired(WorksheetTemplateControl control) {
        if (!TextUtils.isEmpty(control.value)) {
            switch (control.mType) {
                case 9:
                case 11:
                case 10:
                    ArrayList<SelectOptionValue> mValues = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getOptionSelectIndexBinary(control.mOptions, control);
                    Collections.sort(mValues);
                    if (mValues != null && !mValues.isEmpty()) {
                        control.mShowMustInputError = false;
                    }
                    break;
                default:
                    control.mShowMustInputError = false;
                    break;
            }
        }

        // For a named, required control with the must-input flag set, the title becomes the name,
        // a space and the not_empty text, all red, and the method returns early. Otherwise
        // checkInputError picks the title, and an empty name blanks it.
        if (!TextUtils.isEmpty(control.mControlName)) {
            if (control.mRequired) {
                if (control.mShowMustInputError) {
                    SpannableStringBuilder style = new SpannableStringBuilder(control.mControlName + " " + itemView.getContext().getString(R.string.not_empty));
                    style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                    // Called before the early return so that badges and layout are also updated on
                    // this path.
                    WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
                    return;
                }
                checkInputError(control, true);
            } else {
                checkInputError(control, false);
            }
        } else {
            mTvControlName.setText("");
        }
        // Also reached for an empty name, where checkInputError is not called.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }

    /**
     * A format error wins over a range error, which wins over the plain name. Format messages
     * exist for mType 5 and 4, and for 7 with mEnumDefault 1 to 4. Any other combination leaves
     * errStr empty, so the title shows no text.
     */
    private void checkInputError(WorksheetTemplateControl control, boolean isRequired) {
        if (control.mShowErrorInput) {
            String errStr = "";
            switch (control.mType) {
                case 5:
                    errStr = itemView.getContext().getString(R.string.please_input_correct_email);
                    break;
                case 4:
                    errStr = itemView.getContext().getString(R.string.please_input_land_line);
                    break;
                case 7:
                    switch (control.mEnumDefault) {
                        case 1:
                            errStr = itemView.getContext().getString(R.string.please_input_correct_idcard);
                            break;
                        case 2:
                            errStr = itemView.getContext().getString(R.string.please_input_correct_passport);
                            break;
                        case 3:
                            errStr = itemView.getContext().getString(R.string.please_input_correct_HMLP);
                            break;
                        case 4:
                            errStr = itemView.getContext().getString(R.string.please_input_correct_MTP);
                            break;
                        default:
                            break;
                    }
                default:
                    break;
            }
            SpannableStringBuilder style = new SpannableStringBuilder(errStr);
            style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(style);
        } else if (control.mShowRangeError) {
            // The range message is built from how many options the control reports as selected.
            String errStr = WorkSheetControlUtils.getCheckBoxRangeErrorMsg(control, control.getOptionSelectIndexBinary().size());
            SpannableStringBuilder style = new SpannableStringBuilder(errStr);
            style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(style);
        } else {
            if (isRequired) {
                SpannableStringBuilder style = new SpannableStringBuilder(control.mControlName);
                style.setSpan(new ForegroundColorSpan(Color.RED), style.length(), style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvControlName.setText(style);
            } else {
                mTvControlName.setText(control.mControlName);
            }
        }
        // Badges and layout are refreshed after each title chosen here.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }
}
