/*
 * Shows the contacts chosen for a worksheet control as rows, followed by one extra trailing row
 * that is bound with a null contact. Every row is also bound with the same mOutPos, control,
 * member count and edit permission. Changing any of these through the setters therefore redraws
 * the whole list. Row clicks go to the WorkSheetControlMembersViewholder listener that each holder
 * receives when it is created, so that listener must be set before rows exist.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlMembersViewholder;

import java.util.ArrayList;

// 表单成员选择控件列表适配器
public class WorkSheetControlMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private WorksheetTemplateControl mControl;
    private ArrayList<Contact> mDataList = new ArrayList<>();
    /**
     * Passed unchanged to every row's bind. setOutPos redraws all rows so they pick up the new
     * value.
     */
    private int mOutPos;
    private WorkSheetControlMembersViewholder.OnItemClickListener mOnItemClickListener;
    // 添加成员删除成员权限
    private boolean mHasPermissionEdit = true;
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public WorkSheetControlMembersAdapter(WorkSheetControlMembersViewholder.OnItemClickListener onItemClickListener,
                                          OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setControl(WorksheetTemplateControl mControl) {
        this.mControl = mControl;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(WorkSheetControlMembersViewholder.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOutPos(int mOutPos) {
        this.mOutPos = mOutPos;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list, the control and the permission flag together and then redraws, so a
     * separate setControl call is not needed.
     */
    public void setDataList(ArrayList<Contact> dataList, WorksheetTemplateControl control, boolean hasPermissionEdit) {
        mDataList = dataList;
        mControl = control;
        mHasPermissionEdit = hasPermissionEdit;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders capture mOnItemClickListener here. Calling setOnItemClickListener later only
        // affects holders created afterwards.
        return new WorkSheetControlMembersViewholder(parent, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetControlMembersViewholder) {
            // The row after the last contact has no contact behind it, so it is bound with null
            // instead of reading past the end of the list. Example: with 3 contacts there are 4
            // rows, and position 3 binds null with a count of 3.
            if (position == mDataList.size()) {
                ((WorkSheetControlMembersViewholder) holder).bind(null, mOutPos, mControl, mDataList.size(), mHasPermissionEdit);
            } else {
                ((WorkSheetControlMembersViewholder) holder).bind(mDataList.get(position), mOutPos, mControl, mDataList.size(), mHasPermissionEdit);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the contact count to make room for the trailing null-bound row, so an
        // empty list still shows one row.
        return mDataList.size() + 1;
    }
}
