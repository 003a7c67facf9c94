/*
 * Handles group creation and editing. It loads the default company, creates or edits a group
 * through GroupViewData, and uploads an avatar through an upload manager passed in by the caller.
 * After an edit, it posts an EventGroupRenamed on MDEventBus with the edited group's name and id
 * and the current user's contact id and avatar. Upload progress is only logged. The view is called
 * once, on completion or on error.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupCreatePresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupCreateView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.event.EventGroupRenamed;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import rx.Subscriber;

public class GroupCreatePresenter<T extends IGroupCreateView> extends BasePresenter<T>
        implements IGroupCreatePresenter {

    /**
     * Log tag for upload progress and failures.
     */
    private static final String TAG = GroupCreatePresenter.class.getSimpleName();
    private GroupViewData mGroupViewData;
    private CompanyViewData mCompanyViewData;

    public GroupCreatePresenter(GroupViewData groupViewData, CompanyViewData companyViewData) {
        mGroupViewData = groupViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getDefaultCompany() {
        mCompanyViewData.getDefaultCompany()
                .compose(this.<Company>bindToDestroyEvent())
                .compose(RxUtil.<Company>applyAsySchedulers())
                .compose(RxUtil.<Company>error(mView))
                .subscribe(new SimpleSubscriber<Company>() {
                    @Override
                    public void onNext(Company company) {
                        // A null company leaves the view's default company unchanged.
                        if (company != null) {
                            mView.setDefaultCompany(company);
                        }
                    }
                });
    }

    @Override
    public void createGroup(Group group) {
        // Uses RxUtil.common in place of the separate scheduler and error transformers that the
        // other calls in this class apply.
        mGroupViewData.createGroup(group)
                .compose(this.<GroupDetail>bindToDestroyEvent())
                .compose(RxUtil.<GroupDetail>common(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail groupDetail) {
                        mView.createSuccess(groupDetail);
                    }
                });
    }

    @Override
    public void editGroup(final Group group) {
        mGroupViewData.editGroup(group)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Reports the returned boolean as is. The event below is posted even when
                        // the result is false.
                        mView.editGroupResult(aBoolean);

                        EventGroupRenamed.UserEntity user = new EventGroupRenamed.UserEntity(getCurUser().contactId, getCurUser().avatar);
                        // The first constructor argument is null. The name and id come from the
                        // group captured by editGroup, not from the server's reply.
                        MDEventBus.getBus().post(new EventGroupRenamed(null, group.groupName, group.groupId, user));
                    }
                });
    }

    @Override
    public void uploadAvatar(IQiNiuUploadManager uploadManager, final QiNiuUploadInfo qiNiuUploadInfo) {
        // The caller supplies the manager, so the presenter keeps no upload state between calls.
        // The second argument to upload is null.
        uploadManager.upload(qiNiuUploadInfo, null)
                .compose(this.<QiNiuUploadResult>bindToDestroyEvent())
                .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                .subscribe(new Subscriber<QiNiuUploadResult>() {
                    @Override
                    public void onCompleted() {
                        // Completion reads the result from qiNiuUploadInfo itself, not from the
                        // emitted QiNiuUploadResult values. The view gets that same info object
                        // back.
                        L.d(TAG, "上传完成" + qiNiuUploadInfo.result);
                        mView.uploadAvatarFinished(qiNiuUploadInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d(TAG, e.getMessage());
                        // Reports the failure as CustomException with the upload_pic_failed
                        // string. The throwable's own message goes only to the log.
                        mView.showError(new CustomException(util().res().getString(com.lorbedor.R.string.upload_pic_failed)));
                    }

                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                        // Each emission carries a progress percent that is logged and not shown to
                        // the view.
                        L.d(TAG, " " + qiNiuUploadResult.percent);
                    }
                });
    }
}
