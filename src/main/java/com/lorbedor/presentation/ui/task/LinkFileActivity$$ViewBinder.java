/*
 * Binds three views of LinkFileActivity, looked up by resource id from a source, into the
 * activity's fields, and returns an unbinder that nulls those same fields. bind finds each view
 * with findRequiredView, casts it to the field's type, and then returns the InnerUnbinder made for
 * the target. unbind clears the fields and drops its target reference, so it can run only once.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class LinkFileActivity$$ViewBinder<T extends LinkFileActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
        target.mEtTitle = (EditText) finder.castView(view, R.id.et_title, "field 'mEtTitle'");
        view = finder.findRequiredView(source, R.id.et_link, "field 'mEtLink'");
        target.mEtLink = (EditText) finder.castView(view, R.id.et_link, "field 'mEtLink'");
        view = finder.findRequiredView(source, R.id.rl_save_path, "field 'mRlSavePath'");
        target.mRlSavePath = (RelativeLayout) finder.castView(view, R.id.rl_save_path, "field 'mRlSavePath'");
        return unbinder;
    }

    /**
     * bind returns whatever this produces, so a subclass can override it to supply a different
     * unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.LinkFileActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call reaches this check and
            // throws instead of clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mEtTitle = null;
            target.mEtLink = null;
            target.mRlSavePath = null;
        }
    }
}
