/*
 * Edits the settings of a text-field control in a worksheet template. It reads the injected
 * `WorksheetTemplateControl`, shows its flags on switches and radio buttons, and writes each user
 * change straight back into that shared object or into its lazily created advance setting.
 * `initInjector` must run before `setView` and `initData`, because `Bundler.inject` is what fills
 * `mTemplateControl`. Turning scan-only input on or off makes `refreshInputBeforeShow` show or
 * hide the scan-related rows, and `refreshStrDefault` re-encode the two scan flags into
 * `strDefault`. The scan type is chosen in another activity and comes back as an event-bus event.
 * The bus registration made in `initInjector` is undone in `onDestroyView`.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.customview.EditTextWithScrollView;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectTextScanType;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class TextFiledDetailFragment extends BaseFiledFragment {

    /**
     * The view fields are filled when `onCreateView` binds them and nulled by `unbind` in
     * `onDestroyView`. They are only usable in between.
     */
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.tv_filed_name_tip)
    TextView mTvFiledNameTip;
    @BindView(R.id.rb_single_line)
    DrawableBoundsRadioButton mRbSingleLine;
    @BindView(R.id.rb_multiple_line)
    DrawableBoundsRadioButton mRbMultipleLine;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.ll_select_radio_drop_type)
    LinearLayout mLlSelectRadioDropType;
    @BindView(R.id.sb_input_must)
    SwitchButton mSbInputMust;
    @BindView(R.id.rl_input_must)
    RelativeLayout mRlInputMust;
    @BindView(R.id.sb_not_allow_same)
    SwitchButton mSbNotAllowSame;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;
    @BindView(R.id.sb_only_mobile_input_title)
    TextView mSbOnlyMobileInputTitle;
    @BindView(R.id.sb_only_mobile_input)
    SwitchButton mSbOnlyMobileInput;
    @BindView(R.id.rl_only_mobile_input)
    RelativeLayout mRlOnlyMobileInput;
    @BindView(R.id.tv_scan_type)
    TextView mTvScanType;
    @BindView(R.id.select_scan_type)
    RelativeLayout mSelectScanType;
    @BindView(R.id.sb_disable_gally)
    SwitchButton mSbDisableGally;
    @BindView(R.id.rl_disable_gally)
    RelativeLayout mRlDisableGally;
    @BindView(R.id.sb_disable_hand_input)
    SwitchButton mSbDisableHandInput;
    @BindView(R.id.rl_disable_hand_input)
    RelativeLayout mRlDisableHandInput;
    @BindView(R.id.sb_input_before_show)
    SwitchButton mSbInputBeforeShow;
    @BindView(R.id.rl_input_before_show)
    RelativeLayout mRlInputBeforeShow;
    @BindView(R.id.sb_input_must_submit)
    SwitchButton mSbInputMustSubmit;
    @BindView(R.id.rl_input_must_submit)
    RelativeLayout mRlInputMustSubmit;
    @BindView(R.id.tv_filed_text_value_title)
    TextView mTvFiledTextValueTitle;
    @BindView(R.id.tv_filed_desc)
    EditTextWithScrollView mTvFiledDesc;
    @BindView(R.id.ll_filed_desc)
    LinearLayout mLlFiledDesc;
    /**
     * This is the control being edited. Every listener below changes it in place rather than
     * keeping a copy.
     */
    @Arg
    WorksheetTemplateControl mTemplateControl;
    @Arg
    String mId;
    @Arg
    Class mClass;

    /**
     * Set in `onCreateView`. `onDestroyView` calls it without a null check, so it must be non-null
     * by then.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text_filed_detail;
    }

    @Override
    protected void initInjector() {
        // Fills the `@Arg` fields, including `mTemplateControl`, from the fragment's arguments.
        Bundler.inject(this);
        // Registration is what lets `onEventSelectTextScanType` receive results. It is paired with
        // `unregister` in `onDestroyView`.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        super.setView();
        // These two rows are shown unconditionally here. When scan-only is off,
        // `refreshInputBeforeShow` below hides the gallery row again.
        mRlOnlyMobileInput.setVisibility(View.VISIBLE);
        mRlDisableGally.setVisibility(View.VISIBLE);
        // Runs before `textOnlyScan` and `textScanPhotoDisabled` are read into the switches just
        // below.
        mTemplateControl.parseTextStrDefault();
        // The initial checked states are set before any listener is attached, so loading them does
        // not write anything back into the control.
        mSbOnlyMobileInput.setChecked(mTemplateControl.textOnlyScan);
        mSbDisableGally.setChecked(mTemplateControl.textScanPhotoDisabled);
        mIvQrCode.setVisibility(!mTemplateControl.textOnlyScan ? View.GONE : View.VISIBLE);
        refreshInputBeforeShow();
        mSbNotAllowSame.setChecked(mTemplateControl.isUnique);

        // From here on, each listener copies the user's change into `mTemplateControl`.
        mSbNotAllowSame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.isUnique = isChecked;
            }
        });

        // Maps the selected button to `mEnumDefault`: single line gives 0 and multiple line gives
        // 1. Any other id leaves it unchanged.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_single_line:
                        mTemplateControl.mEnumDefault = 0;
                        break;
                    case R.id.rb_multiple_line:
                        mTemplateControl.mEnumDefault = 1;
                        break;
                }
            }
        });
        // The advance setting is created on first use. Its flags are stored as the strings "1" and
        // "0", not booleans.
        mSbInputBeforeShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                    mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                }
                mTemplateControl.mWorkSheetRowAdvanceSetting.getinput = isChecked ? "1" : "0";
            }
        });
        mSbInputMustSubmit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                    mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                }
                mTemplateControl.mWorkSheetRowAdvanceSetting.getsave = isChecked ? "1" : "0";
            }
        });

        // `textOnlyScan` is updated first because all three refresh calls read it. For example,
        // switching it on shows the QR icon, sets the preview to the scan prompt, sets the second
        // character of `strDefault` to "1", and reveals the scan rows.
        mSbOnlyMobileInput.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.textOnlyScan = isChecked;
                mIvQrCode.setVisibility(!mTemplateControl.textOnlyScan ? View.GONE : View.VISIBLE);
                refreshPreviewValue();
                refreshStrDefault();
                refreshInputBeforeShow();
            }
        });

        mSbDisableGally.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the first character of `strDefault` changes as a result.
                mTemplateControl.textScanPhotoDisabled = isChecked;
                refreshStrDefault();
            }
        });

        mSbDisableHandInput.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //禁止手动输入
                if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                    mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                }
                // Stored as "1" or "0" under `dismanual`. `refreshInputBeforeShow` reads the flag
                // back through `disableHandInput`.
                mTemplateControl.mWorkSheetRowAdvanceSetting.dismanual = isChecked ? "1" : "0";
            }
        });//禁止输入

        // Opens the scan-type picker preselected with the current type, or 0 when no advance
        // setting exists yet. The choice comes back through `onEventSelectTextScanType`.
        RxViewUtil.clicks(mSelectScanType)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        int currentType = 0;
                        if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                            currentType = 0;
                        } else {
                            currentType = mTemplateControl.mWorkSheetRowAdvanceSetting.scanIntType;
                        }
                        Bundler.selectTextScanInputTypeActivity(currentType).start(getActivity());
                    }
                });
    }

    /**
     * Brings the scan-related rows and switches into line with `textOnlyScan`. It runs at setup,
     * when scan-only is toggled, and when a scan type is chosen.
     */
    private void refreshInputBeforeShow() {
        //扫码输入模式
        if (mTemplateControl.textOnlyScan) {
            mSelectScanType.setVisibility(View.VISIBLE);
            mRlDisableGally.setVisibility(View.VISIBLE);
            mRlDisableHandInput.setVisibility(View.VISIBLE);
            mRlInputBeforeShow.setVisibility(View.VISIBLE);
            mRlInputMustSubmit.setVisibility(View.VISIBLE);

            // In scan-only mode the rows are shown and each switch is reloaded from the control.
            mSbInputBeforeShow.setChecked(mTemplateControl.needAddScanInput());
            mSbInputMustSubmit.setChecked(mTemplateControl.needMustSubmit());

            mTemplateControl.parseTextStrDefault();
            mSbOnlyMobileInput.setChecked(mTemplateControl.textOnlyScan);
            mSbDisableGally.setChecked(mTemplateControl.textScanPhotoDisabled);
            if (mTemplateControl.mWorkSheetRowAdvanceSetting != null) {
                // `parse()` is called before `scanIntType` and `disableHandInput` are read. Types
                // 0, 1 and 2 get the no-limit, one-dimensional-code and QR-code labels. Any other
                // value leaves the label text unchanged.
                mTemplateControl.mWorkSheetRowAdvanceSetting.parse();
                if (mTemplateControl.mWorkSheetRowAdvanceSetting.scanIntType == 0) {
                    mTvScanType.setText(R.string.scan_type_no_limit);
                } else if (mTemplateControl.mWorkSheetRowAdvanceSetting.scanIntType == 1) {
                    mTvScanType.setText(R.string.scan_type_one_d_code);
                } else if (mTemplateControl.mWorkSheetRowAdvanceSetting.scanIntType == 2) {
                    mTvScanType.setText(R.string.scan_type_qr_code);
                }
                mSbDisableHandInput.setChecked(mTemplateControl.mWorkSheetRowAdvanceSetting.disableHandInput);
            }
        } else {
            //手动输入模式
            mSelectScanType.setVisibility(View.GONE);
            // In manual mode the scan rows are hidden. `getsave` and `getinput` are also forced to
            // "0", so options the user can no longer see do not stay on. For example, turning
            // scan-only off while "must submit" was on stores `getsave` as "0".
            mRlDisableGally.setVisibility(View.GONE);
            mRlDisableHandInput.setVisibility(View.GONE);
            mRlInputBeforeShow.setVisibility(View.GONE);
            mRlInputMustSubmit.setVisibility(View.GONE);

            if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
            }
            mTemplateControl.mWorkSheetRowAdvanceSetting.getsave = "0";
            mTemplateControl.mWorkSheetRowAdvanceSetting.getinput = "0";
        }
    }

    /**
     * No presenter is used. All state lives in `mTemplateControl`.
     */
    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();

        // A control with `mType` 1 is rewritten to type 2 before anything else reads it.
        if (mTemplateControl.mType == 1) {
            mTemplateControl.mType = 2;
        }

        // Only the values 0 and 1 check a button. Any other `mEnumDefault` leaves both line-mode
        // buttons unchecked.
        if (mTemplateControl.mEnumDefault == 0) {
            mRbSingleLine.setChecked(true);
        } else if (mTemplateControl.mEnumDefault == 1) {
            mRbMultipleLine.setChecked(true);
        }
    }

    /**
     * Receives the type picked in the scan-type activity. It stores both the int and its string
     * form, for example 2 and "2", so the `parse()` call inside `refreshInputBeforeShow` reads the
     * same value back. The label is updated only while scan-only is on.
     */
    @Subscribe
    public void onEventSelectTextScanType(EventSelectTextScanType event) {
        if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
            mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
        }
        mTemplateControl.mWorkSheetRowAdvanceSetting.scanIntType = event.mCurrentType;
        mTemplateControl.mWorkSheetRowAdvanceSetting.scantype = String.valueOf(event.mCurrentType);
        refreshInputBeforeShow();
    }

    /**
     * Encodes the two flags as a two-character string: the first character is the photo-disabled
     * flag and the second is scan-only. For example, scan-only on with photos allowed gives "01".
     */
    private void refreshStrDefault() {
        StringBuffer sb = new StringBuffer();
        sb.append(mTemplateControl.textScanPhotoDisabled ? "1" : "0");//禁止从手机相册中选择
        sb.append(mTemplateControl.textOnlyScan ? "1" : "0");//仅扫码输入
        mTemplateControl.strDefault = sb.toString();
    }

    @Override
    public String getDefaultFiledTitle() {
        // The default title comes from the text-box string resource.
        return getString(R.string.text_box);
    }

    @Override
    public String getDefaultFiledValue() {
        // Picks the default text from textOnlyScan.
        return getTemplateControl().textOnlyScan ? getString(R.string.scan_input) : getString(R.string.input_text_value);
    }

    /**
     * A scan-only text field previews the scan prompt; otherwise the base shows the hint.
     */
    @Override
    public void refreshPreviewValue() {
        // `mTvValuePreview` is checked for null before it is written. When it is null, the base
        // implementation handles the refresh instead.
        if (getTemplateControl().textOnlyScan && mTvValuePreview != null) {
            mTvValuePreview.setText(R.string.scan_input);
        } else {
            super.refreshPreviewValue();
        }
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        // Returns the injected control, so the base fragment edits the same object that the
        // listeners here change.
        return mTemplateControl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The fragment's own fields are bound to the root view that the base `onCreateView`
        // created. That view must already contain every bound id.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbind runs after the base teardown. It nulls the view fields, so the listeners must
        // not touch them after this point.
        unbinder.unbind();
        // Stops scan-type events from reaching a fragment whose views are gone.
        MDEventBus.getBus().unregister(this);
    }
}
