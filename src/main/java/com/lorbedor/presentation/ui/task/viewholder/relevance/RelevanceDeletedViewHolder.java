/*
 * Shows one row of a relevance list whose linked item has been deleted. The row has an icon for
 * the item's kind, a struck-through label made of the kind name plus a deleted suffix, and an
 * optional clear button. The constructor inflates and binds the row and sends clear clicks to the
 * adapter's listener with the row's position. bind is then called for each item to set the icon
 * and text from its type code.
 */
package com.lorbedor.presentation.ui.task.viewholder.relevance;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.presentation.ui.task.adapter.RelevanceListAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class RelevanceDeletedViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_name)
    TextView mTvName;

    public RelevanceDeletedViewHolder(ViewGroup parent, boolean hasPermission, final RelevanceListAdapter.RelevanceClickListener relevanceClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relevance_deleted, parent, false));
        ButterKnife.bind(this, itemView);
        // Strike-through is added to the existing paint flags, so flags such as
        // anti-aliasing set earlier are kept.
        mTvName.getPaint().setFlags(mTvName.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Without permission the clear button is GONE, so it takes no space and cannot be clicked.
        mIvClear.setVisibility(hasPermission ? View.VISIBLE : View.GONE);

        RxViewUtil.clicks(mIvClear).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener makes clicks do nothing. getLayoutPosition is read at click
                // time, so the index is the row's current place, not the place it had when it was
                // created.
                if (relevanceClickListener != null)
                    relevanceClickListener.deleteClick(getLayoutPosition());
            }
        });
    }

    public void bind(RelevanceControl relevanceControl) {

        String text;
        // Types 2, 5 and 4, and types 3 and 7 together, get their own icon and label. Any other
        // code falls back to the task icon and label.
        switch (relevanceControl.type) {
            case 2:
                mIvIcon.setImageResource(R.drawable.ic_relevance_project);
                text = itemView.getContext().getString(R.string.project);
                break;
            case 5:
                text = itemView.getContext().getString(R.string.approval_list);
                mIvIcon.setImageResource(R.drawable.ic_approval_list);
                break;
            case 4:
                // Type 4 picks its icon from ext1 through FileUtil rather than from a fixed
                // drawable.
                mIvIcon.setImageResource(FileUtil.getFileTypeImgRes(relevanceControl.ext1));
                text = itemView.getContext().getString(R.string.task_file);
                break;
            case 3:
            case 7:
                mIvIcon.setImageResource(R.drawable.ic_relevance_calendar);
                text = itemView.getContext().getString(R.string.schedule);
                break;
            default:
                mIvIcon.setImageResource(R.drawable.ic_relevance_task);
                text = itemView.getContext().getString(R.string.build_task);
                break;
        }
        // The deleted string is appended to the kind label with no separator in between.
        text = text + itemView.getContext().getString(R.string.deleted);
        mTvName.setText(text);

    }
}
