/*
 * Connects the four views of a worksheet row to a WorksheetViewHolder and later releases them: the
 * icon, the title, the title container and the avatar. bind finds each view by id in the source,
 * casts it to the declared field type and assigns it to the target. The returned InnerUnbinder
 * keeps that target until unbind nulls all four fields.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorksheetStickyListAdapter$WorksheetViewHolder$$ViewBinder<T extends WorksheetStickyListAdapter.WorksheetViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and is returned only once all four views are
    // assigned; createUnbinder is protected, so a subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_work_sheet_title, "field 'mTvWorkSheetTitle'");
    target.mTvWorkSheetTitle = finder.castView(view, R.id.tv_work_sheet_title, "field 'mTvWorkSheetTitle'");
    view = finder.findRequiredView(source, R.id.ll_item_project_title, "field 'mLlItemProjectTitle'");
    target.mLlItemProjectTitle = finder.castView(view, R.id.ll_item_project_title, "field 'mLlItemProjectTitle'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorksheetStickyListAdapter.WorksheetViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once per binding: target is nulled right after, so any later call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mImageView = null;
      target.mTvWorkSheetTitle = null;
      target.mLlItemProjectTitle = null;
      target.mIvAvatar = null;
    }
  }
}
