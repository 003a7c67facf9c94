/*
 * Connects the field-group holder to its layout. bind finds the required tv_filed_type and
 * recycler_view views, casts each to its field type and stores it in the holder. The returned
 * InnerUnbinder later nulls both fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewAddFieldGroupViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.NewAddFieldGroupViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_filed_type, "field 'mTvFiledType'");
    target.mTvFiledType = finder.castView(view, R.id.tv_filed_type, "field 'mTvFiledType'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    // castView converts the found view to the RecyclerView type of mRecyclerView; a view of
    // another type at that id makes this lookup fail.
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.NewAddFieldGroupViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvFiledType = null;
      target.mRecyclerView = null;
    }
  }
}
