/*
 * Screen that switches the template scope of folder mFolderId between true, shown by
 * mRbOnlyNextLevelShow, and false, shown by mRbAllShow. Choosing true goes through a confirmation
 * dialog, while choosing false goes straight to the presenter. updateResult receives the outcome.
 * On success it stores the new value, posts EventUpdateFolderTemplateScope on MDEventBus and
 * closes the screen; on failure it resets the buttons to the previous value. mTemplateScope is the
 * state shared by the click handlers, refreshView and updateResult.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventUpdateFolderTemplateScope;
import com.lorbedor.presentation.ui.task.presenter.IProjectCustomConfigPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectCustomConfigView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class ProjectCustomConfigActivity extends BaseActivityV2 implements IProjectCustomConfigView {

    @Arg
    boolean mTemplateScope;
    @Arg
    String mFolderId;

    @BindView(R.id.rb_only_next_level_show)
    DrawableBoundsRadioButton mRbOnlyNextLevelShow;
    @BindView(R.id.rb_all_show)
    DrawableBoundsRadioButton mRbAllShow;
    @BindView(R.id.rg_project_config)
    LinearLayout mRgProjectConfig;
    @Inject
    IProjectCustomConfigPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_custom_config;
    }

    @Override
    protected void initInjector() {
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

    /**
     * Nothing is loaded here; the buttons are set from mTemplateScope in setView instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.custom_task_content_show);
        // Sets the buttons from the starting mTemplateScope before any listener is attached.
        refreshView();
        RxViewUtil.clicks(mRbOnlyNextLevelShow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A tap acts only when the value would change, and the dialog decides whether the
                // request is sent.
                if (!mTemplateScope) {
                    showConfirmChangeDialog();
                }
            }
        });
        RxViewUtil.clicks(mRbAllShow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Switching to false needs no confirmation, and mTemplateScope keeps its old value
                // until updateResult reports the outcome.
                if (mTemplateScope) {
                    mPresenter.updateTemplateScope(mFolderId, false);
                }
            }
        });
    }

    /**
     * Keeps exactly one of the two buttons checked, according to mTemplateScope.
     */
    private void refreshView() {
        mRbOnlyNextLevelShow.setChecked(mTemplateScope);
        mRbAllShow.setChecked(!mTemplateScope);
    }

    private void showConfirmChangeDialog() {
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.title(R.string.change_ask)
                .content(R.string.change_next_level_show)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // Cancelling restores the false state, which is the only state in which
                        // this dialog opens.
                        mRbOnlyNextLevelShow.setChecked(false);
                        mRbAllShow.setChecked(true);
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // The buttons show true at once, while mTemplateScope stays false until
                        // updateResult confirms the change.
                        mRbAllShow.setChecked(false);
                        mRbOnlyNextLevelShow.setChecked(true);
                        mPresenter.updateTemplateScope(mFolderId, true);

                    }
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * templateScope is the value that was requested. Example: a request for true that returns
     * result false sets mTemplateScope to false, and refreshView checks mRbAllShow again.
     */
    @Override
    public void updateResult(Boolean result, boolean templateScope) {
        if (result) {
            mTemplateScope = templateScope;
            EventUpdateFolderTemplateScope event = new EventUpdateFolderTemplateScope(templateScope);
            // The event is posted before finishView, so listeners get the new scope while this
            // screen closes, and the screen closes only on success.
            MDEventBus.getBus().post(event);
            finishView();
        } else {
            mTemplateScope = !templateScope;
            refreshView();
        }
    }
}
