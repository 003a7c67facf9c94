/*
 * Wires the five FolderMemberViewHolder fields, namely avatar, action icon, name, description and
 * admin badge, to views with matching ids in a member row, and returns an unbinder that nulls the
 * same fields again. The holder's constructor reads the badge text right after this binding, so
 * all five must resolve.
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

public class FolderMemberViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.knowledge.viewholder.FolderMemberViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A missing id makes findRequiredView throw with the field name in the message. castView
        // likewise fails if a view has an unexpected class, for example a plain ImageView where
        // the avatar field expects a RoundedImageView.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'");
        target.mIvAction = (ImageView) finder.castView(view, R.id.iv_action, "field 'mIvAction'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
        target.mTvDes = (TextView) finder.castView(view, R.id.tv_des, "field 'mTvDes'");
        view = finder.findRequiredView(source, R.id.admin_text, "field 'mAdminText'");
        target.mAdminText = (TextView) finder.castView(view, R.id.admin_text, "field 'mAdminText'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.knowledge.viewholder.FolderMemberViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A null target means unbind already ran, so a repeated call throws instead of
            // silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Protected, so a subclass can override it to clear more fields, while the final unbind()
         * keeps the once-only check.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mIvAction = null;
            target.mTvName = null;
            target.mTvDes = null;
            target.mAdminText = null;
        }
    }
}
