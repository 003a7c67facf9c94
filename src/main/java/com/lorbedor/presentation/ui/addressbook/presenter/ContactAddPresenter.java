package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactAddPresenter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Presenter for the add-contact page, which invites people to be the signed-in user's friends.
 */
public class ContactAddPresenter extends BasePresenter<IBaseView> implements IContactAddPresenter {

    /**
     * The invitation source is the signed-in user's own account.
     */
    @Override
    public String getAccountId() {
        return getCurUserAccountId();
    }
}
