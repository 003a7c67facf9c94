/*
 * Binds the activity's confirm button, selected-items list and bottom selection bar by resource
 * id, and the Finder fails when a required view is missing or has the wrong type. It returns an
 * unbinder that later sets those three fields to null. The unbinder holds the target until unbind
 * is called, and unbind may run only once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddressBookSelectActivity$$ViewBinder<T extends AddressBookSelectActivity> implements ViewBinder<T> {

	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
		target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
		view = finder.findRequiredView(source, R.id.rv_selected, "field 'mRvSelected'");
		target.mRvSelected = finder.castView(view, R.id.rv_selected, "field 'mRvSelected'");
		view = finder.findRequiredView(source, R.id.rl_select_view, "field 'mRlSelectView'");
		target.mRlSelectView = finder.castView(view, R.id.rl_select_view, "field 'mRlSelectView'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	/** Simple unbinder that takes target reference and unbinds views when called. */
	protected static class InnerUnbinder<T extends AddressBookSelectActivity> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// Clearing target after unbinding makes a second call throw instead of touching a
			// released activity.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.mBtnConfirm = null;
			target.mRvSelected = null;
			target.mRlSelectView = null;
		}
	}
}
