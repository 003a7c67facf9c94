/*
 * Dagger members injector for the custom-button service. It runs the superclass injector first,
 * then sets mWidgetDataLoadPatch from its provider, which is why that field is package-visible.
 */
package com.lorbedor.widget.service;

import com.lorbedor.domain.interactor.passport.WidgetDataLoadPatch;
import com.lorbedor.presentation.service.common.BaseJobIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetCustomBtnService_MembersInjector implements MembersInjector<WidgetCustomBtnService> {
    private final MembersInjector<BaseJobIntentService> supertypeInjector;
    private final Provider<WidgetDataLoadPatch> mWidgetDataLoadPatchProvider;

    public WidgetCustomBtnService_MembersInjector(MembersInjector<BaseJobIntentService> supertypeInjector,
                                            Provider<WidgetDataLoadPatch> mWidgetDataLoadPatchProvider) {
        // The asserts only take effect when assertions are enabled; otherwise null arguments are
        // stored as they are.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mWidgetDataLoadPatchProvider != null;
        this.mWidgetDataLoadPatchProvider = mWidgetDataLoadPatchProvider;
    }

    @Override
    public void injectMembers(WidgetCustomBtnService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are injected before this class's own field.
        supertypeInjector.injectMembers(instance);
        // get() is called on each injection; whether the instance is shared depends on how the
        // provider is bound.
        instance.mWidgetDataLoadPatch = mWidgetDataLoadPatchProvider.get();
    }

    public static MembersInjector<WidgetCustomBtnService> create(MembersInjector<BaseJobIntentService> supertypeInjector,
                                                           Provider<WidgetDataLoadPatch> mWidgetDataLoadPatchProvider) {
        return new WidgetCustomBtnService_MembersInjector(supertypeInjector, mWidgetDataLoadPatchProvider);
    }
}
