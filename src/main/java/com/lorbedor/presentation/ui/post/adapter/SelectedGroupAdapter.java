/*
 * Shows the chosen posting groups as rows with a name, an optional project name and a selection
 * tick, and reports row clicks to an OnGroupRangeItemClickListener. The adapter passes its
 * listener into each holder when the holder is created, so setGroupItemClickListener has to be
 * called before rows are created. Each bind fills the text according to the group's type,
 * registers the click handler, and shows or hides the tick from isSelected.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.ui.post.listener.OnGroupRangeItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class SelectedGroupAdapter extends RecyclerView.Adapter<SelectedGroupAdapter.GroupViewHolder> {

    private OnGroupRangeItemClickListener mGroupItemClickListener;

    private LayoutInflater mInflater;

    private List<PostGroupVM> mPostGroupVMList;

    public SelectedGroupAdapter(Context context, List<PostGroupVM> postGroupVMList) {
        mPostGroupVMList = postGroupVMList;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the reference. Rows change after the caller notifies the adapter, because the
     * list is read only in onBindViewHolder and getItemCount.
     */
    public void setPostGroupVMList(List<PostGroupVM> postGroupVMList) {
        mPostGroupVMList = postGroupVMList;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_group_range, parent, false);
        GroupViewHolder groupRangeViewHolder = new GroupViewHolder(view);
        // Holders copy the listener at this point, so a later setGroupItemClickListener call does
        // not reach holders that already exist.
        groupRangeViewHolder.setGroupItemClickListener(mGroupItemClickListener);
        return groupRangeViewHolder;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        holder.bind(mPostGroupVMList.get(position));
    }

    @Override
    public int getItemCount() {
        return mPostGroupVMList.size();
    }

    public void setGroupItemClickListener(OnGroupRangeItemClickListener groupItemClickListener) {
        mGroupItemClickListener = groupItemClickListener;
    }

    public static class GroupViewHolder extends ChildViewHolder {

        private OnGroupRangeItemClickListener mGroupItemClickListener;

        @BindView(R.id.ll_root)
        LinearLayout mllRoot;

        @BindView(R.id.riv_group_avatar)
        RoundedImageView mRivGroupAvatar;

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.iv_select_tick)
        ImageView mIvSelectTick;

        @BindView(R.id.tv_project_name)
        TextView mTvProjectName;


        private Context mContext;


        /**
         * Every row gets its white background and hidden avatar once here, since bind changes
         * neither.
         */
        public GroupViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
            mllRoot.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            mRivGroupAvatar.setVisibility(View.GONE);
        }

        public void setGroupItemClickListener(OnGroupRangeItemClickListener groupItemClickListener) {
            mGroupItemClickListener = groupItemClickListener;
        }


        @SuppressLint("SwitchIntDef")
        public void bind(final PostGroupVM groupVM) {

            // Type 1 is the all colleagues row: its name line shows the fixed string, and the
            // group name moves to the project line, which is visible only for that type. Types 0
            // and 2 show the group name; any other type sets no text.
            if (groupVM.getType() == 1) {
                mTvProjectName.setVisibility(View.VISIBLE);
            } else  {
                mTvProjectName.setVisibility(View.GONE);
            }

            switch (groupVM.getType()) {
                case 0:
                case 2:
                    mTvName.setText(groupVM.getName());
                    break;
                //All colleague.
                case 1:
                    mTvName.setText(mContext.getString(R.string.all_colleague));
                    mTvProjectName.setText(groupVM.getName());
                    break;
                default:
                    break;
            }
            // getLayoutPosition is read at click time, so the reported position follows the row's
            // current place in the layout rather than the position it was bound at.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (null != mGroupItemClickListener) {
                        mGroupItemClickListener.onGroupItemClick(getLayoutPosition(), groupVM);
                    }
                }
            });
            if (groupVM.isSelected()) {
                mIvSelectTick.setVisibility(View.VISIBLE);
            } else {
                mIvSelectTick.setVisibility(View.INVISIBLE);
            }

        }
    }
}
