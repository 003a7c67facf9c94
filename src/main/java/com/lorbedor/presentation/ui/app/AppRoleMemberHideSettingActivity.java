/*
 * Lets a user choose whether an app's members are hidden and lets them leave the app, from one
 * settings screen. Each change the user makes to the switch is sent to the presenter as a status
 * code. The presenter answers through updateStatusResult, which flips the switch back on failure
 * while mRevertingStatus stops that flip from sending another update. permissionType decides which
 * rows are shown, and pressing back posts the switch's final state on the event bus.
 */
package com.lorbedor.presentation.ui.app;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.event.EventUpdateMemberStatus;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMemberHideSettingPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRoleMemberHideSettingView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 成员和仅我可见
 */
@RequireBundler
public class AppRoleMemberHideSettingActivity extends BaseActivityV2 implements IAppRoleMemberHideSettingView {


    @Arg
    AppDetailData mAppDetailData;

    @Arg
    boolean mHideMember = false;

    @Arg
    String mAppId;

    @BindView(R.id.sw_btn)
    SwitchButton mSwBtn;

    @BindView(R.id.ll_hide_user)
    LinearLayout mLlHideUser;

    @BindView(R.id.tv_exit_app)
    TextView mTvExitApp;

    @Inject
    IAppRoleMemberHideSettingPresenter mPresenter;

    /**
     * True only while updateStatusResult is resetting the switch; the listener checks it and skips
     * the presenter call.
     */
    private boolean mRevertingStatus = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_role_member_hide_setting;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        hideShadow();
        // Types 100 and 200 show the hide-member row, and type 200 also hides the exit text. Any
        // other type, for example 300, shows only the exit text.
        if(mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200){
            mLlHideUser.setVisibility(View.VISIBLE);
        } else {
            mLlHideUser.setVisibility(View.GONE);
        }

        if(mAppDetailData.permissionType == 200){
            mTvExitApp.setVisibility(View.GONE);
        } else {
            mTvExitApp.setVisibility(View.VISIBLE);
        }

        setTitle(R.string.hide_app_member);
        // The initial state is set before the listener is attached, so this call sends no update.
        mSwBtn.setChecked(mHideMember);
        // 状态值：2 为隐藏，1 为显示
        mSwBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // mHideMember is updated even during a revert, so the value posted on back matches
                // what the switch shows.
                mHideMember = isChecked;
                if (mRevertingStatus) {
                    return;
                }
                mPresenter.updateMemberStatus(mAppId, mHideMember ? 2 : 1);
            }
        });


        RxViewUtil.clicks(mTvExitApp).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showExitAppDialog();
            }
        });
    }

    private void showExitAppDialog() {
       MaterialDialog dialog = new DialogBuilder(this)
                .title(R.string.quit_app_dialog_title)
                .content(R.string.quit_app_dialog_content)
                .positiveColor(res().getColor(R.color.red_progress))
                .positiveText(R.string.quit)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        mPresenter.quitApp(mAppDetailData);
                    }
                }).build();

        // The title text uses the same red as the quit button.
        dialog.getTitleView().setTextColor(res().getColor(R.color.red_progress));
        dialog.show();
    }

    @Override
    protected void initData() {

    }

    /**
     * On failure, hideStatus is the status that was requested. Setting the switch to its opposite
     * undoes the toggle. The listener still runs on this setChecked but sends no update.
     */
    @Override
    public void updateStatusResult(boolean result, int hideStatus) {
        if(!result){
            mRevertingStatus = true;
            mSwBtn.setChecked(hideStatus != 2);
            mRevertingStatus = false;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted on every back press, even when nothing changed, with the status the switch was
        // left at: 2 if on, 1 if off.
        MDEventBus.getBus().post(new EventUpdateMemberStatus(mHideMember ? 2 : 1, mAppId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showDepartQuitError() {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .title(R.string.exit_app_department_error_title)
                .content(R.string.exit_app_department_error_content)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .show();
    }
}
