/*
 * Lets the user reorder cooperation cards and toggle each card's visibility, and keeps both in
 * preferences. setView rebuilds the card list from the saved comma-separated type order and the
 * per-type show flags, marks cards of forbidden suites as hidden, and wires the adapter's toggle
 * and drag callbacks. Toggles are saved at once. Any toggle or move also sets a flag, and
 * onBackPressed then writes the new order and posts a refresh event.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.adapter.EditCooperationCardAdapter;
import com.lorbedor.presentation.ui.cooperation.event.EventNeedRefreshCardData;
import com.lorbedor.presentation.ui.cooperation.viewholder.EditCooperationCardViewHolder;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

@RequireBundler
public class EditCooperationCardActivity extends BaseActivityNoShadowV2 {

    /**
     * Pipe-separated suite indexes injected by Bundler in initInjector; a null or empty value
     * hides nothing.
     */
    @Arg
    String forbidSuitesStr;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private EditCooperationCardAdapter mAdapter;

    private ArrayList<CooperationModelCardData> mDataList = new ArrayList<>();

    private ItemTouchHelper mItemSortHelper;
    private DragToSortCallback mSortCallback;

    private boolean mNeedRefreshList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_cooperation_card;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.edit_card);
        String cardSortStr = util().preferenceManager().uGet("new_cooperation_card_sort", CooperationModelCardData.getDefaultSort());
        // A saved order such as "3,1,2" yields three cards in that order, each paired with its own
        // show flag, which defaults to true. Empty tokens are skipped, and a token that isn't a
        // number makes Integer.parseInt throw.
        String[] cardsSort = cardSortStr.split(",");
        for (String sortStr : cardsSort) {
            if (!TextUtils.isEmpty(sortStr)) {
                int type = Integer.parseInt(sortStr);
                boolean show = util().preferenceManager().uGet("new_cooperation_card_show" + type, true);
                mDataList.add(new CooperationModelCardData(type, show));
            }
        }

        // 按禁用的模块隐藏对应卡片
        if (!TextUtils.isEmpty(forbidSuitesStr)) {
            String[] forbidSuites = forbidSuitesStr.split("\\|");
            if (forbidSuites != null && forbidSuites.length > 0) {
                for (String suiteIndex : forbidSuites) {
                    // Suite "1" hides type 3, "2" hides type 2, "3" hides type 1 and "4" hides
                    // type 4, and other values are ignored. isHide is separate from the user's
                    // show flag and is never saved.
                    switch (suiteIndex) {
                        case "1":
                            hideCard(3);
                            break;
                        case "2":
                            hideCard(2);
                            break;
                        case "3":
                            hideCard(1);
                            break;
                        case "4":
                            hideCard(4);
                            break;
                    }
                }
            }
        }

        mAdapter = new EditCooperationCardAdapter(mDataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnEditCooperationCardListener(new EditCooperationCardAdapter.OnEditCooperationCardListener() {
            @Override
            public void onShowChange(int position, boolean show) {
                mNeedRefreshList = true;
                // The flag is saved per card type rather than per position, so it follows the card
                // after reordering. Positions past the list end are ignored but still mark the
                // list as changed.
                if (position < mDataList.size()) {
                    util().preferenceManager().uPut("new_cooperation_card_show" + mDataList.get(position).mDataType, show);
                }
            }

            @Override
            public void onDragLongClick(EditCooperationCardViewHolder viewHolder) {
                if (mItemSortHelper != null) {
                    // Dragging starts only from this explicit call, because isLongPressDragEnabled
                    // returns false below.
                    mItemSortHelper.startDrag(viewHolder);
                }
            }
        });

        mSortCallback = new DragToSortCallback(mAdapter, mDataList) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // The list is marked as changed before delegating, so onBackPressed saves even
                // when the move is rejected.
                mNeedRefreshList = true;

                return super.onMove(recyclerView, viewHolder, target);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        };
        mItemSortHelper = new ItemTouchHelper(mSortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerView);
    }

    private void hideCard(int type) {
        // Every card with the given type is marked, so duplicate types in the saved order are all
        // hidden.
        if (mDataList != null && mDataList.size() > 0) {
            for (CooperationModelCardData item : mDataList) {
                if (item.mDataType == type) {
                    item.isHide = true;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mNeedRefreshList) {
            // Hidden cards are kept in the saved order too. For example, cards of types 2, 1 and 3
            // build "2,1,3,", and removing the trailing comma gives "2,1,3"; an empty list saves
            // an empty string.
            StringBuilder sb = new StringBuilder();
            for (CooperationModelCardData data : mDataList) {
                sb.append(data.mDataType).append(",");
            }
            if (!TextUtils.isEmpty(sb.toString()) && sb.toString().endsWith(",")) {
                sb.deleteCharAt(sb.length() - 1);
            }
            util().preferenceManager().uPut("new_cooperation_card_sort", sb.toString());

            // Posted only after a toggle or move; otherwise pressing back leaves both the
            // preferences and the listeners untouched.
            MDEventBus.getBus().post(new EventNeedRefreshCardData());
        }
    }
}
