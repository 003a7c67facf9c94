/*
 * Butter Knife view binder for CommonEmptyLayout. bind looks up four required child views by id in
 * source, casts them into the target's fields, and returns an unbinder that sets those fields back
 * to null. findRequiredView fails when an id is missing, naming the quoted field in its message.
 */
package com.lorbedor.presentation.util.view;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CommonEmptyLayout$$ViewBinder<T extends CommonEmptyLayout> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.layout_empty_icon, "field 'mIvIcon'");
        target.mIvIcon = finder.castView(view, R.id.layout_empty_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.layout_empty_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.layout_empty_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.layout_empty_subtitle, "field 'mTvSubtitle'");
        target.mTvSubtitle = finder.castView(view, R.id.layout_empty_subtitle, "field 'mTvSubtitle'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
        target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an InnerUnbinder whose unbind(T) also clears their
     * own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CommonEmptyLayout> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works only once. target is set to null after the first call, so a second
            // call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mIvIcon = null;
            target.mTvTitle = null;
            target.mTvSubtitle = null;
            target.mLlRoot = null;
        }
    }
}
