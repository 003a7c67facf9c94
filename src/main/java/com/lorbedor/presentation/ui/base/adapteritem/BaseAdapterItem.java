/*
 * Base for list item renderers over IListItem models. A subclass supplies a layout resource and
 * fills views in bind from the list, one model and its position. bindViews must run first: it
 * injects the ButterKnife-annotated fields and stores the view. The resource helpers below read
 * the Context from that stored view, so before bindViews they return an empty string or 0.
 */
package com.lorbedor.presentation.ui.base.adapteritem;

import android.support.annotation.ArrayRes;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.ButterKnife;

import com.lorbedor.domain.viewdata.base.IListItem;

import java.util.List;

public abstract class BaseAdapterItem<T extends IListItem> {

    public View mView;

    @LayoutRes
    public abstract int getLayoutResId();

    public abstract void bind(List<T> list, T model, int position);

    public abstract void setViews();

    /**
     * Binding happens before mView is set, so a ButterKnife failure leaves mView unset and the
     * helpers keep returning their empty defaults.
     */
    public final void bindViews(View view) {
        ButterKnife.bind(this, view);
        mView = view;
    }

    protected String getString(@StringRes int id) {
        if (mView != null) {
            return mView.getContext().getString(id);
        }

        return "";
    }

    /**
     * A negative position gives an empty string, but a position past the end of the array is not
     * checked and throws ArrayIndexOutOfBoundsException.
     */
    protected String getStringArr(@ArrayRes int id, int position) {
        if (mView != null && position > -1) {
            return mView.getContext().getResources().getStringArray(id)[position];
        }

        return "";
    }

    protected int getColor(@ColorRes int id) {
        if (mView != null) {
            return ContextCompat.getColor(mView.getContext(), id);
        }

        return 0;
    }
}
