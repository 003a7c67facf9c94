/*
 * Dagger component for the chat screens, scoped @PerActivity and depending on
 * ApplicationComponent, whose exposed bindings can feed ChatModule and ViewDataModule. Each inject
 * method fills the @Inject fields of one screen type. Because of the scope, each presenter from
 * ChatModule is created once per component instance, so screens injected from the same component
 * share it.
 */
package com.lorbedor.presentation.ui.chat.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragment;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivity;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity;
import com.lorbedor.presentation.ui.chat.module.ChatModule;

import dagger.Component;

/**
 * Per-activity component of the chat screens.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ChatModule.class, ViewDataModule.class})
public interface ChatComponent {

    // Overloads are picked by the argument's static type, so each screen must be passed as its own
    // class for its own fields to be filled.
    void inject(ChatSelectActivity chatSelectActivity);

    void inject(ChatListFragment chatListFragment);

    void inject(ChatActivity chatActivity);

    void inject(ChatFileFragment chatFileFragment);

    void inject(ChatMemberAtActivity chatMemberAtActivity);

    void inject(ChatHistorySearchFragment chatHistorySearchFragment);

    void inject(ChatHistoryPagerFragment chatHistoryPagerFragment);

    void inject(ChatHistoryTimelineFragment chatHistoryTimelineFragment);

    void inject(DebugInfoActivity debugInfoActivity);
}
