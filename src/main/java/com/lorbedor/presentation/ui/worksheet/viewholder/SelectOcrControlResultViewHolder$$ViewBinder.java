/*
 * Binds the single tv_value TextView of a SelectOcrControlResultViewHolder for ButterKnife and
 * returns an unbinder that nulls it again. The unbinder works once; a repeat call finds its target
 * cleared and throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectOcrControlResultViewHolder$$ViewBinder<T extends SelectOcrControlResultViewHolder> implements
		ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// findRequiredView throws if the layout has no tv_value, rather than leaving the field
		// null.
		view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
		target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder(target);
	}

	protected static class InnerUnbinder<T extends SelectOcrControlResultViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}
		@Override
		public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.mTvValue = null;
		}
	}
}
