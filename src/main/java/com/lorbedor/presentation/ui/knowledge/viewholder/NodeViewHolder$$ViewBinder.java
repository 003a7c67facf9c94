/*
 * Binds NodeViewHolder's icon, name and action fields to the iv_node_icon, tv_node_name and
 * iv_action views of a node row, and returns an unbinder that clears the same three fields once.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NodeViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.knowledge.viewholder.NodeViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each required lookup throws if its id is missing, and castView throws if the view's
        // class does not match the field.
        view = finder.findRequiredView(source, R.id.iv_node_icon, "field 'mIvNodeIcon'");
        target.mIvNodeIcon = (ImageView) finder.castView(view, R.id.iv_node_icon, "field 'mIvNodeIcon'");
        view = finder.findRequiredView(source, R.id.tv_node_name, "field 'mTvNodeName'");
        target.mTvNodeName = (TextView) finder.castView(view, R.id.tv_node_name, "field 'mTvNodeName'");
        view = finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'");
        target.mIvAction = (ImageView) finder.castView(view, R.id.iv_action, "field 'mIvAction'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can return its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.knowledge.viewholder.NodeViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A repeated call throws because the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls the three fields bind() set, so the holder keeps no view references after
         * unbinding.
         */
        protected void unbind(T target) {
            target.mIvNodeIcon = null;
            target.mTvNodeName = null;
            target.mIvAction = null;
        }
    }
}
