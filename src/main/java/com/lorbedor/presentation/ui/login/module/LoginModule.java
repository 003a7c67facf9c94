/*
 * Declares a Dagger module that builds the login-area presenters from view-data objects supplied
 * by the dependency graph. Each provider method constructs a new presenter and returns it as its
 * interface type, so consumers depend only on the interface. Every method here is annotated
 * @PerActivity, which ties each binding to a component carrying that annotation. No method holds
 * state; any reuse of an instance is decided by the component, not by this class.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.ui.login.RouterPresenterImpl;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;
import com.lorbedor.presentation.ui.login.presenter.IPrivateDeploySettingPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;
import com.lorbedor.presentation.ui.login.presenter.LoginPresenter;
import com.lorbedor.presentation.ui.login.presenter.WelcomePresenter;
import com.lorbedor.presentation.ui.login.presenter.impl.PrivateDeploySettingPresenter;

import dagger.Provides;

@dagger.Module
public class LoginModule {

    @Provides
    @PerActivity
    ILoginPresenter provideLoginPresenter(
            CurUserViewData curUserViewData,
            OauthViewData oauthViewData) {
        return new LoginPresenter<>(curUserViewData, oauthViewData);
    }

    @Provides
    @PerActivity
    IWelcomePresenter provideWelcomePresenter(CurUserViewData viewData) {
        return new WelcomePresenter<>(viewData);
    }

    @Provides
    @PerActivity
    IRouterPresenter provideRouterPresenter(
            KnowledgeViewData knowledgeViewData,
            APKViewData apkViewData,
            CompanyViewData viewData) {
        // This is the only presenter in this module built from three inputs; the arguments are
        // passed in the order of the RouterPresenterImpl constructor, so reordering the parameters
        // means reordering them here.
        return new RouterPresenterImpl(knowledgeViewData, apkViewData, viewData);
    }

    @Provides
    @PerActivity
    IPrivateDeploySettingPresenter provideIPrivateDeploySettingPresenter(CurUserViewData viewData) {
        // Takes the same CurUserViewData type as the welcome and login presenters; whether they
        // receive one shared object depends on how that binding is scoped, not on this method.
        return new PrivateDeploySettingPresenter<>(viewData);
    }
}
