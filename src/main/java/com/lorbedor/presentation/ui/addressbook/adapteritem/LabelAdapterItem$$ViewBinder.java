/*
 * Connects a LabelAdapterItem to the title text view of its layout and later disconnects it. bind
 * finds the view by id, casts it into mTvLabelTitle and returns an unbinder. unbind nulls that
 * field, and calling it a second time throws IllegalStateException because the target has already
 * been dropped.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class LabelAdapterItem$$ViewBinder<T extends LabelAdapterItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if tv_label_title is missing from the source.
        view = finder.findRequiredView(source, R.id.tv_label_title, "field 'mTvLabelTitle'");
        target.mTvLabelTitle = finder.castView(view, R.id.tv_label_title, "field 'mTvLabelTitle'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends LabelAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvLabelTitle = null;
        }
    }
}
