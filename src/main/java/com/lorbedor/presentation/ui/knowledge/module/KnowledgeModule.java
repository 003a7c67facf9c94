/*
 * Binds each presenter interface used by the knowledge screens, the dispatch presenters that work
 * on knowledge nodes, and one dialog presenter to a concrete class. Every method builds a new
 * presenter over the view data objects it receives as parameters, so each presenter depends only
 * on what its signature names. The view data comes from the other bindings of the component that
 * installs this module. With @PerActivity, a component keeps the first instance it gets and hands
 * that same object to later requests. No method returns null, which matters because the factories
 * reject a null result.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;
import com.lorbedor.presentation.ui.dispatch.presenter.impl.FileDispatchAuthorityEditPresenter;
import com.lorbedor.presentation.ui.dispatch.presenter.impl.FileDispatchSharePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.CreateShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.EditShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ICreateShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IEditShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcActivityPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcFilePreviewPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcPicPreviewPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadingPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeDetailPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFilePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.KcActivityPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.KcFilePreviewPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.KcPicPreviewPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.KnowledgePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.KnowledgeSettingPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.LoadedPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.LoadingPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.NodeDetailPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.SelectFileFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.SelectFilePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.SelectFolderFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.SelectFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.impl.FolderMemberPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.impl.KCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.impl.NodeListPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.impl.SaveLinkPresenter;
import com.lorbedor.presentation.ui.other.presenter.IDialogActivityPresenter;
import com.lorbedor.presentation.ui.other.presenter.impl.DialogActivityPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module binding the presenters of the knowledge (files) screens, and of the file dispatch
 * screens that work on knowledge nodes, with one instance per activity scope.
 */
@Module
public class KnowledgeModule {

    /**
     * The setting presenter gets only KnowledgeViewData; it serves the usage screen and the stored
     * transfer lists declared in IKnowledgeSettingPresenter.
     */
    @PerActivity
    @Provides
    IKnowledgeSettingPresenter provideIKnowledgeSettingPresenter(KnowledgeViewData knowledgeViewData) {
        return new KnowledgeSettingPresenter(knowledgeViewData);
    }

    /**
     * The node detail presenter works from KnowledgeViewData alone.
     */
    @PerActivity
    @Provides
    INodeDetailPresenter provideINodeDetailPresenter(KnowledgeViewData knowledgeViewData) {
        return new NodeDetailPresenter(knowledgeViewData);
    }

    /**
     * Also receives CompanyViewData, which the create-folder presenter needs for its company
     * methods such as initCompanyData and getLastCompanyId.
     */
    @PerActivity
    @Provides
    ICreateShareFolderPresenter provideICreateShareFolderPresenter(KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        return new CreateShareFolderPresenter(knowledgeViewData, companyViewData);
    }

    /**
     * The edit presenter gets no CompanyViewData, unlike the create presenter, so the company of
     * an existing folder is not looked up through it.
     */
    @PerActivity
    @Provides
    IEditShareFolderPresenter provideIEditShareFolderPresenter(KnowledgeViewData knowledgeViewData) {
        return new EditShareFolderPresenter(knowledgeViewData);
    }

    /**
     * The folder picker's activity presenter gets both view data objects: knowledge data for
     * folders and company data for the companies to pick from.
     */
    @PerActivity
    @Provides
    ISelectFolderPresenter provideISelectFolderPresenter(KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        return new SelectFolderPresenter(knowledgeViewData, companyViewData);
    }

    /**
     * The file picker's activity presenter receives only CompanyViewData. Node loading for the
     * picker sits in the fragment presenter bound below, which gets KnowledgeViewData.
     */
    @PerActivity
    @Provides
    ISelectFilePresenter provideISelectFilePresenter(CompanyViewData companyViewData) {
        return new SelectFilePresenter(companyViewData);
    }

    /**
     * This binding is the presenter that SelectFolderFragment_MembersInjector assigns to
     * SelectFolderFragment.mPresenter.
     */
    @PerActivity
    @Provides
    ISelectFolderFragmentPresenter provideISelectFolderFragmentPresenter(KnowledgeViewData knowledgeViewData) {
        return new SelectFolderFragmentPresenter(knowledgeViewData);
    }

    /**
     * This binding is the presenter that SelectFileFragment_MembersInjector assigns to
     * SelectFileFragment.mPresenter.
     */
    @PerActivity
    @Provides
    ISelectFileFragmentPresenter provideISelectFileFragmentPresenter(KnowledgeViewData knowledgeViewData) {
        return new SelectFileFragmentPresenter(knowledgeViewData);
    }

    /**
     * Supplies the ILoadedPresenter that UploadedFragment's injector requests.
     */
    @PerActivity
    @Provides
    ILoadedPresenter provideILoadedPresenter(KnowledgeViewData knowledgeViewData) {
        return new LoadedPresenter(knowledgeViewData);
    }

    /**
     * The loading presenter is built from KnowledgeViewData only, like most presenters in this
     * module.
     */
    @PerActivity
    @Provides
    ILoadingPresenter provideILoadingPresenter(KnowledgeViewData knowledgeViewData) {
        return new LoadingPresenter(knowledgeViewData);
    }

    /**
     * Takes no arguments, so its factory calls this method directly with nothing else to resolve;
     * the result is still checked for null there.
     */
    @PerActivity
    @Provides
    IKnowledgePresenter provideKnowledgePresenter() {
        return new KnowledgePresenter();
    }

    /**
     * The recent-files presenter reads its data through KnowledgeViewData.
     */
    @PerActivity
    @Provides
    IKCRecentUsedFilePresenter provideKCRecentUsedFilePresenter(KnowledgeViewData knowledgeViewData) {
        return new KCRecentUsedFilePresenter(knowledgeViewData);
    }

    /**
     * Gets both view data objects because the knowledge center lists companies and, per company
     * id, that company's shared folders.
     */
    @PerActivity
    @Provides
    IKcActivityPresenter provideIKcActivityPresenter(KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        return new KcActivityPresenter(knowledgeViewData, companyViewData);
    }

    /**
     * The file preview presenter and the picture preview presenter below each take
     * KnowledgeViewData and nothing else.
     */
    @PerActivity
    @Provides
    IKcFilePreviewPresenter provideIKcFilePreviewPresenter(KnowledgeViewData knowledgeViewData) {
        return new KcFilePreviewPresenter(knowledgeViewData);
    }

    @PerActivity
    @Provides
    IKcPicPreviewPresenter provideIKcPicPreviewPresenter(KnowledgeViewData knowledgeViewData) {
        return new KcPicPreviewPresenter(knowledgeViewData);
    }

    /**
     * The folder member presenter gets KnowledgeViewData only.
     */
    @PerActivity
    @Provides
    IFolderMemberPresenter provideFolderMemberPresenter(KnowledgeViewData knowledgeViewData) {
        return new FolderMemberPresenter(knowledgeViewData);
    }

    /**
     * The node list presenter also uses KnowledgeViewData only.
     */
    @PerActivity
    @Provides
    INodeListPresenter provideNodeListPresenter(KnowledgeViewData knowledgeViewData) {
        return new NodeListPresenter(knowledgeViewData);
    }

    /**
     * The save-link presenter is bound here over KnowledgeViewData.
     */
    @PerActivity
    @Provides
    ISaveLinkPresenter provideSaveLinkPresenter(KnowledgeViewData knowledgeViewData) {
        return new SaveLinkPresenter(knowledgeViewData);
    }

    /**
     * This dispatch presenter belongs to the dispatch package but is bound here, built from
     * KnowledgeViewData alone.
     */
    @PerActivity
    @Provides
    IFileDispatchAuthorityEditPresenter provideFileDispatchAuthorityEditPresenter(KnowledgeViewData knowledgeViewData) {
        return new FileDispatchAuthorityEditPresenter(knowledgeViewData);
    }

    /**
     * The only binding that needs DispatchViewData; it is passed first, then KnowledgeViewData,
     * matching the constructor's parameter order.
     */
    @PerActivity
    @Provides
    IFileDispatchSharePresenter provideFileDispatchSharePresenter(DispatchViewData dispatchViewData, KnowledgeViewData knowledgeViewData) {
        return new FileDispatchSharePresenter(dispatchViewData, knowledgeViewData);
    }

    /**
     * Dagger binds by return type, not by method name, so this method supplies
     * IDialogActivityPresenter despite its name. A second method in the graph returning the same
     * type would be a duplicate binding.
     */
    @PerActivity
    @Provides
    IDialogActivityPresenter providerIGetNodePresenter(KnowledgeViewData knowledgeViewData) {
        return new DialogActivityPresenter(knowledgeViewData);
    }
}
