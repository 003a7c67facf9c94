package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.views.gifview.MyTextViewEx;

/**
 * One activity (log) row of a task or project, laid out by item_task_log: the icon of the kind of
 * activity, its text and its time. Either listener may be null, and the row then ignores that
 * kind of tap.
 */
public class TaskActivityViewHolder extends RecyclerView.ViewHolder {

    public ImageView imgIcon;
    public MyTextViewEx tvContent;
    public TextView tvTime;

    public TaskActivityViewHolder(View itemView, final OnRecyclerItemClickListener onItemClickListener,
                                  final OnRecyclerItemLongClickListener onItemLongClickListener) {
        super(itemView);
        imgIcon = (ImageView) itemView.findViewById(R.id.iv_avatar);
        tvContent = (MyTextViewEx) itemView.findViewById(R.id.tv_message);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        if (onItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, getLayoutPosition());
                }
            });
        }
        if (onItemLongClickListener != null) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onItemLongClickListener.onItemLongClick(v, getLayoutPosition());
                }
            });
        }
    }
}
