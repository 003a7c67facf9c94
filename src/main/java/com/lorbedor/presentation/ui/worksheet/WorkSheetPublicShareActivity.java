/*
 * Shows a sharing panel for a worksheet in one of two modes and passes each share action to an
 * injected presenter. Bundler fills the launch arguments and Dagger supplies the presenter in
 * initInjector. setView then hides buttons according to the OEM checks, passes the ids to the
 * presenter, and sets up the title, switch and grid for public or member-visible mode before it
 * wires the click handlers. Each share button calls presenter.share with its own integer code, the
 * mode, the current open state and the link. The presenter answers through jumpToChatSelect and
 * updateShareStatus, and the latter keeps mShareOpened and the switch in step.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetPublicPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetPublicShareView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * The Bundler annotation marks this activity for Bundler, which supplies the Bundler.inject call
 * used in initInjector.
 */
@RequireBundler
public class WorkSheetPublicShareActivity extends BaseActivityV2 implements IWorkSheetPublicShareView {

    @BindView(R.id.tv_share_title)
    TextView mTvShareTitle;
    @BindView(R.id.tv_share_visible_members)
    TextView mTvShareVisibleMembers;
    @BindView(R.id.tv_share_file_preview_authority)
    DrawableBoundsTextView mTvShareFilePreviewAuthority;
    @BindView(R.id.sb_share_status)
    SwitchButton mSbShareStatus;
    @BindView(R.id.ll_knowledge_authority)
    LinearLayout mLlKnowledgeAuthority;
    @BindView(R.id.dbt_file_share_send_msg)
    DrawableBoundsTextView mDbtFileShareSendMsg;
    @BindView(R.id.dbt_file_share_wechat)
    DrawableBoundsTextView mDbtFileShareWechat;
    @BindView(R.id.dbt_file_share_circle)
    DrawableBoundsTextView mDbtFileShareCircle;
    @BindView(R.id.dbt_file_share_qq)
    DrawableBoundsTextView mDbtFileShareQq;
    @BindView(R.id.dbt_file_share_qr_code)
    DrawableBoundsTextView mDbtFileShareQrCode;
    @BindView(R.id.dbt_file_share_copy_link)
    DrawableBoundsTextView mDbtFileShareCopyLink;
    @BindView(R.id.dbt_file_share_more)
    DrawableBoundsTextView mDbtFileShareMore;
    @BindView(R.id.gl_dialog_file_share)
    GridLayout mGlDialogFileShare;
    @BindView(R.id.ll_file_share_container)
    LinearLayout mLlFileShareContainer;
    @BindView(R.id.file_share_empty)
    View mFileShareEmpty;
    @BindView(R.id.dbt_file_share_open)
    DrawableBoundsTextView mDbtFileShareOpen;

    /**
     * Arguments marked Required(false) may be left out when the activity is started; the unmarked
     * ones must be given.
     */
    @Arg
    @Required(false)
    String mAppId;
    @Arg
    @Required(false)
    String mWorkSheetId;
    @Arg
    @Required(false)
    String mViewId;
    /**
     * Passed unchanged to every presenter.share call.
     */
    @Arg
    String mShareDesc;
    /**
     * Mutable: in public mode the send-message click shortens it in place, so later shares reuse
     * the shortened text.
     */
    @Arg
    String mShareMessageTitle;
    @Arg
    @Required(false)
    String mWorkSheetName;
    @Arg
    @Required(false)
    boolean mIsAdmindOwner;
    /**
     * True selects the public-share layout with the status switch, and false selects the
     * member-visible layout.
     */
    @Arg
    boolean mIsPublicOrPrivate;
    /**
     * In member-visible mode setView overwrites this argument with a link built from the ids.
     */
    @Arg
    @Required(false)
    String mPublicShareUrl;
    /**
     * Starts from the launch argument, and updateShareStatus replaces it whenever the presenter
     * reports a new state.
     */
    @Arg
    @Required(false)
    boolean mShareOpened;

    @Inject
    IWorkSheetPublicPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_public_share;
    }

    /**
     * Bundler.inject copies the launch arguments into the Arg fields, and Dagger then sets
     * mPresenter. Both must be done before setView reads those fields.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is locked on every SDK level except API 26, where the requested orientation is
        // left unchanged.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // The QQ button shows only when isLorbeDor is true. The two WeChat buttons are hidden as a
        // pair when isNeedHideWxShare is true.
        mDbtFileShareQq.setVisibility(OemTypeEnumBiz.isLorbeDor() ? View.VISIBLE : View.GONE);
        if (OemTypeEnumBiz.isNeedHideWxShare()) {
            mDbtFileShareWechat.setVisibility(View.GONE);
            mDbtFileShareCircle.setVisibility(View.GONE);
        }
        mPresenter.initId(mAppId, mWorkSheetId, mViewId, mWorkSheetName, mShareMessageTitle);
        // The switch state is set here before initClick attaches its listener, so this initial
        // value is not reported back through updateStatus.
        if (mIsPublicOrPrivate) {
            mTvShareTitle.setText(R.string.public_share);
            mSbShareStatus.setChecked(mShareOpened);
            mSbShareStatus.setVisibility(View.VISIBLE);
            // removeViews(1, 2) drops the grid children at indexes 1 and 2 and keeps index 0 and
            // all later ones. The member-visible branch below removes six children starting at
            // index 1.
            mGlDialogFileShare.removeViews(1, 2);
        } else {
            mTvShareTitle.setText(R.string.member_visite);
            mSbShareStatus.setVisibility(View.GONE);
            mGlDialogFileShare.removeViews(1, 6);
            // With app "a1", worksheet "w2" and view "v3", the link becomes HOST +
            // "/app/a1/newrecord/w2/v3/", so it is never empty in this mode.
            mPublicShareUrl = NetConstant.HOST + "/app/" + mAppId + "/newrecord/" + mWorkSheetId + "/" + mViewId + "/";
        }
        // Only an admin or owner can toggle the switch. For anyone else it only shows the state.
        mSbShareStatus.setEnabled(mIsAdmindOwner);

        initClick();
    }

    /**
     * Registers one handler per control. Only the empty-area click is tied to the activity
     * lifecycle through bindToLifecycle.
     */
    private void initClick() {
        mSbShareStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPresenter.updateStatus(isChecked);
            }
        });
        RxViewUtil.clicks(mDbtFileShareQrCode)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The QR preview opens only when a link exists. The member-visible mode
                        // always has one, and public mode depends on the mPublicShareUrl argument.
                        if (!TextUtils.isEmpty(mPublicShareUrl)) {
                            Bundler.qRPreviewActivity(mPublicShareUrl, mWorkSheetName, 8).start(WorkSheetPublicShareActivity.this);
                            finishView();
                        }
                    }
                });
        // A tap on the empty area outside the panel closes the activity without sharing anything.
        RxViewUtil.clicks(mFileShareEmpty).compose(bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        RxViewUtil.clicks(mDbtFileShareSendMsg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // In public mode a title of 45 characters is cut to its first 30. Shorter titles
                // are left as they are.
                if (mIsPublicOrPrivate) {
                    try {
                        if (mShareMessageTitle.length() > 30) {
                            mShareMessageTitle = mShareMessageTitle.substring(0, 30);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Unlike the other buttons, this one sends the title and the link joined by a
                // newline as the shared text, under code 0.
                mPresenter.share(0, mIsPublicOrPrivate, mShareOpened, mShareMessageTitle + "\n" + mPublicShareUrl, mShareDesc);
            }
        });
        RxViewUtil.clicks(mDbtFileShareWechat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Codes 3 to 7 each belong to one button, and each of them sends the plain link
                // instead of title plus link.
                mPresenter.share(3, mIsPublicOrPrivate, mShareOpened, mPublicShareUrl, mShareDesc);
            }
        });
        RxViewUtil.clicks(mDbtFileShareCircle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(4, mIsPublicOrPrivate, mShareOpened, mPublicShareUrl, mShareDesc);
            }
        });
        RxViewUtil.clicks(mDbtFileShareQq).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(5, mIsPublicOrPrivate, mShareOpened, mPublicShareUrl, mShareDesc);
            }
        });
        RxViewUtil.clicks(mDbtFileShareCopyLink).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(6, mIsPublicOrPrivate, mShareOpened, mPublicShareUrl, mShareDesc);
            }
        });
        RxViewUtil.clicks(mDbtFileShareMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(7, mIsPublicOrPrivate, mShareOpened, mPublicShareUrl, mShareDesc);
            }
        });
        RxViewUtil.clicks(mDbtFileShareOpen)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the link in a web view, passing this class to the Bundler call,
                        // and then closes the panel.
                        Bundler.webViewActivity(mPublicShareUrl, WorkSheetPublicShareActivity.class, null)
                                .start(WorkSheetPublicShareActivity.this);
                        finishView();
                    }
                });
    }

    /**
     * Called by the presenter with the text to share. It opens chat selection with that text and
     * shareThanIntoChat set to false, and then closes this screen.
     */
    @Override
    public void jumpToChatSelect(String publicShareUrl) {
        Bundler.chatSelectActivity(2, null, this.getClass())
                .mShareText(publicShareUrl)
                .shareThanIntoChat(false)
                .start(this);
        finish();
    }

    /**
     * Saving the new state matters because every later share call passes mShareOpened to the
     * presenter.
     */
    @Override
    public void updateShareStatus(boolean open) {
        mShareOpened = open;
        mSbShareStatus.setChecked(open);
    }
}
