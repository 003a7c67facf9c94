/*
 * Connects a PendingGroupMemberAdapterItem to six views of its layout and later disconnects it.
 * bind finds each view by id in the source, casts it into the matching field and returns an
 * unbinder. unbind nulls those six fields and drops the target, so a repeated unbind throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PendingGroupMemberAdapterItem$$ViewBinder<T extends PendingGroupMemberAdapterItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first but returned only after every lookup succeeds.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        // mTvAgree is looked up under R.id.tv_operate, so the agree button in the layout must
        // carry that id.
        view = finder.findRequiredView(source, R.id.tv_operate, "field 'mTvAgree'");
        target.mTvAgree = finder.castView(view, R.id.tv_operate, "field 'mTvAgree'");
        view = finder.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse'");
        target.mTvRefuse = finder.castView(view, R.id.tv_refuse, "field 'mTvRefuse'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
        target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
        view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
        target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        // Subclasses can override this to return an unbinder that clears extra fields.
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends PendingGroupMemberAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is null only after an earlier unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must mirror bind field for field.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvAgree = null;
            target.mTvRefuse = null;
            target.mTvName = null;
            target.mTvCompany = null;
            target.mTvProfession = null;
        }
    }
}
