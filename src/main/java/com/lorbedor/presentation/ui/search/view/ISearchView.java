/*
 * Screen-side operations for the global search. They render the company filter, the contact and
 * app lists, and either the combined GlobalSearch result or one category's list. They also report
 * a failed search and a finished address book sync, control the refresh indicator, and open a
 * chosen contact, group, post, task or KC node.
 */
package com.lorbedor.presentation.ui.search.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * View of the global search.
 */
public interface ISearchView extends IBaseView {

    void gotoContactPage();

    void renderFilter(List<CompanyVM> companyList);

    void updateContactData(List<Contact> contactList);

    void updateAppsData(List<HomeApp> apps);

    void searchNewDataError();

    void hideKeyboard();

    void syncSuccess();

    void gotoContact(Contact contact);

    void gotoGroup(GlobalSearch.GroupsWrapperEntity.GroupsEntity groupsEntity);

    void gotoPost(GlobalSearch.PostsWrapperEntity.PostsEntity postsEntity);

    void gotoTask(GlobalSearch.TasksWrapperEntity.TasksEntity tasksEntity);

    void gotoKC(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kcnodesEntity);

    void renderAllData(GlobalSearch globalSearch);

    /**
     * This method and addSingleData both take a raw List, so the compiler does not check element
     * types against the category being shown.
     */
    void renderSingleData(List data);

    void addSingleData(List data);

    boolean isRefreshing();

    void setRefreshing(boolean refresh);

    void refreshFilterButton();

    /**
     * Subscriber for EventTaskSelectWorkingWithMe on the greenrobot EventBus.
     */
    @Subscribe
    void onEventTaskSelectWorkingWithMe(EventTaskSelectWorkingWithMe event);
}
