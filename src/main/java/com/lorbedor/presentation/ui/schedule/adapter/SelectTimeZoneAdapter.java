/*
 * Shows a time-zone picker list whose adapter position 0 is always a header row and whose
 * positions 1 to n map to mDataList at position minus one. The header holds a nested list of
 * common time zones, driven by a new TimeZoneCommonListAdapter on each bind. setDataList and
 * setCommonDataList replace a list and redraw every row. The search flag from setDataList reaches
 * both the rows and the header. The adapter also gives the fast scroller the first-letter text for
 * a position.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.viewholders.BaseRecyclerViewHolder;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.ArrayList;

public class SelectTimeZoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    /**
     * The view type is decided only by position, so no entry in mDataList is ever shown as a
     * header.
     */
    private static final int ITEM_HEADER = 1;
    private static final int ITEM_DATA_LIST = 2;
    private final RecyclerView.RecycledViewPool mRecyclerViewPool;
    private ArrayList<LocalTimeZone> mDataList = new ArrayList<>();
    private ArrayList<LocalTimeZone> mCommonDataList = new ArrayList<>();
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnRecyclerItemClickListener onCommonRecyclerItemClickListener;
    /**
     * Changed only through setDataList, and read both by data rows (selection check) and by the
     * header (label and nested-list visibility).
     */
    private boolean mIsSearch;

    public SelectTimeZoneAdapter(ArrayList<LocalTimeZone> dataList, RecyclerView.RecycledViewPool recyclerViewPool) {
        this.mDataList = dataList;
        this.mRecyclerViewPool = recyclerViewPool;
    }

    public ArrayList<LocalTimeZone> getDataList() {
        return mDataList;
    }

    public ArrayList<LocalTimeZone> getCommonDataList() {
        return mCommonDataList;
    }

    public void setCommonDataList(ArrayList<LocalTimeZone> commonDataList) {
        this.mCommonDataList = commonDataList;
        notifyDataSetChanged();
    }

    /**
     * A null list keeps the current rows but still applies the new mode and refreshes; for example
     * setDataList(null, true) switches the header to the search label over the old data.
     */
    public void setDataList(ArrayList<LocalTimeZone> dataList, boolean isSearch) {
        if (dataList != null) {
            this.mDataList = dataList;
        }
        this.mIsSearch = isSearch;
        notifyDataSetChanged();
    }

    /**
     * Example: adapter position 3 returns mDataList.get(2); position 0 would ask for index -1 and
     * throw.
     */
    public LocalTimeZone getItemData(int position) {
        // position 0 is taken by the header
        return mDataList.get(position - 1);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == ITEM_HEADER) {
            return new SelectTimeZoneHeaderViewHolder(viewGroup);
        } else if (viewType == ITEM_DATA_LIST) {
            return new SelectTimeZoneViewHolder(viewGroup, onRecyclerItemClickListener);
        }
        return new SelectTimeZoneViewHolder(viewGroup, onRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The data row at adapter position i reads mDataList index i - 1, because the header takes
        // position 0.
        if (viewHolder instanceof SelectTimeZoneViewHolder) {
            ((SelectTimeZoneViewHolder) viewHolder).bind(mDataList.get(i - 1), mIsSearch);
        } else if (viewHolder instanceof SelectTimeZoneHeaderViewHolder) {
            ((SelectTimeZoneHeaderViewHolder) viewHolder).bind(mCommonDataList, mIsSearch);
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header, so an empty data list still shows one row.
        return mDataList.size() + 1;
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    /**
     * Positions 0 and past the end return an empty string. Only language type 3 uses firstEnChar.
     * Types 0, 1, 2 and any other value use firstChineseChar. For example pos 1 reads
     * mDataList.get(0).
     */
    @Override
    public String getTextToShowInBubble(int pos) {
        String name;
        if (pos > 0 && pos <= mDataList.size()) {
            switch (LanguageUtil.getTimeZoneShowLanguage()) {
                case 1:
                case 2:
                    name = mDataList.get(pos - 1).firstChineseChar;
                    break;

                case 3:
                    name = mDataList.get(pos - 1).firstEnChar;
                    break;

                case 0:
                default:
                    name = mDataList.get(pos - 1).firstChineseChar;
                    break;
            }
        } else {
            name = "";
        }
        return name;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_HEADER : ITEM_DATA_LIST;
    }

    /**
     * The listener is only handed to the nested adapter during a header bind, so a change shows
     * after the header is bound again.
     */
    public void setOnCommonListItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onCommonRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    protected class SelectTimeZoneHeaderViewHolder extends BaseRecyclerViewHolder {

        private final Context mContext;
        @BindView(R.id.recycler_view_common)
        RecyclerView mRecyclerViewCommon;
        @BindView(R.id.tv_tab)
        TextView mTvTab;

        private TimeZoneCommonListAdapter mAdapter;

        public SelectTimeZoneHeaderViewHolder(ViewGroup parent) {
            // The layout is inflated with no parent, and no click listeners are passed to the base
            // holder.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_time_zone_header, null), null, null);
            mContext = parent.getContext();
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each bind builds a fresh nested adapter and layout manager. The list fed to that nested
         * adapter is the outer adapter's mCommonDataList. In search mode the nested list is hidden
         * and the tab shows search_result instead of all_timezone.
         */
        public void bind(ArrayList<LocalTimeZone> dataList, boolean isSearchMode) {
            mRecyclerViewCommon.setVisibility(isSearchMode ? View.GONE : View.VISIBLE);
            mTvTab.setText(isSearchMode ? R.string.search_result : R.string.all_timezone);
            mAdapter = new TimeZoneCommonListAdapter();
            mAdapter.setCommonDataList(mCommonDataList);
            mRecyclerViewCommon.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerViewCommon.setAdapter(mAdapter);
            mAdapter.setOnCommonListItemClickListener(onCommonRecyclerItemClickListener);
        }
    }
}
