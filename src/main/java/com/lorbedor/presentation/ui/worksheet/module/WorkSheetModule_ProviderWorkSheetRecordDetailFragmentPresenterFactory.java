/*
 * Assembles an IWorkSheetRecordDetailFragmentPresenter from eight view-data objects: worksheet,
 * knowledge, discussion, APK, company, workflow, passport and contact. Each comes from its own
 * provider. Every get queries all eight providers and passes the values in that fixed order to
 * WorkSheetModule.providerWorkSheetRecordDetailFragmentPresenter. It then rejects a null result
 * and returns the presenter. No value or presenter is kept between calls, so the cost of all eight
 * lookups is paid on every get.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetRecordDetailFragmentPresenter on every get call.
 */
public final class WorkSheetModule_ProviderWorkSheetRecordDetailFragmentPresenterFactory implements Factory<IWorkSheetRecordDetailFragmentPresenter> {
    /**
     * The module and the eight providers are final, set once by the constructor and only read by
     * get.
     */
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> worksheetViewDataProvider;
    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;
    private final Provider<DiscussionViewData> discussionViewDataProvider;
    private final Provider<APKViewData> apkViewDataProvider;
    private final Provider<CompanyViewData> companyViewDataProvider;
    private final Provider<WorkflowViewData> workflowViewDataProvider;
    private final Provider<PassportViewData> passportViewDataProvider;
    private final Provider<ContactViewData> contactViewDataProvider;

    /**
     * The parameter order fixes which provider fills which field and must match both create and
     * the module call in get. All eight provider types differ, so swapping two arguments fails to
     * compile instead of miswiring. Every assert runs only when assertions are enabled; otherwise
     * a null provider is accepted here and throws on the first get.
     */
    public WorkSheetModule_ProviderWorkSheetRecordDetailFragmentPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider, Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<WorkflowViewData> workflowViewDataProvider, Provider<PassportViewData> passportViewDataProvider, Provider<ContactViewData> contactViewDataProvider) {
        assert module != null;
        this.module = module;
        assert worksheetViewDataProvider != null;
        this.worksheetViewDataProvider = worksheetViewDataProvider;
        assert knowledgeViewDataProvider != null;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
        assert discussionViewDataProvider != null;
        this.discussionViewDataProvider = discussionViewDataProvider;
        assert apkViewDataProvider != null;
        this.apkViewDataProvider = apkViewDataProvider;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
        assert workflowViewDataProvider != null;
        this.workflowViewDataProvider = workflowViewDataProvider;
        assert passportViewDataProvider != null;
        this.passportViewDataProvider = passportViewDataProvider;
        assert contactViewDataProvider != null;
        this.contactViewDataProvider = contactViewDataProvider;
    }

    @Override
    public IWorkSheetRecordDetailFragmentPresenter get() {
        // Arguments are evaluated left to right, so worksheetViewDataProvider is queried first and
        // contactViewDataProvider last. If any provider throws, the providers after it are never
        // called and the module method does not run, so no presenter is partly built.
        IWorkSheetRecordDetailFragmentPresenter provided = module.providerWorkSheetRecordDetailFragmentPresenter(worksheetViewDataProvider.get(), knowledgeViewDataProvider.get(), discussionViewDataProvider.get(), apkViewDataProvider.get(), companyViewDataProvider.get(), workflowViewDataProvider.get(), passportViewDataProvider.get(), contactViewDataProvider.get());
        if (provided == null) {
            // This is reached only if the module method returns null. The exception keeps a null
            // presenter from being injected into the record detail screen's dependents.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * create is a static shortcut that forwards all nine arguments unchanged to the constructor.
     * It returns the instance typed as Factory, so callers depend only on the Factory interface.
     */
    public static Factory<IWorkSheetRecordDetailFragmentPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider, Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<WorkflowViewData> workflowViewDataProvider, Provider<PassportViewData> passportViewDataProvider, Provider<ContactViewData> contactViewDataProvider) {
        return new WorkSheetModule_ProviderWorkSheetRecordDetailFragmentPresenterFactory(module, worksheetViewDataProvider, knowledgeViewDataProvider, discussionViewDataProvider, apkViewDataProvider, companyViewDataProvider, workflowViewDataProvider, passportViewDataProvider, contactViewDataProvider);
    }
}
