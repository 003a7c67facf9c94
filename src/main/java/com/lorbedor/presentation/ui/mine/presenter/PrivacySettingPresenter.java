/*
 * Loads and toggles the user's mobile and email privacy flags. initData fetches user info through
 * CurUserViewData and renders both flags, falling back to the locally stored CurUser on failure.
 * Each toggle goes through the private update, which sends the setting via PassportViewData,
 * writes the matching flag into the local CurUser and saves it, then posts UserProfileUpdateEvent.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.ui.mine.view.IPrivacySettingView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.functions.Action1;

public class PrivacySettingPresenter<T extends IPrivacySettingView> extends BasePresenter<T> implements IPrivacySettingPresenter {

    PassportViewData mPassportViewData;
    CurUserViewData mCurUserViewData;

    public PrivacySettingPresenter(PassportViewData passportViewData, CurUserViewData curUserViewData) {
        mPassportViewData = passportViewData;
        mCurUserViewData = curUserViewData;
    }

    @Override
    public void updateMobilePrivacy(boolean isCheck) {
        // 9 is the value the switch in update maps to isPrivateMobile, and 10 maps to
        // isPrivateEmail. The numbers passed here and the cases there must stay in step.
        update(9, isCheck);
    }

    @Override
    public void updateEmailPrivacy(boolean isCheck) {
        update(10, isCheck);
    }

    @Override
    public void initData() {
        mCurUserViewData.updateCurUserInfo()
                .compose(this.<CurUser>bindToDestroyEvent())
                .compose(RxUtil.<CurUser>applyAsySchedulers())
                .compose(RxUtil.<CurUser>loadingDialog(mView))
                .subscribe(new SimpleSubscriber<CurUser>() {
                    @Override
                    public void onNext(CurUser curUser) {
                        // Renders from the fetched CurUser rather than the local copy, so the
                        // switches reflect what updateCurUserInfo returned.
                        mView.renderView(curUser.isPrivateMobile, curUser.isPrivateEmail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // when fetch field failed then use local's data
                        CurUser curUser = getCurUser();
                        mView.renderView(curUser.isPrivateMobile, curUser.isPrivateEmail);
                    }
                });
    }

	/**
	 * enable is sent as given and then stored. The local write happens only after the request
	 * emits, so a request that fails without emitting leaves the saved flags untouched.
	 */
	private void update(final int type, final boolean enable) {
		mPassportViewData.updatePassportSetting(type, enable)
				.doOnNext(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						CurUser curUser = getCurUser();
						switch (type) {
							case 9:
								curUser.isPrivateMobile = enable;
								break;
							case 10:
								curUser.isPrivateEmail = enable;
								break;
							// Any other type still saves the user object, unchanged.
							default:
								break;
						}
						curUser.save();
					}
				})
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        MDEventBus.getBus().post(new UserProfileUpdateEvent());
                    }
                });
    }
}
