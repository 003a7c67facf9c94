/*
 * Keeps the passport and workflow repositories, both handed in by constructor injection, as final
 * fields for the lifetime of the object.
 */
package com.lorbedor.domain.interactor.passport;

import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;

import javax.inject.Inject;

/**
 * Unread counts of the account, over the passport and workflow repositories.
 */
public class UnReadCountPatch {

    private final IPassportRepository mRepository;
    private final IWorkflowRepository mWorkflowRepository;

    @Inject
    public UnReadCountPatch(IPassportRepository repository, IWorkflowRepository workflowRepository) {
        mRepository = repository;
        mWorkflowRepository = workflowRepository;
    }
}
