/*
 * Backs the security settings screen. initData renders the view at once, then fetches whether the
 * project email is verified, copies that flag into the locally stored CurUser and renders the
 * fetched data. sendEmailVerifyMsg forwards a ticket and a random string to PassportViewData and
 * reports the Boolean result. Both chains use commonWithDialog and bindToDestroyEvent, and their
 * subscribers act only on onNext.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ISecuritySettingView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class SecuritySettingPresenter<T extends ISecuritySettingView> extends BasePresenter<T> implements ISecuritySettingPresenter {

    private final PassportViewData mPassportViewData;

    public SecuritySettingPresenter(PassportViewData passportViewData) {
        mPassportViewData = passportViewData;
    }

    @Override
    public void initData() {
        // Rendering first lets the screen appear before the verify request returns. renderData
        // fills in the result later.
        mView.renderView();
        mPassportViewData.getProjectEmailIsVerify()
                .compose(RxUtil.<EmailVerfyData>commonWithDialog(mView))
                .compose(this.<EmailVerfyData>bindToDestroyEvent())
                .subscribe(new Subscriber<EmailVerfyData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(EmailVerfyData emailVerfyData) {
                        // The flag is written and saved before renderData, so the local CurUser
                        // already holds it when the view updates.
                        getCurUser().isVerify = emailVerfyData.isverify;
                        getCurUser().save();
                        mView.renderData(emailVerfyData);
                    }
                });
    }

    @Override
    public void sendEmailVerifyMsg(String ticket, String randStr) {
        mPassportViewData.newSendProjectBindEmail(ticket, randStr)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The Boolean is passed through unchanged, and the view decides how to
                        // present false.
                        mView.renderSendResult(aBoolean);
                    }
                });
    }
}
