/*
 * Settings screen where the user picks which push line delivers messages, one radio button per
 * line. initInjector injects the presenter and registers on the event bus, and setView wires click
 * handlers and a radio-group listener. initData asks the presenter for debug token info, and
 * updateDebugInfoData, the view callback, preselects the line named in the device data. Changing
 * the selection disconnects push, shows a loading dialog and connects the chosen line.
 * EventPushRegisterSuccess, cancelling the dialog, or pressing back hides the dialog.
 * mCurrentSelectId is shared between the listener and updateDebugInfoData so that programmatic
 * checks are told apart from user picks.
 */
package com.lorbedor.presentation.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IPushSettingsPresenter;
import com.lorbedor.presentation.ui.mine.view.IPushSettingsView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.span.ClickSpan;
import com.dalteza.utils.SystemUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

@RequireBundler
public class PushSettingsActivity extends BaseActivityV2 implements IPushSettingsView, DialogInterface.OnCancelListener {

    @BindView(R.id.rb_mi_notify)
    DrawableBoundsRadioButton mRbMiNotify;
    @BindView(R.id.rb_mi_touchuan)
    DrawableBoundsRadioButton mRbMiTouchuan;
    @BindView(R.id.rb_umeng_touchuan)
    DrawableBoundsRadioButton mRbUmengTouchuan;
    @BindView(R.id.rb_hw_notify)
    DrawableBoundsRadioButton mRbHwNotify;
    @BindView(R.id.rg_push_line)
    RadioGroup mRgPushLine;
    @BindView(R.id.rl_own_test)
    RelativeLayout mRlOwnTest;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_push_version)
    TextView mTvPushVersion;
    @BindView(R.id.tv_system_version)
    TextView mTvSystemVersion;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    @BindView(R.id.ll_select_push_line)
    LinearLayout mLlSelectPushLine;
    @BindView(R.id.rl_push_desc)
    RelativeLayout mRlPushDesc;
    @BindView(R.id.rb_vivo_notify)
    DrawableBoundsRadioButton mRbVivoNotify;
    @BindView(R.id.divider_vivo)
    View mDividerVivo;
    @BindView(R.id.ll_recommend)
    LinearLayout mLlRecommend;
    @BindView(R.id.divider_umeng)
    View mDividerUmeng;

    /**
     * Id of the radio button treated as currently selected. The checked-change listener acts only
     * when the emitted id differs from it, and updateDebugInfoData sets it before checking a
     * button so that check does not start a reconnect.
     */
    public int mCurrentSelectId;

    @Inject
    IPushSettingsPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_settings;
    }

    /**
     * Registering on the bus here is paired with unregistering in onDestroy. Without it,
     * onEventAliasSuccess never runs and the loading dialog stays up until it is cancelled or back
     * is pressed.
     */
    @Override
    protected void initInjector() {
        DaggerMineComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.push_settings);
        RxViewUtil.clicks(mRlOwnTest).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.ownPushTestActivity().start(PushSettingsActivity.this);
            }
        });
        // Runs before the selection listener is attached, so notify buttons that do not match the
        // current ROM cannot be picked.
        updateRbEnabled();
        switch (11) {
            case 0:
                mRbVivoNotify.setVisibility(View.VISIBLE);
                mDividerVivo.setVisibility(View.VISIBLE);
                mRbUmengTouchuan.setVisibility(View.VISIBLE);
                mDividerUmeng.setVisibility(View.VISIBLE);
                mRlPushDesc.setVisibility(View.VISIBLE);
                mLlRecommend.setVisibility(View.VISIBLE);
                break;
            case 1:
                mRbVivoNotify.setVisibility(View.GONE);
                mDividerVivo.setVisibility(View.GONE);
                mRbUmengTouchuan.setVisibility(View.VISIBLE);
                mDividerUmeng.setVisibility(View.VISIBLE);
                mRlPushDesc.setVisibility(View.GONE);
                mLlRecommend.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
            case 4:
                mRbVivoNotify.setVisibility(View.GONE);
                mDividerVivo.setVisibility(View.GONE);
                mRbUmengTouchuan.setVisibility(View.GONE);
                mDividerUmeng.setVisibility(View.GONE);
                mRlPushDesc.setVisibility(View.GONE);
                mLlRecommend.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // RxBinding's checkedChanges also emits the currently checked id on subscribe, so that
        // value goes through the same path. Ids with no case below, such as rb_umeng_touchuan,
        // only refresh the tips and are recorded.
        RxRadioGroup.checkedChanges(mRgPushLine).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (mCurrentSelectId != integer) {
                    // Stored register type, -1 when unset. Each case compares it to its own line's
                    // value (rb_mi_touchuan 6, rb_mi_notify 3, rb_hw_notify 4, rb_vivo_notify 5)
                    // and returns early when that line is already registered, so no disconnect or
                    // dialog happens.
                    int register = util().preferenceManager().get("push_register_type1", -1);
                    // Tips are refreshed before the switch, so the text follows the newly checked
                    // button even when a case returns early.
                    updateTips();
                    switch (integer) {
                        case R.id.rb_mi_touchuan:
                            if (register != 6) {
                                // The current connection is dropped before the dialog appears and
                                // the new line connects. The boolean passed to connectMiPush is
                                // the only difference between the rb_mi_touchuan case (false) and
                                // the rb_mi_notify case (true).
                                util().pushManager().disconnect();
                                showLoadingDialog(PushSettingsActivity.this);
                                util().pushManager().connectMiPush(false);
                            } else {
                                return;
                            }
                            break;
                        case R.id.rb_mi_notify:
                            if (register != 3) {
                                util().pushManager().disconnect();
                                showLoadingDialog(PushSettingsActivity.this);
                                util().pushManager().connectMiPush(true);
                            } else {
                                return;
                            }
                            break;
                        case R.id.rb_hw_notify:
                            if (register != 4) {
                                util().pushManager().disconnect();
                                showLoadingDialog(PushSettingsActivity.this);
                                util().pushManager().connectHWPush();
                            } else {
                                return;
                            }
                            break;
                        case R.id.rb_vivo_notify:
                            if (register != 5) {
                                util().pushManager().disconnect();
                                showLoadingDialog(PushSettingsActivity.this);
                                util().pushManager().connectVivoPush();
                            } else {
                                return;
                            }
                            break;
                    }

                    // Reached only after a reconnect was started or for an id with no case; the
                    // early returns leave the previous id in place.
                    mCurrentSelectId = integer;
                }
            }
        });
        mTvPushVersion.setText(getString(R.string.current_push_version, getString(R.string.universal_version)));

        mTvSystemVersion.setText(res().getString(R.string.current_system_version, SystemUtil.getPushRomName()));

        // The recommendation uses push_recommend_2 on the universal build and push_recommend_1
        // otherwise, both filled with the dedicated_version string.
        if (SystemUtil.isUniversalVersion()) {
            mTvRecommend.setText(res().getString(R.string.push_recommend_2, getString(R.string.dedicated_version)));
        } else {
            mTvRecommend.setText(res().getString(R.string.push_recommend_1, getString(R.string.dedicated_version)));
        }
        mLlSelectPushLine.setVisibility(View.VISIBLE);
        RxViewUtil.clicks(mRlPushDesc)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.pushDescrptionActivity().start(PushSettingsActivity.this);
                    }
                });
    }

    /**
     * For ROMs other than emui, miui and vivo, the tip names the checked button's text and ends in
     * a clickable settings link. When nothing is checked the group reports -1, findViewById
     * returns null, and the tip is left unchanged.
     */
    private void updateTips() {
        String os = SystemUtil.getPushRomName();
        if (!os.equals("emui") && !os.equals("miui") && !os.equals("vivo")) {
            RadioButton rb = (RadioButton) findViewById(mRgPushLine.getCheckedRadioButtonId());
            if (rb != null) {
                mTvTips.setText(getSettingClickableSpan(res().getString(R.string.other_system_tips, rb.getText())));
                // LinkMovementMethod is what delivers touches to the ClickSpan; without it the
                // link text shows but does not respond to taps.
                mTvTips.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            if (os.equals("emui")) {
                // emui and miui get a fixed tip built from the ROM name and that ROM's notify
                // label, with no link.
                mTvTips.setText(res().getString(R.string.mi_hw_tips, "emui", res().getString(R.string.hw_push_notify)));
            } else if (os.equals("miui")) {
                mTvTips.setText(res().getString(R.string.mi_hw_tips, "miui", res().getString(R.string.mi_push_notify)));
            } else if (os.equals("vivo")) {
            }
        }
    }

    /**
     * Only ever disables buttons. An unrecognised ROM loses all three notify buttons, while emui,
     * miui and vivo each keep just their own notify button enabled. The touchuan buttons are not
     * changed here.
     */
    private void updateRbEnabled() {
        String os = SystemUtil.getPushRomName();
        if (!os.equals("emui") && !os.equals("miui") && !os.equals("vivo")) {
            mRbMiNotify.setEnabled(false);
            mRbHwNotify.setEnabled(false);
            mRbVivoNotify.setEnabled(false);
        } else {
            if (os.equals("emui")) {
                mRbMiNotify.setEnabled(false);
                mRbVivoNotify.setEnabled(false);
            } else if (os.equals("miui")) {
                mRbHwNotify.setEnabled(false);
                mRbVivoNotify.setEnabled(false);
            } else if (os.equals("vivo")) {
                mRbMiNotify.setEnabled(false);
                mRbHwNotify.setEnabled(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through PushSettingsActivity$$ViewBinder, which requires every bound id to
        // be present in the content view or it fails.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mPresenter.getDebugTokenInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Makes only the text after the last "." clickable. For "Tip. Open settings" the span covers "
     * Open settings". With no "." in the text, lastIndexOf gives -1, so the whole text becomes
     * clickable. A trailing "." leaves an empty span.
     */
    private SpannableString getSettingClickableSpan(String source) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // If starting the white-list settings Intent throws, the exception is printed
                    // and shown to the user as a toast instead of escaping the click handler.
                    startActivity(DeviceUtil.getWhiteListSetting());
                } catch (Exception e) {
                    e.printStackTrace();
                    util().toastor().showToast(getString(R.string.open_white_setting_fail));
                }
            }
        };
        SpannableString returnSpan = new SpannableString(source);
        int index = source.lastIndexOf(".");
        returnSpan.setSpan(new ClickSpan(clickListener), index + 1, returnSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return returnSpan;
    }

    /**
     * Does nothing when device is null. channel 3 checks rb_vivo_notify whatever the os is.
     * Otherwise the os values emui, miui, unknown and umeng check rb_hw_notify, rb_mi_notify,
     * rb_mi_touchuan and rb_umeng_touchuan, and any other os leaves the selection as is. The id is
     * stored before setChecked, so the listener sees no change and does not reconnect.
     */
    @Override
    public void updateDebugInfoData(DebugInfoData debugInfoData) {
        if (debugInfoData.device != null) {
            String os = debugInfoData.device.os;
            if (debugInfoData.device.channel == 3) {
                mCurrentSelectId = mRbVivoNotify.getId();
                mRbVivoNotify.setChecked(true);
            } else {
                if (os.equals("emui")) {
                    this.mCurrentSelectId = mRbHwNotify.getId();
                    mRbHwNotify.setChecked(true);
                } else if (os.equals("miui")) {
                    this.mCurrentSelectId = mRbMiNotify.getId();
                    mRbMiNotify.setChecked(true);
                } else if (os.equals("unknown")) {
                    this.mCurrentSelectId = mRbMiTouchuan.getId();
                    mRbMiTouchuan.setChecked(true);
                } else if (os.equals("umeng")) {
                    this.mCurrentSelectId = mRbUmengTouchuan.getId();
                    mRbUmengTouchuan.setChecked(true);
                }
            }
            updateTips();
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where hideLoadingDialog touches the
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAliasSuccess(EventPushRegisterSuccess eventPushRegisterSuccess) {
        hideLoadingDialog();
    }

    /**
     * Cancelling the loading dialog only hides it; the connect call already started is left
     * running.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        hideLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        // While the loading dialog is showing, back closes only the dialog; a second back leaves
        // the screen.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            hideLoadingDialog();
        } else {
            super.onBackPressed();
        }
    }
}
