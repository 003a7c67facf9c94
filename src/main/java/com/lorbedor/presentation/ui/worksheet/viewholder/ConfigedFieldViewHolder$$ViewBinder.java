/*
 * Fills seven view fields of a ConfigedFieldViewHolder by looking each one up by resource id in
 * the given source and casting it to the field's type. bind returns an unbinder that later sets
 * the same seven fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ConfigedFieldViewHolder$$ViewBinder<T extends ConfigedFieldViewHolder> implements ViewBinder<T> {
  /**
   * Each view is found first and then cast. The "field '…'" text names the field in the Finder's
   * error if the id is missing or the view has the wrong type. One missing view therefore stops
   * the whole bind.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_filter, "field 'mImageFilter'");
    target.mImageFilter = finder.castView(view, R.id.image_filter, "field 'mImageFilter'");
    view = finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'");
    target.mClRoot = finder.castView(view, R.id.cl_root, "field 'mClRoot'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImageIcon'");
    target.mImageIcon = finder.castView(view, R.id.image, "field 'mImageIcon'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'");
    target.mIvBackground = finder.castView(view, R.id.iv_background, "field 'mIvBackground'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.mRlContent = finder.castView(view, R.id.rl_content, "field 'mRlContent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_attribute, "field 'mIvAttribute'");
    target.mIvAttribute = finder.castView(view, R.id.iv_attribute, "field 'mIvAttribute'");
    return unbinder;
  }

  /**
   * This is protected so a subclass can supply its own InnerUnbinder, for example to clear extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind runs. A null target means the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends ConfigedFieldViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, so the holder stops pointing at its views.
     */
    protected void unbind(T target) {
      target.mImageFilter = null;
      target.mClRoot = null;
      target.mImageIcon = null;
      target.mIvBackground = null;
      target.mRlContent = null;
      target.mTvTitle = null;
      target.mIvAttribute = null;
    }
  }
}
