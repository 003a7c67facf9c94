/*
 * Binds ChatSelectActivity's annotated view fields to views in its layout and clears them again.
 * bind lets the base binder handle the inherited fields first, then looks up each of this class's
 * ids. InnerUnbinder undoes both layers in the same order.
 */
package com.lorbedor.presentation.ui.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class ChatSelectActivity$$ViewBinder<T extends ChatSelectActivity> extends BaseLoadMoreActivity$$ViewBinder<T> {
  /**
   * The base bind runs first and its unbinder is returned. findRequiredView throws if an id is
   * missing from the layout, naming the field in the message, and castView casts the view to the
   * field's type.
   */
  @java.lang.Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_create_chat, "field 'mTvCreateChat'");
    target.mTvCreateChat = finder.castView(view, R.id.tv_create_chat, "field 'mTvCreateChat'");
    view = finder.findRequiredView(source, R.id.tv_more_contact, "field 'mTvMoreContact'");
    target.mTvMoreContact = finder.castView(view, R.id.tv_more_contact, "field 'mTvMoreContact'");
    view = finder.findRequiredView(source, R.id.tv_more_group, "field 'mTvMoreGroup'");
    target.mTvMoreGroup = finder.castView(view, R.id.tv_more_group, "field 'mTvMoreGroup'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, R.id.rv_selected, "field 'mRvSelected'");
    target.mRvSelected = finder.castView(view, R.id.rv_selected, "field 'mRvSelected'");
    view = finder.findRequiredView(source, R.id.rl_select_view, "field 'mRlSelectView'");
    target.mRlSelectView = finder.castView(view, R.id.rl_select_view, "field 'mRlSelectView'");
    return unbinder;
  }

  /**
   * Overridden so the unbinder made for this target also clears this class's fields.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChatSelectActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared first, then the seven views bound above are set to null so the
      // activity no longer holds them.
      super.unbind(target);
      target.mTvCreateChat = null;
      target.mTvMoreContact = null;
      target.mTvMoreGroup = null;
      target.mLayoutEmpty = null;
      target.mBtnConfirm = null;
      target.mRvSelected = null;
      target.mRlSelectView = null;
    }
  }
}
