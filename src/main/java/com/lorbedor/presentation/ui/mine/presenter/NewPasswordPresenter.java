/*
 * Checks a new password locally and then asks PassportViewData to change it. The format check
 * comes first, then the confirmation must equal the new password. Only when both pass are the old
 * password, new password and confirmation sent, and the view reports success only for an emitted
 * true.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.INewPasswordView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.StringUtil;

public class NewPasswordPresenter<T extends INewPasswordView> extends BasePresenter<T> implements INewPasswordPresenter {

    PassportViewData mPassportViewData;

    public NewPasswordPresenter(PassportViewData passportViewData) {
        mPassportViewData = passportViewData;
    }

    @Override
    public void modifyPassword(String oldPassword, String newPassword, String newPasswordConfirm) {
        if (!StringUtil.isPasswordValid(newPassword)) {
            (mView).showPasswordFormatError();
            return;
        }
        // This is reached only when the format is valid, so at most one of the two local errors is
        // shown per call. equals makes the comparison case-sensitive.
        if (!newPassword.equals(newPasswordConfirm)) {
            (mView).showPasswordConfirmError();
            return;
        }
        mPassportViewData.modifyPassword(oldPassword, newPassword, newPasswordConfirm)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>common(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        if (success) {
                            (mView).showModifySuccess();
                        }
                    }
                });
    }
}
