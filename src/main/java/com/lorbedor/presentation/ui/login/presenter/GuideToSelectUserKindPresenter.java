/*
 * Presenter for the guide where a new user picks personal, department or company use.
 * selectUserKind stores the choice and enables the next step only for kinds 1 to 3. gotoNextPage
 * sends that kind to the passport view data, then clears the local user's selectScale flag and
 * saves the user, and opens the page for that kind only after both steps.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.IGuideToSelectUserKindView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Observable;
import rx.functions.Func1;

/**
 * Saves the kind of use a new user picks and sends them on: personal use to home, a department
 * to inviting contacts, a company to creating one.
 */
public class GuideToSelectUserKindPresenter<T extends IGuideToSelectUserKindView> extends BasePresenter<T> implements IGuideToSelectUserKindPresenter {

    private static final int USER_KIND_PERSONAL = 1;
    private static final int USER_KIND_DEPARTMENT = 2;
    private static final int USER_KIND_COMPANY = 3;

    private final PassportViewData mPassportViewData;
    private final CurUserViewData mCurUserViewData;

    /**
     * Starts at 0, which is outside 1 to 3, so gotoNextPage does nothing until a valid kind has
     * been selected.
     */
    private int mUserKind;

    public GuideToSelectUserKindPresenter(PassportViewData passportViewData, CurUserViewData curUserViewData) {
        mPassportViewData = passportViewData;
        mCurUserViewData = curUserViewData;
    }

    @Override
    public void selectUserKind(int userKind) {
        mUserKind = userKind;
        mView.setUserKindSelected(userKind);
        // For example, selectUserKind(4) still stores 4 and marks it selected, but the next step
        // stays disabled and gotoNextPage returns at once.
        mView.setNextStepEnabled(userKind >= USER_KIND_PERSONAL && userKind <= USER_KIND_COMPANY);
    }

    @Override
    public void gotoNextPage() {
        // Copied into a final local so the switch below uses the kind that was sent, even if
        // selectUserKind runs again while the request is pending.
        final int userKind = mUserKind;
        if (userKind < USER_KIND_PERSONAL || userKind > USER_KIND_COMPANY) {
            return;
        }
        mPassportViewData.selectPassportScale(userKind)
                .flatMap(new Func1<Void, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Void aVoid) {
                        // the kind is chosen now, so the guide is not offered again
                        CurUser user = getCurUser();
                        // With no signed-in user there is nothing to update locally, so the chain
                        // continues with true.
                        if (user.isNull()) {
                            return Observable.just(true);
                        }
                        user.selectScale = false;
                        return mCurUserViewData.updateLocalUser(user);
                    }
                })
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The emitted Boolean is not read, so a false from updateLocalUser still
                        // leads to the next page.
                        switch (userKind) {
                            case USER_KIND_PERSONAL:
                                mView.gotoHomePage();
                                break;
                            case USER_KIND_DEPARTMENT:
                                mView.gotoGuideToContactPage();
                                break;
                            case USER_KIND_COMPANY:
                                mView.gotoCreateCompany();
                                break;
                        }
                    }
                });
    }
}
