/*
 * Binds the nine views a ProjectStageTaskViewholder uses into the holder's fields by id: title,
 * avatar, expiry, sub-task and checklist counts, divider, control list, its container, and a
 * load-more text. It returns an unbinder that nulls all nine. Each lookup fails, naming the quoted
 * field, when the inflated layout lacks the id or the view is of another type.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.NoVerticalRecyclerView;

public class ProjectStageTaskViewholder$$ViewBinder<T extends ProjectStageTaskViewholder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_stage_task_title, "field 'mTvItemStageTaskTitle'");
    target.mTvItemStageTaskTitle = finder.castView(view, R.id.tv_item_stage_task_title, "field 'mTvItemStageTaskTitle'");
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    target.mRivAvatar = finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_expire, "field 'mTvExpire'");
    target.mTvExpire = finder.castView(view, R.id.tv_expire, "field 'mTvExpire'");
    view = finder.findRequiredView(source, R.id.tv_sub_task, "field 'mTvSubTask'");
    target.mTvSubTask = finder.castView(view, R.id.tv_sub_task, "field 'mTvSubTask'");
    view = finder.findRequiredView(source, R.id.tv_check_item_num, "field 'mTvCheckItemNum'");
    target.mTvCheckItemNum = finder.castView(view, R.id.tv_check_item_num, "field 'mTvCheckItemNum'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The divider field is a plain View, so no cast is needed and any view type at v_divider is
    // accepted.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.rv_show_controls, "field 'mRvShowControls'");
    // The view at rv_show_controls must be a NoVerticalRecyclerView, not a plain RecyclerView, or
    // castView fails.
    target.mRvShowControls = finder.castView(view, R.id.rv_show_controls, "field 'mRvShowControls'");
    view = finder.findRequiredView(source, R.id.ll_show_controls, "field 'mLlShowControls'");
    target.mLlShowControls = finder.castView(view, R.id.ll_show_controls, "field 'mLlShowControls'");
    view = finder.findRequiredView(source, R.id.tv_item_stage_task_load_more, "field 'mTvItemStageTaskLoadMore'");
    target.mTvItemStageTaskLoadMore = finder.castView(view, R.id.tv_item_stage_task_load_more, "field 'mTvItemStageTaskLoadMore'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that clears extra fields
   * through unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectStageTaskViewholder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: the first call clears the fields and then nulls target, so a second call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvItemStageTaskTitle = null;
      target.mRivAvatar = null;
      target.mTvExpire = null;
      target.mTvSubTask = null;
      target.mTvCheckItemNum = null;
      target.mVDivider = null;
      target.mRvShowControls = null;
      target.mLlShowControls = null;
      target.mTvItemStageTaskLoadMore = null;
    }
  }
}
