/*
 * Holds one right-side picture message and exposes the image, its progress layout and its progress
 * text through the IChatPic getters. Instead of applying the message offset used by the card and
 * location holders, it restyles the message container. It forwards a row tap, an image tap and an
 * image long press to the ActionListener with the current layout position.
 */
package com.lorbedor.app.viewholders;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import rx.functions.Action1;

public class ChatRightPicViewHolder extends ChatRightViewHolder implements ChatActivityAdapter.IChatPic {

    @BindView(R.id.sdv_pic)
    public ImageView sdvPic;
    @BindView(R.id.layout_pic_progress)
    public FrameLayout mLayoutPicProgress;
    @BindView(R.id.tv_pic_progress)
    public TextView mTvPicProgress;

    public ChatRightPicViewHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        setRlBackground();
        setClickListener(itemView, listener);
    }

    private void setClickListener(View itemView, final ChatActivityAdapter.ActionListener listener) {

        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onItemClick(getLayoutPosition());
                        }
                    }
                });

        RxViewUtil.clicks(sdvPic)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            // The image view is passed along with the position; the row tap above
                            // passes only the position.
                            listener.onMsgPicClick(getLayoutPosition(), sdvPic);
                        }
                    }
                });

        RxViewUtil.longClicks(sdvPic)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgPicLongClick(sdvPic, getLayoutPosition(), true);
                        }
                    }
                });
    }

    @Override
    public ImageView getShapedDraweeView() {
        return sdvPic;
    }

    @Override
    public FrameLayout getProgressLayout() {
        return mLayoutPicProgress;
    }

    @Override
    public TextView getProgressTextView() {
        return mTvPicProgress;
    }

    @Override
    public void setRlBackground() {
        try {
            // The cast assumes rlMessage sits in a RelativeLayout. Otherwise a ClassCastException
            // jumps to the catch, and the margin, gravity, rounding and background are all left
            // unchanged.
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rlMessage.getLayoutParams();
            p.rightMargin = DisplayUtil.dp2Px(10.0f);
            rlMessage.setLayoutParams(p);
            rlMessage.setGravity(Gravity.NO_GRAVITY);
            rlMessage.setRound(5);
            rlMessage.setBackgroundResource(R.drawable.shape_gray_light_bg);
        } catch (Exception e) {
            // Failures are only logged, so the holder is still created, keeping the container's
            // previous styling.
            e.printStackTrace();
        }
    }

    @Override
    public RelativeLayout getgetRlContainer() {
        return rlMessage;
    }
}
