/*
 * Ties the single device-name TextView of BlueToothListViewHolder to its row layout. bind() finds
 * tv_device_name in source, casts it and stores it in the field; the returned unbinder clears the
 * field once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class BlueToothListViewHolder$$ViewBinder<T extends BlueToothListViewHolder> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// Fails with an exception naming mTvDeviceName if the layout lacks tv_device_name.
		view = finder.findRequiredView(source, R.id.tv_device_name, "field 'mTvDeviceName'");
		target.mTvDeviceName = finder.castView(view, R.id.tv_device_name, "field 'mTvDeviceName'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends BlueToothListViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		/**
		 * Throws on a second call, because target was already set to null.
		 */
		@Override
		public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.mTvDeviceName = null;
		}
	}
}
