/*
 * Shows a project board's stage name in a list row and reports taps to an item-click listener. The
 * click subscription is made once in the constructor, and bind runs again whenever the row is
 * reused.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ProjectBoardSettingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_item_task_project_stage_title)
    TextView mTvItemTaskProjectStageTitle;

    public ProjectBoardSettingViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_project_stage, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // There is no null check here, so the constructor needs a non-null listener. The
                // position is read when the tap happens, so it follows the row after moves.
                onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
            }
        });
    }

    public void bind(ProjectBoard projectBoard) {
        if (projectBoard != null) {
           // A null board leaves the old text in place. An empty stage name clears the text, so a
           // recycled row shows no stale stage.
           if (!TextUtils.isEmpty(projectBoard.stage_name)) {
               mTvItemTaskProjectStageTitle.setText(projectBoard.stage_name);
           } else {
               mTvItemTaskProjectStageTitle.setText("");
           }
        }
    }

}
