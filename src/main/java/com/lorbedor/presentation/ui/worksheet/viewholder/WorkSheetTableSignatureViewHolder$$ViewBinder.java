/*
 * Fills the signature view holder's three view fields from views found by id in the given source,
 * and hands back an object that clears them. bind creates the unbinder first, then finds each
 * required view and casts it into its field. The returned unbinder holds the target until unbind
 * nulls the same three fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetTableSignatureViewHolder$$ViewBinder<T extends WorkSheetTableSignatureViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup. If a required view is missing, the lookup
        // fails and the target's fields are left partly set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_signature, "field 'mIvSignature'");
        target.mIvSignature = finder.castView(view, R.id.iv_signature, "field 'mIvSignature'");
        view = finder.findRequiredView(source, R.id.card, "field 'mCard'");
        target.mCard = finder.castView(view, R.id.card, "field 'mCard'");
        view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetTableSignatureViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target is nulled after the first call, so a second unbind reaches the throw instead
         * of touching the holder again.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mIvSignature = null;
            target.mCard = null;
            target.mRootView = null;
        }
    }
}
