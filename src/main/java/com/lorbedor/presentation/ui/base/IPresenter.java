package com.lorbedor.presentation.ui.base;

import com.lorbedor.data.model.local.CurUser;

/**
 * Base contract of the presenters: a screen binds one and reads the signed-in user from it.
 */
public interface IPresenter {

    CurUser getCurUser();
}
