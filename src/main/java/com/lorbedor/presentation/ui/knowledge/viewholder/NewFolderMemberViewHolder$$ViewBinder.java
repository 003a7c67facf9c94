/*
 * Links NewFolderMemberViewHolder's avatar, name, action icon and agree and refuse labels to the
 * views with matching ids in the member row. It returns an unbinder that later nulls those same
 * five fields so the holder drops its view references.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class NewFolderMemberViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.knowledge.viewholder.NewFolderMemberViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Lookups run in field order, and the first missing id stops binding with an exception
        // naming that field, so later fields stay unset.
        view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
        target.mRivAvatar = (RoundedImageView) finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'");
        target.mIvAction = (ImageView) finder.castView(view, R.id.iv_action, "field 'mIvAction'");
        view = finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree'");
        target.mTvAgree = (TextView) finder.castView(view, R.id.tv_agree, "field 'mTvAgree'");
        view = finder.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse'");
        target.mTvRefuse = (TextView) finder.castView(view, R.id.tv_refuse, "field 'mTvRefuse'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can supply an unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.knowledge.viewholder.NewFolderMemberViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // Guards against a second unbind, after which the target is already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same five fields that bind() assigned, in the same order.
         */
        protected void unbind(T target) {
            target.mRivAvatar = null;
            target.mTvName = null;
            target.mIvAction = null;
            target.mTvAgree = null;
            target.mTvRefuse = null;
        }
    }
}
