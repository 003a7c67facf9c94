/*
 * Resolves the tag color circle, tag name text and selection mark of a CustomTagFilterViewHolder
 * from a source view into its fields. It returns an Unbinder that nulls all three fields, and
 * unbinding twice throws.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.tag.TagCircleView;

public class CustomTagFilterViewHolder$$ViewBinder<T extends CustomTagFilterViewHolder>
    implements ViewBinder<T> {
  /**
   * If any of the three ids is missing, or points to a view of another type, the lookup fails with
   * the quoted field name.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tcv_tag_color, "field 'mTcvTagColor'");
    target.mTcvTagColor = finder.castView(view, R.id.tcv_tag_color, "field 'mTcvTagColor'");
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'mTvTagName'");
    target.mTvTagName = finder.castView(view, R.id.tv_tag_name, "field 'mTvTagName'");
    view = finder.findRequiredView(source, R.id.iv_tag_selected, "field 'mIvTagSelected'");
    target.mIvTagSelected = finder.castView(view, R.id.iv_tag_selected, "field 'mIvTagSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomTagFilterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the stored target is null, so this guard rejects a second call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Split from the final unbind() so that subclasses can add their own fields to clear.
     */
    protected void unbind(T target) {
      target.mTcvTagColor = null;
      target.mTvTagName = null;
      target.mIvTagSelected = null;
    }
  }
}
