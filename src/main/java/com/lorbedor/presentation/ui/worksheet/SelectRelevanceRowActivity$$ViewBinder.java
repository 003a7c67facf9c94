/*
 * Binds the add-entity label and the add-row container to the activity's fields after the base
 * class has bound its own views, and its unbinder clears those two fields after the base
 * unbinding. Binding fails when either view id is missing from the layout.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;

public class SelectRelevanceRowActivity$$ViewBinder<T extends SelectRelevanceRowActivity> extends BaseLoadMoreActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView reports the quoted field name when the id is absent, and castView then
    // casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.tv_add_entity_name, "field 'mTvAddEntityName'");
    target.mTvAddEntityName = finder.castView(view, R.id.tv_add_entity_name, "field 'mTvAddEntityName'");
    view = finder.findRequiredView(source, R.id.ll_add_row, "field 'mLlAddRow'");
    target.mLlAddRow = finder.castView(view, R.id.ll_add_row, "field 'mLlAddRow'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectRelevanceRowActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      target.mTvAddEntityName = null;
      target.mLlAddRow = null;
    }
  }
}
