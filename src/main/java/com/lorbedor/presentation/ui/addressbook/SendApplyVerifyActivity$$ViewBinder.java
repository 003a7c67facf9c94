/*
 * Looks up the five views of SendApplyVerifyActivity by id in the bound source, stores them in its
 * fields, and returns an Unbinder that later clears those fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SendApplyVerifyActivity$$ViewBinder<T extends SendApplyVerifyActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each view is required: a missing id makes findRequiredView fail with the quoted field
        // description, and castView then converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.et_apply_msg, "field 'mEtApplyMsg'");
        target.mEtApplyMsg = finder.castView(view, R.id.et_apply_msg, "field 'mEtApplyMsg'");
        view = finder.findRequiredView(source, R.id.iv_delete_all_text, "field 'mIvDeleteAllText'");
        target.mIvDeleteAllText = finder.castView(view, R.id.iv_delete_all_text, "field 'mIvDeleteAllText'");
        view = finder.findRequiredView(source, R.id.et_company, "field 'mEtCompany'");
        target.mEtCompany = finder.castView(view, R.id.et_company, "field 'mEtCompany'");
        view = finder.findRequiredView(source, R.id.et_job, "field 'mEtJob'");
        target.mEtJob = finder.castView(view, R.id.et_job, "field 'mEtJob'");
        view = finder.findRequiredView(source, R.id.ll_work_info, "field 'mLlWorkInfo'");
        target.mLlWorkInfo = finder.castView(view, R.id.ll_work_info, "field 'mLlWorkInfo'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can supply an Unbinder that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SendApplyVerifyActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Works only once: target is cleared after unbinding, so a second call throws
         * IllegalStateException.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls every bound field so that the activity no longer holds the views.
         */
        protected void unbind(T target) {
            target.mEtApplyMsg = null;
            target.mIvDeleteAllText = null;
            target.mEtCompany = null;
            target.mEtJob = null;
            target.mLlWorkInfo = null;
        }
    }
}
