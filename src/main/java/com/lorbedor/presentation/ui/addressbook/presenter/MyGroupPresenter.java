/*
 * Feeds the joined-groups view from GroupViewData, and asks CompanyViewData whether the user has
 * any company before a group is created. init and refresh both go through showList, which runs the
 * shared chain (destroy binding, applyAsySchedulers, RxUtil error handling) and passes each
 * emitted list to update. searchJoinGroup sends its results to showSearchResult instead. Each
 * request subscribes immediately, and the presenter keeps no state beyond the two view-data
 * objects.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IMyGroupView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

/**
 * Presenter for the groups the user joined: the stored list, a refresh from the server, a search,
 * and whether the user belongs to any company when a group is to be created.
 */
public class MyGroupPresenter<T extends IMyGroupView> extends BasePresenter<T> implements IMyGroupPresenter {

    private GroupViewData mGroupViewData;
    private CompanyViewData mCompanyViewData;

    public MyGroupPresenter(GroupViewData groupViewData, CompanyViewData companyViewData) {
        mGroupViewData = groupViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void init() {
        showList(mGroupViewData.getMyJoinedGroups());
    }

    /**
     * Reads through refreshMyJoinedGroups rather than getMyJoinedGroups, but the result goes to
     * update just as init's does.
     */
    @Override
    public void refresh() {
        showList(mGroupViewData.refreshMyJoinedGroups());
    }

    @Override
    public void searchJoinGroup(String keyword) {
        // The keyword is passed on unchanged; this presenter does no trimming or empty check.
        mGroupViewData.searchJoinGroup(keyword)
                .compose(this.<List<Group>>bindToDestroyEvent())
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
                .compose(RxUtil.<List<Group>>error(mView))
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onNext(List<Group> groups) {
                        mView.showSearchResult(groups);
                    }
                });
    }

    /**
     * A user in at least one company may create a company group; the view offers the choice.
     */
    @Override
    public void getHasProject() {
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>error(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // A null list and an empty list both give false, and a list of two
                        // companies gives true. The view gets only this flag, not the companies.
                        mView.showGroupCreateDialog(companies != null && !companies.isEmpty());
                    }
                });
    }

    /**
     * Shared by init and refresh, so both paths use the same chain and the same view callback.
     */
    private void showList(Observable<List<Group>> observable) {
        observable
                .compose(this.<List<Group>>bindToDestroyEvent())
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
                .compose(RxUtil.<List<Group>>error(mView))
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onNext(List<Group> groups) {
                        mView.update(groups);
                    }
                });
    }
}
