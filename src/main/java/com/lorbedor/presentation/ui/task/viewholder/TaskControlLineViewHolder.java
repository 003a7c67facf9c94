/*
 * Shows one control's name as a title row in a RecyclerView, for either a task custom control or a
 * worksheet template control. The constructor inflates the row layout without attaching it to the
 * parent and binds the title view. Each bind overload hides the title when the name is null or
 * empty, and otherwise shows it with that name.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class TaskControlLineViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public TaskControlLineViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control_line, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(TaskCustomControl customControl){
        if (TextUtils.isEmpty(customControl.controlName)){
            // Visibility is set in both branches because a recycled holder may still be GONE from
            // an earlier row.
            mTvTitle.setVisibility(View.GONE);
        }else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(customControl.controlName);
        }
    }

    public void bind(WorksheetTemplateControl customControl){
        if (TextUtils.isEmpty(customControl.mControlName)){
            mTvTitle.setVisibility(View.GONE);
        }else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(customControl.mControlName);
        }
    }
}
