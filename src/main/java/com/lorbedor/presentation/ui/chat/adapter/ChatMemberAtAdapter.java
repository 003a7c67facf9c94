/*
 * Lists group members for an @ mention picker in a RecyclerView. setData replaces the full member
 * list and reapplies the last keywords through search, which rebuilds the shown list and redraws
 * it. Binding and clicks use positions in the shown list, so a click listener must look the member
 * up with getItem rather than index the list it passed to setData. Each row shows a circular
 * avatar, with a default drawable as fallback, and the member's full name.
 */
package com.lorbedor.presentation.ui.chat.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Group members to pick for an @ mention. search keeps the members whose name contains the
 * keywords; positions and getItem refer to the filtered list.
 */
public class ChatMemberAtAdapter extends RecyclerView.Adapter<ChatMemberAtAdapter.MemberViewHolder> {

    /**
     * Holds the full set from the last setData; mShownMembers is only ever rebuilt from it in
     * search and never edited directly.
     */
    private final List<GroupMemberVM> mAllMembers = new ArrayList<>();
    private final List<GroupMemberVM> mShownMembers = new ArrayList<>();
    /**
     * The last keywords passed to search, kept so that setData can apply the same filter to new
     * data; this is null until search is first called.
     */
    private String mKeywords;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }

    public void setData(List<GroupMemberVM> members) {
        mAllMembers.clear();
        // A null list leaves the adapter empty instead of failing.
        if (members != null) {
            mAllMembers.addAll(members);
        }
        search(mKeywords);
    }

    /**
     * Null or empty keywords show every member again.
     */
    public void search(String keywords) {
        mKeywords = keywords;
        mShownMembers.clear();
        for (GroupMemberVM member : mAllMembers) {
            if (TextUtils.isEmpty(keywords) || matches(member, keywords)) {
                mShownMembers.add(member);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A case-insensitive substring test on fullName; for example, the keywords "AbC" match
     * "xabcy". A member with no data or no name never matches non-empty keywords.
     */
    private static boolean matches(GroupMemberVM member, String keywords) {
        GroupMember data = member.getData();
        return data != null && data.fullName != null
                && data.fullName.toLowerCase().contains(keywords.toLowerCase());
    }

    public GroupMemberVM getItem(int position) {
        return mShownMembers.get(position);
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat_member_at, parent, false));
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        GroupMember member = getItem(position).getData();
        ImageLoader.displayCircleImage(holder.itemView.getContext(), member.avatar, R.drawable.default_avatar, holder.mIvAvatar);
        holder.mTvName.setText(member.fullName);
    }

    @Override
    public int getItemCount() {
        return mShownMembers.size();
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {
        final ImageView mIvAvatar;
        final TextView mTvName;

        MemberViewHolder(View itemView) {
            super(itemView);
            mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION while the row is being removed or a
                    // data change has not been laid out yet, and such a click is dropped.
                    if (mOnRecyclerItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        mOnRecyclerItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }
}
