/*
 * Shows one pending membership request as a RecyclerView row and passes taps on it to a callback.
 * The constructor inflates item_task_member_apply and binds the views with ButterKnife. It then
 * subscribes to clicks on the whole row, the inviter label and the agree and reject labels, and
 * each click reports the holder's layout position. One of two bind overloads fills the row from
 * either a TaskMember or a ProjectMember. They differ in whether an inviter can appear and in how
 * the description line is built.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class TaskMemberApplyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.tv_reject)
    TextView mTvReject;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_inviter)
    TextView mTvInviter;
    @BindView(R.id.tv_des)
    TextView mTvDes;

    /**
     * This is the parent's context, which is used both to load the avatar and to format the
     * inviter string.
     */
    private final Context mContext;
    private final OnTaskMemberApplyItemAction mOnTaskMemberApplyItemAction;

    public TaskMemberApplyViewHolder(ViewGroup parent, OnTaskMemberApplyItemAction onTaskMemberApplyItemAction) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_member_apply, parent, false));
        mContext = parent.getContext();
        mOnTaskMemberApplyItemAction = onTaskMemberApplyItemAction;
        // This must run before the click subscriptions below, because mTvInviter, mTvAgree and
        // mTvReject stay null until they are bound.
        ButterKnife.bind(this, itemView);
        // The listener may be null, so every handler checks it. The position is read when the tap
        // happens, so a recycled holder reports the row it currently shows, not the one it was
        // created for.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTaskMemberApplyItemAction != null) {
                    mOnTaskMemberApplyItemAction.onClickItem(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mTvInviter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTaskMemberApplyItemAction != null) {
                    mOnTaskMemberApplyItemAction.onClickInviter(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mTvAgree).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTaskMemberApplyItemAction != null) {
                    mOnTaskMemberApplyItemAction.onClickAgree(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mTvReject).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTaskMemberApplyItemAction != null) {
                    mOnTaskMemberApplyItemAction.onClickReject(getLayoutPosition());
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void bind(TaskMember taskMember) {
        ImageLoader.displayAvatar(mContext, taskMember.avatar, mIvAvatar);
        mTvName.setText(taskMember.fullName);

        // The label is hidden when inviter_name is null or empty and is shown again otherwise, so
        // a recycled row never keeps a previous inviter's visibility.
        if (TextUtils.isEmpty(taskMember.inviter_name)) {
            mTvInviter.setVisibility(View.GONE);
        } else {
            mTvInviter.setVisibility(View.VISIBLE);
            mTvInviter.setText(mContext.getString(R.string.invitor_template, taskMember.inviter_name));
        }

        // Either field may be empty or null; a null part is joined as a blank.
        mTvDes.setText((taskMember.companyName == null ? "" : taskMember.companyName) + " "
                + (taskMember.profession == null ? "" : taskMember.profession));
    }

    /**
     * Unlike the TaskMember overload, this one never shows an inviter. It shows a description only
     * when both parts are present.
     */
    public void bind(ProjectMember projectMember) {
        ImageLoader.displayAvatar(mContext, projectMember.avatar, mIvAvatar);
        mTvName.setText(projectMember.fullName);
        // A project's request names no inviter.
        mTvInviter.setVisibility(View.GONE);
        // If either part is missing, the line is blank. For example, a company with an empty
        // profession gives an empty description, not the company alone.
        if (TextUtils.isEmpty(projectMember.companyName) || TextUtils.isEmpty(projectMember.profession)) {
            mTvDes.setText("");
        } else {
            mTvDes.setText(projectMember.companyName + " " + projectMember.profession);
        }
    }

    /**
     * Each callback receives only the row position read at tap time, so the receiver must map it
     * back to its own data.
     */
    public interface OnTaskMemberApplyItemAction {
        void onClickItem(int position);

        void onClickInviter(int position);

        void onClickAgree(int position);

        void onClickReject(int position);
    }
}
