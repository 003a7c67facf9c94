/*
 * Shows one member's request to join. The row holds the member's name, an avatar loaded as a
 * circle, and agree and reject buttons. Each button reports the bound Contact to an approval
 * listener, and both are visible only when the caller grants permission.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetApplyMemberViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.tv_reject)
    TextView mTvReject;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_inviter)
    TextView mTvInviter;
    /**
     * The context from the parent is kept because the image loader needs it on each bind.
     */
    private Context mContext;
    /**
     * May be null, so each click checks it before calling.
     */
    private final OnApprovalMemberActionListener mOnApprovalMemberActionListener;

    public WorkSheetApplyMemberViewholder(ViewGroup parent, final WorkSheetNormalViewHolder.OnMemberItemClickListener onRecyclerItemClickListener, OnApprovalMemberActionListener onApprovalMemberActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_member_apply, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);

        mOnApprovalMemberActionListener = onApprovalMemberActionListener;
    }

    /**
     * Fills the views from the contact. hasPermission controls only whether the two buttons are
     * visible.
     */
    public void bind(final Contact contact, boolean hasPermission) {
        mTvName.setText(contact.fullName);
        // Passes the avatar URL together with default_avatar as a drawable resource.
        ImageLoader.displayCircleImage(mContext, contact.avatar, R.drawable.default_avatar, mIvAvatar);

        mTvAgree.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
        mTvReject.setVisibility(hasPermission ? View.VISIBLE : View.GONE);

        // The click is subscribed inside bind, so the callback captures this bind's contact rather
        // than a field.
        RxViewUtil.clicks(mTvAgree).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnApprovalMemberActionListener != null)
                    mOnApprovalMemberActionListener.agreeApproval(contact);
            }
        });

        // Works like agree and reports the same contact to refuseApproval.
        RxViewUtil.clicks(mTvReject).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnApprovalMemberActionListener != null)
                    mOnApprovalMemberActionListener.refuseApproval(contact);
            }
        });
    }

    /**
     * Callbacks for accepting or refusing a member's request. Each receives the Contact from the
     * row's bind.
     */
    public interface OnApprovalMemberActionListener {
        void agreeApproval(Contact contact);

        void refuseApproval(Contact contact);
    }
}
