/*
 * Dagger module that builds the presenters for these screens and returns each one as its interface
 * type, so views and components depend only on the contract. Every provider method takes view-data
 * objects that the graph already holds and passes them unchanged into the matching presenter
 * constructor. The diamond lets each presenter's view type parameter be inferred from the declared
 * return type. Each method carries @PerActivity, so a component of that scope reuses one presenter
 * instead of building a new one for every injection. The factory classes in this package call
 * these methods and reject a null result.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.camera2.presenter.Camera2RecordPresenter;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2RecordPresenter;
import com.lorbedor.presentation.ui.other.presenter.CompanyListPresenter;
import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;
import com.lorbedor.presentation.ui.other.presenter.IRichTextPresenter;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;
import com.lorbedor.presentation.ui.other.presenter.impl.ApiSettingPresenter;
import com.lorbedor.presentation.ui.other.presenter.impl.RichTextPresenter;
import com.lorbedor.presentation.ui.other.presenter.impl.WebViewPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class OtherModule {

    /**
     * The company list presenter gets only the company view data and takes the view type from its
     * interface.
     */
    @PerActivity
    @Provides
    ICompanyListPresenter provideCompanyListPresenter(CompanyViewData companyViewData){
        return new CompanyListPresenter<>(companyViewData);
    }

    /**
     * Takes no arguments, so this presenter is built without any view data from the graph.
     */
    @PerActivity
    @Provides
    IApiSettingPresenter provideApiSettingPresenter(){
        return new ApiSettingPresenter<>();
    }
    
    @PerActivity
    @Provides
    IWebViewPresenter provideWebViewPresenter(KnowledgeViewData knowledgeViewData, TaskViewData taskViewData,
                                              WorksheetViewData worksheetViewData, APKViewData apkViewData,
                                              CompanyViewData companyViewData){

        return new WebViewPresenter<>(knowledgeViewData,taskViewData,worksheetViewData,apkViewData,companyViewData);
    }

    @PerActivity
    @Provides
    IRichTextPresenter provideIRichTextPresenter(DispatchViewData dispatchViewData){
        return new RichTextPresenter<>(dispatchViewData);
    }

    /**
     * The camera recording presenter lives in another package but is still provided here, so any
     * component that installs this module can inject it.
     */
    @PerActivity
    @Provides
    ICamera2RecordPresenter provideICamera2RecordPresenter(InvitationViewData invitationViewData, WorksheetViewData worksheetViewData,
                                                           CompanyViewData companyViewData, KnowledgeViewData knowledgeViewData){
        return new Camera2RecordPresenter<>(invitationViewData,worksheetViewData,companyViewData,knowledgeViewData);
    }
}
