/*
 * Declares a Dagger component with no modules of its own that fills the injected fields of eight
 * services, six app services and two widget services. Everything it injects must come from what
 * ApplicationComponent exposes through provision methods. If a field type is not exposed there,
 * the Dagger build fails.
 */
package com.lorbedor.presentation.common.di.componet;

import com.lorbedor.presentation.service.ContactIntentService;
import com.lorbedor.presentation.service.GetQrCodeResultService;
import com.lorbedor.presentation.service.GroupIntentService;
import com.lorbedor.presentation.service.OnBoardIntentService;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.service.other.YouzanIntentService;
import com.lorbedor.widget.service.WidgetCustomBtnService;
import com.lorbedor.widget.service.WidgetNumberService;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Injects the background services with the patches (batches of data work) they run. Built from the
 * application component in each service's onCreate.
 */
@Singleton
@Component(dependencies = ApplicationComponent.class)
public interface PatchComponent {
    /**
     * Members injection goes by the declared parameter type, so a subclass passed here gets only
     * the fields this service class declares or inherits.
     */
    void inject(UnReadCountIntentService service);

    void inject(ContactIntentService service);

    void inject(GroupIntentService service);

    void inject(OnBoardIntentService service);

    void inject(YouzanIntentService service);

    void inject(GetQrCodeResultService service);

    void inject(WidgetCustomBtnService service);

    void inject(WidgetNumberService service);
}
