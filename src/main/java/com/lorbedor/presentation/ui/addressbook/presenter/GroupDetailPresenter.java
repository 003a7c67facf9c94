/*
 * Loads a group's detail and sends join requests through GroupViewData, passing each result to the
 * view. It also exposes the current user's account id. Both requests pass through the destroy
 * binding, then RxUtil's scheduler and error transformers.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupDetailView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import javax.inject.Inject;

public class GroupDetailPresenter<T extends IGroupDetailView> extends BasePresenter<T> implements IGroupDetailPresenter {

    /**
     * The group data source, set once by the injected constructor.
     */
    private GroupViewData mGroupViewData;

    @Inject
    public GroupDetailPresenter(GroupViewData groupViewData) {
        mGroupViewData = groupViewData;
    }

    @Override
    public void getGroupInfo(String groupId) {
        // Passes the GroupDetail to updateGroupInfo without checking it.
        mGroupViewData.getGroupDetail(groupId)
                .compose(this.<GroupDetail>bindToDestroyEvent())
                .compose(RxUtil.<GroupDetail>applyAsySchedulers())
                .compose(RxUtil.<GroupDetail>error(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail groupDetail) {
                        mView.updateGroupInfo(groupDetail);
                    }
                });
    }

    @Override
    public void applyJoinGroup(String groupId) {
        // Passes the Boolean result to applyJoinResult unchanged, so the view decides between
        // success and failure.
        mGroupViewData.applyJoinGroup(groupId)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.applyJoinResult(aBoolean);
                    }
                });
    }

    @Override
    public String getCurrentUserId() {
        // Exposes the base class's current account id through the presenter interface.
        return getCurUserAccountId();
    }
}
