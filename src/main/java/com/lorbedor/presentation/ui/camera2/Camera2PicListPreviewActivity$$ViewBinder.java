/*
 * Binds each view field of the preview screen to the view with its resource id, failing when a
 * required view is missing, and returns an unbinder that later clears those fields. bind fills all
 * eleven fields in one pass. The inner unbinder holds the target until unbind and then drops it,
 * so a second call is rejected.
 */
package com.lorbedor.presentation.ui.camera2;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class Camera2PicListPreviewActivity$$ViewBinder<T extends Camera2PicListPreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it can be returned once every field is
    // set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field name when the id is absent; castView then gives
    // the view the field's type.
    view = finder.findRequiredView(source, R.id.rb_doodle, "field 'mRbDoodle'");
    target.mRbDoodle = finder.castView(view, R.id.rb_doodle, "field 'mRbDoodle'");
    view = finder.findRequiredView(source, R.id.rb_rect, "field 'mRbRect'");
    target.mRbRect = finder.castView(view, R.id.rb_rect, "field 'mRbRect'");
    view = finder.findRequiredView(source, R.id.rb_circle, "field 'mRbCircle'");
    target.mRbCircle = finder.castView(view, R.id.rb_circle, "field 'mRbCircle'");
    view = finder.findRequiredView(source, R.id.rb_arrow, "field 'mRbArrow'");
    target.mRbArrow = finder.castView(view, R.id.rb_arrow, "field 'mRbArrow'");
    view = finder.findRequiredView(source, R.id.btn_text, "field 'mBtnText'");
    target.mBtnText = finder.castView(view, R.id.btn_text, "field 'mBtnText'");
    view = finder.findRequiredView(source, R.id.rb_mosaic, "field 'mRbMosaic'");
    target.mRbMosaic = finder.castView(view, R.id.rb_mosaic, "field 'mRbMosaic'");
    view = finder.findRequiredView(source, R.id.btn_clip, "field 'mBtnClip'");
    target.mBtnClip = finder.castView(view, R.id.btn_clip, "field 'mBtnClip'");
    view = finder.findRequiredView(source, R.id.rg_modes, "field 'mRgModes'");
    target.mRgModes = finder.castView(view, R.id.rg_modes, "field 'mRgModes'");
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'mTvUpload'");
    target.mTvUpload = finder.castView(view, R.id.tv_upload, "field 'mTvUpload'");
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'mBottomBar'");
    target.mBottomBar = finder.castView(view, R.id.bottom_bar, "field 'mBottomBar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Camera2PicListPreviewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is null after the first unbind, so a repeated call throws rather than clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field so no view references remain on the activity.
     */
    protected void unbind(T target) {
      target.mRbDoodle = null;
      target.mRbRect = null;
      target.mRbCircle = null;
      target.mRbArrow = null;
      target.mBtnText = null;
      target.mRbMosaic = null;
      target.mBtnClip = null;
      target.mRgModes = null;
      target.mTvUpload = null;
      target.mBottomBar = null;
      target.mViewPager = null;
    }
  }
}
