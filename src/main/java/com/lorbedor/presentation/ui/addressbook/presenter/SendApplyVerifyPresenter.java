/*
 * Sends a friend request with a message, and manages the current user's company and profession.
 * The friend request result goes straight to the view, with errors routed through RxUtil.error.
 * Saving work info updates the server profile first. Only once that update emits, the same values
 * are written into the locally stored current user and a UserProfileUpdateEvent is posted. All
 * user reads go through getCurUser from the base presenter.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendApplyVerifyView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.functions.Action1;

public class SendApplyVerifyPresenter extends BasePresenter<ISendApplyVerifyView> implements ISendApplyVerifyPresenter {

    private ContactViewData mContactViewData;
    private PassportViewData mPassportViewData;

    public SendApplyVerifyPresenter(ContactViewData contactViewData, PassportViewData passportViewData) {
        mContactViewData = contactViewData;
        mPassportViewData = passportViewData;
    }

    @Override
    public void sendApply(String contactId, String applyMsg) {
        mContactViewData.addFriend(contactId, applyMsg)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<AddFriendResult>applyAsySchedulers())
                .compose(RxUtil.<AddFriendResult>error(mView))
                .subscribe(new SimpleSubscriber<AddFriendResult>() {
                    @Override
                    public void onNext(AddFriendResult addFriendResult) {
                        mView.sendApplyMsgResult(addFriendResult);
                    }
                });
    }

    @Override
    public String getCurrentUserName() {
        return getCurUser().fullName;
    }

    @Override
    public void saveUserWorkInfo(final String company, final String profession) {
        // Only company and profession carry new values. The current gender is sent back as it is,
        // and the other arguments are null.
        mPassportViewData.updatePersonalProfile(null, null, company, profession, null, getCurUser().gender)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        CurUser curUser = getCurUser();
                        curUser.company = company;
                        curUser.profession = profession;
                        curUser.save();
                    }
                })
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>(){
                    @Override
                    public void onNext(Void aVoid) {
                        MDEventBus.getBus().post(new UserProfileUpdateEvent());
                    }
                });
    }

    @Override
    public void getCurrentUserWorkInfo() {
        String company = getCurUser().company;
        String profession = getCurUser().profession;
        // The work info fields are shown when either value is empty and hidden once both are
        // filled in. For example, a company set with an empty profession still shows them.
        if (TextUtils.isEmpty(company) || TextUtils.isEmpty(profession)) {
            mView.showWorkInfo(company, profession);
        } else {
            mView.hideWorkInfo();
        }
    }
}
