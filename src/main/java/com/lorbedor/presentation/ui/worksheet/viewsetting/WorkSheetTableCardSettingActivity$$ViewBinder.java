/*
 * Connects WorkSheetTableCardSettingActivity's view fields to its layout and releases them again.
 * bind() looks up each required view by id and casts it onto the matching field. It then returns
 * an InnerUnbinder that holds the target until unbind() clears those same fields. Any field added
 * to or removed from the activity must be added to or removed from both bind and unbind here.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetTableCardSettingActivity$$ViewBinder<T extends WorkSheetTableCardSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source. The quoted field name appears
    // in that error, and castView uses it the same way if the view type does not match the field.
    view = finder.findRequiredView(source, R.id.rb_one_line_one, "field 'mRbOneLineOne'");
    target.mRbOneLineOne = finder.castView(view, R.id.rb_one_line_one, "field 'mRbOneLineOne'");
    view = finder.findRequiredView(source, R.id.ll_one_line_one, "field 'mLlOneLineOne'");
    target.mLlOneLineOne = finder.castView(view, R.id.ll_one_line_one, "field 'mLlOneLineOne'");
    view = finder.findRequiredView(source, R.id.rl_one_line_one, "field 'mRlOneLineOne'");
    target.mRlOneLineOne = finder.castView(view, R.id.rl_one_line_one, "field 'mRlOneLineOne'");
    view = finder.findRequiredView(source, R.id.rb_one_line_two, "field 'mRbOneLineTwo'");
    target.mRbOneLineTwo = finder.castView(view, R.id.rb_one_line_two, "field 'mRbOneLineTwo'");
    view = finder.findRequiredView(source, R.id.ll_one_line_two, "field 'mLlOneLineTwo'");
    target.mLlOneLineTwo = finder.castView(view, R.id.ll_one_line_two, "field 'mLlOneLineTwo'");
    view = finder.findRequiredView(source, R.id.rl_one_line_two, "field 'mRlOneLineTwo'");
    target.mRlOneLineTwo = finder.castView(view, R.id.rl_one_line_two, "field 'mRlOneLineTwo'");
    view = finder.findRequiredView(source, R.id.rb_one_line_three, "field 'mRbOneLineThree'");
    target.mRbOneLineThree = finder.castView(view, R.id.rb_one_line_three, "field 'mRbOneLineThree'");
    view = finder.findRequiredView(source, R.id.ll_one_line_three, "field 'mLlOneLineThree'");
    target.mLlOneLineThree = finder.castView(view, R.id.ll_one_line_three, "field 'mLlOneLineThree'");
    view = finder.findRequiredView(source, R.id.rl_one_line_three, "field 'mRlOneLineThree'");
    target.mRlOneLineThree = finder.castView(view, R.id.rl_one_line_three, "field 'mRlOneLineThree'");
    view = finder.findRequiredView(source, R.id.tv_edit_card_style, "field 'mTvEditCardStyle'");
    target.mTvEditCardStyle = finder.castView(view, R.id.tv_edit_card_style, "field 'mTvEditCardStyle'");
    view = finder.findRequiredView(source, R.id.recycler_view_preview, "field 'mRecyclerViewPreview'");
    target.mRecyclerViewPreview = finder.castView(view, R.id.recycler_view_preview, "field 'mRecyclerViewPreview'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears their own bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target only between bind and unbind. Setting it to null afterwards lets the activity
   * be collected.
   */
  protected static class InnerUnbinder<T extends WorkSheetTableCardSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws instead of clearing the fields again, because target is already
      // null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets every field that bind() assigned back to null. After this, any use of those views
     * raises NullPointerException.
     */
    protected void unbind(T target) {
      target.mRbOneLineOne = null;
      target.mLlOneLineOne = null;
      target.mRlOneLineOne = null;
      target.mRbOneLineTwo = null;
      target.mLlOneLineTwo = null;
      target.mRlOneLineTwo = null;
      target.mRbOneLineThree = null;
      target.mLlOneLineThree = null;
      target.mRlOneLineThree = null;
      target.mTvEditCardStyle = null;
      target.mRecyclerViewPreview = null;
    }
  }
}
