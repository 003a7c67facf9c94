/*
 * Shows one screen of a worksheet filter editor where the user enters a date value: a day count, a
 * single custom date, or a start and end date. Launch arguments are injected into mRuleType,
 * mRangeType and mShowBack, and setView uses them to choose the visible input section and to wire
 * the click and text listeners. Each input passes its result to the container given through
 * setContainerView, either as the trimmed day text or as a string in yyyy-MM-dd form. Back and
 * confirm hand navigation and filter creation to the same container.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import rx.functions.Action1;

@RequireBundler
public class InputWorkSheetDateValueFragment extends BaseFragmentV2{
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.et_days)
    EditText mEtDays;
    @BindView(R.id.ll_days)
    LinearLayout mLlDays;
    @BindView(R.id.tv_custom_date)
    TextView mTvCustomDate;
    @BindView(R.id.ll_custom_date)
    LinearLayout mLlCustomDate;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ll_between_layout)
    LinearLayout mLlBetweenLayout;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.ll_start_time)
    RelativeLayout mLlStartTime;
    @BindView(R.id.ll_end_time)
    RelativeLayout mLlEndTime;

    /**
     * Filled from the arguments bundle; together with mRangeType it decides which input section
     * setView shows.
     */
    @Arg
    public int mRuleType;
    @Arg
    public int mRangeType;
    /**
     * Optional argument; it stays false when the bundle omits it, which hides the back icon.
     */
    @Required(false)
    @Arg
    boolean mShowBack;

    Unbinder unbinder;

    /**
     * Each picker calendar is recreated at the current moment on every click, so only its year,
     * month and day come from the user.
     */
    private Calendar mCustomCalendar;
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;

    private IAddWorkSheetFilterConditionContainer mContainerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_worksheet_filter_date_range_value;
    }

    @Override
    protected void initInjector() {
        // Copies the launch arguments into the @Arg fields; setView's choice of section depends on
        // these values.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter backs this screen; every result goes straight to the container.
        return null;
    }

    @Override
    protected void setView() {

        // GONE, unlike INVISIBLE, removes the icon from the layout, so no empty space is left
        // where it would be.
        mIvBack.setVisibility(mShowBack ? View.VISIBLE : View.GONE);

        initClick();

        // Rule types 11/12 take a start/end range; range types 10/11 take a day count, 18 a custom date
        if (mRuleType == 11
                || mRuleType == 12) {
            mLlBetweenLayout.setVisibility(View.VISIBLE);
            mLlDays.setVisibility(View.GONE);
            mLlCustomDate.setVisibility(View.GONE);
        } else {
            // Reached only when mRuleType is neither 11 nor 12; a range type that matches no
            // branch leaves all three sections as the layout declares them.
            if (mRangeType == 10
                    || mRangeType == 11) {
                mLlBetweenLayout.setVisibility(View.GONE);
                mLlDays.setVisibility(View.VISIBLE);
                mLlCustomDate.setVisibility(View.GONE);
            } else if (mRangeType == 18) {
                mLlBetweenLayout.setVisibility(View.GONE);
                mLlDays.setVisibility(View.GONE);
                mLlCustomDate.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Registers each listener once; every callback reads the fields and calls mContainerView when
     * it fires, not when it is registered.
     */
    private void initClick(){
        RxViewUtil.clicks(mIvBack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mContainerView.goBack();
                    }
                });

        RxViewUtil.clicks(mBtnConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mContainerView.createFilterAndDismiss();
                    }
                });

        RxViewUtil.clicks(mLlRoot)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                    }
                });

        mEtDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, deletions included, so emptying the field sends an empty
                // string to the container.
                mContainerView.setTextValue(s.toString().trim());
            }
        });

        RxViewUtil.clicks(mLlCustomDate)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A new calendar at the current moment seeds the picker. After a pick only
                        // year, month and day are overwritten; the time of day stays, but the
                        // yyyy-MM-dd format drops it.
                        mCustomCalendar = Calendar.getInstance(Locale.CHINA);
                        DatePickerUtil.datePicker(getActivity().getFragmentManager(), mCustomCalendar, true, new DatePickerUtil.DateSetListener() {
                            @Override
                            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                                mCustomCalendar.set(Calendar.YEAR, year);
                                // monthOfYear is zero-based like Calendar.MONTH, so it is passed
                                // through unchanged: 0 means the first month, which the formatter
                                // prints as 01.
                                mCustomCalendar.set(Calendar.MONTH, monthOfYear);
                                mCustomCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                mTvCustomDate.setText(DateUtil.getStr(mCustomCalendar.getTime(), "yyyy-MM-dd"));
                                mContainerView.setTextValue(mTvCustomDate.getText().toString());
                                // Both setting and clearing report range 18, matching the
                                // custom-date branch of setView.
                                mContainerView.setDataRange(18);
                            }

                            @Override
                            public void onClear() {
                                mTvCustomDate.setText("");
                                mContainerView.setTextValue("");
                                mContainerView.setDataRange(18);
                            }
                        });
                    }
                });

        RxViewUtil.clicks(mLlStartTime)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mStartCalendar = Calendar.getInstance(Locale.CHINA);
                        // The end date currently shown, or null when none is set, is passed to the
                        // picker alongside the start calendar.
                        Calendar endCalendar = getMaxEndCalendarByText();
                        DatePickerUtil.datePicker(getActivity().getFragmentManager(), mStartCalendar, endCalendar, true, new DatePickerUtil.DateSetListener() {
                            @Override
                            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                                mStartCalendar.set(Calendar.YEAR, year);
                                mStartCalendar.set(Calendar.MONTH, monthOfYear);
                                mStartCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                mTvStartTime.setText(DateUtil.getStr(mStartCalendar.getTime(), "yyyy-MM-dd"));
                                // Only the minimum is updated; an end date already chosen keeps
                                // its value in the container.
                                mContainerView.setMinValue(mTvStartTime.getText().toString());
                            }

                            @Override
                            public void onClear() {
                                mTvStartTime.setText("");
                                // Clearing the start resets both bounds in the container, not only
                                // the minimum.
                                mContainerView.clearMinAndMaxValue();
                            }
                        });
                    }
                });

        RxViewUtil.clicks(mLlEndTime)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mEndCalendar = Calendar.getInstance(Locale.CHINA);
                        // Here the shown start date goes into the picker call ahead of
                        // mEndCalendar, through endDatePicker rather than datePicker.
                        Calendar endCalendar = getMinStartCalendarByText();
                        DatePickerUtil.endDatePicker(getActivity().getFragmentManager(), endCalendar, mEndCalendar, true, new DatePickerUtil.DateSetListener() {
                            @Override
                            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                                mEndCalendar.set(Calendar.YEAR, year);
                                mEndCalendar.set(Calendar.MONTH, monthOfYear);
                                mEndCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                mTvEndTime.setText(DateUtil.getStr(mEndCalendar.getTime(), "yyyy-MM-dd"));
                                mContainerView.setMaxValue(mTvEndTime.getText().toString());
                            }

                            @Override
                            public void onClear() {
                                mTvEndTime.setText("");
                                // As with the start picker, clearing the end drops both bounds in
                                // the container.
                                mContainerView.clearMinAndMaxValue();
                            }
                        });
                    }
                });
    }

    /**
     * Parses the end text with the same yyyy-MM-dd pattern used to write it; empty text yields
     * null instead of a calendar.
     */
    private Calendar getMaxEndCalendarByText() {
        Calendar maxEndCalendar = null;
        if (!TextUtils.isEmpty(mTvEndTime.getText())) {
            maxEndCalendar = Calendar.getInstance();
            Date maxEndDate = DateUtil.getDate(mTvEndTime.getText().toString(), "yyyy-MM-dd");
            maxEndCalendar.setTime(maxEndDate);
        }
        return maxEndCalendar;
    }

    /**
     * Same as getMaxEndCalendarByText, but reads the start text.
     */
    private Calendar getMinStartCalendarByText() {
        Calendar minStartCalendar = null;
        if (!TextUtils.isEmpty(mTvStartTime.getText())) {
            minStartCalendar = Calendar.getInstance();
            Date minStartDate = DateUtil.getDate(mTvStartTime.getText().toString(), "yyyy-MM-dd");
            minStartCalendar.setTime(minStartDate);
        }
        return minStartCalendar;
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super has returned the inflated view; the Unbinder is kept so onDestroyView
        // can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; calling it again without a new bind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Must be called before the user interacts: the back, confirm, text and picker callbacks all
     * use mContainerView without a null check.
     */
    public void setContainerView(IAddWorkSheetFilterConditionContainer containerView) {
        this.mContainerView = containerView;
    }
}
