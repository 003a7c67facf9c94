/*
 * Connects the two TextViews of EditMemberPermissionFirstActivity to their layout views and
 * releases them later. bind() finds each required view by resource id in the source, casts it to
 * TextView and stores it in the activity's field. It returns an InnerUnbinder that holds the
 * activity until unbind() clears both fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditMemberPermissionFirstActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The string names the field being bound and is passed with the id into the required lookup
    // and the cast.
    view = (View) finder.findRequiredView(source, R.id.tv_tips_of_member_permission, "field 'mTvTipsOfMemberPermission'");
    target.mTvTipsOfMemberPermission = (TextView) finder.castView(view, R.id.tv_tips_of_member_permission, "field 'mTvTipsOfMemberPermission'");
    view = (View) finder.findRequiredView(source, R.id.tv_edit_permission, "field 'mTvEditPermission'");
    target.mTvEditPermission = (TextView) finder.castView(view, R.id.tv_edit_permission, "field 'mTvEditPermission'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that clears
   * additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws here instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTipsOfMemberPermission = null;
      target.mTvEditPermission = null;
    }
  }
}
