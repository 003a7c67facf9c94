/*
 * Shows the selected contacts as avatar-only items using the shared avatar layout. The adapter
 * reads the caller's list directly, so additions and removals appear only after the caller
 * notifies it. The click listener is set on every bind, so a listener set later reaches rows once
 * they rebind.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactOnlyAvatarClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactOnlyAvatarViewHolder;

import java.util.List;

public class SelectedContactAdapter extends RecyclerView.Adapter<ContactOnlyAvatarViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Caller-owned list. The adapter never changes it, and getItemCount and onBindViewHolder read
     * it live.
     */
    private List<Contact> mSelectedContactList;

    private OnContactOnlyAvatarClickListener mContactOnlyAvatarClickListener;

    public SelectedContactAdapter(Context context, List<Contact> selectedContactList) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mSelectedContactList = selectedContactList;
    }

    @Override
    public ContactOnlyAvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactOnlyAvatarViewHolder(mInflater.inflate(R.layout.item_only_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactOnlyAvatarViewHolder holder, int position) {
        holder.bind(mSelectedContactList.get(position));
        // Done after bind on every call, so a listener set after rows exist reaches them once they
        // are rebound.
        holder.setClickListener(mContactOnlyAvatarClickListener);
    }

    @Override
    public int getItemCount() {
        // Equals the current size of the caller's list, so a null list would fail here.
        return mSelectedContactList.size();
    }

    public void setContactOnlyAvatarClickListener(OnContactOnlyAvatarClickListener contactOnlyAvatarClickListener) {
        mContactOnlyAvatarClickListener = contactOnlyAvatarClickListener;
    }
}
