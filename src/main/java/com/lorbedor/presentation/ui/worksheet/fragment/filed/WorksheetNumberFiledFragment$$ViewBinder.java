/*
 * Binds the number field fragment's five extra views by id, after the parent binder has bound the
 * shared ones. The InnerUnbinder from createUnbinder undoes this in the same order: first the
 * parent's fields, then these five are set to null.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorksheetNumberFiledFragment$$ViewBinder<T extends WorksheetNumberFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The parent binding runs first. The cast matches the InnerUnbinder type that
        // createUnbinder below returns.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        // A missing id or a view of the wrong type makes the lookup or cast fail, with the quoted
        // field name in the error. The EditText and DrawableBoundsTextView fields need exactly
        // those view types.
        view = finder.findRequiredView(source, R.id.tv_unit_preview, "field 'mTvUnitPreview'");
        target.mTvUnitPreview = finder.castView(view, R.id.tv_unit_preview, "field 'mTvUnitPreview'");
        view = finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'");
        target.mTvUnit = finder.castView(view, R.id.tv_unit, "field 'mTvUnit'");
        view = finder.findRequiredView(source, R.id.tv_point, "field 'mTvPoint'");
        target.mTvPoint = finder.castView(view, R.id.tv_point, "field 'mTvPoint'");
        view = finder.findRequiredView(source, R.id.ll_point, "field 'mLlPoint'");
        target.mLlPoint = finder.castView(view, R.id.ll_point, "field 'mLlPoint'");
        view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
        target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");

        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorksheetNumberFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Nulling after the parent's unbind leaves the fragment without references to any
            // bound view.
            super.unbind(target);
            target.mTvUnitPreview = null;
            target.mTvUnit = null;
            target.mTvPoint = null;
            target.mLlPoint = null;
            target.mLlNotAllowSame = null;
        }
    }
}
