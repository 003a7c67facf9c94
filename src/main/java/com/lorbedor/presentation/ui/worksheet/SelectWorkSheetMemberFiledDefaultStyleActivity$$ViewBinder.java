/*
 * Binds seven views found in the source by resource id onto the activity's fields. Each view is
 * looked up with findRequiredView and then cast to the field's type with castView. The returned
 * InnerUnbinder keeps the target so that unbind can later null those same seven fields. It then
 * drops the target, so a second unbind fails.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetMemberFiledDefaultStyleActivity$$ViewBinder<T extends SelectWorkSheetMemberFiledDefaultStyleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once all seven views have
    // been found and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is the description the finder is given for the message it reports when
    // the id is absent or the view has another type.
    view = (View) finder.findRequiredView(source, R.id.rl_not_set, "field 'mRlNotSet'");
    target.mRlNotSet = (RelativeLayout) finder.castView(view, R.id.rl_not_set, "field 'mRlNotSet'");
    view = (View) finder.findRequiredView(source, R.id.rl_creater, "field 'mRlCreater'");
    target.mRlCreater = (RelativeLayout) finder.castView(view, R.id.rl_creater, "field 'mRlCreater'");
    view = (View) finder.findRequiredView(source, R.id.rl_custom_member, "field 'mRlCustomMember'");
    target.mRlCustomMember = (RelativeLayout) finder.castView(view, R.id.rl_custom_member, "field 'mRlCustomMember'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.iv_not_setting, "field 'mIvNotSetting'");
    target.mIvNotSetting = (ImageView) finder.castView(view, R.id.iv_not_setting, "field 'mIvNotSetting'");
    view = (View) finder.findRequiredView(source, R.id.iv_creater, "field 'mIvCreater'");
    target.mIvCreater = (ImageView) finder.castView(view, R.id.iv_creater, "field 'mIvCreater'");
    view = (View) finder.findRequiredView(source, R.id.iv_custom_member, "field 'mIvCustomMember'");
    target.mIvCustomMember = (ImageView) finder.castView(view, R.id.iv_custom_member, "field 'mIvCustomMember'");
    return unbinder;
  }

  /**
   * This is a separate protected step, so a subclass binder can return its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkSheetMemberFiledDefaultStyleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.mRlNotSet = null;
      target.mRlCreater = null;
      target.mRlCustomMember = null;
      target.mRecyclerView = null;
      target.mIvNotSetting = null;
      target.mIvCreater = null;
      target.mIvCustomMember = null;
    }
  }
}
