/*
 * Dagger component that fills the injected fields of eight inbox activities, using MessageModule
 * and ViewDataModule and reading further bindings from an ApplicationComponent instance.
 * @PerActivity bindings are cached per component instance, so separate component instances never
 * share those presenters.
 */
package com.lorbedor.presentation.ui.message.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.message.MessageExamineActivity;
import com.lorbedor.presentation.ui.message.MessageKCActivity;
import com.lorbedor.presentation.ui.message.MessagePostActivity;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.message.MessageTaskActivity;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivity;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivity;
import com.lorbedor.presentation.ui.message.module.MessageModule;

import dagger.Component;

/**
 * Per-activity component of the inbox message screens.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {MessageModule.class, ViewDataModule.class})
public interface MessageComponent {

    // Call before the activity reads mPresenter; until then its injected fields are still null.
    void inject(MessageSystemActivity messageSystemActivity);

    void inject(MessageScheduleActivity messageScheduleActivity);

    void inject(MessageKCActivity messageKCActivity);

    void inject(MessageTaskActivity messageTaskActivity);

    void inject(MessagePostActivity messagePostActivity);

    void inject(MessageExamineActivity messageExamineActivity);

    // Overloads are chosen by the static type of the argument, so pass the concrete activity type.
    void inject(MessageWorksheetActivity activity);

    void inject(MessageWorkflowActivity activity);
}
