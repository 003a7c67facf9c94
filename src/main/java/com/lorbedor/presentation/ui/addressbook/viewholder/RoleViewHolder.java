/*
 * Shows one role row with name, role name and avatar, and reports taps on the row to an optional
 * listener. bind fills the text and image and sets the click handler. The divider is not touched
 * by bind, so its visibility comes only from showDivider. The listener is checked for null at tap
 * time.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnRoleItemClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import rx.functions.Action1;

public class RoleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView         mTvName;
    @BindView(R.id.tv_role)
    TextView         mTvRole;
    @BindView(R.id.divider)
    View             mDivider;

    private Context                mContext;
    private OnRoleItemClickListener mOnRoleItemClickListener;

    /**
     * The context is read from the item view so that bind can pass it to the image loader.
     */
    public RoleViewHolder(View itemView,boolean isShowDueTip) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Contact role) {
        // The listener receives the position first and the role second, the reverse of the
        // avatar-only holder's callback. The position is read when the tap happens.
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRoleItemClickListener != null) {
                    mOnRoleItemClickListener.onRoleClick(getLayoutPosition(),role);
                }
            }
        });
        mTvName.setText(role.fullName);
        mTvRole.setText(role.roleName);
        ImageLoader.displayAvatar(mContext, role.avatar, mIvAvatar);
    }

    /**
     * GONE removes the divider's space as well as hiding it. A reused holder keeps its previous
     * divider state until this is called again.
     */
    public void showDivider(boolean isShow) {
        mDivider.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setOnRoleItemClickListener(OnRoleItemClickListener onRoleItemClickListener) {
        mOnRoleItemClickListener = onRoleItemClickListener;
    }
}
