/*
 * Sets and clears the view fields of ProjectBoardSettingActivity for Butter Knife. bind looks up
 * the draggable layout and the scroll view by id and assigns them to the target, failing if either
 * view is missing. The returned unbinder nulls both fields, and it may be used only once.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.draggedlinearlayout.MDA_DraggedLinearLayout;

public class ProjectBoardSettingActivity$$ViewBinder<T extends ProjectBoardSettingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups and keeps a reference to the target until it
        // is unbound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted field name when the id is not in the layout.
        view = finder.findRequiredView(source, R.id.dll_frag_task_project_stage, "field 'dllMain'");
        target.dllMain = (MDA_DraggedLinearLayout) finder.castView(view, R.id.dll_frag_task_project_stage, "field 'dllMain'");
        view = finder.findRequiredView(source, R.id.sv_frag_task_project_stage, "field 'svMain'");
        target.svMain = (ScrollView) finder.castView(view, R.id.sv_frag_task_project_stage, "field 'svMain'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ProjectBoardSettingActivity> implements Unbinder {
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
         * Subclasses can override this to clear extra bindings; unbind calls it before dropping
         * the target.
         */
        protected void unbind(T target) {
            target.dllMain = null;
            target.svMain = null;
        }
    }
}
