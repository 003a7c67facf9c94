/*
 * Row holder for an incoming card message. It binds the card's text, icon, time and three vote
 * views, wires click streams to the adapter's ActionListener, and exposes the views through
 * ChatActivityAdapter.IChatCard. Null callbacks go to the superclass, so item clicks travel only
 * through the streams set up in setClickListener, and each reports the current layout position.
 * The vote list is built once, at construction.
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

public class ChatLeftCardViewHolder extends ChatLeftViewHolder implements ChatActivityAdapter.IChatCard
{
    @BindView(R.id.tv_user)
    TextView mTvUser;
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
     * This initializer runs after the superclass constructors and before the constructor body, so
     * the list exists when the body adds the three vote views in the order 1, 2, 3.
     */
    private List<DrawableBoundsTextView> mDbtvVotes = new ArrayList<>();

    public ChatLeftCardViewHolder(View itemView, ChatActivityAdapter.ActionListener listener)
    {
        // Null callbacks are passed up; click handling for this holder comes from setClickListener
        // instead.
        super(itemView, null, null);
        mDbtvVotes.add(mDbtvVote1);
        mDbtvVotes.add(mDbtvVote2);
        mDbtvVotes.add(mDbtvVote3);
        setRlMessageOffset();
        setClickListener(itemView, listener);
    }

    /**
     * Three independent subscriptions: a tap anywhere on the row reports onItemClick, a tap on the
     * message container reports onMsgCardClick, and a long press on the container reports
     * onMsgCardLongClick with the container view itself.
     */
    private void setClickListener(View itemView, ChatActivityAdapter.ActionListener listener)
    {
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        // The listener is captured from the constructor argument and checked on
                        // every event, so a null listener turns all three streams into no-ops.
                        if (listener != null)
                        {
                            listener.onItemClick(ChatLeftCardViewHolder.this.getLayoutPosition());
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
                            listener.onMsgCardClick(getLayoutPosition());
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
                            listener.onMsgCardLongClick(rlMessage, getLayoutPosition(), false);
                        }
                    }
                });
    }

    /**
     * Returns the inherited message container, the same view that receives the message click and
     * long-press subscriptions.
     */
    @Override
    public RelativeLayout getRlCardContainer()
    {
        return rlMessage;
    }

    @Override
    public TextView getTvUser()
    {
        return mTvUser;
    }

    @Override
    public TextView getTvContent()
    {
        return mTvContent;
    }

    @Override
    public ImageView getIvType()
    {
        return mIvType;
    }

    @Override
    public ImageView getIvAttachmentFlag()
    {
        return mIvAttachmentFlag;
    }

    @Override
    public DrawableBoundsTextView getDbtvType()
    {
        return mDbtvType;
    }

    @Override
    public TextView getTvTitle()
    {
        return mTvTitle;
    }

    @Override
    public TextView getTvTime1()
    {
        return mTvTime1;
    }

    @Override
    public TextView getTvTime2()
    {
        return mTvTime2;
    }

    @Override
    public LinearLayout getLlVote()
    {
        return mLlVote;
    }

    /**
     * Returns the live field in the vote order 1, 2, 3; callers index it to reach each vote view.
     */
    @Override
    public List<DrawableBoundsTextView> getDbtvVotes()
    {
        return mDbtvVotes;
    }

    /**
     * Unlike the click callbacks, which send getLayoutPosition, this reports getAdapterPosition,
     * which RecyclerView returns as NO_POSITION (-1) while the holder's position is pending an
     * update.
     */
    @Override
    public int viewHolderPosition()
    {
        return getAdapterPosition();
    }
}
