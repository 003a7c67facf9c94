/*
 * Shows one task member in a filter list: avatar, name, and a selection mark driven by the
 * member's selected flag. Taps on the root layout go to an item-click listener with the row's
 * current layout position. The click subscription is made once in the constructor, while bind runs
 * for each member the row displays.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ProjectFilterChargerViewholder extends RecyclerView.ViewHolder {
    /**
     * Holds the parent list's context, which the image loader uses to draw the circular avatar.
     */
    private final Context mContext;

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_select_status)
    ImageView mIvSelectStatus;
    @BindView(R.id.root)
    RelativeLayout mRoot;

    public ProjectFilterChargerViewholder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_filter_charger, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // Clicks are taken from the root layout, not the whole item view. A null listener is
        // allowed and simply ignores taps.
        RxViewUtil.clicks(mRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onRecyclerItemClickListener) {
                    onRecyclerItemClickListener.onItemClick(mRoot, getLayoutPosition());
                }
            }
        });
    }

    public void bind(TaskMember taskMember) {
        mTvName.setText(taskMember.fullName);
        ImageLoader.displayCircleImage(mContext, taskMember.avatar, R.drawable.default_avatar, mIvAvatar);
        // GONE removes the mark from the layout, so an unselected member's mark takes up no space
        // in the row.
        mIvSelectStatus.setVisibility(taskMember.mIsSelected ? View.VISIBLE : View.GONE);
    }
}
