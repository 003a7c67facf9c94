/*
 * Binds the seven view fields of a SelectAtMemberViewHolder to the views with matching ids under a
 * source, and returns an unbinder that later sets those same fields back to null. For each id,
 * bind calls findRequiredView, casts the result to the field's declared type with castView, and
 * assigns it to the target. The quoted field name goes into ButterKnife's error message when a
 * view is absent or has the wrong type. The returned unbinder keeps the target only until its
 * single allowed unbind call.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class SelectAtMemberViewHolder$$ViewBinder<T extends SelectAtMemberViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made through the protected factory, so a subclass can override
        // createUnbinder to return an unbinder that clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ll_tab, "field 'mLlTab'");
        target.mLlTab = (LinearLayout) finder.castView(view, R.id.ll_tab, "field 'mLlTab'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.iv_select, "field 'mIvSelect'");
        target.mIvSelect = (ImageView) finder.castView(view, R.id.iv_select, "field 'mIvSelect'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
        target.mTvDes = (TextView) finder.castView(view, R.id.tv_des, "field 'mTvDes'");
        view = finder.findRequiredView(source, R.id.ll_contact_content, "field 'mLlContactContent'");
        target.mLlContactContent = (RelativeLayout) finder.castView(view, R.id.ll_contact_content, "field 'mLlContactContent'");
        view = finder.findRequiredView(source, R.id.tv_tab, "field 'mTvTab'");
        target.mTvTab = (TextView) finder.castView(view, R.id.tv_tab, "field 'mTvTab'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SelectAtMemberViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // The first unbind nulls target at its end, so any second call fails here instead of
            // silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference stops the unbinder from keeping the holder alive, and it is
            // the flag that the check above tests.
            target = null;
        }

        /**
         * This must null exactly the fields that bind assigns. A field added to bind but not here
         * keeps its view referenced after unbind.
         */
        protected void unbind(T target) {
            target.mLlTab = null;
            target.mIvAvatar = null;
            target.mIvSelect = null;
            target.mTvName = null;
            target.mTvDes = null;
            target.mLlContactContent = null;
            target.mTvTab = null;
        }
    }
}
