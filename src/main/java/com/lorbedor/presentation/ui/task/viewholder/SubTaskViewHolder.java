/*
 * Displays one sub-task row with the assignee avatar, the task name, a finish checkbox, an
 * optional divider and a cover view. The constructor inflates the row, binds its views and
 * subscribes once to row clicks and checkbox changes. It forwards both to the listener along with
 * the holder's current position. bind refreshes the row for each task. It uses mTriggerListener so
 * that its own setChecked calls do not reach onCheckedChanged, and only changes made outside bind
 * are reported.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SubTaskViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.cb_finish)
    CheckBox mCbFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.v_cover)
    View mVCover;

    private Context mContext;
    private OnSubTaskActionListener mActionListener;
    /**
     * This flag is false before the first bind and during bind's own checkbox updates, so those
     * changes are not forwarded.
     */
    private boolean mTriggerListener;

    public SubTaskViewHolder(ViewGroup parent, boolean showCheck, OnSubTaskActionListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_task, parent, false));
        mContext = parent.getContext();
        mActionListener = listener;
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // getLayoutPosition is read when the click happens, so the reported index follows
                // the holder's current place in the list.
                if (mActionListener != null) mActionListener.onClick(getLayoutPosition());
            }
        });
        RxCompoundButton.checkedChanges(mCbFinish).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // checkedChanges emits the current state as soon as it is subscribed. That first
                // value arrives while mTriggerListener still has its default false, so it is
                // dropped.
                if (mActionListener != null && mTriggerListener) {
                    mActionListener.onCheckedChanged(getLayoutPosition(), aBoolean);
                }
            }
        });
    }

    public void bind(Task task, boolean showDivider) {
        ImageLoader.displayAvatar(mContext, task.charge_user.avatar, mIvAvatar);
        mTvTitle.setText(task.task_name);
        mTriggerListener = false;
        // Status 1 gets a struck-through title, a checked box and a visible cover. Any other value
        // gets the plain title, an unchecked box and a hidden cover.
        if (task.task_status == 1) {
            // This replaces every paint flag with the strike-through flag alone, while the else
            // branch clears only that bit. The anti-alias call after the branch restores smoothing
            // in both cases.
            mTvTitle.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mCbFinish.setChecked(true);
            mVCover.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            mCbFinish.setChecked(false);
            mVCover.setVisibility(View.GONE);
        }
        mTvTitle.getPaint().setAntiAlias(true);// 抗锯齿
        // The flag is turned back on only after the checkbox has been set, ready for the next
        // change made by the user.
        mTriggerListener = true;
        mVDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

    public interface OnSubTaskActionListener {
        void onClick(int position);

        void onCheckedChanged(int position, boolean isChecked);
    }
}
