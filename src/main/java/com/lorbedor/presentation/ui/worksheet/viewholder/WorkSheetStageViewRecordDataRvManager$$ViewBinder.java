/*
 * Fills the ten view fields of WorkSheetStageViewRecordDataRvManager by finding each view by its
 * resource id in the source and casting it to the field's type. It returns an unbinder that later
 * clears the same fields. bind has to run before the manager reads any of those fields, and the
 * returned unbinder can be used once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetStageViewRecordDataRvManager$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetStageViewRecordDataRvManager> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned if every required view is
    // found. findRequiredView throws for a missing view, so a bind can stop partway with some
    // fields already set.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.ll_item_root, "field 'mLlItemRoot'");
    target.mLlItemRoot = finder.castView(view, R.id.ll_item_root, "field 'mLlItemRoot'");
    view = finder.findRequiredView(source, R.id.ll_image_view, "field 'mLlImageView'");
    target.mLlImageView = finder.castView(view, R.id.ll_image_view, "field 'mLlImageView'");
    view = finder.findRequiredView(source, R.id.iv_top, "field 'mIvTop'");
    target.mIvTop = finder.castView(view, R.id.iv_top, "field 'mIvTop'");
    // The rl_image_top view goes into the field named mLlImageTop, and the cast follows that
    // field's declared type.
    view = finder.findRequiredView(source, R.id.rl_image_top, "field 'mLlImageTop'");
    target.mLlImageTop = finder.castView(view, R.id.rl_image_top, "field 'mLlImageTop'");
    view = finder.findRequiredView(source, R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
    target.mTvAttachmentCount = finder.castView(view, R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
    view = finder.findRequiredView(source, R.id.ll_attachment_count, "field 'mLlAttachmentCount'");
    target.mLlAttachmentCount = finder.castView(view, R.id.ll_attachment_count, "field 'mLlAttachmentCount'");
    view = finder.findRequiredView(source, R.id.tv_abstract, "field 'mTvAbstract'");
    target.mTvAbstract = finder.castView(view, R.id.tv_abstract, "field 'mTvAbstract'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetStageViewRecordDataRvManager> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only the first call does the work. It clears the fields and then drops the target.
     */
    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a second call throws here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target stops this unbinder from keeping the manager reachable.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, so the manager no longer holds views from the bound
     * item.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mRecyclerView = null;
      target.mIvCover = null;
      target.mLlItemRoot = null;
      target.mLlImageView = null;
      target.mIvTop = null;
      target.mLlImageTop = null;
      target.mTvAttachmentCount = null;
      target.mLlAttachmentCount = null;
      target.mTvAbstract = null;
    }
  }
}
