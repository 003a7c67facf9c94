/*
 * Attaches the three views of a UsingLinkAdapterItem by id, casting each to its field type, and
 * returns an unbinder that nulls the same three fields. unbind may be called only once per bind; a
 * second call throws because the stored target has already been cleared.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class UsingLinkAdapterItem$$ViewBinder<T extends UsingLinkAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // This holds the target so that unbind can reach the fields later. createUnbinder lets a
    // subclass supply its own clearing logic.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_link_delete, "field 'mIvLinkDelete'");
    target.mIvLinkDelete = finder.castView(view, R.id.iv_link_delete, "field 'mIvLinkDelete'");
    view = finder.findRequiredView(source, R.id.tv_using_link_title, "field 'mTvUsingLinkTitle'");
    target.mTvUsingLinkTitle = finder.castView(view, R.id.tv_using_link_title, "field 'mTvUsingLinkTitle'");
    view = finder.findRequiredView(source, R.id.tv_using_link_url, "field 'mTvUsingLinkUrl'");
    target.mTvUsingLinkUrl = finder.castView(view, R.id.tv_using_link_url, "field 'mTvUsingLinkUrl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UsingLinkAdapterItem> implements Unbinder {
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

    /**
     * Clears each field set in bind, so the item stops referencing views of a discarded layout.
     */
    protected void unbind(T target) {
      target.mIvLinkDelete = null;
      target.mTvUsingLinkTitle = null;
      target.mTvUsingLinkUrl = null;
    }
  }
}
