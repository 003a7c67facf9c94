/*
 * Shows a bottom popup, three quarters of the screen wide and 250dp tall, where the user picks a
 * display mode (day, week or month), whether weekends show, a grade from 1 to 6 and, when more
 * than one company is given, a company. The six-argument constructor inflates the layout, binds
 * views and listeners in setView, seeds the controls in initData, then resolves the starting
 * company and the header. Listeners write each choice into the m-fields as the user changes
 * controls. Confirm packs those fields into an EventProjectGanttMode posted on MDEventBus; cancel
 * or an outside touch only dismisses. The host activity's window is dimmed to half alpha while the
 * popup is open and restored on dismiss.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.task.adapter.SubordinateSelectCompanyAdapter;
import com.lorbedor.presentation.ui.task.event.EventProjectGanttMode;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class SubordinateTaskBottomPopWindow extends PopupWindow {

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
    TextView mTvTopTitle;
    LinearLayout mLlSelectCompany;
    TextView mTvCompanyName;
    RelativeLayout mRlSelectMode;
    RecyclerView mRecyclerView;
    private View mView;

    /**
     * Grade labels in order one to five, then all, so index i matches grade i+1 and progress i of
     * the bar.
     */
    private ArrayList<TextView> mGradeViewlist = new ArrayList<>();

    /**
     * 0 is day, 1 is week, 2 is month, as written by the radio group listener.
     */
    private int mShowMode = 0;
    private boolean mShowWeekend = false;
    /**
     * Grade 1 to 6, always the bar's progress plus one.
     */
    private int mShowGrade = 1;
    private Activity mContext;
    private SubordinateSelectCompanyAdapter mAdapter;
    /**
     * Id of the chosen company, compared against each companyId and passed to the adapter so it
     * can mark the current entry.
     */
    private String mCurrentProjectId;
    private ArrayList<Company> mCompanies;
    private String mCurrentProjectName;
    /**
     * What confirm sends as the company; stays null when no company matches the given id, until
     * one is picked from the list.
     */
    private Company mSelectCompany;

    public SubordinateTaskBottomPopWindow(Context context) {
        super(context);
    }

    /**
     * Only this constructor builds the content. companies must not be null because it is both
     * iterated and sized.
     */
    public SubordinateTaskBottomPopWindow(Activity context, int showMode, boolean showWeekend, int showGrade, String projectId, ArrayList<Company> companies) {
        super(context);
        mCurrentProjectId = projectId;
        mCompanies = companies;
        mContext = context;
        mShowMode = showMode;
        mShowWeekend = showWeekend;
        mShowGrade = showGrade;
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_dialog_subordinate_task, null);
        setContentView(view);
        // Width is three quarters of the screen, e.g. 810px on a 1080px screen.
        int w = DisplayUtil.getScreenWidthPixel() * 3 / 4;
        setWidth(w);
        int h = DisplayUtil.dp2Px(250);
        setHeight(h);
        // Focusable plus outside-touchable lets a tap outside the popup close it.
        setFocusable(true);
        setClippingEnabled(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Dims the host window; show repeats this and also adds FLAG_DIM_BEHIND.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);
        // An empty drawable gives the popup a background, which PopupWindow needs to react to
        // outside touches; it draws nothing.
        BitmapDrawable dw = new BitmapDrawable();
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.PopWindowAnimBottom);
        // Undoes the dimming however the popup closes, since cancel and confirm also go through
        // dismiss.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(params);
            }
        });
        // Must run before initData and the code below, which all use the views it looks up.
        setView(view);

        initData();
        // If several companies match, the last one wins; if none match, the name and selection
        // stay null and the id keeps projectId.
        for (Company company : companies) {
            if (company.companyId.equals(projectId)) {
                mCurrentProjectName = company.companyName;
                mCurrentProjectId = company.companyId;
                mSelectCompany = company;
            }
        }
        // Runs after the loop so the header can show the resolved company name.
        rereshTopTitleShow();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SubordinateSelectCompanyAdapter();
        mAdapter.setDatalist(companies, mCurrentProjectId);
        mRecyclerView.setAdapter(mAdapter);
        // Adopts the company at the clicked position from mCompanies, the same list the adapter
        // was given, then swaps the list back out for the settings view.
        mAdapter.setOnRecyclerItemClickListenr(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                mCurrentProjectId = mCompanies.get(position).companyId;
                mCurrentProjectName = mCompanies.get(position).companyName;
                mSelectCompany = mCompanies.get(position);
                mTvCompanyName.setText(mCurrentProjectName);
                mRecyclerView.setVisibility(View.GONE);
                mRlSelectMode.setVisibility(View.VISIBLE);
                rereshTopTitleShow();
            }
        });
    }

    /**
     * With more than one company the header shows the picker row with the current name; with one
     * or none it shows the fixed show-mode title instead.
     */
    private void rereshTopTitleShow() {
        if (mCompanies.size() > 1) {
            mLlSelectCompany.setVisibility(View.VISIBLE);
            mTvCompanyName.setText(mCurrentProjectName);
            mTvTopTitle.setVisibility(View.GONE);
        } else {
            mLlSelectCompany.setVisibility(View.GONE);
            mTvTopTitle.setText(ResUtil.getStringRes(R.string.show_mode));
            mTvTopTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A mode other than 0, 1 or 2 leaves all three radio buttons as inflated.
     */
    private void initData() {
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
        // The switch is checked when weekends are hidden: its state is the inverse of
        // mShowWeekend, matching its listener in setView.
        mSwShowWeekend.setChecked(mShowWeekend ? false : true);
        updateGradeView();
        // Bar progress is zero-based, so grade 3 puts the thumb at progress 2. setProgress fires
        // no listener, which is why updateGradeView is called directly above.
        mMyGradeSelectView.setProgress(mShowGrade - 1);
    }

    /**
     * Looks up every child view, fills mGradeViewlist and wires all listeners. The list is
     * appended to on every call, so this is meant to run once per content view.
     */
    public void setView(View view) {
        mView = view;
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
        mTvTopTitle = (TextView) view.findViewById(R.id.tv_top_title);

        mLlSelectCompany = (LinearLayout) view.findViewById(R.id.ll_select_company);
        mTvCompanyName = (TextView) view.findViewById(R.id.tv_company_name);
        mRlSelectMode = (RelativeLayout) view.findViewById(R.id.rl_select_mode);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);


        mGradeViewlist.add(mTvOneGrade);
        mGradeViewlist.add(mTvTwoGrade);
        mGradeViewlist.add(mTvThreeGrade);
        mGradeViewlist.add(mTvFourGrade);
        mGradeViewlist.add(mTvFiveGrade);
        mGradeViewlist.add(mTvAllGrade);

        // Tapping a whole row checks its radio button through the group, so the group listener
        // below updates mShowMode.
        RxViewUtil.clicks(mLlByDay)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mRgShowMode.check(R.id.rb_show_by_day);
                    }
                });

        RxViewUtil.clicks(mLlByWeek)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mRgShowMode.check(R.id.rb_show_by_week);
                    }
                });
        RxViewUtil.clicks(mLlByMonth)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mRgShowMode.check(R.id.rb_show_by_month);
                    }
                });

        mRgShowMode.
                setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Each case records the mode and unchecks the other two buttons, so only
                        // the chosen one stays checked.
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
                // Stored inverted, since a checked switch means weekends are hidden.
                mShowWeekend = !isChecked;
            }
        });
        mMyGradeSelectView.setOnProgressChangeListener(new TaskSelectBarView.onProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {
                // Progress 0 gives grade 1 and progress 5 gives grade 6, the all label.
                mShowGrade = progress + 1;
                updateGradeView();
            }

            @Override
            public void onDragEnd(int progress) {

            }
        });
        // Closes without posting, so every choice made in the popup is dropped.
        RxViewUtil.clicks(mBtnCancel)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        dismiss();
                    }
                });
        RxViewUtil.clicks(mBtnConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // mCompany may be null when no company matched the starting id and none
                        // was picked.
                        EventProjectGanttMode eventProjectGanttMode = new EventProjectGanttMode();
                        eventProjectGanttMode.showGrade = mShowGrade;
                        eventProjectGanttMode.showMode = mShowMode;
                        eventProjectGanttMode.isShowWeekend = mShowWeekend;
                        eventProjectGanttMode.mCompany = mSelectCompany;
                        MDEventBus.getBus().post(eventProjectGanttMode);
                        dismiss();
                    }
                });
        // Switches to the company list: refreshes the adapter with the current id, hides the
        // picker row and settings, and shows the company-select title until an item is clicked.
        RxViewUtil.clicks(mLlSelectCompany)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mAdapter.setDatalist(mCompanies, mCurrentProjectId);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mLlSelectCompany.setVisibility(View.GONE);
                        mRlSelectMode.setVisibility(View.GONE);
                        mTvTopTitle.setVisibility(View.VISIBLE);
                        mTvTopTitle.setText(ResUtil.getStringRes(R.string.company_select));
                    }
                });

    }

    /**
     * Colours the label at index mShowGrade-1 blue and the rest in the main text colour; e.g.
     * grade 6 highlights the all label, and a grade outside 1 to 6 leaves no label blue.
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

    /**
     * Dims the window behind, then anchors the popup to the bottom centre of rootview's window
     * with no offset.
     */
    public void show(View rootview) {
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.5f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(params);
        showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
