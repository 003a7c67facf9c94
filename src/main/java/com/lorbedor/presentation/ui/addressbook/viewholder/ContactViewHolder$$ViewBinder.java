/*
 * Binds the eight views of a ContactViewHolder from a source and returns an InnerUnbinder that
 * clears them. Each id goes through findRequiredView, which fails naming the quoted field if the
 * view is absent, then castView, which casts it to the field type; a failure partway leaves the
 * earlier fields already assigned.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactViewHolder$$ViewBinder<T extends ContactViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first through the overridable createUnbinder, so a subclass can supply an
    // InnerUnbinder that clears extra fields.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_initial, "field 'mTvInitial'");
    target.mTvInitial = finder.castView(view, R.id.tv_initial, "field 'mTvInitial'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view = finder.findRequiredView(source, R.id.tv_role_name, "field 'mTvRoleName'");
    target.mTvRoleName = finder.castView(view, R.id.tv_role_name, "field 'mTvRoleName'");
    view = finder.findRequiredView(source, R.id.iv_select_tick, "field 'mIvSelectTick'");
    target.mIvSelectTick = finder.castView(view, R.id.iv_select_tick, "field 'mIvSelectTick'");
    view = finder.findRequiredView(source, R.id.rl_project, "field 'mRlProject'");
    target.mRlProject = finder.castView(view, R.id.rl_project, "field 'mRlProject'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ContactViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so every unbind passes the single-use guard: the first call nulls all eight fields
     * through unbind(T) and then drops the target, and a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Override point that only nulls fields; it neither checks nor clears the stored target, which
     * the final unbind() handles.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvInitial = null;
      target.mTvName = null;
      target.mTvCompany = null;
      target.mTvProfession = null;
      target.mTvRoleName = null;
      target.mIvSelectTick = null;
      target.mRlProject = null;
    }
  }
}
