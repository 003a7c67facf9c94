/*
 * Connects a GroupMemberAdapterItem to the views of its layout and later disconnects it. bind
 * looks up six views by id in the source, casts each to its field's type, stores it on the target
 * and returns an unbinder. Calling unbind on that unbinder nulls the same six fields and drops the
 * target, and a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class GroupMemberAdapterItem$$ViewBinder<T extends GroupMemberAdapterItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup but is returned only after all six fields are
        // set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is absent from the source, and the quoted field name is
        // what its error reports.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
        target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
        view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
        target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
        view = finder.findRequiredView(source, R.id.iv_more_operate, "field 'mIvMoreOperate'");
        target.mIvMoreOperate = finder.castView(view, R.id.iv_more_operate, "field 'mIvMoreOperate'");
        view = finder.findRequiredView(source, R.id.tv_role_label, "field 'mTvRoleLabel'");
        target.mTvRoleLabel = finder.castView(view, R.id.tv_role_label, "field 'mTvRoleLabel'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that clears additional fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends GroupMemberAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target field doubles as the already-unbound flag: it is null only after an
            // earlier unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must clear exactly the fields bind assigned, so a newly bound view has to be added in
         * both places.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvName = null;
            target.mTvCompany = null;
            target.mTvProfession = null;
            target.mIvMoreOperate = null;
            target.mTvRoleLabel = null;
        }
    }
}
