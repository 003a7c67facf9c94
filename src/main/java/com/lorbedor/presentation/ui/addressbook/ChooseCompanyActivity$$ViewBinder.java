/*
 * Looks up ChooseCompanyActivity's refresh layout and company RecyclerView by id and assigns them
 * to its fields. The quoted strings name the field in the finder's failure messages. The returned
 * InnerUnbinder holds the target until unbind is called; unbind nulls both fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ChooseCompanyActivity$$ViewBinder<T extends ChooseCompanyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.rfl_choose_company, "field 'mRflChooseCompany'");
    target.mRflChooseCompany = (RefreshLayout) finder.castView(view, R.id.rfl_choose_company, "field 'mRflChooseCompany'");
    view = (View) finder.findRequiredView(source, R.id.rv_company, "field 'mRvCompany'");
    target.mRvCompany = (RecyclerView) finder.castView(view, R.id.rv_company, "field 'mRvCompany'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseCompanyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the check above reject a second unbind with
      // IllegalStateException.
      target = null;
    }

    protected void unbind(T target) {
      target.mRflChooseCompany = null;
      target.mRvCompany = null;
    }
  }
}
