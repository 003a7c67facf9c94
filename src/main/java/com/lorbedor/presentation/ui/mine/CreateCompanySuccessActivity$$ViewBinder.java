/*
 * Binds CreateCompanySuccessActivity's five views into its fields by resource id and returns an
 * Unbinder that sets them back to null. The five are the consultant switch, the invite button, the
 * title layout, the subtitle and the consultant tip. Each view is found with findRequiredView and
 * cast with castView. Both calls take the field's description, which appears in the error raised
 * when a view is missing or has the wrong type. The returned unbinder keeps the activity until its
 * single allowed unbind call.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class CreateCompanySuccessActivity$$ViewBinder<T extends CreateCompanySuccessActivity> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.sb_need_consultant, "field 'mSbNeedConsultant'");
		target.mSbNeedConsultant = (SwitchButton) finder.castView(view, R.id.sb_need_consultant, "field 'mSbNeedConsultant'");
		view = finder.findRequiredView(source, R.id.btn_invite_workmate, "field 'mBtnInviteWorkmate'");
		target.mBtnInviteWorkmate = (Button) finder.castView(view, R.id.btn_invite_workmate, "field 'mBtnInviteWorkmate'");
		view = finder.findRequiredView(source, R.id.ll_title_layout, "field 'mLlTitleLayout'");
		target.mLlTitleLayout = (LinearLayout) finder.castView(view, R.id.ll_title_layout, "field 'mLlTitleLayout'");
		view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'mTvSubtitle'");
		target.mTvSubtitle = (TextView) finder.castView(view, R.id.tv_subtitle, "field 'mTvSubtitle'");
		view = finder.findRequiredView(source, R.id.tv_consultant_tip, "field 'mTvConsultantTip'");
		target.mTvConsultantTip = (TextView) finder.castView(view, R.id.tv_consultant_tip, "field 'mTvConsultantTip'");
		return unbinder;
	}

	/**
	 * Subclass binders can override this to return an InnerUnbinder that also clears their own
	 * fields.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends CreateCompanySuccessActivity> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// Makes unbind one-shot: target is cleared right after the fields are, so a second
			// call throws IllegalStateException.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Clears exactly the five fields that bind assigned, so the activity no longer holds those
		 * views after unbinding.
		 */
		protected void unbind(T target) {
			target.mSbNeedConsultant = null;
			target.mBtnInviteWorkmate = null;
			target.mLlTitleLayout = null;
			target.mTvSubtitle = null;
			target.mTvConsultantTip = null;
		}
	}
}
