package com.lorbedor.domain.viewdata.contact;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import javax.inject.Inject;

/**
 * View data of the contacts as view models, over the contact and company caches and the contact
 * repository.
 */
public class ContactVmViewData extends BaseViewData<Void> {

    private final IContactDataSource mContactDataSource;
    private final ICompanyDataSource mCompanyDataSource;
    private final IContactRepository mContactRepository;

    @Inject
    public ContactVmViewData(IContactDataSource contactDataSource, ICompanyDataSource companyDataSource, IContactRepository contactRepository) {
        mContactDataSource = contactDataSource;
        mCompanyDataSource = companyDataSource;
        mContactRepository = contactRepository;
    }
}
