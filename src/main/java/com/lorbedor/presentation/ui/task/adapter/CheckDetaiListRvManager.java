/*
 * Binds one checklist row of a multi-item list: its name, a checked-count text, a percentage label
 * and bar, and a nested RecyclerView that lists the checklist's sub items through
 * CheckListItemRvManager. The nested adapter is created once per holder in onCreateViewHolder and
 * read back from that holder's RecyclerView on each bind, so each row keeps its own sub item
 * adapter while this one manager serves every row. Long-pressing a sub item starts a drag through
 * the shared ItemDragHelper, and tapping the add area reports the row's position to the
 * ClickAction.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;
import com.freelib.multiitem.helper.ItemDragHelper;
import com.freelib.multiitem.listener.OnItemClickListener;
import com.freelib.multiitem.listener.OnItemLongClickListener;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.CheckItemList;
import com.lorbedor.presentation.ui.task.viewholder.CheckDetailListViewHolder;

/**
 * @des 清单的adapter
 */
public class CheckDetaiListRvManager extends BaseViewHolderManager<CheckDetailList> {

    TextView mTvCheckListName;
    TextView mTvCheckListItemNum;
    ImageView mIvExpend;
    TextView mTvProgress;
    ProgressBar mPbCheckList;
    RecyclerView mRecyclerView;
    LinearLayout mLlAddCheckItem;
    /**
     * Drag helper supplied by the owner; used to start dragging a sub item of the nested list.
     */
    private final ItemDragHelper mDragHelper;
    final private CheckDetailListViewHolder.ClickAction mClickAction;
    private BaseItemAdapter mAdapter;

    public CheckDetaiListRvManager(ItemDragHelper dragHelper, CheckDetailListViewHolder.ClickAction clickAction) {
        this.mDragHelper = dragHelper;
        this.mClickAction = clickAction;
    }

    @Override
    protected void onCreateViewHolder(@NonNull BaseViewHolder holder) {
        super.onCreateViewHolder(holder);
        View view = holder.itemView;
        // These fields hold the views of one holder at a time, since one manager instance serves
        // every row of its type; each bind reloads them from the holder being bound.
        mTvCheckListName = getView(view, R.id.et_check_list_name);//清单名
        mTvCheckListItemNum = getView(view, R.id.tv_check_list_item_num);//子清单个数
        mIvExpend = getView(view, R.id.iv_expand);//展开按钮
        mTvProgress = getView(view, R.id.tv_progress);//进度百分比数字
        mPbCheckList = getView(view, R.id.pb_check_list);//进度条
        mRecyclerView = getView(view, R.id.recycler_view);//清单列表
        mLlAddCheckItem = getView(view, R.id.ll_add_check_item);// 添加清单
        mAdapter = new BaseItemAdapter();
        //清单子项的adpater
        mAdapter.register(CheckItemList.class, new CheckListItemRvManager(holder.getLayoutPosition(), null, null, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, CheckDetailList checkDetailList) {
        View view = baseViewHolder.itemView;
        mTvCheckListName = getView(view, R.id.et_check_list_name);
        mTvCheckListItemNum = getView(view, R.id.tv_check_list_item_num);
        mIvExpend = getView(view, R.id.iv_expand);
        mTvProgress = getView(view, R.id.tv_progress);
        mPbCheckList = getView(view, R.id.pb_check_list);
        mRecyclerView = getView(view, R.id.recycler_view);
        mLlAddCheckItem = getView(view, R.id.ll_add_check_item);
        // Reads back the adapter set in onCreateViewHolder for this holder rather than using one
        // from another row.
        mAdapter = (BaseItemAdapter) mRecyclerView.getAdapter();

        mTvCheckListName.setText(checkDetailList.name);
        // getCheckedNum already returns display text; getProgress feeds both the label and the
        // bar, e.g. 40 gives "40%" and a bar value of 40.
        String per = checkDetailList.getCheckedNum();
        mTvCheckListItemNum.setText(per);
        mTvProgress.setText(checkDetailList.getProgress() + "%");
        mPbCheckList.setProgress(checkDetailList.getProgress());

        // A new layout manager and the row's own sub item adapter are set on every bind.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(baseViewHolder.itemView.getContext()));
        // Replaces the sub item list with this checklist's items and redraws it before the adapter
        // is set on the list again.
        mAdapter.setDataItems(checkDetailList.items);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setAdapter(mAdapter);
        // A long press on any sub item hands that sub item's holder to the drag helper, so the
        // drag starts from it.
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            protected void onItemLongClick(BaseViewHolder baseViewHolder) {
                mDragHelper.startDrag(baseViewHolder);// 长按子清单时
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder baseViewHolder) {
            }
        });
        mLlAddCheckItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 添加子清单
                // The layout position is read when the click happens, not at bind time, so it
                // reflects rows moved since the bind; an empty string goes as the second argument.
                mClickAction.onAddCheckItemClick(baseViewHolder.getLayoutPosition(), "");
            }
        });
    }

    /**
     * Layout inflated for each checklist row; it must contain every id looked up above.
     */
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_check_detail_list;
    }

}
