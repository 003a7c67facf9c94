/*
 * Shows one tag as a list row: a colored circle, the tag name, and a check mark that appears only
 * when the tag is selected. The constructor inflates the row and fills the three view fields. bind
 * then draws a TaskTagVM and forwards row clicks to the listener given to setTagClickListener,
 * passing the tag and the row's position.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.task.interfaces.TaskTagClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.tag.TagCircleView;

import rx.functions.Action1;

public class TaskTagViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tcv_tag_color)
    TagCircleView mTcvTagColor;

    @BindView(R.id.tv_tag_name)
    TextView mTvTagName;

    @BindView(R.id.iv_tag_selected)
    ImageView mIvTagSelected;

    private TaskTagClickListener mTagClickListener;

    public TaskTagViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_tag, parent, false));
        // This must run before bind, because the three view fields stay null until it has run.
        ButterKnife.bind(this, itemView);
    }

    public void bind(final TaskTagVM tagVM) {
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener is read when the click happens, so it may be set after bind. With
                // no listener set, clicks are ignored.
                if (mTagClickListener != null) {
                    mTagClickListener.onTagItemClick(tagVM, getLayoutPosition());
                }
            }
        });
        mTcvTagColor.setCircleColor(tagVM.getTagColor());
        mTvTagName.setText(tagVM.getTagName());
        // Both branches set the visibility, so a reused row never keeps the check mark from an
        // earlier tag.
        if (tagVM.isSelected()) {
            mIvTagSelected.setVisibility(View.VISIBLE);
        } else {
            mIvTagSelected.setVisibility(View.GONE);
        }
    }

    public void setTagClickListener(TaskTagClickListener tagClickListener) {
        this.mTagClickListener = tagClickListener;
    }
}
