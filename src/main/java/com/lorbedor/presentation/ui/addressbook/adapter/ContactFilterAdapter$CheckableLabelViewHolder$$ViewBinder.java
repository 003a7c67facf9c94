/*
 * Wires and unwires the checkbox field of a ContactFilterAdapter.CheckableLabelViewHolder. bind
 * looks up the required view with id chb_label in the source, casts it to DrawableBoundsCheckBox
 * and stores it on the holder, then returns an InnerUnbinder that keeps the target until unbind
 * sets the field back to null.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;

public class ContactFilterAdapter$CheckableLabelViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.adapter.ContactFilterAdapter.CheckableLabelViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The description string names the field in the finder's error message if the view is
        // missing or has the wrong type.
        View view = (View) finder.findRequiredView(source, R.id.chb_label, "field 'mChbLabel'");
        target.mChbLabel = (DrawableBoundsCheckBox) finder.castView(view, R.id.chb_label, "field 'mChbLabel'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.adapter.ContactFilterAdapter.CheckableLabelViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Setting target to null after the first unbind makes a second call fail here instead
            // of repeating silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mChbLabel = null;
        }
    }
}
