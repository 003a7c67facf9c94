package com.lorbedor.presentation.ui.chat.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.viewholder.ChatOnlyAvatarViewHolder;

import java.util.List;

/**
 * Avatars of the sessions chosen so far. The list is the caller's own, so it only needs a
 * notifyDataSetChanged after the caller changes it; tapping an avatar reports its position.
 */
public class SelectChatAdapter extends RecyclerView.Adapter<ChatOnlyAvatarViewHolder> {

    private final List<Session> mSessions;
    private ChatOnlyAvatarViewHolder.OnChatOnlyAvatarClickListener mOnChatOnlyAvatarClickListener;

    public SelectChatAdapter(List<Session> sessions) {
        mSessions = sessions;
    }

    public void setOnChatOnlyAvatarClickListener(ChatOnlyAvatarViewHolder.OnChatOnlyAvatarClickListener listener) {
        mOnChatOnlyAvatarClickListener = listener;
    }

    @Override
    public ChatOnlyAvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatOnlyAvatarViewHolder(parent, mOnChatOnlyAvatarClickListener);
    }

    @Override
    public void onBindViewHolder(ChatOnlyAvatarViewHolder holder, int position) {
        holder.bind(mSessions.get(position));
    }

    @Override
    public int getItemCount() {
        return mSessions == null ? 0 : mSessions.size();
    }
}
