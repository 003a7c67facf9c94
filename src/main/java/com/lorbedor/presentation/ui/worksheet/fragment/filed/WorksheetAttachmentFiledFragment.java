/*
 * Shows the settings screen for one attachment field of a worksheet template and edits the
 * WorksheetTemplateControl passed in as an argument. initInjector fills the @Arg fields and
 * registers for bus events, and onCreateView binds the views. setView hides base rows this field
 * does not use, loads the control's values into the checkboxes and switches, and then attaches
 * listeners that write changes straight back into the same control object. A click on the input
 * type row starts an activity for the control. An EventSelectWorkSheetInputType for the same
 * control id updates mEnumDefault2 and the visible rows.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetInputType;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorksheetAttachmentFiledFragment extends BaseFiledFragment {

    @BindView(R.id.fengexian)
    View mDivider;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;
    @BindView(R.id.ll_select_radio_drop_type)
    LinearLayout mLlSelectRadioDropType;
    @BindView(R.id.db_new_first)
    DrawableBoundsCheckBox mDbNewFirst;
    @BindView(R.id.db_old_first)
    DrawableBoundsCheckBox mDbOldFirst;
    @BindView(R.id.tv_input_type)
    TextView mTvInputType;
    @BindView(R.id.select_input_type)
    RelativeLayout mSelectInputType;
    @BindView(R.id.sb_only_mobile_input)
    SwitchButton mSbOnlyMobileInput;
    @BindView(R.id.rl_only_mobile_input)
    RelativeLayout mRlOnlyMobileInput;
    @BindView(R.id.sb_disable_gally)
    SwitchButton mSbDisableGally;
    @BindView(R.id.rl_disable_gally)
    RelativeLayout mRlDisableGally;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.sb_input_before_show)
    SwitchButton mSbInputBeforeShow;
    @BindView(R.id.rl_input_before_show)
    RelativeLayout mRlInputBeforeShow;
    @BindView(R.id.sb_input_must_submit)
    SwitchButton mSbInputMustSubmit;
    @BindView(R.id.rl_input_must_submit)
    RelativeLayout mRlInputMustSubmit;

    /**
     * The control being edited. The listeners below mutate it in place, so whatever reads it
     * through getTemplateControl sees the edits.
     */
    @Arg
    WorksheetTemplateControl mTemplateControl;
    @Arg
    Class mClass;
    @Arg
    String mId;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attachment_filed_detail;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the fragment arguments. The event bus registration made here
        // is undone in onDestroyView.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        super.setView();
        // The value row, divider, radio/drop type row, title row and duplicate check are all
        // hidden for attachments. mRlTitleFiled is hidden only when it is bound.
        mLlValue.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);
        mLlSelectRadioDropType.setVisibility(View.GONE);
        mTvValuePreview.setBackground(null);
        // The preview drops its background and gets 4dp of top and bottom padding, converted to
        // pixels by DisplayUtil.dp2Px.
        mTvValuePreview.setPadding(0, DisplayUtil.dp2Px(4.0f), 0, DisplayUtil.dp2Px(4.0f));
        if (mRlTitleFiled != null) {
            mRlTitleFiled.setVisibility(View.GONE);
        }
        mLlNotAllowSame.setVisibility(View.GONE);

        if (mTemplateControl != null) {
            // An unset order (0) is rewritten to 1, so mDbNewFirst starts checked and the control
            // now holds 1. A value other than 0, 1 or 2 leaves both checkboxes as they were.
            if (mTemplateControl.mEnumDefault == 0) {
                mTemplateControl.mEnumDefault = 1;
            }
            if (mTemplateControl.mEnumDefault == 1) {
                mDbNewFirst.setChecked(true);
                mDbOldFirst.setChecked(false);
            } else if (mTemplateControl.mEnumDefault == 2) {
                mDbNewFirst.setChecked(false);
                mDbOldFirst.setChecked(true);
            }
            // Sets the input type label and shows or hides the mobile-only and gallery rows from
            // mEnumDefault2.
            refreshInputType();

            // Fills attachmentOnlyMobile and attachmentPhotoDisabled from strDefault before the
            // switches and the scan-input rows read them.
            mTemplateControl.parseAttachmentStrDefault();
            // These switches are set before any listener is attached below, so loading the saved
            // state does not run refreshStrDefault or the other write-backs.
            mSbOnlyMobileInput.setChecked(mTemplateControl.attachmentOnlyMobile);
            mSbDisableGally.setChecked(mTemplateControl.attachmentPhotoDisabled);
        }
        // Shows the two scan-input rows only when attachmentOnlyMobile is on, and syncs their
        // switches.
        refreshInputBeforeShow();

        mSbInputBeforeShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The advance setting object is created lazily on the first toggle. getinput
                // stores the switch as the string "1" or "0".
                if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                    mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                }
                mTemplateControl.mWorkSheetRowAdvanceSetting.getinput = isChecked ? "1" : "0";
            }
        });
        mSbInputMustSubmit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same lazy creation as above, here for getsave.
                if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                    mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                }
                mTemplateControl.mWorkSheetRowAdvanceSetting.getsave = isChecked ? "1" : "0";
            }
        });
        mSbDisableGally.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.textScanPhotoDisabled = isChecked;
                refreshStrDefault();
            }
        });

        // mDbNewFirst and mDbOldFirst act as a pair of options: a click records 1 or 2 in
        // mEnumDefault and unchecks the other box.
        RxViewUtil.clicks(mDbNewFirst).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTemplateControl.mEnumDefault = 1;
                mDbOldFirst.setChecked(false);
            }
        });
        RxViewUtil.clicks(mDbOldFirst).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTemplateControl.mEnumDefault = 2;
                mDbNewFirst.setChecked(false);
            }
        });
        mSbOnlyMobileInput.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning mobile-only on shows the QR code and the scan-input rows, and the
                // preview and strDefault are rebuilt from the new flag. For example, with photo
                // disabled off, switching this on gives strDefault "01".
                mTemplateControl.attachmentOnlyMobile = isChecked;
                mIvQrCode.setVisibility(mTemplateControl.attachmentOnlyMobile ? View.VISIBLE : View.GONE);
                refreshPreviewValue();
                refreshStrDefault();
                refreshInputBeforeShow();
            }
        });
        mSbDisableGally.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps attachmentPhotoDisabled, and with it the first character of strDefault, in
                // step with the switch.
                mTemplateControl.attachmentPhotoDisabled = isChecked;
                refreshStrDefault();
            }
        });
        RxViewUtil.clicks(mSelectInputType).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Starts the activity with this control as its argument. No result callback is
                // used here; in this fragment, mEnumDefault2 changes only in
                // onEventSelectWorkSheetInputType.
                Bundler.setWorkSheetAttachmentInputTypeActivity(mTemplateControl).start(getActivity());
            }
        });
    }

    /**
     * With mobile-only input off, the rows are only hidden and their switches keep their last
     * state. When the rows are shown, needAddScanInput and needMustSubmit supply the switch
     * values.
     */
    private void refreshInputBeforeShow() {
        if (mTemplateControl.attachmentOnlyMobile) {
            mRlInputBeforeShow.setVisibility(View.VISIBLE);
            mRlInputMustSubmit.setVisibility(View.VISIBLE);
            mSbInputBeforeShow.setChecked(mTemplateControl.needAddScanInput());
            mSbInputMustSubmit.setChecked(mTemplateControl.needMustSubmit());
        } else {
            mRlInputBeforeShow.setVisibility(View.GONE);
            mRlInputMustSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * Encodes the two flags as a two-character string, photo-disabled first and then mobile-only,
     * each "1" or "0". For example, photo disabled on and mobile-only off gives "10".
     */
    private void refreshStrDefault() {
        StringBuffer sb = new StringBuffer();
        sb.append(mTemplateControl.attachmentPhotoDisabled ? "1" : "0");
        sb.append(mTemplateControl.attachmentOnlyMobile ? "1" : "0");
        mTemplateControl.strDefault = sb.toString();
    }

    private void refreshInputType() {
        // 0 hides the mobile-only and gallery switches, and 1, 2 and 3 each show them with their
        // own label. Any other value leaves the text and the rows unchanged.
        switch (mTemplateControl.mEnumDefault2) {
            case 0:
                mTvInputType.setText(R.string.not_limit);
                mRlOnlyMobileInput.setVisibility(View.GONE);
                mRlDisableGally.setVisibility(View.GONE);
                break;
            case 1:
                mTvInputType.setText(R.string.worksheet_take_photo);
                mRlOnlyMobileInput.setVisibility(View.VISIBLE);
                mRlDisableGally.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvInputType.setText(R.string.worksheet_record_video);
                mRlOnlyMobileInput.setVisibility(View.VISIBLE);
                mRlDisableGally.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTvInputType.setText(R.string.worksheet_video_or_photo);
                mRlOnlyMobileInput.setVisibility(View.VISIBLE);
                mRlDisableGally.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mTvFiledTextValue.setText("+ " + getString(R.string.task_add_file));
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.attachment);
    }

    @Override
    public String getDefaultFiledValue() {
        // Attachments carry no default text value, so the result is an empty string.
        return "";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base view is created fills these fields, and also BaseFiledFragment's
        // through the parent binder. The unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so nothing may touch them after this. Unregistering
        // pairs with the registration in initInjector.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventSelectWorkSheetInputType(EventSelectWorkSheetInputType event) {
        // Events for other controls are ignored by comparing mControlId. Only mEnumDefault2 is
        // copied from the event's control, and the rows are refreshed to match.
        if (event.mControl != null && event.mControl.mControlId.equals(mTemplateControl.mControlId)) {
            mTemplateControl.mEnumDefault2 = event.mControl.mEnumDefault2;
            refreshInputType();
        }
    }
}
