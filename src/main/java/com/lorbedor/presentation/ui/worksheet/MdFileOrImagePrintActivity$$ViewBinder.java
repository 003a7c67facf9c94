/*
 * Wires the fifteen view fields of MdFileOrImagePrintActivity to their layout views and clears
 * them again. bind looks up each id through the Finder, casts the result to the field's type,
 * assigns it, and then returns an InnerUnbinder that holds the target. Calling unbind on that
 * object nulls every one of those fields and drops the target reference. The ids and field names
 * here mirror the @BindView declarations in the activity, so a change to one side needs the same
 * change on the other.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MdFileOrImagePrintActivity$$ViewBinder<T extends MdFileOrImagePrintActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created through the overridable createUnbinder, so a subclass can supply an
        // InnerUnbinder that also clears its own extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is missing from source, and castView fails when the
        // view has the wrong type; each uses the description string to name the field in its
        // error.
        view = finder.findRequiredView(source, R.id.iv_preview, "field 'mIvPreview'");
        target.mIvPreview = (ImageView) finder.castView(view, R.id.iv_preview, "field 'mIvPreview'");
        view = finder.findRequiredView(source, R.id.tv_print, "field 'mTvPrint'");
        target.mTvPrint = (TextView) finder.castView(view, R.id.tv_print, "field 'mTvPrint'");
        view = finder.findRequiredView(source, R.id.et_width, "field 'mEtWidth'");
        target.mEtWidth = (EditText) finder.castView(view, R.id.et_width, "field 'mEtWidth'");
        view = finder.findRequiredView(source, R.id.et_height, "field 'mEtHeight'");
        target.mEtHeight = (EditText) finder.castView(view, R.id.et_height, "field 'mEtHeight'");
        view = finder.findRequiredView(source, R.id.rb_print_direction_vertical, "field 'mRbPrintDirectionVertical'");
        target.mRbPrintDirectionVertical = (RadioButton) finder.castView(view, R.id.rb_print_direction_vertical, "field 'mRbPrintDirectionVertical'");
        view = finder.findRequiredView(source, R.id.rb_print_direction_hor, "field 'mRbPrintDirectionHor'");
        target.mRbPrintDirectionHor = (RadioButton) finder.castView(view, R.id.rb_print_direction_hor, "field 'mRbPrintDirectionHor'");
        view = finder.findRequiredView(source, R.id.rg_direction, "field 'mRgDirection'");
        target.mRgDirection = (RadioGroup) finder.castView(view, R.id.rg_direction, "field 'mRgDirection'");
        view = finder.findRequiredView(source, R.id.sb_print_image, "field 'mSbPrintImage'");
        target.mSbPrintImage = (Switch) finder.castView(view, R.id.sb_print_image, "field 'mSbPrintImage'");
        view = finder.findRequiredView(source, R.id.rb_page_label, "field 'mRbPageLabel'");
        target.mRbPageLabel = (RadioButton) finder.castView(view, R.id.rb_page_label, "field 'mRbPageLabel'");
        view = finder.findRequiredView(source, R.id.rb_page_con, "field 'mRbPageCon'");
        target.mRbPageCon = (RadioButton) finder.castView(view, R.id.rb_page_con, "field 'mRbPageCon'");
        view = finder.findRequiredView(source, R.id.rg_page_type, "field 'mRgPageType'");
        target.mRgPageType = (RadioGroup) finder.castView(view, R.id.rg_page_type, "field 'mRgPageType'");
        view = finder.findRequiredView(source, R.id.et_print_count, "field 'mEtPrintCount'");
        target.mEtPrintCount = (EditText) finder.castView(view, R.id.et_print_count, "field 'mEtPrintCount'");
        view = finder.findRequiredView(source, R.id.rl_click_to_start, "field 'mRlClickToStart'");
        target.mRlClickToStart = (RelativeLayout) finder.castView(view, R.id.rl_click_to_start, "field 'mRlClickToStart'");
        view = finder.findRequiredView(source, R.id.rl_click_to_next_page, "field 'mRlClickToNextPage'");
        target.mRlClickToNextPage = (RelativeLayout) finder.castView(view, R.id.rl_click_to_next_page, "field 'mRlClickToNextPage'");
        view = finder.findRequiredView(source, R.id.rl_click_back, "field 'mRlClickBack'");
        target.mRlClickBack = (RelativeLayout) finder.castView(view, R.id.rl_click_back, "field 'mRlClickBack'");
        return unbinder;
    }

    /**
     * Subclass hook: returning a subclass of InnerUnbinder lets extra bindings be cleared by the
     * same unbind call.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MdFileOrImagePrintActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target was set to null after the first, so each
            // unbinder works only once.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            // Dropping the reference after clearing means the unbinder no longer keeps the
            // activity reachable.
            this.target = null;
        }

        /**
         * Nulls each field assigned in bind; a field added there needs a matching line here.
         */
        protected void unbind(T target) {
            target.mIvPreview = null;
            target.mTvPrint = null;
            target.mEtWidth = null;
            target.mEtHeight = null;
            target.mRbPrintDirectionVertical = null;
            target.mRbPrintDirectionHor = null;
            target.mRgDirection = null;
            target.mSbPrintImage = null;
            target.mRbPageLabel = null;
            target.mRbPageCon = null;
            target.mRgPageType = null;
            target.mEtPrintCount = null;
            target.mRlClickToStart = null;
            target.mRlClickToNextPage = null;
            target.mRlClickBack = null;
        }
    }
}
