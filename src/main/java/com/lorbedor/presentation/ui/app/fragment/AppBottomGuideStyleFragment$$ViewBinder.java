/*
 * Binds the view fields of an AppBottomGuideStyleFragment to the views of an inflated layout, and
 * later clears them. bind looks up each required id in the source, casts the view to the field's
 * declared type and stores it on the target. It then returns an InnerUnbinder that holds that
 * target; calling unbind on it sets the same fields back to null, so the fragment no longer holds
 * its views. bind must finish before the fragment reads any of these fields, and the unbinder
 * works only once.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.ControllableScrollViewPager;

/**
 * The type parameter lets subclasses of the fragment reuse this binder, because every assignment
 * only needs the fields declared on AppBottomGuideStyleFragment.
 */
public class AppBottomGuideStyleFragment$$ViewBinder<T extends AppBottomGuideStyleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so a subclass that overrides createUnbinder can
    // supply one that also clears its own fields.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the source, and its message quotes the
    // description string. Every one of these views must therefore exist in the layout. castView
    // likewise names the field when the view has a different type.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_bottom_guide_1, "field 'mIvBottomGuide1'");
    target.mIvBottomGuide1 = finder.castView(view, R.id.iv_bottom_guide_1, "field 'mIvBottomGuide1'");
    view = finder.findRequiredView(source, R.id.tv_worksheet_name_1, "field 'mTvWorksheetName1'");
    target.mTvWorksheetName1 = finder.castView(view, R.id.tv_worksheet_name_1, "field 'mTvWorksheetName1'");
    view = finder.findRequiredView(source, R.id.ll_bottom_guide_1, "field 'mLlBottomGuide1'");
    target.mLlBottomGuide1 = finder.castView(view, R.id.ll_bottom_guide_1, "field 'mLlBottomGuide1'");
    view = finder.findRequiredView(source, R.id.iv_bottom_guide_2, "field 'mIvBottomGuide2'");
    target.mIvBottomGuide2 = finder.castView(view, R.id.iv_bottom_guide_2, "field 'mIvBottomGuide2'");
    view = finder.findRequiredView(source, R.id.tv_worksheet_name_2, "field 'mTvWorksheetName2'");
    target.mTvWorksheetName2 = finder.castView(view, R.id.tv_worksheet_name_2, "field 'mTvWorksheetName2'");
    view = finder.findRequiredView(source, R.id.ll_bottom_guide_2, "field 'mLlBottomGuide2'");
    target.mLlBottomGuide2 = finder.castView(view, R.id.ll_bottom_guide_2, "field 'mLlBottomGuide2'");
    view = finder.findRequiredView(source, R.id.iv_bottom_guide_3, "field 'mIvBottomGuide3'");
    target.mIvBottomGuide3 = finder.castView(view, R.id.iv_bottom_guide_3, "field 'mIvBottomGuide3'");
    view = finder.findRequiredView(source, R.id.tv_worksheet_name_3, "field 'mTvWorksheetName3'");
    target.mTvWorksheetName3 = finder.castView(view, R.id.tv_worksheet_name_3, "field 'mTvWorksheetName3'");
    view = finder.findRequiredView(source, R.id.ll_bottom_guide_3, "field 'mLlBottomGuide3'");
    target.mLlBottomGuide3 = finder.castView(view, R.id.ll_bottom_guide_3, "field 'mLlBottomGuide3'");
    view = finder.findRequiredView(source, R.id.iv_bottom_guide_4, "field 'mIvBottomGuide4'");
    target.mIvBottomGuide4 = finder.castView(view, R.id.iv_bottom_guide_4, "field 'mIvBottomGuide4'");
    view = finder.findRequiredView(source, R.id.tv_worksheet_name_4, "field 'mTvWorksheetName4'");
    target.mTvWorksheetName4 = finder.castView(view, R.id.tv_worksheet_name_4, "field 'mTvWorksheetName4'");
    view = finder.findRequiredView(source, R.id.ll_bottom_guide_4, "field 'mLlBottomGuide4'");
    target.mLlBottomGuide4 = finder.castView(view, R.id.ll_bottom_guide_4, "field 'mLlBottomGuide4'");
    view = finder.findRequiredView(source, R.id.iv_bottom_guide_more, "field 'mIvBottomGuideMore'");
    target.mIvBottomGuideMore = finder.castView(view, R.id.iv_bottom_guide_more, "field 'mIvBottomGuideMore'");
    view = finder.findRequiredView(source, R.id.tv_worksheet_name_more, "field 'mTvWorksheetNameMore'");
    target.mTvWorksheetNameMore = finder.castView(view, R.id.tv_worksheet_name_more, "field 'mTvWorksheetNameMore'");
    view = finder.findRequiredView(source, R.id.ll_bottom_guide_more, "field 'mLlBottomGuideMore'");
    target.mLlBottomGuideMore = finder.castView(view, R.id.ll_bottom_guide_more, "field 'mLlBottomGuideMore'");
    view = finder.findRequiredView(source, R.id.ll_bottom_tab, "field 'mLlBottomTab'");
    target.mLlBottomTab = finder.castView(view, R.id.ll_bottom_tab, "field 'mLlBottomTab'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
    target.mIvEmpty = finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'mIvError'");
    target.mIvError = finder.castView(view, R.id.iv_error, "field 'mIvError'");
    view = finder.findRequiredView(source, R.id.tv_error_msg, "field 'mTvErrorMsg'");
    target.mTvErrorMsg = finder.castView(view, R.id.tv_error_msg, "field 'mTvErrorMsg'");
    view = finder.findRequiredView(source, R.id.tv_apply_join, "field 'mTvApplyJoin'");
    target.mTvApplyJoin = finder.castView(view, R.id.tv_apply_join, "field 'mTvApplyJoin'");
    view = finder.findRequiredView(source, R.id.ll_error, "field 'mLlError'");
    target.mLlError = finder.castView(view, R.id.ll_error, "field 'mLlError'");
    // view_bar is stored as a plain View, so it goes straight into the field without a castView
    // step.
    view = finder.findRequiredView(source, R.id.view_bar, "field 'mViewBar'");
    target.mViewBar = view;
    // The returned unbinder is the caller's only way to clear these fields later.
    return unbinder;
  }

  /**
   * This is an override point for subclasses. The raw InnerUnbinder construction yields an
   * unchecked instance of the parameterised type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target until unbind runs. A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends AppBottomGuideStyleFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws IllegalStateException instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the fragment and arms the guard above for any later call.
      target = null;
    }

    /**
     * Sets back to null every field that bind assigns, in the same order. Any field added to bind
     * must also be cleared here, or the fragment keeps a stale view after unbinding.
     */
    protected void unbind(T target) {
      target.mViewPager = null;
      target.mIvBottomGuide1 = null;
      target.mTvWorksheetName1 = null;
      target.mLlBottomGuide1 = null;
      target.mIvBottomGuide2 = null;
      target.mTvWorksheetName2 = null;
      target.mLlBottomGuide2 = null;
      target.mIvBottomGuide3 = null;
      target.mTvWorksheetName3 = null;
      target.mLlBottomGuide3 = null;
      target.mIvBottomGuide4 = null;
      target.mTvWorksheetName4 = null;
      target.mLlBottomGuide4 = null;
      target.mIvBottomGuideMore = null;
      target.mTvWorksheetNameMore = null;
      target.mLlBottomGuideMore = null;
      target.mLlBottomTab = null;
      target.mLlContainer = null;
      target.mIvEmpty = null;
      target.mTvEmpty = null;
      target.mLlEmpty = null;
      target.mIvError = null;
      target.mTvErrorMsg = null;
      target.mTvApplyJoin = null;
      target.mLlError = null;
      target.mViewBar = null;
    }
  }
}
