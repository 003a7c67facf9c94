/*
 * Lists Wi-Fi scan results, passing each row the current bssid and selected list so the holder can
 * decide how to show it. setBssid and setSelectedList replace those values and redraw every row.
 * The scan list itself is held by reference and has no setter.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnWifiItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.WifiViewHolder;

import java.util.List;

public class WifiAdapter extends RecyclerView.Adapter<WifiViewHolder> {

    private Context mContext;
    private List<ScanResult> list;
    private LayoutInflater mInflater;
    private OnWifiItemClickListener mOnWifiItemClickListener;
    /**
     * Passed unchanged to every row on bind; the holder does the comparison with each scan result.
     */
    private String bssid;
    private List<ScanResult> selectedList;

    public WifiAdapter(List<ScanResult> list, Context context, String bssid, List<ScanResult> selectedList) {
        this.list = list;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.bssid = bssid;
        this.selectedList = selectedList;
    }

    @Override
    public WifiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WifiViewHolder(mInflater.inflate(R.layout.item_wifi, parent, false));
    }

    @Override
    public void onBindViewHolder(WifiViewHolder holder, int position) {
        holder.setOnWifiItemClickListener(mOnWifiItemClickListener);
        // Each row also gets its position and the shared selected list, so one setter change can
        // alter any row.
        holder.bind(list.get(position), bssid, position, selectedList);
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
        // A full refresh is needed because the holder reads bssid in every row, so any row's
        // appearance may change.
        notifyDataSetChanged();
    }

    public void setSelectedList(List<ScanResult> selectedList) {
        this.selectedList = selectedList;
        // Replaces the reference rather than copying, so later changes by the caller to this list
        // are seen at the next bind.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The scan list must be non-null; its size is the row count.
        return list.size();
    }

    public void setOnWifiItemClickListener(OnWifiItemClickListener onWifiItemClickListener) {
        mOnWifiItemClickListener = onWifiItemClickListener;
    }
}
