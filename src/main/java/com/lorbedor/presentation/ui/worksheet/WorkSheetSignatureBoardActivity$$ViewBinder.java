/*
 * Binds the two views of the signature board activity to its fields and returns an unbinder that
 * clears them again. Both views are required, so binding fails if either id is missing from the
 * layout. The unbinder works once: the first unbind sets target to null, and a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.customview.MySignatureView;

public class WorkSheetSignatureBoardActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.signature_view, "field 'mSignatureView'");
    target.mSignatureView = finder.castView(view, R.id.signature_view, "field 'mSignatureView'");
    view = finder.findRequiredView(source, R.id.tv_reinput, "field 'mTvReinput'");
    target.mTvReinput = finder.castView(view, R.id.tv_reinput, "field 'mTvReinput'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the two fields that bind assigned; subclasses can extend this to clear more.
     */
    protected void unbind(T target) {
      target.mSignatureView = null;
      target.mTvReinput = null;
    }
  }
}
