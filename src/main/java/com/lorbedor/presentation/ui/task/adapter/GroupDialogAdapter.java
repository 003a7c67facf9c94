package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

/**
 * Lists the joined groups in the project openness dialog, one row per group with its avatar, name
 * and a tick when the group's isSelected flag is set. The list is the caller's live list, so flag
 * changes show after notifyDataSetChanged.
 */
public class GroupDialogAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<Group> mGroups;

    public GroupDialogAdapter(Context context, List<Group> groups) {
        mInflater = LayoutInflater.from(context);
        mGroups = groups;
    }

    @Override
    public int getCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public Group getItem(int position) {
        return mGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_group_range, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Group group = getItem(position);
        ImageLoader.displayAvatar(convertView.getContext(), group.avatar, holder.mRivGroupAvatar);
        holder.mTvName.setText(group.groupName);
        holder.mTvProjectName.setVisibility(View.GONE);
        // INVISIBLE keeps the tick's space, so the row width does not change with the selection.
        holder.mIvSelectTick.setVisibility(group.isSelected ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    /**
     * True when no group in the list is selected.
     */
    public boolean checkIfNothingSelected() {
        if (mGroups != null) {
            for (Group group : mGroups) {
                if (group.isSelected) {
                    return false;
                }
            }
        }
        return true;
    }

    private static class ViewHolder {
        final RoundedImageView mRivGroupAvatar;
        final TextView mTvName;
        final ImageView mIvSelectTick;
        final TextView mTvProjectName;

        ViewHolder(View itemView) {
            mRivGroupAvatar = (RoundedImageView) itemView.findViewById(R.id.riv_group_avatar);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mIvSelectTick = (ImageView) itemView.findViewById(R.id.iv_select_tick);
            mTvProjectName = (TextView) itemView.findViewById(R.id.tv_project_name);
        }
    }
}
