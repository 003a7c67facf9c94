/*
 * Offers two choices for the location area limit, not limited (0) and current location (1), and
 * reports the choice at once. The starting value comes in as a launch argument and decides which
 * row shows its check icon. Tapping a row stores the new value, posts it on the event bus as
 * EventSelectLocationLimit and closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectLocationLimit;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

@RequireBundler
public class SelectLocationAreaRangeLimitActivity extends BaseActivityV2 {
    @BindView(R.id.iv_not_limit)
    ImageView mIvNotLimit;
    @BindView(R.id.iv_current_location)
    ImageView mIvCurrentLocation;
    @BindView(R.id.ll_not_limit)
    LinearLayout mLlNotLimit;
    @BindView(R.id.ll_current_location)
    LinearLayout mLlCurrentLocation;
    /**
     * 0 means not limited; any other value is shown as current location, though the click handlers
     * only ever set 0 or 1.
     */
    @Arg
    int mCurrentDefault2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_location_area_limit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.location_arround_area);
        // Exactly one of the two check icons is visible; e.g. an argument of 1 hides the not-limit
        // icon and shows the current-location one.
        if (mCurrentDefault2 == 0) {
            mIvNotLimit.setVisibility(View.VISIBLE);
            mIvCurrentLocation.setVisibility(View.GONE);
        } else {
            mIvNotLimit.setVisibility(View.GONE);
            mIvCurrentLocation.setVisibility(View.VISIBLE);
        }
        RxViewUtil.clicks(mLlNotLimit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mCurrentDefault2 = 0;
                // The post happens before finishView() is called, and the event carries only the
                // value, with no id.
                MDEventBus.getBus().post(new EventSelectLocationLimit(mCurrentDefault2));
                finishView();
            }
        });
        RxViewUtil.clicks(mLlCurrentLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mCurrentDefault2 = 1;
                MDEventBus.getBus().post(new EventSelectLocationLimit(mCurrentDefault2));
                finishView();
            }
        });
    }
}
