/*
 * Shows one task member as a RecyclerView row with an optional action icon, and forwards taps to a
 * callback. The constructor inflates item_task_member, binds the views with ButterKnife, and
 * subscribes to clicks on the row and on the action icon. Both clicks report the holder's layout
 * position at tap time. bind fills in the avatar, name and description, and shows the action icon
 * only when its flag is true.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class TaskMemberViewHolder extends RecyclerView.ViewHolder {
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
    private final OnTaskMemberItemAction mOnTaskMemberItemAction;

    public TaskMemberViewHolder(ViewGroup parent, OnTaskMemberItemAction onTaskMemberItemAction) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_member, parent, false));
        mContext = parent.getContext();
        mOnTaskMemberItemAction = onTaskMemberItemAction;
        // Binding must come before the subscriptions, because mIvAction is null until then.
        ButterKnife.bind(this, itemView);
        // The listener may be null, so both handlers check it before calling.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTaskMemberItemAction != null) {
                    mOnTaskMemberItemAction.onClickItem(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTaskMemberItemAction != null) {
                    mOnTaskMemberItemAction.onClickAction(getLayoutPosition());
                }
            }
        });
    }

    /**
     * mIsCharger only controls whether the action icon, and so the onClickAction tap target, is
     * visible.
     */
    public void bind(TaskMember taskMember, boolean mIsCharger) {
        // The admin label is hidden every time this row is bound.
        mAdminText.setVisibility(View.GONE);
        ImageLoader.displayAvatar(mContext, taskMember.avatar, mIvAvatar);
        mTvName.setText(taskMember.fullName);
        // The description joins the non-empty parts. With a company and no profession it reads
        // "company " with a trailing space. With only a profession it reads just the profession.
        String information = "";
        if (!TextUtils.isEmpty(taskMember.companyName)) {
            information += (taskMember.companyName + " ");
        }
        if (!TextUtils.isEmpty(taskMember.profession)) {
            information += taskMember.profession;
        }
        // When both parts are empty, the description view is hidden instead of showing blank text.
        if (!TextUtils.isEmpty(information)) {
            mTvDes.setText(information);
            mTvDes.setVisibility(View.VISIBLE);
        } else {
            mTvDes.setVisibility(View.GONE);
        }
        mIvAction.setVisibility(mIsCharger ? View.VISIBLE : View.GONE);
    }

    public interface OnTaskMemberItemAction {
        void onClickItem(int position);

        void onClickAction(int position);
    }
}
