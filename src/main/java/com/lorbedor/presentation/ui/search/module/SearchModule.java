/*
 * Provides the search screen's ISearchPresenter as a SearchPresenter built from search, company,
 * contact, APK and task view data plus a ContactPatch, all of which the component must be able to
 * supply.
 */
package com.lorbedor.presentation.ui.search.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.search.presenter.ISearchPresenter;
import com.lorbedor.presentation.ui.search.presenter.SearchPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module of the global search screen.
 */
@Module
public class SearchModule {

    /**
     * Argument order follows the SearchPresenter constructor.
     */
    @PerActivity
    @Provides
    ISearchPresenter provideGlobalSearchPresenter(SearchViewData searchViewData, CompanyViewData companyViewData,
                                                  ContactViewData contactViewData, ContactPatch contactPatch,
                                                  APKViewData apkViewData, TaskViewData taskViewData) {
        // The diamond lets the compiler infer SearchPresenter's type argument. Because the method
        // is PerActivity-scoped, it runs once per component and later requests get the same
        // presenter.
        return new SearchPresenter<>(searchViewData, companyViewData, contactViewData, contactPatch, apkViewData, taskViewData);
    }
}
