/*
 * Binds the three views of a company-row holder by resource id and returns an unbinder that clears
 * them again. bind first creates the unbinder, then looks up each required view in the source. It
 * casts the name text and the app grid to their field types and stores the divider as a plain
 * View. The unbinder keeps the holder until its first unbind, which nulls the same three fields; a
 * second unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ExtendAppsAdapter$CompanyAppsViewHolder$$ViewBinder<T extends ExtendAppsAdapter.CompanyAppsViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.tv_company_name,
                "field 'mTvCompanyName'");
        target.mTvCompanyName = (TextView) finder.castView(view, R.id.tv_company_name,
                "field 'mTvCompanyName'");

        view = (View) finder.findRequiredView(source, R.id.gl_apps, "field 'mGlApps'");
        target.mGlApps = (GridLayout) finder.castView(view, R.id.gl_apps, "field 'mGlApps'");

        view = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        target.mVDivider = view;

        return unbinder;
    }

    /**
     * Protected so a subclass can return an unbinder that also clears fields it adds.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ExtendAppsAdapter.CompanyAppsViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The stored holder doubles as the cleared flag: null means the fields were already
            // released.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mTvCompanyName = null;
            target.mGlApps = null;
            target.mVDivider = null;
        }
    }
}
