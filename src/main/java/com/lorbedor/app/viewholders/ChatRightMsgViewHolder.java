/*
 * Holds one right-side text message, optionally shown with a quoted message in tvRefer beside a
 * quote icon. The constructor looks up the optional quote views, colours the text, and limits and
 * pads the message container. It then wires clicks: taps and long presses on both rlMessage and
 * tvMsg go to the listener's text handlers, and a tap on tvRefer, when it exists, goes to
 * onReferMsgClick.
 */
package com.lorbedor.app.viewholders;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import rx.functions.Action1;

public class ChatRightMsgViewHolder extends ChatRightViewHolder implements ChatActivityAdapter.IChatMsg {
    @BindView(R.id.tv_msg)
    public MyTextViewEx tvMsg;
    /**
     * Looked up by hand with findViewById rather than bound, so it is null when the layout has no
     * tv_refer view. initClick checks for that before wiring the tap.
     */
    public MyTextViewEx tvRefer;
    public ImageView mIvQuote;

    public ChatRightMsgViewHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        tvRefer = (MyTextViewEx) itemView.findViewById(R.id.tv_refer);
        mIvQuote = (ImageView) itemView.findViewById(R.id.iv_quote);

        tvMsg.setTextColor(Color.WHITE);
        // If tv_refer is absent, setTextColor throws and the catch also skips the quote-icon tint,
        // because both calls sit in the same try block. Any failure here leaves the default
        // colours.
        try {
            tvRefer.setTextColor(itemView.getContext().getResources().getColorStateList(R.color.refer_text_color));
            ImageUtil.changeImageColor(mIvQuote, Color.parseColor("#99ffffff"));
        } catch (Exception e) {
        }

        // Caps the message container so it stays narrower than the screen by dp2Px(64) pixels.
        rlMessage.setMaxWidth(DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(64));
        rlMessage.setPadding(0, 0, DisplayUtil.dp2Px(8), 0);

        initClick(listener);
    }

    private void initClick(final ChatActivityAdapter.ActionListener listener) {

        RxViewUtil.clicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgTextClick(getLayoutPosition());
                        }
                    }
                });
        RxViewUtil.longClicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgTextLongClick(rlMessage, getLayoutPosition(), true);
                        }
                    }
                });

        // Taps on the text view go to the same handler as taps on the container, so both reach
        // onMsgTextClick with the same position.
        RxViewUtil.clicks(tvMsg)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgTextClick(getLayoutPosition());
                        }
                    }
                });

        RxViewUtil.longClicks(tvMsg)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            // Unlike the container's long press, this passes tvMsg as the anchor
                            // view.
                            listener.onMsgTextLongClick(tvMsg, getLayoutPosition(), true);
                        }
                    }
                });

        if (tvRefer != null) {
            RxViewUtil.clicks(tvRefer)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (listener != null) {
                                // Reports the adapter position, while every other handler in this
                                // holder reports the layout position.
                                listener.onReferMsgClick(getAdapterPosition());
                            }
                        }
                    });
        }
    }

    @Override
    public MyTextViewEx getTvRefer() {
        return tvRefer;
    }

    @Override
    public MyTextViewEx getTvMsg() {
        return tvMsg;
    }
}
