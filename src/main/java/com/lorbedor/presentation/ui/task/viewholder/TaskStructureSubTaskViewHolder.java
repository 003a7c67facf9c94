/*
 * Shows one sub-task in a task-structure list with its name, its owner's avatar and a delete
 * action. A tap on the row reports the layout position to onItemClick. A tap on delete reports the
 * adapter position to onItemDelete, but only when the holder has a position. bind styles the name
 * by task status and, in edit mode, shows the delete action in place of the avatar.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.graphics.Paint;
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
import com.lorbedor.presentation.ui.task.adapter.TaskStructureSubTaskAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class TaskStructureSubTaskViewHolder extends RecyclerView.ViewHolder {

    /**
     * Parent's context, used by bind to load the avatar.
     */
    private final Context mContext;

    @BindView(R.id.tv_task_name)
    TextView mTvTaskName;
    @BindView(R.id.iv_task_charger)
    RoundedImageView mIvTaskCharger;
    @BindView(R.id.tv_delete_task)
    TextView mTvDeleteTask;
    @BindView(R.id.rl_task_right)
    LinearLayout mRlTaskRight;

    public TaskStructureSubTaskViewHolder(ViewGroup parent, final TaskStructureSubTaskAdapter.OnTaskStructureSubTaskActionListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_structure_sub_task, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                listener.onItemClick(getLayoutPosition());
            }
        });
        RxViewUtil.clicks(mTvDeleteTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // getAdapterPosition returns NO_POSITION while the holder has no adapter position,
                // for example during a removal. The check keeps such a tap from calling
                // onItemDelete with that value.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemDelete(position);
                }
            }
        });
    }

    @SuppressWarnings("ConstantConditions")
    public void bind(Task task, boolean isEditing) {
        mTvTaskName.setText(task.task_name);
        // Status 1 draws the name struck through in a gray color, with the avatar at half opacity.
        // Status 0 restores plain paint flags, the main text color and full opacity. Other status
        // values change none of these.
        if (task.task_status == 1) {
            // setFlags replaces the whole paint flag set rather than adding to it, so it also
            // clears anti-aliasing.
            mTvTaskName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvTaskName.setTextColor(itemView.getResources().getColor(R.color.gray_link_bg));
            mIvTaskCharger.setAlpha(0.5F);
        } else if (task.task_status == 0) {
            mTvTaskName.getPaint().setFlags(0);
            mTvTaskName.setTextColor(itemView.getResources().getColor(R.color.text_main));
            mIvTaskCharger.setAlpha(1f);
        }
        // Turns anti-aliasing back on after either status branch has reset the paint flags.
        mTvTaskName.getPaint().setAntiAlias(true);
        // task.charge_user is dereferenced directly, so every bound task needs an owner object.
        ImageLoader.displayAvatar(mContext, task.charge_user.avatar, mIvTaskCharger);
        // Edit mode shows the delete text in place of the avatar; outside edit mode the avatar is
        // visible and delete is hidden.
        mTvDeleteTask.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        mIvTaskCharger.setVisibility(isEditing ? View.GONE : View.VISIBLE);
    }
}
