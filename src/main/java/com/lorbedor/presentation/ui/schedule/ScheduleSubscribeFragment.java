/*
 * setView finds the address and tutorial views and wires their clicks, and initData asks the
 * schedule view data for the subscription address. The answer reaches onNext, which stores it in
 * mUrl and shows it; mUrl is the only state shared between the loading path and the copy click.
 * onNext writes mTvUrl, so it relies on setView having run before the answer arrives.
 */
package com.lorbedor.presentation.ui.schedule;

import android.text.TextUtils;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.net.schedule.ScheduleUrl;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

/**
 * Shows the address for subscribing to the user's calendar from another calendar app. A tap on
 * the address copies it; the tutorial link explains how to subscribe. The address is read
 * through the schedule view data built from the application's repository, as the page has no
 * presenter.
 */
@RequireBundler
public class ScheduleSubscribeFragment extends BaseFragmentV2 {

    private TextView mTvUrl;
    private TextView mTvTutorial;
    /**
     * Null until the address arrives, and stays null if the response is null.
     */
    private String mUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_subscribe;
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
        mTvUrl = (TextView) getRootView().findViewById(R.id.tv_schedule_subscribe_url);
        mTvTutorial = (TextView) getRootView().findViewById(R.id.tv_schedule_subscribe_tutorial);
        RxViewUtil.clicks(mTvUrl).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A tap before the address loads, or when the address is empty, does nothing and
                // shows no message.
                if (!TextUtils.isEmpty(mUrl)) {
                    AppUtil.copy(mUrl);
                    showMsg(R.string.copy_success);
                }
            }
        });
        RxViewUtil.clicks(mTvTutorial).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the web page at NetConstant.SUBSCRIBE_SCHEDULE_URL from the host activity,
                // passing this fragment's class and an empty string to the builder.
                Bundler.webViewActivity(NetConstant.SUBSCRIBE_SCHEDULE_URL, ScheduleSubscribeFragment.class, "")
                        .start(getActivity());
            }
        });
    }

    @Override
    protected void initData() {
        // Each call builds a new ScheduleViewData from the app component's schedule repository and
        // global entity; nothing here caches the address between calls.
        new ScheduleViewData(getAppComponent().scheduleRepository(), getAppComponent().globalEntity())
                .getSubscriptionUrl()
                .compose(RxUtil.<ScheduleUrl>common(this))
                .compose(this.<ScheduleUrl>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ScheduleUrl>() {
                    @Override
                    public void onNext(ScheduleUrl scheduleUrl) {
                        // A null response leaves mUrl and the text unchanged, so the view keeps
                        // what the layout showed.
                        if (scheduleUrl != null) {
                            mUrl = scheduleUrl.subscriptionUrl;
                            mTvUrl.setText(mUrl);
                        }
                    }
                });
    }
}
