/*
 * Binds the six views of EditAppDetailSectionsViewHolder by resource id and returns an unbinder
 * that sets the same six fields back to null. Five of the views are cast to their field types. The
 * divider is stored as a plain View. The unbinder allows one unbind call and then drops its
 * reference to the holder.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditAppDetailSectionsViewHolder$$ViewBinder<T extends EditAppDetailSectionsViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder exists before the lookups but is returned only when all six views were
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_section_name, "field 'mTvSectionName'");
        target.mTvSectionName = finder.castView(view, R.id.tv_section_name, "field 'mTvSectionName'");
        view = finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'");
        target.mIvMoreAction = finder.castView(view, R.id.iv_more_action, "field 'mIvMoreAction'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.iv_expend, "field 'mIvExpend'");
        target.mIvExpend = finder.castView(view, R.id.iv_expend, "field 'mIvExpend'");
        view = finder.findRequiredView(source, R.id.rl_section_name, "field 'mRlSectionName'");
        target.mRlSectionName = finder.castView(view, R.id.rl_section_name, "field 'mRlSectionName'");
        // The divider field is declared as View, so the found view is assigned directly and
        // castView is skipped.
        view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
        target.mDivider = view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * The class is static, so the unbinder keeps only the holder, not the binder.
     */
    protected static class InnerUnbinder<T extends EditAppDetailSectionsViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because the target was nulled after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This clears exactly the six fields that bind set.
         */
        protected void unbind(T target) {
            target.mTvSectionName = null;
            target.mIvMoreAction = null;
            target.mRecyclerView = null;
            target.mIvExpend = null;
            target.mRlSectionName = null;
            target.mDivider = null;
        }
    }
}
