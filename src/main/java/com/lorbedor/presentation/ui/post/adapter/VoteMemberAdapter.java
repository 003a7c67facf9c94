/*
 * Feeds a grid or list of Contact cells. Each cell shows the member's avatar, loaded through
 * ImageLoader, and the member's fullName. The list is kept by reference exactly as given, so later
 * changes the caller makes to it are what the adapter shows on its next redraw. Views are recycled
 * through a ViewHolder kept in each view's tag, so findViewById runs only once per inflated cell.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

/**
 * Grid of the members who voted for one option of a vote: avatar and name per cell.
 */
public class VoteMemberAdapter extends BaseAdapter {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<Contact> mMembers;

    public VoteMemberAdapter(Context context, List<Contact> members) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mMembers = members;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the AdapterView never asks for a position. getItem
        // itself has no null guard.
        return mMembers == null ? 0 : mMembers.size();
    }

    @Override
    public Contact getItem(int position) {
        return mMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the list is reordered or
        // shortened.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating with the parent but attachToRoot false keeps item_vote_member's layout params
        // and leaves adding the view to the AdapterView.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_vote_member, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view always carries the holder set at its inflation, because both
            // branches pass through setTag first.
            holder = (ViewHolder) convertView.getTag();
        }
        Contact member = getItem(position);
        // Image loading is handed to ImageLoader with the adapter's Context, and the cell is bound
        // immediately with whatever avatar value the contact has.
        ImageLoader.displayAvatar(mContext, member.avatar, holder.mIvAvatar);
        holder.mTvName.setText(member.fullName);
        return convertView;
    }

    private static class ViewHolder {
        final ImageView mIvAvatar;
        final TextView mTvName;

        ViewHolder(View itemView) {
            mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
