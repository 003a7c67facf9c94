/*
 * Fetches one department's contacts through ContactViewData and gives the view only the contact
 * list from the returned ContactStamp. The chain applies RxUtil.commonWithDialog, then the
 * presenter's destroy binding.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IDepartmentContactView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class DepartmentContactPresenter extends BasePresenter<IDepartmentContactView> implements IDepartmentContactPresenter {

    /**
     * Queries contacts by department for this presenter.
     */
    private ContactViewData mContactViewData;

    public DepartmentContactPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }

    @Override
    public void getDepartmentContact(String companyId, String departmentName, String departmentId) {
        // Takes the same department lookup and transformer order as
        // DepartmentContactListPresenter.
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
                        // Reads contactStamp.contacts directly, so a null stamp throws here. Only
                        // the list reaches the view.
                        mView.updateDepartmentContact(contactStamp.contacts);
                    }
                });
    }
}
