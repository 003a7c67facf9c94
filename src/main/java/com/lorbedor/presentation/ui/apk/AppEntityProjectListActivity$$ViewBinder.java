/*
 * Binds the project list screen's toolbar and create-entity button into the activity's fields, and
 * clears them again. bind first lets the load-more base binder bind its own views and create the
 * unbinder, then looks up each required view by id and casts it into its field. The returned
 * unbinder's unbind runs the base unbind before nulling these two fields.
 */
package com.lorbedor.presentation.ui.apk;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class AppEntityProjectListActivity$$ViewBinder<T extends AppEntityProjectListActivity>  extends BaseLoadMoreActivity$$ViewBinder<T>  {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field description if the id is missing, so both ids
    // must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'");
    target.mMyToolbar = finder.castView(view, R.id.my_toolbar, "field 'mMyToolbar'");
    view = finder.findRequiredView(source, R.id.tv_create_entity, "field 'mTvCreateEntity'");
    target.mTvCreateEntity = finder.castView(view, R.id.tv_create_entity, "field 'mTvCreateEntity'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AppEntityProjectListActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T>  {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Nulling the fields after the base unbind means the activity holds no references to these
      // views once it is unbound.
      super.unbind(target);
      target.mMyToolbar = null;
      target.mTvCreateEntity = null;
    }
  }
}
