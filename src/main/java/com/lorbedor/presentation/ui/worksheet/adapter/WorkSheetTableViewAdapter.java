/*
 * Load-more table adapter whose items are lists of controls, one list per table row, all bound by
 * a single holder type. Items come from the base class through getItem. Row ids and optional sun
 * row data are parallel lists read at the same position. Click listeners are handed to holders at
 * creation, so they must be set before holders exist. The setters for row ids, refresh and
 * selection mode trigger a full rebind; setSunRowOutPosition does not.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableViewControlsOutViewHolder;

import java.util.ArrayList;

public class WorkSheetTableViewAdapter extends BaseLoadMoreRecyclerViewAdapter<ArrayList<WorksheetTemplateControl>, RecyclerView.ViewHolder> {

    private boolean mNeedRefresh;
    private boolean mIsSelectedMode;
    private boolean mHasPermissionEdit;
    private OnInnerControlClickListener mOnInnerControlClickListener;
    private int mSunRowOutRowPosition;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    private ArrayList<SunRowData> mSunRowDatas;
    /**
     * bindView reads this list by position, so setDataRowIdList must supply an id for every item
     * before rows are bound.
     */
    private ArrayList<String> mRowIds = new ArrayList<>();
    /**
     * Passed to each holder on bind, so the same holder class can render either title cells or
     * data cells.
     */
    private final boolean mIsTitleAdapter;
    private boolean mIsRowDetailSunRow;
    private WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener mOnSunRowItemClickListener;

    public interface OnInnerControlClickListener {
        void onControlClick(int rowPosition,int controlPosition, WorksheetTemplateControl control);
    }

    public WorkSheetTableViewAdapter(Context context, boolean isTitleControlAdapter) {
        super(context);
        mIsTitleAdapter = isTitleControlAdapter;
    }

    /**
     * Used for sun rows inside a record detail. It also sets the sun row click listener, which
     * createHolder passes to new holders.
     */
    public WorkSheetTableViewAdapter(Context context, boolean isTitleControlAdapter, boolean isRowDetailSunRow, WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener onSunRowItemClickListener) {
        super(context);
        mIsTitleAdapter = isTitleControlAdapter;
        mIsRowDetailSunRow = isRowDetailSunRow;
        mOnSunRowItemClickListener = onSunRowItemClickListener;
    }

    @Override
    protected void bindView(RecyclerView.ViewHolder holder, int position) {
        // Besides the row's controls and id, the holder gets the outer row position, the sun row
        // entry at this position (null when no list is set) and the edit and selection flags.
        if (holder instanceof WorkSheetTableViewControlsOutViewHolder) {
            ((WorkSheetTableViewControlsOutViewHolder) holder).bind(getItem(position),
                    mRowIds.get(position),
                    mNeedRefresh,
                    mIsTitleAdapter,
                    mIsRowDetailSunRow,
                    mSunRowOutRowPosition,
                    mSunRowDatas != null ? mSunRowDatas.get(position) : null, mHasPermissionEdit
            , mIsSelectedMode);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // The listener fields are read now; a listener set later does not reach holders that
        // already exist.
        return new WorkSheetTableViewControlsOutViewHolder(parent, mOnRecyclerItemClickListener, mOnInnerControlClickListener, mIsRowDetailSunRow, mOnSunRowItemClickListener, mOnRecyclerItemLongClickListener);
    }


    @Override
    public int getViewType(int position) {
        // Using the position as view type keeps a holder tied to one row position when rows are
        // recycled.
        return position;
    }

    public void setDataRowIdList(ArrayList<String> rowIds) {
        mRowIds = rowIds;
        // Rebinds all rows, since every bind reads its id from this list.
        notifyDataSetChanged();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }

    public void setOnRecyclerLongClickListener(OnRecyclerItemLongClickListener onRecyclerClickListener) {
        mOnRecyclerItemLongClickListener = onRecyclerClickListener;
    }

    public void needRefreshData(boolean needRefresh) {
        mNeedRefresh = needRefresh;
        // The flag is passed to every holder on the rebind this triggers.
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so the sun row data and edit permission reach rows only on
     * their next bind. A non-null list must cover every position.
     */
    public void setSunRowOutPosition(int position, ArrayList<SunRowData> sunRowDatas, boolean finalHasPermissionEdit) {
        mSunRowOutRowPosition = position;
        mSunRowDatas = sunRowDatas;
        mHasPermissionEdit = finalHasPermissionEdit;
    }
    public void setIsSelectedMode(boolean isSelectMode) {
        mIsSelectedMode = isSelectMode;
        // Rebinds all rows so each holder picks up the new selection mode.
        notifyDataSetChanged();
    }

    public void setOnInnerControlClickListener(OnInnerControlClickListener onInnerControlClickListener) {
        mOnInnerControlClickListener = onInnerControlClickListener;
    }
    public void setOnSunRowItemClickListener(WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener onSunRowItemClickListener) {
        mOnSunRowItemClickListener = onSunRowItemClickListener;
    }
}
