/*
 * Draws one task as a list row: status, title, avatar, color tags, time span, sub-task and
 * checklist counts, unread messages, and the favorite and new markers. The constructor inflates
 * item_task_v2, binds the views and hooks row clicks to the click listener once. bind optionally
 * shows the folder name, hooks long clicks and then lets bindData set every view from the Task.
 * Both listeners receive itemView and the layout position read when the event fires.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.tag.TagLabel;

import java.util.List;

import rx.functions.Action1;

public class TaskViewHolder extends ChildViewHolder {
    @BindView(R.id.tv_new)
    TextView mTvNew;
    @BindView(R.id.tv_check_item_num)
    TextView mTvCheckItemNum;
    @BindView(R.id.tl_task_color_tag)
    TagLabel mTlTaskColorTag;
    @BindView(R.id.iv_favorite)
    ImageView mIvFavorite;
    @BindView(R.id.fl_status)
    public FrameLayout mFlStatus;
    @BindView(R.id.iv_status)
    public ImageView mIvStatus;
    @BindView(R.id.fl_classify)
    public FrameLayout mFlClassify;
    @BindView(R.id.fl_task_content)
    public FrameLayout mFlTaskContent;
    @BindView(R.id.iv_avatar)
    public ImageView mIvAvatar;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_expire)
    public TextView mTvExpire;
    @BindView(R.id.tv_sub_task)
    public TextView mTvSubTask;
    @BindView(R.id.tv_project_title)
    TextView mTvProjectTitle;
    @BindView(R.id.v_cover)
    View mVCover;
    @BindView(R.id.tv_unread_count)
    TextView mTvUnreadCount;

    private final Context mContext;
    private final OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public TaskViewHolder(ViewGroup parent, LayoutInflater layoutInflater, OnRecyclerItemClickListener onRecyclerItemClickListener, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(layoutInflater.inflate(R.layout.item_task_v2, parent, false));
        mContext = parent.getContext();
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
        // This must run before anything touches the @BindView fields, which stay null until then.
        ButterKnife.bind(this, itemView);
        // This is subscribed once per holder. getLayoutPosition is read at click time, so a reused
        // row reports its current position rather than the one it was created for.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

    }

    @SuppressLint("SetTextI18n")
    public void bind(Task task, boolean isShowFolderTitle) {
        if (isShowFolderTitle) {
            mTvProjectTitle.setVisibility(View.VISIBLE);
            // A task with no folder gets the unlinked-task string. A folder whose name is null or
            // empty shows an empty label.
            String title = task.folder == null ? mContext.getString(R.string.task_project_unlinked_task) : task.folder.folder_name;
            mTvProjectTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        } else {
            mTvProjectTitle.setVisibility(View.GONE);
        }
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != mOnRecyclerItemLongClickListener) {
                    mOnRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                }
            }
        });
        bindData(task);
    }

    private void bindData(Task task) {
        // task_status 1 strikes the title through and shows the cover; any other value removes
        // both. Both branches are needed because a reused holder may still carry the strike and
        // cover from an earlier task.
        if (task.task_status == 1) {
            // OR adds only the strike flag and keeps the others: flags 1 become 1 | 16 = 17.
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mVCover.setVisibility(View.VISIBLE);
        } else {
            // AND with the complement clears only the strike flag: 17 & ~16 = 1, and 1 stays 1.
            int index = mTvTitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG;
            mTvTitle.setPaintFlags(index);
            mVCover.setVisibility(View.GONE);
        }

        int newTaskVisibility = task.is_new_task ? View.VISIBLE : View.GONE;
        mTvNew.setVisibility(newTaskVisibility);

        if (task.is_favorite) {
            mIvFavorite.setVisibility(View.VISIBLE);
        } else {
            mIvFavorite.setVisibility(View.GONE);
        }

        // task.charge_user must be non-null here, because its avatar is read directly.
        ImageLoader.displayCircleImage(mContext, task.charge_user.avatar, R.drawable.default_avatar, mIvAvatar);
        mTvTitle.setText(task.task_name);
        mTvTitle.requestLayout();

        List<Integer> colorTags = task.getColorTags();

        // getColorTags must not return null, since size is called on the result directly. An empty
        // list hides the tag strip.
        if (colorTags.size() == 0) {
            mTlTaskColorTag.setVisibility(View.GONE);
        } else {
            mTlTaskColorTag.setVisibility(View.VISIBLE);
            mTlTaskColorTag.setColorList(colorTags);
        }

        SpannableString taskDuringTimeList = TaskBiz.getTaskDuringTimeList(task);
        mTvExpire.setText(taskDuringTimeList);
        // TextUtils.isEmpty treats null as empty too, so a task with no time span hides the field.
        if (TextUtils.isEmpty(taskDuringTimeList)) {
            mTvExpire.setVisibility(View.GONE);
        } else {
            mTvExpire.setVisibility(View.VISIBLE);
        }
        // The text is set even when the view is hidden. For example, 2 done of 5 reads 2/5, and a
        // sub_count of 0 hides the view.
        mTvSubTask.setVisibility(task.sub_count > 0 ? View.VISIBLE : View.GONE);
        mTvSubTask.setText(task.completed_num + "/" + task.sub_count);

        if (task.new_message_count > 0) {
            mTvUnreadCount.setVisibility(View.VISIBLE);
            // String.valueOf is needed because setText with a bare int would be taken as a string
            // resource id.
            mTvUnreadCount.setText(String.valueOf(task.new_message_count));
        } else {
            mTvUnreadCount.setVisibility(View.GONE);
        }

        // The background is one of two packed ARGB int colors, chosen by the same task_status == 1
        // test as the icon below.
        mFlStatus.setBackgroundColor(task.task_status == 1 ? -15108398 : -11751600);
        mIvStatus.setImageResource(task.task_status == 1 ? R.drawable.ic_task_progress_white : R.drawable.btn_finished);

        // The checklist count shows only when the task has items, as completed over total, for
        // example 4/7.
        if (task.totalItemCount > 0) {
            mTvCheckItemNum.setVisibility(View.VISIBLE);
            mTvCheckItemNum.setText(task.completedItemCount + "/" + task.totalItemCount);
        } else {
            mTvCheckItemNum.setVisibility(View.GONE);
        }
    }

}
