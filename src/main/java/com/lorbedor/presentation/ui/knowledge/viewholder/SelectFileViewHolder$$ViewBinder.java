/*
 * Wires three views of a list row into a SelectFileViewHolder and later clears them. bind looks up
 * each required view by its resource id in the source, casts it to the field's type and stores it.
 * It then returns an unbinder holding the target. Calling unbind once nulls those three fields and
 * drops the target.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectFileViewHolder$$ViewBinder<T extends SelectFileViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup, but it is only handed back after all three views
        // have been found and assigned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The field description given with each id is what findRequiredView reports if that id is
        // missing from the source.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'title'");
        target.title = finder.castView(view, R.id.tv_name, "field 'title'");
        view = finder.findRequiredView(source, R.id.img_icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.img_icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.selected_icon, "field 'selected'");
        target.selected = finder.castView(view, R.id.selected_icon, "field 'selected'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return an unbinder that also clears its own extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SelectFileViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call throws here instead of
            // clearing fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.title = null;
            target.icon = null;
            target.selected = null;
        }
    }
}
