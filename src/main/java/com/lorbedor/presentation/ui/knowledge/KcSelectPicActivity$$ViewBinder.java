/*
 * Connects KcSelectPicActivity's views to its fields for ButterKnife, and later clears them. bind
 * looks up each id in the source, casts the view to the field's type, and returns an unbinder for
 * the same target. Calling unbind on that unbinder nulls the four fields and then drops the
 * target, so any second call fails.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Binds the four views of KcSelectPicActivity by id; a missing or wrongly typed view fails
 * at bind time with the given field name in the message.
 */
public class KcSelectPicActivity$$ViewBinder<T extends KcSelectPicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup; if a lookup throws, it is never returned.
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.btn_folder, "field 'mFolderButton'");
    target.mFolderButton = finder.castView(view, R.id.btn_folder, "field 'mFolderButton'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmitButton'");
    target.mSubmitButton = finder.castView(view, R.id.btn_submit, "field 'mSubmitButton'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an InnerUnbinder subclass whose unbind(T) also
   * clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends KcSelectPicActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call is rejected rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even while the unbinder is still
      // held.
      target = null;
    }

    /**
     * The overridable step; the final unbind() wraps it with the already-cleared check and the
     * reset of the target.
     */
    protected void unbind(T target) {
      target.mGridView = null;
      target.mEmptyView = null;
      target.mFolderButton = null;
      target.mSubmitButton = null;
    }
  }
}
