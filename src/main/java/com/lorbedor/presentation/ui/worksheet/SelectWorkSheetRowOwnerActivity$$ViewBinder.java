/*
 * Wires the activity's four @BindView fields to their views. bind looks up each required view by
 * id in the source, casts it and assigns it to the target. The returned unbinder later clears
 * those same fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class SelectWorkSheetRowOwnerActivity$$ViewBinder<T extends SelectWorkSheetRowOwnerActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before lookup, so subclasses overriding createUnbinder can clear
        // extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field for findRequiredView's error if the id is missing
        // from the layout.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.rl_action_user, "field 'mRlActionUser'");
        target.mRlActionUser = finder.castView(view, R.id.rl_action_user, "field 'mRlActionUser'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectWorkSheetRowOwnerActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Usable once: it nulls the four view fields and then drops target. A second call throws
         * IllegalStateException.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvName = null;
            target.mRlActionUser = null;
            target.mRecyclerView = null;
        }
    }
}
