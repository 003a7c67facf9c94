/*
 * Connects the three view fields of a ProjectEntityDataAdapterItem to views found in a source by
 * resource id. It returns an Unbinder that later sets those fields back to null. bind looks up
 * each view as required, casts it to its field's type and assigns it in declaration order. The
 * returned InnerUnbinder holds the target only until its single permitted unbind call.
 */
package com.lorbedor.presentation.ui.apk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class ProjectEntityDataAdapterItem$$ViewBinder<T extends com.lorbedor.presentation.ui.apk.adapter.ProjectEntityDataAdapterItem> implements ViewBinder<T> {
  @SuppressWarnings("unchecked")
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from createUnbinder before any lookup; a subclass can override that
    // protected method to supply its own InnerUnbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A required lookup does not yield null for an absent id, and the quoted field name is the
    // text used to describe the field if the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.iv_round_bg, "field 'mIvRoundBg'");
    target.mIvRoundBg = (RoundedImageView) finder.castView(view, R.id.iv_round_bg, "field 'mIvRoundBg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.apk.adapter.ProjectEntityDataAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws here instead of clearing again, because target is set to null at the
      // end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned; a subclass can override this to clear more while
     * the public unbind keeps the repeat check.
     */
    protected void unbind(T target) {
      target.mIvRoundBg = null;
      target.mTvName = null;
      target.mIvIcon = null;
    }
  }
}
