/*
 * Looks up the four views of a workflow progress parent row by id in the given source, casts each
 * to its field type and stores it on the target holder, then returns an unbinder that later nulls
 * the same four fields. Each lookup is required, so a layout missing one of these ids stops
 * binding with an error that names the field through its description string.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkflowProgressParentViewHolder$$ViewBinder<T extends WorkflowProgressParentViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.view_divider, "field 'mDrive'");
    // view_divider is stored as a plain View, so unlike the other three lookups it needs no
    // castView check.
    target.mDrive = (View) view;
    view = finder.findRequiredView(source, R.id.iv_point, "field 'mIvPoint'");
    target.mIvPoint = (ImageView) finder.castView(view, R.id.iv_point, "field 'mIvPoint'");
    view = finder.findRequiredView(source, R.id.tv_node_name, "field 'mTvNodeName'");
    target.mTvNodeName = (TextView) finder.castView(view, R.id.tv_node_name, "field 'mTvNodeName'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass can return its own InnerUnbinder that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkflowProgressParentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first call, so a second unbind throws and each binding can be
      // released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This must null exactly the fields that bind assigned; a view added to bind but not cleared
     * here stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.mDrive = null;
      target.mIvPoint = null;
      target.mTvNodeName = null;
      target.mRecyclerView = null;
    }
  }
}
