/*
 * Shows task working members in a RecyclerView in up to two sections, each headed by a label row:
 * one for the mMostList members and one for the mAllList members. getItemCount and getItemViewType
 * work out a flat row layout from the two list sizes. onCreateViewHolder builds a label or contact
 * holder for each type, and onBindViewHolder maps a member row back into the right list with the
 * same offsets. All three methods must change together: moving a label in one means changing the
 * offsets in the others. The lists are held by reference, so the caller must notify the adapter
 * when their sizes change.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.net.task.TaskWorkingMember;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class TeamWorkListAdapter extends RecyclerView.Adapter {

    @IntDef({Type.TYPE_LABEL_MOST, Type.TYPE_LABEL_ALL, Type.TYPE_MEMBER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int TYPE_LABEL_MOST = 0;
        int TYPE_LABEL_ALL = 1;
        int TYPE_MEMBER = 2;
    }

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * These empty initial lists are always replaced by the constructor arguments, which are stored
     * as given, not copied.
     */
    private List<TaskWorkingMember> mMostList = new ArrayList<>();
    private List<TaskWorkingMember> mAllList = new ArrayList<>();
    /**
     * Handed to each contact holder when it is created. Holders built before
     * setWorkingMemberClickListener is called keep the value the field had at that time.
     */
    private OnContactItemClickListener mOnContactItemClickListener;

    public TeamWorkListAdapter(Context context, List<TaskWorkingMember> mostList, List<TaskWorkingMember> allList) {
        mMostList = mostList;
        mAllList = allList;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, @Type int viewType) {

        RecyclerView.ViewHolder vh = null;
        View view;

        // Both label types inflate the same layout; their text and background are set in
        // onBindViewHolder.
        switch (viewType) {

            case Type.TYPE_LABEL_MOST:
                view = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_project_top_label, parent, false);
                vh = new TextViewHolder(view, Gravity.START, null, null);
                break;

            case Type.TYPE_LABEL_ALL:
                view = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_project_top_label, parent, false);
                vh = new TextViewHolder(view, Gravity.START, null, null);
                break;

            case Type.TYPE_MEMBER:
                ContactViewHolder holder = new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, parent, false));
                holder.setOnContactItemClickListener(mOnContactItemClickListener);
                vh = holder;
                break;

        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position. If the holder is not of the expected
        // class, the instanceof checks below skip binding.
        @Type int type = getItemViewType(position);
        TaskWorkingMember taskWorkingMember;
        switch (type) {
            case Type.TYPE_LABEL_MOST:
                if (holder instanceof TextViewHolder) {
                    TextViewHolder h = (TextViewHolder) holder;
                    h.tv.setText(R.string.most_working_member);
                    h.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_chat));
                    break;
                }
                break;
            case Type.TYPE_LABEL_ALL:
                if (holder instanceof TextViewHolder) {
                    TextViewHolder h = (TextViewHolder) holder;
                    h.tv.setText(R.string.all_working_member);
                    h.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_chat));
                    break;
                }
                break;
            case Type.TYPE_MEMBER:
                if (holder instanceof ContactViewHolder) {
                    ContactViewHolder h = (ContactViewHolder) holder;
                    // The three branches below mirror the cases in getItemCount, and at most one
                    // of them applies.
                    taskWorkingMember = new TaskWorkingMember();
                    if (mMostList.size() > 0 &&  mAllList.size() > 0){
                        // Example with 3 most and 4 all members: row 0 is a label, rows 1-3 are
                        // most members, row 4 is a label and rows 5-8 are all members. Position 5
                        // gives 5-3-2 = 0, the first all member. Position 2 gives most index 1.
                        // Position 4 is a label and never reaches this branch.
                        if (position > mMostList.size()) {
                            taskWorkingMember = mAllList.get(position - mMostList.size() - 2);
                        }else {
                            taskWorkingMember = mMostList.get(position - 1);
                        }
                    }
                    if (mMostList.size() == 0 &&  mAllList.size() > 0){
                        // Only one label row comes before these members, so the offset is 1.
                        taskWorkingMember = mAllList.get(position - 1);
                    }
                    if (mMostList.size() > 0 &&  mAllList.size() == 0){
                        taskWorkingMember = mMostList.get(position - 1);
                    }
                    h.bind(taskWorkingMember);
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        // Each non-empty list adds one label row, so 3 most and 4 all members give 9 rows. Two
        // empty lists give no rows at all, not even labels.
        if (mMostList.size() > 0 &&  mAllList.size() > 0){
            itemCount = mMostList.size() + mAllList.size() + 2;
        }else if (mMostList.size() == 0 &&  mAllList.size() > 0){
            itemCount = mAllList.size() + 1 ;
        }else if (mMostList.size() > 0 &&  mAllList.size() == 0){
            itemCount = mMostList.size() + 1 ;
        }else if (mMostList.size() == 0 &&  mAllList.size() == 0){
            itemCount = 0;
        }
        return itemCount;
    }

    @Override
    public
    @Type
    int getItemViewType(int position) {
        // The -1 case for two empty lists is never used for layout, because getItemCount returns 0
        // then.
        int itemViewType = 0;
        if (mMostList.size() > 0 &&  mAllList.size() > 0){
            if (position == 0) {
                itemViewType =  Type.TYPE_LABEL_MOST;
            } else if (position == mMostList.size()+1) {
                itemViewType =  Type.TYPE_LABEL_ALL;
            } else {
                itemViewType =  Type.TYPE_MEMBER;
            }
        }else if (mMostList.size() == 0 &&  mAllList.size() > 0){
            itemViewType =  position == 0 ? Type.TYPE_LABEL_ALL : Type.TYPE_MEMBER;
        }else if (mMostList.size() > 0 &&  mAllList.size() == 0){
            if (position == 0) {
                itemViewType =  Type.TYPE_LABEL_MOST;
            } else {
                itemViewType =  Type.TYPE_MEMBER;
            }
        }else if (mMostList.size() == 0 &&  mAllList.size() == 0){
            itemViewType =  -1;
        }
        return itemViewType;
    }

    public void setWorkingMemberClickListener(OnContactItemClickListener workingMemberClickListener) {
        mOnContactItemClickListener = workingMemberClickListener;
    }

}
