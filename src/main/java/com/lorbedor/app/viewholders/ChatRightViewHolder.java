/*
 * Base holder for right-aligned chat bubbles. It caps the width of the message container and keeps
 * a reference to the card that wraps it. Subclasses call setRlMessageOffset in their own
 * constructors when the card must sit away from the right edge.
 */
package com.lorbedor.app.viewholders;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.custom.LimitedRelativeLayout;

public class ChatRightViewHolder extends ChatBaseViewHolder {

    @BindView(R.id.rl_message)
    public LimitedRelativeLayout rlMessage;
    @BindView(R.id.iv_msg_error)
    public ImageView ivError;
    @BindView(R.id.pb_msg_sending)
    public ProgressBar pbSending;
    public CardView rl_card;

    public ChatRightViewHolder(View itemView, OnRecyclerItemClickListener onRecyclerItemClickListener, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(itemView, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
        // rl_card has no binding annotation, so it is looked up by hand; it is null if the layout
        // has no view with that id.
        rl_card = (CardView) itemView.findViewById(R.id.rl_card);
        // rlMessage is dereferenced here, so it must already be bound when the parent constructor
        // returns; the cap is whatever DisplayUtil.dp2Px returns for 250.
        rlMessage.setMaxWidth(DisplayUtil.dp2Px(250));
    }

    public void setRlMessageOffset() {
        // The cast requires the card's parent to be a RelativeLayout; setting the params back
        // afterwards makes the new margin apply on the next layout pass.
        RelativeLayout.LayoutParams rParams = (RelativeLayout.LayoutParams) rl_card.getLayoutParams();
        rParams.rightMargin = DisplayUtil.dp2Px(10);
        rl_card.setLayoutParams(rParams);
    }
}
