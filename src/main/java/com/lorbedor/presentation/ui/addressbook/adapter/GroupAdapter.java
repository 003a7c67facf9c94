/*
 * Lists groups in the given order. When isShowInitial is set, each group's upper-case initial
 * appears only on the first row of a run of equal initials, and the same initial feeds the fast
 * scroller's bubble. The show-initial flag and the click listener are applied to holders once,
 * when they are created.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.GroupViewHolder;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    public static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_NORMAL = 1;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Group> mGroupList;
    private OnGroupItemClickListener mGroupItemClickListener;
    private boolean isShowInitial = false;

    public GroupAdapter(Context context, List<Group> groupList, boolean isShowInitial) {
        this.mContext = context;
        this.mGroupList = groupList;
        mInflater = LayoutInflater.from(mContext);
        this.isShowInitial = isShowInitial;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GroupViewHolder viewHolder = new GroupViewHolder(mInflater.inflate(R.layout.item_group_new, parent, false));
        // Holders are configured only here, so the click listener must be set before the list
        // creates them; earlier holders keep the old listener.
        viewHolder.showTvInitial(isShowInitial);
        viewHolder.setGroupItemClickListener(mGroupItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        // When initials are hidden, the initial text is left untouched and only bind runs.
        if(isShowInitial){
            if (getItemViewType(position) == ITEM_TYPE_HEADER) {
                holder.setInitialChar(mGroupList.get(position).getInitialUpperCase());
            } else {
                holder.setInitialChar("");
            }
        }
        holder.bind(mGroupList.get(position));
    }

    @Override
    public int getItemCount() {
        return mGroupList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The header rule matches the initial display: for initials A, A, B the types are header,
        // normal, header. The list must be sorted by initial for each letter to get one header.
        return position == 0 ? ITEM_TYPE_HEADER : this.mGroupList.get(position).getInitialUpperCase().equals(this.mGroupList.get(position - 1).getInitialUpperCase()) ? ITEM_TYPE_NORMAL : ITEM_TYPE_HEADER;
    }

    public void setGroupItemClickListener(OnGroupItemClickListener groupItemClickListener) {
        this.mGroupItemClickListener = groupItemClickListener;
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Positions outside the list give an empty bubble.
        return (pos >= 0 && pos < mGroupList.size()) ? mGroupList.get(pos).getInitialUpperCase() : "";
    }
}
