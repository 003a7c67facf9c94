/*
 * Feeds a RecyclerView with the entered contacts plus a trailing add row. getItemCount reports one
 * more than the list, getItemViewType marks the last position as the add row, and onBindViewHolder
 * binds either the list entry or the add label. Both row types use the same view holder, so the
 * type only picks the text.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.viewholder.InviteOtherViewHolder;

import java.util.List;

/**
 * One row per entered phone number or email address (type 0), followed by one "add" row
 * (type 1).
 */
public class InviteOtherAdapter extends RecyclerView.Adapter<InviteOtherViewHolder> {

    private static final int TYPE_CONTACT = 0;
    private static final int TYPE_ADD = 1;

    private Context mContext;
    private List<String> mData;

    public InviteOtherAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public InviteOtherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is not used; both kinds of row get the same holder.
        return new InviteOtherViewHolder(mContext, parent);
    }

    @Override
    public void onBindViewHolder(InviteOtherViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.bind(mContext.getString(R.string.add));
        } else {
            holder.bind(mData.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 entries, positions 0 and 1 are contacts and position 2 is the add row; an empty
        // list shows only the add row.
        return position == mData.size() ? TYPE_ADD : TYPE_CONTACT;
    }

    @Override
    public int getItemCount() {
        return mData.size() + 1;
    }
}
