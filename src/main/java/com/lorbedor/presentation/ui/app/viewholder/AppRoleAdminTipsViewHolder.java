/*
 * Recycler row that inflates item_app_role_admin_tip without attaching it to parent, binds its
 * views through ButterKnife and shows the given tips string in mTvAdminOrOwner.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class AppRoleAdminTipsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_admin_or_owner)
    TextView mTvAdminOrOwner;
    @BindView(R.id.ll_member_tips)
        LinearLayout mLlMemberTips;

    public AppRoleAdminTipsViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_admin_tip, parent, false));
        // ButterKnife.bind has to follow super, because itemView exists only after the super call
        // has inflated it.
        ButterKnife.bind(this, itemView);
    }

    public void bind(String tips) {
        mTvAdminOrOwner.setText(tips);
    }
}
