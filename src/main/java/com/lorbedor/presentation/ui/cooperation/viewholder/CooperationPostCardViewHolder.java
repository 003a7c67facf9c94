/*
 * A RecyclerView card that shows a list of posts, using the loading, error and loaded states of a
 * CooperationModelCardData. The constructor inflates the card, binds its views and subscribes once
 * to five click streams. Some clicks open other screens directly, and reload and more-action
 * clicks go to the adapter's listener. Each call to bind then switches section visibility by
 * mStatus, and only in the loaded state does it fill the inner list and the pinned-post count.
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
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.cooperation.adapter.CardPostDataAdapter;
import com.lorbedor.presentation.ui.cooperation.adapter.NewCooperationCardAdapter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class CooperationPostCardViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the parent, and used to start activities and to build the inner list's layout
     * manager.
     */
    private final Context mContext;

    private CooperationModelCardData mCardData;

    /**
     * These fields are filled by ButterKnife.bind in the constructor, and each must be present in
     * item_new_cooperation_post_card.
     */
    @BindView(R.id.iv_add) ImageView mIvAdd;
    @BindView(R.id.iv_more_action) ImageView mIvMoreAction;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.tv_reload) TextView mTvReload;
    @BindView(R.id.ll_load_error) LinearLayout mLlLoadError;
    @BindView(R.id.tv_loading) TextView mTvLoading;
    @BindView(R.id.tv_top_num) TextView mTvTopNum;
    @BindView(R.id.tv_more_posts) DrawableBoundsTextView mTvMorePosts;
    @BindView(R.id.rl_bottom_post) RelativeLayout mRlBottomPost;
    @BindView(R.id.ll_post_data_container) LinearLayout mLlPostDataContainer;
    @BindView(R.id.ll_root_container) LinearLayout mLlRootContainer;

    public CooperationPostCardViewHolder(ViewGroup parent, NewCooperationCardAdapter.OnPostCardClickListener onPostCardClickListener) {
        // Passing false for attachToRoot leaves the item view unattached, because the RecyclerView
        // adds item views to itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_cooperation_post_card, parent, false));
        // Binding has to come before the subscriptions below, because they read these fields and
        // would otherwise receive null views.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        // The plus icon always opens the send-post screen and passes this fragment's class. The
        // listener is not used for this click.
        RxViewUtil.clicks(mIvAdd)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.newSendPostActivity(1, null, null, NewCooperationFragmentV5.class).start(mContext);
                    }
                });

        // The listener is optional; when it is null, reload and more-action clicks do nothing.
        RxViewUtil.clicks(mTvReload)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onPostCardClickListener != null) {
                            onPostCardClickListener.onReload();
                        }
                    }
                });

        // The tapped icon is passed to the listener, so the listener can use it as the anchor for
        // whatever it shows.
        RxViewUtil.clicks(mIvMoreAction)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onPostCardClickListener != null) {
                            onPostCardClickListener.onMoreClick(mIvMoreAction);
                        }
                    }
                });

        // Opens the all-posts screen without a filter.
        RxViewUtil.clicks(mTvMorePosts)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.allPostActivity().start(mContext);
                    }
                });
        // Opens the same all-posts screen, but with a filter attached.
        RxViewUtil.clicks(mTvTopNum)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        final PostFilter mPostFilter = new PostFilter();
                        mPostFilter.mFilterType = 3;
                        Bundler.allPostActivity().mPostFilter(mPostFilter).start(mContext);
                    }
                });
    }

    /**
     * Visibility is set again on every call because recycled holders keep their previous state.
     * Status values other than 0, 1 and 2 leave the views as the previous bind left them.
     */
    public void bind(CooperationModelCardData cardData) {
        mCardData = cardData;
        // Status 0 shows the loading text and hides both the error layout and the list. The bottom
        // bar is INVISIBLE rather than GONE, so the card keeps its height.
        if (cardData.mStatus == 0) {
            mIvAdd.setVisibility(View.VISIBLE);
            mTvLoading.setVisibility(View.VISIBLE);
            mLlPostDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mRlBottomPost.setVisibility(View.INVISIBLE);
        } else if (cardData.mStatus == 2) {
            mIvAdd.setVisibility(View.VISIBLE);
            mTvLoading.setVisibility(View.GONE);
            mLlPostDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mRlBottomPost.setVisibility(View.INVISIBLE);
        } else if (cardData.mStatus == 1) {
            mIvAdd.setVisibility(View.VISIBLE);
            mTvLoading.setVisibility(View.GONE);
            mLlPostDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRlBottomPost.setVisibility(View.VISIBLE);

            // A new layout manager and adapter are created on each bind in this state, so the list
            // is rebuilt from cardData.mDataList every time.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            CardPostDataAdapter mAdapter = new CardPostDataAdapter(cardData.mDataList);
            mRecyclerView.setAdapter(mAdapter);

            //底部 显示置顶数
            if (cardData.mTopPostCount != 0) {
                mTvTopNum.setText(ResUtil.getStringRes(R.string.top_post_num, cardData.mTopPostCount));
                mTvTopNum.setVisibility(View.VISIBLE);
            } else {
                mTvTopNum.setVisibility(View.GONE);
            }

        }

    }

}
