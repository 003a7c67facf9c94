/*
 * Builds the member picker for mentioning someone in a group chat. It loads the members of
 * mSession's group and puts a synthetic "all" entry first. It removes the current user, converts
 * the rest to view models and hands them to the view. setSession must be called before initData,
 * since initData reads mSession.id and mSession.avatar.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.view.IChatMemberAtView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

public class ChatMemberAtPresenter<T extends IChatMemberAtView> extends BasePresenter<T> implements IChatMemberAtPresenter {

    private final GroupViewData mGroupViewData;
    private Session mSession;

    public ChatMemberAtPresenter(GroupViewData groupViewData) {
        mGroupViewData = groupViewData;
    }

    @Override
    public void setSession(Session session) {
        mSession = session;
    }

    @Override
    public void initData() {
        mGroupViewData.getGroupMembers(mSession.id, null, -1, -1)
                .compose(RxUtil.<List<GroupMember>>applyAsySchedulers())
                .compose(RxUtil.<List<GroupMember>>error(mView))
                .compose(this.<List<GroupMember>>bindToDestroyEvent())
                .doOnNext(new Action1<List<GroupMember>>() {
                    @Override
                    public void call(List<GroupMember> groupMembers) {
                        GroupMember allMember = new GroupMember();
                        // The "all" entry borrows the session's avatar and a localized label, with
                        // contactId "all".
                        allMember.contactId = "all";
                        allMember.fullName = util().res().getString(R.string.all_member);
                        allMember.avatar = mSession.avatar;

                        // Inserted at index 0 before the current user is removed, so it stays
                        // first in the rendered list.
                        groupMembers.add(0, allMember);

                        for (GroupMember item : groupMembers) {
                            // Removes only the first member matching the current user's contactId.
                            // Breaking right after the removal keeps the for-each loop from
                            // touching the changed list again.
                            if (TextUtils.equals(getCurUser().contactId, item.contactId)) {
                                groupMembers.remove(item);
                                break;
                            }
                        }
                    }
                })
                .compose(VMUtil.toVMList(GroupMemberVM.class))
                .subscribe(new Subscriber<List<GroupMemberVM>>() {

                    @Override
                    public void onCompleted() {
                        
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        
                    }

                    @Override
                    public void onNext(List<GroupMemberVM> groupMemberVMs) {
                        mView.renderMembers(groupMemberVMs);
                    }
                });

    }
}
