/*
 * Injects seven views of a ProjectFileAdapterItem row, namely the icon, time, title, size,
 * creator, belong label and belong task, and clears them again. bind resolves each id in source,
 * casts the view to the field's type and stores it on target, in the same order as the fields. The
 * returned InnerUnbinder nulls all seven fields once, and any repeated call throws.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectFileAdapterItem$$ViewBinder<T extends ProjectFileAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first through the overridable createUnbinder so that subclasses can extend the
    // cleanup while this lookup sequence stays the same.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, so item_project_file must define all seven ids; the field
    // description in quotes identifies which one is absent.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'");
    target.mTvSize = finder.castView(view, R.id.tv_size, "field 'mTvSize'");
    view = finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreator = finder.castView(view, R.id.tv_creator, "field 'mTvCreator'");
    view = finder.findRequiredView(source, R.id.tv_belong_label, "field 'mTvBelongLabel'");
    target.mTvBelongLabel = finder.castView(view, R.id.tv_belong_label, "field 'mTvBelongLabel'");
    view = finder.findRequiredView(source, R.id.tv_belong_task, "field 'mTvBelongTask'");
    target.mTvBelongTask = finder.castView(view, R.id.tv_belong_task, "field 'mTvBelongTask'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProjectFileAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guarding on a null target lets unbind run only once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind exactly; a field added to bind must also be nulled here.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvTime = null;
      target.mTvTitle = null;
      target.mTvSize = null;
      target.mTvCreator = null;
      target.mTvBelongLabel = null;
      target.mTvBelongTask = null;
    }
  }
}
