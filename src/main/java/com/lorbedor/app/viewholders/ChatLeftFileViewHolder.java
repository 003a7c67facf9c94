/*
 * Row holder for an incoming file message. It binds the type, icon and title views, subscribes
 * click streams that forward to ChatActivityAdapter.ActionListener, and exposes the views through
 * ChatActivityAdapter.IChatFile. Item clicks go through these streams rather than
 * BaseRecyclerViewHolder's callbacks, which receive null here.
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

public class ChatLeftFileViewHolder extends ChatLeftViewHolder implements ChatActivityAdapter.IChatFile
{
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public ChatLeftFileViewHolder(View itemView, ChatActivityAdapter.ActionListener listener)
    {
        super(itemView, null, null);
        // Instead of the offset call that the card and location holders make, this sets the
        // container's padding directly. The left padding comes from DisplayUtil.dp2Px(12.0F), and
        // top, right and bottom are reset to zero, replacing any padding from the layout.
        rlMessage.setPadding(DisplayUtil.dp2Px(12.0F), 0, 0, 0);
        setClickListener(itemView, listener);
    }

    /**
     * A row tap reports onItemClick, a container tap reports onMsgFileClick, and a container long
     * press reports onMsgFileLongClick with the container view. A null listener turns each of them
     * into a no-op.
     */
    private void setClickListener(View itemView, ChatActivityAdapter.ActionListener listener)
    {
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        if (listener != null)
                        {
                            listener.onItemClick(ChatLeftFileViewHolder.this.getLayoutPosition());
                        }
                    }
                });
        RxViewUtil.clicks(rlMessage)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        if (listener != null)
                        {
                            listener.onMsgFileClick(getLayoutPosition());
                        }
                    }
                });
        RxViewUtil.longClicks(rlMessage)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        if (listener != null)
                        {
                            listener.onMsgFileLongClick(rlMessage, getLayoutPosition(), false);
                        }
                    }
                });
    }

    @Override
    public TextView getTvType()
    {
        return tvType;
    }

    @Override
    public ImageView getIvIcon()
    {
        return ivIcon;
    }

    @Override
    public TextView getTvTitle()
    {
        return tvTitle;
    }

    /**
     * The inherited container is returned with its LimitedRelativeLayout type, so the field must
     * be of that type or a subclass of it.
     */
    @Override
    public LimitedRelativeLayout getRlMessage()
    {
        return rlMessage;
    }
}
