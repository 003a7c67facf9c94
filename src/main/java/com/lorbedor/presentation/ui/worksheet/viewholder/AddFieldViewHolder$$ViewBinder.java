/*
 * Connects the three view fields of AddFieldViewHolder to views inside its row layout, and clears
 * them again later. bind() finds each view by id in source, casts it to the field's type, assigns
 * it, and returns an InnerUnbinder that holds the holder. Calling unbind() on that unbinder once
 * sets the same three fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddFieldViewHolder$$ViewBinder<T extends AddFieldViewHolder> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The unbinder is created before any lookup; if a required view is missing,
		// findRequiredView throws, and the partly filled target stays as it is.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// The quoted field description goes into the error message when the view is missing or has
		// the wrong type.
		view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
		target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
		view = finder.findRequiredView(source, R.id.tv_field_name, "field 'mTvFieldName'");
		target.mTvFieldName = finder.castView(view, R.id.tv_field_name, "field 'mTvFieldName'");
		view = finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'");
		target.mIvBackground = finder.castView(view, R.id.iv_background, "field 'mIvBackground'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends AddFieldViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		/**
		 * A second call fails fast, because target was set to null by the first.
		 */
		@Override
		public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Protected so that a subclass binder can clear extra fields; it runs before target is
		 * nulled.
		 */
		protected void unbind(T target) {
			target.mIvIcon = null;
			target.mTvFieldName = null;
			target.mIvBackground = null;
		}
	}
}
