/*
 * Connects the three @BindView fields of AttachmentUploadActivity to their views by id, and
 * returns an unbinder that sets them back to null.
 */
package com.lorbedor.presentation.ui.reactnative;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AttachmentUploadActivity$$ViewBinder<T extends AttachmentUploadActivity> implements ViewBinder<T> {
  
  protected static class InnerUnbinder<T extends AttachmentUploadActivity> implements Unbinder {
    /**
     * Held until unbind; clearing it makes a second unbind throw IllegalStateException.
     */
    private T target;
    
    protected InnerUnbinder(T target) {
      this.target = target;
    }
    
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }
    
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mIvAddAttachment = null;
      target.mLlAddAttachment = null;
    }
  }
  
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_add_attachment, "field 'mIvAddAttachment'");
    target.mIvAddAttachment = finder.castView(view, R.id.iv_add_attachment, "field 'mIvAddAttachment'");
    view = finder.findRequiredView(source, R.id.ll_add_attachment, "field 'mLlAddAttachment'");
    target.mLlAddAttachment = finder.castView(view, R.id.ll_add_attachment, "field 'mLlAddAttachment'");
    return unbinder;
  }
  
  /**
   * A subclass binder can override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
