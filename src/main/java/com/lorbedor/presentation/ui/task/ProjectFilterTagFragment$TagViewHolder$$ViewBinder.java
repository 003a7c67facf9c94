/*
 * Binds the color circle, name text and check-mark views of a tag row holder by id, and returns an
 * unbinder that nulls them. The class and its unbinder are final, so there is no override hook.
 * The unbinder is built directly and clears the fields inline.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.tag.TagCircleView;

public final class ProjectFilterTagFragment$TagViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.ProjectFilterTagFragment.TagViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = new InnerUnbinder<>(target);
        View view;
        view = finder.findRequiredView(source, R.id.tcv_tag_color, "field 'mTcvTagColor'");
        target.mTcvTagColor = finder.<TagCircleView>castView(view, R.id.tcv_tag_color, "field 'mTcvTagColor'");
        view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'mTvTagName'");
        target.mTvTagName = finder.<TextView>castView(view, R.id.tv_tag_name, "field 'mTvTagName'");
        view = finder.findRequiredView(source, R.id.iv_tag_selected, "field 'mIvTagSelected'");
        target.mIvTagSelected = finder.<ImageView>castView(view, R.id.iv_tag_selected, "field 'mIvTagSelected'");
        return unbinder;
    }

    protected static final class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.ProjectFilterTagFragment.TagViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Single use: a second unbind finds target already null and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mTcvTagColor = null;
            target.mTvTagName = null;
            target.mIvTagSelected = null;

            // Dropping the holder reference is what makes a repeated unbind detectable above.
            target = null;
        }
    }
}
