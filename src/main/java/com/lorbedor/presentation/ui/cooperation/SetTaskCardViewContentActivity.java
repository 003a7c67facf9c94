/*
 * Lets the user choose whether task cards show only tasks in their charge, stored as the boolean
 * preference Only_show_my_charge_task with true as the default. setView loads the saved value into
 * the switch and then listens for changes. Each change is written straight to the preference and
 * sets mRefreshTsak. When the activity is destroyed after any change, it posts
 * EventRefreshTaskCard. No presenter is used.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshTaskCard;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class SetTaskCardViewContentActivity extends BaseActivityNoShadowV2 {

    @BindView(R.id.sw_only_show_my_charge)
    SwitchButton mSwOnlyShowMyCharge;


    private boolean mRefreshTsak;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_task_card_view_content;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.set_view_content);
        boolean mOnlyShowMyCharge = util().preferenceManager().uGet("Only_show_my_charge_task", true);
        // The saved value is applied before the listener is attached, so this first setChecked
        // neither rewrites the preference nor sets mRefreshTsak.
        mSwOnlyShowMyCharge.setChecked(mOnlyShowMyCharge);
        mSwOnlyShowMyCharge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().uPut("Only_show_my_charge_task", isChecked);
                mRefreshTsak = true;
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A switch turned back to its starting value still counts as a change here.
        if(mRefreshTsak){
            MDEventBus.getBus().post(new EventRefreshTaskCard());
        }
    }
}
