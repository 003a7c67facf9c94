/*
 * Binds the picture, title field and delete button of a vote-option row into a
 * SendVoteAdapter.VoteOptionViewHolder by resource id. It returns an unbinder that nulls those
 * fields. The unbinder may be released once.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SendVoteAdapter$VoteOptionViewHolder$$ViewBinder<T extends SendVoteAdapter.VoteOptionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail immediately, naming the field. castView casts to
    // the declared widget type.
    view = finder.findRequiredView(source, R.id.iv_option_img, "field 'mIvOptionImg'");
    target.mIvOptionImg = finder.castView(view, R.id.iv_option_img, "field 'mIvOptionImg'");
    view = finder.findRequiredView(source, R.id.et_option_title, "field 'mEtOptionTitle'");
    target.mEtOptionTitle = finder.castView(view, R.id.et_option_title, "field 'mEtOptionTitle'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel'");
    target.mIvDel = finder.castView(view, R.id.iv_del, "field 'mIvDel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SendVoteAdapter.VoteOptionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target serves as the released flag, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same three fields bind set.
     */
    protected void unbind(T target) {
      target.mIvOptionImg = null;
      target.mEtOptionTitle = null;
      target.mIvDel = null;
    }
  }
}
