/*
 * Shows one row per location, giving each holder its position, its location and the list of
 * selected locations, which the holder checks on its own. The location and selected lists are held
 * by reference, so caller changes to either appear at the next bind.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnAddressItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.AddressViewHolder;
import com.lorbedor.presentation.ui.map.Location;

import java.util.List;

public class AddressLocationAdapter extends RecyclerView.Adapter<AddressViewHolder> {

    private List<Location> list;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnAddressItemClickListener listener;
    private List<Location> selectedList;

    /**
     * regionList is stored as selectedList and handed to every row at bind time.
     */
    public AddressLocationAdapter(List<Location> list, List<Location> regionList, Context context) {
        this.list = list;
        this.selectedList = regionList;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AddressViewHolder holder = new AddressViewHolder(mInflater.inflate(R.layout.send_address_item, parent,
                false));
        return holder;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        // The listener is set again on each bind, so one assigned after rows exist reaches them
        // once they are rebound.
        holder.setOnAddressItemClickListener(listener);
        holder.bind(position, list.get(position), selectedList);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnAddressItemClickListener(OnAddressItemClickListener listener) {
        this.listener = listener;
    }
}
