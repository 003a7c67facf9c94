/*
 * Finds each view that WorkSheetRecordBatchViewHolder marks with @BindView by its resource id
 * under the given source, casts it to the field's type and stores it in the holder. It returns an
 * unbinder that later sets those same fields back to null. The holder's constructor calls bind
 * before it touches any view, so every field is filled when the row is first set up. The returned
 * InnerUnbinder keeps the holder until unbind is called, and it can be used only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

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
 * The generic bound lets the same binder fill the holder or any subclass of it, since every
 * assignment goes through the typed target.
 */
public class WorkSheetRecordBatchViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRecordBatchViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory method, so a subclass can return its own
    // InnerUnbinder subclass that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field follows the same two steps: findRequiredView fails if the id is absent, and
    // castView fails if the view is not the field's type. The quoted field name appears in either
    // error message.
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
    // cl_root is cast to LinearLayout even though its id prefix differs, so the layout must
    // declare a LinearLayout (or subclass) under that id, or binding fails here.
    view = finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'");
    target.mClRoot = (LinearLayout) finder.castView(view, R.id.cl_root, "field 'mClRoot'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = (ImageView) finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    view = finder.findRequiredView(source, R.id.ll_image, "field 'mLlImage'");
    target.mLlImage = (LinearLayout) finder.castView(view, R.id.ll_image, "field 'mLlImage'");
    // The caller keeps this unbinder to release the view references when the holder is discarded.
    return unbinder;
  }

  /**
   * Override point that the bind method uses to pick the unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRecordBatchViewHolder> implements Unbinder {
    /**
     * The target is cleared after the first unbind, so this field also records whether the
     * bindings have already been released.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws rather than silently doing nothing, which exposes duplicate
      // release paths.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is nulled only after its fields are cleared, so a failure inside unbind(T)
      // leaves the unbinder usable for another attempt.
      target = null;
    }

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
      target.mLlRoot = null;
      target.mLlImage = null;
    }
  }
}
