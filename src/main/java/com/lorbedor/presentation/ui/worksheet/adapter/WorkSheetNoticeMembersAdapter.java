/*
 * Lists the members who receive a worksheet notice under one header row. The header shows a fixed
 * string resource followed by the permission text, and each later position shows the contact at
 * position - 1 through the shared member holder, bound with the current contact id and permission
 * type. Item listeners are handed to member holders when they are created, so the setters affect
 * only holders made afterwards.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNormalViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTextviewViewHolder;

import java.util.ArrayList;

public class WorkSheetNoticeMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int TYPE_HEAD = 100;
    private int TYPE_ITEM = 101;

    private String currentContactId;

    private final ArrayList<Contact> mDataList;

    private int mPermissionType;
    private String mPermissionStr;

    private WorkSheetNormalViewHolder.OnMemberItemClickListener mOnRecyclerItemClickListener;

    private WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction mOnWorkSheetMemberMoreAction;

    public WorkSheetNoticeMembersAdapter(String currentContactId, ArrayList<Contact> dataList, int permissionType, String permissionStr) {
        this.currentContactId = currentContactId;
        this.mDataList = dataList;
        this.mPermissionType = permissionType;
        this.mPermissionStr = permissionStr;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType yields only these two types, so each row gets a holder from one of these
        // branches.
        if (viewType == TYPE_HEAD) {
            return new WorkSheetTextviewViewHolder(parent);
        } else if (viewType == TYPE_ITEM) {
            return new WorkSheetNormalViewHolder(parent, mOnRecyclerItemClickListener,
                    mOnWorkSheetMemberMoreAction);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header text is rebuilt on every bind, so setPermissionStr only has to notify for a
        // change to show.
        if (holder instanceof WorkSheetTextviewViewHolder) {
            ((WorkSheetTextviewViewHolder)holder).mTv.setText(ResUtil.getStringRes(R.string.push_member_tips) + mPermissionStr);
        } else if (holder instanceof WorkSheetNormalViewHolder) {
            ((WorkSheetNormalViewHolder)holder).bind(currentContactId, mDataList.get(position - 1), mPermissionType, false);
        }
    }

    @Override
    public int getItemCount() {
        // The header is always counted, so an empty member list still shows one row.
        return mDataList.size() + 1;
    }


    public void setOnWorkSheetMemberMoreAction(WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction onWorkSheetMemberMoreAction) {
        this.mOnWorkSheetMemberMoreAction = onWorkSheetMemberMoreAction;
    }

    public void setOnRecyclerItemClickListener(WorkSheetNormalViewHolder.OnMemberItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is the header and member i appears at position i + 1.
        return position == 0 ? TYPE_HEAD : TYPE_ITEM;
    }

    public void setPermissionStr(String permissionStr) {
        mPermissionStr = permissionStr;
        notifyDataSetChanged();
    }
}
