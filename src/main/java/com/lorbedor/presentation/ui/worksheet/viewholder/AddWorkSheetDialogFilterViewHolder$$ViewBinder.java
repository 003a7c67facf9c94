/*
 * Assigns the selected icon, the filter name text and the save text of
 * AddWorkSheetDialogFilterViewHolder from its row layout, and clears them on unbind. bind() does
 * one lookup and one cast per field against source and returns an InnerUnbinder tied to that
 * holder.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddWorkSheetDialogFilterViewHolder$$ViewBinder<T extends AddWorkSheetDialogFilterViewHolder> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// Each lookup is required, so the layout must contain iv_selected, tv_filter_name and
		// tv_save, or binding stops with an exception.
		view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
		target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
		view = finder.findRequiredView(source, R.id.tv_filter_name, "field 'mTvFilterName'");
		target.mTvFilterName = finder.castView(view, R.id.tv_filter_name, "field 'mTvFilterName'");
		view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
		target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends AddWorkSheetDialogFilterViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		/**
		 * Allowed only once per binding; after the fields are cleared, target is null, and a
		 * repeat call throws IllegalStateException.
		 */
		@Override
		public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Nulling the fields drops the holder's references to the row's views.
		 */
		protected void unbind(T target) {
			target.mIvSelected = null;
			target.mTvFilterName = null;
			target.mTvSave = null;
		}
	}
}
