/*
 * Binds the sliding tab strip and the view pager of AddressBookWithMoreInviteFragment from their
 * layout ids, and clears those two fields again on unbind. bind() looks up and casts each view,
 * then returns an unbinder that remembers the target until unbind() is called.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;

public class AddressBookWithMoreInviteFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.AddressBookWithMoreInviteFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each view is looked up as required and then cast to the field's type; the string names
        // the field for error messages.
        view = (View) finder.findRequiredView(source, R.id.sliding_tab, "field 'mSlidingTabLayout'");
        target.mSlidingTabLayout = (SlidingTabLayout) finder.castView(view, R.id.sliding_tab, "field 'mSlidingTabLayout'");
        view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.AddressBookWithMoreInviteFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind() may run once; it drops its target afterwards, so a second call throws
            // instead of clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mSlidingTabLayout = null;
            target.mViewPager = null;
        }
    }
}
