/*
 * Shows worksheet reports in a load-more list with one extra footer row after the data. The base
 * adapter's data list supplies the items. Report rows get the full-screen listener when their
 * holder is created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetReportListFootViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetReportListViewHolder;

public class WorkSheetReportListAdapter extends BaseLoadMoreRecyclerViewAdapter<WorkSheetReport, RecyclerView.ViewHolder> {

    private static final int ITEM_LIST = 1;

    private static final int ITEM_FOOT = 2;

    /**
     * Passed to report holders when they are created, so it must be set before rows are first
     * built.
     */
    private OnReportListOtherClickActionListener mOnReportListOtherClickActionListener;

    public WorkSheetReportListAdapter(Context context) {
        super(context);
    }

    /**
     * Only report rows are bound; the footer holder gets no data.
     */
    @Override
    protected void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetReportListViewHolder) {
            ((WorkSheetReportListViewHolder) holder).bind(getDataList().get(position));
        }
    }

    /**
     * getViewType only returns ITEM_LIST or ITEM_FOOT, so both branches here cover every type it
     * produces.
     */
    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_LIST) {
            return new WorkSheetReportListViewHolder(parent,mOnReportListOtherClickActionListener);
        } else if (viewType == ITEM_FOOT) {
            return new WorkSheetReportListFootViewHolder(parent);
        }
        return null;
    }

    /**
     * One extra position for the footer: 4 reports give 5 rows, with rows 0 to 3 as reports and
     * row 4 as the footer.
     */
    @Override
    public int getCount() {
        return getDataList().size() + 1;
    }

    /**
     * Positions below the data size are reports; the first position at or past it is the footer.
     */
    @Override
    public int getViewType(int position) {
        return position < getDataList().size() ? ITEM_LIST : ITEM_FOOT;
    }

    public void setOnReportListOtherClickActionListener(OnReportListOtherClickActionListener onReportListOtherClickActionListener) {
        this.mOnReportListOtherClickActionListener = onReportListOtherClickActionListener;
    }

    /**
     * Callback for the full-screen action on a report row.
     */
    public interface OnReportListOtherClickActionListener {

        void onFullScreenClick(WorkSheetReport report);
    }
}
