/*
 * Shows one grade control in a list row as a star bar with a title. The constructor inflates the
 * row and binds its views. It sends description-icon taps and star changes to listener callbacks,
 * keyed by the row's layout position at that moment. The task-control bind always allows editing
 * and falls back to zero stars on a bad value. The worksheet bind keeps the control in mControl
 * for the description callback, redraws the title through updateRequired and applies the caller's
 * edit flag. Both overloads make the bar take whole-number marks.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import rx.functions.Action1;

public class TaskControlStarViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.starBar)
    StarBar mStarBar;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;

    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;

    /**
     * Null until the worksheet bind runs, so a description tap on a row bound only from a task
     * control reports null.
     */
    private WorksheetTemplateControl mControl;

    public TaskControlStarViewHolder (ViewGroup parent,
                                      OnRecyclerItemClickListener onRecyclerItemClickListener,
                                      WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener,
                                      WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener onGradeControlValueChangeListener){
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control_star, parent, false));
        // Runs before the listeners are attached, because the annotated fields are null until this
        // call.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(onNormalOtherClickListener != null){
                    onNormalOtherClickListener.onDescClick(itemView,getLayoutPosition(),mControl);
                }
            }
        });
        // Every star change is forwarded at once with its float mark. The mark is not held back
        // until a gesture ends.
        mStarBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                if (onGradeControlValueChangeListener != null) {
                    onGradeControlValueChangeListener.onValueChage(getLayoutPosition(), mark);
                }
            }
        });
    }

    public void bind(final TaskCustomControl customControl) {
        mTvControlName.setText(customControl.controlName);
        try {
            // Empty, null or unparsable values are caught and logged, and the star bar is reset
            // to 0.
            mStarBar.setStarMark(Float.parseFloat(customControl.value));
        } catch (Exception e) {
            L.e(e);
            mStarBar.setStarMark(0);
        }
        mStarBar.setCanEdit(true);
        mStarBar.setIntegerMark(true);
    }

    public void bind(final WorksheetTemplateControl customControl, boolean mHasPermissionEdit) {
        mControl = customControl;

        updateRequired(customControl);
        // Only an empty or null value falls back to 0. Unlike the task overload there is no catch
        // here, so non-numeric text throws from parseFloat.
        mStarBar.setStarMark(TextUtils.isEmpty(customControl.value) ? 0 : Float.parseFloat(customControl.value));
        mStarBar.setCanEdit(mHasPermissionEdit);
        mStarBar.setIntegerMark(true);

        // The description icon is shown only when a description exists.
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * A value that is neither empty nor "0" clears the missing-input flag on the model, so it
     * stays cleared: "1" clears it, but "0.0" does not. A required control that is still flagged
     * gets a title of the name, a space and not_empty, all in red. A required control without the
     * flag keeps its title colour when that colour is nonzero. An optional control shows the plain
     * name.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        if (!TextUtils.isEmpty(customControl.value) && !"0".equals(customControl.value)) {
            customControl.mShowMustInputError = false;
        }
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.mRequired) {
                if (customControl.mShowMustInputError) {
                    String hint = customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty);
                    SpannableStringBuilder style = new SpannableStringBuilder(hint);
                    style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                } else {
                    if (customControl.mTitleColor != 0) {
                        mTvControlName.setTextColor(customControl.mTitleColor);
                    }
                    SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName);
                    // This zero-length span at the end leaves every character in the title colour.
                    style.setSpan(new ForegroundColorSpan(Color.RED), style.length(), style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                }
            } else {
                mTvControlName.setText(customControl.mControlName);
            }
        }
        // The shared helper then decides how the no-permission icon, the required marker and the
        // custom layout are shown.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }
}
