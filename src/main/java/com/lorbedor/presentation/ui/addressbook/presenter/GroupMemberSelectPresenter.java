/*
 * Loads a company group's members for a selection screen and gives them to the view as a plain
 * contact list.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupMemberSelectView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberSelectPresenter<T extends IGroupMemberSelectView> extends BasePresenter<T> implements IGroupMemberSelectPresenter {

    private GroupViewData mGroupViewData;

    public GroupMemberSelectPresenter(GroupViewData groupViewData) {
        mGroupViewData = groupViewData;
    }

    @Override
    public void refreshCompanyGroupMemberForSelect(String groupId) {
        mGroupViewData.getCompanyGroupMembers(groupId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<List<GroupMember>>() {
                    @Override
                    public void onNext(List<GroupMember> companyGroupMembers) {
                        // addAll into a List<Contact> compiles because GroupMember is a subtype of
                        // Contact. The copy therefore hands the view contact-typed entries without
                        // converting each member.
                        List<Contact> contacts = new ArrayList<Contact>();
                        contacts.addAll(companyGroupMembers);
                        mView.updateGroupMemberForSelect(contacts);
                    }
                });
    }

}
