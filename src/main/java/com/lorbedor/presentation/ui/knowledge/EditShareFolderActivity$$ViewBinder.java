/*
 * Looks up six required views in the source by resource id, casts each one to its field's type and
 * stores it on the target activity. The returned unbinder later sets those same six fields back to
 * null. The quoted field names appear only in the error Butter Knife raises when a view is missing
 * or has the wrong type. Unbinding works once per bind, because the unbinder drops its target
 * afterwards.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.memberlayout.CommonMemberLayout;

public class EditShareFolderActivity$$ViewBinder<T extends EditShareFolderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and holds the same target that the following assignments
        // fill.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_folder_name, "field 'mTvFolderName'");
        target.mTvFolderName = finder.castView(view, R.id.tv_folder_name, "field 'mTvFolderName'");
        view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
        target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
        view = finder.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit'");
        target.mBtnExit = finder.castView(view, R.id.btn_exit, "field 'mBtnExit'");
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
        target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
        view = finder.findRequiredView(source, R.id.cml_members, "field 'mCommonMemberLayout'");
        target.mCommonMemberLayout = finder.castView(view, R.id.cml_members, "field 'mCommonMemberLayout'");
        view = finder.findRequiredView(source, R.id.ll_folder_name, "field 'mLlFolderName'");
        target.mLlFolderName = finder.castView(view, R.id.ll_folder_name, "field 'mLlFolderName'");
        return unbinder;
    }

    /**
     * Protected hook, so a subclass binder can return its own unbinder that also clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends EditShareFolderActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds the target already cleared and throws, rather than clearing the
            // fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference releases the activity and marks these bindings as cleared for
            // any later call.
            target = null;
        }

        protected void unbind(T target) {
            target.mTvFolderName = null;
            target.mTvCompanyName = null;
            target.mBtnExit = null;
            target.mBtnDelete = null;
            target.mCommonMemberLayout = null;
            target.mLlFolderName = null;
        }
    }
}
