/*
 * Shows one role card. bind writes the role name, a count summary of users, jobs and departments,
 * and the optional description. When the current user belongs to a role whose type is not 100, it
 * also sets a blue border and a "my role" tag. Last it fills a strip of avatars, with job and
 * department icons first. The constructor subscribes to row clicks once and reports the layout
 * position minus mHeadCount, so the caller receives an index into its role list. mHeadCount is
 * refreshed on each bind and read at click time.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class AppRoleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_role_name)
    TextView mTvRoleName;
    @BindView(R.id.tv_members_num)
    DrawableBoundsTextView mTvMembersNum;
    @BindView(R.id.tv_role_desc)
    TextView mTvRoleDesc;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;
    @BindView(R.id.tv_my_role)
    TextView mTvMyRole;

    /**
     * Number of header rows ahead of the roles in the adapter. bind stores it so clicks can
     * translate the layout position.
     */
    private int mHeadCount;
    private final Context mContext;
    public AppRoleViewHolder(@NonNull ViewGroup parent ,OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // Example: with headCount 1, a tap on layout position 3 reports index 2. The
                    // position is read at click time, so moves after binding are reflected.
                    onRecyclerItemClickListener.onItemClick(
                            itemView,
                            (getLayoutPosition() - mHeadCount));
                }
            }
        });
    }

    public void bind(AppRole appRole,String curUserId,int headCount) {
        mHeadCount = headCount;
        mTvRoleName.setText(appRole.name);

        // Joins the summary parts with '、'. The user count always appears, even when it is zero;
        // the job and department parts are added only for non-empty lists. For 3 users, no jobs
        // and 2 departments the text is the user string, '、', then the department string.
        StringBuilder mStringBuilder = new StringBuilder();
        mStringBuilder.append(ResUtil.getStringRes(R.string.num_of_app_role,CollectionUtil.isEmpty(appRole.users)?0:appRole.users.size()));

        if (appRole.mJobs != null && !appRole.mJobs.isEmpty()){
            mStringBuilder.append('、').append(ResUtil.getStringRes(R.string.num_of_app_job,CollectionUtil.isEmpty(appRole.mJobs)?0:appRole.mJobs.size()));
        }

        if (appRole.mDepartments != null && !appRole.mDepartments.isEmpty()){
            mStringBuilder.append('、').append(ResUtil.getStringRes(R.string.num_of_app_department,CollectionUtil.isEmpty(appRole.mDepartments)?0:appRole.mDepartments.size()));
        }

        mTvMembersNum.setText(mStringBuilder.toString());

        // A null or empty description hides the view. Otherwise the view is made visible again,
        // which matters because a recycled holder may have hidden it.
        if (TextUtils.isEmpty(appRole.description)){
            mTvRoleDesc.setVisibility(View.GONE);
        }else {
            mTvRoleDesc.setVisibility(View.VISIBLE);
            mTvRoleDesc.setText(appRole.description);
        }

        // Becomes true when any user's contactId equals curUserId. The loop keeps scanning after a
        // match, and a null users list leaves it false.
        boolean inCurrentRole = false;

        if (appRole.users != null){
            for (AppRole.AppRoleMember user : appRole.users) {
                if (user.contactId.equals(curUserId)){
                    inCurrentRole = true;
                }
            }
        }

        // Only logs the summary view's measured width and left and right edges 100 ms later; it
        // changes no state.
        mTvMembersNum.postDelayed(new Runnable() {
            @Override
            public void run() {
                int width = mTvMembersNum.getMeasuredWidth();
                int right = mTvMembersNum.getRight();
                L.d("mTvMembersNum:"+width+"     ==="+right+"    ==="+mTvMembersNum.getLeft());
            }
        },100);


        // Role type 100 always gets the gray border and no tag, even when the current user is a
        // member. Other types use membership to choose between the blue and gray border.
        if (appRole.roleType != 100){
            if (inCurrentRole){//是否在当前角色里
                mLlBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_8_white_blue_boder));
                mTvMyRole.setVisibility(View.VISIBLE);
            }else {
                mTvMyRole.setVisibility(View.GONE);
                mLlBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_8_white_gray_boder));
            }
        }else {
            mTvMyRole.setVisibility(View.GONE);
            mLlBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_8_white_gray_boder));
        }

        // The avatar strip is hidden only when users, departments and jobs are all null or empty.
        if (CollectionUtil.isEmpty(appRole.users) && CollectionUtil.isEmpty(appRole.mDepartments) && CollectionUtil.isEmpty(appRole.mJobs)){
            mGmlMembers.setVisibility(View.GONE);
        }else {
            mGmlMembers.setVisibility(View.VISIBLE);

            // A new adapter is built on each bind. generateItemView inflates the avatar item
            // without a parent, and displayAvatar checks the department flag first, then the job
            // flag, and otherwise loads the user's image.
            GroupMemberLayoutAdapter mMemberLayoutAdapter = new GroupMemberLayoutAdapter<AppRole.AppRoleMember>() {

                @SuppressLint("InflateParams")
                @Override
                protected View generateItemView() {
                    return LayoutInflater.from(mContext).inflate(R.layout.item_group_member_avatar, null);
                }

                @Override
                protected void displayAvatar(View view, AppRole.AppRoleMember projectMember) {
                    ImageView iv = (ImageView) view;
                    if (projectMember.mIisDepartment){
                        iv.setImageResource(R.drawable.ic_app_role_department);
                    }else if (projectMember.mIsJob){
                        iv.setImageResource(R.drawable.ic_role_job);
                    }else {
                        // A user without an avatar URL loads nothing, so the ImageView keeps
                        // whatever the inflated layout shows.
                        if (!TextUtils.isEmpty(projectMember.avatar))
                        ImageLoader.displayAvatar(mContext, projectMember.avatar, iv);
                    }
                }
            };
            mGmlMembers.setAdapter(mMemberLayoutAdapter);

            // When jobs or departments exist, placeholder members go first in the order jobs,
            // departments, then real users, so they take the leading slots of the strip.
            if ((appRole.mDepartments != null && !appRole.mDepartments.isEmpty()) || (appRole.mJobs != null && !appRole.mJobs.isEmpty())){

                ArrayList<AppRole.AppRoleMember> mAppRoleMembers = new ArrayList<>();

                if (appRole.mJobs != null && appRole.mJobs.size() > 0){
                    for (CompanyJob mJob : appRole.mJobs) {
                        // Job placeholders are built with false and then flagged mIsJob, while
                        // department placeholders below are built with true.
                        AppRole.AppRoleMember appRoleMember = new AppRole.AppRoleMember(false);
                        appRoleMember.mIsJob = true;
                        mAppRoleMembers.add(appRoleMember);
                    }
                }

                if (appRole.mDepartments != null && appRole.mDepartments.size() > 0){
                    for (SelectDepartment department : appRole.mDepartments) {
                        mAppRoleMembers.add(new AppRole.AppRoleMember(true));
                    }
                }


                if (appRole.users != null && appRole.users.size() > 0){
                    mAppRoleMembers.addAll(appRole.users);
                }

                // Observable.just emits the list as a single item, so setData is called once with
                // the whole combined list.
                Observable.just(mAppRoleMembers).limit(8).subscribe(new Action1<List<AppRole.AppRoleMember>>() {
                    @Override
                    public void call(List<AppRole.AppRoleMember> appRoleMembers) {
                        mMemberLayoutAdapter.setData(appRoleMembers);
                    }
                });
            }else {
                // This branch only runs when users is non-empty: jobs and departments are both
                // empty here, and the earlier check already hid the strip when all three were
                // empty.
                Observable.just(appRole.users).limit(8).subscribe(new Action1<List<AppRole.AppRoleMember>>() {
                    @Override
                    public void call(List<AppRole.AppRoleMember> appRoleMembers) {
                        mMemberLayoutAdapter.setData(appRoleMembers);
                    }
                });
            }
        }
    }
}
