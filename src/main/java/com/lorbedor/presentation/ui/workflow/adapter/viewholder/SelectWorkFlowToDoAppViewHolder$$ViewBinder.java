/*
 * Looks up the four views of a SelectWorkFlowToDoAppViewHolder row in the given source and stores
 * them in the holder's package-visible fields. It returns an unbinder that later sets those same
 * fields to null. bind creates the unbinder first through the overridable createUnbinder, so a
 * subclass can supply its own InnerUnbinder. InnerUnbinder.unbind works only once: it clears its
 * target reference, and any second call throws.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkFlowToDoAppViewHolder$$ViewBinder<T extends SelectWorkFlowToDoAppViewHolder> implements ViewBinder<T>{
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup uses findRequiredView and then castView, with the field name as the
        // description for error messages. The row layout must therefore contain every one of these
        // ids, each with a view type that matches its field.
        view = finder.findRequiredView(source, R.id.iv_app_icon, "field 'mIvAppIcon'");
        target.mIvAppIcon = finder.castView(view, R.id.iv_app_icon, "field 'mIvAppIcon'");
        view = finder.findRequiredView(source, R.id.rl_app_icon, "field 'mRlAppIcon'");
        target.mRlAppIcon = finder.castView(view, R.id.rl_app_icon, "field 'mRlAppIcon'");
        view = finder.findRequiredView(source, R.id.tv_app_name, "field 'mTvAppName'");
        target.mTvAppName = finder.castView(view, R.id.tv_app_name, "field 'mTvAppName'");
        view = finder.findRequiredView(source, R.id.tv_process_name, "field 'mTvProcessName'");
        target.mTvProcessName = finder.castView(view, R.id.tv_process_name, "field 'mTvProcessName'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SelectWorkFlowToDoAppViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeated call throws
            // IllegalStateException rather than passing null to unbind(T).
            if(target == null) {
                throw new IllegalStateException(
                        "Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * This overridable hook releases every view reference the holder received in bind; the
         * list must match the fields assigned there.
         */
        protected void unbind(T target) {
            target.mIvAppIcon = null;
            target.mRlAppIcon = null;
            target.mTvAppName = null;
            target.mTvProcessName = null;
        }
    }
}
