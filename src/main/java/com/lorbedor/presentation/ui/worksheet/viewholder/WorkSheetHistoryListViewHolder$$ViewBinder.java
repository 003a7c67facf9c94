/*
 * Connects a WorkSheetHistoryListViewHolder's view fields to the widgets in its inflated row, and
 * later disconnects them. bind looks up each required id in the source through the Finder, casts
 * the result to the field's declared type and stores it on the target. It then returns the
 * InnerUnbinder made by createUnbinder. That unbinder keeps the target until unbind is called,
 * which nulls exactly the fields bind filled and then drops the target. So bind has to run before
 * any field is read, and unbind can run only once per bind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * The fields assigned below are package-private on the holder, which is what lets this class, in
 * the same package, write them directly.
 */
public class WorkSheetHistoryListViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetHistoryListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup here is required, and the holder binds through this class whichever of its two
    // row layouts it inflated, so both layouts must contain every id below.
    view = (View) finder.findRequiredView(source, R.id.cb_chekbox, "field 'mCbChekbox'");
    target.mCbChekbox = (CheckBox) finder.castView(view, R.id.cb_chekbox, "field 'mCbChekbox'");
    view = (View) finder.findRequiredView(source, R.id.ll_check_box_control, "field 'mLlCheckBoxControl'");
    target.mLlCheckBoxControl = (LinearLayout) finder.castView(view, R.id.ll_check_box_control, "field 'mLlCheckBoxControl'");
    // view_line is kept as a plain View, so no castView step is needed and a widget of any class
    // with this id is accepted.
    view = (View) finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = view;
    view = (View) finder.findRequiredView(source, R.id.iv_top, "field 'mIvTop'");
    target.mIvTop = (ImageView) finder.castView(view, R.id.iv_top, "field 'mIvTop'");
    // The id rl_image_top lands in the field mLlImageTop and must be a RelativeLayout in the
    // layout; castView checks the class, not the field name.
    view = (View) finder.findRequiredView(source, R.id.rl_image_top, "field 'mLlImageTop'");
    target.mLlImageTop = (RelativeLayout) finder.castView(view, R.id.rl_image_top, "field 'mLlImageTop'");
    view = (View) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = (View) finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = (RelativeLayout) finder.castView(view, R.id.root_view, "field 'mRootView'");
    view = (View) finder.findRequiredView(source, R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
    target.mTvAttachmentCount = (TextView) finder.castView(view, R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
    view = (View) finder.findRequiredView(source, R.id.ll_attachment_count, "field 'mLlAttachmentCount'");
    target.mLlAttachmentCount = (LinearLayout) finder.castView(view, R.id.ll_attachment_count, "field 'mLlAttachmentCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_attachment_count_left_right, "field 'mTvAttachmentCountLeftRight'");
    target.mTvAttachmentCountLeftRight = (TextView) finder.castView(view, R.id.tv_attachment_count_left_right, "field 'mTvAttachmentCountLeftRight'");
    view = (View) finder.findRequiredView(source, R.id.ll_attachment_count_left_right, "field 'mLlAttachmentCountLeftRight'");
    target.mLlAttachmentCountLeftRight = (LinearLayout) finder.castView(view, R.id.ll_attachment_count_left_right, "field 'mLlAttachmentCountLeftRight'");
    view = (View) finder.findRequiredView(source, R.id.rl_cover, "field 'mRlCover'");
    target.mRlCover = (RelativeLayout) finder.castView(view, R.id.rl_cover, "field 'mRlCover'");
    view = (View) finder.findRequiredView(source, R.id.card, "field 'mCard'");
    target.mCard = (CardView) finder.castView(view, R.id.card, "field 'mCard'");
    // tv_title must be the DrawableBoundsTextView subclass; a plain TextView under this id would
    // fail the cast.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (DrawableBoundsTextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_sub_title, "field 'mTvSubTitle'");
    target.mTvSubTitle = (TextView) finder.castView(view, R.id.tv_sub_title, "field 'mTvSubTitle'");
    // The value ids tv_sub_value, tv_third_value and tv_four_value are cast to RecordListItemView,
    // while their matching title ids are plain TextViews.
    view = (View) finder.findRequiredView(source, R.id.tv_sub_value, "field 'mTvSubValue'");
    target.mTvSubValue = (RecordListItemView) finder.castView(view, R.id.tv_sub_value, "field 'mTvSubValue'");
    view = (View) finder.findRequiredView(source, R.id.tv_third_title, "field 'mTvThirdTitle'");
    target.mTvThirdTitle = (TextView) finder.castView(view, R.id.tv_third_title, "field 'mTvThirdTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_third_value, "field 'mTvThirdValue'");
    target.mTvThirdValue = (RecordListItemView) finder.castView(view, R.id.tv_third_value, "field 'mTvThirdValue'");
    view = (View) finder.findRequiredView(source, R.id.tv_four_title, "field 'mTvFourTitle'");
    target.mTvFourTitle = (TextView) finder.castView(view, R.id.tv_four_title, "field 'mTvFourTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_four_value, "field 'mTvFourValue'");
    target.mTvFourValue = (RecordListItemView) finder.castView(view, R.id.tv_four_value, "field 'mTvFourValue'");
    view = (View) finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = (ImageView) finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    view = (View) finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'");
    target.mClRoot = (LinearLayout) finder.castView(view, R.id.cl_root, "field 'mClRoot'");
    view = (View) finder.findRequiredView(source, R.id.fl_edit_tag, "field 'mFlEditTag'");
    target.mFlEditTag = (FrameLayout) finder.castView(view, R.id.fl_edit_tag, "field 'mFlEditTag'");
    view = (View) finder.findRequiredView(source, R.id.ll_value, "field 'mLlValue'");
    target.mLlValue = (LinearLayout) finder.castView(view, R.id.ll_value, "field 'mLlValue'");
    view = (View) finder.findRequiredView(source, R.id.ll_sub_control, "field 'mLlSubControl'");
    target.mLlSubControl = (LinearLayout) finder.castView(view, R.id.ll_sub_control, "field 'mLlSubControl'");
    view = (View) finder.findRequiredView(source, R.id.ll_third_control, "field 'mLlThirdControl'");
    target.mLlThirdControl = (LinearLayout) finder.castView(view, R.id.ll_third_control, "field 'mLlThirdControl'");
    view = (View) finder.findRequiredView(source, R.id.ll_four_control, "field 'mLlFourControl'");
    target.mLlFourControl = (LinearLayout) finder.castView(view, R.id.ll_four_control, "field 'mLlFourControl'");
    view = (View) finder.findRequiredView(source, R.id.ll_image, "field 'mLlImage'");
    target.mLlImage = (LinearLayout) finder.castView(view, R.id.ll_image, "field 'mLlImage'");
    // recycler_view is stored in mRlShowControls; the holder gives it a layout manager and adapter
    // right after binding.
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRlShowControls'");
    target.mRlShowControls = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRlShowControls'");
    view = (View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = (ImageView) finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    view = (View) finder.findRequiredView(source, R.id.tv_abstract, "field 'mTvAbstract'");
    target.mTvAbstract = (TextView) finder.castView(view, R.id.tv_abstract, "field 'mTvAbstract'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return an InnerUnbinder subclass whose unbind(T)
   * also clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(final T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target between bind and unbind; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetHistoryListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of touching the holder again, because
      // the step after the clearing call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fields, in the same order, that bind assigned. mTvRecordSize is looked up by
     * the holder itself and is not cleared here.
     */
    protected void unbind(T target) {
      target.mCbChekbox = null;
      target.mLlCheckBoxControl = null;
      target.mViewLine = null;
      target.mIvTop = null;
      target.mLlImageTop = null;
      target.mLlContainer = null;
      target.mRootView = null;
      target.mTvAttachmentCount = null;
      target.mLlAttachmentCount = null;
      target.mTvAttachmentCountLeftRight = null;
      target.mLlAttachmentCountLeftRight = null;
      target.mRlCover = null;
      target.mCard = null;
      target.mTvTitle = null;
      target.mTvSubTitle = null;
      target.mTvSubValue = null;
      target.mTvThirdTitle = null;
      target.mTvThirdValue = null;
      target.mTvFourTitle = null;
      target.mTvFourValue = null;
      target.mIvCover = null;
      target.mClRoot = null;
      target.mFlEditTag = null;
      target.mLlValue = null;
      target.mLlSubControl = null;
      target.mLlThirdControl = null;
      target.mLlFourControl = null;
      target.mLlImage = null;
      target.mRlShowControls = null;
      target.mIvSelected = null;
      target.mTvAbstract = null;
    }
  }
}
