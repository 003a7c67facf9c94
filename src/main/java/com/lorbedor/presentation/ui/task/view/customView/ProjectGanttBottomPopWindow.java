/*
 * Bottom popup that lets the user pick how the project Gantt chart is shown: by day, week or
 * month, whether weekends appear, and which grade level, from one to five or all. The Activity
 * constructor sizes the window, dims the host Activity, binds the inflated views in setView and
 * then seeds the controls from the passed values in initData. The control listeners change only
 * the three mShow fields and the controls' look; nothing leaves the popup until Confirm posts them
 * together as one EventProjectGanttMode on the app event bus. Cancel or an outside touch closes it
 * without posting, and every dismissal restores the Activity window's opacity.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.task.event.EventProjectGanttMode;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class ProjectGanttBottomPopWindow extends PopupWindow {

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

    private View mView;
    private Activity mContext;

    /**
     * Grade labels in slider order, index 0 for grade one through index 5 for all; updateGradeView
     * relies on this order.
     */
    private ArrayList<TextView> mGradeViewlist = new ArrayList<>();
    /**
     * Show mode: 0 by day, 1 by week, 2 by month, the same mapping used by initData and the radio
     * group listener.
     */
    private int mShowMode = 0;
    /**
     * Held inverted relative to the switch: a checked switch means weekends hidden, so true here
     * means the switch is off.
     */
    private boolean mShowWeekend = false;
    /**
     * One-based grade; slider progress is this minus one, so grade 6 is the all label.
     */
    private int mShowGrade = 1;

    /**
     * Builds an empty popup: nothing is inflated and mContext stays null, so only the Activity
     * constructor sets up a usable instance.
     */
    public ProjectGanttBottomPopWindow(Context context) {
        super(context);
    }

    public ProjectGanttBottomPopWindow(Activity context, int showMode, boolean isShowWeekend, int showGrade) {
        super(context);
        mContext = context;
        mShowMode = showMode;
        mShowWeekend = isShowWeekend;
        mShowGrade = showGrade;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.bottom_dialog_project_gantt, null);

        setContentView(view);

        Configuration mConfiguration = mContext.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向

        int width = 0;
        // Width is four fifths of the screen height in landscape or of the screen width in
        // portrait; a portrait screen 1080 pixels wide gives 864. Any other orientation value
        // leaves the width 0.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            width = DisplayUtil.getScreenHeightPixel() * 4 / 5;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            width = DisplayUtil.getScreenWidthPixel() * 4 / 5;
        }

        this.setWidth(width);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setClippingEnabled(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        //添加pop窗口关闭事件
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        // Dims the host Activity as soon as the popup is built; show applies the same alpha again,
        // and the dismiss listener undoes it.
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);
        // A non-null background is what lets outside touches dismiss the popup on older platform
        // versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.PopWindowAnimBottom);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal path, returning the Activity window to full opacity and
                // clearing the dim flag that show adds.
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(params);
            }
        });
        // setView must run before initData, since initData reads the view fields that setView
        // binds.
        setView(view);
        initData();
    }

    private void initData() {
        // Checks exactly one radio for modes 0 to 2; any other value leaves the radios as the
        // layout defined them.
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
        // Shown inverted: passing isShowWeekend false turns the switch on. Its listener is already
        // registered and inverts the value back, so mShowWeekend keeps the value passed in.
        mSwShowWeekend.setChecked(!mShowWeekend);

        updateGradeView();
        // Slider progress is zero-based, so grade 3 sets progress 2.
        mMyGradeSelectView.setProgress(mShowGrade - 1);
    }

    public void setView(View view) {
        this.mView = view;

        mRbShowByDay = (RadioButton) view.findViewById(R.id.rb_show_by_day);
        mRbShowByWeek = (RadioButton) view.findViewById(R.id.rb_show_by_week);
        mRbShowByMonth = (RadioButton) view.findViewById(R.id.rb_show_by_month);
        mRbShowByMonth = (RadioButton) view.findViewById(R.id.rb_show_by_month);
        mRgShowMode = (RadioGroup) view.findViewById(R.id.rg_show_mode);
        mSwShowWeekend = (SwitchButton) view.findViewById(R.id.sw_show_weekend);
        mTvOneGrade = (TextView) view.findViewById(R.id.tv_one_grade);
        mTvTwoGrade = (TextView) view.findViewById(R.id.tv_two_grade);
        mTvThreeGrade = (TextView) view.findViewById(R.id.tv_three_grade);
        mTvFourGrade = (TextView) view.findViewById(R.id.tv_four_grade);
        mTvFiveGrade = (TextView) view.findViewById(R.id.tv_five_grade);
        mTvAllGrade = (TextView) view.findViewById(R.id.tv_all_grade);
        mMyGradeSelectView = (TaskSelectBarView) view.findViewById(R.id.my_grade_select_view);
        mBtnCancel = (Button) view.findViewById(R.id.btn_cancel);
        mBtnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        mLlByDay = (LinearLayout) view.findViewById(R.id.ll_by_day);
        mLlByWeek = (LinearLayout) view.findViewById(R.id.ll_by_week);
        mLlByMonth = (LinearLayout) view.findViewById(R.id.ll_by_month);

        mGradeViewlist.add(mTvOneGrade);
        mGradeViewlist.add(mTvTwoGrade);
        mGradeViewlist.add(mTvThreeGrade);
        mGradeViewlist.add(mTvFourGrade);
        mGradeViewlist.add(mTvFiveGrade);
        mGradeViewlist.add(mTvAllGrade);

        // Each row reacts to a tap anywhere on it by checking its radio through the group, which
        // then runs the group listener below.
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

        // Besides recording the mode, the listener unchecks the other two radios itself, so only
        // the chosen one stays checked whichever way the change arrived.
        mRgShowMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
                // Inverts again, so a checked switch stores false.
                mShowWeekend = !isChecked;
            }
        });

        mMyGradeSelectView.setOnProgressChangeListener(new TaskSelectBarView.onProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {
                // Progress 0 maps to grade 1 and progress 5 to grade 6, the all label; the labels
                // are recolored at once, but the grade is sent only on Confirm.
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
                // Closes without posting, so any choices made in the popup are dropped.
                dismiss();
            }
        });

        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Packs the current selection into one event so subscribers receive mode, weekend
                // flag and grade together; the popup closes right after posting.
                EventProjectGanttMode eventProjectGanttMode = new EventProjectGanttMode();
                eventProjectGanttMode.showGrade = mShowGrade;
                eventProjectGanttMode.showMode = mShowMode;
                eventProjectGanttMode.isShowWeekend = mShowWeekend;

                MDEventBus.getBus().post(eventProjectGanttMode);
                dismiss();
            }
        });
    }

    private void updateGradeView() {
        // Paints the label at index mShowGrade minus one in the highlight color and every other
        // label in the main text color; a grade outside 1 to 6 leaves all labels plain.
        for (int i = 0; i < mGradeViewlist.size(); i++) {
            if (i == mShowGrade - 1) {
                mGradeViewlist.get(i).setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            } else {
                mGradeViewlist.get(i).setTextColor(ResUtil.getColorRes(R.color.text_main));
            }
        }
    }


    public void show(View rootView) {
        // Dims the host Activity again before showing, because an earlier dismissal may have reset
        // alpha to 1, then anchors the popup at the bottom center of rootView's window.
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.5f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(params);
        showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
