/*
 * Wires the header view holder's seven view fields to their layout ids and clears them again. bind
 * looks up each id with findRequiredView, casts the view into the matching field and returns an
 * unbinder that holds the target. Calling unbind nulls the same seven fields, so the holder stops
 * referencing the views.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class AddressBookHeaderViewHolder$$ViewBinder<T extends AddressBookHeaderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field in the message, if the id is missing from source,
    // so a layout that lacks any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.ll_new_contact, "field 'mLlNewContact'");
    target.mLlNewContact = finder.castView(view, R.id.ll_new_contact, "field 'mLlNewContact'");
    view = finder.findRequiredView(source, R.id.ll_my_contact, "field 'mLlMyContact'");
    target.mLlMyContact = finder.castView(view, R.id.ll_my_contact, "field 'mLlMyContact'");
    view = finder.findRequiredView(source, R.id.ll_my_group, "field 'mLlMyGroup'");
    target.mLlMyGroup = finder.castView(view, R.id.ll_my_group, "field 'mLlMyGroup'");
    view = finder.findRequiredView(source, R.id.ll_app, "field 'mLlApp'");
    target.mLlApp = finder.castView(view, R.id.ll_app, "field 'mLlApp'");
    view = finder.findRequiredView(source, R.id.iv_new_contact_red_point, "field 'mIvNewContactRedPoint'");
    target.mIvNewContactRedPoint = finder.castView(view, R.id.iv_new_contact_red_point, "field 'mIvNewContactRedPoint'");
    view = finder.findRequiredView(source, R.id.tv_my_contact, "field 'mTvMyContact'");
    target.mTvMyContact = finder.castView(view, R.id.tv_my_contact, "field 'mTvMyContact'");
    view = finder.findRequiredView(source, R.id.ll_other_collaborators, "field 'mLlOtherCollaborators'");
    target.mLlOtherCollaborators = finder.castView(view, R.id.ll_other_collaborators, "field 'mLlOtherCollaborators'");
    return unbinder;
  }

  /**
   * This factory can be overridden: a binder for a subclass of the holder can return an
   * InnerUnbinder subclass that also clears that subclass's extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddressBookHeaderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is rejected rather than ignored. Because target is nulled after the fields
      // are cleared, exactly one unbind succeeds per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null the same fields that bind assigned, so a view field added to the holder needs a
     * line both here and in bind.
     */
    protected void unbind(T target) {
      target.mLlNewContact = null;
      target.mLlMyContact = null;
      target.mLlMyGroup = null;
      target.mLlApp = null;
      target.mIvNewContactRedPoint = null;
      target.mTvMyContact = null;
      target.mLlOtherCollaborators = null;
    }
  }
}
