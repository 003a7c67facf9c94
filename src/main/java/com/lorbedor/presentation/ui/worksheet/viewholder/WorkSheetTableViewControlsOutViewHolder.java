/*
 * Displays one worksheet table row as a horizontal RecyclerView whose cells are drawn by
 * WorkSheetTableViewControlDetailAdapter. The constructor inflates the row and binds
 * mRecyclerView. It sets the horizontal layout and adds a divider except for sub-row detail rows.
 * It then creates one adapter and hands it the same listeners. bind() must then be called for each
 * row shown: it subscribes the click and long-click handlers, pushes select mode and positions
 * into the adapter, sets the striped background and hands over the control list.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewControlDetailAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * 对应recyclerView盒子
 */
public class WorkSheetTableViewControlsOutViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null until ButterKnife.bind in the constructor assigns it; every later use depends on that
     * call running first.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private final Context mContext;
    private final WorkSheetTableViewControlDetailAdapter mAdapter;
    /**
     * Any of these listeners may be null, and each handler below checks before calling.
     */
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener mOnSunRowItemClickListener;
    private final OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;

    public WorkSheetTableViewControlsOutViewHolder(@NonNull ViewGroup parent,
                                                   OnRecyclerItemClickListener onRecyclerItemClickListener,
                                                   WorkSheetTableViewAdapter.OnInnerControlClickListener onInnerControlClickListener,
                                                   boolean isRowDetailSunRow,
                                                   WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener onSunRowItemClickListener,
                                                   OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_table_view_48_recyclerview, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mOnSunRowItemClickListener = onSunRowItemClickListener;
        mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;

        // Cells are laid out left to right, so a row scrolls sideways when its controls are wider
        // than the screen.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(ResUtil.getDrawableRes(R.drawable.drawable_table_view_title_divider));
        // Sub-row detail rows are drawn without the cell divider.
        if (!isRowDetailSunRow) {
            mRecyclerView.addItemDecoration(divider);
        }

        // Built once per holder and reused by every bind(), which only changes its settings and
        // data.
        mAdapter = new WorkSheetTableViewControlDetailAdapter(onRecyclerItemClickListener, onInnerControlClickListener, isRowDetailSunRow, onSunRowItemClickListener, onRecyclerItemLongClickListener);
        mRecyclerView.setAdapter(mAdapter);
        // getLayoutPosition() is read when the long click happens, so the reported position
        // follows the row after recycling.
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onRecyclerItemLongClickListener) {
                    onRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * Row id from the latest bind() call.
     */
    private String mRowId;


    /**
     * Rebinds the holder to a row. Click listeners are set up again on every call, and the
     * long-click action opens the sub-row detail only when hasPermissionEdit is true; otherwise
     * it goes to the row long-click listener.
     */
    public void bind(ArrayList<WorksheetTemplateControl> mControls, String rowId, boolean needRefresh, boolean isTitleAdapter,
                     boolean isRowDetailSunRow, int sunRowOutRowPosition, SunRowData sunRowData, boolean hasPermissionEdit, boolean isSelectedMode) {
        // Both listeners fire on one click when both are set. sunRowOutRowPosition and sunRowData
        // are captured from this bind() call, while the layout position is read at click time.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != mOnRecyclerItemClickListener) {
                    mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
                if (null != mOnSunRowItemClickListener) {
                    mOnSunRowItemClickListener.onItemClickIntoDetail(sunRowOutRowPosition, getLayoutPosition(), sunRowData);
                }
            }
        });

        if (hasPermissionEdit) {
            RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (null != mOnSunRowItemClickListener) {
                        mOnSunRowItemClickListener.onItemLongClickIntoDetail(sunRowOutRowPosition, getLayoutPosition(), sunRowData);
                    }
                }
            });
        } else {
            RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (null != mOnRecyclerItemLongClickListener) {
                        mOnRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                    }
                }
            });
        }
        // These settings go to the adapter on every bind, even when the data list below is kept.
        mAdapter.setIsSelectMode(isSelectedMode);
        mAdapter.setOutPosition(getLayoutPosition());
        mAdapter.setSunRowOutPosition(sunRowOutRowPosition, sunRowData, hasPermissionEdit);

        mRowId = rowId;

        // Striped rows: even layout positions get the white color resource and odd ones get
        // #FCFCFC. For example, position 0 is white, while 1 and 3 are #FCFCFC.
        if (getLayoutPosition() % 2 == 0) {
            mRecyclerView.setBackgroundColor(ResUtil.getColorRes(R.color.white));
        } else {
            mRecyclerView.setBackgroundColor(Color.parseColor("#FCFCFC"));
        }
        if (isRowDetailSunRow) {
            // Sub-row detail rows show at most the first three controls, so five controls give
            // three cells and two give two. Observable.from with no scheduler runs synchronously,
            // so the adapter has its list before bind() returns.
            Observable.from(mControls)
                    .limit(3)
                    .toList()
                    .subscribe(new Action1<List<WorksheetTemplateControl>>() {
                        @Override
                        public void call(List<WorksheetTemplateControl> controls) {
                            mAdapter.setDataList((ArrayList<WorksheetTemplateControl>) controls, isTitleAdapter);
                        }
                    });
        } else {
            // The list is compared by reference. A different list object is set, the same object
            // is left as is, and an adapter with no list yet always receives one.
            if (mAdapter.getDataList() != null && mAdapter.getDataList() != mControls) {
                mAdapter.setDataList(mControls, isTitleAdapter);
            } else {
                if (mAdapter.getDataList() == null) {
                    mAdapter.setDataList(mControls, isTitleAdapter);
                }
            }
        }
    }
}
