/*
 * Shows the knowledge card of the cooperation screen, switching between loading, error, empty and
 * list states. The constructor inflates the layout, binds the views and wires three taps. The
 * more-knowledge text opens the knowledge screen, while the more icon and the reload text are
 * forwarded to the card listener when one is given. bind reads the card's status and list, sets
 * the visibility of each part and, when there are items, shows at most five of them in the nested
 * list.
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
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.cooperation.adapter.CardKnowledgeDataAdapter;
import com.lorbedor.presentation.ui.cooperation.adapter.NewCooperationCardAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class CooperationKnowledgeCardViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_more_action)
    ImageView mIvMoreAction;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_reload)
    TextView mTvReload;
    @BindView(R.id.ll_load_error)
    LinearLayout mLlLoadError;
    @BindView(R.id.tv_loading)
    TextView mTvLoading;
    @BindView(R.id.tv_more_knowledges)
    DrawableBoundsTextView mTvMoreKnowledges;
    @BindView(R.id.rl_bottom_knowledge)
    RelativeLayout mRlBottomKnowledge;
    @BindView(R.id.ll_knowlege_data_container)
    LinearLayout mLlKnowlegeDataContainer;
    @BindView(R.id.ll_root_container)
    LinearLayout mLlRootContainer;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    private final Context mContext;
    private CooperationModelCardData mCardData;

    public CooperationKnowledgeCardViewHolder(ViewGroup parent, NewCooperationCardAdapter.OnKnowledgeCardClickListener onKnowledgeCardClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_cooperation_knowledge_card, parent, false));
        // Views must be bound before the click subscriptions below, which read these fields.
        ButterKnife.bind(CooperationKnowledgeCardViewHolder.this, itemView);
        mContext = parent.getContext();

        RxViewUtil.clicks(mTvMoreKnowledges).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.knowledgeActivity().start(mContext);
            }
        });

        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onKnowledgeCardClickListener != null) {
                    // Passes the icon view itself to the listener.
                    onKnowledgeCardClickListener.onMoreClick(mIvMoreAction);
                }
            }
        });

        // The reload tap only notifies the listener; the card changes only when bind is called
        // again with new data.
        RxViewUtil.clicks(mTvReload).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onKnowledgeCardClickListener != null) {
                    onKnowledgeCardClickListener.onReload();
                }
            }
        });
    }

    /**
     * Each branch sets every affected view explicitly because the holder is reused; a status other
     * than 0, 1 or 2 changes nothing and leaves the views as the previous bind left them.
     */
    public void bind(CooperationModelCardData cardData) {
        mCardData = cardData;

        // status 0: loading, 2: load error, 1: content loaded
        if (cardData.mStatus == 0) {
            mTvLoading.setVisibility(View.VISIBLE);
            mLlKnowlegeDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the bottom bar's space in the layout while loading
            // or failed.
            mRlBottomKnowledge.setVisibility(View.INVISIBLE);
        } else if (cardData.mStatus == 2) {
            mTvLoading.setVisibility(View.GONE);
            mLlKnowlegeDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mRlBottomKnowledge.setVisibility(View.INVISIBLE);
        } else if (cardData.mStatus == 1) {
            mTvLoading.setVisibility(View.GONE);
            mLlKnowlegeDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mRlBottomKnowledge.setVisibility(View.VISIBLE);

            // A loaded card with a null or empty list shows the empty view instead of the list.
            if (cardData.mDataList == null || cardData.mDataList.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mLlEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // A new layout manager and adapter are created on every bind of a non-empty list.
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // Lists of five or fewer items are passed whole, and longer ones are cut to the
                // first five: eight items give five rows, four items give four.
                CardKnowledgeDataAdapter mAdapter = new CardKnowledgeDataAdapter(cardData.mDataList.size() < 6 ? cardData.mDataList : getFiveData(cardData.mDataList));
                mRecyclerView.setAdapter(mAdapter);
            }
        }
    }

    /**
     * Copies the first five nodes into a new list; it needs at least five items, which the
     * caller's check for six or more ensures.
     */
    private ArrayList<Node> getFiveData(ArrayList<Node> dataList) {
        ArrayList<Node> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(dataList.get(i));
        }
        return list;
    }
}
