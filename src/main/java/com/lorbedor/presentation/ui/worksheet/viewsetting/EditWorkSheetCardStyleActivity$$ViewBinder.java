/*
 * Binds the card style activity's view fields and returns an unbinder that clears them again. For
 * each of thirteen ids, bind asks the Finder for the required view in the source, casts it to the
 * field's type and assigns it on the target. Calling unbind on the returned InnerUnbinder nulls
 * the same thirteen fields and drops its reference to the target, so a second unbind call throws
 * IllegalStateException instead of touching the fields again.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class EditWorkSheetCardStyleActivity$$ViewBinder<T extends EditWorkSheetCardStyleActivity> implements ViewBinder<T> {

    /**
     * The string passed with each id names the target field and goes to the Finder alongside the
     * id, identifying which field a missing view or failed cast belongs to.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and returned only after all thirteen fields
        // have been assigned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One scratch variable is reused: each lookup result is cast and stored on the target
        // before the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view_preview, "field 'mRecyclerViewPreview'");
        target.mRecyclerViewPreview = finder.castView(view, R.id.recycler_view_preview, "field 'mRecyclerViewPreview'");
        view = finder.findRequiredView(source, R.id.tv_abstract_control_name, "field 'mTvAbstractControlName'");
        target.mTvAbstractControlName = finder.castView(view, R.id.tv_abstract_control_name, "field 'mTvAbstractControlName'");
        view = finder.findRequiredView(source, R.id.ll_abstract, "field 'mLlAbstract'");
        target.mLlAbstract = finder.castView(view, R.id.ll_abstract, "field 'mLlAbstract'");
        view = finder.findRequiredView(source, R.id.tv_show_cover_control_name, "field 'mTvShowCoverControlName'");
        target.mTvShowCoverControlName = finder.castView(view, R.id.tv_show_cover_control_name, "field 'mTvShowCoverControlName'");
        view = finder.findRequiredView(source, R.id.ll_show_cover, "field 'mLlShowCover'");
        target.mLlShowCover = finder.castView(view, R.id.ll_show_cover, "field 'mLlShowCover'");
        view = finder.findRequiredView(source, R.id.recycler_view_show_controls, "field 'mRecyclerViewShowControls'");
        target.mRecyclerViewShowControls = finder.castView(view, R.id.recycler_view_show_controls, "field 'mRecyclerViewShowControls'");
        view = finder.findRequiredView(source, R.id.ll_add_show_controls, "field 'mLlAddShowControls'");
        target.mLlAddShowControls = finder.castView(view, R.id.ll_add_show_controls, "field 'mLlAddShowControls'");
        view = finder.findRequiredView(source, R.id.tv_checkbox_control_name, "field 'mTvCheckboxControlName'");
        target.mTvCheckboxControlName = finder.castView(view, R.id.tv_checkbox_control_name, "field 'mTvCheckboxControlName'");
        view = finder.findRequiredView(source, R.id.ll_check_box_control, "field 'mLlCheckBoxControl'");
        target.mLlCheckBoxControl = finder.castView(view, R.id.ll_check_box_control, "field 'mLlCheckBoxControl'");
        view = finder.findRequiredView(source, R.id.sb_show_control_name, "field 'mSbShowControlName'");
        target.mSbShowControlName = finder.castView(view, R.id.sb_show_control_name, "field 'mSbShowControlName'");
        view = finder.findRequiredView(source, R.id.ll_show_control_name, "field 'mLlShowControlName'");
        target.mLlShowControlName = finder.castView(view, R.id.ll_show_control_name, "field 'mLlShowControlName'");
        view = finder.findRequiredView(source, R.id.ll_grade_view, "field 'mLlGradeView'");
        target.mLlGradeView = finder.castView(view, R.id.ll_grade_view, "field 'mLlGradeView'");
        view = finder.findRequiredView(source, R.id.ll_select_check_box_control, "field 'mLlSelectCheckBoxControl'");
        target.mLlSelectCheckBoxControl = finder.castView(view, R.id.ll_select_check_box_control, "field 'mLlSelectCheckBoxControl'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass of this binder can return its own InnerUnbinder subclass
     * that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity until unbind runs; a null target marks bindings that have already
     * been cleared.
     */
    protected static class InnerUnbinder< T extends EditWorkSheetCardStyleActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so every unbind runs the same guard, clears the fields, then nulls the target;
         * that last step is what makes a repeat call fail.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Overridable hook that does the field clearing; it runs only through unbind(), after the
         * null guard.
         */
        protected void unbind(T target) {
            target.mRecyclerViewPreview = null;
            target.mTvAbstractControlName = null;
            target.mLlAbstract = null;
            target.mTvShowCoverControlName = null;
            target.mLlShowCover = null;
            target.mRecyclerViewShowControls = null;
            target.mLlAddShowControls = null;
            target.mTvCheckboxControlName = null;
            target.mLlCheckBoxControl = null;
            target.mSbShowControlName = null;
            target.mLlShowControlName = null;
            target.mLlGradeView = null;
            target.mLlSelectCheckBoxControl = null;
        }
    }
}
