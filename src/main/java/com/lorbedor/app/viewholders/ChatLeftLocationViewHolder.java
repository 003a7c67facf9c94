/*
 * Row holder for an incoming location message. It binds the map image, title and address views,
 * applies the inherited message offset, and forwards taps and long presses on the message
 * container to ChatActivityAdapter.ActionListener. Unlike the card and file holders, it subscribes
 * nothing on the whole row, so a tap outside the container reports no onItemClick from this class.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatLeftLocationViewHolder extends ChatLeftViewHolder implements ChatActivityAdapter.ICharLocation
{

    @BindView(R.id.iv_map)
    ImageView mIvMap;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tv_address)
    TextView mTvTvAddress;

    public ChatLeftLocationViewHolder(View view, ChatActivityAdapter.ActionListener listener)
    {
        // Null callbacks go up, so clicks reach the listener only through the streams set up
        // below.
        super(view, null, null);
        setRlMessageOffset();
        setClickListener(listener);
    }
    private void setClickListener(ChatActivityAdapter.ActionListener listener)
    {
        RxViewUtil.clicks(rlMessage)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        if (listener != null)
                        {
                            listener.onMsgLocationClick(getLayoutPosition());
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
                            // The container view is passed along with the layout position; a null
                            // listener makes both this stream and the tap stream no-ops.
                            listener.onMsgLocationLongClick(rlMessage, getLayoutPosition(), false);
                        }
                    }
                });
    }

    @Override
    public ImageView getIvMap()
    {
        return mIvMap;
    }

    @Override
    public TextView getTvTitle()
    {
        return mTvTitle;
    }

    @Override
    public TextView getTvTvAddress()
    {
        return mTvTvAddress;
    }

}
