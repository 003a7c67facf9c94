/*
 * Fetches two group lists for one company, the groups the user joined and all of the company's
 * groups, and reports each to the view through its own success and failure callbacks. Both
 * requests come from GroupViewData and pass through the same destroy binding and RxUtil scheduler
 * and error transformers before the subscriber sees them. The two methods are independent, so the
 * view may call either or both, and the results may arrive in either order.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyGroupView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

/**
 * Presenter for a company's group page: the groups the user joined and all groups of the company,
 * each reporting success or failure to the view separately.
 */
public class CompanyGroupPresenter<T extends ICompanyGroupView> extends BasePresenter<T> implements ICompanyGroupPresenter {

    private GroupViewData mGroupViewData;
    private ContactViewData mContactViewData;

    public CompanyGroupPresenter(GroupViewData groupViewData, ContactViewData contactViewData) {
        mGroupViewData = groupViewData;
        mContactViewData = contactViewData;
    }

    @Override
    public void refreshJoinedGroup(String companyId) {
        mGroupViewData.getJoinedGroup(companyId)
                .compose(this.<List<Group>>bindToDestroyEvent())
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
                .compose(RxUtil.<List<Group>>error(mView))
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    // This failure callback is kept separate from the all-group one, so the joined
                    // list can be marked failed while the other list still shows.
                    @Override
                    public void onError(Throwable throwable) {
                        mView.updateJoinedGroupFailed();
                    }

                    @Override
                    public void onNext(List<Group> groups) {
                        mView.updateJoinedGroup(groups);
                    }
                });
    }

    @Override
    public void refreshAllGroup(String companyId) {
        // This calls refreshAllGroup on the view data, unlike getJoinedGroup above. A failure here
        // reaches only updateAllGroupFailed.
        mGroupViewData.refreshAllGroup(companyId)
                .compose(this.<List<Group>>bindToDestroyEvent())
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
                .compose(RxUtil.<List<Group>>error(mView))
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.updateAllGroupFailed();
                    }

                    @Override
                    public void onNext(List<Group> groups) {
                        mView.updateAllGroup(groups);
                    }
                });
    }
}
