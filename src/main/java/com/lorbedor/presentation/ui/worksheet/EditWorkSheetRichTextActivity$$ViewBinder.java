/*
 * Binds each @BindView field of EditWorkSheetRichTextActivity to its view by resource id and
 * returns an Unbinder that can clear those fields again. bind looks up every view in source, casts
 * it to the field's declared type and assigns it directly to the target's package-visible field.
 * The returned InnerUnbinder holds the target until unbind nulls the same sixteen fields and then
 * drops its own reference.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

import jp.wasabeef.richeditor.RichEditor;

public class EditWorkSheetRichTextActivity$$ViewBinder<T extends EditWorkSheetRichTextActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and is returned once every field has been
    // assigned.
    InnerUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    // Each field takes two steps, a required lookup by id and then a cast to the field type; the
    // quoted field name is the description passed with each call.
    view = finder.findRequiredView(source, R.id.ib_bold, "field 'mIbBold'");
    target.mIbBold = finder.castView(view, R.id.ib_bold, "field 'mIbBold'");
    view = finder.findRequiredView(source, R.id.ib_italic, "field 'mIbItalic'");
    target.mIbItalic = finder.castView(view, R.id.ib_italic, "field 'mIbItalic'");
    view = finder.findRequiredView(source, R.id.ib_underline, "field 'mIbUnderline'");
    target.mIbUnderline = finder.castView(view, R.id.ib_underline, "field 'mIbUnderline'");
    view = finder.findRequiredView(source, R.id.ib_heading1, "field 'mIbHeading1'");
    target.mIbHeading1 = finder.castView(view, R.id.ib_heading1, "field 'mIbHeading1'");
    view = finder.findRequiredView(source, R.id.ib_heading2, "field 'mIbHeading2'");
    target.mIbHeading2 = finder.castView(view, R.id.ib_heading2, "field 'mIbHeading2'");
    view = finder.findRequiredView(source, R.id.ib_heading3, "field 'mIbHeading3'");
    target.mIbHeading3 = finder.castView(view, R.id.ib_heading3, "field 'mIbHeading3'");
    view = finder.findRequiredView(source, R.id.ib_heading4, "field 'mIbHeading4'");
    target.mIbHeading4 = finder.castView(view, R.id.ib_heading4, "field 'mIbHeading4'");
    view = finder.findRequiredView(source, R.id.ib_heading5, "field 'mIbHeading5'");
    target.mIbHeading5 = finder.castView(view, R.id.ib_heading5, "field 'mIbHeading5'");
    view = finder.findRequiredView(source, R.id.ib_heading6, "field 'mIbHeading6'");
    target.mIbHeading6 = finder.castView(view, R.id.ib_heading6, "field 'mIbHeading6'");
    view = finder.findRequiredView(source, R.id.ib_txt_color, "field 'mIbTxtColor'");
    target.mIbTxtColor = finder.castView(view, R.id.ib_txt_color, "field 'mIbTxtColor'");
    view = finder.findRequiredView(source, R.id.ib_align_left, "field 'mIbAlignLeft'");
    target.mIbAlignLeft = finder.castView(view, R.id.ib_align_left, "field 'mIbAlignLeft'");
    view = finder.findRequiredView(source, R.id.ib_align_center, "field 'mIbAlignCenter'");
    target.mIbAlignCenter = finder.castView(view, R.id.ib_align_center, "field 'mIbAlignCenter'");
    view = finder.findRequiredView(source, R.id.ib_align_right, "field 'mIbAlignRight'");
    target.mIbAlignRight = finder.castView(view, R.id.ib_align_right, "field 'mIbAlignRight'");
    view = finder.findRequiredView(source, R.id.ib_insert_link, "field 'mIbInsertLink'");
    target.mIbInsertLink = finder.castView(view, R.id.ib_insert_link, "field 'mIbInsertLink'");
    view = finder.findRequiredView(source, R.id.hsv_controller, "field 'mHsvController'");
    target.mHsvController = finder.castView(view, R.id.hsv_controller, "field 'mHsvController'");
    // The editor view is cast to RichEditor, so the layout's re_editor has to be that type.
    view = finder.findRequiredView(source, R.id.re_editor, "field 'mReEditor'");
    target.mReEditor = finder.castView(view, R.id.re_editor, "field 'mReEditor'");
    return viewBinder;
  }

  /**
   * Protected so that a subclass can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity so that unbind can reach its fields later.
   */
  protected static class InnerUnbinder<T extends EditWorkSheetRichTextActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws because target was nulled by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means the unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned; a field added to one method has to be added to
     * the other.
     */
    protected void unbind(T target) {
      target.mIbBold = null;
      target.mIbItalic = null;
      target.mIbUnderline = null;
      target.mIbHeading1 = null;
      target.mIbHeading2 = null;
      target.mIbHeading3 = null;
      target.mIbHeading4 = null;
      target.mIbHeading5 = null;
      target.mIbHeading6 = null;
      target.mIbTxtColor = null;
      target.mIbAlignLeft = null;
      target.mIbAlignCenter = null;
      target.mIbAlignRight = null;
      target.mIbInsertLink = null;
      target.mHsvController = null;
      target.mReEditor = null;
    }
  }
}
