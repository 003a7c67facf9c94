/*
 * Screen for choosing between two edit settings, stored as 0 or 1, for the folder identified by
 * mFolderId, shown as two radio buttons. Bundler.inject reads mFolderId and mStageConfig from the
 * launching intent, Dagger supplies the presenter, and ButterKnife.bind fills the view fields in
 * onCreate. initData checks the button that matches the starting value. The click handlers in
 * setView change mStageConfig, pass it to the presenter and flip the buttons.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IProjectConfigPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectConfigView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class ProjectConfigActivity extends BaseActivityV2 implements IProjectConfigView {

    @Arg
    String mFolderId;

    /**
     * 0 and 1 are the only values this screen reacts to: 0 checks mRbAdminCanEdit and 1 checks
     * mRbAllCanEdit.
     */
    @Arg
    int mStageConfig;

    @BindView(R.id.rb_admin_can_edit)
    DrawableBoundsRadioButton mRbAdminCanEdit;
    @BindView(R.id.ll_admin_can_edit)
    LinearLayout mLlAdminCanEdit;
    @BindView(R.id.rb_all_can_edit)
    DrawableBoundsRadioButton mRbAllCanEdit;
    @BindView(R.id.rg_project_config)
    LinearLayout mRgProjectConfig;
    @Inject
    IProjectConfigPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_config;
    }

    @Override
    protected void initInjector() {
        // mPresenter stays null until this injection runs, and bindPresenter returns whatever the
        // field holds when it is called.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;

    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    @Override
    protected void initData() {
        refreshView(mStageConfig);
    }

    @Override
    protected void setView() {
        setTitle(res().getString(R.string.project_stage_edit_config));
        // This listener is attached to the row container mLlAdminCanEdit rather than to its radio
        // button, so a tap anywhere on the row selects value 0.
        RxViewUtil.clicks(mLlAdminCanEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The guard stops a repeated tap from sending the same setting again. The buttons
                // are flipped right after the presenter call, without waiting for any result.
                if (mStageConfig != 0) {
                    mStageConfig = 0;
                    mPresenter.updateStageConfig(mFolderId, mStageConfig);
                    mRbAdminCanEdit.setChecked(true);
                    mRbAllCanEdit.setChecked(false);
                }
            }
        });

        // This listener is on the radio button itself and selects value 1, with the same repeat
        // guard and the same order of steps as the row above.
        RxViewUtil.clicks(mRbAllCanEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mStageConfig != 1) {
                    mStageConfig = 1;
                    mPresenter.updateStageConfig(mFolderId, mStageConfig);
                    mRbAdminCanEdit.setChecked(false);
                    mRbAllCanEdit.setChecked(true);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, which runs after super.onCreate returns.
        ButterKnife.bind(this);
    }

    /**
     * Checks exactly one of the two buttons for 0 or 1, and leaves both as they were for any other
     * value. Example: refreshView(1) unchecks mRbAdminCanEdit and checks mRbAllCanEdit.
     */
    public void refreshView(int stageConfig) {
        if(stageConfig == 0){
            mRbAdminCanEdit.setChecked(true);
            mRbAllCanEdit.setChecked(false);
        }else if(stageConfig == 1){
            mRbAdminCanEdit.setChecked(false);
            mRbAllCanEdit.setChecked(true);
        }
    }
}
