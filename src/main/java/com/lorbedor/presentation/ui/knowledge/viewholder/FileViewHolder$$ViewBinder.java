/*
 * Connects a FileViewHolder's title, action and icon fields to the views with the matching ids
 * inside a row, and returns an unbinder that clears those fields again. Binding has to come before
 * unbinding, and each unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class FileViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.knowledge.viewholder.FileViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup is required, so a row layout lacking one of these ids throws here, with the
        // quoted field name in the error message.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.tv_name, "field 'title'");
        view = finder.findRequiredView(source, R.id.img_btn, "field 'action'");
        target.action = (ImageView) finder.castView(view, R.id.img_btn, "field 'action'");
        view = finder.findRequiredView(source, R.id.img_icon, "field 'icon'");
        target.icon = (ImageView) finder.castView(view, R.id.img_icon, "field 'icon'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can return an unbinder that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.knowledge.viewholder.FileViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second unbind call finds the target already nulled and throws instead of clearing
            // the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the three fields that bind() filled, so the holder keeps no view
         * references afterwards.
         */
        protected void unbind(T target) {
            target.title = null;
            target.action = null;
            target.icon = null;
        }
    }
}
