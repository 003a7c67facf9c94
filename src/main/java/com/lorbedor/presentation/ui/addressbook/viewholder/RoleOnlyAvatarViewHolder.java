/*
 * Shows one role as a circular avatar and reports taps on the whole item to an optional listener.
 * The listener receives the role and the item's current layout position. bind wires the click
 * handler and then loads the image. The listener can be set at any time, because the handler reads
 * it only when a tap occurs.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnRoleOnlyAvatarClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class RoleOnlyAvatarViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.riv_avatar)
    ImageView mRivAvatar;

    /**
     * May be null. In that case taps are ignored.
     */
    private OnRoleOnlyAvatarClickListener mClickListener;
    private Context                       mContext;

    public RoleOnlyAvatarViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    public void bind(final Contact role) {

        // getLayoutPosition is read at tap time, so the position reported matches where the item
        // currently sits.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mClickListener != null)
                    mClickListener.onRoleClick(role, getLayoutPosition());
            }
        });

        // default_avatar is passed as the image to use when the role's own avatar is not
        // available.
        ImageLoader.displayCircleImage(mContext, role.avatar, R.drawable.default_avatar, mRivAvatar);
    }

    public void setClickListener(OnRoleOnlyAvatarClickListener clickListener) {
        mClickListener = clickListener;
    }
}
