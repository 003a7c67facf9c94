/*
 * Binds the four view fields of a SelectPostAddressViewHolder to the views with matching ids under
 * a source, and returns an unbinder that later clears them. bind looks up each required id, casts
 * typed fields with castView, and assigns them to the target. The unbinder keeps the target until
 * its single permitted unbind.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectPostAddressViewHolder$$ViewBinder<T extends SelectPostAddressViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
        target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
        target.mIvSelected = (ImageView) finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
        view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        // mVDivider is declared as a plain View, so it is assigned without castView.
        target.mVDivider = view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SelectPostAddressViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second unbind throws because the first one clears target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This must null the same four fields that bind sets, or those views stay referenced after
         * unbind.
         */
        protected void unbind(T target) {
            target.mTvName = null;
            target.mTvAddress = null;
            target.mIvSelected = null;
            target.mVDivider = null;
        }
    }
}
