/*
 * Shows one parent task in a task-structure list: its name, its owner's avatar and a modify
 * action. The constructor inflates the row, binds the views and routes taps. A tap on the modify
 * text calls onLinkParentTask, and a tap on the row calls onItemClick with the layout position.
 * bind then sets the name and avatar and chooses which parts are visible from the edit mode and
 * whether the row is last.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.task.adapter.TaskStructureParentTaskAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class TaskStructureParentTaskViewHolder extends RecyclerView.ViewHolder {

    /**
     * Parent's context, kept so bind can load the avatar image.
     */
    private final Context mContext;

    @BindView(R.id.iv_empty3)
    View mIvEmpty3;
    @BindView(R.id.tv_task_name)
    TextView mTvTaskName;
    @BindView(R.id.iv_task_charger)
    RoundedImageView mIvTaskCharger;
    @BindView(R.id.tv_modify)
    TextView mTvModify;
    @BindView(R.id.rl_task_right)
    LinearLayout mRlTaskRight;

    public TaskStructureParentTaskViewHolder(ViewGroup parent, final TaskStructureParentTaskAdapter.OnTaskStructureParentTaskActionListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_structure_parent_task, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);

        // The listener is used without a null check in both subscriptions, so the constructor
        // needs a non-null listener.
        RxViewUtil.clicks(mTvModify).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                listener.onLinkParentTask();
            }
        });

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                listener.onItemClick(getLayoutPosition());
            }
        });
    }

    public void bind(Task task, boolean last, boolean mIsEditing) {
        mTvTaskName.setText(task.task_name);
        // task.charge_user is dereferenced directly, so every bound task needs an owner object.
        ImageLoader.displayAvatar(mContext, task.charge_user.avatar, mIvTaskCharger);
        // Edit mode hides both the avatar and the mIvEmpty3 view; outside edit mode both are
        // visible.
        mIvEmpty3.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mIvTaskCharger.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        // In edit mode the modify text appears only on the row flagged as last; outside edit mode
        // it is always hidden.
        if (mIsEditing) {
            mTvModify.setVisibility(last ? View.VISIBLE : View.GONE);
        } else {
            mTvModify.setVisibility(View.GONE);
        }
    }
}
