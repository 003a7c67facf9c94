/*
 * Looks up the switch button, switch text and switch layout in a row view and stores them on a
 * SwitchViewHolder. It returns an unbinder that later nulls the same three fields. The button and
 * text are cast to their field types, while the layout is stored as a plain View.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SwitchViewHolder$$ViewBinder<T extends SwitchViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder keeps a reference to the target until unbind is called, and only then lets
        // it go.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.btn_switch, "field 'mSwitchBtn'");
        target.mSwitchBtn = finder.castView(view, R.id.btn_switch, "field 'mSwitchBtn'");
        view = finder.findRequiredView(source, R.id.tv_switch, "field 'mSwitchTv'");
        target.mSwitchTv = finder.castView(view, R.id.tv_switch, "field 'mSwitchTv'");
        view = finder.findRequiredView(source, R.id.layout_switch, "field 'mSwitchLayout'");
        // No castView here, because the field is typed View and any view found under this id fits
        // it.
        target.mSwitchLayout = view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SwitchViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second unbind, since the first one nulls target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must clear the same three fields that bind sets, or the row's views stay referenced
         * after unbinding.
         */
        protected void unbind(T target) {
            target.mSwitchBtn = null;
            target.mSwitchTv = null;
            target.mSwitchLayout = null;
        }
    }
}
