/*
 * Lets the user choose how many digits, from 2 to 6, an auto-number uses, shows a tip for the
 * current count, and reports the choice on leaving with back. The starting digit comes from the
 * launch extras into mControlDigit. setView labels the five radio buttons, attaches the group
 * listener, and then checks the button that matches the digit. Every later change rewrites
 * mControlDigit and refreshes the tip. onBackPressed posts the final digit on the app event bus,
 * so a subscriber must be registered to receive it.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventAutoNumberDigitSelected;
import com.lorbedor.presentation.ui.worksheet.util.AutoNumUtils;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class SelectAutoNumberDigitActivity extends BaseActivityV2 {
    @BindView(R.id.rb_two_digit)
    DrawableBoundsRadioButton mRbTwoDigit;
    @BindView(R.id.rb_three_digit)
    DrawableBoundsRadioButton mRbThreeDigit;
    @BindView(R.id.rb_four_digit)
    DrawableBoundsRadioButton mRbFourDigit;
    @BindView(R.id.rb_five_digit)
    DrawableBoundsRadioButton mRbFiveDigit;
    @BindView(R.id.rb_six_digit)
    DrawableBoundsRadioButton mRbSixDigit;
    @BindView(R.id.rg_num_digit)
    RadioGroup mRgNumDigit;
    @BindView(R.id.tv_digit_tips)
    TextView mTvDigitTips;

    /**
     * Digit count read from the launch extras; it stays 0 when none was passed, and then no button
     * starts checked.
     */
    @Arg
    int mControlDigit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_autonumber_digit;
    }

    @Override
    protected void initInjector() {
        // Fills mControlDigit from the launch extras through the Bundler parser.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.digit);
        // Each label formats the same string resource with its own count, for example 2 for the
        // first button.
        mRbTwoDigit.setText(getString(R.string.digit_num_format, 2));
        mRbThreeDigit.setText(getString(R.string.digit_num_format, 3));
        mRbFourDigit.setText(getString(R.string.digit_num_format, 4));
        mRbFiveDigit.setText(getString(R.string.digit_num_format, 5));
        mRbSixDigit.setText(getString(R.string.digit_num_format, 6));
        refreshTips();
        // The listener is attached before refreshCheckedByDigit, so the first check also passes
        // through it. That call writes the same digit again and refreshes the tip a second time.
        mRgNumDigit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_two_digit:
                        mControlDigit = 2;
                        break;
                    case R.id.rb_three_digit:
                        mControlDigit = 3;
                        break;
                    case R.id.rb_four_digit:
                        mControlDigit = 4;
                        break;
                    case R.id.rb_five_digit:
                        mControlDigit = 5;
                        break;
                    case R.id.rb_six_digit:
                        mControlDigit = 6;
                        break;
                    // An unknown id leaves the digit unchanged, but the tip is still refreshed
                    // below.
                    default:
                        break;
                }
                refreshTips();

            }
        });
        refreshCheckedByDigit();
    }

    private void refreshTips() {
        // The tip is formatted from AutoNumUtils.autoGenericCode's result for seed "1" at the
        // current digit count, plus the count plus one. For example, with 4 digits the second
        // argument is 5.
        mTvDigitTips.setText(getString(R.string.select_num_tips, AutoNumUtils.autoGenericCode("1", mControlDigit), mControlDigit + 1));
    }

    /**
     * Checks the button for mControlDigit; any value outside 2 to 6 checks nothing and leaves the
     * group unselected.
     */
    private void refreshCheckedByDigit() {
        switch (mControlDigit) {
            case 2:
                mRbTwoDigit.setChecked(true);
                break;
            case 3:
                mRbThreeDigit.setChecked(true);
                break;
            case 4:
                mRbFourDigit.setChecked(true);
                break;
            case 5:
                mRbFiveDigit.setChecked(true);
                break;
            case 6:
                mRbSixDigit.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // Posts before super.onBackPressed closes the screen. If the user never changed the
        // selection, the event carries the incoming digit, or 0 when none was passed.
        MDEventBus.getBus().post(new EventAutoNumberDigitSelected(mControlDigit));
        super.onBackPressed();
    }
}
