/*
 * Looks up the ten views of a workflow to-do row by id, casts each to ImageView or TextView and
 * stores it on the target holder, then returns an unbinder that nulls the same ten fields. Each
 * lookup is required, so a layout missing any of these ids stops binding with an error that names
 * the field through its description string.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkflowTodoViewHolder$$ViewBinder<T extends WorkflowTodoViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One View variable is reused for every lookup; castView checks the type, and the field takes
    // the cast result.
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = (TextView) finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_relate_title, "field 'mTvRelateTitle'");
    target.mTvRelateTitle = (TextView) finder.castView(view, R.id.tv_relate_title, "field 'mTvRelateTitle'");
    view = finder.findRequiredView(source, R.id.tv_relate_name, "field 'mTvRelateName'");
    target.mTvRelateName = (TextView) finder.castView(view, R.id.tv_relate_name, "field 'mTvRelateName'");
    view = finder.findRequiredView(source, R.id.tv_progress_title, "field 'mTvProgressTitle'");
    target.mTvProgressTitle = (TextView) finder.castView(view, R.id.tv_progress_title, "field 'mTvProgressTitle'");
    view = finder.findRequiredView(source, R.id.tv_progress_name, "field 'mTvProgressName'");
    target.mTvProgressName = (TextView) finder.castView(view, R.id.tv_progress_name, "field 'mTvProgressName'");
    view = finder.findRequiredView(source, R.id.tv_node_title, "field 'mTvNodeTitle'");
    target.mTvNodeTitle = (TextView) finder.castView(view, R.id.tv_node_title, "field 'mTvNodeTitle'");
    view = finder.findRequiredView(source, R.id.tv_node_name, "field 'mTvNodeName'");
    target.mTvNodeName = (TextView) finder.castView(view, R.id.tv_node_name, "field 'mTvNodeName'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass can supply its own InnerUnbinder that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkflowTodoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first call, so a second unbind throws and the bindings can be
      // released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This must null exactly the fields bind assigned; a view added to bind but not cleared here
     * stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvTitle = null;
      target.mTvTime = null;
      target.mTvType = null;
      target.mTvRelateTitle = null;
      target.mTvRelateName = null;
      target.mTvProgressTitle = null;
      target.mTvProgressName = null;
      target.mTvNodeTitle = null;
      target.mTvNodeName = null;
    }
  }
}
