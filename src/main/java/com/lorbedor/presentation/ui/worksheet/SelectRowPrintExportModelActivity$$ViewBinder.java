/*
 * Binds the activity's view fields to views looked up by id in the given source, and later clears
 * them. bind finds each id with findRequiredView, casts it with castView for the typed fields,
 * writes it into the target, and returns an InnerUnbinder that holds the target. Calling unbind on
 * that object nulls the same fields. The field list in bind and the one in InnerUnbinder.unbind(T)
 * must stay in step.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectRowPrintExportModelActivity$$ViewBinder<T extends SelectRowPrintExportModelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it always holds the target whose fields are
    // filled below.
    SelectRowPrintExportModelActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted text names the target field for the finder. It has no effect on which view is
    // found.
    view = finder.findRequiredView(source, R.id.file_share_empty, "field 'mFileShareEmpty'");
    // mFileShareEmpty and mTopEmpty are declared as plain View, so the found view is assigned
    // without castView.
    target.mFileShareEmpty = view;
    view = finder.findRequiredView(source, R.id.top_empty, "field 'mTopEmpty'");
    target.mTopEmpty = view;
    view = finder.findRequiredView(source, R.id.tv_row_name, "field 'mTvRowName'");
    target.mTvRowName = finder.castView(view, R.id.tv_row_name, "field 'mTvRowName'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_export_pdf, "field 'mTvExportPdf'");
    target.mTvExportPdf = finder.castView(view, R.id.tv_export_pdf, "field 'mTvExportPdf'");
    view = finder.findRequiredView(source, R.id.ll_export_pdf, "field 'mLlExportPdf'");
    target.mLlExportPdf = finder.castView(view, R.id.ll_export_pdf, "field 'mLlExportPdf'");
    view = finder.findRequiredView(source, R.id.ll_export_word, "field 'mLlExportWord'");
    target.mLlExportWord = finder.castView(view, R.id.ll_export_word, "field 'mLlExportWord'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.tv_no_templates, "field 'mTvNoTemplates'");
    target.mTvNoTemplates = finder.castView(view, R.id.tv_no_templates, "field 'mTvNoTemplates'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectRowPrintExportModelActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null every field that bind assigns, so the unbound activity keeps no reference to its
     * views.
     */
    protected void unbind(T target) {
      target.mFileShareEmpty = null;
      target.mTopEmpty = null;
      target.mTvRowName = null;
      target.mRecyclerView = null;
      target.mTvExportPdf = null;
      target.mLlExportPdf = null;
      target.mLlExportWord = null;
      target.mLlContainer = null;
      target.mTvNoTemplates = null;
    }
  }
}
