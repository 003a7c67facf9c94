/*
 * Shows a workflow to-do badge on an icon layout. setView looks up the count view and initData
 * hides it; after that, each EventUnReadCountUpdated delivered on the app bus shows or hides it.
 * The fragment subscribes during injection, unsubscribes in onDestroy and binds no presenter.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import org.greenrobot.eventbus.Subscribe;

/**
 * The HR entry among the APK icons, with the number of workflow items waiting for the user, which
 * follows every update of the unread counts.
 */
@RequireBundler
public class HRIconFragment extends BaseFragmentV2 {

    private TextView mTvCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hr_icon;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registers only when not already subscribed, so a repeated call still leaves a single
        // registration.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initInjector, so the bus stops delivering events to a
        // destroyed fragment.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter: all of the badge's state comes from bus events.
        return null;
    }

    @Override
    protected void setView() {
        mTvCount = (TextView) getRootView().findViewById(R.id.tv_hr_count);
    }

    @Override
    protected void initData() {
        // The badge stays hidden until the first count event arrives.
        mTvCount.setVisibility(View.GONE);
    }

    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
        // Events that arrive before setView has assigned mTvCount are dropped, as are events that
        // carry no counts.
        if (mTvCount == null || event == null || event.mUnReadCount == null) {
            return;
        }
        WorkFlowUnreadCount count = event.mUnReadCount.mWorkFlowUnreadCount;
        // A missing workflow count is treated as zero. For example, 3 waiting items make the badge
        // visible with text "3"; 0 or a null count hides it, though its text is still set to "0".
        int waiting = count == null ? 0 : count.getMessageToDoCount();
        mTvCount.setVisibility(waiting > 0 ? View.VISIBLE : View.GONE);
        mTvCount.setText(String.valueOf(waiting));
    }
}
