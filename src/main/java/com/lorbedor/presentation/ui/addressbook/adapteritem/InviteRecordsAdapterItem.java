/*
 * Shows one invitation record: the invitee's avatar, full name and whether they have joined. bind
 * reads everything from vm.getData(), and the joined state sets both the label's text and its
 * color.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationRecordVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class InviteRecordsAdapterItem extends BaseAdapterItem<InvitationRecordVM> {

    @BindView(R.id.tv_invite_record_account)
    TextView mTvInviteRecordAccount;

    @BindView(R.id.tv_invite_record_label)
    TextView mTvInviteRecordLabel;

    @BindView(R.id.iv_invite_records_avatar)
    RoundedImageView mIvInviteRecordsAvatar;

    @Override
    public int getLayoutResId() {
        return R.layout.item_invite_record;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<InvitationRecordVM> invitationRecordVMS, InvitationRecordVM vm, int position) {
        // A null view model or null data returns before any view is touched, so the row keeps
        // whatever an earlier bind left there.
        if (vm == null || vm.getData() == null) {
            return;
        }
        ImageLoader.displayAvatar(mView.getContext(), vm.getData().avatar, mIvInviteRecordsAvatar);
        mTvInviteRecordAccount.setText(vm.getData().fullName);

        // A member gets invite_record_joined in text_main color; anyone else gets
        // invite_record_unjoined in text_sub.
        if (vm.getData().isMember) {
            mTvInviteRecordLabel.setText(getString(R.string.invite_record_joined));
            mTvInviteRecordLabel.setTextColor(getColor(R.color.text_main));
        } else {
            mTvInviteRecordLabel.setText(getString(R.string.invite_record_unjoined));
            mTvInviteRecordLabel.setTextColor(getColor(R.color.text_sub));
        }
    }
}
