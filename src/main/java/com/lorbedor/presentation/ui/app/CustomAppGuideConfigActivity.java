/*
 * Lets the user choose one of three display modes for an app's guide and saves the choice. The
 * mode and app id arrive as Bundler arguments. setView checks the matching radio button, and only
 * afterwards does initClick wire listeners that keep the three buttons mutually exclusive and
 * record the pick in mCurrentMode. The confirm menu item sends mAppId and mCurrentMode to the
 * presenter. On a successful updateModeSuccess, the screen posts an EventSetCustomAppGuideStyle
 * and finishes.
 */
package com.lorbedor.presentation.ui.app;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.event.EventSetCustomAppGuideStyle;
import com.lorbedor.presentation.ui.app.presenter.ICustomAppGuideConfigPresenter;
import com.lorbedor.presentation.ui.app.view.ICustomAppGuideConfigView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class CustomAppGuideConfigActivity extends BaseActivityV2 implements ICustomAppGuideConfigView {

    @BindView(R.id.rb_list)
    RadioButton mRbList;
    @BindView(R.id.rb_grade)
    RadioButton mRbGrade;
    @BindView(R.id.rb_bottom_guide)
    RadioButton mRbBottomGuide;
    @BindView(R.id.ll_list)
    LinearLayout mLlList;
    @BindView(R.id.ll_grad)
    LinearLayout mLlGrad;
    @BindView(R.id.ll_bottom_guide)
    LinearLayout mLlBottomGuide;

    /**
     * Set by Bundler.inject from the intent. It stays null if the launcher supplied no app id.
     */
    @Arg
    String mAppId;
    /**
     * Stays at the int default 0, the list mode, when the extra is absent, because the Parser
     * assigns it only when the key exists.
     */
    @Arg
    int mCurrentMode;

    @Inject
    ICustomAppGuideConfigPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_app_guide_config;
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
        setTitle(R.string.custom_guide_style);
        // 0: list, 1: grid, 2: bottom guide
        switch (mCurrentMode) {
            case 0:
                mRbList.setChecked(true);
                mRbGrade.setChecked(false);
                mRbBottomGuide.setChecked(false);
                break;
            case 1:
                mRbList.setChecked(false);
                mRbGrade.setChecked(true);
                mRbBottomGuide.setChecked(false);
                break;
            case 2:
                mRbList.setChecked(false);
                mRbGrade.setChecked(false);
                mRbBottomGuide.setChecked(true);
                break;
        }
        // Listeners are attached only after the initial setChecked calls, so setting up the screen
        // does not trigger them.
        initClick();
    }

    private void initClick() {
        mRbList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking one button unchecks the other two. Those unchecks fire their own
                // listeners with isChecked false, which do nothing, so the calls never cascade
                // back.
                if (isChecked){
                    mCurrentMode = 0;
                    mRbGrade.setChecked(false);
                    mRbBottomGuide.setChecked(false);
                }
            }
        });
        mRbGrade.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mCurrentMode = 1;
                    mRbList.setChecked(false);
                    mRbBottomGuide.setChecked(false);
                }
            }
        });
        mRbBottomGuide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mCurrentMode = 2;
                    mRbList.setChecked(false);
                    mRbGrade.setChecked(false);

                }
            }
        });
        // Tapping a row checks its button, which runs the listener above and updates mCurrentMode.
        // Re-checking an already-checked button fires no change callback, so nothing is updated
        // twice.
        RxViewUtil.clicks(mLlList).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mRbList.setChecked(true);
            }
        });
        RxViewUtil.clicks(mLlGrad).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mRbGrade.setChecked(true);
            }
        });
        RxViewUtil.clicks(mLlBottomGuide).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mRbBottomGuide.setChecked(true);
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // Sends whatever mode is current, even if it is unchanged from the launch value. The
            // outcome comes back through updateModeSuccess.
            case R.id.action_confirm:
                mPresenter.updateShowMode(mAppId, mCurrentMode);
                break;
        }
        // The super result is returned for every item, including the confirm action handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateModeSuccess(Boolean isSuccess) {
        // isSuccess is unboxed here, so it must be non-null. On false the screen simply stays open
        // with no message.
        if (isSuccess) {
            // Announces the saved app id and mode to event-bus subscribers before closing. The
            // third argument is passed as null.
            MDEventBus.getBus().post(new EventSetCustomAppGuideStyle(mAppId, mCurrentMode, null));
            finishView();
        }
    }
}
