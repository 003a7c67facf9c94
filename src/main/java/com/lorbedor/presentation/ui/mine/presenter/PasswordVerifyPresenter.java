/*
 * Checks a password the user typed against the passport layer and reports the outcome to the view.
 * checkPassword subscribes to PassportViewData.checkPassword through bindToDestroyEvent and
 * applyAsySchedulers. A true result hands the same password on to the view, and an error shows the
 * password error.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.IPasswordVerifyView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class PasswordVerifyPresenter<T extends IPasswordVerifyView> extends BasePresenter<T> implements IPasswordVerifyPresenter {

    PassportViewData mPassportViewData;

    public PasswordVerifyPresenter(PassportViewData passportViewData) {
        mPassportViewData = passportViewData;
    }

    @Override
    public void checkPassword(final String password) {
        mPassportViewData.checkPassword(password)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isPass) {
                        // A false result triggers nothing. Only true passes the caller's original
                        // input to verifySuccess, so the view can reuse the verified password.
                        if (isPass) {
                            mView.verifySuccess(password);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showPasswordError();
                    }
                });
    }
}
