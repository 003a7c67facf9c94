/*
 * Looks up the header, the six post-type check boxes and the back icon of PostFilterTypeFragment
 * in the bound source, casts each to its field type and assigns it. It then returns an unbinder
 * that nulls those fields again. The fragment builds its check box array from these fields in
 * setView, so bind has to finish before that runs. unbind may be called once per binding.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostFilterTypeFragment$$ViewBinder<T extends PostFilterTypeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder holds the target so it can clear exactly the eight fields assigned here.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, and the quoted field name describes which field
    // could not be bound.
    view = finder.findRequiredView(source, R.id.fl_header, "field 'mFlHeader'");
    target.mFlHeader = finder.castView(view, R.id.fl_header, "field 'mFlHeader'");
    view = finder.findRequiredView(source, R.id.chb_type_vote, "field 'mChbTypeVote'");
    target.mChbTypeVote = finder.castView(view, R.id.chb_type_vote, "field 'mChbTypeVote'");
    view = finder.findRequiredView(source, R.id.chb_type_document, "field 'mChbTypeDocument'");
    target.mChbTypeDocument = finder.castView(view, R.id.chb_type_document, "field 'mChbTypeDocument'");
    view = finder.findRequiredView(source, R.id.chb_type_picture, "field 'mChbTypePicture'");
    target.mChbTypePicture = finder.castView(view, R.id.chb_type_picture, "field 'mChbTypePicture'");
    view = finder.findRequiredView(source, R.id.chb_type_link, "field 'mChbTypeLink'");
    target.mChbTypeLink = finder.castView(view, R.id.chb_type_link, "field 'mChbTypeLink'");
    view = finder.findRequiredView(source, R.id.chb_type_question, "field 'mChbTypeQuestion'");
    target.mChbTypeQuestion = finder.castView(view, R.id.chb_type_question, "field 'mChbTypeQuestion'");
    view = finder.findRequiredView(source, R.id.chb_type_video, "field 'mChbTypeVideo'");
    target.mChbTypeVideo = finder.castView(view, R.id.chb_type_video, "field 'mChbTypeVideo'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can return an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PostFilterTypeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call turns any repeated unbind into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null the same eight fields bind sets, so the fragment keeps no views after unbinding.
     */
    protected void unbind(T target) {
      target.mFlHeader = null;
      target.mChbTypeVote = null;
      target.mChbTypeDocument = null;
      target.mChbTypePicture = null;
      target.mChbTypeLink = null;
      target.mChbTypeQuestion = null;
      target.mChbTypeVideo = null;
      target.mIvBack = null;
    }
  }
}
