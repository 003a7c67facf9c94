/*
 * Supplies the home screen's presenters to Dagger. Each @Provides method receives the view data,
 * repository and interactor that the graph resolves and passes them positionally into a new
 * presenter, which is returned under its interface type. The per-method factory classes in this
 * package call these methods from their get(). This class therefore holds no state, and each
 * method is only the construction step.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeV2Presenter;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;
import com.lorbedor.presentation.ui.home.presenter.IMyHomeAppsPresenter;
import com.lorbedor.presentation.ui.home.presenter.INewMessageTabPresenter;
import com.lorbedor.presentation.ui.home.presenter.impl.HomePresenter;
import com.lorbedor.presentation.ui.home.presenter.impl.HomeV2Presenter;
import com.lorbedor.presentation.ui.home.presenter.impl.MyFragmentPresenter;
import com.lorbedor.presentation.ui.home.presenter.impl.MyHomeAppsPresenter;
import com.lorbedor.presentation.ui.home.presenter.impl.NewMessageTabPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {

    /**
     * HomePresenter and NewMessageTabPresenter take the same four dependencies in the same order.
     * Changing this parameter list also changes what HomeModule_ProvideHomePresenterFactory has to
     * pass in.
     */
    @Provides
    @PerActivity
    IHomePresenter provideHomePresenter(
            ChatViewData chatViewData,
            CurUserViewData curUserViewData,
            CompanyViewData companyViewData,
            InvitationViewData invitationViewData
    ) {
        // The diamond leaves the presenter's type argument to inference, so only the constructor
        // arguments are written out.
        return new HomePresenter<>(chatViewData, curUserViewData, companyViewData, invitationViewData);
    }

    @Provides
    @PerActivity
    IMyFragmentPresenter provideMyFragmentPresenter(CurUserViewData curUserViewData) {
        return new MyFragmentPresenter<>(curUserViewData);
    }

    @Provides
    @PerActivity
    INewMessageTabPresenter provideNewMessageTabPresenter(
            ChatViewData chatViewData,
            CurUserViewData curUserViewData,
            CompanyViewData companyViewData,
            InvitationViewData invitationViewData
    ) {
        return new NewMessageTabPresenter<>(chatViewData, curUserViewData, companyViewData, invitationViewData);
    }

    /**
     * Unlike the chat-based presenters, this one depends only on APK and company view data.
     */
    @Provides
    @PerActivity
    IMyHomeAppsPresenter provideMyHomeAppsPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new MyHomeAppsPresenter<>(apkViewData, companyViewData);
    }

    /**
     * This method has the widest dependency set in the module: the four shared view-data objects
     * plus the passport repository, workflow view data, ContactPatch and contact view data. The
     * method name says Home2 while the return type is IHomeV2Presenter, and the matching factory
     * class is named after the method.
     */
    @Provides
    @PerActivity
    IHomeV2Presenter provideHome2Presenter(
            ChatViewData chatViewData,
            CurUserViewData curUserViewData,
            CompanyViewData companyViewData,
            InvitationViewData invitationViewData,
            IPassportRepository passportRepository,
            WorkflowViewData workflowViewData,
            ContactPatch contactPatch,
            ContactViewData contactViewData) {

        // Arguments go to the constructor by position, so this order must match HomeV2Presenter's
        // constructor signature.
        return new HomeV2Presenter<>(chatViewData, curUserViewData, companyViewData, invitationViewData,
                passportRepository, workflowViewData, contactPatch, contactViewData);
    }
}
