/*
 * Fills the fields of a ChatFileFragment: the injector for its BaseLoadMoreFragment superclass,
 * typed to ChatFileEntityVM items, runs first, and then mPresenter is taken from the
 * IChatFilePresenter provider. Construction through create or through the constructor needs both
 * collaborators.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.domain.viewdata.chat.vm.ChatFileEntityVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.chat.presenter.IChatFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFileFragment_MembersInjector implements MembersInjector<ChatFileFragment> {
  private final MembersInjector<BaseLoadMoreFragment<ChatFileEntityVM>> supertypeInjector;
  private final Provider<IChatFilePresenter> mPresenterProvider;

  public ChatFileFragment_MembersInjector(
      MembersInjector<BaseLoadMoreFragment<ChatFileEntityVM>> supertypeInjector,
      Provider<IChatFilePresenter> mPresenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // fails with a NullPointerException at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChatFileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so injecting a second time replaces mPresenter with
    // whatever the provider returns then.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChatFileFragment> create(
      MembersInjector<BaseLoadMoreFragment<ChatFileEntityVM>> supertypeInjector,
      Provider<IChatFilePresenter> mPresenterProvider) {
    return new ChatFileFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
