/*
 * Looks up the six views of the photo screen by id in the given source and assigns them to the
 * matching fields of the target activity, then returns an unbinder that sets those same fields
 * back to null. The unbinder holds the target from the start of bind, and its unbind works only
 * once, because it drops the target after the first call.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TakePhotoActivity$$ViewBinder<T extends TakePhotoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made through the overridable createUnbinder before any lookup; it only
        // keeps the target and touches no view until unbind.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // The description string names the field in the error raised when the id is missing from
        // the source or its view has the wrong type.
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
        target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
        view = finder.findRequiredView(source, R.id.tv_percent, "field 'mTvPercent'");
        target.mTvPercent = finder.castView(view, R.id.tv_percent, "field 'mTvPercent'");
        view = finder.findRequiredView(source, R.id.ll_percent, "field 'mLlPercent'");
        target.mLlPercent = finder.castView(view, R.id.ll_percent, "field 'mLlPercent'");
        view = finder.findRequiredView(source, R.id.tv_upload, "field 'mTvUpload'");
        target.mTvUpload = finder.castView(view, R.id.tv_upload, "field 'mTvUpload'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'");
        target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
        view = finder.findRequiredView(source, R.id.tv_upload_fail, "field 'mTvUploadFail'");
        target.mTvUploadFail = finder.castView(view, R.id.tv_upload_fail, "field 'mTvUploadFail'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TakePhotoActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails loudly instead of
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the six fields that bind assigned, so the activity no longer holds its
         * views after unbinding.
         */
        protected void unbind(T target) {
            target.mIvPhoto = null;
            target.mTvPercent = null;
            target.mLlPercent = null;
            target.mTvUpload = null;
            target.mTvCancel = null;
            target.mTvUploadFail = null;
        }
    }
}
