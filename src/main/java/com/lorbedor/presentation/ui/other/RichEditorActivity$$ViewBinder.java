/*
 * Connects each @BindView field of RichEditorActivity to its view and later clears them again.
 * bind looks up every id through the Finder, casts the view to the field's type and stores it on
 * the target. It then returns an InnerUnbinder holding that target. Calling unbind on it sets all
 * the same fields back to null and drops the target, so it can be used only once.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

import jp.wasabeef.richeditor.RichEditor;

public class RichEditorActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.other.RichEditorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so a subclass's createUnbinder runs even when a
    // later lookup fails.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not found, naming the field from the description
    // string. Binding stops at that id, and fields listed after it stay unset.
    view = finder.findRequiredView(source, R.id.ib_bold, "field 'mIbBold'");
    // castView turns the found view into the field's declared type, failing with the same
    // description if the class does not match.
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
    view = finder.findRequiredView(source, R.id.re_editor, "field 'mReEditor'");
    target.mReEditor = finder.castView(view, R.id.re_editor, "field 'mReEditor'");
    view = finder.findRequiredView(source, R.id.v_space, "field 'mVSpace'");
    // mVSpace is declared as a plain View, so the found view is stored without a cast.
    target.mVSpace = view;
    view = finder.findRequiredView(source, R.id.hsv_controller, "field 'mHsvController'");
    target.mHsvController = finder.castView(view, R.id.hsv_controller, "field 'mHsvController'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds a strong reference to the activity from bind until unbind is called.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.other.RichEditorActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws IllegalStateException, because target is null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the reference to the target is dropped.
      unbind(target);
      target = null;
    }

    /**
     * This list must match the fields assigned in bind; a field bound but not cleared here keeps
     * its view after unbinding.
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
      target.mReEditor = null;
      target.mVSpace = null;
      target.mHsvController = null;
      target.mIvCover = null;
      target.mWebView = null;
    }
  }
}
