/*
 * Shows one task card in a RecyclerView. The constructor inflates the card layout, binds its views
 * and wires its clicks once, and bind then switches the card between loading, load-failed and
 * loaded states from the card data's status. In the loaded state the task list goes to a fresh
 * CardTaskDataAdapter, and a tip line is shown when the unread counts report tasks. Clicks on the
 * add icon, the empty view, the more-tasks text and the reload text are forwarded to the listener
 * given at construction, while the tip text opens the task screen directly. The click handlers are
 * attached only in the constructor, so they stay in place across rebinds and never read the bound
 * card data.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.presentation.biz.UnReadCountBiz;
import com.lorbedor.presentation.ui.cooperation.adapter.CardTaskDataAdapter;
import com.lorbedor.presentation.ui.cooperation.adapter.NewCooperationCardAdapter;
import com.lorbedor.presentation.util.res.ResUtilImpl;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class CooperationTaskCardViewHolder extends RecyclerView.ViewHolder {

    private CooperationModelCardData mCardData;
    /**
     * May be null, so every forwarding click checks it before calling.
     */
    private final NewCooperationCardAdapter.OnTaskCardClickListener mOnTaskCardClickListener;
    private final Context mContext;

    @BindView(R.id.tv_loading)
    TextView mTvLoading;

    @BindView(R.id.ll_load_error)
    LinearLayout mLlLoadError;

    @BindView(R.id.tv_reload)
    TextView mTvReload;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @BindView(R.id.iv_add_task)
    ImageView mIvAddTask;

    @BindView(R.id.tv_task_tips)
    TextView mTvTaskTips;

    @BindView(R.id.tv_more_tasks)
    DrawableBoundsTextView mTvMoreTasks;

    @BindView(R.id.rl_bottom_task)
    RelativeLayout mRlBottomTask;

    @BindView(R.id.ll_task_data_container)
    LinearLayout mLlTaskDataContainer;

    @BindView(R.id.ll_root_container)
    LinearLayout mLlRootContainer;

    public CooperationTaskCardViewHolder(ViewGroup parent, NewCooperationCardAdapter.OnTaskCardClickListener onTaskCardClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_cooperation_taskcard, parent, false));
        // Binding must come before the click wiring below, which subscribes on the bound fields
        // and would otherwise get null views.
        ButterKnife.bind(this, this.itemView);
        mContext = parent.getContext();
        mOnTaskCardClickListener = onTaskCardClickListener;

        // Both the add icon and the empty-state view lead to onAddTaskClick, so an empty list
        // offers the same action as the icon.
        RxViewUtil.clicks(mIvAddTask)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onTaskCardClickListener != null) {
                            onTaskCardClickListener.onAddTaskClick();
                        }
                    }
                });

        RxViewUtil.clicks(mTvTaskTips)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the task screen with mLoadRemember set to false without going
                        // through the listener, so this click works even when the listener is
                        // null.
                        Bundler.taskActivity().mLoadRemember(false).start(mContext);
                    }
                });

        RxViewUtil.clicks(mTvMoreTasks)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onTaskCardClickListener != null) {
                            onTaskCardClickListener.onMoreTaskClick();
                        }
                    }
                });

        RxViewUtil.clicks(mTvReload)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onTaskCardClickListener != null) {
                            onTaskCardClickListener.onReload();
                        }
                    }
                });

        RxViewUtil.clicks(mLlEmpty)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onTaskCardClickListener != null) {
                            onTaskCardClickListener.onAddTaskClick();
                        }
                    }
                });
    }

    public void bind(CooperationModelCardData cardData) {
        this.mCardData = cardData;

        // Only statuses 0, 2 and 1 are handled; any other value changes no view and leaves
        // whatever a previous bind showed.
        if (cardData.mStatus == 0) {
            // loading
            mTvLoading.setVisibility(View.VISIBLE);
            mLlTaskDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the bottom bar's space in the layout while it is
            // hidden.
            mRlBottomTask.setVisibility(View.INVISIBLE);
        } else if (cardData.mStatus == 2) {
            // load failed
            mTvLoading.setVisibility(View.GONE);
            mLlTaskDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mRlBottomTask.setVisibility(View.INVISIBLE);
        } else if (cardData.mStatus == 1) {
            // loaded
            mTvLoading.setVisibility(View.GONE);
            mLlTaskDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mRlBottomTask.setVisibility(View.VISIBLE);
            // A null list and an empty list both count as empty, so either one shows the empty
            // view instead of the list.
            if (cardData.mDataList == null || cardData.mDataList.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mLlEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // A new layout manager and adapter are set on every bind that has data, so a
                // recycled holder never keeps the previous card's list.
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                CardTaskDataAdapter mAdapter = new CardTaskDataAdapter(cardData.mDataList, mOnTaskCardClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            // Tips are only updated in the loaded state, so loading and failed binds leave the
            // tip's visibility as the previous bind set it. For example, counts with task 0 and
            // newTask 3 show the tip, while both at 0, or no counts at all, hide it.
            if (cardData.mUnReadCount != null && (cardData.mUnReadCount.task != 0 || cardData.mUnReadCount.newTask != 0)) {
                //有任务红点
                String desc = UnReadCountBiz.getTaskTips(new ResUtilImpl(mContext), cardData.mUnReadCount);
                mTvTaskTips.setText(desc);
                mTvTaskTips.setVisibility(View.VISIBLE);
            } else {
                //没有任务红点
                mTvTaskTips.setVisibility(View.GONE);
            }
        }
    }
}
