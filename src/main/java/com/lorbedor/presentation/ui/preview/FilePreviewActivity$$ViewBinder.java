/*
 * Binds FilePreviewActivity's view fields and releases them again. bind looks up each required
 * view by id in the source, casts it to the field's type, assigns it and returns an InnerUnbinder
 * holding the target. Calling unbind on that object nulls every field and drops the target, so the
 * same unbinder can only be used once.
 */
package com.lorbedor.presentation.ui.preview;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * The type parameter accepts FilePreviewActivity or a subclass, so the same binder serves either.
 */
public class FilePreviewActivity$$ViewBinder<T extends FilePreviewActivity> implements ViewBinder<T> {
  /**
   * Kept protected so that a subclass can return its own unbinder type, for example one that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Each findRequiredView fails when the id is absent from the source, and the quoted field name
   * appears in that error. castView likewise names the field if the view's type does not match.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_file_type, "field 'mIvFileType'");
    target.mIvFileType = finder.castView(view, R.id.iv_file_type, "field 'mIvFileType'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'mPbProgress'");
    target.mPbProgress = finder.castView(view, R.id.pb_progress, "field 'mPbProgress'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress'");
    target.mTvProgress = finder.castView(view, R.id.tv_progress, "field 'mTvProgress'");
    view = finder.findRequiredView(source, R.id.ll_progress_layout, "field 'mLlProgressLayout'");
    target.mLlProgressLayout = finder.castView(view, R.id.ll_progress_layout, "field 'mLlProgressLayout'");
    view = finder.findRequiredView(source, R.id.tv_file_size, "field 'mTvFileSize'");
    target.mTvFileSize = finder.castView(view, R.id.tv_file_size, "field 'mTvFileSize'");
    view = finder.findRequiredView(source, R.id.tv_file_unauthorized, "field 'mTvFileUnauthorized'");
    target.mTvFileUnauthorized = finder.castView(view, R.id.tv_file_unauthorized, "field 'mTvFileUnauthorized'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mMyToolbar'");
    target.mMyToolbar = finder.castView(view, R.id.toolbar, "field 'mMyToolbar'");
    view = finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'mBottomBar'");
    target.mBottomBar = finder.castView(view, R.id.ll_bottom_bar, "field 'mBottomBar'");
    view = finder.findRequiredView(source, R.id.ll_layout_common_file, "field 'mLlLayoutCommonFile'");
    target.mLlLayoutCommonFile = finder.castView(view, R.id.ll_layout_common_file, "field 'mLlLayoutCommonFile'");
    view = finder.findRequiredView(source, R.id.ll_layout_link_file, "field 'mLlLayoutLinkFile'");
    target.mLlLayoutLinkFile = finder.castView(view, R.id.ll_layout_link_file, "field 'mLlLayoutLinkFile'");
    view = finder.findRequiredView(source, R.id.btn_link_open, "field 'mBtnLinkOpen'");
    target.mBtnLinkOpen = finder.castView(view, R.id.btn_link_open, "field 'mBtnLinkOpen'");
    view = finder.findRequiredView(source, R.id.tv_link, "field 'mTvLink'");
    target.mTvLink = finder.castView(view, R.id.tv_link, "field 'mTvLink'");
    view = finder.findRequiredView(source, R.id.tv_link_unauthorized, "field 'mTvLinkUnauthorized'");
    target.mTvLinkUnauthorized = finder.castView(view, R.id.tv_link_unauthorized, "field 'mTvLinkUnauthorized'");
    view = finder.findRequiredView(source, R.id.tv_message_notify, "field 'mTvMessageNotify'");
    target.mTvMessageNotify = finder.castView(view, R.id.tv_message_notify, "field 'mTvMessageNotify'");
    view = finder.findRequiredView(source, R.id.markdown_view, "field 'mMarkdownView'");
    target.mMarkdownView = finder.castView(view, R.id.markdown_view, "field 'mMarkdownView'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    // The caller keeps this to release the bindings later.
    return unbinder;
  }

  /**
   * Holds the target only between bind and unbind.
   */
  protected static class InnerUnbinder<T extends FilePreviewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the reference is dropped, so unbind(T) always receives a
      // live target.
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same eighteen fields that bind assigned, releasing the view references from the
     * activity.
     */
    protected void unbind(T target) {
      target.mIvFileType = null;
      target.mBtnConfirm = null;
      target.mPbProgress = null;
      target.mTvProgress = null;
      target.mLlProgressLayout = null;
      target.mTvFileSize = null;
      target.mTvFileUnauthorized = null;
      target.mToolbarTitle = null;
      target.mMyToolbar = null;
      target.mBottomBar = null;
      target.mLlLayoutCommonFile = null;
      target.mLlLayoutLinkFile = null;
      target.mBtnLinkOpen = null;
      target.mTvLink = null;
      target.mTvLinkUnauthorized = null;
      target.mTvMessageNotify = null;
      target.mMarkdownView = null;
      target.mWebView = null;
    }
  }
}
