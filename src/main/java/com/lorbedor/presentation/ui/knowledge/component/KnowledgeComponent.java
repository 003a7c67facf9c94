/*
 * Declares the activity-scoped injection graph for the knowledge screens, their file and folder
 * pickers, two post fragments and two transfer services. Bindings come from KnowledgeModule and
 * ViewDataModule, plus whatever ApplicationComponent exposes to dependent components. Because the
 * component carries @PerActivity, each component instance keeps one instance of every @PerActivity
 * binding. Each object asking for injection calls the matching inject method on a built component
 * instance.
 */
package com.lorbedor.presentation.ui.knowledge.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.post.MultipleFileSelectFragment;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService;

import dagger.Component;

/**
 * Per-activity component of the knowledge (files) screens and of the file pickers and transfer
 * services that use the knowledge view data.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {KnowledgeModule.class, ViewDataModule.class})
public interface KnowledgeComponent {

    // Each inject overload fills the fields of exactly the static type it names. Java picks the
    // overload at compile time, so passing a subclass through a variable of its base type injects
    // only the base type's members.
    void inject(KnowledgeSettingActivity knowledgeSettingActivity);

    void inject(NodeDetailActivity nodeDetailActivity);

    void inject(CreateShareFolderActivity createShareFolderActivity);

    void inject(EditShareFolderActivity editShareFolderActivity);

    void inject(SelectFolderActivity selectFolderActivity);

    void inject(SelectFileActivity selectFileActivity);

    void inject(SelectFolderFragment selectFolderFragment);

    void inject(SelectFileFragment selectFileFragment);

    // Services are also injected through this per-activity component, so a service gets its own
    // scoped presenters from whichever component instance it builds.
    void inject(DownloadUploadService downloadUploadService);

    // Both DownloadedFragment and UploadedFragment use this component; UploadedFragment's
    // presenter is the ILoadedPresenter binding.
    void inject(DownloadedFragment loadedFragment);

    void inject(UploadedFragment uploadedFragment);

    void inject(LoadingFragment loadingFragment);

    void inject(KnowledgeActivity knowledgeActivity);

    void inject(KCRecentUsedFileFragment kCRecentUsedFileFragment);

    void inject(KnowledgeCenterFragment knowledgeCenterFragment);

    void inject(FolderMemberActivity folderMemberActivity);

    void inject(NodeListActivity nodeListActivity);

    void inject(SaveLinkActivity saveLinkActivity);

    // Fragments from the post package are injected here too, so every presenter they request has
    // to be bound by this component's modules or exposed by ApplicationComponent.
    void inject(SelectFileV4Fragment fragment);

    void inject(MultipleFileSelectFragment fragment);

    // The worksheet attachment service shares this graph, so it can receive the same knowledge
    // view data bindings as the knowledge screens.
    void inject(WorkSheetAttachmentUploadService service);
}
