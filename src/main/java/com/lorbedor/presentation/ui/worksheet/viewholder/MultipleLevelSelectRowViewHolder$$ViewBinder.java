/*
 * Connects the multi-level select row holder to its layout. bind looks up eight required views by
 * id and stores each in the matching holder field. It returns an InnerUnbinder whose unbind nulls
 * those same eight fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MultipleLevelSelectRowViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.MultipleLevelSelectRowViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup fails if the layout has no view with that id, and the quoted field name appears
    // in the error message.
    view = finder.findRequiredView(source, R.id.rb_checked, "field 'mRbChecked'");
    target.mRbChecked = finder.castView(view, R.id.rb_checked, "field 'mRbChecked'");
    view = finder.findRequiredView(source, R.id.tv_row_name, "field 'mTvRowName'");
    target.mTvRowName = finder.castView(view, R.id.tv_row_name, "field 'mTvRowName'");
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    target.mIvRightArrow = finder.castView(view, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    view = finder.findRequiredView(source, R.id.rl_rb, "field 'mRlRb'");
    target.mRlRb = finder.castView(view, R.id.rl_rb, "field 'mRlRb'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    // The two cover views are stored without castView because their holder fields are declared as
    // plain View.
    view = finder.findRequiredView(source, R.id.ll_cover_left, "field 'mLlCoverLeft'");
    target.mLlCoverLeft = view;
    view = finder.findRequiredView(source, R.id.ll_cover_right, "field 'mLlCoverRight'");
    target.mLlCoverRight = view;
    view = finder.findRequiredView(source, R.id.ll_click_cover, "field 'mLlClickCover'");
    target.mLlClickCover = finder.castView(view, R.id.ll_click_cover, "field 'mLlClickCover'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.MultipleLevelSelectRowViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind again finds target null and throws, so the fields are cleared once per
      // binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Lists the same fields that bind fills; a field left out here would stay set on the holder
     * after unbind.
     */
    protected void unbind(T target) {
      target.mRbChecked = null;
      target.mTvRowName = null;
      target.mIvRightArrow = null;
      target.mRlRb = null;
      target.mLlRight = null;
      target.mLlCoverLeft = null;
      target.mLlCoverRight = null;
      target.mLlClickCover = null;
    }
  }
}
