/*
 * Lets the user choose the detail level of a worksheet area field: province, province and city, or
 * province, city and county. The choice lives in mTemplateControl.mType. initData checks the radio
 * button that matches the stored type. The group listener writes the new type back and refreshes
 * the shown text from getValueString. Views are bound in onCreateView and released in
 * onDestroyView, so they can be used only between those two calls.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class WorksheetAreaFiledFragment extends BaseFiledFragment {
    /**
     * Both the radio listener and initData dereference this, so it must be non-null by the time
     * either runs; the listener changes mType on this object directly.
     */
    @Arg
    WorksheetTemplateControl mTemplateControl;
    @Arg
    Class mClass;
    @Arg
    String mId;

    @BindView(R.id.rb_province)
    DrawableBoundsRadioButton mRbProvince;
    @BindView(R.id.rb_province_city)
    DrawableBoundsRadioButton mRbProvinceCity;
    @BindView(R.id.rb_province_city_county)
    DrawableBoundsRadioButton mRbProvinceCityCounty;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;

    /**
     * Set in onCreateView and used in onDestroyView to null the bound views.
     */
    Unbinder unbinder;

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.area);
    }

    @Override
    public String getDefaultFiledValue() {
        return getValueString();
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_area;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();
        // Both rows are hidden for this field type, leaving the radio group and the text value
        // updated by the listener.
        mLlValue.setVisibility(View.GONE);
        mLlNotAllowSame.setVisibility(View.GONE);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 19 = province, 23 = province/city, 24 = province/city/county
                switch (checkedId) {
                    // Example: checking rb_province_city sets mType to 23, and getValueString then
                    // returns the province_city label for the text view.
                    case R.id.rb_province:
                        mTemplateControl.mType = 19;
                        break;
                    case R.id.rb_province_city:
                        mTemplateControl.mType = 23;
                        break;
                    case R.id.rb_province_city_county:
                        mTemplateControl.mType = 24;
                        break;
                }

                // Runs on every check change, including an id outside the three cases; in that
                // case mType stays as it was and the text is just refreshed.
                mTvFiledTextValue.setText(getValueString());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // A type other than 19, 23 or 24 leaves every button unchecked, while getValueString still
        // shows the province label.
        switch (mTemplateControl.mType) {
            case 19:
                mRbProvince.setChecked(true);
                break;
            case 23:
                mRbProvinceCity.setChecked(true);
                break;
            case 24:
                mRbProvinceCityCounty.setChecked(true);
                break;
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    /**
     * Maps mType to a label; any unknown type, for example 0, falls back to the province label, so
     * the text is never empty.
     */
    private String getValueString() {
        String value;
        switch (mTemplateControl.mType) {
            case 19:
                value = getString(R.string.province);
                break;
            case 23:
                value = getString(R.string.province_city);
                break;
            case 24:
                value = getString(R.string.province_city_county);
                break;
            default:
                value = getString(R.string.province);
                break;
        }
        return value;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the view fields that this call filled.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown; if onCreateView never ran, unbinder is still null and this
        // call throws.
        unbinder.unbind();
    }
}
