/*
 * Binds four required views of EditWorkSheetPhoneControlActivity to its fields by id, and clears
 * them again on unbind. findRequiredView and castView name the field in their messages, so a
 * missing or wrongly typed view reports which field failed. The returned unbinder holds the
 * activity until unbind is called.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class EditWorkSheetPhoneControlActivity$$ViewBinder<T extends EditWorkSheetPhoneControlActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and remembers the target for later clearing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_country_name, "field 'mTvCountryName'");
    target.mTvCountryName = (DrawableBoundsTextView) finder.castView(view, R.id.tv_country_name, "field 'mTvCountryName'");
    view = finder.findRequiredView(source, R.id.ll_country, "field 'mLlCountry'");
    target.mLlCountry = (LinearLayout) finder.castView(view, R.id.ll_country, "field 'mLlCountry'");
    view = finder.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode'");
    target.mTvCountryCode = (TextView) finder.castView(view, R.id.tv_country_code, "field 'mTvCountryCode'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EditWorkSheetPhoneControlActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice is rejected: the first call sets target to null, and the second throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound view field so the activity no longer holds its views. Subclasses may
     * override this to clear more.
     */
    protected void unbind(T target) {
      target.mTvCountryName = null;
      target.mLlCountry = null;
      target.mTvCountryCode = null;
      target.mEtPhone = null;
    }
  }
}
