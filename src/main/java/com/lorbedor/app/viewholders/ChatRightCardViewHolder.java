/*
 * Holds the views of one right-side card message in the chat list and exposes them through the
 * IChatCard getters so the adapter can fill them. The constructor passes null for the parent's two
 * extra arguments and groups the three vote views into a list. It then applies the parent's
 * message offset and wires clicks. A tap on the row, and a tap or long press on the card container
 * rlMessage, each forward the current layout position to the ActionListener.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ChatRightCardViewHolder extends ChatRightViewHolder implements ChatActivityAdapter.IChatCard {

    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.dbtv_type)
    DrawableBoundsTextView mDbtvType;
    @BindView(R.id.iv_attachment_flag)
    ImageView mIvAttachmentFlag;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_user)
    TextView mTvUser;
    @BindView(R.id.tv_time1)
    TextView mTvTime1;
    @BindView(R.id.tv_time2)
    TextView mTvTime2;
    @BindView(R.id.ll_vote)
    LinearLayout mLlVote;
    @BindView(R.id.dbtv_vote1)
    DrawableBoundsTextView mDbtvVote1;
    @BindView(R.id.dbtv_vote2)
    DrawableBoundsTextView mDbtvVote2;
    @BindView(R.id.dbtv_vote3)
    DrawableBoundsTextView mDbtvVote3;

    /**
     * Filled once in the constructor, in vote order. This initializer runs after super returns, so
     * the list takes whatever the three vote fields hold at that moment.
     */
    private List<DrawableBoundsTextView> mDbtvVotes = new ArrayList<>();

    public ChatRightCardViewHolder(View itemView, ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        mDbtvVotes.add(mDbtvVote1);
        mDbtvVotes.add(mDbtvVote2);
        mDbtvVotes.add(mDbtvVote3);
        setRlMessageOffset();
        setClickListener(itemView, listener);
    }

    private void setClickListener(View itemView, final ChatActivityAdapter.ActionListener listener) {
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The listener is checked at click time, so a null one makes taps do
                        // nothing. The position is also read at click time, so a recycled holder
                        // reports the item it currently shows.
                        if (listener != null) {
                            listener.onItemClick(getLayoutPosition());
                        }
                    }
                });

        RxViewUtil.clicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onMsgCardClick(getLayoutPosition());
                        }
                    }
                });

        RxViewUtil.longClicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            // rlMessage is handed to the listener as the anchor view, together
                            // with a fixed true flag.
                            listener.onMsgCardLongClick(rlMessage, getLayoutPosition(), true);
                        }
                    }
                });
    }

    @Override
    public RelativeLayout getRlCardContainer() {
        return rlMessage;
    }

    @Override
    public TextView getTvUser() {
        return mTvUser;
    }

    @Override
    public TextView getTvContent() {
        return mTvContent;
    }

    @Override
    public ImageView getIvType() {
        return mIvType;
    }

    @Override
    public ImageView getIvAttachmentFlag() {
        return mIvAttachmentFlag;
    }

    @Override
    public DrawableBoundsTextView getDbtvType() {
        return mDbtvType;
    }

    @Override
    public TextView getTvTitle() {
        return mTvTitle;
    }

    @Override
    public TextView getTvTime1() {
        return mTvTime1;
    }

    @Override
    public TextView getTvTime2() {
        return mTvTime2;
    }

    @Override
    public LinearLayout getLlVote() {
        return mLlVote;
    }

    /**
     * Returns the live list rather than a copy, so callers see and can change the same three
     * entries, in vote order.
     */
    @Override
    public List<DrawableBoundsTextView> getDbtvVotes() {
        return mDbtvVotes;
    }

    /**
     * Uses the adapter position, whereas the click handlers report the layout position.
     * RecyclerView returns NO_POSITION (-1) here when the item has been removed and layout has not
     * caught up yet.
     */
    @Override
    public int viewHolderPosition() {
        return getAdapterPosition();
    }
}
