/*
 * Extends the BaseLoadMoreActivity binding with the custom toolbar and the create-entity text view
 * of AppEntityFilesListActivity, and clears both on unbind. The parent bind runs first, and its
 * unbinder is reused here; unbind releases the parent's fields before this class's two.
 */
package com.lorbedor.presentation.ui.apk;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class AppEntityFilesListActivity$$ViewBinder<T extends AppEntityFilesListActivity> extends BaseLoadMoreActivity$$ViewBinder<T> {
  @Override
  @SuppressWarnings("ConstantConditions")
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on the parent's bind building its unbinder through the createUnbinder
    // override below, which returns this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'");
    target.mMyToolbar = finder.castView(view, R.id.my_toolbar, "field 'mMyToolbar'");
    view = finder.findRequiredView(source, R.id.tv_create_entity, "field 'mTvCreateEntity'");
    target.mTvCreateEntity = finder.castView(view, R.id.tv_create_entity, "field 'mTvCreateEntity'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppEntityFilesListActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.mMyToolbar = null;
      target.mTvCreateEntity = null;
    }
  }
}
