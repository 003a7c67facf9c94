/*
 * Wires presenters into the chat screens: the chat, select, list, file, member-at, history search,
 * history pager, history timeline and debug info activities and fragments. A Builder collects a
 * ChatModule, a ViewDataModule and a required ApplicationComponent; build fills in default modules
 * and passes itself to the private constructor, whose initialize step creates every provider and
 * members injector once, in dependency order. Repositories, data sources and other
 * application-level objects are fetched on demand from the ApplicationComponent through small
 * Factory wrappers that reject null. ChatViewData, KnowledgeViewData and every presenter are
 * wrapped in ScopedProvider, so one instance of each is shared for the life of this component;
 * each inject method hands its target to the matching stored members injector.
 */
package com.lorbedor.presentation.ui.chat.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideChatViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData_Factory;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData_Factory;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.chat.ChatActivity_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.chat.ChatFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragment_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.ChatListFragment_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivity;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivity_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity_MembersInjector;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity_MembersInjector;
import com.lorbedor.presentation.ui.chat.module.ChatModule;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatFilePresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatHistoryPagerPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatHistorySearchPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatHistoryTimelinePresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatListPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatMemberAtPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatSelectPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvidesDebugInfoPresenterFactory;
import com.lorbedor.presentation.ui.chat.presenter.IChatFilePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistorySearchPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryTimelinePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatListPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatMemberAtPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IDebugInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerChatComponent implements ChatComponent {
  private Provider<IChatRepository> chatRepositoryProvider;

  private Provider<IGroupRepository> groupRepositoryProvider;

  private Provider<IChatDataSource> chatDataSourceProvider;

  private Provider<IDownloadInteractor> downloadInteractorProvider;

  /**
   * Shared by the select, list, chat, file, history search, history pager, history timeline and
   * debug info presenters; because it is scoped, they all draw on the same cached ChatViewData.
   */
  private Provider<ChatViewData> provideChatViewDataProvider;

  private Provider<IChatSelectPresenter> provideChatSelectPresenterProvider;

  private MembersInjector<ChatSelectActivity> chatSelectActivityMembersInjector;

  private Provider<IChatListPresenter> provideChatListPresenterProvider;

  private MembersInjector<ChatListFragment> chatListFragmentMembersInjector;

  private Provider<IGroupDataSource> groupDataSourceProvider;

  /**
   * Not wrapped in ScopedProvider, unlike the chat and knowledge view data, so this component adds
   * no caching on top of what GroupViewData_Factory does.
   */
  private Provider<GroupViewData> groupViewDataProvider;

  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  private Provider<GlobalEntity> globalEntityProvider;

  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

  private Provider<IInvitationRepository> invitationRepositoryProvider;

  /**
   * Also left unscoped; only the chat presenter depends on it.
   */
  private Provider<InvitationViewData> invitationViewDataProvider;

  private Provider<IChatPresenter> provideChatPresenterProvider;

  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  private Provider<IChatFilePresenter> provideChatFilePresenterProvider;

  private MembersInjector<ChatFileFragment> chatFileFragmentMembersInjector;

  private Provider<IChatMemberAtPresenter> provideChatMemberAtPresenterProvider;

  private MembersInjector<ChatMemberAtActivity> chatMemberAtActivityMembersInjector;

  private Provider<IChatHistorySearchPresenter> provideChatHistorySearchPresenterProvider;

  private MembersInjector<ChatHistorySearchFragment> chatHistorySearchFragmentMembersInjector;

  private Provider<IChatHistoryPagerPresenter> provideChatHistoryPagerPresenterProvider;

  private MembersInjector<ChatHistoryPagerFragment> chatHistoryPagerFragmentMembersInjector;

  private Provider<IChatHistoryTimelinePresenter> provideChatHistoryTimelinePresenterProvider;

  private MembersInjector<ChatHistoryTimelineFragment> chatHistoryTimelineFragmentMembersInjector;

  private Provider<IDebugInfoPresenter> providesDebugInfoPresenterProvider;

  private MembersInjector<DebugInfoActivity> debugInfoActivityMembersInjector;

  /**
   * The assert only runs when assertions are enabled, so a null builder would otherwise fail
   * inside initialize on the first builder field read. The constructor is private, so build is the
   * only way in, and build has already checked that applicationComponent is set.
   */
  private DaggerChatComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for creating the component; the returned Builder has no modules set until its
   * setters or build supply them.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters throughout: each provider field is read when it is passed to a later create
   * call, so a provider must be assigned before anything that depends on it. Moving, for example,
   * the chatRepositoryProvider assignment below provideChatViewDataProvider would pass null into
   * the chat view data factory. Module instances are read from the builder at this point, so the
   * modules used are the ones set when build was called.
   */
  private void initialize(final Builder builder) {

    // Nine wrappers of this shape bridge to the ApplicationComponent. Each get call asks the
    // application component again, with no caching here, so the lifetime of the returned object is
    // whatever the application component gives it.
    this.chatRepositoryProvider =
        new Factory<IChatRepository>() {
          // The component reference is copied into the anonymous class when it is created, so
          // later get calls do not go back through the builder.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IChatRepository get() {
            IChatRepository provided = applicationComponent.chatRepository();
            // A null from the application component is turned into an immediate
            // NullPointerException at retrieval time, instead of being passed into a view data or
            // presenter constructor.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.groupRepositoryProvider =
        new Factory<IGroupRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IGroupRepository get() {
            IGroupRepository provided = applicationComponent.groupRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.chatDataSourceProvider =
        new Factory<IChatDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IChatDataSource get() {
            IChatDataSource provided = applicationComponent.chatDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.downloadInteractorProvider =
        new Factory<IDownloadInteractor>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IDownloadInteractor get() {
            IDownloadInteractor provided = applicationComponent.downloadInteractor();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // ChatViewData combines four application-level dependencies: the chat and group repositories,
    // the chat data source and the download interactor. ScopedProvider caches the first instance
    // the factory produces and returns it on every later get.
    this.provideChatViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideChatViewDataFactory.create(
                builder.viewDataModule,
                chatRepositoryProvider,
                groupRepositoryProvider,
                chatDataSourceProvider,
                downloadInteractorProvider));

    // The select presenter needs only the shared chat view data, so it can be built as soon as
    // that provider exists.
    this.provideChatSelectPresenterProvider =
        ScopedProvider.create(
            ChatModule_ProvideChatSelectPresenterFactory.create(
                builder.chatModule, provideChatViewDataProvider));

    // The noOp argument is the supertype injector: nothing is injected into superclass members
    // before this injector fills in the class's own presenter field.
    this.chatSelectActivityMembersInjector =
        ChatSelectActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideChatSelectPresenterProvider);

    this.provideChatListPresenterProvider =
        ScopedProvider.create(
            ChatModule_ProvideChatListPresenterFactory.create(
                builder.chatModule, provideChatViewDataProvider));

    // Same pattern as the select activity. The list fragment receives the list presenter, which is
    // scoped, so every ChatListFragment injected by this component gets the same presenter object.
    this.chatListFragmentMembersInjector =
        ChatListFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideChatListPresenterProvider);

    // Needed only by GroupViewData below, which is why it is created here, after the chat-only
    // providers, rather than with the other wrappers at the top.
    this.groupDataSourceProvider =
        new Factory<IGroupDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IGroupDataSource get() {
            IGroupDataSource provided = applicationComponent.groupDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Reuses groupRepositoryProvider and chatDataSourceProvider, both assigned earlier, together
    // with the group data source just created.
    this.groupViewDataProvider =
        GroupViewData_Factory.create(
            MembersInjectors.noOp(),
            groupRepositoryProvider,
            groupDataSourceProvider,
            chatDataSourceProvider);

    this.knowledgeRepositoryProvider =
        new Factory<IKnowledgeRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IKnowledgeRepository get() {
            IKnowledgeRepository provided = applicationComponent.knowledgeRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // GlobalEntity is fetched the same way as the repositories and is used only for the knowledge
    // view data.
    this.globalEntityProvider =
        new Factory<GlobalEntity>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GlobalEntity get() {
            GlobalEntity provided = applicationComponent.globalEntity();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.downloadUploadDataSourceProvider =
        new Factory<IDownloadUploadDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IDownloadUploadDataSource get() {
            IDownloadUploadDataSource provided = applicationComponent.downloadUploadDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // KnowledgeViewData is scoped, so the chat presenter and the three history presenters all
    // share one instance.
    this.provideKnowledgeViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideKnowledgeViewDataFactory.create(
                builder.viewDataModule,
                knowledgeRepositoryProvider,
                globalEntityProvider,
                downloadUploadDataSourceProvider));

    this.invitationRepositoryProvider =
        new Factory<IInvitationRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IInvitationRepository get() {
            IInvitationRepository provided = applicationComponent.invitationRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The invitation repository provider is its only dependency besides the noOp supertype
    // injector.
    this.invitationViewDataProvider =
        InvitationViewData_Factory.create(
            MembersInjectors.noOp(), invitationRepositoryProvider);

    // The chat presenter has the widest dependency set, all four view data providers, so it must
    // be assigned after every one of them.
    this.provideChatPresenterProvider =
        ScopedProvider.create(
            ChatModule_ProvideChatPresenterFactory.create(
                builder.chatModule,
                provideChatViewDataProvider,
                groupViewDataProvider,
                provideKnowledgeViewDataProvider,
                invitationViewDataProvider));

    // Example of the scoping: if two ChatActivity instances are injected by the same component,
    // both receive the identical presenter, because ScopedProvider returns its cached value. A
    // fresh presenter needs a fresh component.
    this.chatActivityMembersInjector =
        ChatActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideChatPresenterProvider);

    this.provideChatFilePresenterProvider =
        ScopedProvider.create(
            ChatModule_ProvideChatFilePresenterFactory.create(
                builder.chatModule, provideChatViewDataProvider));

    this.chatFileFragmentMembersInjector =
        ChatFileFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideChatFilePresenterProvider);

    // The member-at presenter depends only on group view data, and so does not use the shared
    // ChatViewData.
    this.provideChatMemberAtPresenterProvider =
        ScopedProvider.create(
            ChatModule_ProvideChatMemberAtPresenterFactory.create(
                builder.chatModule, groupViewDataProvider));

    this.chatMemberAtActivityMembersInjector =
        ChatMemberAtActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideChatMemberAtPresenterProvider);

    // The three history presenters take the same pair of inputs, the chat view data and the
    // knowledge view data. Because both are scoped, the three presenters read from shared
    // instances.
    this.provideChatHistorySearchPresenterProvider =
        ScopedProvider.create(
            ChatModule_ProvideChatHistorySearchPresenterFactory.create(
                builder.chatModule, provideChatViewDataProvider, provideKnowledgeViewDataProvider));

    this.chatHistorySearchFragmentMembersInjector =
        ChatHistorySearchFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideChatHistorySearchPresenterProvider);

    this.provideChatHistoryPagerPresenterProvider =
        ScopedProvider.create(
            ChatModule_ProvideChatHistoryPagerPresenterFactory.create(
                builder.chatModule, provideChatViewDataProvider, provideKnowledgeViewDataProvider));

    this.chatHistoryPagerFragmentMembersInjector =
        ChatHistoryPagerFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideChatHistoryPagerPresenterProvider);

    this.provideChatHistoryTimelinePresenterProvider =
        ScopedProvider.create(
            ChatModule_ProvideChatHistoryTimelinePresenterFactory.create(
                builder.chatModule, provideChatViewDataProvider, provideKnowledgeViewDataProvider));

    this.chatHistoryTimelineFragmentMembersInjector =
        ChatHistoryTimelineFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideChatHistoryTimelinePresenterProvider);

    // The debug info presenter uses only the chat view data; the module method here is named
    // provides rather than provide, matching the factory class.
    this.providesDebugInfoPresenterProvider =
        ScopedProvider.create(
            ChatModule_ProvidesDebugInfoPresenterFactory.create(
                builder.chatModule, provideChatViewDataProvider));

    this.debugInfoActivityMembersInjector =
        DebugInfoActivity_MembersInjector.create(
            MembersInjectors.noOp(), providesDebugInfoPresenterProvider);
  }

  /**
   * Each inject method delegates to the members injector built in initialize. Calling it before
   * the constructor finishes is impossible from outside, because the constructor is private and
   * runs initialize itself.
   */
  @Override
  public void inject(ChatSelectActivity chatSelectActivity) {
    chatSelectActivityMembersInjector.injectMembers(chatSelectActivity);
  }

  @Override
  public void inject(ChatListFragment chatListFragment) {
    chatListFragmentMembersInjector.injectMembers(chatListFragment);
  }

  @Override
  public void inject(ChatActivity chatActivity) {
    chatActivityMembersInjector.injectMembers(chatActivity);
  }

  @Override
  public void inject(ChatFileFragment chatFileFragment) {
    chatFileFragmentMembersInjector.injectMembers(chatFileFragment);
  }

  @Override
  public void inject(ChatMemberAtActivity chatMemberAtActivity) {
    chatMemberAtActivityMembersInjector.injectMembers(chatMemberAtActivity);
  }

  @Override
  public void inject(ChatHistorySearchFragment chatHistorySearchFragment) {
    chatHistorySearchFragmentMembersInjector.injectMembers(chatHistorySearchFragment);
  }

  @Override
  public void inject(ChatHistoryPagerFragment chatHistoryPagerFragment) {
    chatHistoryPagerFragmentMembersInjector.injectMembers(chatHistoryPagerFragment);
  }

  @Override
  public void inject(ChatHistoryTimelineFragment chatHistoryTimelineFragment) {
    chatHistoryTimelineFragmentMembersInjector.injectMembers(chatHistoryTimelineFragment);
  }

  @Override
  public void inject(DebugInfoActivity debugInfoActivity) {
    debugInfoActivityMembersInjector.injectMembers(debugInfoActivity);
  }

  /**
   * Collects the inputs that initialize reads. ChatModule and ViewDataModule are optional, while
   * ApplicationComponent is required.
   */
  public static final class Builder {
    private ChatModule chatModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().applicationComponent(app).build() gets a new ChatModule and a new
     * ViewDataModule. Leaving out applicationComponent throws IllegalStateException, even if both
     * modules were set. Each build call creates a separate component with its own scoped caches.
     */
    public ChatComponent build() {
      if (chatModule == null) {
        this.chatModule = new ChatModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerChatComponent(this);
    }

    /**
     * Null is rejected right away, so the default in build applies only when this setter was never
     * called. Calling it twice keeps the last module.
     */
    public Builder chatModule(ChatModule chatModule) {
      if (chatModule == null) {
        throw new NullPointerException("chatModule");
      }
      this.chatModule = chatModule;
      return this;
    }

    /**
     * Same rule as chatModule: a null argument throws here, and a missing module is replaced with
     * a default in build.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }

    /**
     * Null throws here, while never calling this setter is caught only later, in build.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
