/*
 * Lists worksheet records in a load-more recycler list, each row drawn by one history holder from
 * the record, a shared count, the check-mode flag, the worksheet view and the preview flag. Full
 * binds pass through the base class into bindView, which also wires clicks and long clicks on the
 * row root to the base item listener. Partial binds carry Key strings as payloads, so read state,
 * discussion count, deletion, edit state, title and the second and third values can each be
 * refreshed without redrawing the row. The long-click and check-box listeners are read when a
 * holder is created, so they need setting before the list first lays out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetHistoryListViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetHistoryListAdapter extends BaseLoadMoreRecyclerViewAdapter<WorksheetRecordListEntity, WorkSheetHistoryListViewHolder> {

    /**
     * Passed to each holder both when it is created and on every full bind; setWorkSheetView
     * redraws all rows so they pick up the new view.
     */
    private WorkSheetView mWorkSheetView;

    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;

    private final int TYPE_HAS_TITLE = 0;
    private final int TYPE_HAS_TITLE_LINE_1 = 1;
    private final int TYPE_HAS_TITLE_LINE_2 = 2;
    private final int TYPE_HAS_TITLE_LINE_3 = 6;
    private final int TYPE_NORMAL = 3;
    private final int TYPE_NORMAL_LINE_1 = 4;
    private final int TYPE_NORMAL_LINE_2 = 5;
    private final int TYPE_NORMAL_LINE_3 = 7;

    private boolean mIsPreview;
    /**
     * Check-box mode flag, read on every full bind; changeCheckMode redraws all rows to apply it.
     */
    public boolean mShowCheck;
    /**
     * Handed to every row on each full bind. updateCount increments it but redraws only position
     * 0, so the rows below keep the old value until their next full bind.
     */
    private int mCount = 0;
    private final String mAppId;

    private OnCardCheckBoxClickListener mOnCardCheckBoxClickListener;

    public WorkSheetHistoryListAdapter(Context context, WorkSheetView workSheetView, String appId) {
        super(context);
        mWorkSheetView = workSheetView;
        this.mAppId = appId;
    }

    public void setWorkSheetView(WorkSheetView workSheetView) {
        this.mWorkSheetView = workSheetView;
        notifyDataSetChanged();
    }

    public void changeCheckMode(boolean showCheck) {
        mShowCheck = showCheck;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
        // An empty payload list means a full rebind, done by the base adapter and ending in
        // bindView; otherwise each payload refreshes one part of the row, and unrecognised
        // payloads are skipped.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                if (holder instanceof WorkSheetHistoryListViewHolder) {
                    // Payloads are matched by string equality with the Key constants, so a caller
                    // passes exactly one of them, for example notifyItemChanged(position,
                    // Key.UPDATE_READ) to refresh only the unread mark.
                    if (payload.equals(WorkSheetHistoryListAdapter.Key.UPDATE_READ)) {
                        WorkSheetHistoryListViewHolder viewHolder = (WorkSheetHistoryListViewHolder) holder;
                        viewHolder.setReadStatus(getItem(position).isUnread);
                    } else if (payload.equals(WorkSheetHistoryListAdapter.Key.UPDATE_DISCUSS)) {
                        WorkSheetHistoryListViewHolder viewHolder = (WorkSheetHistoryListViewHolder) holder;
                        viewHolder.setDiscussStatus(getItem(position).mDiscussUnreads);
                    } else if (payload.equals(WorkSheetHistoryListAdapter.Key.UPDATE_DELETED)) {
                        WorkSheetHistoryListViewHolder viewHolder = (WorkSheetHistoryListViewHolder) holder;
                        viewHolder.setDeleted(getItem(position).mIsDeleted);
                    } else if (payload.equals(WorkSheetHistoryListAdapter.Key.UPDATE_TITLE)) {
                        WorkSheetHistoryListViewHolder viewHolder = (WorkSheetHistoryListViewHolder) holder;
                        // The title text is rebuilt from the record's title control through the
                        // shared formatter, using the adapter's context.
                        viewHolder.setTitle(WorkSheetControlUtils.formatControlTitleValue(
                                getItem(position).getTitleControl(),
                                mContext));
                    } else if (payload.equals(WorkSheetHistoryListAdapter.Key.UPDATE_SECOND)) {
                        WorkSheetHistoryListViewHolder viewHolder = (WorkSheetHistoryListViewHolder) holder;
                        viewHolder.setSecondValue(getItem(position));
                    } else if (payload.equals(WorkSheetHistoryListAdapter.Key.UPDATE_THIRD)) {
                        WorkSheetHistoryListViewHolder viewHolder = (WorkSheetHistoryListViewHolder) holder;
                        viewHolder.setThirdValue(getItem(position));
                    } else if (payload.equals(WorkSheetHistoryListAdapter.Key.UPDATE_EDITED)) {
                        WorkSheetHistoryListViewHolder viewHolder = (WorkSheetHistoryListViewHolder) holder;
                        viewHolder.setEdited(getItem(position).mIsEdited);
                    }
                }
            }
        }
    }

    @Override
    protected void bindView(final WorkSheetHistoryListViewHolder holder, final int position) {
        holder.bind(getItem(position), mCount, mShowCheck, mWorkSheetView, mIsPreview);
        // Each full bind subscribes fresh click and long-click streams on the row root. The
        // position captured here is the one at bind time, and it is what reaches the listener.
        RxViewUtil.clicks(holder.mClRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The base listener may be unset, in which case taps are ignored.
                if (itemClickListener != null) {
                    itemClickListener.itemClickListener(holder, position);
                }
            }
        });
        RxViewUtil.longClicks(holder.mClRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (itemClickListener != null) {
                    itemClickListener.itemLongClickListener(holder, position);
                }
            }
        });
    }

    @Override
    protected WorkSheetHistoryListViewHolder createHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder class and the view type is ignored here. The listeners
        // passed are the ones set at this moment; a holder keeps those references even if the
        // setters are called later.
        return new WorkSheetHistoryListViewHolder(parent, false, 1, mWorkSheetView, mAppId, mOnRecyclerItemLongClickListener, mOnCardCheckBoxClickListener);
    }

    @Override
    public int getViewType(int position) {
        // Returns the position itself, so no two rows report the same view type value.
        return position;
    }

    public void setCount(int count) {
        mCount = count;
        notifyDataSetChanged();
    }

    public void updateCount() {
        mCount = mCount + 1;
        notifyItemChanged(0);
    }

    public void setIsPreview(boolean preivew) {
        // Unlike the other setters this does not notify, so the flag reaches a row only at that
        // row's next bind.
        mIsPreview = preivew;
    }

    /**
     * Source-retention annotation used only to hold the payload strings that onBindViewHolder
     * recognises.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Key {
        String UPDATE_READ = "update_read";
        String UPDATE_DISCUSS = "update_discuss";
        String UPDATE_DELETED = "update_deleted";
        String UPDATE_TITLE = "update_title";
        String UPDATE_SECOND = "update_second";
        String UPDATE_THIRD = "update_third";
        String UPDATE_EDITED = "update_edited";
    }

    public void setOnItemLongClickListener(OnRecyclerItemLongClickListener onItemLongClickListener) {
        mOnRecyclerItemLongClickListener = onItemLongClickListener;
    }

    public void setOnCardCheckBoxClickListener(OnCardCheckBoxClickListener onCardCheckBoxClickListener) {
        mOnCardCheckBoxClickListener = onCardCheckBoxClickListener;
    }

    /**
     * Check-box callback given to each holder at creation; it receives the row position, a
     * template control and the record.
     */
    public interface OnCardCheckBoxClickListener {
        void onCardCheckBoxClick(int position , WorksheetTemplateControl control, WorksheetRecordListEntity worksheetRecordListEntity);
    }
}
