/*
 * Binds the five views of a button-component holder by resource id and clears them again. These
 * are two Space views, the title and description TextViews, and the nested RecyclerView. bind
 * finds each required view in the source, casts it to the field's type, stores it on the target
 * and returns an unbinder built by createUnbinder. Subclasses can override that method. The
 * unbinder nulls the same five fields and allows only one unbind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CustomPageButtonViewHolder$$ViewBinder<T extends CustomPageButtonViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.space, "field 'mSpace'");
    target.mSpace = finder.castView(view, R.id.space, "field 'mSpace'");
    view = finder.findRequiredView(source, R.id.space2, "field 'mSpace2'");
    target.mSpace2 = finder.castView(view, R.id.space2, "field 'mSpace2'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_btn_desc, "field 'mTvBtnDesc'");
    target.mTvBtnDesc = finder.castView(view, R.id.tv_btn_desc, "field 'mTvBtnDesc'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomPageButtonViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so calling it again ends here with an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSpace = null;
      target.mSpace2 = null;
      target.mTvTitle = null;
      target.mTvBtnDesc = null;
      target.mRecyclerView = null;
    }
  }
}
