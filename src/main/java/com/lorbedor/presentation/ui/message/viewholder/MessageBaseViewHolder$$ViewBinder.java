/*
 * Binds the views of a MessageBaseViewHolder for ButterKnife. bind looks up each required view by
 * resource id in the source, casts it to its field's type and stores it on the holder. It then
 * returns an unbinder tied to that holder. Calling unbind on that unbinder nulls every bound field
 * and drops the holder, and calling it a second time throws.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;

/**
 * T is bounded by MessageBaseViewHolder, so the same binder serves every subclass, and each
 * subclass inherits the annotated fields.
 */
public class MessageBaseViewHolder$$ViewBinder<T extends MessageBaseViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all eleven fields are
    // set; if a lookup fails, the exception propagates and no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view by id and then casts it to the field's declared type; the quoted
    // field name only feeds the error message.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.iv_star, "field 'mIvStar'");
    target.mIvStar = finder.castView(view, R.id.iv_star, "field 'mIvStar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.ngl_images, "field 'mNglImages'");
    target.mNglImages = finder.castView(view, R.id.ngl_images, "field 'mNglImages'");
    view = finder.findRequiredView(source, R.id.ll_other_container, "field 'mLlOtherContainer'");
    target.mLlOtherContainer = finder.castView(view, R.id.ll_other_container, "field 'mLlOtherContainer'");
    view = finder.findRequiredView(source, R.id.tv_origin_content, "field 'mTvOriginContent'");
    target.mTvOriginContent = finder.castView(view, R.id.tv_origin_content, "field 'mTvOriginContent'");
    view = finder.findRequiredView(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'");
    target.mLlBottomContainer = finder.castView(view, R.id.ll_bottom_container, "field 'mLlBottomContainer'");
    view = finder.findRequiredView(source, R.id.tv_origin, "field 'mTvOrigin'");
    target.mTvOrigin = finder.castView(view, R.id.tv_origin, "field 'mTvOrigin'");
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'mIvComment'");
    target.mIvComment = finder.castView(view, R.id.iv_comment, "field 'mIvComment'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MessageBaseViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the holder and arms the guard above.
      target = null;
    }

    /**
     * Nulls every field that bind assigned; a subclass override that adds fields must call this to
     * clear the base ones too.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mIvStar = null;
      target.mTvTitle = null;
      target.mTvTime = null;
      target.mTvContent = null;
      target.mNglImages = null;
      target.mLlOtherContainer = null;
      target.mTvOriginContent = null;
      target.mLlBottomContainer = null;
      target.mTvOrigin = null;
      target.mIvComment = null;
    }
  }
}
