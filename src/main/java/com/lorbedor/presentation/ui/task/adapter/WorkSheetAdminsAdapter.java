/*
 * Shows worksheet members in a RecyclerView. The regular mDataList contacts come first. When
 * mApkMemberDataList is not empty, they are followed by a title row, the apk members and a closing
 * title row. getItemViewType and getItemCount work out this layout from the two list sizes, and
 * onBindViewHolder uses the same offsets to pick the contact, so the three must change together.
 * The permission type and apk name are applied to member rows during binding. The two listeners
 * are handed to holders when the holders are created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNormalViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTextviewViewHolder;

import java.util.ArrayList;

public class WorkSheetAdminsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both lists are replaced by the constructor arguments and held by reference, not copied.
     */
    private ArrayList<Contact> mDataList = new ArrayList<>();
    private ArrayList<Contact> mApkMemberDataList = new ArrayList<>();
    private WorkSheetNormalViewHolder.OnMemberItemClickListener mOnRecyclerItemClickListener;
    private int mPermissionType;
    private WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction mOnWorkSheetMemberMoreAction;
    /**
     * Row types returned by getItemViewType and handled in both switch statements.
     */
    private final int TYPE_TITLE_FROM_APK = 0;
    private final int TYPE_ITEM_FROM_APK = 1;
    private final int TYPE_NORMAL = 2;
    private final int TYPE_ITEM_TITLE_APK_BOTTOM = 3;
    private String mApkName;

    public WorkSheetAdminsAdapter(ArrayList<Contact> dataList, int permissionType, ArrayList<Contact> adminsFromApk) {
        mDataList = dataList;
        mPermissionType = permissionType;
        mApkMemberDataList = adminsFromApk;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            // The top and bottom title rows use the same holder class; they differ only in the int
            // passed to bind.
            case TYPE_TITLE_FROM_APK: {
                holder = new WorkSheetTextviewViewHolder(parent);
                break;
            }
            case TYPE_ITEM_FROM_APK: {
                holder =  new WorkSheetNormalViewHolder(parent, mOnRecyclerItemClickListener, mOnWorkSheetMemberMoreAction);
                break;
            }
            case TYPE_NORMAL: {
                holder = new WorkSheetNormalViewHolder(parent, mOnRecyclerItemClickListener, mOnWorkSheetMemberMoreAction);
                break;
            }
            case TYPE_ITEM_TITLE_APK_BOTTOM: {
                holder = new WorkSheetTextviewViewHolder(parent);
                break;
            }
            // getItemViewType only returns the four types above, so this fallback is not reached
            // through it.
            default:
                holder = new WorkSheetNormalViewHolder(parent, mOnRecyclerItemClickListener, mOnWorkSheetMemberMoreAction);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int  type = getItemViewType(position);
        switch (type) {
            case TYPE_TITLE_FROM_APK: {
                WorkSheetTextviewViewHolder h = (WorkSheetTextviewViewHolder) holder;
                h.bind(4);
                break;
            }
            case TYPE_ITEM_FROM_APK: {
                WorkSheetNormalViewHolder h = (WorkSheetNormalViewHolder) holder;
                h.bindApkName(mApkName);
                // Apk members come after the regular rows and the top title, so the index is
                // shifted by 1 plus the regular count. With 2 regular and 3 apk members, positions
                // 3 to 5 map to apk indices 0 to 2. The true flag sets these rows apart from
                // regular rows, which pass false.
                h.bind("", mApkMemberDataList.get(position - 1 - mDataList.size()), mPermissionType, true);
                break;
            }
            case TYPE_NORMAL: {
                WorkSheetNormalViewHolder h = (WorkSheetNormalViewHolder) holder;
                h.bind("", mDataList.get(position), mPermissionType, false);
                break;
            }
            case TYPE_ITEM_TITLE_APK_BOTTOM: {
                WorkSheetTextviewViewHolder h = (WorkSheetTextviewViewHolder) holder;
                h.bind(5);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int  type;
        // With no regular members the top title sits at position 0. When both lists are empty the
        // count is 0, so this method is not used.
        if (mDataList.isEmpty()) {
            if (position == 0) {
                type = TYPE_TITLE_FROM_APK;
            } else if (position <= mApkMemberDataList.size()){
                type = TYPE_ITEM_FROM_APK;
            } else {
                type = TYPE_ITEM_TITLE_APK_BOTTOM;
            }
        } else {
            // Example with 2 regular and 3 apk members: rows 0-1 are normal, row 2 is the title,
            // rows 3-5 are apk members and row 6 is the bottom title, which matches the count of
            // 7. When the apk list is empty, every position is below the regular size, so only
            // normal rows appear.
            if (position < mDataList.size()) {
                type = TYPE_NORMAL;
            } else if (position == mDataList.size()) {
                type = TYPE_TITLE_FROM_APK;
            } else if (position < mDataList.size() + 1 + mApkMemberDataList.size()) {
                type = TYPE_ITEM_FROM_APK;
            } else {
                type = TYPE_ITEM_TITLE_APK_BOTTOM;
            }
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // Counts two extra rows, the top and bottom titles, when apk members exist.
        return mDataList.size() + mApkMemberDataList.size()  + (mApkMemberDataList.isEmpty() ? 0 : 2);
    }

    /**
     * Read only when holders are created, so it must be set before the list is first laid out to
     * reach every row.
     */
    public void setOnWorkSheetMemberMoreAction(WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction onWorkSheetMemberMoreAction) {
        this.mOnWorkSheetMemberMoreAction = onWorkSheetMemberMoreAction;
    }

    /**
     * Like the action listener, this is captured by holders at creation, not at bind time.
     */
    public void setOnRecyclerItemClickListener(WorkSheetNormalViewHolder.OnMemberItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    /**
     * Refreshes every row because the name is applied to each apk member row in onBindViewHolder.
     */
    public void setApkName(String apkName) {
        this.mApkName = apkName;
        notifyDataSetChanged();
    }
}
