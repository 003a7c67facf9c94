/*
 * Recycler row for a company job entry in the role member list, built from the same
 * item_app_role_member layout as the department row. bind shows the job's job_name with a fixed
 * job icon and label. It shows the action icon only when appDetailData.permissionType is 100 or
 * 200. Tapping the icon hands the last bound job and the icon view to onJobMoreClick.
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
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppRoleJobsViewHolder extends RecyclerView.ViewHolder {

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
     * Set by each bind and read by the click handler, so a tap reports the job currently shown; a
     * tap before any bind would report null.
     */
    private CompanyJob mJob;

    public AppRoleJobsViewHolder(@NonNull ViewGroup parent, AppRoleMmebersAdapter.OnAppRoleMemberActionListener
            onAppRoleMemberActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_member, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        // The subscription is made once in the constructor; a null listener makes taps do nothing.
        RxViewUtil.clicks(mIvAction)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onAppRoleMemberActionListener != null) {
                            onAppRoleMemberActionListener.onJobMoreClick(mJob, mIvAction);
                        }
                    }
                });
    }

    public void bind(CompanyJob companyJob, AppRole appRole, AppDetailData appDetailData, String curUserId) {
        mJob = companyJob;
        mTvName.setText(companyJob.job_name);
        mIvAvatar.setImageResource(R.drawable.ic_role_job);
        mTvOwner.setVisibility(View.VISIBLE);
        mTvOwner.setText(R.string.job);
        int currentUserPermissionType = appDetailData.permissionType;
        // only these permission types may manage the entry
        switch (currentUserPermissionType) {
            case 100:
            case 200:
                mIvAction.setVisibility(View.VISIBLE);
                break;
            // For permission type 0, or any value other than 100 and 200, the icon is hidden. This
            // also undoes a VISIBLE state left by an earlier bind of a recycled holder.
            default:
                mIvAction.setVisibility(View.GONE);
                break;
        }
    }
}
