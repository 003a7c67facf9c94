/*
 * Settings screen with two switches, one for notification sound and one for shake, each backed by
 * a stored boolean preference. setView reads both preferences, shows them on the switches and then
 * attaches listeners that write every later change straight back under the same key. No presenter
 * or injection is used, and the switch fields are filled by ButterKnife in onCreate after the base
 * class call.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class NotificationConfigActivity extends BaseActivityV2 {

    /**
     * Only assigned in setView; later switch changes go to the preferences and do not update these
     * fields.
     */
    private boolean mIsSound;
    private boolean mIsShake;

    @BindView(R.id.sw_sound)
    SwitchButton mSwSound;

    @BindView(R.id.sw_shake)
    SwitchButton mSwShake;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_config;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.new_notification);
        // Missing keys default to true, so both options read as on until the user first turns one
        // off.
        mIsSound = util().preferenceManager().get("notification_sound", true);
        mIsShake = util().preferenceManager().get("notification_shake", true);
        // The switches are set before the listeners are attached, so showing the stored state does
        // not write it back.
        mSwSound.setChecked(mIsSound);
        mSwShake.setChecked(mIsShake);
        mSwSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Written on every toggle under the same key setView reads, so the next visit
                // shows this value.
                util().preferenceManager().put("notification_sound", isChecked);
            }
        });
        mSwShake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("notification_shake", isChecked);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
