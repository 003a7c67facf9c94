/*
 * Injects the riv_avatar view into a ChatOnlyAvatarViewHolder's mRivAvatar field through the
 * ButterKnife finder, which fails if the view is missing. It returns an unbinder that holds the
 * target until its first unbind, which nulls that field. The unbinder then drops the target, so a
 * second unbind throws.
 */
package com.lorbedor.presentation.ui.base.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ChatOnlyAvatarViewHolder$$ViewBinder<T extends ChatOnlyAvatarViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
        target.mRivAvatar = finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChatOnlyAvatarViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the already-cleared check and the release of the target always run around the
         * overridable unbind(T).
         */
        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRivAvatar = null;
        }
    }

}
