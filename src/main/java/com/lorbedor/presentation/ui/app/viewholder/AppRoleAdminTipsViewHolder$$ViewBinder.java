/*
 * Fills the two view fields of an AppRoleAdminTipsViewHolder from its item view and hands back an
 * unbinder that clears them again. bind creates the unbinder first. For each field it then looks
 * the view up with findRequiredView and casts it with castView, passing the field name as the
 * description used if the lookup fails. The returned InnerUnbinder holds the target until unbind
 * runs.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppRoleAdminTipsViewHolder$$ViewBinder<T extends AppRoleAdminTipsViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_admin_or_owner, "field 'mTvAdminOrOwner'");
    target.mTvAdminOrOwner = finder.castView(view, R.id.tv_admin_or_owner, "field 'mTvAdminOrOwner'");
    view = finder.findRequiredView(source, R.id.ll_member_tips, "field 'mLlMemberTips'");
    target.mLlMemberTips = finder.castView(view, R.id.ll_member_tips, "field 'mLlMemberTips'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AppRoleAdminTipsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target marks the bindings as already cleared, so a second call throws instead of
     * clearing the fields again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvAdminOrOwner = null;
      target.mLlMemberTips = null;
    }
  }
}
