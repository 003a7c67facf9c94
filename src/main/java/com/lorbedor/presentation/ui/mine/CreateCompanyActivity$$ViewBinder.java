/*
 * Binds CreateCompanyActivity's four views by id into its fields and returns an Unbinder that sets
 * them back to null. Each view is found with findRequiredView and cast to the field's type. The
 * description string names the field in any failure message. InnerUnbinder holds the activity
 * until unbind, which may be called only once.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CreateCompanyActivity$$ViewBinder<T extends CreateCompanyActivity> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.et_company_name, "field 'mEtCompanyName'");
		target.mEtCompanyName = (MaterialEditText) finder.castView(view, R.id.et_company_name, "field 'mEtCompanyName'");
		view = finder.findRequiredView(source, R.id.et_company_job, "field 'mEtCompanyJob'");
		target.mEtCompanyJob = (MaterialEditText) finder.castView(view, R.id.et_company_job, "field 'mEtCompanyJob'");
		view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'");
		target.mBtnNext = (Button) finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
		view = finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
		target.mEtEmail = (MaterialEditText) finder.castView(view, R.id.et_email, "field 'mEtEmail'");
		return unbinder;
	}

	/**
	 * A subclass binder can override this to return its own InnerUnbinder that clears more fields.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends CreateCompanyActivity> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// target is set to null after the first unbind, so a second call throws. Clearing it
			// also drops the reference to the activity.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.mEtCompanyName = null;
			target.mEtCompanyJob = null;
			target.mBtnNext = null;
			target.mEtEmail = null;
		}
	}
}
