/*
 * Connects the related-field fragment's layout to its fields and later disconnects them, on top of
 * what the BaseFiledFragment binder already does. bind first lets the base binder fill the
 * inherited views, then looks up and casts the views this fragment adds. unbind calls the base
 * unbinder first, then clears the same fields. A field added to one method and not the other would
 * either stay null or keep holding a view after the layout is gone.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorksheetRelatedFiledFragment$$ViewBinder<T extends WorksheetRelatedFiledFragment>
        extends BaseFiledFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The base binder builds the unbinder, so the cast only holds if that unbinder comes from
        // createUnbinder below; the inherited views are bound before this fragment's own.
        WorksheetRelatedFiledFragment$$ViewBinder.InnerUnbinder<T> inner = (WorksheetRelatedFiledFragment$$ViewBinder.InnerUnbinder<T>) super.bind(finder, target, source);

        View view;
        // findRequiredView fails if the id is missing from the layout, and its message names the
        // field. mDivider is a plain View, so it needs no cast.
        view = finder.findRequiredView(source, R.id.fengexian, "field 'mDivider'");
        target.mDivider = view;
        view = finder.findRequiredView(source, R.id.rb_all, "field 'mRbAll'");
        // castView converts to the field's declared type, for example DrawableBoundsRadioButton
        // here; a layout element of another type fails at this point.
        target.mRbAll = finder.castView(view, R.id.rb_all, "field 'mRbAll'");
        view = finder.findRequiredView(source, R.id.rb_task, "field 'mRbTask'");
        target.mRbTask = finder.castView(view, R.id.rb_task, "field 'mRbTask'");
        view = finder.findRequiredView(source, R.id.rb_project, "field 'mRbProject'");
        target.mRbProject = finder.castView(view, R.id.rb_project, "field 'mRbProject'");
        view = finder.findRequiredView(source, R.id.rb_schedule, "field 'mRbSchedule'");
        target.mRbSchedule = finder.castView(view, R.id.rb_schedule, "field 'mRbSchedule'");
        view = finder.findRequiredView(source, R.id.rb_apply_list, "field 'mRbApplyList'");
        target.mRbApplyList = finder.castView(view, R.id.rb_apply_list, "field 'mRbApplyList'");
        view = finder.findRequiredView(source, R.id.rb_worksheet, "field 'mRbWorksheet'");
        target.mRbWorksheet = finder.castView(view, R.id.rb_worksheet, "field 'mRbWorksheet'");
        view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
        target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
        target.mTvHint = finder.castView(view, R.id.tv_hint, "field 'mTvHint'");
        view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
        target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
        view = finder.findRequiredView(source, R.id.rl_title_filed, "field 'mRlTitleFiled'");
        target.mRlTitleFiled = finder.castView(view, R.id.rl_title_filed, "field 'mRlTitleFiled'");

        // The unbinder returned here later clears both the base fields and this fragment's fields.
        return inner;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        // Creating this subclass means that unbinding also reaches the field-clearing code below.
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorksheetRelatedFiledFragment>
            extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The base fields are cleared first, then the fields this fragment added, in the same
            // order they were bound.
            super.unbind(target);
            target.mDivider = null;
            target.mRbAll = null;
            target.mRbTask = null;
            target.mRbProject = null;
            target.mRbSchedule = null;
            target.mRbApplyList = null;
            target.mRbWorksheet = null;
            target.mRadioGroup = null;
            target.mTvHint = null;
            target.mLlNotAllowSame = null;
            target.mRlTitleFiled = null;
        }
    }
}
