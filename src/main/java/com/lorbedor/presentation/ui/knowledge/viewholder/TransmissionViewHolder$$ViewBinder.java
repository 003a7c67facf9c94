/*
 * Fills the eight view fields of a TransmissionViewHolder from a row view and returns an unbinder
 * that nulls them. Each lookup pairs a resource id with a field description. Seven results are
 * cast to the field's widget type, while the checkbox area is kept as a plain View. The unbinder
 * holds the target until its first unbind; any later call throws.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TransmissionViewHolder$$ViewBinder<T extends TransmissionViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Lookups run in this order. If an id is missing, findRequiredView throws, leaving the
        // fields before it assigned and the ones after it unset.
        view = finder.findRequiredView(source, R.id.img_file_type, "field 'mImgFileType'");
        target.mImgFileType = finder.castView(view, R.id.img_file_type, "field 'mImgFileType'");
        view = finder.findRequiredView(source, R.id.img_up_or_down, "field 'typeSignal'");
        target.typeSignal = finder.castView(view, R.id.img_up_or_down, "field 'typeSignal'");
        view = finder.findRequiredView(source, R.id.progress_linear, "field 'mProgressLinear'");
        target.mProgressLinear = finder.castView(view, R.id.progress_linear, "field 'mProgressLinear'");
        view = finder.findRequiredView(source, R.id.tv_file, "field 'mTvFile'");
        target.mTvFile = finder.castView(view, R.id.tv_file, "field 'mTvFile'");
        view = finder.findRequiredView(source, R.id.tv_progress_file_size, "field 'mTvProgressFileSize'");
        target.mTvProgressFileSize = finder.castView(view, R.id.tv_progress_file_size, "field 'mTvProgressFileSize'");
        view = finder.findRequiredView(source, R.id.tv_task_status, "field 'mTvTaskStatus'");
        target.mTvTaskStatus = finder.castView(view, R.id.tv_task_status, "field 'mTvTaskStatus'");
        view = finder.findRequiredView(source, R.id.btn_on_off, "field 'mBtnOnOff'");
        target.mBtnOnOff = finder.castView(view, R.id.btn_on_off, "field 'mBtnOnOff'");
        view = finder.findRequiredView(source, R.id.check_rect, "field 'mCheckRect'");
        // mCheckRect is typed View, so the found view is stored without a cast.
        target.mCheckRect = view;
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can supply an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends TransmissionViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a repeat call fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must clear exactly the fields bind sets. A field added to bind but not cleared here
         * would keep its view referenced after unbinding.
         */
        protected void unbind(T target) {
            target.mImgFileType = null;
            target.typeSignal = null;
            target.mProgressLinear = null;
            target.mTvFile = null;
            target.mTvProgressFileSize = null;
            target.mTvTaskStatus = null;
            target.mBtnOnOff = null;
            target.mCheckRect = null;
        }
    }
}
