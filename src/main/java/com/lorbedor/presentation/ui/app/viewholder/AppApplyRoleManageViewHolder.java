/*
 * Displays one applicant in a role approval list: an avatar, a full name and an agree label whose
 * text, colour and visibility follow the request status. The constructor binds the views and
 * subscribes once to taps on the agree label and long presses on the row. Both handlers read mRole
 * from the latest bind and report the holder's current layout position, so bind must run before
 * either gesture is handled.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppApplyRoleManageViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;

    private final Context mContext;
    private AppApprovalRole mRole;

    public AppApplyRoleManageViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_apply_role_manager, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // Only status 1 items react to agree clicks and long clicks
        RxViewUtil.clicks(mTvAgree).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mRole.status == 1 && onRecyclerItemClickListener != null) {
                    // The agree label is passed as the clicked view, while the long press below
                    // passes itemView.
                    onRecyclerItemClickListener.onItemClick(mTvAgree, getLayoutPosition());
                }
            }
        });
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mRole.status == 1 && onRecyclerItemLongClickListener != null) {
                    onRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                }
            }
        });
    }



    public void bind(AppApprovalRole appApprovalRole) {
        mRole = appApprovalRole;
        ImageLoader.displayAvatar(mContext, appApprovalRole.accountInfo.avatar, mIvAvatar);
        mTvName.setText(appApprovalRole.accountInfo.fullName);
        // Status 1 shows a blue agree label, status 3 a gray already-refused label, and status 2
        // hides the label. Any other status leaves the label as the holder's previous bind set it.
        switch (appApprovalRole.status) {
            case 2:
                // GONE keeps the old text and colour, so cases 1 and 3 set text, colour and
                // visibility together for a reused holder.
                mTvAgree.setVisibility(View.GONE);
                break;
            case 1:
                mTvAgree.setText(R.string.agree);
                mTvAgree.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                mTvAgree.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTvAgree.setText(R.string.already_refuse);
                mTvAgree.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                mTvAgree.setVisibility(View.VISIBLE);
                break;
        }
    }
}
