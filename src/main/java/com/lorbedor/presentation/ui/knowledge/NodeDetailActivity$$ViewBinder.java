/*
 * Fills every view field of a NodeDetailActivity from a view source and can later clear them
 * again. bind looks up each field's view by its resource id through the Finder, casts it to the
 * field's type and assigns it. It then returns an InnerUnbinder that holds the activity. Calling
 * unbind on that object sets the same fields back to null and drops its own reference to the
 * activity, so a binding can be undone only once. The field names used in bind and in
 * InnerUnbinder.unbind must match the fields declared on the activity.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

// Generated code from Butter Knife. Do not modify!
public class NodeDetailActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.knowledge.NodeDetailActivity> implements ViewBinder<T> {

  /**
   * Each lookup uses findRequiredView, so if the layout lacks one of these ids, binding stops with
   * an error naming the field from the quoted description. castView fails the same way when the
   * view's class differs from the field's type. Lookups run in declaration order, so the first
   * missing or mistyped view is the one reported.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but returned only at the end; if a lookup throws,
    // the fields assigned before it stay set on the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // into castView.
    View view;
    // Every pair below follows this pattern: find the view by id in source, cast it using the same
    // id and description, and store it on the matching target field.
    view = finder.findRequiredView(source, R.id.tv_file_pre_name, "field 'tvPreName'");
    target.tvPreName = (TextView) finder.castView(view, R.id.tv_file_pre_name, "field 'tvPreName'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_file_detail_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_create_user, "field 'tvCreateUser'");
    target.tvCreateUser = (TextView) finder.castView(view, R.id.tv_file_detail_create_user, "field 'tvCreateUser'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_file_detail_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_path, "field 'tvPath'");
    target.tvPath = (TextView) finder.castView(view, R.id.tv_file_detail_path, "field 'tvPath'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = (TextView) finder.castView(view, R.id.tv_file_detail_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_last_modified, "field 'tvLastModified'");
    target.tvLastModified = (TextView) finder.castView(view, R.id.tv_file_detail_last_modified, "field 'tvLastModified'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_from, "field 'tvFrom'");
    target.tvFrom = (TextView) finder.castView(view, R.id.tv_file_detail_from, "field 'tvFrom'");
    view = finder.findRequiredView(source, R.id.ll_file_detail_from, "field 'llFrom'");
    target.llFrom = (LinearLayout) finder.castView(view, R.id.ll_file_detail_from, "field 'llFrom'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_share_link, "field 'tvShareLink'");
    target.tvShareLink = (TextView) finder.castView(view, R.id.tv_file_detail_share_link, "field 'tvShareLink'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_share_link_copy, "field 'tvShareLinkCopy'");
    target.tvShareLinkCopy = (TextView) finder.castView(view, R.id.tv_file_detail_share_link_copy, "field 'tvShareLinkCopy'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_download_allow, "field 'rbDownloadAllow'");
    target.rbDownloadAllow = (RadioButton) finder.castView(view, R.id.rb_file_detail_download_allow, "field 'rbDownloadAllow'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_download_disallow, "field 'rbDownloadDisallow'");
    target.rbDownloadDisallow = (RadioButton) finder.castView(view, R.id.rb_file_detail_download_disallow, "field 'rbDownloadDisallow'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_modified_allow, "field 'rbModifiedAllow'");
    target.rbModifiedAllow = (RadioButton) finder.castView(view, R.id.rb_file_detail_modified_allow, "field 'rbModifiedAllow'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_modified_disallow, "field 'rbModifiedDisallow'");
    target.rbModifiedDisallow = (RadioButton) finder.castView(view, R.id.rb_file_detail_modified_disallow, "field 'rbModifiedDisallow'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_preview_limit_none, "field 'rbPreviewLimitClose'");
    target.rbPreviewLimitClose = (RadioButton) finder.castView(view, R.id.rb_file_detail_preview_limit_none, "field 'rbPreviewLimitClose'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_preview_limit_company, "field 'rbPreviewLimitCompany'");
    target.rbPreviewLimitCompany = (RadioButton) finder.castView(view, R.id.rb_file_detail_preview_limit_company, "field 'rbPreviewLimitCompany'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_preview_limit_all, "field 'rbPreviewLimitAll'");
    target.rbPreviewLimitAll = (RadioButton) finder.castView(view, R.id.rb_file_detail_preview_limit_all, "field 'rbPreviewLimitAll'");
    view = finder.findRequiredView(source, R.id.ll_file_detail, "field 'llFileDetail'");
    target.llFileDetail = (LinearLayout) finder.castView(view, R.id.ll_file_detail, "field 'llFileDetail'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mEmptyView'");
    target.mEmptyView = (CommonEmptyLayout) finder.castView(view, R.id.layout_no_data, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.sv_content, "field 'mSvContent'");
    target.mSvContent = (ScrollView) finder.castView(view, R.id.sv_content, "field 'mSvContent'");
    view = finder.findRequiredView(source, R.id.rg_allow_download, "field 'mRgAllowDownload'");
    target.mRgAllowDownload = (RadioGroup) finder.castView(view, R.id.rg_allow_download, "field 'mRgAllowDownload'");
    view = finder.findRequiredView(source, R.id.rg_allow_edit, "field 'mRgAllowEdit'");
    target.mRgAllowEdit = (RadioGroup) finder.castView(view, R.id.rg_allow_edit, "field 'mRgAllowEdit'");
    view = finder.findRequiredView(source, R.id.rg_allow_share, "field 'mRgAllowShare'");
    target.mRgAllowShare = (RadioGroup) finder.castView(view, R.id.rg_allow_share, "field 'mRgAllowShare'");
    // The divider field is typed as plain View, so the found view is assigned as is, with no cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.ll_allow_download, "field 'mLlAllowDownload'");
    target.mLlAllowDownload = (LinearLayout) finder.castView(view, R.id.ll_allow_download, "field 'mLlAllowDownload'");
    // The returned unbinder is the caller's only handle for clearing these fields later.
    return unbinder;
  }

  /**
   * A subclass can override this to supply an InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity bound by bind until unbind is called; after that the reference is null.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.knowledge.NodeDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clears the fields through the protected overload first, then forgets the target, so the
      // activity is no longer reachable from this object.
      unbind(target);
      target = null;
    }

    /**
     * Sets each field assigned in bind back to null, in the same order. A field added to bind
     * needs a matching line here, or it keeps pointing at its view after unbind.
     */
    protected void unbind(T target) {
      target.tvPreName = null;
      target.tvName = null;
      target.tvCreateUser = null;
      target.tvType = null;
      target.tvPath = null;
      target.tvCreateTime = null;
      target.tvLastModified = null;
      target.tvFrom = null;
      target.llFrom = null;
      target.tvShareLink = null;
      target.tvShareLinkCopy = null;
      target.rbDownloadAllow = null;
      target.rbDownloadDisallow = null;
      target.rbModifiedAllow = null;
      target.rbModifiedDisallow = null;
      target.rbPreviewLimitClose = null;
      target.rbPreviewLimitCompany = null;
      target.rbPreviewLimitAll = null;
      target.llFileDetail = null;
      target.mEmptyView = null;
      target.mSvContent = null;
      target.mRgAllowDownload = null;
      target.mRgAllowEdit = null;
      target.mRgAllowShare = null;
      target.mVDivider = null;
      target.mLlAllowDownload = null;
    }
  }
}
