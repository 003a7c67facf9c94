/*
 * Lets the user choose between two cover display modes, fit (0) and full show (1), and reports the
 * choice when the user leaves the screen. The mode and an id arrive as launch arguments. setView
 * checks the matching radio button, and a listener keeps mConverType in step with the group.
 * onBackPressed posts both values on the event bus.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverMode;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class SelectCoverShowModeActivity extends BaseActivityV2 {

    @BindView(R.id.rb_fit)
    DrawableBoundsRadioButton mRbFit;
    @BindView(R.id.rb_full_show)
    DrawableBoundsRadioButton mRbFullShow;
    @BindView(R.id.rg_mode)
    RadioGroup mRgMode;

    @Arg
    String mId;
    /**
     * Holds the mode value; it is 0 when the argument is absent, which selects fit.
     */
    @Arg
    int mConverType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_cover_show_mode;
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
        setTitle(R.string.pic_show_mode);
        refreshSelected();
        // The listener is attached after refreshSelected, so only later checks update mConverType.
        // Ids other than the two buttons leave it unchanged.
        mRgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_fit:
                        mConverType = 0;
                        break;
                    case R.id.rb_full_show:
                        mConverType = 1;
                        break;
                }
            }
        });
    }

    private void refreshSelected() {
        // 0 = fit, 1 = full show
        switch (mConverType) {
            case 0:
                mRbFit.setChecked(true);
                mRbFullShow.setChecked(false);
                break;
            case 1:
                mRbFit.setChecked(false);
                mRbFullShow.setChecked(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is posted after super.onBackPressed() returns. It carries the last mode picked
        // together with the id passed in at launch.
        MDEventBus.getBus().post(new EventSelectCoverMode(mConverType, mId));
    }
}
