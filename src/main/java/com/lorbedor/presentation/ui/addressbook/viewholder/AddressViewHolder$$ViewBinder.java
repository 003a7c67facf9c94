/*
 * Connects the address row holder's title, detail and check-mark views to their layout ids, and
 * clears them on unbind. bind finds each required view, casts it into its field and returns an
 * unbinder holding the target; unbind nulls the same three fields.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddressViewHolder$$ViewBinder<T extends AddressViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView throw with this field description, so the row layout
    // must contain all three ids.
    view = finder.findRequiredView(source, R.id.textview_address, "field 'textview_address'");
    target.textview_address = finder.castView(view, R.id.textview_address, "field 'textview_address'");
    view = finder.findRequiredView(source, R.id.textview_detail_address, "field 'textview_detail_address'");
    target.textview_detail_address = finder.castView(view, R.id.textview_detail_address, "field 'textview_detail_address'");
    view = finder.findRequiredView(source, R.id.img_address_choose, "field 'img_address_choose'");
    target.img_address_choose = finder.castView(view, R.id.img_address_choose, "field 'img_address_choose'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddressViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind: target is nulled afterward, so only the first call clears
      // the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textview_address = null;
      target.textview_detail_address = null;
      target.img_address_choose = null;
    }
  }
}
