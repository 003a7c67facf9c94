/*
 * Looks up the four views of a SelectKnowledgeAdapter.ViewHolder with ButterKnife's Finder,
 * assigns each one to its field, and returns an unbinder that sets the same fields back to null.
 * bind must run first, and the unbinder it returns holds on to the target until its one allowed
 * unbind call.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.custom.CircleCheckBox;

public class SelectKnowledgeAdapter$ViewHolder$$ViewBinder<T extends SelectKnowledgeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the item layout, and castView fails if the
    // view is not the field's type; the quoted field name is used in that error message.
    view = finder.findRequiredView(source, R.id.tv_file, "field 'tv_file'");
    target.tv_file = (TextView) finder.castView(view, R.id.tv_file, "field 'tv_file'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = (CircleCheckBox) finder.castView(view, R.id.check, "field 'check'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = (RelativeLayout) finder.castView(view, R.id.layout, "field 'layout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holding the target lets unbind run only once; a second call finds target null and throws
   * IllegalStateException.
   */
  protected static class InnerUnbinder<T extends SelectKnowledgeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the reference is dropped, because unbind(T) needs the
      // target.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_file = null;
      target.image = null;
      target.check = null;
      target.layout = null;
    }
  }
}
