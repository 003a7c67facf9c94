/*
 * Bottom sheet where the user picks how a project Gantt chart is shown: a time scale (day, week or
 * month), whether weekends appear, and a grade highlighted among six labels. Both constructors
 * call buildDialog to inflate the layout and wire the listeners. The four-argument constructor
 * then calls initData to push the passed-in values onto the widgets. While the sheet is open,
 * listeners keep mShowMode, mShowWeekend and mShowGrade in step with the widgets. Only the confirm
 * button publishes them, as an EventProjectGanttMode on MDEventBus; cancel just dismisses.
 */
package com.lorbedor.presentation.ui.task;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.task.event.EventProjectGanttMode;
import com.lorbedor.presentation.ui.task.view.customView.TaskSelectBarView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class ProjectGanttBottomViewDialog extends BottomSheetDialog {
    RadioButton mRbShowByDay;
    RadioButton mRbShowByWeek;
    RadioButton mRbShowByMonth;
    RadioGroup mRgShowMode;
    SwitchButton mSwShowWeekend;
    TextView mTvOneGrade;
    TextView mTvTwoGrade;
    TextView mTvThreeGrade;
    TextView mTvFourGrade;
    TextView mTvFiveGrade;
    TextView mTvAllGrade;
    TaskSelectBarView mMyGradeSelectView;
    Button mBtnCancel;
    Button mBtnConfirm;
    LinearLayout mLlByDay;
    LinearLayout mLlByWeek;
    LinearLayout mLlByMonth;

    private Context mContext;
    /**
     * Grade labels in order; index i stands for grade i + 1, so updateGradeView highlights the
     * entry at mShowGrade - 1.
     */
    private ArrayList<TextView> mGradeViewlist = new ArrayList<>();
    // 0 = by day, 1 = by week, 2 = by month
    private int mShowMode = 0;
    /**
     * True when weekends should be shown; the switch always holds the opposite value, so checked
     * means hidden.
     */
    private boolean mShowWeekend = false;
    /**
     * Selected grade, 1-based, while the select bar reports 0-based progress; e.g. progress 2 is
     * stored as 3.
     */
    private int mShowGrade = 1;


    /**
     * Keeps the field defaults and does not call initData, so the widgets show whatever the layout
     * sets.
     */
    public ProjectGanttBottomViewDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        buildDialog();
    }

    /**
     * Stores the caller's settings before buildDialog, so initData, which needs the bound views,
     * can apply them afterwards; shoeGrade is taken as 1-based like mShowGrade.
     */
    public ProjectGanttBottomViewDialog(@NonNull Context context, int showMode, boolean isShowWeekend, int shoeGrade) {
        super(context);
        mContext = context;
        mShowMode = showMode;
        mShowWeekend = isShowWeekend;
        mShowGrade = shoeGrade;
        buildDialog();
        initData();
    }

    private void initData() {
        // Only modes 0, 1 and 2 touch the radio buttons; any other value leaves them as inflated.
        switch (mShowMode) {
            case 0:
                mRbShowByDay.setChecked(true);
                mRbShowByWeek.setChecked(false);
                mRbShowByMonth.setChecked(false);
                break;
            case 1:
                mRbShowByDay.setChecked(false);
                mRbShowByWeek.setChecked(true);
                mRbShowByMonth.setChecked(false);
                break;
            case 2:
                mRbShowByDay.setChecked(false);
                mRbShowByWeek.setChecked(false);
                mRbShowByMonth.setChecked(true);
                break;
        }
        // The switch is inverted: it is checked when weekends are hidden, which matches the
        // listener storing !isChecked.
        mSwShowWeekend.setChecked(mShowWeekend ? false : true);
        updateGradeView();
        // Converts the 1-based grade back to the bar's 0-based progress; grade 1 becomes progress
        // 0.
        mMyGradeSelectView.setProgress(mShowGrade - 1);
    }


    private void buildDialog() {
        // Inflated with a null parent because setContentView below attaches it to the bottom sheet
        // container.
        View dialogContentView = getLayoutInflater().inflate(
                R.layout.bottom_dialog_project_gantt,
                null);
        mRbShowByDay = dialogContentView.findViewById(R.id.rb_show_by_day);
        mRbShowByWeek = dialogContentView.findViewById(R.id.rb_show_by_week);
        mRbShowByMonth = dialogContentView.findViewById(R.id.rb_show_by_month);
        mRbShowByMonth = dialogContentView.findViewById(R.id.rb_show_by_month);
        mRgShowMode = dialogContentView.findViewById(R.id.rg_show_mode);
        mSwShowWeekend = dialogContentView.findViewById(R.id.sw_show_weekend);
        mTvOneGrade = dialogContentView.findViewById(R.id.tv_one_grade);
        mTvTwoGrade = dialogContentView.findViewById(R.id.tv_two_grade);
        mTvThreeGrade = dialogContentView.findViewById(R.id.tv_three_grade);
        mTvFourGrade = dialogContentView.findViewById(R.id.tv_four_grade);
        mTvFiveGrade = dialogContentView.findViewById(R.id.tv_five_grade);
        mTvAllGrade = dialogContentView.findViewById(R.id.tv_all_grade);
        mMyGradeSelectView = dialogContentView.findViewById(R.id.my_grade_select_view);
        mBtnCancel = dialogContentView.findViewById(R.id.btn_cancel);
        mBtnConfirm = dialogContentView.findViewById(R.id.btn_confirm);
        mLlByDay = dialogContentView.findViewById(R.id.ll_by_day);
        mLlByWeek = dialogContentView.findViewById(R.id.ll_by_week);
        mLlByMonth = dialogContentView.findViewById(R.id.ll_by_month);

        // The order here fixes the grade-to-index mapping used by updateGradeView: grades one to
        // five, then the all label at index 5 (grade 6).
        mGradeViewlist.add(mTvOneGrade);
        mGradeViewlist.add(mTvTwoGrade);
        mGradeViewlist.add(mTvThreeGrade);
        mGradeViewlist.add(mTvFourGrade);
        mGradeViewlist.add(mTvFiveGrade);
        mGradeViewlist.add(mTvAllGrade);

        setContentView(dialogContentView);
        setCanceledOnTouchOutside(true);
        // The sheet container only exists once setContentView has run, so the behavior lookup must
        // come after it.
        View parent = (View) dialogContentView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Measuring with spec 0 (UNSPECIFIED) yields the content's natural height, which is used
        // as the peek height so the whole sheet is visible when it opens collapsed.
        dialogContentView.measure(0, 0);
        behavior.setPeekHeight(dialogContentView.getMeasuredHeight());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        // Gravity is changed on the container's CoordinatorLayout params and reassigned so the new
        // params take effect.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resets the sheet to its peek state, so a sheet dismissed while dragged reopens
                // at its full content height.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // Tapping a whole row checks its radio button through the group, which then runs the group
        // listener below.
        RxViewUtil.clicks(mLlByDay).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mRgShowMode.check(R.id.rb_show_by_day);
            }
        });
        RxViewUtil.clicks(mLlByWeek).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mRgShowMode.check(R.id.rb_show_by_week);
            }
        });
        RxViewUtil.clicks(mLlByMonth).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mRgShowMode.check(R.id.rb_show_by_month);
            }
        });

        mRgShowMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Sets the mode code and clears the other two buttons so only the chosen mode
                // stays checked.
                switch (checkedId) {
                    case R.id.rb_show_by_day:
                        mShowMode = 0;
                        mRbShowByWeek.setChecked(false);
                        mRbShowByMonth.setChecked(false);
                        break;
                    case R.id.rb_show_by_week:
                        mShowMode = 1;
                        mRbShowByDay.setChecked(false);
                        mRbShowByMonth.setChecked(false);
                        break;
                    case R.id.rb_show_by_month:
                        mShowMode = 2;
                        mRbShowByWeek.setChecked(false);
                        mRbShowByDay.setChecked(false);
                        break;
                }
            }
        });
        mSwShowWeekend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Inverted: a checked switch means weekends are hidden.
                mShowWeekend = !isChecked;
            }
        });

        mMyGradeSelectView.setOnProgressChangeListener(new TaskSelectBarView.onProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {
                // progress is 0-based; e.g. progress 5 gives grade 6, which highlights the
                // all-grades label.
                mShowGrade = progress + 1;
                updateGradeView();
            }

            @Override
            public void onDragEnd(int progress) {

            }
        });

        RxViewUtil.clicks(mBtnCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Dismisses without posting, so nothing chosen in the sheet is published.
                dismiss();
            }
        });

        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Publishes the current three values together in one event for subscribers on
                // MDEventBus, then closes the sheet.
                EventProjectGanttMode eventProjectGanttMode = new EventProjectGanttMode();
                eventProjectGanttMode.showGrade = mShowGrade;
                eventProjectGanttMode.showMode = mShowMode;
                eventProjectGanttMode.isShowWeekend = mShowWeekend;
                MDEventBus.getBus().post(eventProjectGanttMode);
                dismiss();
            }
        });
    }

    /**
     * Colors one label blue, the one at index mShowGrade - 1, and the rest in the main text color;
     * a grade outside 1..6 leaves every label in the main color.
     */
    private void updateGradeView() {
        for (int i = 0; i < mGradeViewlist.size(); i++) {
            if (i == mShowGrade - 1) {
                mGradeViewlist.get(i).setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            } else {
                mGradeViewlist.get(i).setTextColor(ResUtil.getColorRes(R.color.text_main));
            }
        }
    }
}
