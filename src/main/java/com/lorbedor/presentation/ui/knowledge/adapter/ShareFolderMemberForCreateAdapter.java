/*
 * Lists the members of a RootDetail in a RecyclerView, one FolderMemberViewHolder row per member
 * entry. Each row is bound with whether that member equals the current user, plus two fixed flags,
 * and passes item actions to the callback set on the adapter.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.knowledge.viewholder.FolderMemberViewHolder;

public class ShareFolderMemberForCreateAdapter extends RecyclerView.Adapter {

    private RootDetail mRootDetail;
    private Contact mCurrentUser;
    private FolderMemberViewHolder.OnFolderMemberItemAction mOnFolderMemberItemAction;

    public ShareFolderMemberForCreateAdapter(RootDetail rootDetail, Contact currentUser) {
        this.mRootDetail = rootDetail;
        this.mCurrentUser = currentUser;
    }

    /**
     * Set this before rows are created: the callback is handed to each holder at creation, so
     * holders built earlier keep the old value.
     */
    public void setOnFolderMemberItemAction(FolderMemberViewHolder.OnFolderMemberItemAction onFolderMemberItemAction) {
        this.mOnFolderMemberItemAction = onFolderMemberItemAction;
    }

    @Override
    @SuppressLint("RtlHardcoded")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderMemberViewHolder(parent, mOnFolderMemberItemAction);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderMemberViewHolder holder1 = (FolderMemberViewHolder) holder;
        FolderMember member = getItem(position);
        // Uses FolderMember.equals against a Contact to flag the current user; the last two flags
        // are always false and true here.
        holder1.bind(member,member.equals(mCurrentUser),false,true);
    }
    @Override
    public int getItemCount() {
        // Reads the member list from mRootDetail on every call, so member must be non-null.
        return mRootDetail.member.size();
    }

    public FolderMember getItem(int position) {
        return mRootDetail.member.get(position);
    }
}
