/*
 * Builds the SSO screen's presenter once per activity scope from the company and application view
 * data.
 */
package com.lorbedor.sso.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.sso.presenter.ISSOAccountPresenter;
import com.lorbedor.sso.presenter.SSOAccountPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SSOModule {
    @Provides
    @PerActivity
    ISSOAccountPresenter provideSSOAccountPresenter(CompanyViewData companyViewData, ApplicationViewData applicationViewData) {
        // The constructor takes application data first, then company, the reverse of this method's
        // parameters.
        return new SSOAccountPresenter(applicationViewData, companyViewData);
    }
}
