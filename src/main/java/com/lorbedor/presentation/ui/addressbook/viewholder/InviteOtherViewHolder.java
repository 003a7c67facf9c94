/*
 * Holder for a single-text row. It inflates item_text itself, binds the TextView through Butter
 * Knife, and bind simply sets the text.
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

public class InviteOtherViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_view)
    public TextView mTextView;

    public InviteOtherViewHolder(Context context, ViewGroup parent) {
        // Inflation sits in a static helper because the super call must come first, so no
        // statement can run before it.
        super(getView(context, parent));
        ButterKnife.bind(this, itemView);
    }

    @NonNull
    private static View getView(Context context, ViewGroup parent) {
        // parent supplies layout params, and attachToRoot is false so RecyclerView attaches the
        // row itself.
        return LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
    }

    public void bind(String text) {
        mTextView.setText(text);
    }
}
