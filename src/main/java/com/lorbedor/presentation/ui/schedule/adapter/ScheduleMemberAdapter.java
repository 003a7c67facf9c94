/*
 * Shows a schedule's members in a RecyclerView as header rows and member rows, and reports taps on
 * a row's more-action icon by its position. setDataList copies the members into mList, works out
 * from the current contact's own row whether the viewer is a member and has refused, then
 * refreshes the list. getItemViewType marks ScheduleMemberHeaderVM entries as type 0 and
 * everything else as type 1; onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills name, avatar, role and the third-party label by the member's concrete type. The
 * more-action icon depends on the flags set in setDataList, so data must go through that method
 * for rows to show the right actions.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.adapters.BaseRecyclerViewAdapter;
import com.lorbedor.data.model.net.schedule.IScheduleUser;
import com.lorbedor.data.model.net.schedule.ScheduleEmailUser;
import com.lorbedor.data.model.net.schedule.ScheduleThirdUser;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleMemberHeaderVM;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ScheduleMemberAdapter extends BaseRecyclerViewAdapter {

    /**
     * Used for string resources and avatar loading during binding.
     */
    private Context mContext;
    /**
     * Owned by the adapter and never reassigned; setDataList replaces its contents in place.
     */
    private List<IScheduleUser> mList = new ArrayList<>();
    /**
     * Compared against each ScheduleUser's contactId in setDataList to find the viewer's own row.
     */
    private final String mCurrentContactId;
    /**
     * True only when the viewer's contact id appears among the ScheduleUser entries.
     */
    private boolean mIsMember;
    /**
     * True when the viewer's own row has confirmStatus 2; together with mIsMember it hides every
     * non-founder more-action icon.
     */
    private boolean mIsRefused;

    /**
     * May stay null; the click handler checks before calling it.
     */
    private OnMoreActionClickListener mOnMoreActionClickListener;

    /**
     * Rows appear only after setDataList fills mList.
     */
    public ScheduleMemberAdapter(Context context, List<IScheduleUser> list, String currentContactId) {
        super(context);
        mContext = context;
        mCurrentContactId = currentContactId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 0 is the header, matching what getItemViewType returns for ScheduleMemberHeaderVM
        // entries.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_schedule_member_item_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_schedule_member_item_content, parent, false);
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Position indexes straight into mList, so headers occupy their own positions alongside
        // members.
        IScheduleUser scheduleUser = mList.get(position);
        // A header holder bound to a non-header entry is left untouched.
        if (holder instanceof HeaderViewHolder && scheduleUser instanceof ScheduleMemberHeaderVM) {
            ((HeaderViewHolder) holder).mLabelView.setText(scheduleUser.getName());
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.mNameTv.setText(scheduleUser.getName());

            // Visibility is set both ways because holders are recycled between rows of different
            // types.
            if (scheduleUser instanceof ScheduleThirdUser) {
                itemViewHolder.mTvThirdInvite.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.mTvThirdInvite.setVisibility(View.GONE);
            }

            if (scheduleUser instanceof ScheduleUser) {
                ScheduleUser user = (ScheduleUser) scheduleUser;
                ImageLoader.displayAvatar(mContext, user.getAvatar(), itemViewHolder.mAvatarIv);
                if (position == 1) {
                    // 1 总是等于群主
                    itemViewHolder.mRoleTv.setText(mContext.getString(R.string.schedule_member_founder));
                    itemViewHolder.mIvMoreAction.setVisibility(View.GONE);
                } else {
                    // Every ScheduleUser except the one at position 1 gets the joiner label.
                    itemViewHolder.mRoleTv.setText(getJoinedUserRole());
                    if (!mIsMember || mIsRefused) {
                        itemViewHolder.mIvMoreAction.setVisibility(View.GONE);
                    } else {
                        itemViewHolder.mIvMoreAction.setVisibility(View.VISIBLE);
                    }
                }
            } else if (scheduleUser instanceof ScheduleEmailUser) {
                // Email users have no avatar URL here, so the bundled default avatar is shown.
                itemViewHolder.mAvatarIv.setImageResource(R.drawable.default_avatar);
                itemViewHolder.mIvMoreAction.setVisibility(View.VISIBLE);
            } else if (scheduleUser instanceof ScheduleThirdUser) {
                ScheduleThirdUser user = (ScheduleThirdUser) scheduleUser;
                ImageLoader.displayAvatar(mContext, user.getAvatar(), itemViewHolder.mAvatarIv);
                // Third-party users show the foreign-member label and their own avatar.
                itemViewHolder.mRoleTv.setText(getThirdMemberRole());
                itemViewHolder.mIvMoreAction.setVisibility(View.VISIBLE);
            }

            // This overrides every more-action visibility set above except the founder's hidden
            // one, so for the other rows only the viewer's own membership and refusal state decide
            // it in the end.
            if (!mIsMember || mIsRefused || (position == 1 && scheduleUser instanceof ScheduleUser)) {
                itemViewHolder.mIvMoreAction.setVisibility(View.GONE);
            } else {
                itemViewHolder.mIvMoreAction.setVisibility(View.VISIBLE);
            }

            // The click reports the position captured when this row was bound, for example 3 for
            // the fourth entry, and does nothing while no listener is set.
            RxViewUtil.clicks(itemViewHolder.mIvMoreAction).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnMoreActionClickListener != null) {
                        mOnMoreActionClickListener.onMoreActionClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // mList is never null, so this is simply its size; zero entries show an empty list.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers give 0 and members 1; an out-of-range position also falls back to 0, the header
        // type.
        return mList == null || position < 0 || position >= mList.size() || mList.get(position) instanceof ScheduleMemberHeaderVM ? 0 : 1;
    }

    /**
     * Role text for members who joined, shown on every ScheduleUser row but the founder's.
     */
    private String getJoinedUserRole() {
        return mContext.getString(R.string.schedule_member_joiner);
    }

    /**
     * Role text for ScheduleThirdUser rows.
     */
    private String getThirdMemberRole() {
        return mContext.getString(R.string.schedule_member_foreign);
    }

    /**
     * Holds the single label of a header row, filled from the header entry's getName.
     */
    private class HeaderViewHolder extends BaseViewHolder {

        public TextView mLabelView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mLabelView = (TextView) itemView.findViewById(R.id.tv_schedule_member_header_text);
        }
    }

    /**
     * Holds the avatar, name, role, third-invite label and more-action icon of a member row.
     */
    private class ItemViewHolder extends BaseViewHolder {

        public RoundedImageView mAvatarIv;
        public ImageView mIvMoreAction;
        public TextView mNameTv;
        public TextView mRoleTv;
        public TextView mTvThirdInvite;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mAvatarIv = (RoundedImageView) itemView.findViewById(R.id.iv_schedule_member_item_avatar);
            mIvMoreAction = (ImageView) itemView.findViewById(R.id.iv_more_action);
            mNameTv = (TextView) itemView.findViewById(R.id.tv_schedule_member_item_user);
            mRoleTv = (TextView) itemView.findViewById(R.id.tv_schedule_member_item_role);
            mTvThirdInvite = (TextView) itemView.findViewById(R.id.tv_third_invite);
        }
    }

    /**
     * Replacing the listener affects rows already bound, since their click handlers read the field
     * at click time.
     */
    public void setOnMoreActionClickListener(OnMoreActionClickListener onMoreActionClickListener) {
        mOnMoreActionClickListener = onMoreActionClickListener;
    }

    /**
     * memberList must not be null, because addAll throws on null.
     */
    public void setDataList(List<IScheduleUser> memberList) {
        mList.clear();
        mList.addAll(memberList);
        // mIsMember and mIsRefused are reset on every call and then set from the viewer's row; if
        // the viewer appears twice, the last match decides mIsRefused.
        mIsMember = false;
        mIsRefused = false;
        for (IScheduleUser scheduleUser : mList) {
            if (scheduleUser instanceof ScheduleUser) {
                // Each ScheduleUser in the list needs a non-null contactId, since equals is called
                // on it.
                if (((ScheduleUser) scheduleUser).contactId.equals(mCurrentContactId)) {
                    mIsMember = true;
                    // 2 表示已拒绝
                    mIsRefused = ((ScheduleUser) scheduleUser).confirmStatus == 2;
                }
            }
        }
        // Every row is rebound, so the new membership flags reach each row's more-action icon.
        notifyDataSetChanged();
    }

    /**
     * Receives the mList position of the row whose more-action icon was tapped.
     */
    public interface OnMoreActionClickListener {
        void onMoreActionClick(int position);
    }
}
