/*
 * Binds the views of the worksheet record detail fragment's layout to that fragment's fields, and
 * clears them again. bind looks up each id in the source through the Finder, casts the view to the
 * field's type and stores it on the target. It returns an unbinder that holds the target. Calling
 * unbind on that unbinder nulls every field that bind set. The fields can only be read after bind,
 * and each unbinder can be unbound just once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.lorbedor.R;

/**
 * The bound on T lets binders for subclasses reuse this class, but only the fields declared on
 * WorkSheetRecordDetailTabFragment are touched here.
 */
public class WorkSheetRecordDetailTabFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment>
		implements butterknife.internal.ViewBinder<T> {
	@Override
	public Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// Every field follows the same two-step pattern: find the view by id, then castView it to
		// the field's declared type. A layout view of the wrong class therefore fails at the cast,
		// not later when the fragment uses it.
		view = finder.findRequiredView(source, R.id.tv_work_sheet, "field 'mTvWorkSheet'");
		target.mTvWorkSheet = finder.castView(view, R.id.tv_work_sheet, "field 'mTvWorkSheet'");
		view = finder.findRequiredView(source, R.id.tv_owner_title, "field 'mTvOwnerTitle'");
		target.mTvOwnerTitle = finder.castView(view, R.id.tv_owner_title, "field 'mTvOwnerTitle'");
		view = finder.findRequiredView(source, R.id.tv_owner, "field 'mTvOwner'");
		target.mTvOwner = finder.castView(view, R.id.tv_owner, "field 'mTvOwner'");
		view = finder.findRequiredView(source, R.id.ll_owner, "field 'mLlOwner'");
		target.mLlOwner = finder.castView(view, R.id.ll_owner, "field 'mLlOwner'");
		view = finder.findRequiredView(source, R.id.tv_row_title, "field 'mTvRowTitle'");
		target.mTvRowTitle = finder.castView(view, R.id.tv_row_title, "field 'mTvRowTitle'");
		view = finder.findRequiredView(source, R.id.ll_app_bar_hide_view, "field 'mLlAppBarHideView'");
		target.mLlAppBarHideView = finder.castView(view, R.id.ll_app_bar_hide_view, "field 'mLlAppBarHideView'");
		view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
		target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
		view = finder.findRequiredView(source, R.id.app_bar, "field 'mAppBar'");
		target.mAppBar = finder.castView(view, R.id.app_bar, "field 'mAppBar'");
		view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
		target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
		view = finder.findRequiredView(source, R.id.ll_btn_list, "field 'mLlBtnList'");
		target.mLlBtnList = finder.castView(view, R.id.ll_btn_list, "field 'mLlBtnList'");
		view = finder.findRequiredView(source, R.id.ll_btn_container, "field 'mLlBtnContainer'");
		target.mLlBtnContainer = finder.castView(view, R.id.ll_btn_container, "field 'mLlBtnContainer'");
		view = finder.findRequiredView(source, R.id.tv_btn_more_num, "field 'mTvBtnMoreNum'");
		target.mTvBtnMoreNum = finder.castView(view, R.id.tv_btn_more_num, "field 'mTvBtnMoreNum'");
		view = finder.findRequiredView(source, R.id.ll_btn_more, "field 'mLlBtnMore'");
		target.mLlBtnMore = finder.castView(view, R.id.ll_btn_more, "field 'mLlBtnMore'");
		view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
		target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
		view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'");
		target.mTvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'mTvCommentNum'");
		view = finder.findRequiredView(source, R.id.rl_comment_num, "field 'mRlCommentNum'");
		target.mRlCommentNum = finder.castView(view, R.id.rl_comment_num, "field 'mRlCommentNum'");
		view = finder.findRequiredView(source, R.id.rl_qrcode, "field 'mRlQrcode'");
		target.mRlQrcode = finder.castView(view, R.id.rl_qrcode, "field 'mRlQrcode'");
		view = finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'");
		target.mTvAddRecord = finder.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'");
		// The field takes the found View as it is, so this one has no castView step.
		view = finder.findRequiredView(source, R.id.line_top, "field 'mLineTop'");
		target.mLineTop = view;
		view = finder.findRequiredView(source, R.id.iv_location, "field 'mIvLocation'");
		target.mIvLocation = finder.castView(view, R.id.iv_location, "field 'mIvLocation'");
		view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
		target.mIvQrCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
		view = finder.findRequiredView(source, R.id.iv_bar_code, "field 'mIvBarCode'");
		target.mIvBarCode = finder.castView(view, R.id.iv_bar_code, "field 'mIvBarCode'");
		view = finder.findRequiredView(source, R.id.iv_copy_board, "field 'mIvCopyBoard'");
		target.mIvCopyBoard = finder.castView(view, R.id.iv_copy_board, "field 'mIvCopyBoard'");
		view = finder.findRequiredView(source, R.id.iv_ocr, "field 'mIvOcr'");
		target.mIvOcr = finder.castView(view, R.id.iv_ocr, "field 'mIvOcr'");
		view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
		target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
		view = finder.findRequiredView(source, R.id.ll_quick_input_bar, "field 'mLlQuickInputBar'");
		target.mLlQuickInputBar = finder.castView(view, R.id.ll_quick_input_bar, "field 'mLlQuickInputBar'");
		view = finder.findRequiredView(source, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
		target.mTvNegativeNumber = finder.castView(view, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
		view = finder.findRequiredView(source, R.id.iv_input_up, "field 'mIvInputUp'");
		target.mIvInputUp = finder.castView(view, R.id.iv_input_up, "field 'mIvInputUp'");
		view = finder.findRequiredView(source, R.id.rl_input_up, "field 'mRlInputUp'");
		target.mRlInputUp = finder.castView(view, R.id.rl_input_up, "field 'mRlInputUp'");
		view = finder.findRequiredView(source, R.id.iv_input_down, "field 'mIvInputDown'");
		target.mIvInputDown = finder.castView(view, R.id.iv_input_down, "field 'mIvInputDown'");
		view = finder.findRequiredView(source, R.id.rl_input_down, "field 'mRlInputDown'");
		target.mRlInputDown = finder.castView(view, R.id.rl_input_down, "field 'mRlInputDown'");
		view = finder.findRequiredView(source, R.id.tv_confirm_input, "field 'mTvConfirmInput'");
		target.mTvConfirmInput = finder.castView(view, R.id.tv_confirm_input, "field 'mTvConfirmInput'");
		view = finder.findRequiredView(source, R.id.ll_right_action, "field 'mLlRightAction'");
		target.mLlRightAction = finder.castView(view, R.id.ll_right_action, "field 'mLlRightAction'");
		view = finder.findRequiredView(source, R.id.rl_input_action_bar, "field 'mRlInputActionBar'");
		target.mRlInputActionBar = finder.castView(view, R.id.rl_input_action_bar, "field 'mRlInputActionBar'");
		// The caller must keep this unbinder, because it is the only way to null these fields
		// later, for example when the fragment's view is torn down.
		return unbinder;
	}

	/**
	 * The factory is protected so a subclass binder can return its own InnerUnbinder subclass that
	 * also clears the extra fields it binds.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder(target);
	}

	/**
	 * The class is static, so it keeps no reference to the binder; its only state is the target
	 * between bind and unbind.
	 */
	protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment> implements Unbinder {

		/**
		 * This is set to null after unbinding, and that null doubles as the already-cleared
		 * marker.
		 */
		private T target;

		protected InnerUnbinder(T _target){
			target = _target;
		}

		@Override
		public final void unbind() {
			if(target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * This overridable hook nulls all 34 fields that bind assigned, in the same order. A field
		 * added to bind must also be cleared here, or the fragment keeps holding that view after
		 * unbind.
		 */
		protected void unbind(T target) {
			target.mTvWorkSheet = null;
			target.mTvOwnerTitle = null;
			target.mTvOwner = null;
			target.mLlOwner = null;
			target.mTvRowTitle = null;
			target.mLlAppBarHideView = null;
			target.mTabLayout = null;
			target.mAppBar = null;
			target.mViewPager = null;
			target.mLlBtnList = null;
			target.mLlBtnContainer = null;
			target.mTvBtnMoreNum = null;
			target.mLlBtnMore = null;
			target.mRoot = null;
			target.mTvCommentNum = null;
			target.mRlCommentNum = null;
			target.mRlQrcode = null;
			target.mTvAddRecord = null;
			target.mLineTop = null;
			target.mIvLocation = null;
			target.mIvQrCode = null;
			target.mIvBarCode = null;
			target.mIvCopyBoard = null;
			target.mIvOcr = null;
			target.mIvMore = null;
			target.mLlQuickInputBar = null;
			target.mTvNegativeNumber = null;
			target.mIvInputUp = null;
			target.mRlInputUp = null;
			target.mIvInputDown = null;
			target.mRlInputDown = null;
			target.mTvConfirmInput = null;
			target.mLlRightAction = null;
			target.mRlInputActionBar = null;
		}
	}
}
