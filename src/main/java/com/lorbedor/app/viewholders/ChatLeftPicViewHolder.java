/*
 * Shows a received picture message, with a progress overlay for the image. The adapter drives it
 * through the `IChatPic` getters. It passes null listeners to `ChatLeftViewHolder` and wires its
 * own taps. A tap on the row reports `onItemClick`, and a tap or long press on the picture reports
 * picture events. The constructor restyles the bubble through `setRlBackground` before wiring the
 * listeners.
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

public class ChatLeftPicViewHolder extends ChatLeftViewHolder implements ChatActivityAdapter.IChatPic {

    @BindView(R.id.sdv_pic)
    public ImageView sdvPic;
    @BindView(R.id.layout_pic_progress)
    public FrameLayout mLayoutPicProgress;
    @BindView(R.id.tv_pic_progress)
    public TextView mTvPicProgress;

    public ChatLeftPicViewHolder(View itemView, ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        // This is this class's own override, and it runs once per holder while the holder is
        // constructed.
        setRlBackground();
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
        // The picture view is passed along with the position so the listener has the tapped image
        // view.
        RxViewUtil
                .clicks(sdvPic)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgPicClick(getLayoutPosition(), sdvPic);
                        }
                    }
                });
        RxViewUtil
                .longClicks(sdvPic)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The picture view is passed as the first argument, and the third argument
                        // is `false`.
                        listener.onMsgPicLongClick(sdvPic, getLayoutPosition(), false);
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
        // The cast, margin, gravity, rounding and background steps run in order. If any of them
        // throws, the remaining steps are skipped and only the stack trace is printed, so a bubble
        // inside a non-RelativeLayout parent keeps its default look.
        try {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlMessage.getLayoutParams();
            params.leftMargin = DisplayUtil.dp2Px(16);
            rlMessage.setLayoutParams(params);
            rlMessage.setGravity(Gravity.NO_GRAVITY);
            rlMessage.setRound(5);
            rlMessage.setBackgroundResource(R.drawable.shape_gray_light_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the adapter the bubble container under this interface method name.
     */
    @Override
    public RelativeLayout getgetRlContainer() {
        return rlMessage;
    }
}
