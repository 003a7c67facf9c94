/*
 * Row holder for a group list. bind loads the avatar, sets the name, shows a tick for selected
 * groups and routes row clicks to the group listener. showTvInitial and setInitialChar let the
 * adapter control the initial-letter header separately for each position. The listener and context
 * are held per holder, and bind reads the listener only when a click happens.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class GroupViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public, unlike the other bound views, so code outside the holder can reach the avatar
     * directly.
     */
    @BindView(R.id.iv_group_avatar)
    public RoundedImageView mIvGroupAvatar;
    @BindView(R.id.tv_initial)
    TextView mTvInitial;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.iv_select_tick)
    ImageView mIvSelectTick;

    /**
     * Taken from itemView in the constructor and passed to ImageLoader on every bind.
     */
    private Context mContext;
    private OnGroupItemClickListener mGroupItemClickListener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Group group) {
        ImageLoader.displayAvatar(mContext, group.avatar, mIvGroupAvatar);
        mTvGroupName.setText(group.groupName);

        // The tick is shown only when group.isSelected is true. GONE drops its space for
        // unselected rows.
        if (group.isSelected) {
            mIvSelectTick.setVisibility(View.VISIBLE);
        } else {
            mIvSelectTick.setVisibility(View.GONE);
        }

        // Asks for a fresh measure of the name view after its text and the neighbouring tick's
        // visibility have both changed in this bind.
        mTvGroupName.requestLayout();

        // The group is captured per bind. The position comes from getLayoutPosition at click time,
        // so it matches the row the holder shows when tapped.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mGroupItemClickListener != null) {
                    mGroupItemClickListener.onGroupItemClick(getLayoutPosition(), group);
                }
            }
        });
    }

    /**
     * The adapter decides per position whether this row starts a new initial-letter section.
     */
    public void showTvInitial(boolean isShow) {
        if (isShow) {
            mTvInitial.setVisibility(View.VISIBLE);
        } else {
            mTvInitial.setVisibility(View.GONE);
        }
    }

    public void setInitialChar(String initialChar) {
        mTvInitial.setText(initialChar);
    }

    public void setGroupItemClickListener(OnGroupItemClickListener groupItemClickListener) {
        mGroupItemClickListener = groupItemClickListener;
    }
}
