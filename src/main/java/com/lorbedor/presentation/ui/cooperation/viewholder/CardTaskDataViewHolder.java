/*
 * Displays one task row inside a cooperation card and turns taps on it into navigation or a finish
 * toggle. The constructor inflates the layout, binds the views and subscribes two click streams
 * once. bind then fills the views from a Task and stores it, so both handlers act on the task most
 * recently bound to this recycled holder. canEditStatus decides whether the finish area and the
 * checkbox are enabled.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.cooperation.adapter.NewCooperationCardAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.tag.TagLabel;

import in.workarounds.bundler.Bundler;

import java.util.List;

import rx.functions.Action1;

public class CardTaskDataViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cb_finished)
    CheckBox mCbFinished;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tl_task_color_tag)
    TagLabel mTlTaskColorTag;
    @BindView(R.id.view_task_finsished_click)
    View mViewTaskFinsishedClick;


    private final Context mContext;
    private final NewCooperationCardAdapter.OnTaskCardClickListener mOnTaskCardClickListener;
    /**
     * Null until bind runs, which is why the row click checks it before navigating.
     */
    private Task mTask;

    public CardTaskDataViewHolder(ViewGroup parent, NewCooperationCardAdapter.OnTaskCardClickListener onTaskCardClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cooperation_task_card_data, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnTaskCardClickListener = onTaskCardClickListener;

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mTask != null) {
                    Bundler.newTaskDetailCheckListActivity(mTask.task_id).start(mContext);
                }
            }
        });

        RxViewUtil.clicks(mViewTaskFinsishedClick).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTaskCardClickListener != null) {
                    // Status 1 means finished, so the flag is the requested new state: a task with
                    // status 0 sends true and one with status 1 sends false; getLayoutPosition
                    // gives the row's position at tap time.
                    mOnTaskCardClickListener.onTaskFinishClick(getLayoutPosition(), mTask.task_status != 1);
                }
            }
        });
    }

    public void bind(Task task) {
        mTask = task;
        mCbFinished.setChecked(task.task_status == 1);
        mTvName.setTextColor(task.task_status == 1 ? ResUtil.getColorRes(R.color.text_gray_75) : ResUtil.getColorRes(R.color.text_main));
        mTvName.setText(task.task_name);
        SpannableString endTimeText = TaskBiz.getTaskDuringTimeList(task);
        // Hides the tips line when the computed time text is null or empty.
        if (TextUtils.isEmpty(endTimeText)) {
            mTvTips.setVisibility(View.GONE);
        } else {
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(endTimeText);
        }

        List<Integer> colorTags = task.getColorTags();
        if (colorTags.size() == 0) {
            mTlTaskColorTag.setVisibility(View.GONE);
        } else {
            mTlTaskColorTag.setVisibility(View.VISIBLE);
            mTlTaskColorTag.setColorList(colorTags);
        }

        // A disabled finish area stops delivering clicks, so a task the user may not edit cannot
        // be toggled from this row.
        mCbFinished.setEnabled(canEditStatus(task));
        mViewTaskFinsishedClick.setEnabled(canEditStatus(task));
    }

    /**
     * Permission 1 may always edit, permission 2 only while the task is unlocked, and any other
     * value never; for example, permission 2 with is_lock true gives false.
     */
    public boolean canEditStatus(@NonNull Task task) {
        return (task.permission == 1) || (!task.is_lock && task.permission == 2);
    }
}
