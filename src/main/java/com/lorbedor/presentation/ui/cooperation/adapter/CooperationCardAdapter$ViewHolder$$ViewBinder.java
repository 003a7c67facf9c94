/*
 * Wires the six view fields of CooperationCardAdapter.ViewHolder to their views and later clears
 * them. bind looks up each view by resource id in the source, casts it to the field's type and
 * stores it on the target. It then returns an InnerUnbinder holding that target. Calling unbind on
 * that object nulls the same six fields and drops the target, so it can succeed only once.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class CooperationCardAdapter$ViewHolder$$ViewBinder<T extends CooperationCardAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is used for every id, so a layout missing any of these views fails here
    // through ButterKnife instead of leaving a null field, and the string names the field in that
    // error.
    view = (View) finder.findRequiredView(source, R.id.card_image, "field 'mCardImage'");
    target.mCardImage = (ImageView) finder.castView(view, R.id.card_image, "field 'mCardImage'");
    view = (View) finder.findRequiredView(source, R.id.card_title, "field 'mCardTitle'");
    target.mCardTitle = (TextView) finder.castView(view, R.id.card_title, "field 'mCardTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_beta, "field 'mTvBeta'");
    target.mTvBeta = (TextView) finder.castView(view, R.id.tv_beta, "field 'mTvBeta'");
    view = (View) finder.findRequiredView(source, R.id.card_desc, "field 'mCardDescription'");
    target.mCardDescription = (DrawableBoundsTextView) finder.castView(view, R.id.card_desc, "field 'mCardDescription'");
    view = (View) finder.findRequiredView(source, R.id.card_sub_desc, "field 'mCardSubDesc'");
    target.mCardSubDesc = (TextView) finder.castView(view, R.id.card_sub_desc, "field 'mCardSubDesc'");
    view = (View) finder.findRequiredView(source, R.id.card, "field 'mCard'");
    target.mCard = (CardView) finder.castView(view, R.id.card, "field 'mCard'");
    return unbinder;
  }

  /**
   * This protected factory lets a subclass return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CooperationCardAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, rather than silently clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mCardImage = null;
      target.mCardTitle = null;
      target.mTvBeta = null;
      target.mCardDescription = null;
      target.mCardSubDesc = null;
      target.mCard = null;
    }
  }
}
