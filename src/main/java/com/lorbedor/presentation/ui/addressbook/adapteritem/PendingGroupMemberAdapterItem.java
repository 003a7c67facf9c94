/*
 * Fills one pending-member row with avatar, name, company and profession, and wires its agree and
 * refuse buttons. Both buttons pass the GroupMember and row position to the
 * OnPendingGroupMemberClickListener set through setPendingGroupMemberClickListener. The listener
 * is looked up at click time, so clicks before one is set do nothing.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupMemberAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class PendingGroupMemberAdapterItem extends BaseAdapterItem<GroupMemberVM> {

    @BindView(R.id.iv_avatar)
    public ImageView mIvAvatar;
    @BindView(R.id.tv_operate)
    TextView mTvAgree;
    @BindView(R.id.tv_refuse)
    TextView mTvRefuse;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;

    private GroupMemberAdapter.OnPendingGroupMemberClickListener mPendingGroupMemberClickListener;

    @Override
    public int getLayoutResId() {
        return R.layout.item_pending_group_member;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<GroupMemberVM> vms, GroupMemberVM vm, final int position) {
        // vm must be non-null with non-null data, since its fields are read without checks.
        final GroupMember member = vm.getData();
        ImageLoader.displayCircleImage(mView.getContext(), member.avatar, R.drawable.ic_default, mIvAvatar);
        mTvName.setText(member.fullName);
        mTvCompany.setText(member.companyName);
        mTvProfession.setText(member.profession);
        // Each subscription captures this bind's member and position; agree calls onAgreeClick and
        // refuse calls onRefuseClick.
        RxViewUtil.clicks(mTvAgree).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mPendingGroupMemberClickListener != null)
                    mPendingGroupMemberClickListener.onAgreeClick(member, position);
            }
        });
        RxViewUtil.clicks(mTvRefuse).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mPendingGroupMemberClickListener != null)
                    mPendingGroupMemberClickListener.onRefuseClick(member, position);
            }
        });
    }

    /**
     * May be called before or after bind; passing null makes both buttons do nothing.
     */
    public void setPendingGroupMemberClickListener(GroupMemberAdapter.OnPendingGroupMemberClickListener pendingGroupMemberClickListener) {
        this.mPendingGroupMemberClickListener = pendingGroupMemberClickListener;
    }
}
