/*
 * Looks up the seven required child views of a NewSelectDepartViewHolder through a ButterKnife
 * Finder, casts each one to its field type and stores it on the holder. It then returns an
 * Unbinder that nulls those same fields. The holder's own code can read the fields only after bind
 * has run, and the returned InnerUnbinder keeps the target until unbind is called once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewSelectDepartViewHolder$$ViewBinder<T extends  NewSelectDepartViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        Finder innerFinder = finder;
        Object innerSource = source;

        // Each required lookup throws, naming the quoted field, if the id is absent. castView
        // throws with the same name if the view has the wrong type, so a layout mismatch shows up
        // here rather than as a later null.
        View view = innerFinder.findRequiredView(innerSource, R.id.rb_single, "field 'mRbSingle'");
        target.mRbSingle = (RadioButton) innerFinder.castView(view, R.id.rb_single, "field 'mRbSingle'");
        view = innerFinder.findRequiredView(innerSource, R.id.cb_multiple, "field 'mCbMultiple'");
        target.mCbMultiple = (CheckBox) innerFinder.castView(view, R.id.cb_multiple, "field 'mCbMultiple'");
        view = innerFinder.findRequiredView(innerSource, R.id.tv_depart_name, "field 'mTvDepartName'");
        target.mTvDepartName = (TextView) innerFinder.castView(view, R.id.tv_depart_name, "field 'mTvDepartName'");
        view = innerFinder.findRequiredView(innerSource, R.id.iv_has_child, "field 'mIvHasChild'");
        target.mIvHasChild = (ImageView) innerFinder.castView(view, R.id.iv_has_child, "field 'mIvHasChild'");
        // The two cover views and the divider are stored as plain View, so they need no cast.
        view = innerFinder.findRequiredView(innerSource, R.id.view_left_cover, "field 'mViewLeftCover'");
        target.mViewLeftCover = view;
        view = innerFinder.findRequiredView(innerSource, R.id.view_right_cover, "field 'mViewRightCover'");
        target.mViewRightCover = view;
        view = innerFinder.findRequiredView(innerSource, R.id.divider, "field 'mDivider'");
        target.mDivider = view;
        return unbinder;
    }

    /**
     * Protected so a subclass can return its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends NewSelectDepartViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so a second call throws instead of
            // clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the seven fields that bind set, so the holder no longer refers to the
         * row's views.
         */
        protected void unbind(T target) {
            target.mRbSingle = null;
            target.mCbMultiple = null;
            target.mTvDepartName = null;
            target.mIvHasChild = null;
            target.mViewLeftCover = null;
            target.mViewRightCover = null;
            target.mDivider = null;
        }
    }
}
