/*
 * Connects TaskFilterFragment's view fields to the views of its inflated layout and later clears
 * them. bind walks a fixed list of layout ids and fetches each view from source through
 * ButterKnife's Finder. Where a field's type is narrower than View, it casts the view first, then
 * stores it on the target. bind returns an InnerUnbinder holding the same target, and calling
 * unbind on it nulls every one of those fields; it may be called only once per bind.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DeepRadioGroup;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

/**
 * The type parameter lets a subclass of TaskFilterFragment reuse this binder. The fields it writes
 * have no access modifier on TaskFilterFragment, so this class must stay in the same package.
 */
public class TaskFilterFragment$$ViewBinder<T extends TaskFilterFragment> implements ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order and stops at the first failure. findRequiredView throws if
   * source has no view with the id, and castView throws if the view is not of the field's type;
   * both name the field through the description string. On success all forty fields are set before
   * the unbinder is returned.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created up front and only captures the target, so it does not depend on any
    // lookup result.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text is used only in error messages, so renaming a field means updating it to
    // keep those messages accurate.
    view = finder.findRequiredView(source, R.id.rg_status, "field 'mRgStatus'");
    target.mRgStatus = finder.castView(view, R.id.rg_status, "field 'mRgStatus'");
    // mDrgBelong is a DeepRadioGroup, so the layout must declare drg_belong with that class or
    // castView will throw.
    view = finder.findRequiredView(source, R.id.drg_belong, "field 'mDrgBelong'");
    target.mDrgBelong = finder.castView(view, R.id.drg_belong, "field 'mDrgBelong'");
    view = finder.findRequiredView(source, R.id.rg_sort, "field 'mRgSort'");
    target.mRgSort = finder.castView(view, R.id.rg_sort, "field 'mRgSort'");
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter'");
    target.mLlFilter = finder.castView(view, R.id.ll_filter, "field 'mLlFilter'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany'");
    target.mLlCompany = finder.castView(view, R.id.ll_company, "field 'mLlCompany'");
    view = finder.findRequiredView(source, R.id.rb_belong_all, "field 'mRbBelongAll'");
    target.mRbBelongAll = finder.castView(view, R.id.rb_belong_all, "field 'mRbBelongAll'");
    view = finder.findRequiredView(source, R.id.rb_belong_charge, "field 'mRbBelongCharge'");
    target.mRbBelongCharge = finder.castView(view, R.id.rb_belong_charge, "field 'mRbBelongCharge'");
    view = finder.findRequiredView(source, R.id.rb_belong_entrust, "field 'mRbBelongEntrust'");
    target.mRbBelongEntrust = finder.castView(view, R.id.rb_belong_entrust, "field 'mRbBelongEntrust'");
    view = finder.findRequiredView(source, R.id.rb_belong_participate, "field 'mRbBelongParticipate'");
    target.mRbBelongParticipate = finder.castView(view, R.id.rb_belong_participate, "field 'mRbBelongParticipate'");
    view = finder.findRequiredView(source, R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'");
    target.mTvSelectedTagTips = finder.castView(view, R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'");
    // mRvCompany must be a RecyclerView; the fragment sets its layout manager and adapter in
    // setView once this binding is in place.
    view = finder.findRequiredView(source, R.id.rv_company, "field 'mRvCompany'");
    target.mRvCompany = finder.castView(view, R.id.rv_company, "field 'mRvCompany'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'");
    target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.rb_sort_letter, "field 'mRbSortLetter'");
    target.mRbSortLetter = finder.castView(view, R.id.rb_sort_letter, "field 'mRbSortLetter'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    view = finder.findRequiredView(source, R.id.tv_over_not_start_num, "field 'mTvOverNotStartNum'");
    target.mTvOverNotStartNum = finder.castView(view, R.id.tv_over_not_start_num, "field 'mTvOverNotStartNum'");
    view = finder.findRequiredView(source, R.id.tv_over_not_start, "field 'mTvOverNotStart'");
    target.mTvOverNotStart = finder.castView(view, R.id.tv_over_not_start, "field 'mTvOverNotStart'");
    view = finder.findRequiredView(source, R.id.ll_over_not_started, "field 'mLlOverNotStarted'");
    target.mLlOverNotStarted = finder.castView(view, R.id.ll_over_not_started, "field 'mLlOverNotStarted'");
    view = finder.findRequiredView(source, R.id.tv_expired_unfinished_num, "field 'mTvExpiredUnfinishedNum'");
    target.mTvExpiredUnfinishedNum = finder.castView(view, R.id.tv_expired_unfinished_num, "field 'mTvExpiredUnfinishedNum'");
    view = finder.findRequiredView(source, R.id.tv_expired_unfinished, "field 'mTvExpiredUnfinished'");
    target.mTvExpiredUnfinished = finder.castView(view, R.id.tv_expired_unfinished, "field 'mTvExpiredUnfinished'");
    view = finder.findRequiredView(source, R.id.ll_expired_unfinished, "field 'mLlExpiredUnfinished'");
    target.mLlExpiredUnfinished = finder.castView(view, R.id.ll_expired_unfinished, "field 'mLlExpiredUnfinished'");
    view = finder.findRequiredView(source, R.id.db_unfinished_task, "field 'mDbUnfinishedTask'");
    target.mDbUnfinishedTask = finder.castView(view, R.id.db_unfinished_task, "field 'mDbUnfinishedTask'");
    view = finder.findRequiredView(source, R.id.db_all_tasks, "field 'mDbAllTasks'");
    target.mDbAllTasks = finder.castView(view, R.id.db_all_tasks, "field 'mDbAllTasks'");
    view = finder.findRequiredView(source, R.id.rb_status_all, "field 'mRbStatusAll'");
    target.mRbStatusAll = finder.castView(view, R.id.rb_status_all, "field 'mRbStatusAll'");
    view = finder.findRequiredView(source, R.id.rb_status_going, "field 'mRbStatusGoing'");
    target.mRbStatusGoing = finder.castView(view, R.id.rb_status_going, "field 'mRbStatusGoing'");
    view = finder.findRequiredView(source, R.id.rb_status_finished, "field 'mRbStatusFinished'");
    target.mRbStatusFinished = finder.castView(view, R.id.rb_status_finished, "field 'mRbStatusFinished'");
    view = finder.findRequiredView(source, R.id.rb_sort_last_modified, "field 'mRbSortLastModified'");
    target.mRbSortLastModified = finder.castView(view, R.id.rb_sort_last_modified, "field 'mRbSortLastModified'");
    view = finder.findRequiredView(source, R.id.rb_sort_priority, "field 'mRbSortPriority'");
    target.mRbSortPriority = finder.castView(view, R.id.rb_sort_priority, "field 'mRbSortPriority'");
    view = finder.findRequiredView(source, R.id.rb_sort_expire_date, "field 'mRbSortExpireDate'");
    target.mRbSortExpireDate = finder.castView(view, R.id.rb_sort_expire_date, "field 'mRbSortExpireDate'");
    view = finder.findRequiredView(source, R.id.rb_sort_project, "field 'mRbSortProject'");
    target.mRbSortProject = finder.castView(view, R.id.rb_sort_project, "field 'mRbSortProject'");
    // These fields are typed View, so the found view is assigned as is with no cast; the same
    // holds for tab_shadow, line_1 and line_2.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    target.mTabShadow = view;
    view = finder.findRequiredView(source, R.id.tv_un_started, "field 'mTvUnStarted'");
    target.mTvUnStarted = finder.castView(view, R.id.tv_un_started, "field 'mTvUnStarted'");
    view = finder.findRequiredView(source, R.id.tv_doing_task, "field 'mTvDoingTask'");
    target.mTvDoingTask = finder.castView(view, R.id.tv_doing_task, "field 'mTvDoingTask'");
    view = finder.findRequiredView(source, R.id.tv_finished, "field 'mTvFinished'");
    target.mTvFinished = finder.castView(view, R.id.tv_finished, "field 'mTvFinished'");
    view = finder.findRequiredView(source, R.id.line_1, "field 'mLine1'");
    target.mLine1 = view;
    view = finder.findRequiredView(source, R.id.line_2, "field 'mLine2'");
    target.mLine2 = view;
    view = finder.findRequiredView(source, R.id.ll_new_status, "field 'mLlNewStatus'");
    target.mLlNewStatus = finder.castView(view, R.id.ll_new_status, "field 'mLlNewStatus'");
    // This is the last binding. Adding a field means adding a lookup here and a matching null in
    // InnerUnbinder.unbind(T).
    view = finder.findRequiredView(source, R.id.rb_sort_create_time, "field 'mRbSortCreateTime'");
    target.mRbSortCreateTime = finder.castView(view, R.id.rb_sort_create_time, "field 'mRbSortCreateTime'");
    // The returned Unbinder is what the fragment keeps in onCreateView and calls from
    // onDestroyView.
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment until unbind. It is static, so it keeps no reference to the binder
   * instance.
   */
  protected static class InnerUnbinder<T extends TaskFilterFragment> implements Unbinder {
    /**
     * Non-null while the bindings are live. It is set to null after unbinding, which is what
     * unbind() checks to reject a second call.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the single-use check and the clearing of target cannot be skipped by subclasses;
     * calling it twice throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the fragment be collected even if this unbinder object is
      // still held somewhere.
      target = null;
    }

    /**
     * Nulls the same fields bind assigned, in the same order, so the fragment keeps no view
     * references after its view is torn down. A subclass that overrides this without calling
     * through leaves these fields set.
     */
    protected void unbind(T target) {
      target.mRgStatus = null;
      target.mDrgBelong = null;
      target.mRgSort = null;
      target.mLlFilter = null;
      target.mLlCompany = null;
      target.mRbBelongAll = null;
      target.mRbBelongCharge = null;
      target.mRbBelongEntrust = null;
      target.mRbBelongParticipate = null;
      target.mTvSelectedTagTips = null;
      target.mRvCompany = null;
      target.mTvReset = null;
      target.mTvConfirm = null;
      target.mRbSortLetter = null;
      target.mTvTitle = null;
      target.mLlBottom = null;
      target.mTvOverNotStartNum = null;
      target.mTvOverNotStart = null;
      target.mLlOverNotStarted = null;
      target.mTvExpiredUnfinishedNum = null;
      target.mTvExpiredUnfinished = null;
      target.mLlExpiredUnfinished = null;
      target.mDbUnfinishedTask = null;
      target.mDbAllTasks = null;
      target.mRbStatusAll = null;
      target.mRbStatusGoing = null;
      target.mRbStatusFinished = null;
      target.mRbSortLastModified = null;
      target.mRbSortPriority = null;
      target.mRbSortExpireDate = null;
      target.mRbSortProject = null;
      target.mVDivider = null;
      target.mTabShadow = null;
      target.mTvUnStarted = null;
      target.mTvDoingTask = null;
      target.mTvFinished = null;
      target.mLine1 = null;
      target.mLine2 = null;
      target.mLlNewStatus = null;
      target.mRbSortCreateTime = null;
    }
  }
}
