/*
 * Holds the views of one right-side location message and hands them to the adapter through the
 * ICharLocation getters. The parent constructor runs with null for its two extra arguments, then
 * the message offset is applied. A tap or long press on rlMessage is forwarded to the
 * ActionListener with the holder's current layout position.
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

public class ChatRightLocationViewHolder extends ChatRightViewHolder implements ChatActivityAdapter.ICharLocation {

    @BindView(R.id.iv_map)
    ImageView mIvMap;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tv_address)
    TextView mTvTvAddress;

    public ChatRightLocationViewHolder(View view, final ChatActivityAdapter.ActionListener listener) {
        super(view, null, null);
        setRlMessageOffset();
        setClickListener(listener);
    }

    private void setClickListener(final ChatActivityAdapter.ActionListener listener) {
        RxViewUtil.clicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With a null listener both gestures are dropped; the check is made on
                        // each event, not once at construction.
                        if (listener != null) {
                            listener.onMsgLocationClick(getLayoutPosition());
                        }
                    }
                });
        RxViewUtil.longClicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            // rlMessage is passed as the anchor view for the long-press handler,
                            // along with the same true flag the other right-side holders send.
                            listener.onMsgLocationLongClick(rlMessage, getLayoutPosition(), true);
                        }
                    }
                });
    }

    @Override
    public ImageView getIvMap() {
        return mIvMap;
    }

    @Override
    public TextView getTvTitle() {
        return mTvTitle;
    }

    @Override
    public TextView getTvTvAddress() {
        return mTvTvAddress;
    }
}
