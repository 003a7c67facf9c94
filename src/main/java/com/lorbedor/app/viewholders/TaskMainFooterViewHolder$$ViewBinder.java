/*
 * Binds the five footer views of the task list onto a TaskMainFooterViewHolder and returns an
 * unbinder that clears them again. It has no parent binder, so bind creates the unbinder itself,
 * through a createUnbinder that subclass binders can override. The unbinder holds the target until
 * unbind is called; a second call throws IllegalStateException.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskMainFooterViewHolder$$ViewBinder<T extends TaskMainFooterViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and through the overridable factory, so a subclass
    // binder calling super.bind gets back its own unbinder type.
    TaskMainFooterViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.view_more, "field 'mViewMore'");
    // view_more is kept as a plain View, so no cast is needed.
    target.mViewMore = view;
    view = finder.findRequiredView(source, R.id.ll_other_collection, "field 'mllOtherCollection'");
    target.mllOtherCollection = finder.castView(view, R.id.ll_other_collection, "field 'mllOtherCollection'");
    view = finder.findRequiredView(source, R.id.rl_frag_task_hidden, "field 'rlHidden'");
    target.rlHidden = finder.castView(view, R.id.rl_frag_task_hidden, "field 'rlHidden'");
    view = finder.findRequiredView(source, R.id.rl_frag_task_filed, "field 'rlFiled'");
    target.rlFiled = finder.castView(view, R.id.rl_frag_task_filed, "field 'rlFiled'");
    view = finder.findRequiredView(source, R.id.rl_frag_task_unlinked, "field 'rlUnlinked'");
    target.rlUnlinked = finder.castView(view, R.id.rl_frag_task_unlinked, "field 'rlUnlinked'");
    return unbinder;
  }

  protected TaskMainFooterViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskMainFooterViewHolder> implements Unbinder {
    /**
     * This is null once unbind has run, and that is how a repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference here means that an unbinder which is kept around no longer holds on
      // to the holder.
      target = null;
    }

    /**
     * Subclass unbinders override this and call super, so these five fields are cleared along with
     * their own.
     */
    protected void unbind(T target) {
      target.mViewMore = null;
      target.mllOtherCollection = null;
      target.rlHidden = null;
      target.rlFiled = null;
      target.rlUnlinked = null;
    }
  }
}
