package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.presentation.util.view.tag.TagCircleView;

/**
 * A schedule row: colour dot, creator avatar, title, time, the date header shown on the first
 * schedule of a day, and the repeat and private marks.
 */
public class ScheduleViewHolder extends BaseRecyclerViewHolder {

    public TagCircleView ivColor;
    public ImageView avatar;
    public TextView title;
    public TextView time;
    public TextView date;
    public View repeatIcon;
    public View privateIcon;

    public ScheduleViewHolder(View itemView, OnRecyclerItemClickListener listener, OnRecyclerItemLongClickListener listener2) {
        super(itemView, listener, listener2);
        ivColor = (TagCircleView) itemView.findViewById(R.id.iv_color);
        avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        time = (TextView) itemView.findViewById(R.id.tv_time);
        date = (TextView) itemView.findViewById(R.id.tv_date);
        repeatIcon = itemView.findViewById(R.id.iv_repeat);
        privateIcon = itemView.findViewById(R.id.iv_private);
    }
}
