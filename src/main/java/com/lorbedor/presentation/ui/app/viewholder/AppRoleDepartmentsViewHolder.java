/*
 * Recycler row for a department entry in the role member list, built from item_app_role_member.
 * bind shows the department name with a fixed department icon and label, and shows the action icon
 * only for permission types 100 and 200. Tapping that icon reports the department from the latest
 * bind, together with the icon view, to onDepartmentMoreClick.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppRoleDepartmentsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_action)
    ImageView mIvAction;
    @BindView(R.id.tv_owner)
    TextView mTvOwner;

    private AppRole.AppRoleMember mMember;
    private final Context mContext;
    /**
     * Replaced on every bind so the click handler, created once in the constructor, reports the
     * row's current department; it is null until the first bind.
     */
    private SelectDepartment mDepartment;

    public AppRoleDepartmentsViewHolder(@NonNull ViewGroup parent, AppRoleMmebersAdapter.OnAppRoleMemberActionListener
            onAppRoleMemberActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_member, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(mIvAction)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onAppRoleMemberActionListener != null) {
                            onAppRoleMemberActionListener.onDepartmentMoreClick(mDepartment, mIvAction);
                        }
                    }
                });
    }

    public void bind(SelectDepartment department, AppRole appRole, AppDetailData appDetailData, String curUserId) {
        mDepartment = department;
        mTvName.setText(department.departmentName);
        mIvAvatar.setImageResource(R.drawable.ic_app_role_department);
        // Visibility is set on each bind so a recycled holder never keeps whatever state an
        // earlier bind left.
        mTvOwner.setVisibility(View.VISIBLE);
        mTvOwner.setText(R.string.department);
        int currentUserPermissionType = appDetailData.permissionType;
        // only these permission types may manage the entry
        switch (currentUserPermissionType) {
            case 100:
            case 200:
                mIvAction.setVisibility(View.VISIBLE);
                break;
            // Any other value, for example 300, hides the icon so the entry cannot be acted on
            // from this row.
            default:
                mIvAction.setVisibility(View.GONE);
                break;
        }
    }
}
