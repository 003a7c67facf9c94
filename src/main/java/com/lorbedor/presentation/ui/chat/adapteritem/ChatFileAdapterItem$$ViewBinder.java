/*
 * Wires the five views of a ChatFileAdapterItem to its fields by resource id and returns an
 * unbinder that later clears them. bind looks up each required view in the source, casts it to the
 * field's declared type and assigns it, in the order icon, time, name, size, creator. The
 * InnerUnbinder holds the target until unbind sets those same five fields back to null.
 */
package com.lorbedor.presentation.ui.chat.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ChatFileAdapterItem$$ViewBinder<T extends ChatFileAdapterItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that it already holds the target whose fields the
        // following lookups fill.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws with this field description when the id is absent from the
        // source, so a layout that lacks any of these ids stops binding at that lookup.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'");
        target.mTvSize = finder.castView(view, R.id.tv_size, "field 'mTvSize'");
        view = finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
        target.mTvCreator = finder.castView(view, R.id.tv_creator, "field 'mTvCreator'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own unbinder that overrides unbind(T) to
     * clear extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ChatFileAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so a second call reaches this check
            // and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mIvIcon = null;
            target.mTvTime = null;
            target.mTvName = null;
            target.mTvSize = null;
            target.mTvCreator = null;
        }
    }
}
