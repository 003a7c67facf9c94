/*
 * Connects four views of a filter option row to the holder: the name text, the check icon, the
 * delete marker text and the clickable name container. It clears them again later. bind finds each
 * id as a required view, casts it to the field's type and returns an InnerUnbinder that keeps the
 * target until unbind nulls all four fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetFilterOptionViewHolder$$ViewBinder<T extends SelectWorkSheetFilterOptionViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.tv_delete_tab, "field 'mTvDeleteTab'");
    target.mTvDeleteTab = finder.castView(view, R.id.tv_delete_tab, "field 'mTvDeleteTab'");
    // mRlName is cast to RelativeLayout, so if the view with this id has another type, the cast
    // step fails.
    view = finder.findRequiredView(source, R.id.rl_name, "field 'mRlName'");
    target.mRlName = finder.castView(view, R.id.rl_name, "field 'mRlName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkSheetFilterOptionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Throws on a second call, because target is set to null once the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvName = null;
      target.mIvSelected = null;
      target.mTvDeleteTab = null;
      target.mRlName = null;
    }
  }
}
