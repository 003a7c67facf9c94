/*
 * Fills a folder-member row that either offers agree and refuse buttons for a pending application
 * or shows an optional action icon for an existing member. Listeners are attached in bind() rather
 * than in the constructor, and they pass the FolderMember object itself to the adapter's
 * OnMemberClickListener, so callers get the member directly instead of an index.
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
import com.lorbedor.presentation.ui.knowledge.adapter.FolderMemberAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class NewFolderMemberViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_action)
    ImageView mIvAction;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.tv_refuse)
    TextView mTvRefuse;
    private Context mContext;

    public NewFolderMemberViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder_member, parent, false));
        // Views are bound before bind() can run, and bind() uses both them and the stored context.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
    }

    /**
     * A null member leaves the row unchanged, and a null listener makes every click a no-op.
     */
    public void bind(final FolderMember member, boolean showAction, final FolderMemberAdapter.OnMemberClickListener listener) {
        if (member != null) {
            ImageLoader.displayAvatar(mContext, member.avatar, mRivAvatar);
            mTvName.setText(member.fullName);
            // Pending application: the action icon is hidden and both decision buttons are shown,
            // so the icon and the buttons never appear together.
            if (member.waitingForApply()) {
                mIvAction.setVisibility(View.GONE);
                mTvAgree.setVisibility(View.VISIBLE);
                mTvRefuse.setVisibility(View.VISIBLE);
                // Member is final so these handlers report the member bound in this call.
                RxViewUtil.clicks(mTvAgree).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if(listener != null){
                            listener.onApplyAgree(member);
                        }
                    }
                });
                RxViewUtil.clicks(mTvRefuse).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onApplyRefuse(member);
                        }
                    }
                });
            } else {
                // Non-pending members hide the decision buttons that a recycled pending row may
                // have shown, and the action icon follows showAction.
                mTvAgree.setVisibility(View.GONE);
                mTvRefuse.setVisibility(View.GONE);
                mIvAction.setVisibility(showAction?View.VISIBLE:View.GONE);
                // Wired even when showAction hides the icon, but a GONE view gets no taps, so it
                // only fires when the icon is visible.
                RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null) {
                            listener.onAction(member);
                        }
                    }
                });
            }
            // Row clicks are wired for pending and existing members alike.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (listener != null) {
                        listener.onClick(member);
                    }
                }
            });

        }
    }
}
