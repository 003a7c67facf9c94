/*
 * Shows the selected roles, which are Contact objects, as avatar-only items in the shared avatar
 * layout. The adapter holds the caller's list by reference and the caller must notify it of
 * changes. The click listener is applied on every bind.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnRoleOnlyAvatarClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.RoleOnlyAvatarViewHolder;

import java.util.List;

public class SelectedRoleAdapter extends RecyclerView.Adapter<RoleOnlyAvatarViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Contact> mSelectedRoleList;

    private OnRoleOnlyAvatarClickListener mRoleOnlyAvatarClickListener;

    public SelectedRoleAdapter(Context context, List<Contact> selectedRoleList) {
        mContext = context;
        // The caller's list, not a copy; contents and order come straight from it.
        mSelectedRoleList = selectedRoleList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RoleOnlyAvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoleOnlyAvatarViewHolder(mInflater.inflate(R.layout.item_only_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(RoleOnlyAvatarViewHolder holder, int position) {
        holder.bind(mSelectedRoleList.get(position));
        // Reapplied on each bind so a listener set late still reaches rebound rows.
        holder.setClickListener(mRoleOnlyAvatarClickListener);
    }

    @Override
    public int getItemCount() {
        // Current size of the caller's list.
        return mSelectedRoleList.size();
    }

    public void setRoleOnlyAvatarClickListener(OnRoleOnlyAvatarClickListener roleOnlyAvatarClickListener) {
        mRoleOnlyAvatarClickListener = roleOnlyAvatarClickListener;
    }
}
