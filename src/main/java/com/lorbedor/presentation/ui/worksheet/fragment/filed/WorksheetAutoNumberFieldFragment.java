/*
 * Edits the settings of an auto-number worksheet field. The settings are held in the injected
 * `mTemplateControl` and changed in place. `mEnumDefault` picks the mode, where 0 means plain auto
 * number and 1 means a custom digit count. `mEnumDefault2` holds that digit count. `setView` hides
 * rows that do not apply to this field, applies the stored mode to the radio group, and then
 * listens for mode changes. Tapping the digit row opens a digit picker. An
 * `EventAutoNumberDigitSelected` arriving on the event bus sets the new count and redraws the
 * count label and the preview value. The bus registration made in `initInjector` is undone in
 * `onDestroy`.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventAutoNumberDigitSelected;
import com.lorbedor.presentation.ui.worksheet.util.AutoNumUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorksheetAutoNumberFieldFragment extends BaseFiledFragment {

    @Arg
    String mId;

    @Arg
    Class mClass;

    @Arg
    WorksheetTemplateControl mTemplateControl;

    @BindView(R.id.tv_filed_text_value_title)
    TextView mTvFiledTextValueTitle;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.rb_auto_number)
    DrawableBoundsRadioButton mRbAutoNumber;
    @BindView(R.id.rb_custom_num_digit)
    DrawableBoundsRadioButton mRbCustomNumDigit;
    @BindView(R.id.rg_num_style)
    RadioGroup mRgNumStyle;
    @BindView(R.id.ll_num_style)
    LinearLayout mLlNumStyle;
    @BindView(R.id.tv_digit_name)
    TextView mTvDigitName;
    @BindView(R.id.tv_digit_num)
    TextView mTvDigitNum;
    @BindView(R.id.rl_custom_digit)
    LinearLayout mRlCustomDigit;
    @BindView(R.id.rl_input_must)
    RelativeLayout mRlInputMust;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;
    Unbinder unbinder;

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.auto_number);
    }

    @Override
    public String getDefaultFiledValue() {
        // Matches the preview text that `refreshAutoNumChecked` writes for auto mode.
        return "1";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auto_num_filed_detail;
    }

    @Override
    protected void initInjector() {
        // Fills `mId`, `mClass` and `mTemplateControl` from the arguments before any view code
        // reads `mTemplateControl`.
        Bundler.inject(this);
        // Registration lets `onDigitSelected` receive events until `onDestroy` unregisters.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // This field editor works without a presenter.
        return null;
    }

    @Override
    protected void setView() {
        super.setView();
        // `mLlValue` comes from the base fragment. This field has no editable default value.
        mLlValue.setVisibility(View.GONE);
        mRlInputMust.setVisibility(View.GONE);
        mLlNotAllowSame.setVisibility(View.GONE);
        // This runs before the listener is attached, so the `setChecked` call inside does not
        // trigger the listener and apply the mode twice.
        refreshChecked();
        mRgNumStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checked ids other than the two radio buttons are ignored.
                switch (checkedId){
                    case R.id.rb_auto_number:
                        refreshAutoNumChecked();
                        break;
                    case R.id.rb_custom_num_digit:
                        refreshCustomNumChecked();
                        break;
                }
            }
        });

        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mRlCustomDigit)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Passes the current digit count to the picker. The new count is applied
                        // in `onDigitSelected`.
                        Bundler.selectAutoNumberDigitActivity(mTemplateControl.mEnumDefault2)
                                .start(getActivity());
                    }
                });
    }

    /**
     * Auto mode: the mode is stored as 0, the preview is set to "1", and the digit row is hidden.
     */
    private void refreshAutoNumChecked() {
        mTvFiledTextValue.setText("1");
        mTemplateControl.mEnumDefault = 0;
        mRlCustomDigit.setVisibility(View.GONE);
    }

    private void refreshCustomNumChecked() {
        mTemplateControl.mEnumDefault = 1;
        mRlCustomDigit.setVisibility(View.VISIBLE);
        // A count of 0 is treated as unset. For example, switching a new control to custom mode
        // stores 6 and shows a 6-digit preview.
        if(mTemplateControl.mEnumDefault2 == 0) {
            mTemplateControl.mEnumDefault2 = 6;
        }
        refreshCustomNum();
    }

    private void refreshChecked() {
        // Values other than 0 and 1 leave both buttons unchecked and the views as inflated.
        switch (mTemplateControl.mEnumDefault) {
            case 0:
                mRbAutoNumber.setChecked(true);
                refreshAutoNumChecked();
                break;
            case 1:
                mRbCustomNumDigit.setChecked(true);
                refreshCustomNumChecked();
                break;
        }
    }

    private void refreshCustomNum() {

        // Fills the `digit_num_format` string with the stored count.
        mTvDigitNum.setText(getString(R.string.digit_num_format, mTemplateControl.mEnumDefault2));

        // The preview comes from `AutoNumUtils` using start value "1" and the stored digit count.
        mTvFiledTextValue.setText(AutoNumUtils.autoGenericCode("1", mTemplateControl.mEnumDefault2));
    }

    @Subscribe
    public void onDigitSelected(EventAutoNumberDigitSelected event) {
        // The picked count is stored without checking the current mode, and the count label and
        // preview are then redrawn.
        mTemplateControl.mEnumDefault2 = event.numDigit;
        refreshCustomNum();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binder generated for this class also binds the base fragment's annotated views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field. Event handlers that touch views need a live view.
        unbinder.unbind();
    }
}
