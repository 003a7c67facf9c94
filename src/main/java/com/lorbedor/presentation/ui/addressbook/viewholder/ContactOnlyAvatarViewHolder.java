/*
 * Shows only a contact's avatar in a RecyclerView row and reports row clicks. The constructor
 * binds mRivAvatar and keeps the row's Context for image loading; bind wires the click and picks
 * the image, either loaded as a circle from contact.avatar or chosen by contact id.
 * setClickListener may be called before or after bind, because the click callback reads the
 * listener only when a click arrives.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactOnlyAvatarClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ContactOnlyAvatarViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.riv_avatar)
    ImageView mRivAvatar;

    private Context mContext;
    private OnContactOnlyAvatarClickListener mClickListener;

    public ContactOnlyAvatarViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    public void bind(Contact contact) {
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With no listener set the click is dropped; getLayoutPosition is read at click
                // time, so it gives the row's position then rather than at bind.
                if (mClickListener != null) {
                    mClickListener.onContactClick(contact, getLayoutPosition());
                }
            }
        });
        if (!TextUtils.isEmpty(contact.avatar)) {
            // The same default_avatar drawable used for unmatched ids below is passed to the
            // loader alongside the URL.
            ImageLoader.displayCircleImage(mContext, contact.avatar, R.drawable.default_avatar, mRivAvatar);
        } else {
            // With no avatar URL, a few fixed contact ids get a built-in icon; any other id gets
            // the default avatar.
            switch (contact.contactId) {
                // contactId must be non-null when avatar is empty, since a switch on a null String
                // throws NullPointerException.
                case "2":
                    mRivAvatar.setImageResource(R.drawable.ic_contact_invite_superior);
                    break;
                case "4":
                    mRivAvatar.setImageResource(R.drawable.ic_contact_invite_last_superior);
                    break;
                case "5":
                    mRivAvatar.setImageResource(R.drawable.ic_apply_create_user);
                    break;
                case "user-self":
                    mRivAvatar.setImageResource(R.drawable.ic_user_self);
                    break;
                case "user-sub":
                    mRivAvatar.setImageResource(R.drawable.ic_user_sub);
                    break;
                default:
                    mRivAvatar.setImageResource(R.drawable.default_avatar);
                    break;
            }
        }


    }

    public void setClickListener(OnContactOnlyAvatarClickListener clickListener) {
        mClickListener = clickListener;
    }
}
