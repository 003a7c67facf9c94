package com.lorbedor.presentation.ui.login.event;

import com.lorbedor.data.model.local.CurUser;

/**
 * Result of a login page opened only to authorize: the signed-in user, or a cancel with no user.
 */
public class LoginAuthEvent {
    public CurUser mCurUser = CurUser.NULL;

    public boolean isCanceled;

    public LoginAuthEvent() {
    }

    public LoginAuthEvent(CurUser curUser) {
        mCurUser = curUser == null ? CurUser.NULL : curUser;
    }
}
