/*
 * Shows a list row that offers to create a tag from the text the user typed. The constructor
 * inflates item_add_task_tag and binds its text view. bind fills the text from a format string and
 * sends row clicks to the listener with the same tag name.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.interfaces.TaskTagClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AddTaskTagViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_add_tag_tips)
    TextView mTvAddTagTips;
    private TaskTagClickListener mTagClickListener;

    public AddTaskTagViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_task_tag, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each call subscribes another click handler on itemView. The listener is read when the click
     * happens, so setTagClickListener may be called before or after bind.
     */
    public void bind(final String newTagName) {
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mTagClickListener != null) {
                    mTagClickListener.onAddNewTagClick(newTagName);
                }
            }
        });
        mTvAddTagTips.setText(itemView.getContext().getString(R.string.add_new_tag_format, newTagName));
    }

    public void setTagClickListener(TaskTagClickListener tagClickListener) {
        mTagClickListener = tagClickListener;
    }
}
