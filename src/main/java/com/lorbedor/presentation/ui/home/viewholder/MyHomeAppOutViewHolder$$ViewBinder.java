/*
 * Looks up each child view that a MyHomeAppOutViewHolder needs by resource id inside the source
 * view and stores it in the matching holder field, then returns an Unbinder that clears those same
 * fields. The holder must be bound before any of its view fields are read, and the returned
 * Unbinder may be used once, since a second unbind throws.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MyHomeAppOutViewHolder$$ViewBinder<T extends MyHomeAppOutViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted field name in
    // the description makes that error point at the holder field; castView then checks the view
    // against the field's type.
    view = finder.findRequiredView(source, R.id.iv_type_icon, "field 'mIvTypeIcon'");
    target.mIvTypeIcon = finder.castView(view, R.id.iv_type_icon, "field 'mIvTypeIcon'");
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'mTvTypeName'");
    target.mTvTypeName = finder.castView(view, R.id.tv_type_name, "field 'mTvTypeName'");
    view = finder.findRequiredView(source, R.id.iv_expend, "field 'mIvExpend'");
    target.mIvExpend = finder.castView(view, R.id.iv_expend, "field 'mIvExpend'");
    view = finder.findRequiredView(source, R.id.ll_expire_expend, "field 'mLlExpireExpend'");
    target.mLlExpireExpend = finder.castView(view, R.id.ll_expire_expend, "field 'mLlExpireExpend'");
    view = finder.findRequiredView(source, R.id.tv_expire_project_name, "field 'mTvExpireProjectName'");
    target.mTvExpireProjectName = finder.castView(view, R.id.tv_expire_project_name, "field 'mTvExpireProjectName'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    // The divider field is declared as a plain View, so the found view is stored without a cast.
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.tv_no_app_dispatch, "field 'mTvNoAppDispatch'");
    target.mTvNoAppDispatch = finder.castView(view, R.id.tv_no_app_dispatch, "field 'mTvNoAppDispatch'");
    view = finder.findRequiredView(source, R.id.ll_no_app, "field 'mWndEmpty'");
    target.mWndEmpty = finder.castView(view, R.id.ll_no_app, "field 'mWndEmpty'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the bound holder until unbind, so the fields can be cleared later without the finder or
   * the source view.
   */
  protected static class InnerUnbinder<T extends MyHomeAppOutViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, which is how a repeated call is detected
      // and rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned, so the holder keeps no references to the views of the
     * layout.
     */
    protected void unbind(T target) {
      target.mIvTypeIcon = null;
      target.mTvTypeName = null;
      target.mIvExpend = null;
      target.mLlExpireExpend = null;
      target.mTvExpireProjectName = null;
      target.mRecyclerView = null;
      target.mDivider = null;
      target.mTvNoAppDispatch = null;
      target.mWndEmpty = null;
    }
  }
}
