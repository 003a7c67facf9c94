/*
 * Looks up the video player view by id in the source and assigns it to the target activity's
 * mJzVideoPlayer, then returns an unbinder that sets that field back to null. The unbinder works
 * once: it drops its target after the first unbind, and a second call throws.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.custom.VideoPlayView;

public class VideoPlayerActivity$$ViewBinder<T extends VideoPlayerActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description names the field in the error raised when the id is missing or the view
        // is not the field's type.
        view = finder.findRequiredView(source, R.id.jz_video_player, "field 'mJzVideoPlayer'");
        target.mJzVideoPlayer = finder.castView(view, R.id.jz_video_player, "field 'mJzVideoPlayer'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends VideoPlayerActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls only the field that bind assigned.
         */
        protected void unbind(T target) {
            target.mJzVideoPlayer = null;
        }
    }
}
