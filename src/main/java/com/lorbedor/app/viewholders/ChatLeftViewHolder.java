/*
 * Holds the views common to received chat rows: name, avatar, message bubble, an optional card and
 * an optional unread marker. The subclasses for text, picture, video and voice rows build on it.
 */
package com.lorbedor.app.viewholders;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.custom.LimitedRelativeLayout;

public class ChatLeftViewHolder extends ChatBaseViewHolder {
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.rl_message)
    public LimitedRelativeLayout rlMessage;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    /**
     * Looked up by id rather than bound, so it is null in layouts without `rl_card`.
     */
    public CardView rl_card;
    /**
     * Null in layouts without `fl_voice_unread`. The voice holder exposes it as its unread view.
     */
    public View flVoiceUnread;

    public ChatLeftViewHolder(View itemView, OnRecyclerItemClickListener onRecyclerItemClickListener, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(itemView, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
        rl_card = itemView.findViewById(R.id.rl_card);
        flVoiceUnread = itemView.findViewById(R.id.fl_voice_unread);
        // A default cap that subclasses may replace. The text holder resets it from the screen
        // width.
        rlMessage.setMaxWidth(DisplayUtil.dp2Px(250));
    }

    /**
     * Not guarded: it throws when `rl_card` is null or its parent does not give it
     * `RelativeLayout.LayoutParams`. Only the video holder calls it, after construction.
     */
    public void setRlMessageOffset() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_card.getLayoutParams();
        params.leftMargin = DisplayUtil.dp2Px(16);
        rl_card.setLayoutParams(params);
    }
}
