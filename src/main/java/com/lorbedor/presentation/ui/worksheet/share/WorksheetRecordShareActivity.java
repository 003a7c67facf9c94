/*
 * Screen for sharing one worksheet record: a switch changes whether the record is shared, and
 * tapping the share row asks the injected presenter to share it. initInjector injects the
 * presenter, fills the @Arg fields from the launch intent and registers on the event bus;
 * onDestroy unregisters. The presenter answers through the view methods: jumpToChatSelect opens
 * chat selection, showEditShareRangeSuccess stores the confirmed status, and restoreShareStatus
 * sets the switch again. The chat selection result comes back as an event on eventChatSendResult,
 * which reports success.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.chat.model.ChatShareEntity;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IShareSettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorksheetRecordShareActivity extends BaseActivityV2 implements IShareSettingView {
    @Inject
    IShareSettingPresenter mPresenter;
    @BindView(R.id.sb_share_status)
    SwitchButton mSbShareStatus;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;

    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    String mWorksheetId;
    /**
     * Keeps true when the launch intent has no share-status key, because the parser copies only
     * keys that are present.
     */
    @Arg
    boolean mShareStatus = true;
    @Arg
    @Required(false)
    String mWorksheetName;
    @Arg
    @Required(false)
    String mRowId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_record_share;
    }

    @Override
    protected void initInjector() {
        // Runs in this order so the presenter and the intent arguments are both set before setView
        // and initData read them.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.share_worksheet_record));
        RxViewUtil.clicks(mLlShare)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Passes mShareStatus as it is at the time of the tap, so a status
                        // confirmed by showEditShareRangeSuccess is what gets sent.
                        mPresenter.share(0,mShareStatus,true);
                    }
                });
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.setNavigationIcon(R.drawable.btn_close);
    }

    @Override
    protected void initData() {
        // Uses the "unnamed" string when the name is null or empty, so the chat share text is
        // never blank.
        if (TextUtils.isEmpty(mWorksheetName)) {
            mWorksheetName = getString(R.string.unnamed);
        }
        mPresenter.setWorksheetRowName(mWorksheetId, mRowId, mWorksheetName);
        // Sets the state before the listener is attached, so the initial value does not trigger an
        // edit request.
        mSbShareStatus.setChecked(mShareStatus);
        mSbShareStatus
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // A non-null tag marks a change made by restoreShareStatus, which is not edited again
                        if (mSbShareStatus.getTag() == null) {
                            mPresenter.editWorksheetRowShareRange(mWorksheetId,mRowId,isChecked);
                        }
                        // Cleared on every change, so only the one change right after
                        // restoreShareStatus is skipped.
                        mSbShareStatus.setTag(null);
                    }
                });
    }

    @Deprecated
    @Override
    public void showGetShareUrlError(Throwable throwable) {

    }

    @Override
    public void jumpToChatSelect(String shareUrl) {
        // Carries the worksheet id and the row id; the shareUrl argument is not used here.
        ChatShareEntity shareEntity = new ChatShareEntity();
        shareEntity.mId = mWorksheetId;
        shareEntity.mSubId = mRowId;

        // Passes this class as the origin, so the result event can be matched back by the check in
        // eventChatSendResult.
        Bundler.chatSelectActivity(7, null, WorksheetRecordShareActivity.class)
                .mShareText(mWorksheetName)
                .mShareEntity(shareEntity)
                .start(this);
    }

    @Subscribe
    public void eventChatSendResult(final EventChatSelectResult event) {
        // Ignores results meant for other screens that share the same bus.
        if (event.check(WorksheetRecordShareActivity.class, null)) {
            // Offers a jump to the chat only when exactly one session was chosen; a null, empty or
            // larger list shows a plain message.
            if (event.mSessionList != null && event.mSessionList.size() == 1) {
                Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
                snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Session session = event.mSessionList.get(0);
                        // Prefers the locally stored copy of the session and falls back to the one
                        // carried by the event.
                        Session localSession = util().socketManager().getSessionFromLocal(session.id);
                        if (localSession == null) {
                            localSession = session;
                        }
                        Bundler.chatActivity(localSession).start(WorksheetRecordShareActivity.this);
                    }
                });
                snackbar.show();
            } else {
                showMsg(R.string.share_success);
            }
        }
    }

    @Override
    public void showEditShareRangeSuccess(boolean isShared) {
        // Updates only the field, not the switch, which already shows the user's choice.
        mShareStatus = isShared;
    }

    @Override
    public void restoreShareStatus(boolean isShared) {
        // Any non-null tag marks the next change as coming from here, so the listener does not
        // send another edit.
        mSbShareStatus.setTag(false);
        mSbShareStatus.setChecked(isShared);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

}
