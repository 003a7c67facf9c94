/*
 * Feeds an expandable list for choosing where a post is sent. Each parent row is a SetRange whose
 * children are PostGroupVM entries. The list library creates and binds the rows through these
 * callbacks. Header rows show the range name, a due tip and an expand arrow that points up only
 * while a range that is not due is expanded. Child rows show a group, all colleagues, or a plain
 * name depending on the entry's type. Tapping a child row flips its selected flag and reports the
 * row position and entry to the listener.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lighters.library.expanddrag.Adapter.ExpandDragRecyclerAdapter;
import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lighters.library.expanddrag.ViewHolder.LoadMoreViewHolder;
import com.lighters.library.expanddrag.ViewHolder.ParentViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.ui.post.listener.OnGroupRangeItemClickListener;
import com.lorbedor.presentation.ui.post.model.SetRange;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

/**
 * Generic parameters are parent holder, child holder and load-more holder, in that order.
 */
public class SendRangeAdapter extends ExpandDragRecyclerAdapter<SendRangeAdapter.SetRangeViewHolder, SendRangeAdapter.GroupRangeViewHolder, LoadMoreViewHolder> {

    /**
     * 点击条目的回调
     */
    private OnGroupRangeItemClickListener mGroupItemClickListener;

    private LayoutInflater mInflater;
    private Context mContext;

    public SendRangeAdapter(Context context, List<SetRange> selectableRangeList) {
        super(selectableRangeList);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * This adapter creates no load-more row.
     */
    @Override
    public LoadMoreViewHolder onCreateLoadMoreViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindLoadMoreViewHolder(LoadMoreViewHolder loadMoreViewHolder, int i, int i1, Object o) {

    }

    @Override
    public SetRangeViewHolder onCreateParentViewHolder(ViewGroup parent) {
        return new SetRangeViewHolder(mInflater.inflate(R.layout.item_set_range, parent, false));
    }

    @Override
    public GroupRangeViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        // The listener is copied into each holder when the holder is created. Call
        // setGroupItemClickListener before rows are first created; holders that already exist keep
        // whatever listener they got.
        SendRangeAdapter.GroupRangeViewHolder viewHolder = new GroupRangeViewHolder(mInflater.inflate(R.layout.item_group_range, childViewGroup, false));
        viewHolder.setGroupItemClickListener(mGroupItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindParentViewHolder(SetRangeViewHolder parentViewHolder, int parentPosition, ParentListItem parentListItem) {
        // Every parent item in the list must be a SetRange, or this cast throws
        // ClassCastException.
        SetRange setRange = (SetRange) parentListItem;
        parentViewHolder.bind(setRange);
    }

    @Override
    public void onBindChildViewHolder(GroupRangeViewHolder groupRangeViewHolder, int position, Object childListItem) {
        // Every child item must be a PostGroupVM.
        PostGroupVM groupVM = (PostGroupVM) childListItem;
        groupRangeViewHolder.bind(groupVM);
        groupRangeViewHolder.itemView.setOnLongClickListener(null);
    }

    /**
     * 设置圈子、公司成员点击事件
     *
     * @param groupItemClickListener 回调
     */
    public void setGroupItemClickListener(OnGroupRangeItemClickListener groupItemClickListener) {
        mGroupItemClickListener = groupItemClickListener;
    }

    public static class SetRangeViewHolder extends ParentViewHolder {

        @BindView(R.id.tv_set_range_name)
        TextView mTvSetRangeName;
        @BindView(R.id.iv_expand_flag)
        ImageView mIvExpandFlag;
        @BindView(R.id.tv_due_tips)
        TextView mTvDueTips;

        private SetRange mSetRange;

        public SetRangeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(SetRange setRange) {
            // A due range always shows the triangle, even while expanded. Only an expanded range
            // that is not due shows the up arrow.
            if (isExpanded() && !setRange.isDue) {
                mIvExpandFlag.setImageResource(R.drawable.group_drop_up);
            } else {
                mIvExpandFlag.setImageResource(R.drawable.contacts_department_triangle);
            }
            // The range is kept so setExpanded can apply the same due check when the expansion
            // state changes later.
            mSetRange = setRange;

            if (setRange.isDue) {
                mTvDueTips.setVisibility(View.VISIBLE);
            } else {
                mTvDueTips.setVisibility(View.GONE);
            }
            mTvSetRangeName.setText(setRange.mName);
            mTvSetRangeName.requestLayout();
        }

        /**
         * Keeps the arrow in step when the expansion state changes between binds. Before the first
         * bind mSetRange is null, so the triangle is shown.
         */
        @Override
        public void setExpanded(boolean expanded) {
            super.setExpanded(expanded);
            if (expanded && mSetRange != null && !mSetRange.isDue) {
                mIvExpandFlag.setImageResource(R.drawable.group_drop_up);
            } else {
                mIvExpandFlag.setImageResource(R.drawable.contacts_department_triangle);
            }
        }
    }

    public static class GroupRangeViewHolder extends ChildViewHolder {

        @BindView(R.id.riv_group_avatar)
        RoundedImageView mRivGroupAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_select_tick)
        ImageView mIvSelectTick;
        @BindView(R.id.tv_project_name)
        TextView mTvProjectName;

        private Context mContext;
        private OnGroupRangeItemClickListener mGroupItemClickListener;

        public GroupRangeViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        public void setGroupItemClickListener(OnGroupRangeItemClickListener groupItemClickListener) {
            mGroupItemClickListener = groupItemClickListener;
        }

        @SuppressLint("SwitchIntDef")
        public void bind(final PostGroupVM groupVM) {
            // The project-name line appears only for a common entry of type 1. For example,
            // isCommon true with type 2 hides it.
            if (groupVM.isCommon && groupVM.getType() == 1) {
                mTvProjectName.setVisibility(View.VISIBLE);
            } else {
                mTvProjectName.setVisibility(View.GONE);
            }
            // Types other than 0, 1 and 2 leave the name and avatar as they were, which on a
            // reused row is the previous entry's content.
            switch (groupVM.getType()) {
                case 0://圈子
                    mTvName.setText(groupVM.getName());
                    mRivGroupAvatar.setVisibility(View.VISIBLE);
                    ImageLoader.displayAvatar(mContext, groupVM.getAvatar(), mRivGroupAvatar);
                    break;
                case 1://全部同事
                    // For type 1 the fixed all-colleagues label is the title, and the entry's own
                    // name goes in the project-name line.
                    mTvName.setText(mContext.getString(R.string.all_colleague));
                    mTvProjectName.setText(groupVM.getName());
                    mRivGroupAvatar.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    mTvName.setText(groupVM.getName());
                    mRivGroupAvatar.setVisibility(View.INVISIBLE);
                    break;
            }

            // The click flips selection before notifying, so the listener receives the new state.
            // With no listener, a tap changes nothing. The position is read at click time, not at
            // bind time.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (null != mGroupItemClickListener) {
                        groupVM.setSelected(!groupVM.isSelected());
                        mGroupItemClickListener.onGroupItemClick(getLayoutPosition(), groupVM);
                    }
                }
            });

            // The tick uses INVISIBLE rather than GONE, so it keeps its space and the name does
            // not shift when selection changes.
            if (groupVM.isSelected()) {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                mIvSelectTick.setVisibility(View.VISIBLE);
            } else {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.text_dark));
                mIvSelectTick.setVisibility(View.INVISIBLE);
            }
        }
    }

}
