/*
 * Dagger module that builds each chat presenter from the view-data objects it needs. Every
 * provider method here is @PerActivity, so within one ChatComponent each presenter interface
 * resolves to a single instance, created on first request. The ChatViewData, GroupViewData,
 * KnowledgeViewData and InvitationViewData arguments must be obtainable from the component's other
 * modules or dependencies. Dagger matches providers by return type, so each interface may have
 * only one @Provides method.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.presenter.ChatFilePresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatHistoryPagerPresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatHistorySearchPresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatHistoryTimelinePresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatListPresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatMemberAtPresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatPresenter;
import com.lorbedor.presentation.ui.chat.presenter.DebugInfoPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatFilePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistorySearchPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryTimelinePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatListPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatMemberAtPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IDebugInfoPresenter;
import com.lorbedor.presentation.ui.chat.presenter.impl.ChatSelectPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module binding each chat presenter interface to its implementation, with one instance per
 * activity scope.
 */
@Module
public class ChatModule {

    /**
     * This is the binding behind the IChatSelectPresenter provider that fills ChatSelectActivity's
     * mPresenter; because of the scope, injecting again from the same component reuses this
     * instance.
     */
    @PerActivity
    @Provides
    IChatSelectPresenter provideChatSelectPresenter(ChatViewData chatViewData) {
        return new ChatSelectPresenter(chatViewData);
    }

    @PerActivity
    @Provides
    IChatListPresenter provideChatListPresenter(ChatViewData chatViewData) {
        return new ChatListPresenter(chatViewData);
    }

    /**
     * This is the only presenter here that needs four view-data objects, so a missing binding for
     * GroupViewData, KnowledgeViewData or InvitationViewData fails the component build.
     */
    @PerActivity
    @Provides
    IChatPresenter provideChatPresenter(ChatViewData chatViewData, GroupViewData groupViewData,
                                        KnowledgeViewData knowledgeViewData, InvitationViewData invitationViewData) {
        return new ChatPresenter(chatViewData, groupViewData, knowledgeViewData, invitationViewData);
    }

    @PerActivity
    @Provides
    IChatFilePresenter provideChatFilePresenter(ChatViewData chatViewData) {
        return new ChatFilePresenter(chatViewData);
    }

    /**
     * This is the only provider here that does not take ChatViewData; it depends on GroupViewData
     * alone.
     */
    @PerActivity
    @Provides
    IChatMemberAtPresenter provideChatMemberAtPresenter(GroupViewData groupViewData) {
        return new ChatMemberAtPresenter(groupViewData);
    }

    /**
     * The three chat-history presenters take the same pair, ChatViewData and KnowledgeViewData,
     * but each is a separate scoped instance, since they are bound to different interfaces.
     */
    @PerActivity
    @Provides
    IChatHistorySearchPresenter provideChatHistorySearchPresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        return new ChatHistorySearchPresenter(chatViewData, knowledgeViewData);
    }

    @PerActivity
    @Provides
    IChatHistoryPagerPresenter provideChatHistoryPagerPresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        return new ChatHistoryPagerPresenter(chatViewData, knowledgeViewData);
    }

    @PerActivity
    @Provides
    IChatHistoryTimelinePresenter provideChatHistoryTimelinePresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        return new ChatHistoryTimelinePresenter(chatViewData, knowledgeViewData);
    }

    /**
     * This method is named providesDebugInfoPresenter, unlike its siblings; Dagger ignores method
     * names, so the name does not affect the binding.
     */
    @PerActivity
    @Provides
    IDebugInfoPresenter providesDebugInfoPresenter(ChatViewData chatViewData) {
        return new DebugInfoPresenter(chatViewData);
    }
}
