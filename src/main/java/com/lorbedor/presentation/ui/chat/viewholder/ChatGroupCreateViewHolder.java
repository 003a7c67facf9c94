package com.lorbedor.presentation.ui.chat.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

/**
 * Card shown after the first message of a group chat, inviting members into the group. The row
 * has no data of its own, so everything is set up here and the adapter never binds it.
 */
public class ChatGroupCreateViewHolder extends RecyclerView.ViewHolder {

    private final TextView mTvGroupCreate;

    /**
     * isPost marks a group that posts to its members' feed; its members are colleagues, so the
     * card invites colleagues rather than group members.
     */
    public ChatGroupCreateViewHolder(ViewGroup parent, final ChatActivityAdapter.ActionListener actionListener, boolean isPost) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_group_create, parent, false));
        mTvGroupCreate = (TextView) itemView.findViewById(R.id.tv_group_create);
        mTvGroupCreate.setText(isPost ? R.string.invite_colleague : R.string.add_group_member);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    actionListener.onGroupCreateCardClick();
                }
            }
        });
    }
}
