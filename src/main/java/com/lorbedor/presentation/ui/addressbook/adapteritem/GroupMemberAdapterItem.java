/*
 * Fills one group-member row from a GroupMemberVM: avatar, name, company, profession, a role label
 * and a more-operations button. The three constructor values (permission flag, current user id and
 * list type) are fixed per item and decide which label and button appear. The listener set through
 * setMoreOperateClickListener is read only when the button is clicked.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupMemberAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class GroupMemberAdapterItem extends BaseAdapterItem<GroupMemberVM> {

    @BindView(R.id.iv_avatar)
    public ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.iv_more_operate)
    ImageView mIvMoreOperate;
    @BindView(R.id.tv_role_label)
    TextView mTvRoleLabel;

    private GroupMemberAdapter.OnGroupMemberMoreOperateClickListener mMoreOperateClickListener;
    /**
     * Set once in the constructor. bind calls equals on mCurrentUserId against each member's
     * contactId, so it must be non-null.
     */
    private final boolean mHasOperatePermission;
    private final String mCurrentUserId;
    /**
     * Compared against GroupMemberActivity.Type.GROUP to choose between the owner label and the
     * creator label.
     */
    private final int mType;

    public GroupMemberAdapterItem(boolean hasOperatePermission, String currentUserId, int type) {
        mHasOperatePermission = hasOperatePermission;
        mCurrentUserId = currentUserId;
        mType = type;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_group_member_new;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<GroupMemberVM> vms, final GroupMemberVM vm, final int position) {
        final GroupMember vo = vm.getData();
        ImageLoader.displayCircleImage(mView.getContext(), vo.avatar, R.drawable.ic_default, mIvAvatar);
        // A member with groupMemberStatus 2 has its name wrapped in the group_in_activated format
        // string; any other status shows the plain name.
        if (vo.groupMemberStatus == 2) {
            mTvName.setText(mView.getContext().getString(R.string.group_in_activated, vo.fullName));
        } else {
            mTvName.setText(vo.fullName);
        }
        mTvName.requestLayout();
        // Every branch sets the label's visibility, so a label from an earlier bind of this view
        // is not carried over to another member. Examples: a creator with groupUserRole 1 in a
        // GROUP list shows group_owner, a creator in any other list type shows creator, and a
        // non-creator with role 1 shows admin.
        if (vo.isCreateUser) {
            if (mType == GroupMemberActivity.Type.GROUP) {
                if (1 == vo.groupUserRole) {
                    mTvRoleLabel.setVisibility(View.VISIBLE);
                    mTvRoleLabel.setText(R.string.group_owner);
                } else {
                    mTvRoleLabel.setVisibility(View.GONE);
                }

            } else {
                mTvRoleLabel.setVisibility(View.VISIBLE);
                mTvRoleLabel.setText(R.string.creator);
            }

            // Applied to every creator, including when the label was just set GONE.
            mTvRoleLabel.setBackgroundResource(R.drawable.bg_group_owner);
        } else {
            //是管理员
            if (vo.groupUserRole == 1) {
                mTvRoleLabel.setVisibility(View.VISIBLE);
                mTvRoleLabel.setText(R.string.admin);
                mTvRoleLabel.setBackgroundResource(R.drawable.bg_group_admin);
            } else {
                mTvRoleLabel.setVisibility(View.GONE);
            }
        }

        mTvCompany.setText(vo.companyName);
        mTvCompany.requestLayout();

        mTvProfession.setText(vo.profession);
        mTvProfession.requestLayout();

        //主导者无法被编辑
        if (!mHasOperatePermission || mCurrentUserId.equals(vo.contactId) || (vo.isCreateUser && 1 == vo.groupUserRole)) {
            // INVISIBLE keeps the button's space in the layout. The button is hidden when the
            // viewer lacks permission, when the row is the viewer's own, or when the member is a
            // creator with role 1.
            mIvMoreOperate.setVisibility(View.INVISIBLE);
        } else {
            mIvMoreOperate.setVisibility(View.VISIBLE);
            // The subscription captures this bind's vm and position. The listener field is read at
            // click time, so a listener set after bind still receives clicks.
            RxViewUtil.clicks(mIvMoreOperate).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mMoreOperateClickListener != null) {
                        mMoreOperateClickListener.onMoreOperateClick(vm, position);
                    }
                }
            });
        }
    }

    public void setMoreOperateClickListener(GroupMemberAdapter.OnGroupMemberMoreOperateClickListener moreOperateClickListener) {
        this.mMoreOperateClickListener = moreOperateClickListener;
    }
}
