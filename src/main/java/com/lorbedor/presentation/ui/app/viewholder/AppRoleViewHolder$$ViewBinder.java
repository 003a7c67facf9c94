/*
 * Binds the six views of an AppRoleViewHolder, including the custom DrawableBoundsTextView and
 * GroupMemberLayout. Each id is looked up in the source and cast into the holder's field. bind
 * returns an unbinder that keeps the holder. Its unbind nulls those six fields once, and any later
 * call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

public class AppRoleViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.app.viewholder.AppRoleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    AppRoleViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_role_name, "field 'mTvRoleName'");
    // castView casts to the field's declared type. The view under tv_members_num must therefore be
    // a DrawableBoundsTextView and gml_members a GroupMemberLayout, or binding fails with the
    // quoted field name.
    target.mTvRoleName = finder.castView(view, R.id.tv_role_name, "field 'mTvRoleName'");
    view = finder.findRequiredView(source, R.id.tv_members_num, "field 'mTvMembersNum'");
    target.mTvMembersNum = finder.castView(view, R.id.tv_members_num, "field 'mTvMembersNum'");
    view = finder.findRequiredView(source, R.id.tv_role_desc, "field 'mTvRoleDesc'");
    target.mTvRoleDesc = finder.castView(view, R.id.tv_role_desc, "field 'mTvRoleDesc'");
    view = finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'");
    target.mGmlMembers = finder.castView(view, R.id.gml_members, "field 'mGmlMembers'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
    target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
    view = finder.findRequiredView(source, R.id.tv_my_role, "field 'mTvMyRole'");
    target.mTvMyRole = finder.castView(view, R.id.tv_my_role, "field 'mTvMyRole'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that clears extra fields. The returned
   * object is what a caller keeps in order to undo the binding.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.viewholder.AppRoleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears fields in the same order bind sets them. Any view added to bind must also be nulled
     * here, or the holder keeps a reference to it after unbind.
     */
    protected void unbind(T target) {
      target.mTvRoleName = null;
      target.mTvMembersNum = null;
      target.mTvRoleDesc = null;
      target.mGmlMembers = null;
      target.mLlBg = null;
      target.mTvMyRole = null;
    }
  }
}
