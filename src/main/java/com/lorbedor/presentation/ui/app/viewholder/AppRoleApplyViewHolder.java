/*
 * Recycler row for the approval role entry: it inflates item_app_approval_role, routes a click
 * anywhere on the row to the listener's onApplyClick, and shows member avatars in a
 * GroupMemberLayout. Each bind builds a new GroupMemberLayoutAdapter and installs it on
 * mGmlMembers. It then feeds the adapter up to six members, loading each avatar from
 * accountInfo.avatar through ImageLoader.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.presentation.ui.app.adapter.AppRoleAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class AppRoleApplyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;

    /**
     * Taken from the parent so the avatar adapter built in bind can inflate item views and load
     * images.
     */
    private final Context mContext;

    public AppRoleApplyViewHolder(@NonNull ViewGroup parent, AppRoleAdapter.OnRoleActionListener onRoleActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_approval_role, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        // Subscribed once per holder, so the listener passed here stays in force across every
        // rebind; a null listener leaves clicks ignored.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRoleActionListener != null) {
                            onRoleActionListener.onApplyClick();
                        }
                    }
                });
    }

    public void bind(ArrayList<AppApprovalRole> members) {
        GroupMemberLayoutAdapter<AppApprovalRole> mMemberLayoutAdapter = new GroupMemberLayoutAdapter<AppApprovalRole>() {
            @Override
            protected View generateItemView() {
                return LayoutInflater.from(mContext).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View view, AppApprovalRole data) {
                // The inflated avatar view is cast to ImageView, so item_group_member_avatar must
                // have an ImageView as its root.
                ImageLoader.displayAvatar(mContext, data.accountInfo.avatar, (ImageView) view);
            }
        };
        mGmlMembers.setAdapter(mMemberLayoutAdapter);
        // At most the first six members are collected and handed to the adapter in a single
        // setData call.
        Observable.from(members).limit(6).toList().subscribe(new Action1<List<AppApprovalRole>>() {
            @Override
            public void call(List<AppApprovalRole> appRoleMembers) {
                // Observable.from over a list emits synchronously, so setData runs before bind
                // returns. With nine members it receives the first six; with none it receives an
                // empty list.
                mMemberLayoutAdapter.setData(appRoleMembers);
            }
        });
    }
}
