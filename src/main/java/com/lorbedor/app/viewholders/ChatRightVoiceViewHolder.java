/*
 * Holds the views of a sent voice message and sends its taps to the adapter's listener, together
 * with the holder's layout position at the moment of the tap. The constructor gives the parent no
 * click listeners and resets the container's gravity. It then subscribes three handlers: a tap on
 * the row, and both a tap and a long press on the message container. The getters hand the bound
 * views to the adapter through IChatVoice.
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

public class ChatRightVoiceViewHolder extends ChatRightViewHolder implements ChatActivityAdapter.IChatVoice {

    @BindView(R.id.iv_voice_icon)
    public ImageView ivVoiceIcon;
    @BindView(R.id.v_voice_length)
    public View vVoiceLength;
    @BindView(R.id.tv_voice_length)
    public TextView tvVoiceLength;

    public ChatRightVoiceViewHolder(View itemView, ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        // Replaces whatever gravity the layout gave the container with none, so the container
        // itself no longer aligns its children.
        rlMessage.setGravity(Gravity.NO_GRAVITY);
        setClickListener(itemView,listener);
    }

    private void setClickListener(View itemView, ChatActivityAdapter.ActionListener listener) {
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(listener!=null)
                listener.onItemClick(getLayoutPosition());
            }
        });
        // The listener is null-checked inside each handler rather than once here, so a null
        // listener turns every tap into a no-op instead of failing.
        RxViewUtil.clicks(rlMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(listener!=null)
                listener.onMsgVoiceClick(getLayoutPosition());
            }
        });
        RxViewUtil.longClicks(rlMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The container is passed along with the position so the listener has a view to
                // work from for the long press.
                if(listener!=null)
                listener.onMsgVoiceLongClick(rlMessage,getLayoutPosition(),true);
            }
        });
    }


    @Override
    public ImageView getIvVoiceIcon() {
        return ivVoiceIcon;
    }

    @Override
    public View getVVoiceUnRead() {
        // This bubble has no unread marker, so callers going through IChatVoice must accept null
        // from this getter.
        return null;
    }

    @Override
    public View getVVoiceLength() {
        return vVoiceLength;
    }

    @Override
    public TextView getTvVoiceLength() {
        return tvVoiceLength;
    }
}
