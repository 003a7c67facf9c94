/*
 * Binds the activity's view fields to views found by id in a source object, and clears them again
 * on unbind. bind looks up each id as a required view and casts it to the field's type wherever
 * the field is not a plain View. It assigns the view to the target and returns an InnerUnbinder
 * obtained through createUnbinder. That unbinder holds the target until its first unbind call,
 * which nulls the same nine fields that bind set and then drops the target, so a second call
 * throws.
 */
package com.lorbedor.presentation.ui.post;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectPostAddressActivity$$ViewBinder<T extends SelectPostAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup; if a required id is missing, findRequiredView throws
    // and no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_remove_address, "field 'mTvRemoveAddress'");
    target.mTvRemoveAddress = finder.castView(view, R.id.tv_remove_address, "field 'mTvRemoveAddress'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarBase'");
    target.mToolbarBase = finder.castView(view, R.id.toolbar_base, "field 'mToolbarBase'");
    // The shadow and divider fields are typed as plain View, so the found view is assigned without
    // a castView step.
    view = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    target.mShadowView = view;
    view = finder.findRequiredView(source, R.id.et_schedule_address, "field 'mEtScheduleAddress'");
    target.mEtScheduleAddress = finder.castView(view, R.id.et_schedule_address, "field 'mEtScheduleAddress'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.rv_address_list, "field 'mRvAddressList'");
    target.mRvAddressList = finder.castView(view, R.id.rv_address_list, "field 'mRvAddressList'");
    view = finder.findRequiredView(source, R.id.tv_open_location, "field 'mTvOpenLocation'");
    target.mTvOpenLocation = finder.castView(view, R.id.tv_open_location, "field 'mTvOpenLocation'");
    view = finder.findRequiredView(source, R.id.ll_no_location_permission, "field 'mLlNoLocationPermission'");
    target.mLlNoLocationPermission = finder.castView(view, R.id.ll_no_location_permission, "field 'mLlNoLocationPermission'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectPostAddressActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so this guard makes a repeated call fail
      // loudly instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so the activity no longer holds its views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mTvRemoveAddress = null;
      target.mTvConfirm = null;
      target.mToolbarBase = null;
      target.mShadowView = null;
      target.mEtScheduleAddress = null;
      target.mVDivider = null;
      target.mRvAddressList = null;
      target.mTvOpenLocation = null;
      target.mLlNoLocationPermission = null;
    }
  }
}
