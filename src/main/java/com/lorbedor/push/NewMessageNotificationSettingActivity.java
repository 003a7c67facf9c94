/*
 * Settings screen that chooses which push channel delivers new-message notifications and edits the
 * sound, vibration and socket-content switches. The channel can be the own socket, FCM, a vendor
 * channel picked by ROM name, or Mi pass-through. setView reads the saved channel type and switch
 * states from preferences, checks the matching radio button, sets which rows are visible and then
 * attaches listeners. Picking the socket saves that type at once. The other channels disconnect,
 * show a loading dialog and wait for an EventPushRegisterSuccess on the event bus, which rereads
 * the saved type. A disconnect event re-checks the button for that saved type. The activity
 * registers on the bus in initInjector and unregisters in onDestroy.
 */
package com.lorbedor.push;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.NotificationUtil;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.util.push.event.EventPushConnectionChanged;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.push.NotificationTypeManagerUtils.RegisterNotifyType;
import com.dalteza.utils.SystemUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

@RequireBundler
public class NewMessageNotificationSettingActivity extends BaseActivityV2 implements DialogInterface.OnCancelListener {
    @BindView(R.id.rb_lorbedor_socket)
    DrawableBoundsRadioButton mRbLorbedorSocket;
    @BindView(R.id.rb_fcm_notify)
    DrawableBoundsRadioButton mRbFcmNotify;
    @BindView(R.id.rb_china_notify)
    DrawableBoundsRadioButton mRbChinaNotify;
    @BindView(R.id.rb_mi_touchuan)
    DrawableBoundsRadioButton mRbMiTouchuan;
    @BindView(R.id.rg_notify_type)
    RadioGroup mRgNotifyType;
    @BindView(R.id.divider_fcm)
    View mDividerFcm;
    @BindView(R.id.divider_china_notify)
    View mDividerChinaNotify;
    @BindView(R.id.notify_sound_set_8)
    LinearLayout mNotifySoundSet8;
    @BindView(R.id.sw_sound)
    SwitchButton mSwSound;
    @BindView(R.id.sw_shake)
    SwitchButton mSwShake;
    @BindView(R.id.ll_sound_setting)
    LinearLayout mLlSoundSetting;
    @BindView(R.id.sw_show_socket)
    SwitchButton mSwShowSocket;
    @BindView(R.id.ll_own_test)
    LinearLayout mLlOwnTest;
    /**
     * Set once in setView and never reset. It stays false for any Play services result other than
     * SUCCESS.
     */
    private boolean mIsSupportGoogleService;
    /**
     * Holds a RegisterNotifyType value, or 0 when nothing was saved. It drives the checked button,
     * the sound rows and the test row.
     */
    private int mRegisterSuccessType;
    /**
     * Read only to seed the switches in setView. The switch listeners write preferences directly
     * and do not update these fields.
     */
    private boolean mIsSound;
    private boolean mIsShake;
    private boolean mShowSocket;
    /**
     * Boxed Integer, so it is compared by value through String.valueOf in the radio listener
     * rather than with ==, which would compare references. It starts at 0 until
     * refreshLineCheckedStatus records a real button id.
     */
    private Integer mLastSelectId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_message_notify_setting;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.new_message_notify_setting);

        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (resultCode == ConnectionResult.SUCCESS) {
            mIsSupportGoogleService = true;
        }

        // A default of 0 matches no RegisterNotifyType case, so on first use no button is checked
        // and the test row stays visible.
        mRegisterSuccessType = util().preferenceManager().get("last_register_success_notify_type", 0);
        mIsSound = util().preferenceManager().get("notification_sound", true);
        mIsShake = util().preferenceManager().get("notification_shake", true);
        mShowSocket = util().preferenceManager().get("open_socket_push_content", false);

        // The switches are set before initClick attaches their listeners, so restoring them does
        // not write the same values back to preferences.
        mSwSound.setChecked(mIsSound);
        mSwShake.setChecked(mIsShake);
        mSwShowSocket.setChecked(mShowSocket);

        // This must run before initClick. RxRadioGroup.checkedChanges emits the current selection
        // on subscribe, and that emission has to equal mLastSelectId so opening the screen does
        // not disconnect or re-register.
        refreshLineCheckedStatus();

        refreshOwnShow();

        refreshRbText();

        initClick();
    }

    private void refreshRbText() {
        // The FCM option is shown only when Play services report SUCCESS and the build is the
        // LorbeDor OEM type; the OEM check runs second and overrides the first.
        mRbFcmNotify.setVisibility(mIsSupportGoogleService ? View.VISIBLE : View.GONE);
        mDividerFcm.setVisibility(mIsSupportGoogleService ? View.VISIBLE : View.GONE);
        if(!OemTypeEnumBiz.isLorbeDor()) {
            mRbFcmNotify.setVisibility(View.GONE);
            mDividerFcm.setVisibility(View.GONE);
        }
        mRbFcmNotify.setText(getString(R.string.register_s_notify, getString(R.string.fcm_push_notify)));

        String os = SystemUtil.getPushRomName();
        // Both are made visible first, so the switch below only has to hide them for ROMs that get
        // no vendor option.
        mRbChinaNotify.setVisibility(View.VISIBLE);
        mDividerChinaNotify.setVisibility(View.VISIBLE);
        // The China vendor option is labelled per ROM name; on any other ROM both the button and
        // its divider are hidden. On vivo only the button is hidden for non-LorbeDor builds, so its
        // divider stays visible.
        switch (os) {
            case "miui":
                mRbChinaNotify.setText(getString(R.string.register_s_notify, getString(R.string.mi_push_notify)));
                break;
            case "emui":
                mRbChinaNotify.setText(getString(R.string.register_s_notify, getString(R.string.hw_push_notify)));
                break;
            case "vivo":
                mRbChinaNotify.setText(getString(R.string.register_s_notify, getString(R.string.vivo_push_notify)));
                if(!OemTypeEnumBiz.isLorbeDor()) {
                    mRbChinaNotify.setVisibility(View.GONE);
                }
                break;
            default:
                mRbChinaNotify.setVisibility(View.GONE);
                mDividerChinaNotify.setVisibility(View.GONE);
        }
        refreshSoundSettingShow();
    }

    /**
     * For socket and Mi pass-through, API 26 and up shows the system notification-settings row,
     * and older versions show the in-app sound and shake switches instead. For every other type,
     * including 0, only the system row is shown. For example, type 1 on API 24 hides
     * mNotifySoundSet8 and shows mLlSoundSetting. On API 26 and up, this branch leaves
     * mLlSoundSetting's visibility untouched.
     */
    private void refreshSoundSettingShow() {
        if (mRegisterSuccessType == RegisterNotifyType.MiTouchuan || mRegisterSuccessType == RegisterNotifyType.LorbedorSocket) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mNotifySoundSet8.setVisibility(View.VISIBLE);
            } else {
                mNotifySoundSet8.setVisibility(View.GONE);
                mLlSoundSetting.setVisibility(View.VISIBLE);
            }
        } else {
            mNotifySoundSet8.setVisibility(View.VISIBLE);
            mLlSoundSetting.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the radio-group, settings-row, switch and test-row handlers. setView calls it once
     * after the views reflect the saved state.
     */
    private void initClick() {
        RxRadioGroup.checkedChanges(mRgNotifyType)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Only react when the selection actually differs from the last handled one
                        if (!String.valueOf(mLastSelectId).equals(String.valueOf(integer))) {
                            // An id with no case, such as -1 when the group is cleared, changes
                            // nothing here but is still recorded as the last selection.
                            switch (integer) {
                                case R.id.rb_lorbedor_socket:
                                    // The socket choice saves its own type and refreshes the rows
                                    // locally instead of waiting for EventPushRegisterSuccess, and
                                    // no loading dialog is shown.
                                    util().pushManager().disconnect();
                                    util().preferenceManager().put("last_register_success_notify_type", RegisterNotifyType.LorbedorSocket);
                                    mRegisterSuccessType = RegisterNotifyType.LorbedorSocket;
                                    refreshSoundSettingShow();
                                    refreshOwnShow();
                                    break;
                                case R.id.rb_fcm_notify:
                                    // FCM needs confirmation first. Confirming disconnects and
                                    // starts FCM with a loading dialog. Declining re-checks the
                                    // button for the saved type and refreshes the rows, since
                                    // mLastSelectId already holds the FCM id at that point.
                                    new DialogBuilder(NewMessageNotificationSettingActivity.this)
                                            .content(R.string.fcm_register_tips)
                                            .positiveText(R.string.fcm_confirm_register)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    util().pushManager().disconnect();
                                                    showLoadingDialog(NewMessageNotificationSettingActivity.this);
                                                    util().pushManager().connectFCMPush();
                                                }
                                            })
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    refreshLineCheckedStatus();
                                                    refreshSoundSettingShow();
                                                    refreshOwnShow();
                                                }
                                            })
                                            .show();
                                    break;
                                // The single China button registers whichever vendor channel
                                // applies. The loading dialog stays until the register event
                                // arrives, the dialog is cancelled, or back is pressed.
                                case R.id.rb_china_notify:
                                    util().pushManager().disconnect();
                                    showLoadingDialog(NewMessageNotificationSettingActivity.this);
                                    util().pushManager().registerChinaDefault();
                                    break;
                                case R.id.rb_mi_touchuan:
                                    util().pushManager().disconnect();
                                    showLoadingDialog(NewMessageNotificationSettingActivity.this);
                                    util().pushManager().connectMiPush(false);
                                    break;
                            }
                            // This is recorded even while the FCM dialog is still open, so tapping
                            // FCM again before answering is ignored.
                            mLastSelectId = integer;
                        }

                    }
                });

        // Opens the system notification settings. Any exception is only printed, so a failure to
        // open that screen leaves the user on this one.
        RxViewUtil.clicks(mNotifySoundSet8).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    NotificationUtil.gotoNotificationSetting(NewMessageNotificationSettingActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Each switch persists its new state immediately, so there is no save step when leaving
        // the screen.
        mSwSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("notification_sound", isChecked);
            }
        });
        mSwShake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("notification_shake", isChecked);
            }
        });
        mSwShowSocket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("open_socket_push_content", isChecked);
            }
        });
        RxViewUtil.clicks(mLlOwnTest).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the test screen for the own push channel through its generated Bundler.
                Bundler.ownPushTestActivity().start(NewMessageNotificationSettingActivity.this);
            }
        });
    }


    /**
     * Checks the radio button for the saved channel and records its id. Mi, Huawei and vivo share
     * one button and record that button's id, so the listener's emission for it is ignored.
     * Unknown types leave the group and the id as they are.
     */
    private void refreshLineCheckedStatus() {
        // The Mi, Huawei and vivo types all map to the same China button because only one vendor
        // option is shown per ROM.
        switch (mRegisterSuccessType) {
            case RegisterNotifyType.LorbedorSocket:
                mRbLorbedorSocket.setChecked(true);
                mLastSelectId = R.id.rb_lorbedor_socket;
                break;
            case RegisterNotifyType.FCM:
                mRbFcmNotify.setChecked(true);
                mLastSelectId = R.id.rb_fcm_notify;
                break;
            case RegisterNotifyType.MiNotify:
                mRbChinaNotify.setChecked(true);
                mLastSelectId = R.id.rb_china_notify;
                break;
            case RegisterNotifyType.HwNotify:
                mRbChinaNotify.setChecked(true);
                mLastSelectId = R.id.rb_china_notify;
                break;
            case RegisterNotifyType.VivoNotify:
                mRbChinaNotify.setChecked(true);
                mLastSelectId = R.id.rb_china_notify;
                break;
            case RegisterNotifyType.MiTouchuan:
                mRbMiTouchuan.setChecked(true);
                mLastSelectId = R.id.rb_mi_touchuan;
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // While the loading dialog is up, the first back press closes only the dialog and keeps
        // the activity open.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            hideLoadingDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        hideLoadingDialog();
    }

    /**
     * Runs on the main thread because it updates views. The type is reread from preferences rather
     * than taken from the button, because the China button can end up saved as the Mi, Huawei or
     * vivo type. The radio buttons are left as the user picked them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAliasSuccess(EventPushRegisterSuccess eventPushRegisterSuccess) {
        hideLoadingDialog();
        mRegisterSuccessType = util().preferenceManager().get("last_register_success_notify_type", 0);
        refreshSoundSettingShow();
        refreshOwnShow();
    }

    private void refreshOwnShow() {
        // Type 2 is RegisterNotifyType.FCM, so the test row is hidden only for FCM. It is shown
        // for 0 and for every other type.
        mLlOwnTest.setVisibility(mRegisterSuccessType == 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initInjector, so neither event handler
        // runs after the screen is destroyed.
        MDEventBus.getBus().unregister(this);
    }
    /**
     * Without a threadMode, EventBus delivers this on the posting thread. On a disconnect it
     * re-checks the button for the last saved type, undoing a selection that never finished
     * registering.
     */
    @Subscribe
    public void onEventPushConnectionChanged(EventPushConnectionChanged event) {
        if (!event.isConnected) {
            refreshLineCheckedStatus();
            refreshSoundSettingShow();
            refreshOwnShow();
        }
    }
}
