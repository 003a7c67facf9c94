/*
 * Builds the post range picker list from one range view model, using one of two layouts chosen by
 * whether the model has any projects. With projects, the list is a project label, one row per
 * project and a final personal row; without them, it is a personal label followed by one row per
 * personal group. getItemViewType maps each position to a row type, onCreateViewHolder inflates a
 * matching holder and hands it the click listener, and onBindViewHolder fills it from the model,
 * shifting list indexes by one for the label row. Taps on group, project and personal rows go back
 * through OnPostFilterRangeClickListener.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class PostSelectableRangeAdapter extends RecyclerView.Adapter {

    /**
     * Row type ids shared by getItemViewType, onCreateViewHolder and onBindViewHolder; the values
     * must stay distinct because RecyclerView keeps recycled holders apart by them.
     */
    private static final int ITEM_TYPE_LABEL_COMMON = 0;
    private static final int ITEM_TYPE_COMMON = 1;
    private static final int ITEM_TYPE_LABEL_PROJECT = 2;
    private static final int ITEM_TYPE_PERSONAL = 3;
    private static final int ITEM_TYPE_PROJECT = 4;
    private static final int ITEM_TYPE_LABEL_PERSONAL = 5;
    private static final int ITEM_TYPE_PERSONAL_GROUP = 6;

    /**
     * Read on every count, type and bind call, so it must be non-null before the RecyclerView
     * first asks for items.
     */
    private PostSelectableRangeVM mSelectableRangeVM;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnPostFilterRangeClickListener mRangeClickListener;

    public PostSelectableRangeAdapter(Context context, PostSelectableRangeVM selectableRangeVM) {
        mSelectableRangeVM = selectableRangeVM;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Only swaps the reference; rows on screen change after the caller notifies the adapter, for
     * example with notifyDataSetChanged.
     */
    public void setSelectableRangeVM(PostSelectableRangeVM selectableRangeVM){
        mSelectableRangeVM = selectableRangeVM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Group rows and personal-group rows share one layout and holder, and all three label
        // types share the label holder; only the bind step tells them apart.
        switch (viewType) {
            case ITEM_TYPE_COMMON:
            case ITEM_TYPE_PERSONAL_GROUP:
                PostGroupViewHolder postGroupViewHolder = new PostGroupViewHolder(mInflater.inflate(R.layout.item_post_filter_group, parent, false));
                // The listener is taken as it is at this moment, so setRangeClickListener has to
                // be called before rows are first created; a recycled holder keeps the listener it
                // was built with.
                postGroupViewHolder.setPostFilterRangeClickListener(mRangeClickListener);
                holder = postGroupViewHolder;
                break;
            case ITEM_TYPE_LABEL_COMMON:
            case ITEM_TYPE_LABEL_PERSONAL:
            case ITEM_TYPE_LABEL_PROJECT:
                holder = new LabelViewHolder(mInflater.inflate(R.layout.item_post_filter_label, parent, false));
                break;
            case ITEM_TYPE_PERSONAL:
                PostPersonalViewHolder postPersonalViewHolder = new PostPersonalViewHolder(mInflater.inflate(R.layout.item_post_filter_personal, parent, false));
                postPersonalViewHolder.setPostFilterRangeClickListener(mRangeClickListener);
                holder = postPersonalViewHolder;
                break;
            case ITEM_TYPE_PROJECT:
                PostProjectViewHolder postProjectViewHolder = new PostProjectViewHolder(mInflater.inflate(R.layout.item_post_filter_project, parent, false));
                postProjectViewHolder.setPostFilterRangeClickListener(mRangeClickListener);
                holder = postProjectViewHolder;
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is worked out again from the position rather than read from the holder, and the
        // instanceof checks skip binding if a holder of another class arrives for that type.
        int itemType = getItemViewType(position);
        switch (itemType) {
            case ITEM_TYPE_COMMON:
                if (holder instanceof PostGroupViewHolder) {
                    ((PostGroupViewHolder) holder).bind(mSelectableRangeVM.getCommonPostGroupVMList().get(position - 1));
                }
                break;
            case ITEM_TYPE_LABEL_COMMON:
                if (holder instanceof LabelViewHolder) {
                    ((LabelViewHolder) holder).bind(mContext.getString(R.string.most_common));
                }
                break;
            case ITEM_TYPE_LABEL_PROJECT:
                if (holder instanceof LabelViewHolder) {
                    ((LabelViewHolder) holder).bind(mContext.getString(R.string.net));
                }
                break;
            // The personal row has no list entry of its own: it shows a fixed string resource and
            // the model's selected personal group name.
            case ITEM_TYPE_PERSONAL:
                if (holder instanceof PostPersonalViewHolder) {
                    ((PostPersonalViewHolder) holder).bind(mContext.getString(R.string.other_group), mSelectableRangeVM.getSelectedPersonGroupName());
                }
                break;
            // Projects fill positions 1 through projectSize, so subtracting one for the label row
            // gives list indexes 0 through projectSize - 1; with three projects, position 3 binds
            // index 2.
            case ITEM_TYPE_PROJECT:
                if (holder instanceof PostProjectViewHolder) {
                    ((PostProjectViewHolder) holder).bind(mSelectableRangeVM.getPostProjectVMList().get(position - 1));
                }
                break;
            case ITEM_TYPE_LABEL_PERSONAL:
                if (holder instanceof LabelViewHolder) {
                    ((LabelViewHolder) holder).bind(mContext.getString(R.string.personal));
                }
                break;
            // Same offset as the project rows: in the layout without projects, position 1 binds
            // the first personal group.
            case ITEM_TYPE_PERSONAL_GROUP:
                if (holder instanceof PostGroupViewHolder) {
                    ((PostGroupViewHolder) holder).bind(mSelectableRangeVM.getPersonalPostGroupVMList().get(position - 1));
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        int total = 0;

        // With projects, the count is projectSize plus one label row and one personal row, so 3
        // projects give 5 rows; otherwise it is personalSize plus one label row, so 2 personal
        // groups give 3 rows and no personal groups still give 1.
        if (mSelectableRangeVM.getProjectSize() > 0) {
            total += mSelectableRangeVM.getProjectSize() + 1 + 1;
        } else {
            total += mSelectableRangeVM.getPersonalSize() + 1;
        }

        return total;
    }

    public void setRangeClickListener(OnPostFilterRangeClickListener rangeClickListener) {
        mRangeClickListener = rangeClickListener;
    }

    /**
     * Callbacks for a tapped row; plain group rows and personal-group rows both report through
     * onCommonGroupItemClick because they share PostGroupViewHolder.
     */
    public interface OnPostFilterRangeClickListener {
        void onCommonGroupItemClick(PostGroupVM postGroupVM);

        void onPersonalItemClick();

        void onProjectItemClick(PostProjectVM postProjectVM);
    }

    @Override
    public int getItemViewType(int position) {
        // Mirrors getItemCount: with 3 projects the count is 5, so position 0 is the project
        // label, 1 to 3 are projects and 4, which is count - 1, is the personal row.
        if (mSelectableRangeVM.getProjectSize() > 0) {
            if (position == 0) {
                return ITEM_TYPE_LABEL_PROJECT;
            } else if (position < getItemCount() - 1) {
                return ITEM_TYPE_PROJECT ;
            } else {
                return ITEM_TYPE_PERSONAL;
            }
        } else {
            // Without projects, every position after the label is a personal group row, so the
            // personal group list must be as long as getPersonalSize reports for position - 1 to
            // stay in range.
            if (position == 0) {
                return ITEM_TYPE_LABEL_PERSONAL;
            } else {
                return ITEM_TYPE_PERSONAL_GROUP;
            }
        }
    }

    /**
     * Shows one group with its avatar, name and a tick, and serves both group row types.
     */
    public static class PostGroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_group_avatar)
        RoundedImageView mRivGroupAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_select_tick)
        ImageView mIvSelectTick;

        private Context mContext;

        private OnPostFilterRangeClickListener mPostFilterRangeClickListener;

        public PostGroupViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            mContext = itemView.getContext();
        }

        public void bind(final PostGroupVM postGroupVM) {

            // The callback captures the model passed to this bind call, and the listener null
            // check runs at tap time, so taps do nothing while no listener is set.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mPostFilterRangeClickListener != null) {
                        mPostFilterRangeClickListener.onCommonGroupItemClick(postGroupVM);
                    }
                }
            });

            ImageLoader.displayAvatar(itemView.getContext(), postGroupVM.getAvatar(), mRivGroupAvatar);
            mTvName.setText(postGroupVM.getName());

            // Both branches set the text color and the tick visibility, so a recycled row never
            // keeps the selected look of the group it showed before.
            if (postGroupVM.isSelected()) {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                mIvSelectTick.setVisibility(View.VISIBLE);
            } else {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.text_dark));
                mIvSelectTick.setVisibility(View.GONE);
            }

        }

        public void setPostFilterRangeClickListener(OnPostFilterRangeClickListener postFilterRangeClickListener) {
            mPostFilterRangeClickListener = postFilterRangeClickListener;
        }
    }

    public static class LabelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView mTvLabel;

        public LabelViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bind(String label) {
            mTvLabel.setText(label);
        }
    }

    public static class PostProjectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_project_name)
        TextView mTvProjectName;
        @BindView(R.id.tv_selected_group_name)
        TextView mTvSelectedGroupName;
        @BindView(R.id.tv_due_tips)
        TextView mTvDueTips;

        private OnPostFilterRangeClickListener mPostFilterRangeClickListener;

        public PostProjectViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bind(final PostProjectVM postProjectVM) {
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mPostFilterRangeClickListener != null) {
                        mPostFilterRangeClickListener.onProjectItemClick(postProjectVM);
                    }
                }
            });

            // TextUtils.isEmpty treats null and "" alike, so the group name line is hidden in
            // either case and shown only for real text.
            if (!TextUtils.isEmpty(postProjectVM.getSelectedGroupName())) {
                mTvSelectedGroupName.setVisibility(View.VISIBLE);
                mTvSelectedGroupName.setText(postProjectVM.getSelectedGroupName());
            } else {
                mTvSelectedGroupName.setVisibility(View.GONE);
            }

            // Both cases set visibility, so a recycled row drops the due tip of a project it
            // showed earlier.
            if (postProjectVM.isDue()) {
                mTvDueTips.setVisibility(View.VISIBLE);
            } else {
                mTvDueTips.setVisibility(View.GONE);
            }

            mTvProjectName.setText(postProjectVM.getName());

            // Asks for a new layout pass on the name view after its text and its siblings'
            // visibility were set in this bind.
            mTvProjectName.requestLayout();
        }

        public void setPostFilterRangeClickListener(OnPostFilterRangeClickListener postFilterRangeClickListener) {
            mPostFilterRangeClickListener = postFilterRangeClickListener;
        }
    }

    /**
     * Shows the single personal row: a fixed name and, when one is picked, the selected personal
     * group name.
     */
    public static class PostPersonalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_selected_group_name)
        TextView mTvSelectGroupName;

        private OnPostFilterRangeClickListener mPostFilterRangeClickListener;

        public PostPersonalViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bind(String name, String selectGroupName) {
            // The tap carries no model; the listener only learns that the personal row was chosen.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mPostFilterRangeClickListener != null) {
                        mPostFilterRangeClickListener.onPersonalItemClick();
                    }
                }
            });

            // Hidden when the selected personal group name is null or empty.
            if (!TextUtils.isEmpty(selectGroupName)) {
                mTvSelectGroupName.setVisibility(View.VISIBLE);
                mTvSelectGroupName.setText(selectGroupName);
            } else {
                mTvSelectGroupName.setVisibility(View.GONE);
            }

            mTvName.setText(name);
        }

        public void setPostFilterRangeClickListener(OnPostFilterRangeClickListener postFilterRangeClickListener) {
            mPostFilterRangeClickListener = postFilterRangeClickListener;
        }
    }
}
