/*
 * Feeds a paged list of worksheet records into a RecyclerView whose rows can show a selection
 * checkbox. getViewType folds each record's line count and checked flag into one of eight view
 * types, and createHolder turns that type back into a holder built for that line count and check
 * state. bindView then fills the row and wires its clicks. Partial updates sent as payload keys
 * refresh only the read marker or the check state, while setShowCheck forces a full rebind so
 * every view type is recomputed.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRecordBatchViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class WorksheetRecordBatchAdapter extends BaseLoadMoreRecyclerViewAdapter<WorksheetRecordListEntity, WorkSheetRecordBatchViewHolder> {
    /**
     * Each constant pairs a line count (1, 2, 3, or the default layout built with 4) with a
     * checked flag; the values only need to be distinct, since only createHolder and getViewType
     * read them.
     */
    private final int TYPE_NORMAL = 0;
    private final int TYPE_NORMAL_CHECKED = 1;
    private final int TYPE_NORMAL_LINE_1_CHECKED = 2;
    private final int TYPE_NORMAL_LINE_1 = 3;
    private final int TYPE_NORMAL_LINE_2 = 4;
    private final int TYPE_NORMAL_LINE_2_CHECKED = 5;
    private final int TYPE_NORMAL_LINE_3 = 6;
    private final int TYPE_NORMAL_LINE_3_CHECKED = 7;

    /**
     * Passed to every holder; the one-argument and showCheck constructors leave this and mAppId
     * null.
     */
    private WorkSheetView mWorkSheetView;
    public String mAppId;

    /**
     * Payload keys for notifyItemChanged calls; onBindViewHolder matches them by equals to choose
     * a partial refresh.
     */
    public static final String KEY_UPDATE_SELECTED = "update_selected";
    public static final String KEY_UPDATE_READ = "update_read";

    /**
     * Starts true, so the check state counts in view types unless the showCheck constructor or
     * setShowCheck turns it off.
     */
    private boolean mShowCheck = true;

    public WorksheetRecordBatchAdapter(Context context) {
        super(context);
    }

    public WorksheetRecordBatchAdapter(Context context, WorkSheetView workSheetView, String appId) {
        super(context);
        mWorkSheetView = workSheetView;
        mAppId = appId;
    }

    public WorksheetRecordBatchAdapter(Context context, boolean showCheck) {
        super(context);
        mShowCheck = showCheck;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind, handed to the base class. Otherwise each key in
        // the list is applied in turn, so merged read and selected updates both run; unknown keys
        // and holders of any other type are ignored.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object object : payloads) {
                if (holder instanceof WorkSheetRecordBatchViewHolder) {
                    if (KEY_UPDATE_READ.equals(object)) {
                        ((WorkSheetRecordBatchViewHolder) holder).setReadStatus(getItem(position).isUnread);
                    } else if (KEY_UPDATE_SELECTED.equals(object)) {
                        ((WorkSheetRecordBatchViewHolder) holder).refreshChecked(getItem(position), mShowCheck);
                    }
                }
            }
        }
    }

    @Override
    protected void bindView(WorkSheetRecordBatchViewHolder holder, int position) {
        // Both click targets report the same holder and the position captured at bind time.
        // itemClickListener is read at click time, so a listener set after binding is still
        // called.
        holder.bind(getItem(position), mShowCheck);
        RxViewUtil.clicks(holder.mLlRoot)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (itemClickListener != null) {
                            itemClickListener.itemClickListener(holder, position);
                        }
                    }
                });
        RxViewUtil.clicks(holder.mClRoot)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (itemClickListener != null) {
                            itemClickListener.itemClickListener(holder, position);
                        }
                    }
                });
    }

    @Override
    protected WorkSheetRecordBatchViewHolder createHolder(ViewGroup parent, int viewType) {
        // Every value getViewType returns has a case here, and the default type builds a holder
        // for 4 lines. For example, type 5 gives a holder with 2 lines and checked true.
        WorkSheetRecordBatchViewHolder holder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                holder = new WorkSheetRecordBatchViewHolder(parent, 4, false, mWorkSheetView, mAppId, itemClickListener);
                break;
            case TYPE_NORMAL_CHECKED:
                holder = new WorkSheetRecordBatchViewHolder(parent, 4, true, mWorkSheetView, mAppId, itemClickListener);
                break;
            case TYPE_NORMAL_LINE_1_CHECKED:
                holder = new WorkSheetRecordBatchViewHolder(parent, 1, true, mWorkSheetView, mAppId, itemClickListener);
                break;
            case TYPE_NORMAL_LINE_1:
                holder = new WorkSheetRecordBatchViewHolder(parent, 1, false, mWorkSheetView, mAppId, itemClickListener);
                break;
            case TYPE_NORMAL_LINE_2:
                holder = new WorkSheetRecordBatchViewHolder(parent, 2, false, mWorkSheetView, mAppId, itemClickListener);
                break;
            case TYPE_NORMAL_LINE_2_CHECKED:
                holder = new WorkSheetRecordBatchViewHolder(parent, 2, true, mWorkSheetView, mAppId, itemClickListener);
                break;
            case TYPE_NORMAL_LINE_3:
                holder = new WorkSheetRecordBatchViewHolder(parent, 3, false, mWorkSheetView, mAppId, itemClickListener);
                break;
            case TYPE_NORMAL_LINE_3_CHECKED:
                holder = new WorkSheetRecordBatchViewHolder(parent, 3, true, mWorkSheetView, mAppId, itemClickListener);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public int getViewType(int position) {
        WorksheetRecordListEntity recordListEntity = getItem(position);
        int viewType = TYPE_NORMAL;
        // With checks shown, a checked record whose getLines() is 2 maps to
        // TYPE_NORMAL_LINE_2_CHECKED (5); any line count other than 1 to 3 falls to the default
        // pair.
        if (mShowCheck) {
            switch (recordListEntity.getLines()) {
                case 1:
                    viewType = recordListEntity.isChecked() ? TYPE_NORMAL_LINE_1_CHECKED : TYPE_NORMAL_LINE_1;
                    break;
                case 2:
                    viewType = recordListEntity.isChecked() ? TYPE_NORMAL_LINE_2_CHECKED : TYPE_NORMAL_LINE_2;
                    break;
                case 3:
                    viewType = recordListEntity.isChecked() ? TYPE_NORMAL_LINE_3_CHECKED : TYPE_NORMAL_LINE_3;
                    break;
                default:
                    viewType = recordListEntity.isChecked() ? TYPE_NORMAL_CHECKED : TYPE_NORMAL;
            }
        } else {
            // With checks hidden the checked flag is ignored, so that same record maps to
            // TYPE_NORMAL_LINE_2 (4) and gets an unchecked holder.
            switch (recordListEntity.getLines()) {
                case 1:
                    viewType = TYPE_NORMAL_LINE_1;
                    break;
                case 2:
                    viewType = TYPE_NORMAL_LINE_2;
                    break;
                case 3:
                    viewType = TYPE_NORMAL_LINE_3;
                    break;
                default:
                    viewType = TYPE_NORMAL;
                    break;
            }
        }

        return viewType;
    }

    public void setShowCheck(boolean showCheck) {
        // A full data-set change is needed because the flag changes view types, so existing
        // holders may no longer match their rows.
        mShowCheck = showCheck;
        notifyDataSetChanged();
    }
}
