/*
 * Binds three required views from the layout onto the fragment's fields and returns an Unbinder
 * that sets them back to null. The field-name strings label each lookup so a missing or wrongly
 * typed view can be identified.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class InviteContactsFragment$$ViewBinder<T extends InviteContactsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
        target.mRvCommonRecycler = finder.castView(view, R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
        view = finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
        target.mRflCommonLayout = finder.castView(view, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
        view = finder.findRequiredView(source, R.id.contact_no_permission_layout, "field 'mContactNoPermissionLayout'");
        target.mContactNoPermissionLayout = finder.castView(view, R.id.contact_no_permission_layout, "field 'mContactNoPermissionLayout'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own unbinder that clears additional
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends InviteContactsFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so a second call fails here instead of
            // silently clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRvCommonRecycler = null;
            target.mRflCommonLayout = null;
            target.mContactNoPermissionLayout = null;
        }
    }
}
