/*
 * Binds the four views of a TaskFileAdapterItem by resource id into its fields, and returns an
 * unbinder that sets them back to null. A second unbind call on the same unbinder throws.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;

public class TaskFileAdapterItem$$ViewBinder<T extends TaskFileAdapterItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is returned only after all four lookups succeed. A missing id makes the
        // lookup fail before any unbinder reaches the caller.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ngl_comment_images, "field 'mNglCommentImages'");
        target.mNglCommentImages = finder.castView(view, R.id.ngl_comment_images, "field 'mNglCommentImages'");
        view = finder.findRequiredView(source, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
        target.mLlOtherContentContainer = finder.castView(view, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends TaskFileAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is set to null after the first unbind, so this check turns a repeated
            // unbind into an error.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * This must match the fields that bind assigns, or a view reference survives the unbind.
         */
        protected void unbind(T target) {
            target.mNglCommentImages = null;
            target.mLlOtherContentContainer = null;
            target.mTvContent = null;
            target.mTvTime = null;
        }
    }
}
