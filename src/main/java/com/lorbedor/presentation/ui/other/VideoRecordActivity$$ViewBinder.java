/*
 * Binds the recording screen's views into the fields of a VideoRecordActivity and can later clear
 * them again. bind looks up each view by its resource id in the given source, casts it to the
 * field's type, stores it on the target, and returns an Unbinder that holds the target. Calling
 * unbind on that object nulls every field it set, so the activity drops its view references. The
 * Unbinder keeps the target until unbind runs and then forgets it, so a second call is refused.
 */
package com.lorbedor.presentation.ui.other;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.other.view.VideoCircleProgressBar;

public class VideoRecordActivity$$ViewBinder<T extends VideoRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_surface_view, "field 'mMainSurfaceView'");
    target.mMainSurfaceView = (SurfaceView) finder.castView(view, R.id.main_surface_view, "field 'mMainSurfaceView'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = (TextView) finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
    view = finder.findRequiredView(source, R.id.rl_action, "field 'mRlAction'");
    target.mRlAction = (RelativeLayout) finder.castView(view, R.id.rl_action, "field 'mRlAction'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = (VideoCircleProgressBar) finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.iv_exit, "field 'mIvExit'");
    target.mIvExit = (ImageView) finder.castView(view, R.id.iv_exit, "field 'mIvExit'");
    view = finder.findRequiredView(source, R.id.iv_change_camera, "field 'mIvChangeCamera'");
    target.mIvChangeCamera = (ImageView) finder.castView(view, R.id.iv_change_camera, "field 'mIvChangeCamera'");
    view = finder.findRequiredView(source, R.id.iv_start_record, "field 'mIvStartRecord'");
    target.mIvStartRecord = (ImageView) finder.castView(view, R.id.iv_start_record, "field 'mIvStartRecord'");
    view = finder.findRequiredView(source, R.id.iv_confirm_video, "field 'mIvConfirmVideo'");
    target.mIvConfirmVideo = (ImageView) finder.castView(view, R.id.iv_confirm_video, "field 'mIvConfirmVideo'");
    view = finder.findRequiredView(source, R.id.iv_video_compressing, "field 'mIvVideoCompressing'");
    target.mIvVideoCompressing = (ImageView) finder.castView(view, R.id.iv_video_compressing, "field 'mIvVideoCompressing'");
    view = finder.findRequiredView(source, R.id.iv_rest_record, "field 'mIvRestRecord'");
    target.mIvRestRecord = (ImageView) finder.castView(view, R.id.iv_rest_record, "field 'mIvRestRecord'");
    view = finder.findRequiredView(source, R.id.pb_play_video, "field 'mPbPlayVideo'");
    target.mPbPlayVideo = (ProgressBar) finder.castView(view, R.id.pb_play_video, "field 'mPbPlayVideo'");
    view = finder.findRequiredView(source, R.id.rl_surface, "field 'mRlSurface'");
    target.mRlSurface = (RelativeLayout) finder.castView(view, R.id.rl_surface, "field 'mRlSurface'");
    view = finder.findRequiredView(source, R.id.iv_video_focus, "field 'mIvVideoFocus'");
    target.mIvVideoFocus = (ImageView) finder.castView(view, R.id.iv_video_focus, "field 'mIvVideoFocus'");
    view = finder.findRequiredView(source, R.id.rl_root_view, "field 'mRlRootView'");
    target.mRlRootView = (RelativeLayout) finder.castView(view, R.id.rl_root_view, "field 'mRlRootView'");
    view = finder.findRequiredView(source, R.id.rl_focus, "field 'mRlFocus'");
    target.mRlFocus = (RelativeLayout) finder.castView(view, R.id.rl_focus, "field 'mRlFocus'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own InnerUnbinder that clears
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind runs, so the fields can be cleared once.
   */
  protected static class InnerUnbinder<T extends VideoRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets the same fifteen fields that bind assigned back to null. A subclass overriding this
     * should call super so these fields are still cleared.
     */
    protected void unbind(T target) {
      target.mMainSurfaceView = null;
      target.mTvInfo = null;
      target.mRlAction = null;
      target.mProgressBar = null;
      target.mIvExit = null;
      target.mIvChangeCamera = null;
      target.mIvStartRecord = null;
      target.mIvConfirmVideo = null;
      target.mIvVideoCompressing = null;
      target.mIvRestRecord = null;
      target.mPbPlayVideo = null;
      target.mRlSurface = null;
      target.mIvVideoFocus = null;
      target.mRlRootView = null;
      target.mRlFocus = null;
    }
  }
}
