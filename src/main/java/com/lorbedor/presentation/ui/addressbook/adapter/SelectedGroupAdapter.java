/*
 * Shows the selected groups as avatar-only items in the same layout used for selected contacts and
 * roles. The list is the caller's reference. Unlike the contact and role adapters, the click
 * listener is handed to a holder only when it is created, so it must be set before the list first
 * lays out.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupOnlyAvatarClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.GroupOnlyAvatarViewHolder;

import java.util.List;

public class SelectedGroupAdapter extends RecyclerView.Adapter<GroupOnlyAvatarViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Group> mSelectedGroupList;

    private OnGroupOnlyAvatarClickListener mOnGroupOnlyAvatarClickListener;

    public SelectedGroupAdapter(Context context, List<Group> selectedGroupList) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mSelectedGroupList = selectedGroupList;
    }

    @Override
    public GroupOnlyAvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GroupOnlyAvatarViewHolder holder = new GroupOnlyAvatarViewHolder(mInflater.inflate(R.layout.item_only_avatar, parent, false));
        // The listener is copied only at creation, so holders created before
        // setGroupOnlyAvatarClickListener keep a null or old listener.
        holder.setGroupOnlyAvatarClickListener(mOnGroupOnlyAvatarClickListener);

        return holder;
    }

    @Override
    public void onBindViewHolder(GroupOnlyAvatarViewHolder holder, int position) {
        // Binding only refreshes the group shown; the listener stays as set at creation.
        holder.bind(mSelectedGroupList.get(position));
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list live, so the caller must notify after changing it.
        return mSelectedGroupList.size();
    }

    public void setGroupOnlyAvatarClickListener(OnGroupOnlyAvatarClickListener groupOnlyAvatarClickListener) {
        mOnGroupOnlyAvatarClickListener = groupOnlyAvatarClickListener;
    }
}
