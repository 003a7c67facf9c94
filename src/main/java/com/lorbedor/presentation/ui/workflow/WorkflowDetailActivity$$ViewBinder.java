/*
 * Binds the workflow detail activity's view fields to the views in its layout, and clears them
 * again later. bind looks up each required view by resource id through the Finder, casts it to the
 * field's declared type and assigns it straight to the target. It then returns an InnerUnbinder
 * that holds the target. Calling unbind on that object sets every bound field back to null and
 * drops the target, so the bindings can be cleared once per bind.
 */
package com.lorbedor.presentation.ui.workflow;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * The type parameter lets the binder serve the activity or a subclass of it. The fields are
 * written directly, so they must stay visible to this package and cannot be private in the
 * activity.
 */
public class WorkflowDetailActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, but it is returned only if all of the
        // required views below are found.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source. The quoted field name is only
        // the description used in that failure, so it should match the field actually assigned.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
        target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
        // mShadowView is declared as a plain View, so the found view is assigned without a
        // castView step.
        view = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
        target.mShadowView = view;
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit'");
        target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
        view = finder.findRequiredView(source, R.id.tv_veto, "field 'mTvVeto'");
        target.mTvVeto = finder.castView(view, R.id.tv_veto, "field 'mTvVeto'");
        view = finder.findRequiredView(source, R.id.tv_pass, "field 'mTvPass'");
        target.mTvPass = finder.castView(view, R.id.tv_pass, "field 'mTvPass'");
        view = finder.findRequiredView(source, R.id.ll_approve, "field 'mLlApprove'");
        target.mLlApprove = finder.castView(view, R.id.ll_approve, "field 'mLlApprove'");
        view = finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'");
        target.mClRoot = finder.castView(view, R.id.cl_root, "field 'mClRoot'");
        view = finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mFlDrawerContainer'");
        target.mFlDrawerContainer = finder.castView(view, R.id.fl_drawer_container, "field 'mFlDrawerContainer'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
        target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
        view = finder.findRequiredView(source, R.id.fragment_container, "field 'mFragmentContainer'");
        target.mFragmentContainer = finder.castView(view, R.id.fragment_container, "field 'mFragmentContainer'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mSwipeRefresh'");
        target.mSwipeRefresh = finder.castView(view, R.id.refresh_layout, "field 'mSwipeRefresh'");
        view = finder.findRequiredView(source, R.id.ll_vote, "field 'mLlVote'");
        target.mLlVote = finder.castView(view, R.id.ll_vote, "field 'mLlVote'");
        view = finder.findRequiredView(source, R.id.ll_pass, "field 'mLlPass'");
        target.mLlPass = finder.castView(view, R.id.ll_pass, "field 'mLlPass'");
        view = finder.findRequiredView(source, R.id.tv_status_and_type, "field 'mTvStatusAndType'");
        target.mTvStatusAndType = finder.castView(view, R.id.tv_status_and_type, "field 'mTvStatusAndType'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
        target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
        // The caller keeps this unbinder and calls unbind when the views should be released.
        return unbinder;
    }

    /**
     * This is the hook that decides which unbinder bind returns; a subclass can return an
     * InnerUnbinder subclass that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * The unbinder holds the target only until unbind runs, after which it keeps no reference to
     * the activity.
     */
    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the already-cleared check and the dropping of target can't be bypassed. A
         * second call finds target null and throws instead of clearing twice.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls each field that bind assigns. A field added to bind must also be cleared here, or
         * it keeps its view after unbinding.
         */
        protected void unbind(T target) {
            target.mToolBar = null;
            target.mShadowView = null;
            target.mTvSubmit = null;
            target.mTvVeto = null;
            target.mTvPass = null;
            target.mLlApprove = null;
            target.mClRoot = null;
            target.mFlDrawerContainer = null;
            target.mDrawerLayout = null;
            target.mFragmentContainer = null;
            target.mSwipeRefresh = null;
            target.mLlVote = null;
            target.mLlPass = null;
            target.mTvStatusAndType = null;
            target.mLlEmpty = null;
        }
    }
}
