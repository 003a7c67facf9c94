/*
 * Shows a received video message as a preview image with a duration label. The adapter fills it
 * through the `IChatVideo` getters. It passes null listeners to `ChatLeftViewHolder`, shifts the
 * card with `setRlMessageOffset`, and subscribes the `ActionListener` to taps. A tap on the row
 * reports `onItemClick`, and a tap or long press on the preview reports video events.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatLeftVideoVideHolder extends ChatLeftViewHolder implements ChatActivityAdapter.IChatVideo {

    @BindView(R.id.sdv_pic)
    public ImageView sdvPic;
    @BindView(R.id.tv_video_duration)
    public TextView mTvVideoDuration;

    public ChatLeftVideoVideHolder(View itemView, ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        // This must follow the super constructor, because `rl_card` is looked up there. It throws
        // if this layout has no `rl_card` view.
        setRlMessageOffset();
        setClickListener(itemView, listener);
    }

    private void setClickListener(View itemView, ChatActivityAdapter.ActionListener listener) {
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
        // Only the row tap and the preview tap are distinguished here. The duration label gets no
        // listener of its own.
        RxViewUtil
                .clicks(sdvPic)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgVideoClick(getLayoutPosition());
                        }
                    }
                });
        RxViewUtil
                .longClicks(sdvPic)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The preview view is passed as the first argument, with the position and
                        // `false`.
                        listener.onMsgVideoLongClick(sdvPic, getLayoutPosition(), false);
                    }
                });
    }

    @Override
    public ImageView getShapedDraweeView() {
        return sdvPic;
    }

    /**
     * The adapter receives the bubble container, not the card.
     */
    @Override
    public RelativeLayout getRlContainer() {
        return rlMessage;
    }

    @Override
    public TextView getTvDuration() {
        return mTvVideoDuration;
    }
}
