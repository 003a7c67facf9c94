/*
 * Binds the four views of a category row onto a ScheduleCategoryListAdapter.ViewHolder and later
 * releases them. bind looks up each view by id in the source, casts it into the matching holder
 * field, and returns an InnerUnbinder that keeps the target. Calling unbind nulls those fields and
 * forgets the target, so bind must come first and unbind may run only once per bind.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleCategoryListAdapter$ViewHolder$$ViewBinder<T extends ScheduleCategoryListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // These are required lookups; the quoted field name only labels the error raised when the
    // layout lacks that id.
    view = finder.findRequiredView(source, R.id.img_item_schedule_category_work, "field 'img'");
    target.img = finder.castView(view, R.id.img_item_schedule_category_work, "field 'img'");
    view = finder.findRequiredView(source, R.id.iv_select_tick_work, "field 'tick'");
    target.tick = finder.castView(view, R.id.iv_select_tick_work, "field 'tick'");
    view = finder.findRequiredView(source, R.id.tv_item_schedule_category_work, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv_item_schedule_category_work, "field 'tv'");
    view = finder.findRequiredView(source, R.id.iv_select_delete, "field 'mIvSelectDelete'");
    target.mIvSelectDelete = finder.castView(view, R.id.iv_select_delete, "field 'mIvSelectDelete'");
    return unbinder;
  }

  /**
   * This overridable hook lets a subclass return an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleCategoryListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds the target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.img = null;
      target.tick = null;
      target.tv = null;
      target.mIvSelectDelete = null;
    }
  }
}
