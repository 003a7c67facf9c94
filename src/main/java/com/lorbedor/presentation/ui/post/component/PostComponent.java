/*
 * Dagger component for the post screens, scoped with @PerActivity. Its bindings come from what
 * ApplicationComponent exposes plus PostModule and ViewDataModule. Each inject method fills the
 * @Inject fields of one listed screen type. Because PostModule's presenters are also @PerActivity,
 * one component instance hands the same presenter to every injection it performs, so a screen that
 * needs a fresh presenter needs a new component.
 */
package com.lorbedor.presentation.ui.post.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.post.AllPostActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.PostActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.PostFilterFragment;
import com.lorbedor.presentation.ui.post.PostListFragment;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivity;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivity;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity;
import com.lorbedor.presentation.ui.post.SelectPostTagActivity;
import com.lorbedor.presentation.ui.post.module.PostModule;

import dagger.Component;

/**
 * Per-activity component of the post screens.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {PostModule.class, ViewDataModule.class})
public interface PostComponent {

    void inject(PostActivity postActivity);

    void inject(PostFilterFragment fragment);

    void inject(NewSendPostActivity activity);

    void inject(SelectPostRangeActivity activity);

    void inject(SelectPostTagActivity activity);

    void inject(PostDetailActivity activity);

    void inject(PostListFragment fragment);

    void inject(AllPostActivity activity);

    void inject(SelectPostAddressActivity activity);

    // Dagger picks the overload by the argument's static type. A screen passed as one of its
    // supertypes would get only that supertype's fields.
    void inject(SelectAtMembersActivity activity);
}
