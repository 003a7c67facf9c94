/*
 * Fills the injected fields of a WidgetNumberService. injectMembers first lets the base-class
 * injector fill the BaseJobIntentService members, then sets mWidgetDataLoadPatch from its
 * provider. create is a static factory that builds the same injector from the two dependencies.
 */
package com.lorbedor.widget.service;

import com.lorbedor.domain.interactor.passport.WidgetDataLoadPatch;
import com.lorbedor.presentation.service.common.BaseJobIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetNumberService_MembersInjector implements MembersInjector<WidgetNumberService> {
    private final MembersInjector<BaseJobIntentService> supertypeInjector;
    private final Provider<WidgetDataLoadPatch> mWidgetDataLoadPatchProvider;

    public WidgetNumberService_MembersInjector(
            MembersInjector<BaseJobIntentService> supertypeInjector,
            Provider<WidgetDataLoadPatch> mWidgetDataLoadPatchProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null dependency is
        // accepted here and fails later with a NullPointerException inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mWidgetDataLoadPatchProvider != null;
        this.mWidgetDataLoadPatchProvider = mWidgetDataLoadPatchProvider;
    }

    @Override
    public void injectMembers(WidgetNumberService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before the subclass field, so the parent state is set
        // first.
        supertypeInjector.injectMembers(instance);
        // The provider is asked again on every injection, so each service instance gets its own
        // get() result.
        instance.mWidgetDataLoadPatch = mWidgetDataLoadPatchProvider.get();
    }

    public static MembersInjector<WidgetNumberService> create(
            MembersInjector<BaseJobIntentService> supertypeInjector,
            Provider<WidgetDataLoadPatch> mWidgetDataLoadPatchProvider) {
        return new WidgetNumberService_MembersInjector(supertypeInjector, mWidgetDataLoadPatchProvider);
    }
}
