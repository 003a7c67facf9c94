/*
 * Shows one task in the search results, built from either a search-result task entity or a local
 * Task, with a circular avatar and the task name. Both paths skip null input, load the avatar, set
 * the title, request a layout pass and then call updateUI. Row clicks go to the listener with the
 * layout position at click time.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import rx.functions.Action1;

public class SearchTaskViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    private final Context mContext;

    public SearchTaskViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_task, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null)
                    actionListener.onItemClick(getLayoutPosition());
            }
        });
    }

    public void bind(GlobalSearch.TasksWrapperEntity.TasksEntity entity) {
        bind(entity, true);
    }

    /**
     * The overload is chosen by argument type: a local Task goes through bindTask, and a search
     * entity goes through the two-argument bind below.
     */
    public void bind(Task entity) {
        bindTask(entity, true);
    }

    private void bindTask(Task entity, boolean hasDivider) {
        if (entity != null) {
            // charge_user is read without a null check, so a Task passed here must carry it.
            // R.drawable.default_avatar is handed to the loader along with the URL.
            ImageLoader.displayCircleImage(mContext, entity.charge_user.avatar, R.drawable.default_avatar, mIvAvatar);
            mTvTitle.setText(entity.task_name);
            // requestLayout follows setText so that the DrawableBoundsTextView is measured again
            // with the new text.
            mTvTitle.requestLayout();

            updateUI();
        }
    }

    @SuppressLint("SetTextI18n")
    public void bind(GlobalSearch.TasksWrapperEntity.TasksEntity entity, boolean hasDivider) {
        if (entity != null) {
            // The account may be null on this path. In that case the default avatar is set
            // directly and no image is loaded.
            if (entity.account != null)
                ImageLoader.displayCircleImage(mContext, entity.account.avatar, R.drawable.default_avatar, mIvAvatar);
            else
                mIvAvatar.setImageResource(R.drawable.default_avatar);
            mTvTitle.setText(entity.name);
            mTvTitle.requestLayout();

            updateUI();
        }
    }


    private void updateUI() {
    }
}
