/*
 * Binds the views of WorkSheetTableViewFullActivity for ButterKnife. bind looks up each required
 * view id in source, casts it to the field's type and stores it on the target, then returns an
 * InnerUnbinder that holds that target. Calling unbind on the returned object sets every bound
 * field back to null and drops the target, and a second call throws. The fields set in bind and
 * the fields cleared in InnerUnbinder.unbind are the same set, which matches the @BindView fields
 * of the activity.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetTableViewFullActivity$$ViewBinder<T extends WorkSheetTableViewFullActivity> implements ViewBinder<T> {
  /**
   * Views are bound one at a time. findRequiredView and castView raise an exception naming the
   * field, taken from the string argument, when the id is missing or the view has another type.
   * Fields assigned before such a failure keep their views.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_all_controls, "field 'mRecyclerViewAllControls'");
    target.mRecyclerViewAllControls = finder.castView(view, R.id.recycler_view_all_controls, "field 'mRecyclerViewAllControls'");
    view = finder.findRequiredView(source, R.id.view_container, "field 'mViewContainer'");
    target.mViewContainer = finder.castView(view, R.id.view_container, "field 'mViewContainer'");
    view = finder.findRequiredView(source, R.id.recycler_view_table_title, "field 'mRecyclerViewTableTitle'");
    target.mRecyclerViewTableTitle = finder.castView(view, R.id.recycler_view_table_title, "field 'mRecyclerViewTableTitle'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.rl_full_screen, "field 'mRlFullScreen'");
    target.mRlFullScreen = finder.castView(view, R.id.rl_full_screen, "field 'mRlFullScreen'");
    view = finder.findRequiredView(source, R.id.iv_bottom_show, "field 'mIvBottomShow'");
    target.mIvBottomShow = finder.castView(view, R.id.iv_bottom_show, "field 'mIvBottomShow'");
    view = finder.findRequiredView(source, R.id.rl_show_bottom_bar, "field 'mRlShowBottomBar'");
    target.mRlShowBottomBar = finder.castView(view, R.id.rl_show_bottom_bar, "field 'mRlShowBottomBar'");
    view = finder.findRequiredView(source, R.id.ll_action_bar, "field 'mLlActionBar'");
    target.mLlActionBar = finder.castView(view, R.id.ll_action_bar, "field 'mLlActionBar'");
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
    view = finder.findRequiredView(source, R.id.recycler_view_table_title_title, "field 'mRecyclerViewTableTitleTitle'");
    target.mRecyclerViewTableTitleTitle = finder.castView(view, R.id.recycler_view_table_title_title, "field 'mRecyclerViewTableTitleTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view_all_title_controls, "field 'mRecyclerViewAllTitleControls'");
    target.mRecyclerViewAllTitleControls = finder.castView(view, R.id.recycler_view_all_title_controls, "field 'mRecyclerViewAllTitleControls'");
    view = finder.findRequiredView(source, R.id.ll_container_title, "field 'mLlContainerTitle'");
    target.mLlContainerTitle = finder.castView(view, R.id.ll_container_title, "field 'mLlContainerTitle'");
    view = finder.findRequiredView(source, R.id.ll_all_container, "field 'mLlAllContainer'");
    target.mLlAllContainer = finder.castView(view, R.id.ll_all_container, "field 'mLlAllContainer'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.rl_scale_container, "field 'mRlScaleContainer'");
    target.mRlScaleContainer = finder.castView(view, R.id.rl_scale_container, "field 'mRlScaleContainer'");
    // mIvDivider is declared as a plain View, so the found view is stored directly without going
    // through castView.
    view = finder.findRequiredView(source, R.id.iv_divider, "field 'mIvDivider'");
    target.mIvDivider = view;
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own InnerUnbinder subtype, one that also clears
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target only until unbind runs; after that it holds no reference to the activity.
   */
  protected static class InnerUnbinder<T extends WorkSheetTableViewFullActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null after the first unbind, so a repeated call fails here instead of clearing
      // the fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind sets, so the activity stops holding its views after
     * unbind. A subclass can override this to clear more fields.
     */
    protected void unbind(T target) {
      target.mRecyclerViewAllControls = null;
      target.mViewContainer = null;
      target.mRecyclerViewTableTitle = null;
      target.mLlContainer = null;
      target.mRlFullScreen = null;
      target.mIvBottomShow = null;
      target.mRlShowBottomBar = null;
      target.mLlActionBar = null;
      target.mIvSearch = null;
      target.mIvFilter = null;
      target.mIvSort = null;
      target.mIvMore = null;
      target.mTvAddRecord = null;
      target.mLlBottomActionBar = null;
      target.mLlBottomBar = null;
      target.mRecyclerViewTableTitleTitle = null;
      target.mRecyclerViewAllTitleControls = null;
      target.mLlContainerTitle = null;
      target.mLlAllContainer = null;
      target.mRootView = null;
      target.mRlScaleContainer = null;
      target.mIvDivider = null;
    }
  }
}
