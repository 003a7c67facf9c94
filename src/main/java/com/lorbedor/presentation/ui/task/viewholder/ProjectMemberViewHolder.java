/*
 * Row for one project member in a RecyclerView. The constructor inflates item_task_member, binds
 * the views and subscribes two click streams, one for the whole row and one for the action icon;
 * each forwards the current layout position to the OnProjectMemberItemAction given at
 * construction. Of the two bind overloads, the shorter shows the avatar and name and toggles the
 * action icon by isCharger. The longer one also sets the role label and the profession, and shows
 * the action icon for chargers or admins.
 */
package com.lorbedor.presentation.ui.task.viewholder;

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
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.qiniu.android.utils.StringUtils;

import rx.functions.Action1;

public class ProjectMemberViewHolder extends RecyclerView.ViewHolder{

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


    private final Context mContext;
    private final OnProjectMemberItemAction mOnProjectMemberItemAction;

    public ProjectMemberViewHolder(ViewGroup parent, final OnProjectMemberItemAction onTaskMemberItemAction) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_member, parent, false));

        mContext = parent.getContext();
        mOnProjectMemberItemAction = onTaskMemberItemAction;
        ButterKnife.bind(this, itemView);

        // The action icon has its own subscription that reports onClickAction, separate from the
        // row's onClickItem. Both read getLayoutPosition at click time and skip the call when no
        // listener was given.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnProjectMemberItemAction != null){
                    mOnProjectMemberItemAction.onClickItem(getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnProjectMemberItemAction != null){
                    mOnProjectMemberItemAction.onClickAction(getLayoutPosition());
                }
            }
        });
    }

    public void bind(ProjectMember projectMember, boolean isCharger) {
        ImageLoader.displayAvatar(mContext, projectMember.avatar, mIvAvatar);
        mTvName.setText(projectMember.fullName);
        mTvDes.setText(projectMember.fullName);
        // Here the action icon depends only on isCharger; the four-argument overload also takes
        // isAdmin into account.
        mIvAction.setVisibility(isCharger ? View.VISIBLE : View.GONE);
    }

    /**
     * The admin label starts hidden on each bind so a recycled row does not keep a stale label.
     * Admins show it as Admin. The charger check runs second, so a member
     * who is both shows the charger text.
     */
    public void bind(ProjectMember projectMember, boolean isCharger, boolean isAdmin,String chargerId) {
        mAdminText.setVisibility(View.GONE);
        if (projectMember.is_admin){
            mAdminText.setText(R.string.admin);
            mAdminText.setVisibility(View.VISIBLE);
        }
        // equals returns false for a null chargerId, so when no charger id is passed only the
        // admin text can show.
        if(projectMember.contactId.equals(chargerId)){
            mAdminText.setText(mContext.getString(R.string.task_charge_user));
            mAdminText.setVisibility(View.VISIBLE);
        }
        ImageLoader.displayAvatar(mContext, projectMember.avatar, mIvAvatar);
        // A null or empty fullName is shown as empty text.
        if (StringUtils.isNullOrEmpty(projectMember.fullName)) {
            mTvName.setText("");
        } else {
            mTvName.setText(projectMember.fullName);
        }
        mTvDes.setText(projectMember.profession);
        // The action icon follows the isCharger and isAdmin flags passed in, not the member's own
        // flags. For example, isCharger false with isAdmin true still shows it.
        if (isCharger || isAdmin) {
            mIvAction.setVisibility(View.VISIBLE);
        } else {
            mIvAction.setVisibility(View.GONE);
        }
    }

    public interface OnProjectMemberItemAction{
        void onClickItem(int position);

        void onClickAction(int position);
    }
}
