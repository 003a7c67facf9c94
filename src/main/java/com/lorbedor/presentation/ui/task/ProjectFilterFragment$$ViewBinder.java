/*
 * Connects the views of a ProjectFilterFragment's layout to its @BindView fields. bind() looks up
 * each view by id in source through Finder, casts it to the field's type and stores it in target.
 * It then returns an InnerUnbinder that later sets the same fields back to null. The unbinder can
 * be used once; a second unbind() throws.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectFilterFragment$$ViewBinder<T extends ProjectFilterFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first through an overridable hook, so a subclass of this binder
        // can return its own InnerUnbinder subclass.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field in that failure. The cast that follows uses the same id and description.
        view = finder.findRequiredView(source, R.id.rg_status, "field 'mRgStatus'");
        target.mRgStatus = finder.castView(view, R.id.rg_status, "field 'mRgStatus'");
        view = finder.findRequiredView(source, R.id.rg_sort, "field 'mRgSort'");
        target.mRgSort = finder.castView(view, R.id.rg_sort, "field 'mRgSort'");
        view = finder.findRequiredView(source, R.id.ll_tag, "field 'mLlTag'");
        target.mLlTag = finder.castView(view, R.id.ll_tag, "field 'mLlTag'");
        view = finder.findRequiredView(source, R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'");
        target.mTvSelectedTagTips = finder.castView(view, R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'");
        view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'");
        target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
        target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ll_custom_tag, "field 'mLlCustomTag'");
        target.mLlCustomTag = finder.castView(view, R.id.ll_custom_tag, "field 'mLlCustomTag'");

        return unbinder;
    }

    /**
     * Creates the unbinder for target. You can override this method and make sure that it creates
     * an instance of a subclass of {@link Unbinder}.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ProjectFilterFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is cleared after the first unbind, so this check turns a repeated call into
            // an IllegalStateException instead of a null dereference.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Sets to null the same eight fields that bind() assigned, so a field added to bind() also
         * has to be cleared here.
         */
        protected void unbind(T target) {
            target.mRgStatus = null;
            target.mRgSort = null;
            target.mLlTag = null;
            target.mTvSelectedTagTips = null;
            target.mTvReset = null;
            target.mTvConfirm = null;
            target.mRecyclerView = null;
            target.mLlCustomTag = null;

        }
    }
}
