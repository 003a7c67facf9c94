/*
 * Binds the content text and the selection icon of ClipBoardSplitViewHolder to views in its row
 * layout, and clears them later. bind() resolves both required views by id from source and returns
 * an InnerUnbinder for that holder. A single unbind() call sets both fields to null.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ClipBoardSplitViewHolder$$ViewBinder<T extends ClipBoardSplitViewHolder> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// Both views are required; a layout without tv_content or iv_selected makes binding throw,
		// with the field name in the message.
		view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
		target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
		view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
		target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends ClipBoardSplitViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		/**
		 * A repeated call throws, because target is null after the first unbind.
		 */
		@Override
		public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.mTvContent = null;
			target.mIvSelected = null;
		}
	}
}
