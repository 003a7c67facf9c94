/*
 * Row for one group of project options in a RecyclerView. The constructor inflates
 * item_task_project_custom_label, binds the views and forwards row clicks, with the current layout
 * position, to an OnRecyclerItemClickListener. bind shows the group's control name and how many of
 * its options are selected.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ProjectOptionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_selected_tag_tips)
    TextView mTvSelectedTagTips;
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final Context mContext;

    public ProjectOptionViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_project_custom_label, parent, false));

        mOnRecyclerItemClickListener = onRecyclerItemClickListener;

        mContext = parent.getContext();

        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(TaskOptionsInFolder optionsn) {
        // A null argument leaves the row's texts and visibility as they were after the previous
        // bind.
        if (optionsn != null){
            // A control name made only of digits is shown as blank text instead.
            mTvControlName.setText(TextUtils.isDigitsOnly(optionsn.controlName) ? "" : optionsn.controlName);
            // Counts the selected options; for example, flags true, false, true give 2.
            int selectedNum = 0;
            for (TaskProjectOption option : optionsn.options) {
                if (option.isSelected) {
                    selectedNum++;
                }
            }

            // With no selection the tip is hidden, though its text is still set below. With 2
            // selected the tip shows, with 2 put into the already_selected_some_tag_format string.
            mTvSelectedTagTips.setVisibility(selectedNum == 0 ? View.GONE : View.VISIBLE);
            mTvSelectedTagTips.setText(String.format(mContext.getResources().getString(R.string.already_selected_some_tag_format), selectedNum));
        }
    }
}
