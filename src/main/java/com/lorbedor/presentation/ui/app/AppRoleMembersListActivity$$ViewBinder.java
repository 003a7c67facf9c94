/*
 * Copies the five ButterKnife-bound views of the activity's layout into its fields and later
 * clears them. bind looks up each id with findRequiredView, which throws when the view is missing,
 * casts it to the field's type, and returns an InnerUnbinder holding the activity. unbind nulls
 * the same fields and works once only.
 */
package com.lorbedor.presentation.ui.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppRoleMembersListActivity$$ViewBinder<T extends AppRoleMembersListActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups so it holds the target that the returned
        // handle will clear.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.iv_empty_icon, "field 'mIvEmptyIcon'");
        target.mIvEmptyIcon = (ImageView) finder.castView(view, R.id.iv_empty_icon, "field 'mIvEmptyIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
        target.mTvNoPermission = (TextView) finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
        view = (View) finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
        target.mLlEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
        view = (View) finder.findRequiredView(source, R.id.tv_role_desc, "field 'mTvRoleDesc'");
        target.mTvRoleDesc = (TextView) finder.castView(view, R.id.tv_role_desc, "field 'mTvRoleDesc'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AppRoleMembersListActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first call, so a second unbind throws instead of clearing
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must clear exactly the fields that bind assigns, so the activity keeps no references to
         * its views.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mIvEmptyIcon = null;
            target.mTvNoPermission = null;
            target.mLlEmpty = null;
            target.mTvRoleDesc = null;
        }
    }
}
