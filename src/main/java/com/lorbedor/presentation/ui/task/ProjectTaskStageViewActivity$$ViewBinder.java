/*
 * Binds the eleven view fields of the stage-view activity to views in its layout, and clears them
 * again later. bind looks up each view by resource id through the Finder and casts it to the
 * field's declared type. It then returns an InnerUnbinder that holds the activity. Calling unbind
 * on that object nulls every field and drops the activity reference, so a second call throws.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.draggedViewpager.view.MDA_DraggedViewPager;
import com.lorbedor.presentation.ui.task.view.customView.MyDotsView;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;

/**
 * T is the activity type, so each assignment writes straight into that activity's package-visible
 * fields.
 */
public class ProjectTaskStageViewActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass may return its own InnerUnbinder subtype. It
    // receives the target before any field is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair looks up a required view by id and casts it to the field's type. The quoted field
    // name only labels the error the Finder reports when the view is missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.dvp_frag_task_project_section_view, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.dvp_frag_task_project_section_view, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.dv_frag_task_project_section_view_dvp, "field 'mDotView'");
    target.mDotView = finder.castView(view, R.id.dv_frag_task_project_section_view_dvp, "field 'mDotView'");
    view = finder.findRequiredView(source, R.id.ll_frag_task_project_section_view_dvp, "field 'mLlFragTaskProjectSectionViewDvp'");
    target.mLlFragTaskProjectSectionViewDvp = finder.castView(view, R.id.ll_frag_task_project_section_view_dvp, "field 'mLlFragTaskProjectSectionViewDvp'");
    view = finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    // There is no cast here because mVCover is declared as a plain View.
    target.mVCover = view;
    view = finder.findRequiredView(source, R.id.fl_filter, "field 'mFlFilter'");
    target.mFlFilter = finder.castView(view, R.id.fl_filter, "field 'mFlFilter'");
    view = finder.findRequiredView(source, R.id.drawer, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.iv_filter_icon, "field 'mIvFilterIcon'");
    target.mIvFilterIcon = finder.castView(view, R.id.iv_filter_icon, "field 'mIvFilterIcon'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.rl_filter, "field 'mRlFilter'");
    target.mRlFilter = finder.castView(view, R.id.rl_filter, "field 'mRlFilter'");
    view = finder.findRequiredView(source, R.id.iv_exit, "field 'mIvExit'");
    target.mIvExit = finder.castView(view, R.id.iv_exit, "field 'mIvExit'");
    view = finder.findRequiredView(source, R.id.rl_exit, "field 'mRlExit'");
    target.mRlExit = finder.castView(view, R.id.rl_exit, "field 'mRlExit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a repeated call fails here instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected overload does the clearing, so a subclass can extend it while the null check
      // and the reference drop stay final.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clears the same eleven fields that bind set, so the activity no longer holds its views.
      target.mViewpager = null;
      target.mDotView = null;
      target.mLlFragTaskProjectSectionViewDvp = null;
      target.mVCover = null;
      target.mFlFilter = null;
      target.mDrawerLayout = null;
      target.mIvFilterIcon = null;
      target.mTvCount = null;
      target.mRlFilter = null;
      target.mIvExit = null;
      target.mRlExit = null;
    }
  }
}
