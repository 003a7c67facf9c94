package com.lorbedor.domain.viewdata.role;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.repository.role.IRoleRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Pass-through to the role repository.
 */
public class RoleViewData extends BaseViewData<Contact> {

    private final IRoleRepository mRoleRepository;

    @Inject
    public RoleViewData(IRoleRepository roleRepository) {
        mRoleRepository = roleRepository;
    }

    /**
     * The members holding a role in the company (project).
     */
    public Observable<List<Contact>> getRoleContacts(String projectId) {
        return mRoleRepository.getRoleContacts(projectId);
    }
}
