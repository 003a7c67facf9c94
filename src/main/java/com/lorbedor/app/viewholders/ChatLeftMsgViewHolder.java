/*
 * Shows a received text message as a bubble with the message text, an optional quoted message and
 * a quote icon. It passes null listeners to `ChatLeftViewHolder`, so the row's taps are not
 * handled by the base listeners. Instead it subscribes the adapter's `ActionListener` to click
 * streams on the bubble, the text and the quote. The adapter reaches the text views through the
 * `IChatMsg` getters.
 */
package com.lorbedor.app.viewholders;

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

public class ChatLeftMsgViewHolder extends ChatLeftViewHolder implements ChatActivityAdapter.IChatMsg {

    @BindView(R.id.tv_msg)
    public MyTextViewEx tvMsg;
    /**
     * Not bound by annotation; it is looked up in the constructor and stays null when the layout
     * has no `tv_refer` view.
     */
    public MyTextViewEx tvRefer;
    // 引用图标
    public ImageView mIvQuote;

    public ChatLeftMsgViewHolder(View itemView, ChatActivityAdapter.ActionListener listener) {
        // The constructor body uses `tvMsg` and `rlMessage`, so both must already be bound when
        // the super constructor returns.
        super(itemView, null, null);
        tvRefer = itemView.findViewById(R.id.tv_refer);
        mIvQuote = itemView.findViewById(R.id.iv_quote);
        tvMsg.setLinkTextColor(itemView.getContext().getResources().getColor(R.color.blue_lorbedor));
        // Replaces the 250dp cap set by `ChatLeftViewHolder` with one based on screen width. For
        // example, if `dp2Px(80)` returns 240 on a 1080-pixel-wide screen, the bubble can grow to
        // 840 pixels.
        rlMessage.setMaxWidth(DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(80));
        rlMessage.setPadding(DisplayUtil.dp2Px(8), 0, 0, 0);

        // Any exception while tinting the quote icon is swallowed, including the case where
        // `mIvQuote` is null because the layout lacks `iv_quote`, so building the row still
        // succeeds.
        try {
            ImageUtil.changeImageColor(mIvQuote, itemView.getContext().getResources().getColor(R.color.text_sub));
        } catch (Exception ex) {
            // tinting the quote icon is optional; failures are ignored
        }

        setClickListener(itemView, listener);
    }

    @Override
    public MyTextViewEx getTvRefer() {
        return tvRefer;
    }

    @Override
    public MyTextViewEx getTvMsg() {
        return tvMsg;
    }

    /**
     * Taps on the bubble and on the text both report `onMsgTextClick`, so the two areas behave
     * alike. Long presses pass the pressed view as the first argument.
     */
    private void setClickListener(View itemView, ChatActivityAdapter.ActionListener listener) {
        RxViewUtil
                .clicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgTextClick(getLayoutPosition());
                        }
                    }
                });
        RxViewUtil
                .longClicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgTextLongClick(rlMessage, getLayoutPosition(), false);
                        }
                    }
                });
        RxViewUtil
                .clicks(tvMsg)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgTextClick(getLayoutPosition());
                        }
                    }
                });
        RxViewUtil
                .longClicks(tvMsg)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgTextLongClick(tvMsg, getLayoutPosition(), false);
                        }
                    }
                });

        // The check matters because `findViewById` returns null for layouts without a quote view.
        if (tvRefer != null) {
            RxViewUtil
                    .clicks(tvRefer)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (listener != null) {
                                // Unlike the other handlers here, this one reports
                                // `getAdapterPosition()` rather than `getLayoutPosition()`.
                                listener.onReferMsgClick(getAdapterPosition());
                            }
                        }
                    });
        }
    }
}
