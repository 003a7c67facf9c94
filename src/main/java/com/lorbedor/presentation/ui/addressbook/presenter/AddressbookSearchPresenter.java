/*
 * Runs address-book searches for a keyword and hands the results to the search view. Contacts come
 * straight from the contact source. Groups come from a general smartSearch call, whose
 * GlobalSearch result is converted into a list of Group objects. Both chains compose
 * bindToDestroyEvent, applyAsySchedulers and RxUtil.error with mView before subscribing, and
 * results reach the view only through onNext.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressbookSearchView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class AddressbookSearchPresenter extends BasePresenter<IAddressbookSearchView> implements IAddressbookSearchPresenter {

    private SearchViewData mSearchViewData;
    private ContactViewData mContactViewData;

    public AddressbookSearchPresenter(ContactViewData contactViewData, SearchViewData searchViewData) {
        mContactViewData = contactViewData;
        mSearchViewData = searchViewData;
    }

    @Override
    public void searchContactByKeyword(String searchText) {
        // The emitted contact list is forwarded to the view unchanged.
        mContactViewData.searchContactByKeyword(searchText)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contactList) {
                        mView.updateSearchContactResult(contactList);
                    }
                });
    }

    @Override
    public void searchGroupByKeyword(String searchText) {
        // The numeric arguments to smartSearch are fixed values passed as they stand; the keyword
        // is the only input that varies between calls.
        mSearchViewData.smartSearch(searchText, 2, 0, null, -1, 100)
                .compose(this.<GlobalSearch>bindToDestroyEvent())
                .compose(RxUtil.<GlobalSearch>applyAsySchedulers())
                .compose(RxUtil.<GlobalSearch>error(mView))
                .flatMap(new Func1<GlobalSearch, Observable<List<Group>>>() {
                    @Override
                    public Observable<List<Group>> call(GlobalSearch globalSearch) {
                        // The list starts empty, so a result with no groups section, or with no
                        // entry of status 1, still yields an empty list rather than null.
                        List<Group> groupList = new ArrayList<>();
                        // Both the wrapper and its inner list can be null, so each is checked
                        // before iterating.
                        if (globalSearch.groups != null && globalSearch.groups.groups != null) {
                            for (GlobalSearch.GroupsWrapperEntity.GroupsEntity groupEntity : globalSearch.groups.groups) {
                                // Only entries whose groupStatus equals 1 are kept, in their
                                // original order; for example, entries with statuses 1, 0, 1 give
                                // a two-item list.
                                if (groupEntity.groupStatus == 1) {
                                    Group group = new Group();
                                    group.groupId = groupEntity.groupId;
                                    group.groupName = groupEntity.groupName;
                                    group.enGroupName = groupEntity.enGroupName;
                                    group.avatar = groupEntity.avatar;
                                    group.about = groupEntity.about;
                                    // The entity's projectId is stored in the group's companyId
                                    // field.
                                    group.companyId = groupEntity.projectId;
                                    group.companyName=groupEntity.companyName;
                                    group.status = groupEntity.groupStatus;
                                    groupList.add(group);
                                }
                            }
                        }
                        // Each GlobalSearch becomes exactly one list emission, wrapped with just.
                        return Observable.just(groupList);
                    }
                })
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onNext(List<Group> groupList) {
                        mView.updateSearchGroupResult(groupList);
                    }
                });
    }
}
