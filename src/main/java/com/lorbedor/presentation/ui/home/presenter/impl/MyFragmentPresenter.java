package com.lorbedor.presentation.ui.home.presenter.impl;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;
import com.lorbedor.presentation.ui.home.view.IMyFrgmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

/**
 * Shows the stored user at once, then again once the server's copy has been saved.
 */
public class MyFragmentPresenter<T extends IMyFrgmentView> extends BasePresenter<T> implements IMyFragmentPresenter {

    private final CurUserViewData mCurUserViewData;

    public MyFragmentPresenter(CurUserViewData curUserViewData) {
        mCurUserViewData = curUserViewData;
    }

    @Override
    public void updateUserInfo() {
        mView.renderUserInfo();
        mCurUserViewData.updateCurUserInfo()
                .compose(this.<CurUser>bindToDestroyEvent())
                .compose(RxUtil.<CurUser>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<CurUser>() {
                    @Override
                    public void onNext(CurUser curUser) {
                        mView.renderUserInfo();
                    }
                });
    }

    /**
     * The global manager runs the whole sign-out: local data, socket, push, and the way back to
     * the login page.
     */
    @Override
    public void logout() {
        util().globalManager().logout(null);
    }
}
