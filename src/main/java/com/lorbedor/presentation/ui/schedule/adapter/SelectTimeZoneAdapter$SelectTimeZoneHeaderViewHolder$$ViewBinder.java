/*
 * Binds the two views of the time-zone header row, the nested common-zone list and the tab label,
 * and returns an unbinder that clears them again. Each view is looked up by id from the source
 * through the Finder and then cast to its field type, so a missing or wrongly typed view fails the
 * bind. The unbinder works only once, and createUnbinder lets a subclass supply its own
 * InnerUnbinder.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectTimeZoneAdapter$SelectTimeZoneHeaderViewHolder$$ViewBinder<T extends SelectTimeZoneAdapter.SelectTimeZoneHeaderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_common, "field 'mRecyclerViewCommon'");
    target.mRecyclerViewCommon = (RecyclerView) finder.castView(view, R.id.recycler_view_common, "field 'mRecyclerViewCommon'");
    view = finder.findRequiredView(source, R.id.tv_tab, "field 'mTvTab'");
    target.mTvTab = (TextView) finder.castView(view, R.id.tv_tab, "field 'mTvTab'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends SelectTimeZoneAdapter.SelectTimeZoneHeaderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of clearing
      // a holder that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerViewCommon = null;
      target.mTvTab = null;
    }
  }

  /**
   * Any unbinder returned from bind comes from this factory, so overriding it changes what unbind
   * clears.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
