/*
 * Binds the knowledge attachment row's views to its holder's fields and clears them again, in the
 * usual ButterKnife binder pattern. The bind method looks up each view id under the source, casts
 * it to the field's type and stores it on the target. It returns an InnerUnbinder that keeps the
 * target, so a later unbind call can null those same fields. Both the lookups in bind and the
 * nulling in unbind follow the holder's field order, so a field added to the holder needs a
 * matching line in each place.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class CustomPageKnowledgeUrlViewHolder$$ViewBinder<T extends CustomPageKnowledgeUrlViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once every view is found.
    // If a required id is missing, findRequiredView fails with an error that quotes the field
    // description string, and the caller gets no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair looks up the view and then casts it to the declared field type. The same id and
    // description are passed to both calls so that a missing view or a type mismatch names the
    // field, such as 'mTvTitle'.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    target.mRlContainer = finder.castView(view, R.id.rl_container, "field 'mRlContainer'");
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh'");
    target.mIvRefresh = finder.castView(view, R.id.iv_refresh, "field 'mIvRefresh'");
    view = finder.findRequiredView(source, R.id.iv_full_screen, "field 'mIvFullScreen'");
    target.mIvFullScreen = finder.castView(view, R.id.iv_full_screen, "field 'mIvFullScreen'");
    view = finder.findRequiredView(source, R.id.ll_action_bar, "field 'mLlActionBar'");
    target.mLlActionBar = finder.castView(view, R.id.ll_action_bar, "field 'mLlActionBar'");
    // The RefreshLayout and CommonEmptyLayout fields are cast to the app's own view classes, so
    // the layout must declare those exact classes under these ids.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'mIvThumb'");
    target.mIvThumb = finder.castView(view, R.id.iv_thumb, "field 'mIvThumb'");
    view = finder.findRequiredView(source, R.id.iv_video_thumb, "field 'mIvVideoThumb'");
    target.mIvVideoThumb = finder.castView(view, R.id.iv_video_thumb, "field 'mIvVideoThumb'");
    view = finder.findRequiredView(source, R.id.rl_pic_video, "field 'mRlPicVideo'");
    target.mRlPicVideo = finder.castView(view, R.id.rl_pic_video, "field 'mRlPicVideo'");
    view = finder.findRequiredView(source, R.id.iv_file_type, "field 'mIvFileType'");
    target.mIvFileType = finder.castView(view, R.id.iv_file_type, "field 'mIvFileType'");
    view = finder.findRequiredView(source, R.id.tv_message_notify, "field 'mTvMessageNotify'");
    target.mTvMessageNotify = finder.castView(view, R.id.tv_message_notify, "field 'mTvMessageNotify'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'mPbProgress'");
    target.mPbProgress = finder.castView(view, R.id.pb_progress, "field 'mPbProgress'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress'");
    target.mTvProgress = finder.castView(view, R.id.tv_progress, "field 'mTvProgress'");
    view = finder.findRequiredView(source, R.id.ll_progress_layout, "field 'mLlProgressLayout'");
    target.mLlProgressLayout = finder.castView(view, R.id.ll_progress_layout, "field 'mLlProgressLayout'");
    view = finder.findRequiredView(source, R.id.tv_file_unauthorized, "field 'mTvFileUnauthorized'");
    target.mTvFileUnauthorized = finder.castView(view, R.id.tv_file_unauthorized, "field 'mTvFileUnauthorized'");
    view = finder.findRequiredView(source, R.id.tv_file_size, "field 'mTvFileSize'");
    target.mTvFileSize = finder.castView(view, R.id.tv_file_size, "field 'mTvFileSize'");
    view = finder.findRequiredView(source, R.id.ll_layout_common_file, "field 'mLlLayoutCommonFile'");
    target.mLlLayoutCommonFile = finder.castView(view, R.id.ll_layout_common_file, "field 'mLlLayoutCommonFile'");
    view = finder.findRequiredView(source, R.id.btn_link_open, "field 'mBtnLinkOpen'");
    target.mBtnLinkOpen = finder.castView(view, R.id.btn_link_open, "field 'mBtnLinkOpen'");
    view = finder.findRequiredView(source, R.id.tv_link_unauthorized, "field 'mTvLinkUnauthorized'");
    target.mTvLinkUnauthorized = finder.castView(view, R.id.tv_link_unauthorized, "field 'mTvLinkUnauthorized'");
    view = finder.findRequiredView(source, R.id.tv_link, "field 'mTvLink'");
    target.mTvLink = finder.castView(view, R.id.tv_link, "field 'mTvLink'");
    view = finder.findRequiredView(source, R.id.ll_layout_link_file, "field 'mLlLayoutLinkFile'");
    target.mLlLayoutLinkFile = finder.castView(view, R.id.ll_layout_link_file, "field 'mLlLayoutLinkFile'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass, which can then
   * clear extra fields by overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomPageKnowledgeUrlViewHolder> implements Unbinder {
    /**
     * Held until the first unbind. Null afterwards marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder throws instead of silently doing nothing. Each
      // unbinder therefore supports exactly one successful unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing the fields before dropping the target reference lets the holder release its
      // views, and lets the overridable hook run while the target is still known.
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, which drops the holder's references to the inflated
     * views. The list must stay in step with the assignments in bind.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mRlContainer = null;
      target.mIvRefresh = null;
      target.mIvFullScreen = null;
      target.mLlActionBar = null;
      target.mRefreshLayout = null;
      target.mEmptyView = null;
      target.mIvThumb = null;
      target.mIvVideoThumb = null;
      target.mRlPicVideo = null;
      target.mIvFileType = null;
      target.mTvMessageNotify = null;
      target.mBtnConfirm = null;
      target.mPbProgress = null;
      target.mTvProgress = null;
      target.mLlProgressLayout = null;
      target.mTvFileUnauthorized = null;
      target.mTvFileSize = null;
      target.mLlLayoutCommonFile = null;
      target.mBtnLinkOpen = null;
      target.mTvLinkUnauthorized = null;
      target.mTvLink = null;
      target.mLlLayoutLinkFile = null;
    }
  }
}
