/*
 * Shows a received voice message. The adapter updates the icon, the length bar, the length text
 * and the unread marker through the `IChatVoice` getters. It passes null listeners to
 * `ChatLeftViewHolder` and subscribes the `ActionListener` directly. A tap on the row reports
 * `onItemClick`, and a tap or long press on the bubble reports voice events.
 */
package com.lorbedor.app.viewholders;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatLeftVoiceViewHolder extends ChatLeftViewHolder implements ChatActivityAdapter.IChatVoice {

    @BindView(R.id.iv_voice_icon)
    public ImageView ivVoiceIcon;
    @BindView(R.id.v_voice_length)
    public View vVoiceLength;

    @BindView(R.id.tv_voice_length)
    public TextView tvVoiceLength;

    public ChatLeftVoiceViewHolder(View itemView, ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        // Clears the bubble's gravity so its children use their own layout rules.
        rlMessage.setGravity(Gravity.NO_GRAVITY);
        setClickListener(itemView, listener);
    }

    private void setClickListener(View itemView, ChatActivityAdapter.ActionListener listener) {
        // The whole row and the bubble each have their own tap handler, which report different
        // listener methods.
        RxViewUtil
                .clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onItemClick(getLayoutPosition());
                        }
                    }
                });
        RxViewUtil
                .clicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgVoiceClick(getLayoutPosition());
                        }
                    }
                });
        // The bubble is passed as the first argument, together with the position and `false`.
        RxViewUtil
                .longClicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgVoiceLongClick(rlMessage, getLayoutPosition(), false);
                        }
                    }
                });
    }

    @Override
    public ImageView getIvVoiceIcon() {
        return ivVoiceIcon;
    }

    @Override
    public View getVVoiceLength() {
        return vVoiceLength;
    }

    @Override
    public TextView getTvVoiceLength() {
        return tvVoiceLength;
    }

    /**
     * Returns the marker looked up by `ChatLeftViewHolder`, which is null when the layout has no
     * `fl_voice_unread` view.
     */
    @Override
    public View getVVoiceUnRead() {
        return flVoiceUnread;
    }
}
