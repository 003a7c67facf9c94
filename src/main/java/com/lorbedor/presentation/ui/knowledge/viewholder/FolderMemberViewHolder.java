/*
 * Inflates and fills one folder-member row with avatar, name, profession and an admin or owner
 * badge, and decides whether the member's action icon is offered. Click listeners are set once in
 * the constructor and pass the current layout position to the callback. bind() can run many times
 * on the same holder as rows are recycled, so it resets every view it may change.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class FolderMemberViewHolder extends RecyclerView.ViewHolder {

    public interface OnFolderMemberItemAction {

        void onClickItem(int pos);

        void onClickAction(int pos);
    }

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.iv_action)
    ImageView mIvAction;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.admin_text)
    TextView mAdminText;
    private final OnFolderMemberItemAction mOnFolderMemberItemAction;
    private final Context mContext;
    /**
     * Badge text taken from the layout at construction, so an admin row can restore it after the
     * same holder showed the owner string for another member.
     */
    private final CharSequence mAdminDefaultText;

    public FolderMemberViewHolder(ViewGroup parent, OnFolderMemberItemAction onFolderMemberItemAction) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_member, parent, false));
        mContext = parent.getContext();
        mOnFolderMemberItemAction = onFolderMemberItemAction;
        ButterKnife.bind(this, itemView);
        // Must follow ButterKnife.bind, because mAdminText is still null before it.
        mAdminDefaultText = mAdminText.getText();

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnFolderMemberItemAction != null) {
                    mOnFolderMemberItemAction.onClickItem(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnFolderMemberItemAction != null) {
                    mOnFolderMemberItemAction.onClickAction(getLayoutPosition());
                }
            }
        });
    }

    public void bind(FolderMember member, boolean isUserMao, boolean isUserIsAdmin, boolean isCreateByUser) {
        // A null member leaves the row as it was last bound.
        if (member != null) {
            // The badge starts hidden so that a recycled row of an admin or owner does not keep it
            // for a plain member.
            mAdminText.setVisibility(View.GONE);
            if (member.isAdmin()) {
                mAdminText.setVisibility(View.VISIBLE);
                mAdminText.setText(mAdminDefaultText);
            }
            if (member.isOwner()) {
                mAdminText.setVisibility(View.VISIBLE);
                // Owners get the owner text; an admin who is not owner shows the badge's
                // text from the layout.
                mAdminText.setText(mContext.getString(R.string.owner));
            }
            ImageLoader.displayAvatar(mContext, member.avatar, mIvAvatar);
            mTvName.setText(member.fullName);
            mTvDes.setText(member.profession);
            // The action icon shows when the folder was created by the user and isUserMao is
            // false, or when it was not created by the user and isUserMao or isUserIsAdmin holds.
            // Example: isCreateByUser true with isUserMao true hides it; isCreateByUser false with
            // only isUserIsAdmin true shows it.
            if ((isCreateByUser && !isUserMao) || (!isCreateByUser && (isUserMao || isUserIsAdmin))) {
                mIvAction.setVisibility(View.VISIBLE);
            } else {
                mIvAction.setVisibility(View.GONE);
            }
        }
    }
}
