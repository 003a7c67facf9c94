/*
 * Shows one member row of an app role. bind fills the name, round avatar and owner label from the
 * member, then decides whether the action icon is visible from the role type, the current user's
 * permission type, the app's project id and who owns the role. The constructor wires two click
 * streams once per holder, and both read mMember at click time, so they act on whichever member
 * bind set last. Tapping the action icon hands the member and the icon to the listener, and
 * tapping the row opens that member's contact detail screen.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class AppRoleMmebersViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_action)
    ImageView mIvAction;
    @BindView(R.id.tv_owner)
    TextView mTvOwner;

    /**
     * Null until the first bind and replaced on every bind, so a recycled holder's clicks always
     * refer to the row it currently shows.
     */
    private AppRole.AppRoleMember mMember;
    private final Context mContext;

    public AppRoleMmebersViewHolder(@NonNull ViewGroup parent, AppRoleMmebersAdapter.OnAppRoleMemberActionListener onAppRoleMemberActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_member, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // Subscribed once in the constructor rather than in bind because the holder is reused; the
        // handler reads mMember when the click happens.
        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener makes action clicks do nothing.
                if (onAppRoleMemberActionListener != null) {
                    onAppRoleMemberActionListener.onMoreClick(mMember, mIvAction);
                }
            }
        });
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Uses the stored context and the bound member's contactId to start the contact
                // detail screen.
                Bundler.contactDetailActivity(mMember.contactId).start(mContext);
            }
        });
    }

    public void bind(AppRole.AppRoleMember member, AppRole appRole, AppDetailData appDetailData, String curUserId, ArrayList<AppRole.AppRoleMember> dataList) {
        mMember = member;
        mTvName.setText(member.fullName);
        ImageLoader.displayCircleImage(mContext, member.avatar, mIvAvatar);
        mTvOwner.setVisibility(member.isOwner ? View.VISIBLE : View.GONE);

        // canAction accepts only permission types 100, 200 and 300, and role type 100 below
        // handles each of those three separately.
        int currentUserPermissionType = appDetailData.permissionType;

        // Role types 0, 10 and 50 share one rule: the icon shows when the current user has an
        // accepted permission type, or when the row is the user's own. Role type 100 has its own
        // table. Any other role type leaves the switch without touching mIvAction, so the icon
        // keeps the visibility from the row this holder showed before.
        switch (appRole.roleType){

            case 0:

                if (canAction(currentUserPermissionType)){
                    mIvAction.setVisibility(View.VISIBLE);
                }else {

                    if (member.contactId.equals(curUserId)){
                        mIvAction.setVisibility(View.VISIBLE);
                    }else {
                        mIvAction.setVisibility(View.GONE);
                    }
                }


                break;

                case 10:

                if (canAction(currentUserPermissionType)){
                    mIvAction.setVisibility(View.VISIBLE);
                }else {

                    if (member.contactId.equals(curUserId)){
                        mIvAction.setVisibility(View.VISIBLE);
                    }else {
                        mIvAction.setVisibility(View.GONE);
                    }
                }
                break;

            case 50:

                if (canAction(currentUserPermissionType)){
                    mIvAction.setVisibility(View.VISIBLE);
                }else {

                    if (member.contactId.equals(curUserId)){
                        mIvAction.setVisibility(View.VISIBLE);
                    }else {
                        mIvAction.setVisibility(View.GONE);
                    }
                }
                break;

            case 100:

                // For permission 200 the result depends on the project id. With an empty id the
                // icon is hidden on the current user's own row and shown on the others; with a
                // project id it is shown on every row.
                if (currentUserPermissionType == 200){

                    if (TextUtils.isEmpty(appDetailData.projectId)){//非项目

                        if (member.contactId.equals(curUserId)){
                            mIvAction.setVisibility(View.GONE);
                        }else {
                            mIvAction.setVisibility(View.VISIBLE);
                        }

                    }else{//项目下的应用

                        mIvAction.setVisibility(View.VISIBLE);
                    }

                }else if (currentUserPermissionType == 100){
                    // With permission 100, owner rows hide the icon and all other rows show it.
                    if (member.isOwner){
                        mIvAction.setVisibility(View.GONE);
                    }else {
                        mIvAction.setVisibility(View.VISIBLE);
                    }
                }else if (currentUserPermissionType == 300){

                    // Permission 300 splits on whether the current user is an owner in dataList.
                    // An owner gets the same outcome as permission 200, and a non-owner gets the
                    // same outcome as permission 100.
                    if (currentUserIsOwner(curUserId,dataList)){

                        if (TextUtils.isEmpty(appDetailData.projectId)){

                            if (member.contactId.equals(curUserId)){
                                mIvAction.setVisibility(View.GONE);
                            }else {
                                mIvAction.setVisibility(View.VISIBLE);
                            }

                        }else {
                            mIvAction.setVisibility(View.VISIBLE);
                        }

                    }else {

                        if (member.isOwner){
                            mIvAction.setVisibility(View.GONE);
                        }else {
                            mIvAction.setVisibility(View.VISIBLE);
                        }

                    }

                }else {
                    // Any other permission type hides the icon for role type 100.
                    mIvAction.setVisibility(View.GONE);
                }

                break;

        }

    }

    /**
     * Scans dataList for the first entry whose contactId equals curUserId and returns that entry's
     * isOwner. It returns false when the list is empty or nothing matches. Example: for [A
     * owner=false, B owner=true] and curUserId B the result is true.
     */
    private boolean currentUserIsOwner(String curUserId,ArrayList<AppRole.AppRoleMember> dataList){
        boolean isOwner = false;
        for (AppRole.AppRoleMember appRoleMember : dataList) {
            if (curUserId.equals(appRoleMember.contactId)){
                isOwner = appRoleMember.isOwner;
                break;
            }
        }
        return isOwner;
    }

    /**
     * True only for 100, 200 or 300; every other value, 0 included, denies the action.
     */
    private boolean canAction(int currentUserPermissionType){
        return currentUserPermissionType == 100
                || currentUserPermissionType == 200
                || currentUserPermissionType == 300;
    }
}
