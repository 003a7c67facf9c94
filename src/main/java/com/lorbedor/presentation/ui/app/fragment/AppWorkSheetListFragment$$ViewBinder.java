/*
 * Binds the fragment's seventeen view fields to their layout views and clears them again. bind
 * looks up each view in source by resource id with findRequiredView, casts it with castView,
 * stores it on the target, and returns the InnerUnbinder made by createUnbinder. Calling unbind on
 * that object nulls the same fields and rejects a second call. The quoted field names passed with
 * each lookup let a failed lookup or cast name the field it was meant for.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class AppWorkSheetListFragment$$ViewBinder<T extends AppWorkSheetListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass binder can return its own InnerUnbinder subclass
    // that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view by id inside source and then casts it to the field's declared type.
    // castView is generic and takes its target type from the assignment.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'mLlName'");
    target.mLlName = finder.castView(view, R.id.ll_name, "field 'mLlName'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
    target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
    target.mIvEmpty = finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'mIvError'");
    target.mIvError = finder.castView(view, R.id.iv_error, "field 'mIvError'");
    view = finder.findRequiredView(source, R.id.tv_error_msg, "field 'mTvErrorMsg'");
    target.mTvErrorMsg = finder.castView(view, R.id.tv_error_msg, "field 'mTvErrorMsg'");
    view = finder.findRequiredView(source, R.id.tv_apply_join, "field 'mTvApplyJoin'");
    target.mTvApplyJoin = finder.castView(view, R.id.tv_apply_join, "field 'mTvApplyJoin'");
    view = finder.findRequiredView(source, R.id.ll_error, "field 'mLlError'");
    target.mLlError = finder.castView(view, R.id.ll_error, "field 'mLlError'");
    view = finder.findRequiredView(source, R.id.sw_show_worksheet_hided, "field 'mSwShowWorksheetHided'");
    target.mSwShowWorksheetHided = finder.castView(view, R.id.sw_show_worksheet_hided, "field 'mSwShowWorksheetHided'");
    view = finder.findRequiredView(source, R.id.ll_show_hide_config, "field 'mLlShowHideConfig'");
    target.mLlShowHideConfig = finder.castView(view, R.id.ll_show_hide_config, "field 'mLlShowHideConfig'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollview'");
    target.mScrollview = finder.castView(view, R.id.scrollview, "field 'mScrollview'");
    // The caller must keep this object to release the views later. The fragment stores it in its
    // unbinder field and calls unbind in onDestroyView.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind. A null target doubles as the flag that the bindings were
   * already cleared.
   */
  protected static class InnerUnbinder<T extends AppWorkSheetListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails at once instead of quietly nulling fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks this unbinder as spent and stops it from keeping the fragment
      // reachable.
      target = null;
    }

    /**
     * Nulls each field that bind set, so a destroyed layout's views are not held. A subclass can
     * override this, clear more fields and call super.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvName = null;
      target.mIvDesc = null;
      target.mLlName = null;
      target.mLlBg = null;
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mIvEmpty = null;
      target.mTvEmpty = null;
      target.mLlEmpty = null;
      target.mIvError = null;
      target.mTvErrorMsg = null;
      target.mTvApplyJoin = null;
      target.mLlError = null;
      target.mSwShowWorksheetHided = null;
      target.mLlShowHideConfig = null;
      target.mScrollview = null;
    }
  }
}
