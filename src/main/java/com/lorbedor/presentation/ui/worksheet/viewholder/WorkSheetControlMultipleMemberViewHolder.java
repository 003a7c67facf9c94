/*
 * Shows one member in a worksheet multiple-member list as an avatar, a full name and an action
 * icon, and reports clicks by adapter position. The constructor inflates the row, binds its views,
 * then subscribes click streams on the avatar and the action icon that pass getLayoutPosition() to
 * the listener. The adapter then calls bind for each item to fill the row.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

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
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetControlMultipleMemberAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetControlMultipleMemberViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;

    @BindView(R.id.iv_avatar) RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.iv_action) ImageView mIvAction;

    public WorkSheetControlMultipleMemberViewHolder(ViewGroup parent, WorkSheetControlMultipleMemberAdapter.OnMemberClickActionListener onMemberClickActionListener){
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_sheet_multiple_member,parent,false));
        ButterKnife.bind(this,itemView);
        mContext = parent.getContext();
        // Subscribed once per holder, not per bind, so the position is read when the click
        // happens, which keeps it correct after the holder is recycled to another row.
        RxViewUtil.clicks(mIvAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener is allowed; clicks are then ignored.
                if (null != onMemberClickActionListener){
                    onMemberClickActionListener .onAvatarClick(getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onMemberClickActionListener){
                    onMemberClickActionListener.onMoreActionClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(Contact contact,boolean hasEditPermission){
        // GONE rather than INVISIBLE, so the icon takes no space without edit permission; it is
        // set on every bind because a recycled holder may carry the other state.
        mIvAction.setVisibility(hasEditPermission ? View.VISIBLE : View.GONE);
        mTvName.setText(contact.fullName);
        // mContext is kept from the constructor's parent so the avatar can be loaded here.
        ImageLoader.displayAvatar(mContext,contact.avatar,mIvAvatar);
    }

}
