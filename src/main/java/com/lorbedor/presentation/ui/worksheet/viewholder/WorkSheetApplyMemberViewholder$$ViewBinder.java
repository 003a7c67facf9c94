/*
 * Looks up the five required views of the member application row by resource id, casts each to its
 * field's type and stores it in the view holder. It returns an unbinder that sets the same fields
 * back to null. The unbinder clears its target after the first unbind, so calling it twice throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class WorkSheetApplyMemberViewholder$$ViewBinder<T extends WorkSheetApplyMemberViewholder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Creating the unbinder first ties it to the same target whose fields are assigned below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field name appears in the error Finder reports when this view is missing or
        // has the wrong type.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree'");
        target.mTvAgree = finder.castView(view, R.id.tv_agree, "field 'mTvAgree'");
        view = finder.findRequiredView(source, R.id.tv_reject, "field 'mTvReject'");
        target.mTvReject = finder.castView(view, R.id.tv_reject, "field 'mTvReject'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_inviter, "field 'mTvInviter'");
        target.mTvInviter = finder.castView(view, R.id.tv_inviter, "field 'mTvInviter'");
        return (Unbinder) unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * A subclass can extend this through createUnbinder to clear fields of its own.
     */
    protected static class InnerUnbinder<T extends WorkSheetApplyMemberViewholder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This must clear every field that bind assigns, or those views stay referenced after
         * unbinding.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvAgree = null;
            target.mTvReject = null;
            target.mTvName = null;
            target.mTvInviter = null;
        }
    }
}
