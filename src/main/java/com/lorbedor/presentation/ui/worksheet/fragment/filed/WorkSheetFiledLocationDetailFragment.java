/*
 * Shows and edits the settings of a location field in a worksheet template: whether a map is
 * shown, whether the location is limited to an area, and which radius applies. Every edit is
 * written straight into the WorksheetTemplateControl argument. The map switch sets mEnumDefault,
 * an EventSelectLocationLimit received on the bus sets mEnumDefault2, and the radius dialog sets
 * mWorkSheetRowAdvanceSetting.distance. Arguments are injected and the event bus is registered in
 * initInjector. Views are bound in onCreateView and released in onDestroyView, together with the
 * bus registration. After each change, the refresh methods redraw the rows from the control's
 * current values.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.customview.EditTextWithScrollView;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectLocationLimit;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetFiledLocationDetailFragment extends BaseFiledFragment {

    /**
     * Filled by Bundler.inject from the fragment's arguments; the keys are defined in the matching
     * Bundler class.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    /**
     * The shared edit target: each setting changed on this screen is written onto this object, and
     * getTemplateControl hands it back.
     */
    @Arg
    WorksheetTemplateControl mTemplateControl;

    @BindView(R.id.tv_filed_name_tip)
    TextView mTvFiledNameTip;
    @BindView(R.id.sb_input_must)
    SwitchButton mSbInputMust;
    @BindView(R.id.rl_input_must)
    RelativeLayout mRlInputMust;
    @BindView(R.id.sb_not_allow_same)
    SwitchButton mSbNotAllowSame;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;
    @BindView(R.id.l_show_map)
    RelativeLayout mLShowMap;
    @BindView(R.id.sb_show_map)
    SwitchButton mSbShowMap;
    @BindView(R.id.tv_filed_desc)
    EditTextWithScrollView mTvFiledDesc;
    @BindView(R.id.ll_filed_desc)
    LinearLayout mLlFiledDesc;

    @BindView(R.id.rl_around_area)
    RelativeLayout mRlAroundArea;
    @BindView(R.id.tv_location_around_area_value)
    TextView mTvRangeValue;
    @BindView(R.id.rl_select_area_value)
    RelativeLayout mRlSelectAroundAreaValue;
    @BindView(R.id.tv_select_around_area_value)
    TextView mTvSelectRangeValue;

    Unbinder unbinder;
    /**
     * Radius labels for the distance dialog, built on the dialog's first showing and reused after
     * that.
     */
    private String[] mCanSelectAreas;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_location;
    }

    @Override
    protected void initInjector() {
        // Arguments must be injected before setView reads mTemplateControl. This registration is
        // matched by the unregister in onDestroyView.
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

        // When the base fragment's preview view exists, it shows a fixed current-location text and
        // the uniqueness and value rows are hidden. Any exception here is only printed, so the
        // rest of setup still runs.
        if(null != mTvValuePreview){
            try{
                mTvValuePreview.setText(R.string.location_current);
                mLlNotAllowSame.setVisibility(View.GONE);
                if(null != mLlValue){
                    mLlValue.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The switch is set from the control before its listener is attached, so this first
        // setChecked doesn't write mEnumDefault back.
        refreshShowMap();
        refreshAreaShow();
        mSbShowMap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked is stored as 1 and unchecked as 0, the same encoding that refreshShowMap
                // reads.
                mTemplateControl.mEnumDefault = isChecked ? 1 : 0;
            }
        });
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mRlAroundArea).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the area-limit activity with the current mEnumDefault2. This fragment
                // changes that value only when an EventSelectLocationLimit arrives.
                Bundler.selectLocationAreaRangeLimitActivity(mTemplateControl.mEnumDefault2).start(getActivity());
            }
        });

        RxViewUtil.clicks(mRlSelectAroundAreaValue).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSelectRangeLimitMeaterDialog();
            }
        });

    }

    /**
     * Offers five radii and pre-checks the one that matches the stored distance string. Choosing
     * an item writes its string back and redraws the radius label.
     */
    private void showSelectRangeLimitMeaterDialog() {
        if(null == mCanSelectAreas){
            // The labels follow the same order as the index-to-distance switch in onSelection.
            // Reordering one without the other would save the wrong radius.
            mCanSelectAreas = new String[]{
                    getString(R.string.area_around_m,"100")
                    , getString(R.string.area_around_m,"300")
                    , getString(R.string.area_around_m,"500")
                    , getString(R.string.area_around_m,"1000")
                    , getString(R.string.area_around_m,"2000")
            };
        }
        // Stays 0 (the 100 m option) when there is no advance setting or the stored distance isn't
        // one of the five strings. For example, "500" gives index 2, while "250" gives -1 in the
        // first switch and leaves this at 0.
        int defaultOptionPosition = 0;
        if(null != mTemplateControl.mWorkSheetRowAdvanceSetting){
            String distance = mTemplateControl.mWorkSheetRowAdvanceSetting.distance;
            int distanceChecked;
            switch (distance) {
                case "100":
                    distanceChecked = 0;
                    break;
                case "300":
                    distanceChecked = 1;
                    break;
                case "500":
                    distanceChecked = 2;
                    break;
                case "1000":
                    distanceChecked = 3;
                    break;
                case "2000":
                    distanceChecked = 4;
                    break;
                default:
                    distanceChecked = -1;
                    break;
            }
            switch (distanceChecked){
                case 0:
                    defaultOptionPosition = 0;
                    break;
                case 1:
                    defaultOptionPosition = 1;
                    break;
                case 2:
                    defaultOptionPosition = 2;
                    break;
                case 3:
                    defaultOptionPosition = 3;
                    break;
                case 4:
                    defaultOptionPosition = 4;
                    break;
                default:
                    break;
            }
        }
       new DialogBuilder(getActivity())
                .items(mCanSelectAreas)
                .itemsCallbackSingleChoice(defaultOptionPosition, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        if(null == mTemplateControl.mWorkSheetRowAdvanceSetting){
                            mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                        }
                        // An index outside 0 to 4 keeps this "100" default; for example, index 3
                        // stores "1000".
                        String distanceSet = "100";
                        switch (i){
                            case 0:
                                distanceSet = "100";
                                break;
                            case 1:
                                distanceSet = "300";
                                break;
                            case 2:
                                distanceSet = "500";
                                break;
                            case 3:
                                distanceSet = "1000";
                                break;
                            case 4:
                                distanceSet = "2000";
                                break;
                            default:
                                break;
                        }
                        mTemplateControl.mWorkSheetRowAdvanceSetting.distance = distanceSet;
                        // Redraws the radius label from the distance just stored.
                        refreshAreaShow();
                        return false;
                    }
                }).show();
    }

    /**
     * mEnumDefault2 of 0 means no area limit and hides the radius row. A value of 1 means the
     * location is limited around the current position and shows the row. Any other value leaves
     * both views as they were.
     */
    private void refreshAreaShow() {
        if(0 == mTemplateControl.mEnumDefault2){
            mTvRangeValue.setText(R.string.not_limit_location);
            mRlSelectAroundAreaValue.setVisibility(View.GONE);
        }else if(1 == mTemplateControl.mEnumDefault2){
            mTvRangeValue.setText(R.string.current_location);
            mRlSelectAroundAreaValue.setVisibility(View.VISIBLE);
            // Before the label is drawn, the distance is made non-empty. It defaults to "100" when
            // the setting is missing or its distance is null or empty, so the label and the
            // dialog's pre-selection both have a value to use.
            if(null == mTemplateControl.mWorkSheetRowAdvanceSetting){
                mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                mTemplateControl.mWorkSheetRowAdvanceSetting.distance = "100";
            }
            if(TextUtils.isEmpty(mTemplateControl.mWorkSheetRowAdvanceSetting.distance)){
                mTemplateControl.mWorkSheetRowAdvanceSetting.distance = "100";
            }
            mTvSelectRangeValue.setText(getString(R.string.area_around_m,mTemplateControl.mWorkSheetRowAdvanceSetting.distance));
        }
    }

    private void refreshShowMap(){
        // Only the value 1 counts as checked; 0 or any other value leaves the switch off.
        boolean checked = mTemplateControl.mEnumDefault == 1 ? true : false;
        mSbShowMap.setChecked(checked);
    }

    @Override
    public String getDefaultFiledValue() {
        // Location fields have no default value text.
        return "";
    }

    @Override
    public String getDefaultFiledTitle() {
        return res().getString(R.string.location_filed);
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseContentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view that the base class built; the returned unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, baseContentView);
        return baseContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released and the bus registration from initInjector is dropped, so no later
        // event can run refreshAreaShow against unbound views.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventSelectLocationLimit(EventSelectLocationLimit eventSelectLocationLimit) {
        // Stores the chosen limit mode on the shared control, then redraws the area rows for that
        // mode.
        mTemplateControl.mEnumDefault2 = eventSelectLocationLimit.default2;
        refreshAreaShow();
    }
}
