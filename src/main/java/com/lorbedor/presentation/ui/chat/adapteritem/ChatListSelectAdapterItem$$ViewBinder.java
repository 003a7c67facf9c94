/*
 * Wires the avatar, name, member count, company and tick views of a ChatListSelectAdapterItem to
 * its fields by resource id. bind assigns them one after another from the source and returns an
 * InnerUnbinder. Calling unbind on it sets the same five fields back to null and works only once.
 */
package com.lorbedor.presentation.ui.chat.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class ChatListSelectAdapterItem$$ViewBinder<T extends ChatListSelectAdapterItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups so it refers to the target whose fields are
        // filled below.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each lookup fails with an exception naming the field when its id is missing from the
        // source.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        // castView checks the found view against the field's RoundedImageView type; a view of
        // another class under this id makes binding throw.
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
        target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
        target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
        view = finder.findRequiredView(source, R.id.iv_tick, "field 'mIvTick'");
        target.mIvTick = finder.castView(view, R.id.iv_tick, "field 'mIvTick'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply an unbinder that overrides unbind(T) to clear
     * further fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ChatListSelectAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first unbind sets target to null, so a repeated call lands here and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each field assigned in bind is cleared here; a field added to bind needs a matching
         * line.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvName = null;
            target.mTvCount = null;
            target.mTvCompany = null;
            target.mIvTick = null;
        }
    }
}
