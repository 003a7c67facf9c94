/*
 * Connects the nine view fields of a TaskControlRelevanceViewHolder to views in its layout, and
 * provides an unbinder that clears them. bind looks up each id as a required view and casts it to
 * the field's type before the next lookup. It then returns the unbinder it created first. That
 * unbinder keeps the holder until unbind is called once, then nulls the same set of fields.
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
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

public class TaskControlRelevanceViewHolder$$ViewBinder<T extends TaskControlRelevanceViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is the label used in the error when the id is missing from the source
    // or the view has a different type than the field.
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.rv_relevance, "field 'mRvRelevance'");
    target.mRvRelevance = finder.castView(view, R.id.rv_relevance, "field 'mRvRelevance'");
    view = finder.findRequiredView(source, R.id.tv_add_relevance, "field 'mTvAddRelevance'");
    target.mTvAddRelevance = finder.castView(view, R.id.tv_add_relevance, "field 'mTvAddRelevance'");
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    // The view is cast to the app's CustomLayout type, so the layout must use that view class for
    // this id.
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
    target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskControlRelevanceViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a second call throws instead of clearing a
      // holder that may be reused.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This must null every field that bind assigns. A field set in bind but left out here would
     * keep its view reachable after unbind.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mRvRelevance = null;
      target.mTvAddRelevance = null;
      target.mTvNoPermission = null;
      target.mIvDesc = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mCustomLayout = null;
      target.mLlControlName = null;
    }
  }
}
