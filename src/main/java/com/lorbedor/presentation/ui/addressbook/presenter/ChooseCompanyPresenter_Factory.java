/*
 * Builds ChooseCompanyPresenter instances for Dagger. get constructs a presenter from the
 * CompanyViewData provider's current value and then runs the members injector on it, so field
 * injection happens after construction. The static create method is a typed shortcut to the
 * constructor.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.view.IChooseCompanyView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCompanyPresenter_Factory<T extends IChooseCompanyView> implements Factory<ChooseCompanyPresenter<T>> {
    private final MembersInjector<ChooseCompanyPresenter<T>> chooseCompanyPresenterMembersInjector;
    private final Provider<CompanyViewData> companyViewDataProvider;

    public ChooseCompanyPresenter_Factory(MembersInjector<ChooseCompanyPresenter<T>> chooseCompanyPresenterMembersInjector, Provider<CompanyViewData> companyViewDataProvider) {
        // These assert checks run only when assertions are enabled in the JVM; otherwise the
        // arguments are stored as given.
        assert chooseCompanyPresenterMembersInjector != null;
        this.chooseCompanyPresenterMembersInjector = chooseCompanyPresenterMembersInjector;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public ChooseCompanyPresenter<T> get() {
        // Every call creates a new presenter from a fresh provider lookup; whether the
        // CompanyViewData instance is shared depends on the provider's binding.
        ChooseCompanyPresenter<T> instance = new ChooseCompanyPresenter<T>(companyViewDataProvider.get());
        chooseCompanyPresenterMembersInjector.injectMembers(instance);
        return instance;
    }

    public static <T extends IChooseCompanyView> Factory<ChooseCompanyPresenter<T>> create(MembersInjector<ChooseCompanyPresenter<T>> chooseCompanyPresenterMembersInjector, Provider<CompanyViewData> companyViewDataProvider) {
        return new ChooseCompanyPresenter_Factory<T>(chooseCompanyPresenterMembersInjector, companyViewDataProvider);
    }
}
