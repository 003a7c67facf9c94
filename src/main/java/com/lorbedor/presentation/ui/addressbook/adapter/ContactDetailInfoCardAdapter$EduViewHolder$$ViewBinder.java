/*
 * Fills the EduViewHolder view fields for school name, major, lesson and date range by looking up
 * their layout ids. It returns an unbinder whose single unbind call nulls them again. Binding has
 * to happen before EduViewHolder.bind touches any of these fields.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactDetailInfoCardAdapter$EduViewHolder$$ViewBinder<T extends ContactDetailInfoCardAdapter.EduViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before the lookups and keeps the target for clearing later.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Required lookup: a layout without this id fails immediately, with the field description in
    // the error, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'mTvSchoolName'");
    target.mTvSchoolName = finder.castView(view, R.id.tv_school_name, "field 'mTvSchoolName'");
    view = finder.findRequiredView(source, R.id.tv_major, "field 'mTvMajor'");
    target.mTvMajor = finder.castView(view, R.id.tv_major, "field 'mTvMajor'");
    view = finder.findRequiredView(source, R.id.ll_major, "field 'mLlMajor'");
    target.mLlMajor = finder.castView(view, R.id.ll_major, "field 'mLlMajor'");
    view = finder.findRequiredView(source, R.id.tv_lesson, "field 'mTvLesson'");
    target.mTvLesson = finder.castView(view, R.id.tv_lesson, "field 'mTvLesson'");
    view = finder.findRequiredView(source, R.id.ll_lesson, "field 'mLlLesson'");
    target.mLlLesson = finder.castView(view, R.id.ll_lesson, "field 'mLlLesson'");
    // Both the date text and its row container are bound, though the holder only ever writes the
    // text.
    view = finder.findRequiredView(source, R.id.tv_start_and_end_date, "field 'mTvStartAndEndDate'");
    target.mTvStartAndEndDate = finder.castView(view, R.id.tv_start_and_end_date, "field 'mTvStartAndEndDate'");
    view = finder.findRequiredView(source, R.id.ll_start_and_end_date, "field 'mLlStartAndEndDate'");
    target.mLlStartAndEndDate = finder.castView(view, R.id.ll_start_and_end_date, "field 'mLlStartAndEndDate'");
    return unbinder;
  }

  /**
   * Subclasses may override this to clear extra fields of their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ContactDetailInfoCardAdapter.EduViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind; target is null once the first call completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same seven fields that bind set, in the same order.
     */
    protected void unbind(T target) {
      target.mTvSchoolName = null;
      target.mTvMajor = null;
      target.mLlMajor = null;
      target.mTvLesson = null;
      target.mLlLesson = null;
      target.mTvStartAndEndDate = null;
      target.mLlStartAndEndDate = null;
    }
  }
}
