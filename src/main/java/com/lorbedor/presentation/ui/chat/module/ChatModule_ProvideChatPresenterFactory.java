/*
 * Supplies IChatPresenter instances for Dagger from a ChatModule and four providers: chat, group,
 * knowledge and invitation view data. get() resolves all four, each from its own provider, and
 * passes them in that order to ChatModule.provideChatPresenter, then returns the result unless it
 * is null. This class caches nothing, so sharing one presenter between get() calls depends on the
 * module method or on a scope applied outside.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;

import dagger.internal.Factory;

public final class ChatModule_ProvideChatPresenterFactory implements Factory<IChatPresenter> {
  private final ChatModule module;

  private final javax.inject.Provider<ChatViewData> chatViewDataProvider;

  private final javax.inject.Provider<GroupViewData> groupViewDataProvider;

  private final javax.inject.Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final javax.inject.Provider<InvitationViewData> invitationViewDataProvider;

  public ChatModule_ProvideChatPresenterFactory(
      ChatModule module,
      javax.inject.Provider<ChatViewData> chatViewDataProvider,
      javax.inject.Provider<GroupViewData> groupViewDataProvider,
      javax.inject.Provider<KnowledgeViewData> knowledgeViewDataProvider,
      javax.inject.Provider<InvitationViewData> invitationViewDataProvider) {
    // Each assert runs only when assertions are enabled. Without them a null module or provider is
    // stored and first fails when get() dereferences it.
    assert module != null;
    this.module = module;
    assert chatViewDataProvider != null;
    this.chatViewDataProvider = chatViewDataProvider;
    assert groupViewDataProvider != null;
    this.groupViewDataProvider = groupViewDataProvider;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    assert invitationViewDataProvider != null;
    this.invitationViewDataProvider = invitationViewDataProvider;
  }

  @Override
  public IChatPresenter get() {
    // The four providers are asked in argument order before the module is called. If a provider
    // throws, the call stops before the module sees anything.
    IChatPresenter provided = module.provideChatPresenter(chatViewDataProvider.get(), groupViewDataProvider.get(), knowledgeViewDataProvider.get(), invitationViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IChatPresenter> create(
      ChatModule module,
      javax.inject.Provider<ChatViewData> chatViewDataProvider,
      javax.inject.Provider<GroupViewData> groupViewDataProvider,
      javax.inject.Provider<KnowledgeViewData> knowledgeViewDataProvider,
      javax.inject.Provider<InvitationViewData> invitationViewDataProvider) {
    return new ChatModule_ProvideChatPresenterFactory(module, chatViewDataProvider, groupViewDataProvider, knowledgeViewDataProvider, invitationViewDataProvider);
  }
}
