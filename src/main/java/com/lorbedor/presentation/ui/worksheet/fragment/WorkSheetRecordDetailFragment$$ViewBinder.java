/*
 * Connects a WorkSheetRecordDetailFragment to the views of its inflated layout and later releases
 * them. bind() looks up each required view id through the Butter Knife Finder, casts the view to
 * the type of the matching fragment field and assigns it, then loads the tab title string array.
 * It returns an InnerUnbinder holding the fragment. Calling unbind() on that object nulls every
 * view field set in bind() and then drops its own reference, so it can run once per bind. The
 * lookups and the unbinding list must be kept in step when a field is added or removed.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

/**
 * Generic over T, so a subclass of WorkSheetRecordDetailFragment can be bound with the same
 * assignments. Because the fields are written directly from this class, they cannot be private in
 * the fragment.
 */
public class WorkSheetRecordDetailFragment$$ViewBinder<T extends WorkSheetRecordDetailFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and already holds the target, but it is
        // returned only if every lookup below succeeds.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an exception whose message includes the quoted field
        // description when the source has no view with this id. A failure here leaves the fields
        // assigned so far in place and returns no unbinder.
        view = finder.findRequiredView(source, R.id.recycler_view_create, "field 'mRecyclerViewCreate'");
        // castView converts the found View to the declared type of mRecyclerViewCreate and reports
        // the same description if the view is of another class. The shared view variable is reused
        // for each later lookup.
        target.mRecyclerViewCreate = finder.castView(view, R.id.recycler_view_create, "field 'mRecyclerViewCreate'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
        target.mRlRoot = finder.castView(view, R.id.rl_root, "field 'mRlRoot'");
        view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'");
        target.mTvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'mTvCommentNum'");
        view = finder.findRequiredView(source, R.id.rl_comment_num, "field 'mRlCommentNum'");
        target.mRlCommentNum = finder.castView(view, R.id.rl_comment_num, "field 'mRlCommentNum'");
        // Relevance slots one to four each bind a number view and an entity name view here, while
        // their container layouts are bound further down, after the "more" and row layouts.
        view = finder.findRequiredView(source, R.id.tv_one_num, "field 'mTvOneNum'");
        target.mTvOneNum = finder.castView(view, R.id.tv_one_num, "field 'mTvOneNum'");
        view = finder.findRequiredView(source, R.id.tv_one_entity_name, "field 'mTvOneEntityName'");
        target.mTvOneEntityName = finder.castView(view, R.id.tv_one_entity_name, "field 'mTvOneEntityName'");
        view = finder.findRequiredView(source, R.id.tv_two_num, "field 'mTvTwoNum'");
        target.mTvTwoNum = finder.castView(view, R.id.tv_two_num, "field 'mTvTwoNum'");
        view = finder.findRequiredView(source, R.id.tv_two_entity_name, "field 'mTvTwoEntityName'");
        target.mTvTwoEntityName = finder.castView(view, R.id.tv_two_entity_name, "field 'mTvTwoEntityName'");
        view = finder.findRequiredView(source, R.id.tv_three_num, "field 'mTvThreeNum'");
        target.mTvThreeNum = finder.castView(view, R.id.tv_three_num, "field 'mTvThreeNum'");
        view = finder.findRequiredView(source, R.id.tv_three_entity_name, "field 'mTvThreeEntityName'");
        target.mTvThreeEntityName = finder.castView(view, R.id.tv_three_entity_name, "field 'mTvThreeEntityName'");
        view = finder.findRequiredView(source, R.id.tv_four_num, "field 'mTvFourNum'");
        target.mTvFourNum = finder.castView(view, R.id.tv_four_num, "field 'mTvFourNum'");
        view = finder.findRequiredView(source, R.id.tv_four_entity_name, "field 'mTvFourEntityName'");
        target.mTvFourEntityName = finder.castView(view, R.id.tv_four_entity_name, "field 'mTvFourEntityName'");
        view = finder.findRequiredView(source, R.id.tv_relevance_more, "field 'mTvRelevanceMore'");
        target.mTvRelevanceMore = finder.castView(view, R.id.tv_relevance_more, "field 'mTvRelevanceMore'");
        view = finder.findRequiredView(source, R.id.ll_relevance_more, "field 'mLlRelevanceMore'");
        target.mLlRelevanceMore = finder.castView(view, R.id.ll_relevance_more, "field 'mLlRelevanceMore'");
        view = finder.findRequiredView(source, R.id.ll_relevance_row, "field 'mLlRelevanceRow'");
        target.mLlRelevanceRow = finder.castView(view, R.id.ll_relevance_row, "field 'mLlRelevanceRow'");
        view = finder.findRequiredView(source, R.id.ll_one_relevance, "field 'mLlOneRelevance'");
        target.mLlOneRelevance = finder.castView(view, R.id.ll_one_relevance, "field 'mLlOneRelevance'");
        view = finder.findRequiredView(source, R.id.ll_two_relevance, "field 'mLlTwoRelevance'");
        target.mLlTwoRelevance = finder.castView(view, R.id.ll_two_relevance, "field 'mLlTwoRelevance'");
        view = finder.findRequiredView(source, R.id.ll_three_relevance, "field 'mLlThreeRelevance'");
        target.mLlThreeRelevance = finder.castView(view, R.id.ll_three_relevance, "field 'mLlThreeRelevance'");
        view = finder.findRequiredView(source, R.id.ll_four_relevance, "field 'mLlFourRelevance'");
        target.mLlFourRelevance = finder.castView(view, R.id.ll_four_relevance, "field 'mLlFourRelevance'");
        // The fifth slot binds its number, name and container together, unlike slots one to four,
        // whose containers come before it.
        view = finder.findRequiredView(source, R.id.tv_five_num, "field 'mTvFiveNum'");
        target.mTvFiveNum = finder.castView(view, R.id.tv_five_num, "field 'mTvFiveNum'");
        view = finder.findRequiredView(source, R.id.tv_five_entity_name, "field 'mTvFiveEntityName'");
        target.mTvFiveEntityName = finder.castView(view, R.id.tv_five_entity_name, "field 'mTvFiveEntityName'");
        view = finder.findRequiredView(source, R.id.ll_five_relevance, "field 'mLlFiveRelevance'");
        target.mLlFiveRelevance = finder.castView(view, R.id.ll_five_relevance, "field 'mLlFiveRelevance'");
        // Create-row action; a then-next variant is bound near the end of this method.
        view = finder.findRequiredView(source, R.id.tv_create_worksheet_row, "field 'mTvCreateWorksheetRow'");
        target.mTvCreateWorksheetRow = finder.castView(view, R.id.tv_create_worksheet_row, "field 'mTvCreateWorksheetRow'");
        // Six image views, from iv_location to iv_more, are bound before the ll_quick_input_bar
        // layout.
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
        // Each input direction has an icon and a separate rl_ layout, with the up pair bound first
        // and the down pair second.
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
        // Every lookup in this method is required and there are no optional bindings, so each id
        // from here to ll_create_bottom must exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
        target.mTvNegativeNumber = finder.castView(view, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
        view = finder.findRequiredView(source, R.id.et_replace, "field 'mEtReplace'");
        target.mEtReplace = finder.castView(view, R.id.et_replace, "field 'mEtReplace'");
        view = finder.findRequiredView(source, R.id.tv_create_worksheet_row_then_next, "field 'mTvCreateWorksheetRowThenNext'");
        target.mTvCreateWorksheetRowThenNext = finder.castView(view, R.id.tv_create_worksheet_row_then_next, "field 'mTvCreateWorksheetRowThenNext'");
        view = finder.findRequiredView(source, R.id.ll_create_bottom, "field 'mLlCreateBottom'");
        target.mLlCreateBottom = finder.castView(view, R.id.ll_create_bottom, "field 'mLlCreateBottom'");
        // Loads the normal_detail_tabs string array from the source Context's resources rather
        // than from a view, and unbind leaves mTitles as it is.
        target.mTitles = finder.getContext(source).getResources().getStringArray(R.array.normal_detail_tabs);
        // Reached only after all lookups succeed; the caller keeps this object to release the
        // fields later.
        return unbinder;
    }

    /**
     * Hook that lets a subclass binder return its own InnerUnbinder subclass, for example one that
     * overrides unbind(T) to clear extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Owns the single target reference between bind and unbind; target becomes null once unbinding
     * has happened.
     */
    protected static class InnerUnbinder<T extends WorkSheetRecordDetailFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the once-only guard cannot be bypassed; subclasses customise unbind(T)
         * instead.
         */
        @Override
        public final void unbind() {
            // A second call finds target null and throws, so the same unbinder never clears the
            // fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference after clearing stops the unbinder from holding the fragment
            // and arms the guard above.
            target = null;
        }

        /**
         * Nulls each view field assigned in bind, in the same order, so the fragment no longer
         * references the views; mTitles is not reset.
         */
        protected void unbind(T target) {
            target.mRecyclerViewCreate = null;
            target.mRefreshLayout = null;
            target.mRlRoot = null;
            target.mTvCommentNum = null;
            target.mRlCommentNum = null;
            target.mTvOneNum = null;
            target.mTvOneEntityName = null;
            target.mTvTwoNum = null;
            target.mTvTwoEntityName = null;
            target.mTvThreeNum = null;
            target.mTvThreeEntityName = null;
            target.mTvFourNum = null;
            target.mTvFourEntityName = null;
            target.mTvRelevanceMore = null;
            target.mLlRelevanceMore = null;
            target.mLlRelevanceRow = null;
            target.mLlOneRelevance = null;
            target.mLlTwoRelevance = null;
            target.mLlThreeRelevance = null;
            target.mLlFourRelevance = null;
            target.mTvFiveNum = null;
            target.mTvFiveEntityName = null;
            target.mLlFiveRelevance = null;
            target.mTvCreateWorksheetRow = null;
            target.mIvLocation = null;
            target.mIvQrCode = null;
            target.mIvBarCode = null;
            target.mIvCopyBoard = null;
            target.mIvOcr = null;
            target.mIvMore = null;
            target.mLlQuickInputBar = null;
            target.mIvInputUp = null;
            target.mRlInputUp = null;
            target.mIvInputDown = null;
            target.mRlInputDown = null;
            target.mTvConfirmInput = null;
            target.mLlRightAction = null;
            target.mRlInputActionBar = null;
            target.mTvNegativeNumber = null;
            target.mEtReplace = null;
            target.mTvCreateWorksheetRowThenNext = null;
            target.mLlCreateBottom = null;
        }
    }
}
