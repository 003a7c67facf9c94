package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteOtherPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteOtherView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the phone numbers and email addresses entered on the invite-other page and sends them as
 * one invitation from the signed-in user.
 */
public class InviteOtherPresenter extends BasePresenter<IInviteOtherView> implements IInviteOtherPresenter {

    /**
     * The adapter shows this same list instance, so it is only ever changed in place.
     */
    private final List<String> mData = new ArrayList<>();

    @Override
    public List<String> getData() {
        return mData;
    }

    @Override
    public boolean checkIfExist(String text) {
        return mData.contains(text);
    }

    @Override
    public void add(String text) {
        mData.add(text);
        mView.refresh();
    }

    @Override
    public void replace(String oldText, String newText) {
        int index = mData.indexOf(oldText);
        if (index >= 0) {
            mData.set(index, newText);
            mView.refresh();
        }
    }

    @Override
    public void remove(String text) {
        mData.remove(text);
        mView.refresh();
    }

    /**
     * Type 0 invites as friends of the signed-in user, as the account search does. Nothing is
     * sent for an empty list.
     */
    @Override
    public void submit() {
        if (mData.isEmpty()) {
            mView.showMsg(R.string.input_phone_or_email);
            return;
        }
        util().invitationRepository()
                .inviteUserByAccounts(getCurUserAccountId(), 0, new ArrayList<>(mData))
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        mView.showMsg(R.string.invite_colleague_success);
                        mView.finishView();
                    }
                });
    }
}
