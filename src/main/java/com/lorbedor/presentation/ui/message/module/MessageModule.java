/*
 * Supplies one presenter per inbox screen: each @Provides method takes MessageViewData and
 * IChatDataSource, three of them also a third view-data object, and constructs the matching
 * presenter. Six methods return presenter interfaces and two return the concrete worksheet and
 * workflow classes, which is the type those activities' injectors request.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessageExaminePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageKCPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessagePostPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSchedulePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSystemPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageTaskPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageExaminePresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageKCPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessagePostPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageSchedulePresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageSystemPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageTaskPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageWorkflowPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageWorksheetPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module binding each inbox message presenter, with one instance per activity scope. Every
 * presenter also gets the chat data source, which holds the unread count of its inbox session.
 */
@Module
public class MessageModule {

    /**
     * The system presenter additionally needs APKViewData, so its component must be able to supply
     * it.
     */
    @PerActivity
    @Provides
    IMessageSystemPresenter provideMessageSystemPresenter(MessageViewData messageViewData, IChatDataSource chatDataSource, APKViewData apkViewData) {
        // Each call constructs a new presenter; reuse comes only from the scope annotation.
        return new MessageSystemPresenter(messageViewData, chatDataSource, apkViewData);
    }

    @PerActivity
    @Provides
    IMessageSchedulePresenter provideMessageSchedulePresenter(MessageViewData messageViewData, IChatDataSource chatDataSource) {
        return new MessageSchedulePresenter(messageViewData, chatDataSource);
    }

    /**
     * Only this binding pulls in KnowledgeViewData.
     */
    @PerActivity
    @Provides
    IMessageKCPresenter provideMessageKCPresenter(MessageViewData messageViewData, IChatDataSource chatDataSource, KnowledgeViewData knowledgeViewData) {
        return new MessageKCPresenter(messageViewData, chatDataSource, knowledgeViewData);
    }

    /**
     * Task and schedule presenters take exactly the two shared arguments.
     */
    @PerActivity
    @Provides
    IMessageTaskPresenter provideMessageTaskPresenter(MessageViewData messageViewData, IChatDataSource chatDataSource) {
        return new MessageTaskPresenter(messageViewData, chatDataSource);
    }

    /**
     * This is the binding MessagePostActivity_MembersInjector obtains through its
     * IMessagePostPresenter provider.
     */
    @PerActivity
    @Provides
    IMessagePostPresenter provideMessagePostPresenter(MessageViewData messageViewData, IChatDataSource chatDataSource) {
        return new MessagePostPresenter(messageViewData, chatDataSource);
    }

    /**
     * Returns the interface type, so injection points must ask for IMessageExaminePresenter rather
     * than MessageExaminePresenter.
     */
    @PerActivity
    @Provides
    IMessageExaminePresenter provideMessageExaminePresenter(MessageViewData messageViewData, IChatDataSource chatDataSource) {
        return new MessageExaminePresenter(messageViewData, chatDataSource);
    }

    /**
     * Returns the concrete class, so only code requesting MessageWorksheetPresenter itself can
     * receive this instance; a request for an interface it may implement is not satisfied by this
     * method.
     */
    @PerActivity
    @Provides
    MessageWorksheetPresenter providerMessageWorksheetPresenter(MessageViewData messageViewData, IChatDataSource chatDataSource) {
        return new MessageWorksheetPresenter(messageViewData, chatDataSource);
    }

    /**
     * Parameter order differs from the other methods, with WorkflowViewData before the chat
     * source, and is passed through unchanged to the constructor.
     */
    @PerActivity
    @Provides
    MessageWorkflowPresenter providerMessageWorkflowPresenter(MessageViewData messageViewData, WorkflowViewData workflowViewData, IChatDataSource chatDataSource) {
        return new MessageWorkflowPresenter(messageViewData, workflowViewData, chatDataSource);
    }
}
