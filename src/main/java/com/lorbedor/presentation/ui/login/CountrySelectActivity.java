/*
 * Hosts the country picker fragment in a shared container and closes as soon as a country is
 * chosen. initInjector registers the activity on the app event bus. setView swaps the picker into
 * the container. A SelectCountryEvent finishes the screen, and onDestroy unregisters it so the bus
 * no longer holds the finished activity.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class CountrySelectActivity extends BaseActivityV2 {

    CountrySelectFragment mFragment;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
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
        setTitle(R.string.register_select_country);
        mFragment = Bundler.countrySelectFragment(R.layout.fragment_countryselect_with_refresh).create();
        // onBackPressed is overridden to finish, so this back-stack entry is never popped by Back,
        // and the container is never left empty.
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, mFragment).addToBackStack(null).commit();
    }

    @Override
    protected void initData() {

    }

    /**
     * Any SelectCountryEvent closes the screen. The event's contents are not read here.
     */
    @Subscribe
    public void eventCountSelected(SelectCountryEvent event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initInjector. Skipping it would leave the bus delivering
        // events to a destroyed activity.
        MDEventBus.getBus().unregister(this);
    }
}
