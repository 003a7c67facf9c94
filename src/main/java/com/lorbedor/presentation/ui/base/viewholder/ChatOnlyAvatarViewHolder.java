/*
 * RecyclerView row that shows only a circular session avatar. The constructor inflates
 * item_only_avatar without attaching it to the parent and binds mRivAvatar. It sends avatar taps
 * to an optional listener as the row's position, and bind loads the session's avatar with a
 * default placeholder drawable.
 */
package com.lorbedor.presentation.ui.base.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatOnlyAvatarViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.riv_avatar)
    public ImageView mRivAvatar;

    /**
     * The listener is captured here for the holder's whole life. If it is null, taps are ignored.
     */
    public ChatOnlyAvatarViewHolder(ViewGroup parent, final OnChatOnlyAvatarClickListener onChatOnlyAvatarClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_only_avatar, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onChatOnlyAvatarClickListener != null) {
                    // The position is read at tap time, so it reflects the row's current place
                    // after inserts or moves, not where it was at creation.
                    onChatOnlyAvatarClickListener.onSessionClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(Session session) {
        ImageLoader.displayCircleImage(mRivAvatar.getContext(), session.avatar, R.drawable.default_avatar, mRivAvatar);
    }

    public interface OnChatOnlyAvatarClickListener {
        void onSessionClick(int position);
    }
}
