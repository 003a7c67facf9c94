/*
 * Looks up the avatar, message and time views of a task-log row inside `source` and stores each in
 * the matching field of the target item. `bind` returns an `InnerUnbinder` that holds the target
 * and, on `unbind()`, nulls those same three fields. The unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyTextViewEx;

public class TaskLogAdapterItem$$ViewBinder<T extends com.lorbedor.presentation.ui.task.adapteritem.TaskLogAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to `target`, which it
    // releases in `unbind()`.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // `findRequiredView` fails when the id is missing from `source`, and `castView` converts the
    // found view to the field's declared type; the quoted text names the field in the error.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.adapteritem.TaskLogAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // `target` is nulled at the end of the first call, so a second `unbind()` throws instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * A subclass can override this to clear further fields.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvMessage = null;
      target.mTvTime = null;
    }
  }
}
