/*
 * Binds the row's `drb_text` view into the holder's `mText` field through ButterKnife's `Finder`,
 * and returns an unbinder that later clears that field. `bind` creates the unbinder before the
 * lookup, and `createUnbinder` is the hook for supplying another unbinder type.
 */
package com.lorbedor.presentation.util.view.dropdownmenu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class DropDownItemAdapter$DropDownItemViewHolder$$ViewBinder<T extends DropDownItemAdapter.DropDownItemViewHolder>
		implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder unbinder = createUnbinder(target);
		View view;
		// `findRequiredView` is given the field description so that a layout without `drb_text`
		// fails with a message naming `mText`.
		view = finder.findRequiredView(source, R.id.drb_text, "field 'mText'");
		target.mText = finder.castView(view, R.id.drb_text, "field 'mText'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder(target);
	}

	protected static class InnerUnbinder<T extends DropDownItemAdapter.DropDownItemViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// Unbinding is allowed once: `target` is nulled after clearing, so a second call
			// throws instead of silently doing nothing.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.mText = null;
		}
	}
}
