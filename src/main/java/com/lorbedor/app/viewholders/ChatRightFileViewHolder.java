/*
 * Wraps an own-side chat row that shows a file message. Its three file views are filled in by
 * ChatRightFileViewHolder$$ViewBinder after the parent binder's fields, and the IChatFile getters
 * hand them, along with the inherited message box, to adapter code. The constructor first trims
 * the message box padding and then wires three click streams. Each stream reads the holder's
 * layout position at the moment of the event and reports it to the listener when one was given.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.custom.LimitedRelativeLayout;

import rx.functions.Action1;

/**
 * Right-side (own) chat row showing a file message, with type, icon and title, and click handling
 * on the row and on the message box.
 */
public class ChatRightFileViewHolder extends ChatRightViewHolder implements ChatActivityAdapter.IChatFile {
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public ChatRightFileViewHolder(View itemView, ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        // setPadding replaces all four sides, so any left, top or bottom padding on rlMessage is
        // cleared. rlMessage must already be set when the super constructor returns.
        rlMessage.setPadding(0, 0, DisplayUtil.dp2Px(12.0F), 0);
        setClickListener(itemView, listener);
    }

    private void setClickListener(View itemView, final ChatActivityAdapter.ActionListener listener) {
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            // getLayoutPosition is read at click time, so a row that has moved
                            // since it was bound reports its current place.
                            listener.onItemClick(getLayoutPosition());
                        }
                    }
                });
        RxViewUtil.clicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgFileClick(getLayoutPosition());
                        }
                    }
                });
        RxViewUtil.longClicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgFileLongClick(rlMessage, getLayoutPosition(), true);
                        }
                    }
                });
    }

    @Override
    public TextView getTvType() {
        return tvType;
    }

    @Override
    public ImageView getIvIcon() {
        return ivIcon;
    }

    @Override
    public TextView getTvTitle() {
        return tvTitle;
    }

    @Override
    public LimitedRelativeLayout getRlMessage() {
        return rlMessage;
    }
}
