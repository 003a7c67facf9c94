/*
 * Lets the user pick a start date and an end date for filtering posts, or clear both, and mirrors
 * the chosen dates as text. The dates are kept in mPostFilterListener from the base fragment: each
 * picker callback writes there, initDate reads from there, and each picker limits its selectable
 * range using the other date stored there. Clicks on the start row, end row, clear text and back
 * icon are wired in setView. Every listener access is guarded, so without a listener the text
 * views still change but no date is stored.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;
import android.support.v4.util.Pair;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.view.IPostFilterTimeView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.SublimePickerFragment;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.Calendar;

@RequireBundler
public class PostFilterTimeFragment extends BasePostFilterFragment implements IPostFilterTimeView {

    /**
     * These fields are assigned by PostFilterTimeFragment$$ViewBinder and nulled on unbind, so
     * they are usable only while the views are bound.
     */
    @BindView(R.id.fl_header)
    FrameLayout mFlHeader;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.fl_start_date)
    FrameLayout mFlStartDate;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.fl_end_date)
    FrameLayout mFlEndDate;
    @BindView(R.id.tv_clear_date)
    TextView mTvClearDate;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_filter_time;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns no presenter; the date handling runs in this fragment and the shared listener.
        return null;
    }

    @Override
    protected void setView() {
        RxViewUtil.clicks(mFlStartDate).compose(bindToDestroyEvent()).subscribe(v -> chooseStartDate());
        RxViewUtil.clicks(mFlEndDate).compose(bindToDestroyEvent()).subscribe(v -> chooseEndDate());
        RxViewUtil.clicks(mTvClearDate).compose(bindToDestroyEvent()).subscribe(v -> clearDate());
        RxViewUtil.clicks(mIvBack).compose(bindToDestroyEvent()).subscribe(v -> goBack());
    }

    @Override
    protected void initData() {
        initDate();
    }

    @Override
    public void clearDate() {
        // Both stored dates are reset together, and the text is blanked even without a listener,
        // so the screen always shows an empty range afterwards.
        if (mPostFilterListener != null) {
            mPostFilterListener.setStartDate(null);
            mPostFilterListener.setEndDate(null);
        }
        mTvStartDate.setText("");
        mTvEndDate.setText("");
    }

    @Override
    public void chooseStartDate() {
        // A new picker is built on each click, and its callback writes straight into this
        // fragment's views.
        final SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                // Only the first date of the selection is used; the text shows the day in
                // yyyy-MM-dd form while the listener keeps the full Calendar.
                mTvStartDate.setText(DateUtil.getChinaDateStr(selectedDate.getFirstDate().getTime(), "yyyy-MM-dd"));
                if (mPostFilterListener != null)
                    mPostFilterListener.setStartDate(selectedDate.getFirstDate());
            }
        });
        SublimeOptions options = new SublimeOptions();
        // The start date cannot be later than the saved end date, or later than now when no end
        // date is saved; the lower bound 0 leaves the past open.
        if (mPostFilterListener != null && mPostFilterListener.getEndDate() != null) {
            options.setDateRange(0, mPostFilterListener.getEndDate().getTimeInMillis());
        } else {
            options.setDateRange(0, System.currentTimeMillis());
        }
        // Now append the flags to be used by the DatePicker with the options
        int displayOptions;
        displayOptions = SublimeOptions.ACTIVATE_DATE_PICKER;
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(displayOptions);
        Calendar calendar;
        // The picker opens on the saved start date, else on the saved end date, else on today, so
        // it lands near any range already chosen.
        if (mPostFilterListener != null && mPostFilterListener.getStartDate() != null) {
            calendar = mPostFilterListener.getStartDate();
        } else if (mPostFilterListener != null && mPostFilterListener.getEndDate() != null) {
            calendar = mPostFilterListener.getEndDate();
        } else {
            calendar = Calendar.getInstance();
        }
        options.setDateParams(calendar);
        // Whether any picker is active, paired with the options
        Pair<Boolean, SublimeOptions> optionsPair = new Pair<>(displayOptions != 0, options);
        Bundle bundle = new Bundle();
        // The options reach the picker as a Parcelable argument under "SUBLIME_OPTIONS";
        // setArguments has to run before show, since a fragment's arguments cannot be set once it
        // is attached.
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        // Shown through the child fragment manager, so the dialog belongs to this fragment rather
        // than to the activity.
        pickerFrag.show(getChildFragmentManager(), SublimePickerFragment.TAG);
    }

    @Override
    public void chooseEndDate() {
        final SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                mTvEndDate.setText(DateUtil.getChinaDateStr(selectedDate.getFirstDate().getTime(), "yyyy-MM-dd"));
                if (mPostFilterListener != null)
                    mPostFilterListener.setEndDate(selectedDate.getFirstDate());
            }
        });
        SublimeOptions options = new SublimeOptions();
        // The end date may range from the saved start date up to now; with no start date, it may
        // be any day up to now.
        if (mPostFilterListener != null && mPostFilterListener.getStartDate() != null) {
            options.setDateRange(mPostFilterListener.getStartDate().getTimeInMillis(), System.currentTimeMillis());
        } else {
            options.setDateRange(0, System.currentTimeMillis());
        }
        // Now append the flags to be used by the DatePicker with the options
        int displayOptions;
        displayOptions = SublimeOptions.ACTIVATE_DATE_PICKER;
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(displayOptions);
        Calendar calendar;
        // Unlike the start picker, this one falls straight back to today when no end date is saved
        // and never opens on the start date.
        if (mPostFilterListener != null && mPostFilterListener.getEndDate() != null) {
            calendar = mPostFilterListener.getEndDate();
        } else {
            calendar = Calendar.getInstance();
        }
        options.setDateParams(calendar);
        // Whether any picker is active, paired with the options
        Pair<Boolean, SublimeOptions> optionsPair = new Pair<>(displayOptions != 0, options);
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getChildFragmentManager(), SublimePickerFragment.TAG);
    }

    @Override
    public void initDate() {
        // Fills the text views from the dates already stored in the listener; a date that is
        // missing leaves its text view as it was.
        if (mPostFilterListener != null) {
            if (mPostFilterListener.getStartDate() != null) {
                mTvStartDate.setText(DateUtil.getChinaDateStr(mPostFilterListener.getStartDate().getTime(), "yyyy-MM-dd"));
            }
            if (mPostFilterListener.getEndDate() != null) {
                mTvEndDate.setText(DateUtil.getChinaDateStr(mPostFilterListener.getEndDate().getTime(), "yyyy-MM-dd"));
            }
        }
    }
}
