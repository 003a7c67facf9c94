/*
 * Validates an email address and, if it passes, asks PassportViewData to send a captcha to it with
 * the given ticket and randstr. The view moves to its next step only when the request emits true.
 * A malformed address never reaches the network.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.IBindEmailView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.StringUtil;

public class BindEmailPresenter<T extends IBindEmailView> extends BasePresenter<T> implements IBindEmailPresenter {

    PassportViewData mPassportViewData;

    public BindEmailPresenter(PassportViewData passportViewData) {
        mPassportViewData = passportViewData;
    }

    @Override
    public void sendModifyCode(String email, String ticket, String randstr) {
        if (!StringUtil.isEmail(email)) {
            (mView).showEmailFormatError();
            return;
        }
        // This is reached only after the format check passes. An emitted false leaves the view
        // where it is, and errors are left to SimpleSubscriber and the composed RxUtil.common.
        mPassportViewData.sendNewCaptcha(email, ticket, randstr)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Boolean>common(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aVoid) {
                        if (aVoid) {
                            (mView).gotoNextStep();
                        }
                    }
                });
    }
}
