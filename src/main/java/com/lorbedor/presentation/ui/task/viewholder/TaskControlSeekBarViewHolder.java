/*
 * Shows one numeric grade control in a list row as a seek bar, a number and a coloured title. The
 * constructor inflates the row and binds its views. It also sends description-icon taps and the
 * end of each drag to listener callbacks, keyed by the row's layout position. One bind overload
 * takes a task control and always allows editing. The other takes a worksheet control and an edit
 * flag, keeps the control in mControl for the description callback, and redraws the title through
 * updateRequired. Both read the value as a float, show its integer part, pick a colour band and
 * move the seek bar from a posted runnable.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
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
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class TaskControlSeekBarViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.seek_bar)
    CustomSeekBar mSeekBar;
    @BindView(R.id.tv_current_progress)
    TextView mTvCurrentProgress;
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
     * Taken from the parent at construction and used only to look up colour resources.
     */
    private Context mContext;

    /**
     * Set by the worksheet bind and read when the description icon is tapped. It stays null for
     * rows bound only with a TaskCustomControl.
     */
    private WorksheetTemplateControl mControl;

    public TaskControlSeekBarViewHolder (ViewGroup parent,
                                         OnRecyclerItemClickListener onRecyclerItemClickListener,
                                         WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener,
                                         WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener onGradeControlValueChangeListener){
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control_seek_bar, parent, false));
        mContext = parent.getContext();
        // Must run before any listener below is attached, because the annotated fields are null
        // until this call.
        ButterKnife.bind(this, itemView);
        // Setting a listener, even an empty one, makes the row clickable, so taps on the row land
        // here and do nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(onNormalOtherClickListener != null){
                    // getLayoutPosition is read at click time, so the callback gets the row's
                    // current position, not the position it had when built.
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });

        // Only the end of a drag is reported. Progress changes during the drag are ignored, so the
        // value is sent once per gesture.
        mSeekBar.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(int position) {

            }

            @Override
            public void onDragEnd(int position) {
                if (onGradeControlValueChangeListener != null) {
                    onGradeControlValueChangeListener.onValueChage(getLayoutPosition(), position);
                }
            }
        });
    }

    public void bind(final TaskCustomControl customControl) {
        mTvControlName.setText(customControl.controlName);
        // An empty or null value counts as "0". Any other text that is not a float makes
        // parseFloat throw, and the try below does not catch that.
        String progressValue = TextUtils.isEmpty(customControl.value) ? "0" : customControl.value;
        float value = Float.parseFloat(progressValue);
        // The cast truncates toward zero, so "7.9" shows as 7.
        int progress = (int) value;
        try {
            mTvCurrentProgress.setText(String.valueOf(progress));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Bands here are: exactly 0 is gray, under 5 is red, under 8 is yellow, and anything else
        // is green. So 7.9 is yellow while it displays 7, and 8 or 10 is green.
        if (value == 0) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.tab_unselected_gray));
        } else if (value < 5) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.red_progress));
        } else if (value < 8) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.yellow_progress));
        } else {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.green_progress));
        }
        // Rows bound from a task control are always editable.
        mSeekBar.setCanEdit(true);
        // post queues setSelect on the view's message queue, so it runs after this bind returns.
        // The string is parsed again there and truncated the same way.
        mSeekBar.post(new Runnable() {
            @Override
            public void run() {
                mSeekBar.setSelect((int) Float.parseFloat(progressValue));
            }
        });
    }

    /**
     * The title colour is set first. updateRequired may then replace the title text with an
     * all-red span when a required value is missing.
     */
    public void bind(final WorksheetTemplateControl customControl, boolean mHasPermissionEdit) {
        mControl = customControl;
        mTvControlName.setTextColor(customControl.mTitleColor);
        updateRequired(customControl);

        String progressValue = TextUtils.isEmpty(customControl.value) ? "0" : customControl.value;
        float value = Float.parseFloat(progressValue);
        int progress = (int) value;
        try {
            mTvCurrentProgress.setText(String.valueOf(progress));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These bands differ from the task overload: yellow stops below 7 and 7 or more is green.
        // So 7.5 is green here but yellow there.
        if (value == 0) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.tab_unselected_gray));
        } else if (value < 5) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.red_progress));
        } else if (value < 7) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.yellow_progress));
        } else {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.green_progress));
        }


        mSeekBar.setCanEdit(mHasPermissionEdit);
        mSeekBar.post(new Runnable() {
            @Override
            public void run() {
                mSeekBar.setSelect((int) Float.parseFloat(progressValue));
            }
        });

        // The description icon shows only when the control has a description, and that is the
        // control the tap callback reports.
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Once the value is neither empty nor "0", the missing-input flag is cleared on the control
     * itself, so it stays off for later binds. A value of "0.0" does not clear it. For a required
     * control still flagged, the title becomes the name, a space and the not_empty string, all in
     * red. Otherwise the plain name is shown.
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
                    // This span runs from the end to the end, so it covers no characters and the
                    // name keeps the title colour.
                    style.setSpan(new ForegroundColorSpan(Color.RED), style.length(), style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                }
            } else {
                mTvControlName.setText(customControl.mControlName);
            }
        }
        // The shared helper decides how the no-permission icon, the required marker and the custom
        // layout are shown.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }
}
