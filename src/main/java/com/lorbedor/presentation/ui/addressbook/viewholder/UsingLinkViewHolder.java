/*
 * Inflates its own single-text item layout and shows a given string in it, so callers pass a
 * context and parent instead of a ready view.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class UsingLinkViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_view)
    public TextView mTextView;

    /**
     * attachToRoot is false because RecyclerView attaches the item itself. The parent is used only
     * to give the inflated view proper layout params.
     */
    private static @NonNull
    View getView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
    }

    public UsingLinkViewHolder(Context context, ViewGroup parent) {
        super(getView(context, parent));
        // The view must be inflated before this call, which is why getView runs inside the super
        // call.
        ButterKnife.bind(this, itemView);
    }

    public void bind(String text) {
        mTextView.setText(text);
    }

}
