/*
 * Binds the five view fields of SelectPostTagActivity from its layout by id and clears them again.
 * bind looks up each id, casts the view into the matching target field and returns an
 * InnerUnbinder holding the activity. That unbinder later nulls the same fields, and it can be
 * used only once.
 */
package com.lorbedor.presentation.ui.post;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class SelectPostTagActivity$$ViewBinder<T extends SelectPostTagActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted text names the field so a missing view fails with a message pointing at it.
        view = finder.findRequiredView(source, R.id.rv_tag, "field 'mRvTag'");
        target.mRvTag = finder.castView(view, R.id.rv_tag, "field 'mRvTag'");
        view = finder.findRequiredView(source, R.id.rlf_tag, "field 'mRlfTag'");
        target.mRlfTag = finder.castView(view, R.id.rlf_tag, "field 'mRlfTag'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbarTag'");
        target.mToolbarTag = finder.castView(view, R.id.toolbar, "field 'mToolbarTag'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear'");
        target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
        return unbinder;
    }

    /**
     * Kept protected so a subclass binder can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectPostTagActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // target is nulled after the first unbind, so a second call throws instead of clearing
            // the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the fields bind set, dropping the activity's references to its views.
         */
        protected void unbind(T target) {
            target.mRvTag = null;
            target.mRlfTag = null;
            target.mToolbarTag = null;
            target.mEtSearch = null;
            target.mIvClear = null;

        }
    }
}
