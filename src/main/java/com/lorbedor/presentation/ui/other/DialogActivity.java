/*
 * Hosts a single dialog, chosen by the mShowType launch argument, in an activity with no toolbar
 * and a transparent status bar, and closes the activity when the user is done with it.
 * initInjector injects the presenter and fills the @Arg fields from the launch intent. initData
 * then shows the APK download dialog through the download dialog utility, builds the
 * upload/download notice from mEvent, or asks the presenter for a node detail using mExt. onCreate
 * locks the screen to portrait except when the platform API level is exactly 26.
 */
package com.lorbedor.presentation.ui.other;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.event.ShowDownDialogEvent;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.presenter.IDialogActivityPresenter;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

@RequireBundler
public class DialogActivity extends BaseActivityV2 {

    /**
     * SOURCE retention keeps the annotation out of the compiled class; only the int constants
     * matter, and callers must pass one of them as mShowType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int SHOW_DOWNLOAD_APK = 1;
        int SHOW_UPLOAD_TO_KC = 2;
        int GET_NODE_DETAIL = 3;
    }

    @Inject
    IDialogActivityPresenter mPresenter;

    @Arg
    int mShowType;
    /**
     * Optional in the bundle but dereferenced by showUploadDialog, so SHOW_UPLOAD_TO_KC launches
     * need it.
     */
    @Arg
    @Required(false)
    ShowDownDialogEvent mEvent;
    /**
     * Only read for GET_NODE_DETAIL, where it is handed to the presenter as is.
     */
    @Arg
    @Required(value = false)
    String mExt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog;
    }

    @Override
    protected void initInjector() {
        DaggerOtherComponent.builder()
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {
        // Any other mShowType value shows no dialog here.
        switch (mShowType) {
            case Type.SHOW_DOWNLOAD_APK:
                util().downloadDialogUtil().showDialog(this, new IDownloadDialogUtil.IDownloadDialogUtilDialogClickCallBack() {
                    @Override
                    public void dialogClick() {
                        finishView();
                    }
                });
                break;
            case Type.SHOW_UPLOAD_TO_KC:
                showUploadDialog();
                break;
            case Type.GET_NODE_DETAIL:
                mPresenter.getNodeDetail(mExt);
                break;
        }
    }

    private void showUploadDialog() {
        MaterialDialog.Builder builder = new DialogBuilder(this);

        String content;
        // Pending uploads take priority: with mUploadingNum 3 and mDownloadingNum 2, the
        // uploda_download_tips text gets 3; with 0 uploading it switches to download_failed_tips
        // with 2.
        if (mEvent.mUploadingNum > 0) {
            content = res().getString(R.string.uploda_download_tips, mEvent.mUploadingNum);
        } else {
            content = res().getString(R.string.download_failed_tips, mEvent.mDownloadingNum);
        }

        builder
                .content(content)
                .positiveText(res().getString(R.string.go_to_upload_down_list))
                .negativeText(res().getString(R.string.i_know))
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finishView();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Opens the transmission center screen before this activity finishes.
                        Bundler.transmissionCenterActivity().start(DialogActivity.this);
                        finishView();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishView();
                    }
                });
        MaterialDialog dialog = builder.build();
        dialog.show();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
    }
}
