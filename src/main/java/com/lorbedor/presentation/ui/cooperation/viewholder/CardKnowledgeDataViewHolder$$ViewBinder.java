/*
 * Fills the four view fields of a knowledge-card holder with views looked up by id in the given
 * source, and returns an unbinder that clears those fields again. The binder creates the unbinder
 * first, then finds and casts each required view in turn. The unbinder keeps the target only until
 * its one allowed unbind call.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CardKnowledgeDataViewHolder$$ViewBinder<T extends CardKnowledgeDataViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup so that it refers to the same target whose fields
    // are filled below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName'");
    target.mTvFileName = finder.castView(view, R.id.tv_file_name, "field 'mTvFileName'");
    view = finder.findRequiredView(source, R.id.tv_open_client, "field 'mTvOpenClient'");
    target.mTvOpenClient = finder.castView(view, R.id.tv_open_client, "field 'mTvOpenClient'");
    view = finder.findRequiredView(source, R.id.tv_open_time, "field 'mTvOpenTime'");
    target.mTvOpenTime = finder.castView(view, R.id.tv_open_time, "field 'mTvOpenTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CardKnowledgeDataViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field that bind set, so the holder no longer refers to its views.
     */
    protected void unbind(T target) {
      target.mIvImage = null;
      target.mTvFileName = null;
      target.mTvOpenClient = null;
      target.mTvOpenTime = null;
    }
  }
}
