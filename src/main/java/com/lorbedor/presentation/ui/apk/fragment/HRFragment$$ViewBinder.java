/*
 * Binds the eighteen view fields of an HRFragment to views found in a layout source, and returns
 * an unbinder that later clears them. bind resolves each id through the Finder, casts the view to
 * the field's type and assigns it directly onto the target, so those fields cannot be private. The
 * returned InnerUnbinder holds the target until its unbind() is called once, which sets every
 * field bound here back to null; a second call throws. createUnbinder is the hook that lets a
 * subclass supply a different unbinder.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class HRFragment$$ViewBinder<T extends HRFragment> implements ViewBinder<T> {
    /**
     * Every lookup is required: a string such as "field 'mTvTitle'" names the field in the error
     * the Finder raises when the id is absent from the source or the view has the wrong class, so
     * a layout missing any of these ids fails here instead of leaving a null field.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup but returned only after all eighteen
        // assignments; if a lookup throws, the fields already set stay set and no unbinder reaches
        // the caller.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One View local is reused for every lookup and holds the uncast result until castView
        // checks it against the field type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
        target.mTvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
        view = (View) finder.findRequiredView(source, R.id.ic_arrow, "field 'mIcArrow'");
        target.mIcArrow = (ImageView) finder.castView(view, R.id.ic_arrow, "field 'mIcArrow'");
        view = (View) finder.findRequiredView(source, R.id.iv_dot, "field 'mIvDot'");
        target.mIvDot = (ImageView) finder.castView(view, R.id.iv_dot, "field 'mIvDot'");
        view = (View) finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany'");
        target.mLlCompany = (LinearLayout) finder.castView(view, R.id.ll_company, "field 'mLlCompany'");
        view = (View) finder.findRequiredView(source, R.id.ic_approval_bg, "field 'mIcApprovalBg'");
        target.mIcApprovalBg = (ImageView) finder.castView(view, R.id.ic_approval_bg, "field 'mIcApprovalBg'");
        view = (View) finder.findRequiredView(source, R.id.tv_my_application, "field 'mTvMyApplication'");
        target.mTvMyApplication = (TextView) finder.castView(view, R.id.tv_my_application, "field 'mTvMyApplication'");
        view = (View) finder.findRequiredView(source, R.id.tv_todo, "field 'mTvTodo'");
        target.mTvTodo = (TextView) finder.castView(view, R.id.tv_todo, "field 'mTvTodo'");
        view = (View) finder.findRequiredView(source, R.id.ic_attendance_bg, "field 'mIcAttendanceBg'");
        target.mIcAttendanceBg = (ImageView) finder.castView(view, R.id.ic_attendance_bg, "field 'mIcAttendanceBg'");
        view = (View) finder.findRequiredView(source, R.id.tv_leave_days, "field 'mTvLeaveDays'");
        target.mTvLeaveDays = (TextView) finder.castView(view, R.id.tv_leave_days, "field 'mTvLeaveDays'");
        view = (View) finder.findRequiredView(source, R.id.tv_abnormalities, "field 'mTvAbnormalities'");
        target.mTvAbnormalities = (TextView) finder.castView(view, R.id.tv_abnormalities, "field 'mTvAbnormalities'");
        view = (View) finder.findRequiredView(source, R.id.cd_attendance, "field 'mCardAttendance'");
        target.mCardAttendance = (CardView) finder.castView(view, R.id.cd_attendance, "field 'mCardAttendance'");
        view = (View) finder.findRequiredView(source, R.id.cd_approval, "field 'mCardApproval'");
        target.mCardApproval = (CardView) finder.castView(view, R.id.cd_approval, "field 'mCardApproval'");
        view = (View) finder.findRequiredView(source, R.id.textView5, "field 'mTvApproval'");
        target.mTvApproval = (TextView) finder.castView(view, R.id.textView5, "field 'mTvApproval'");
        view = (View) finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'");
        target.mIvMoreAction = (ImageView) finder.castView(view, R.id.iv_more_action, "field 'mIvMoreAction'");
        view = (View) finder.findRequiredView(source, R.id.tv_my_application_title, "field 'mTvMyApplicationTitle'");
        target.mTvMyApplicationTitle = (TextView) finder.castView(view, R.id.tv_my_application_title, "field 'mTvMyApplicationTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_todo_title, "field 'mTvTodoTitle'");
        target.mTvTodoTitle = (TextView) finder.castView(view, R.id.tv_todo_title, "field 'mTvTodoTitle'");
        view = (View) finder.findRequiredView(source, R.id.ll_no_permission_hr, "field 'mLlNoPermissionHr'");
        target.mLlNoPermissionHr = (LinearLayout) finder.castView(view, R.id.ll_no_permission_hr, "field 'mLlNoPermissionHr'");
        return unbinder;
    }

    /**
     * Protected so that a subclass can return its own InnerUnbinder subclass, for example one that
     * overrides unbind(T) to clear extra fields after calling the parent version.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HRFragment> implements Unbinder {
        /**
         * Becomes null once unbind() has run, which makes unbinding a one-shot operation.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind() finds target already null and fails loudly instead of doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields assigned in bind, so a field added there must also be nulled
         * here, or the fragment keeps a reference to a view from the destroyed layout.
         */
        protected void unbind(T target) {
            target.mTvTitle = null;
            target.mTvCompany = null;
            target.mIcArrow = null;
            target.mIvDot = null;
            target.mLlCompany = null;
            target.mIcApprovalBg = null;
            target.mTvMyApplication = null;
            target.mTvTodo = null;
            target.mIcAttendanceBg = null;
            target.mTvLeaveDays = null;
            target.mTvAbnormalities = null;
            target.mCardAttendance = null;
            target.mCardApproval = null;
            target.mTvApproval = null;
            target.mIvMoreAction = null;
            target.mTvMyApplicationTitle = null;
            target.mTvTodoTitle = null;
            target.mLlNoPermissionHr = null;
        }
    }
}
