/*
 * Looks up each view of a ProjectStageViewHolder in the given source and stores it in the holder's
 * fields, then returns an unbinder that clears those same fields later. bind resolves every id
 * with findRequiredView and converts it to the field's declared type with castView. The bottom
 * divider is the one exception: it is a plain View, so it skips the cast. createUnbinder is the
 * hook a subclass can override to supply its own InnerUnbinder. That unbinder forgets its target
 * after clearing, so it can be used only once.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectStageViewHolder$$ViewBinder<T extends ProjectStageViewHolder> implements ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these nine ids fails the whole bind
   * rather than leaving a null field. The quoted field name is the label the lookup uses when it
   * fails.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_stage_title, "field 'mTvItemStageTitle'");
    target.mTvItemStageTitle = finder.castView(view, R.id.tv_item_stage_title, "field 'mTvItemStageTitle'");
    view = finder.findRequiredView(source, R.id.img_item_stage_menu, "field 'mImgItemStageMenu'");
    target.mImgItemStageMenu = finder.castView(view, R.id.img_item_stage_menu, "field 'mImgItemStageMenu'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_item_stage_add_task, "field 'mTvItemStageAddTask'");
    target.mTvItemStageAddTask = finder.castView(view, R.id.tv_item_stage_add_task, "field 'mTvItemStageAddTask'");
    view = finder.findRequiredView(source, R.id.rl_item_stage_add_task, "field 'mRlItemStageAddTask'");
    target.mRlItemStageAddTask = finder.castView(view, R.id.rl_item_stage_add_task, "field 'mRlItemStageAddTask'");
    // The divider field is declared as plain View, so the found view is assigned as is, with no
    // castView step.
    view = finder.findRequiredView(source, R.id.v_item_stage_bottom, "field 'mVItemStageBottom'");
    target.mVItemStageBottom = view;
    view = finder.findRequiredView(source, R.id.ll_stage_content, "field 'mLlStageContent'");
    target.mLlStageContent = finder.castView(view, R.id.ll_stage_content, "field 'mLlStageContent'");
    view = finder.findRequiredView(source, R.id.ll_add_stage, "field 'mLlAddStage'");
    target.mLlAddStage = finder.castView(view, R.id.ll_add_stage, "field 'mLlAddStage'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an InnerUnbinder subclass that also
   * clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound holder until unbind. A null target doubles as the flag showing the bindings
   * are already cleared.
   */
  protected static class InnerUnbinder<T extends ProjectStageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the one-shot guard cannot be skipped. The first call nulls target, so a second
     * call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same nine fields bind assigned. A subclass that overrides this has to call through
     * to it, or those fields keep their views.
     */
    protected void unbind(T target) {
      target.mTvItemStageTitle = null;
      target.mImgItemStageMenu = null;
      target.mTitle = null;
      target.mRecyclerView = null;
      target.mTvItemStageAddTask = null;
      target.mRlItemStageAddTask = null;
      target.mVItemStageBottom = null;
      target.mLlStageContent = null;
      target.mLlAddStage = null;
    }
  }
}
