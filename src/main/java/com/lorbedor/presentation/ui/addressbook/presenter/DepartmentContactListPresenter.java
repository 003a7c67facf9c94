/*
 * Loads the contacts of one department of a company through ContactViewData and passes the whole
 * ContactStamp to the view's renderData. The request uses RxUtil.commonWithDialog and is bound to
 * the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IDepartmentContactListView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class DepartmentContactListPresenter<T extends IDepartmentContactListView> extends BasePresenter<T> implements IDepartmentContactListPresenter {

    /**
     * Final, so the data source cannot change after construction.
     */
    private final ContactViewData mContactViewData;

    public DepartmentContactListPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }

    @Override
    public void getDepartContacts(String companyId, String departmentName, String departmentId) {
        // commonWithDialog is applied before bindToDestroyEvent. Reordering these calls changes
        // which stream the destroy binding wraps.
        mContactViewData.getProjectContactsByDepartment(companyId, departmentName, departmentId)
                .compose(RxUtil.<ContactStamp>commonWithDialog(mView))
                .compose(this.<ContactStamp>bindToDestroyEvent())
                .subscribe(new Subscriber<ContactStamp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ContactStamp contactStamp) {
                        // Passes the whole ContactStamp on, whereas DepartmentContactPresenter
                        // forwards only its contacts field.
                        mView.renderData(contactStamp);
                    }
                });
    }
}
