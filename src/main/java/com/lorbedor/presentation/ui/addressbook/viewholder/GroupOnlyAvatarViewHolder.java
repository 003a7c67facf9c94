/*
 * Holder that shows only a group's round avatar. bind loads the avatar into the bound ImageView
 * and makes clicks on that image report the group and its current position to a listener set
 * through the setter.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupOnlyAvatarClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class GroupOnlyAvatarViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from itemView once so that each bind can pass it to the image loader.
     */
    private Context mContext;
    @BindView(R.id.riv_avatar)
    ImageView mRivAvatar;

    private OnGroupOnlyAvatarClickListener mGroupOnlyAvatarClickListener;

    public GroupOnlyAvatarViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();

        ButterKnife.bind(this, itemView);
    }

    public void bind(final Group group) {
        // default_avatar is the fallback drawable handed to the loader alongside group.avatar.
        ImageLoader.displayCircleImage(mContext, group.avatar, R.drawable.default_avatar, mRivAvatar);

        // Clicks are taken from the avatar image alone, not from the whole row. The listener is
        // read at click time, so it may be set after bind.
        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mGroupOnlyAvatarClickListener != null) {
                    mGroupOnlyAvatarClickListener.onGroupClick(group, getLayoutPosition());
                }
            }
        });
    }

    public void setGroupOnlyAvatarClickListener(OnGroupOnlyAvatarClickListener groupOnlyAvatarClickListener) {
        mGroupOnlyAvatarClickListener = groupOnlyAvatarClickListener;
    }
}
