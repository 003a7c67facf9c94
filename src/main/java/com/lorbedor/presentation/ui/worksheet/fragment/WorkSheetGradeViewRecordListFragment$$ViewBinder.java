/*
 * Binds fourteen views from WorkSheetGradeViewRecordListFragment's layout to that fragment's
 * fields through ButterKnife's Finder. bind looks up each id in the source, casts the view to the
 * field's type and assigns it. It returns an Unbinder holding the fragment, and that Unbinder
 * later sets the same fourteen fields back to null. unbind may be called only once per bind.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class WorkSheetGradeViewRecordListFragment$$ViewBinder<T extends WorkSheetGradeViewRecordListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it holds the target that the later assignments fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the source; the quoted field description is
    // used in that failure message.
    view = finder.findRequiredView(source, R.id.tv_edit_filed, "field 'mTvEditFiled'");
    // castView converts the found View to the declared field type, such as TextView or a custom
    // scroll view, and reports the description if the cast does not fit.
    target.mTvEditFiled = finder.castView(view, R.id.tv_edit_filed, "field 'mTvEditFiled'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.ll_view_container, "field 'mLlViewContainer'");
    target.mLlViewContainer = finder.castView(view, R.id.ll_view_container, "field 'mLlViewContainer'");
    view = finder.findRequiredView(source, R.id.hor_container_view, "field 'mHorContainerView'");
    target.mHorContainerView = finder.castView(view, R.id.hor_container_view, "field 'mHorContainerView'");
    view = finder.findRequiredView(source, R.id.right_scrollview, "field 'mRightScrollview'");
    target.mRightScrollview = finder.castView(view, R.id.right_scrollview, "field 'mRightScrollview'");
    view = finder.findRequiredView(source, R.id.rl_full_screen, "field 'mRlFullScreen'");
    target.mRlFullScreen = finder.castView(view, R.id.rl_full_screen, "field 'mRlFullScreen'");
    view = finder.findRequiredView(source, R.id.rl_my_root, "field 'mRlMyRoot'");
    target.mRlMyRoot = finder.castView(view, R.id.rl_my_root, "field 'mRlMyRoot'");
    view = finder.findRequiredView(source, R.id.rl_change_show_grade, "field 'mRlChangeShowGrade'");
    target.mRlChangeShowGrade = finder.castView(view, R.id.rl_change_show_grade, "field 'mRlChangeShowGrade'");
    view = finder.findRequiredView(source, R.id.card_load_more, "field 'mCardLoadMore'");
    target.mCardLoadMore = finder.castView(view, R.id.card_load_more, "field 'mCardLoadMore'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.mRlContent = finder.castView(view, R.id.rl_content, "field 'mRlContent'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.ll_action_bar, "field 'mLlActionBar'");
    target.mLlActionBar = finder.castView(view, R.id.ll_action_bar, "field 'mLlActionBar'");
    view = finder.findRequiredView(source, R.id.ll_hor_srol_parent, "field 'mLlHorSrolParent'");
    target.mLlHorSrolParent = finder.castView(view, R.id.ll_hor_srol_parent, "field 'mLlHorSrolParent'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
    target.mLlTitle = finder.castView(view, R.id.ll_title, "field 'mLlTitle'");
    // The caller must keep this object and call unbind when the fragment's views go away, so the
    // fields stop referring to them.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder, for example one that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetGradeViewRecordListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so bindings cannot be cleared twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after unbinding is what lets the check above detect a repeat call.
      target = null;
    }

    /**
     * Must null exactly the fields bind assigned; a field added to bind but not here would keep
     * its view after unbinding.
     */
    protected void unbind(T target) {
      target.mTvEditFiled = null;
      target.mLlEmpty = null;
      target.mLlViewContainer = null;
      target.mHorContainerView = null;
      target.mRightScrollview = null;
      target.mRlFullScreen = null;
      target.mRlMyRoot = null;
      target.mRlChangeShowGrade = null;
      target.mCardLoadMore = null;
      target.mRlContent = null;
      target.mEmptyLayout = null;
      target.mLlActionBar = null;
      target.mLlHorSrolParent = null;
      target.mLlTitle = null;
    }
  }
}
