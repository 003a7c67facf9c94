/*
 * Binds the worksheet field fragment's views by resource id through Butterknife's Finder, then
 * returns an unbinder that later clears the same fields. Three ids are required lookups, and the
 * finder's description string names the field if one fails. The other five use optional lookups,
 * so those fields can stay null, which matches their @Nullable marks in the fragment. The unbinder
 * keeps the target until its first unbind call and refuses a second one.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class BaseFiledFragment$$ViewBinder<T extends BaseFiledFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from an overridable factory before any lookup, so a subclass binder can
    // return an unbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_preview, "field 'mTvTitlePreview'");
    target.mTvTitlePreview = finder.castView(view, R.id.tv_title_preview, "field 'mTvTitlePreview'");
    // Optional lookup with no description: a layout without this id leaves the field null instead
    // of failing.
    view = finder.findOptionalView(source, R.id.tv_value_preview, null);
    target.mTvValuePreview = finder.castView(view, R.id.tv_value_preview, "field 'mTvValuePreview'");
    view = finder.findRequiredView(source, R.id.tv_filed_text_title, "field 'mTvFiledTextTitle'");
    target.mTvFiledTextTitle = finder.castView(view, R.id.tv_filed_text_title, "field 'mTvFiledTextTitle'");
    view = finder.findOptionalView(source, R.id.tv_filed_text_value, null);
    target.mTvFiledTextValue = finder.castView(view, R.id.tv_filed_text_value, "field 'mTvFiledTextValue'");
    view = finder.findOptionalView(source, R.id.ll_value, null);
    target.mLlValue = finder.castView(view, R.id.ll_value, "field 'mLlValue'");
    // Required: the fragment uses the title views without null checks.
    view = finder.findRequiredView(source, R.id.ll_title, "field 'mLLTitle'");
    target.mLLTitle = finder.castView(view, R.id.ll_title, "field 'mLLTitle'");
    view = finder.findOptionalView(source, R.id.sb_is_title_filed, null);
    target.mSbIsTitleFiled = finder.castView(view, R.id.sb_is_title_filed, "field 'mSbIsTitleFiled'");
    view = finder.findOptionalView(source, R.id.rl_title_filed, null);
    target.mRlTitleFiled = finder.castView(view, R.id.rl_title_filed, "field 'mRlTitleFiled'");
    return unbinder;
  }

  /**
   * Hook for subclasses that need an unbinder clearing more fields than these.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds a strong reference to the fragment only until unbind runs.
   */
  protected static class InnerUnbinder<T extends BaseFiledFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call is rejected because the target was nulled by the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);
      // Dropping the target releases the fragment and marks these bindings as cleared.
      target = null;
    }

    /**
     * Nulls exactly the eight fields bound above, so the fragment holds no views after its layout
     * is gone.
     */
    protected void unbind(T target) {
      target.mTvTitlePreview = null;
      target.mTvValuePreview = null;
      target.mTvFiledTextTitle = null;
      target.mTvFiledTextValue = null;
      target.mLlValue = null;
      target.mLLTitle = null;
      target.mSbIsTitleFiled = null;
      target.mRlTitleFiled = null;
    }
  }
}
