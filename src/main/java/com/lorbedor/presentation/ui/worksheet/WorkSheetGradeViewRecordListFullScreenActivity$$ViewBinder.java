/*
 * Fills the activity's view fields from the inflated layout and hands back an unbinder that clears
 * them again. bind looks up each view by resource id on the given source, casts it to the type of
 * the matching field and stores it on the target, in a fixed order. The InnerUnbinder it returns
 * keeps the target until unbind is called, then sets every one of those fields to null and lets go
 * of the target. unbind works once; a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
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
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * T is bound to the activity class, so the fields written here must be visible from this package,
 * and a subclass activity can reuse this binder.
 */
public class WorkSheetGradeViewRecordListFullScreenActivity$$ViewBinder<T extends WorkSheetGradeViewRecordListFullScreenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it already holds the target reference that
    // unbind will later clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for each lookup; it only carries a found view into the cast that
    // follows.
    View view;
    // findRequiredView fails instead of returning null when the id is not in the source, so a
    // layout without this view stops binding here. The quoted field name is used only in that
    // error message.
    view = finder.findRequiredView(source, R.id.tv_edit_filed, "field 'mTvEditFiled'");
    // castView converts the found view to this field's declared type. The id and description are
    // passed again so that a type mismatch names the same field.
    target.mTvEditFiled = finder.castView(view, R.id.tv_edit_filed, "field 'mTvEditFiled'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
    target.mIvFilter = finder.castView(view, R.id.iv_filter, "field 'mIvFilter'");
    view = finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'");
    target.mIvSort = finder.castView(view, R.id.iv_sort, "field 'mIvSort'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    view = finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mTvAddRecord = finder.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'");
    view = finder.findRequiredView(source, R.id.ll_bottom_action_bar, "field 'mLlBottomActionBar'");
    target.mLlBottomActionBar = finder.castView(view, R.id.ll_bottom_action_bar, "field 'mLlBottomActionBar'");
    view = finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'");
    target.mLlBottomBar = finder.castView(view, R.id.ll_bottom_bar, "field 'mLlBottomBar'");
    // The container, scroll views and root layout bound below use the app's own view classes, so
    // each id must point to a view of that class in the layout.
    view = finder.findRequiredView(source, R.id.ll_view_container, "field 'mLlViewContainer'");
    target.mLlViewContainer = finder.castView(view, R.id.ll_view_container, "field 'mLlViewContainer'");
    view = finder.findRequiredView(source, R.id.card_load_more, "field 'mCardLoadMore'");
    target.mCardLoadMore = finder.castView(view, R.id.card_load_more, "field 'mCardLoadMore'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.mRlContent = finder.castView(view, R.id.rl_content, "field 'mRlContent'");
    view = finder.findRequiredView(source, R.id.hor_container_view, "field 'mHorContainerView'");
    target.mHorContainerView = finder.castView(view, R.id.hor_container_view, "field 'mHorContainerView'");
    view = finder.findRequiredView(source, R.id.right_scrollview, "field 'mRightScrollview'");
    target.mRightScrollview = finder.castView(view, R.id.right_scrollview, "field 'mRightScrollview'");
    view = finder.findRequiredView(source, R.id.rl_change_show_grade, "field 'mRlChangeShowGrade'");
    target.mRlChangeShowGrade = finder.castView(view, R.id.rl_change_show_grade, "field 'mRlChangeShowGrade'");
    view = finder.findRequiredView(source, R.id.rl_full_screen, "field 'mRlFullScreen'");
    target.mRlFullScreen = finder.castView(view, R.id.rl_full_screen, "field 'mRlFullScreen'");
    view = finder.findRequiredView(source, R.id.iv_bottom_show, "field 'mIvBottomShow'");
    target.mIvBottomShow = finder.castView(view, R.id.iv_bottom_show, "field 'mIvBottomShow'");
    view = finder.findRequiredView(source, R.id.rl_show_bottom_bar, "field 'mRlShowBottomBar'");
    target.mRlShowBottomBar = finder.castView(view, R.id.rl_show_bottom_bar, "field 'mRlShowBottomBar'");
    view = finder.findRequiredView(source, R.id.ll_action_bar, "field 'mLlActionBar'");
    target.mLlActionBar = finder.castView(view, R.id.ll_action_bar, "field 'mLlActionBar'");
    view = finder.findRequiredView(source, R.id.rl_my_root, "field 'mRlMyRoot'");
    target.mRlMyRoot = finder.castView(view, R.id.rl_my_root, "field 'mRlMyRoot'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
    target.mLlTitle = finder.castView(view, R.id.ll_title, "field 'mLlTitle'");
    // The fields set above stay valid until unbind() is called on this returned object.
    return unbinder;
  }

  /**
   * Being protected, this factory lets a subclass binder return its own InnerUnbinder subclass
   * that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetGradeViewRecordListFullScreenActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releasing the reference after clearing means the unbinder no longer keeps the activity
      // reachable.
      target = null;
    }

    /**
     * Lists the same fields that bind assigns, so a view added to bind needs a matching null
     * assignment here.
     */
    protected void unbind(T target) {
      target.mTvEditFiled = null;
      target.mLlEmpty = null;
      target.mIvSearch = null;
      target.mIvFilter = null;
      target.mIvSort = null;
      target.mIvMore = null;
      target.mTvAddRecord = null;
      target.mLlBottomActionBar = null;
      target.mLlBottomBar = null;
      target.mLlViewContainer = null;
      target.mCardLoadMore = null;
      target.mRlContent = null;
      target.mHorContainerView = null;
      target.mRightScrollview = null;
      target.mRlChangeShowGrade = null;
      target.mRlFullScreen = null;
      target.mIvBottomShow = null;
      target.mRlShowBottomBar = null;
      target.mLlActionBar = null;
      target.mRlMyRoot = null;
      target.mEmptyLayout = null;
      target.mLlTitle = null;
    }
  }
}
