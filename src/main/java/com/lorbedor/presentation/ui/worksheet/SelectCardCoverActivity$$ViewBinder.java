/*
 * Links the card-cover screen's five view fields to the layout views with matching ids and clears
 * them again. bind finds each required view, casts it to the field's type, and returns an unbinder
 * that holds the target. Its single allowed unbind call nulls all five fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class SelectCardCoverActivity$$ViewBinder<T extends SelectCardCoverActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.tv_card_show_filed_value, "field 'mTvCardShowFiledValue'");
    target.mTvCardShowFiledValue = finder.castView(view, R.id.tv_card_show_filed_value, "field 'mTvCardShowFiledValue'");
    view = finder.findRequiredView(source, R.id.ll_cover_show, "field 'mLlCoverShow'");
    target.mLlCoverShow = finder.castView(view, R.id.ll_cover_show, "field 'mLlCoverShow'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'mLlSetting'");
    target.mLlSetting = finder.castView(view, R.id.ll_setting, "field 'mLlSetting'");
    view = finder.findRequiredView(source, R.id.sb_show_cover, "field 'mSbShowCover'");
    // castView checks that the switch view fits SwitchButton before it is assigned.
    target.mSbShowCover = finder.castView(view, R.id.sb_show_cover, "field 'mSbShowCover'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass can supply an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectCardCoverActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bound above, releasing the activity's view references.
     */
    protected void unbind(T target) {
      target.mTvCardShowFiledValue = null;
      target.mLlCoverShow = null;
      target.mRecyclerView = null;
      target.mLlSetting = null;
      target.mSbShowCover = null;
    }
  }
}
