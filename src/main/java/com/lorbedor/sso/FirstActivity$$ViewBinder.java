/*
 * Binds the five views of FirstActivity's layout to its fields and clears them again. bind looks
 * up each required view in the source by resource id, casts it to the field's type, stores it on
 * the target, then returns an unbinder holding that target. Calling unbind nulls the same five
 * fields and drops the target, so a second call throws IllegalStateException.
 */
package com.lorbedor.sso;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class FirstActivity$$ViewBinder<T extends FirstActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when an id is absent from the source, so a
    // layout lacking any of these ids breaks binding.
    view = finder.findRequiredView(source, R.id.sso_iv_avatar, "field 'sso_iv_avatar'");
    target.sso_iv_avatar = finder.castView(view, R.id.sso_iv_avatar, "field 'sso_iv_avatar'");
    view = finder.findRequiredView(source, R.id.sso_name_tv, "field 'sso_name_tv'");
    target.sso_name_tv = finder.castView(view, R.id.sso_name_tv, "field 'sso_name_tv'");
    view = finder.findRequiredView(source, R.id.sso_net_tv, "field 'sso_net_tv'");
    target.sso_net_tv = finder.castView(view, R.id.sso_net_tv, "field 'sso_net_tv'");
    view = finder.findRequiredView(source, R.id.sso_authorization_btn, "field 'sso_authorization_btn'");
    target.sso_authorization_btn = finder.castView(view, R.id.sso_authorization_btn, "field 'sso_authorization_btn'");
    view = finder.findRequiredView(source, R.id.sso_create_network_first, "field 'sso_create_network_first'");
    target.sso_create_network_first = finder.castView(view, R.id.sso_create_network_first, "field 'sso_create_network_first'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FirstActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after clearing, which is what makes this check reject a repeated
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.sso_iv_avatar = null;
      target.sso_name_tv = null;
      target.sso_net_tv = null;
      target.sso_authorization_btn = null;
      target.sso_create_network_first = null;
    }
  }
}
