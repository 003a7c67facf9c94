/*
 * Shows a share screen for a whole worksheet, or for one row of it when mRowId is non-empty, and
 * turns each button tap into a presenter call. initInjector fills the presenter and the @Arg
 * fields. setView arranges the button grid and wires the clicks, initData seeds the presenter and
 * the share switch, and onWindowInitialized asks the presenter for the share URL. The presenter
 * answers through the IShareSettingView callbacks: it can open the chat picker, report a failed
 * URL load, store a new share state or quietly reset the switch. Each path that hands the share
 * on, or that fails to load the URL, closes this screen.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import android.annotation.SuppressLint;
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
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.model.ChatShareEntity;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IShareSettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class WorksheetShareActivity extends BaseActivityV2 implements IShareSettingView {

    /**
     * Dagger fills this field in initInjector. bindPresenter hands the same instance to the base
     * activity.
     */
    @Inject
    IShareSettingPresenter mPresenter;

    @BindView(R.id.tv_share_title)
    TextView mTvShareTitle;
    @BindView(R.id.tv_share_visible_members)
    TextView mTvShareVisibleMembers;
    @BindView(R.id.tv_share_file_preview_authority)
    DrawableBoundsTextView mTvShareFilePreviewAuthority;
    @BindView(R.id.ll_knowledge_authority)
    LinearLayout mLlKnowledgeAuthority;
    @BindView(R.id.dbt_file_share_send_msg)
    DrawableBoundsTextView mDbtFileShareSendMsg;
    @BindView(R.id.dbt_file_share_send_post)
    DrawableBoundsTextView mDbtFileShareSendPost;
    @BindView(R.id.dbt_file_share_qr_code)
    DrawableBoundsTextView mDbtFileShareCode;
    @BindView(R.id.dbt_file_share_add_task)
    DrawableBoundsTextView mDbtFileShareAddTask;
    @BindView(R.id.dbt_file_share_wechat)
    DrawableBoundsTextView mDbtFileShareWechat;
    @BindView(R.id.dbt_file_share_circle)
    DrawableBoundsTextView mDbtFileShareCircle;
    @BindView(R.id.dbt_file_share_qq)
    DrawableBoundsTextView mDbtFileShareQq;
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
    @BindView(R.id.sb_share_status)
    SwitchButton mSbShareStatus;

    /**
     * The worksheet being shared. Every presenter call and the chat share entity receive it.
     */
    @Arg
    String mWorksheetId;

    /**
     * When this is null or empty, the whole worksheet is shared. Any other value selects a single
     * row, and every branch below tests this with TextUtils.isEmpty.
     */
    @Arg @Required(false)
    String mRowId;

    @Arg @Required(false)
    String mWorksheetName;

    @Arg @Required(false)
    String mImageUrl;

    /**
     * Passed to the WeChat program share and stored as the section id of the chat share entity.
     */
    @Arg
    String mSelectionId;

    @Arg
    String mViewId;

    @Arg
    String mAppId;

    @Arg
    String mId;

    @Arg @Required(false)
    int mDrawableId;

    /**
     * Forwarded unchanged to the chat picker in jumpToChatSelect.
     */
    @Arg
    Class mClass;

    /**
     * The current share state. It sets the switch in initData, is passed to every share call, and
     * is replaced in showEditShareRangeSuccess.
     */
    @Arg
    boolean mShareStatus = true;

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_dispatch_share;
    }

    @Override
    protected void initInjector() {
        // Dagger injects mPresenter, and then Bundler copies the intent arguments into the @Arg
        // fields. setView, initData and onWindowInitialized all read these fields.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait on every SDK level except exactly Android O (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void setView() {
        // Removes the two grid children at indexes 1 and 2, as laid out in
        // activity_file_dispatch_share. The buttons are reached later through their fields, so the
        // shift in child indexes does not affect them.
        mGlDialogFileShare.removeViews(1, 2);
        mDbtFileShareCode.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the text's space in the layout.
        mTvShareVisibleMembers.setVisibility(View.INVISIBLE);
        mTvShareFilePreviewAuthority.setVisibility(View.GONE);
        mSbShareStatus.setVisibility(View.VISIBLE);
        initClickListener();
        // QQ sharing is shown only for the isLorbeDor OEM type. Its click handler stays registered
        // even while the button is hidden.
        mDbtFileShareQq.setVisibility(OemTypeEnumBiz.isLorbeDor() ? View.VISIBLE : View.GONE);
        // The WeChat and mDbtFileShareCircle buttons are hidden together for OEM types that need
        // WeChat sharing hidden.
        if (OemTypeEnumBiz.isNeedHideWxShare()) {
            mDbtFileShareWechat.setVisibility(View.GONE);
            mDbtFileShareCircle.setVisibility(View.GONE);
        }
    }

    private void initClickListener() {
        // The QR code button acts only once the presenter holds a non-empty share URL, which is
        // requested in onWindowInitialized. Taps made before that do nothing. The type passed is 6
        // for a worksheet and 7 for a row, the same rule that jumpToChatSelect uses.
        RxViewUtil.clicks(mDbtFileShareCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!TextUtils.isEmpty(mPresenter.getShareUrl())) {
                    Bundler.qRPreviewActivity(mPresenter.getShareUrl(), mWorksheetName, TextUtils.isEmpty(mRowId) ? 6 : 7)
                            .start(WorksheetShareActivity.this);
                    finishView();
                }
            }
        });
        // Tapping the empty area closes the screen. Only this subscription is tied to the activity
        // lifecycle.
        RxViewUtil.clicks(mFileShareEmpty).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        // Each share button sends a fixed channel code to the presenter: 0 message, 1 add task, 2
        // post, 3 WeChat, 4 circle, 5 QQ, 6 copy link, 7 more. The last argument is true for a row
        // share.
        RxViewUtil.clicks(mDbtFileShareSendMsg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(0, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });
        RxViewUtil.clicks(mDbtFileShareAddTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(1, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });
        RxViewUtil.clicks(mDbtFileShareSendPost).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(2, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });
        RxViewUtil.clicks(mDbtFileShareWechat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // For the isLorbeDor OEM type, WeChat shares go through a separate presenter call
                // that also takes the row, app, section, view, image and drawable. Other OEM types
                // use the generic channel-3 share.
                if (OemTypeEnumBiz.isLorbeDor()) {
                    mPresenter.shareWorkSheetViewWxProgram(3, mShareStatus, mRowId, mAppId, mSelectionId, mWorksheetId, mViewId, mImageUrl, mDrawableId);
                } else {
                    mPresenter.share(3, mShareStatus, !TextUtils.isEmpty(mRowId));
                }
            }
        });
        RxViewUtil.clicks(mDbtFileShareCircle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(4, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });
        RxViewUtil.clicks(mDbtFileShareQq).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(5, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });
        RxViewUtil.clicks(mDbtFileShareCopyLink).subscribe(new Action1<Void>() {
            @SuppressLint("WrongConstant")
            @Override
            public void call(Void aVoid) {
                mPresenter.share(6, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });
        RxViewUtil.clicks(mDbtFileShareMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(7, mShareStatus, !TextUtils.isEmpty(mRowId));
            }
        });
    }

    @Override
    protected void initData() {
        // Falls back to the "unnamed" string, so the presenter, the QR preview and the chat share
        // text never receive an empty name.
        if (TextUtils.isEmpty(mWorksheetName)) {
            mWorksheetName = getString(R.string.unnamed);
        }
        mPresenter.setWorksheetName(mWorksheetName, mWorksheetId);
        mPresenter.setWorksheetRowName(mWorksheetId, mRowId, mWorksheetName);
        mPresenter.setShareRowImageUrl(mImageUrl);
        // The switch is set before its listener is attached, so showing the starting state does
        // not send an edit request.
        mSbShareStatus.setChecked(mShareStatus);
        mSbShareStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A non-null tag marks a programmatic restore, which must not trigger an edit
                if (mSbShareStatus.getTag() == null) {
                    // A worksheet share edits the range of the whole worksheet, while a row share
                    // edits the range of that row.
                    if (TextUtils.isEmpty(mRowId)) {
                        mPresenter.editShareRange(mWorksheetId, isChecked);
                    } else {
                        mPresenter.editWorksheetRowShareRange(mWorksheetId, mRowId, isChecked);
                    }
                }
                // The tag is cleared after every change, so a restore skips only the single change
                // it caused.
                mSbShareStatus.setTag(null);
            }
        });
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // Both branches make the same call. For a worksheet share, mRowId reaches the presenter as
        // it is, null or empty.
        if (TextUtils.isEmpty(mRowId)) {
            mPresenter.getShareUrl(mWorksheetId, mRowId, mAppId, mViewId);
        } else {
            mPresenter.getShareUrl(mWorksheetId, mRowId, mAppId, mViewId);
        }
    }

    @Override
    public void showGetShareUrlError(Throwable e) {
        // The share screen cannot work without a URL, so it drops any progress dialog, shows a
        // toast and closes.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        util().toastor().showToast(getString(R.string.get_share_url_fail));
        finish();
    }

    @Override
    public void jumpToChatSelect(String shareUrl) {
        // mSubId is "" rather than null for a worksheet share, so the chat side always gets a
        // string.
        ChatShareEntity shareEntity = new ChatShareEntity();
        shareEntity.mId = mWorksheetId;
        shareEntity.mSubId = TextUtils.isEmpty(mRowId) ? "" : mRowId;
        shareEntity.mShareUrl = shareUrl;
        shareEntity.mAppId = mAppId;
        shareEntity.mViewId = mViewId;
        shareEntity.mSectionId = mSelectionId;
        // The chat picker gets type 6 for a worksheet or 7 for a row, the worksheet name as share
        // text, and the entity. This screen then finishes, so going back does not return to it.
        Bundler.chatSelectActivity(TextUtils.isEmpty(mRowId) ? 6 : 7, null, mClass)
                .mShareText(mWorksheetName)
                .mShareEntity(shareEntity)
                .start(WorksheetShareActivity.this);
        finish();
    }

    @Override
    public void showEditShareRangeSuccess(boolean shareStatus) {
        // Later share calls pass the new status as their second argument.
        mShareStatus = shareStatus;
    }

    @Override
    public void restoreShareStatus(boolean status) {
        // The non-null tag makes the listener skip the edit call and then clear the tag. For
        // example, if the switch is off and restoreShareStatus(true) runs, the switch turns on,
        // the listener sees the tag false, sends no edit, and resets the tag to null.
        mSbShareStatus.setTag(false);
        mSbShareStatus.setChecked(status);
    }

    @Override
    protected void onDestroy() {
        // No cleanup is added beyond the base activity's.
        super.onDestroy();
    }
}
