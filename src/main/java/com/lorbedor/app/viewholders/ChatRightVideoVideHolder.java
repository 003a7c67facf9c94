/*
 * Holds the views of a sent video message and turns taps on them into listener callbacks that
 * carry the holder's layout position. The constructor gives the parent no click listeners, shifts
 * the card away from the right edge, and then subscribes three handlers: a tap on the whole row, a
 * tap on the picture and a long press on the picture. The getters hand the bound views to the
 * adapter through its IChatVideo interface.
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

public class ChatRightVideoVideHolder extends ChatRightViewHolder implements ChatActivityAdapter.IChatVideo{

    @BindView(R.id.sdv_pic)
    public ImageView sdvPic;
    @BindView(R.id.tv_video_duration)
    public TextView mTvVideoDuration;

    public ChatRightVideoVideHolder(View itemView, ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        // This runs after super, which has already set rl_card; it moves the card by a right
        // margin.
        setRlMessageOffset();
        setClickListener(itemView,listener);
    }

    private void setClickListener(View itemView, ChatActivityAdapter.ActionListener listener) {
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The position is read when the click arrives rather than at construction, so it
                // follows the row after the list changes.
                if(listener!=null)
                listener.onItemClick(getLayoutPosition());
            }
        });
        RxViewUtil.clicks(sdvPic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(listener!=null)
                listener.onMsgVideoClick(getLayoutPosition());
            }
        });
        RxViewUtil.longClicks(sdvPic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                listener.onMsgVideoLongClick(sdvPic,getLayoutPosition(),true);
            }
        });
    }
    @Override
    public ImageView getShapedDraweeView() {
        return sdvPic;
    }

    @Override
    public RelativeLayout getRlContainer() {
        // Returns the LimitedRelativeLayout container where the interface expects a
        // RelativeLayout; this compiles only because it is a subtype.
        return rlMessage;
    }

    @Override
    public TextView getTvDuration() {
        return mTvVideoDuration;
    }


}
