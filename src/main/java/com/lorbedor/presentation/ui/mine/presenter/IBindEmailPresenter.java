package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for entering the email to bind.
 */
public interface IBindEmailPresenter extends IPresenter {

    /**
     * ticket and randstr come from the captcha check.
     */
    void sendModifyCode(String email, String ticket, String randstr);
}
