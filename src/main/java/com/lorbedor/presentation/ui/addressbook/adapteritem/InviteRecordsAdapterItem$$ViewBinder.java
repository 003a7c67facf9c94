/*
 * Connects an InviteRecordsAdapterItem to its layout's account text, status label and rounded
 * avatar, and later disconnects it. bind finds each view by id in the source, casts it into the
 * matching field and returns an unbinder. unbind nulls those three fields and then drops its
 * target, so a second unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class InviteRecordsAdapterItem$$ViewBinder<T extends InviteRecordsAdapterItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is missing from the source, and the quoted field name
        // appears in that error.
        view = finder.findRequiredView(source, R.id.tv_invite_record_account, "field 'mTvInviteRecordAccount'");
        target.mTvInviteRecordAccount = finder.castView(view, R.id.tv_invite_record_account, "field 'mTvInviteRecordAccount'");
        view = finder.findRequiredView(source, R.id.tv_invite_record_label, "field 'mTvInviteRecordLabel'");
        target.mTvInviteRecordLabel = finder.castView(view, R.id.tv_invite_record_label, "field 'mTvInviteRecordLabel'");
        view = finder.findRequiredView(source, R.id.iv_invite_records_avatar, "field 'mIvInviteRecordsAvatar'");
        // castView converts the found view to the field's declared RoundedImageView type.
        target.mIvInviteRecordsAvatar = finder.castView(view, R.id.iv_invite_records_avatar, "field 'mIvInviteRecordsAvatar'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends InviteRecordsAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind has already run.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the three fields that bind set.
         */
        protected void unbind(T target) {
            target.mTvInviteRecordAccount = null;
            target.mTvInviteRecordLabel = null;
            target.mIvInviteRecordsAvatar = null;
        }
    }
}
