/*
 * Looks up the fifteen views of an invitation row by resource id and stores them on the target
 * item. The text views and buttons are cast to their field types. The three container views are
 * stored as plain Views. The returned unbinder nulls all fifteen fields later. bind must come
 * before the item uses any field, and unbind may run only once.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleUnconfirmedAdapterItem$$ViewBinder<T extends ScheduleUnconfirmedAdapterItem> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Made before the lookups so it holds the same target that they fill.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each quoted field name is passed along so a failed lookup or cast names the field
        // involved.
        view = finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.tv_frag_schedule_unconfirm_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.tv_frag_schedule_unconfirm_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.tv_frag_schedule_unconfirm_time, "field 'time'");
        view = finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_address, "field 'address'");
        target.address = (TextView) finder.castView(view, R.id.tv_frag_schedule_unconfirm_address, "field 'address'");
        view = finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_founder, "field 'founder'");
        target.founder = (TextView) finder.castView(view, R.id.tv_frag_schedule_unconfirm_founder, "field 'founder'");
        view = finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_confirm, "field 'confirm'");
        target.confirm = (TextView) finder.castView(view, R.id.tv_frag_schedule_unconfirm_confirm, "field 'confirm'");
        view = finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_unconfirm, "field 'unconfirm'");
        target.unconfirm = (TextView) finder.castView(view, R.id.tv_frag_schedule_unconfirm_unconfirm, "field 'unconfirm'");
        view = finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_description, "field 'description'");
        target.description = (TextView) finder.castView(view, R.id.tv_frag_schedule_unconfirm_description, "field 'description'");
        view = finder.findRequiredView(source, R.id.tv_frag_schedule_unconfirm_create_datetime, "field 'createDatetime'");
        target.createDatetime = (TextView) finder.castView(view, R.id.tv_frag_schedule_unconfirm_create_datetime, "field 'createDatetime'");
        // The three buttons are cast to Button because the item sets listeners, tags, text and
        // visibility on them.
        view = finder.findRequiredView(source, R.id.btn_frag_schedule_unconfirm_refuse, "field 'btnRefuse'");
        target.btnRefuse = (Button) finder.castView(view, R.id.btn_frag_schedule_unconfirm_refuse, "field 'btnRefuse'");
        view = finder.findRequiredView(source, R.id.btn_frag_schedule_unconfirm_confirm, "field 'btnConfirm'");
        target.btnConfirm = (Button) finder.castView(view, R.id.btn_frag_schedule_unconfirm_confirm, "field 'btnConfirm'");
        view = finder.findRequiredView(source, R.id.btn_frag_schedule_refused, "field 'mBtnRefused'");
        target.mBtnRefused = (Button) finder.castView(view, R.id.btn_frag_schedule_refused, "field 'mBtnRefused'");
        // The description and address containers are only shown or hidden, so they are kept as
        // plain Views with no cast.
        view = finder.findRequiredView(source, R.id.ll_frag_schedule_unconfirmed_des, "field 'mDesView'");
        target.mDesView = view;
        view = finder.findRequiredView(source, R.id.ll_frag_schedule_unconfirmed_address, "field 'mAddressView'");
        target.mAddressView = view;
        // The divider is stored as a plain View because the item only changes its visibility.
        view = finder.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
        target.mDivider = view;
        return unbinder;
    }

    /**
     * Protected hook so a subclass binder can return an unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ScheduleUnconfirmedAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind nulls target once it finishes, so a second call throws here instead of
            // clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls every field bind assigned, in the same order, so the item holds no views from this
         * row.
         */
        protected void unbind(T target) {
            target.name = null;
            target.title = null;
            target.time = null;
            target.address = null;
            target.founder = null;
            target.confirm = null;
            target.unconfirm = null;
            target.description = null;
            target.createDatetime = null;
            target.btnRefuse = null;
            target.btnConfirm = null;
            target.mBtnRefused = null;
            target.mDesView = null;
            target.mAddressView = null;
            target.mDivider = null;
        }
    }
}
