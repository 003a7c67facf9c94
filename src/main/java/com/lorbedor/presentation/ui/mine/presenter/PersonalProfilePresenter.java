/*
 * Drives the personal profile screen: rendering, avatar upload and saving edits. uploadAvatar
 * sends a QiNiuUploadInfo through util().qiNiuUploadManage() and reports back only on completion.
 * saveProfile sends the edited fields through PassportViewData, mirrors them into the locally
 * stored CurUser, then posts UserProfileUpdateEvent and tells the view. Both chains pass through
 * bindToDestroyEvent and applyAsySchedulers and show the view's loading state via
 * RxUtil.loadingView.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.ui.mine.view.IPersonalProfileView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class PersonalProfilePresenter<T extends IPersonalProfileView> extends BasePresenter<T> implements IPersonalProfilePresenter{

    PassportViewData mPassportViewData;

    public PersonalProfilePresenter(PassportViewData passportViewData){
        mPassportViewData = passportViewData;
    }

    @Override
    public void initData() {
        mView.renderView();
    }

    @Override
    public void uploadAvatar(final QiNiuUploadInfo qiNiuUploadInfo) {
        // The upload result itself is ignored. Success is signalled only by onCompleted, which
        // hands the caller's own upload info back to the view.
        util().qiNiuUploadManage().upload(qiNiuUploadInfo, null)
                .compose(this.<QiNiuUploadResult>bindToDestroyEvent())
                .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                .compose(RxUtil.<QiNiuUploadResult>loadingView(mView))
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>(){

                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {

                    }

                    @Override
                    public void onCompleted() {
                        mView.uploadAvatarFinished(qiNiuUploadInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.uploadAvatarFailed();
                    }
                });
    }

    @Override
    public void saveProfile(final String avatarUrl, final String name, final String company, final String profession, final String birthday, final int gender) {
        // An empty or null avatarUrl is sent as null; otherwise only FileUtil.getFileName of it is
        // sent, while the full URL is what gets stored locally below.
        mPassportViewData.updatePersonalProfile(TextUtils.isEmpty(avatarUrl) ? null : FileUtil.getFileName(avatarUrl), name, company, profession, birthday, gender)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        CurUser curUser = getCurUser();
                        curUser.fullName = name;
                        // With no new avatar the stored avatar is kept. Every other field is
                        // overwritten, even with empty values.
                        if (!TextUtils.isEmpty(avatarUrl)){
                            curUser.avatar = avatarUrl;
                        }
                        curUser.company = company;
                        curUser.profession = profession;
                        curUser.birth = birthday;
                        curUser.gender = gender;
                        curUser.save();
                    }
                })
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>loadingView(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        MDEventBus.getBus().post(new UserProfileUpdateEvent());
                        mView.onSaveProfileSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onSaveProfileFailed();
                    }
                });
    }
}
