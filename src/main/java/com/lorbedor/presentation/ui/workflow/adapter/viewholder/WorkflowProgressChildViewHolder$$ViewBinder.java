/*
 * Resolves the ten views of a WorkflowProgressChildViewHolder row from the given source and stores
 * them in the holder's package-visible fields. It returns an unbinder that sets the same ten
 * fields back to null. bind gets the unbinder from the overridable createUnbinder before any
 * lookup. InnerUnbinder allows a single unbind: after releasing the views it clears its own
 * target, and any later call throws.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkflowProgressChildViewHolder$$ViewBinder<T extends WorkflowProgressChildViewHolder> implements ViewBinder<T>{
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Every view is fetched with findRequiredView and then castView, passing the field name as
        // the description used in error messages. A layout that lacks any of these ids, or has a
        // view whose type does not match its field, fails here rather than at first use.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view,R.id.iv_avatar,"field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view,R.id.tv_name,"field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view,R.id.tv_time,"field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_action, "field 'mTvAction'");
        target.mTvAction = finder.castView(view,R.id.tv_action,"field 'mTvAction'");
        view = finder.findRequiredView(source, R.id.tv_edit_node_action, "field 'mTvNodeEditAction'");
        target.mTvNodeEditAction = finder.castView(view,R.id.tv_edit_node_action,"field 'mTvNodeEditAction'");
        view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
        target.mTvValue = finder.castView(view,R.id.tv_value,"field 'mTvValue'");
        view = finder.findRequiredView(source, R.id.ll_countersign, "field 'mLlCountersign'");
        target.mLlCountersign = finder.castView(view,R.id.ll_countersign,"field 'mLlCountersign'");
        // These assignments go straight to the holder's fields by name, so mTvSingTitle and
        // mTvSingType here must keep the same names as the holder's declarations.
        view = finder.findRequiredView(source, R.id.tv_sign_title, "field 'mTvSingTitle'");
        target.mTvSingTitle = finder.castView(view,R.id.tv_sign_title,"field 'mTvSingTitle'");
        view = finder.findRequiredView(source, R.id.tv_countersign_type, "field 'mTvSingType'");
        target.mTvSingType = finder.castView(view,R.id.tv_countersign_type,"field 'mTvSingType'");
        // cl_root is the ConstraintLayout that the holder's bind re-constrains at runtime.
        // tv_name, iv_avatar and ll_countersign must be its children for those constraints to
        // apply.
        view = finder.findRequiredView(source, R.id.cl_root, "field 'mConstraintLayout'");
        target.mConstraintLayout = finder.castView(view,R.id.cl_root,"field 'mConstraintLayout'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkflowProgressChildViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target shows the bindings were already released, so a second call fails with
            // IllegalStateException.
            if(target == null) {
                throw new IllegalStateException(
                        "Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Clearing all ten references lets the holder let go of its views; this list must stay in
         * step with the fields assigned in bind.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvName = null;
            target.mTvTime = null;
            target.mTvAction = null;
            target.mTvNodeEditAction = null;
            target.mTvValue = null;
            target.mLlCountersign = null;
            target.mTvSingTitle = null;
            target.mTvSingType = null;
            target.mConstraintLayout = null;
        }
    }
}
