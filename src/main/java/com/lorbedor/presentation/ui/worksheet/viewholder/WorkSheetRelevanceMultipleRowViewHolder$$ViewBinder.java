/*
 * Connects the seventeen view fields of the relevance row holder to the views found by id in a
 * given source, casting each view to its field's declared type. It returns an unbinder that later
 * sets those same fields back to null. bind has to run before any of these fields is read, and a
 * second call to unbind on the returned unbinder throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * The type parameter lets one binder serve the holder class and any subclass of it, since only the
 * holder's own fields are touched.
 */
public class WorkSheetRelevanceMultipleRowViewHolder$$ViewBinder<T extends WorkSheetRelevanceMultipleRowViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder only keeps the target, and it is handed back only after every lookup below has
    // succeeded, because a failing required lookup throws out of bind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps. A required lookup by id quotes the field name in its error if
    // the view is absent. A cast to the field type then reports the same name if the view has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (DrawableBoundsTextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'mTvSubTitle'");
    target.mTvSubTitle = (TextView) finder.castView(view, R.id.tv_sub_title, "field 'mTvSubTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_value, "field 'mTvSubValue'");
    target.mTvSubValue = (RecordListItemView) finder.castView(view, R.id.tv_sub_value, "field 'mTvSubValue'");
    view = finder.findRequiredView(source, R.id.ll_sub_control, "field 'mLlSubControl'");
    target.mLlSubControl = (LinearLayout) finder.castView(view, R.id.ll_sub_control, "field 'mLlSubControl'");
    view = finder.findRequiredView(source, R.id.tv_third_title, "field 'mTvThirdTitle'");
    target.mTvThirdTitle = (TextView) finder.castView(view, R.id.tv_third_title, "field 'mTvThirdTitle'");
    view = finder.findRequiredView(source, R.id.tv_third_value, "field 'mTvThirdValue'");
    target.mTvThirdValue = (RecordListItemView) finder.castView(view, R.id.tv_third_value, "field 'mTvThirdValue'");
    view = finder.findRequiredView(source, R.id.ll_third_control, "field 'mLlThirdControl'");
    target.mLlThirdControl = (LinearLayout) finder.castView(view, R.id.ll_third_control, "field 'mLlThirdControl'");
    view = finder.findRequiredView(source, R.id.tv_four_title, "field 'mTvFourTitle'");
    target.mTvFourTitle = (TextView) finder.castView(view, R.id.tv_four_title, "field 'mTvFourTitle'");
    view = finder.findRequiredView(source, R.id.tv_four_value, "field 'mTvFourValue'");
    target.mTvFourValue = (RecordListItemView) finder.castView(view, R.id.tv_four_value, "field 'mTvFourValue'");
    view = finder.findRequiredView(source, R.id.ll_four_control, "field 'mLlFourControl'");
    target.mLlFourControl = (LinearLayout) finder.castView(view, R.id.ll_four_control, "field 'mLlFourControl'");
    view = finder.findRequiredView(source, R.id.ll_value, "field 'mLlValue'");
    target.mLlValue = (LinearLayout) finder.castView(view, R.id.ll_value, "field 'mLlValue'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = (ImageView) finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'");
    target.mClRoot = (LinearLayout) finder.castView(view, R.id.cl_root, "field 'mClRoot'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = (ImageView) finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    view = finder.findRequiredView(source, R.id.ll_image, "field 'mLlImage'");
    target.mLlImage = (LinearLayout) finder.castView(view, R.id.ll_image, "field 'mLlImage'");
    // The id and the field name differ here, so the description carries the field name rather than
    // the id.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRlShowControls'");
    target.mRlShowControls = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRlShowControls'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind is called, and a null target doubles as the marker that
   * bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends WorkSheetRelevanceMultipleRowViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the fields first, then drops the target, so a second call finds null and throws
     * instead of touching the holder again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fields that bind set, releasing the holder's references to its views; a
     * subclass can extend this to clear more.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvSubTitle = null;
      target.mTvSubValue = null;
      target.mLlSubControl = null;
      target.mTvThirdTitle = null;
      target.mTvThirdValue = null;
      target.mLlThirdControl = null;
      target.mTvFourTitle = null;
      target.mTvFourValue = null;
      target.mLlFourControl = null;
      target.mLlValue = null;
      target.mIvCover = null;
      target.mClRoot = null;
      target.mIvSelected = null;
      target.mIvDelete = null;
      target.mLlImage = null;
      target.mRlShowControls = null;
    }
  }
}
