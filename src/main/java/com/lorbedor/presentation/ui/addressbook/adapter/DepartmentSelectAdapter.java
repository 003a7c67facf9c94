/*
 * Shows a list of department name strings, one DepartmentSelectViewHolder per name, inflated from
 * item_department_select. Each holder is forwarded the department click listener.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnDepartmentClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.DepartmentSelectViewHolder;

import java.util.List;

public class DepartmentSelectAdapter extends RecyclerView.Adapter<DepartmentSelectViewHolder> {

    private Context mContext;
    private List<String> mDepartmentList;
    private LayoutInflater mInflater;
    private OnDepartmentClickListener mOnDepartmentClickListener;

    public DepartmentSelectAdapter(Context context, List<String> departmentList) {
        this.mContext = context;
        this.mDepartmentList = departmentList;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public DepartmentSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepartmentSelectViewHolder(mInflater.inflate(R.layout.item_department_select, parent, false));
    }

    @Override
    public void onBindViewHolder(DepartmentSelectViewHolder holder, int position) {
        // The listener is handed over on every bind, so a listener set after creation reaches each
        // row once it is rebound. Names are read by position from the list kept by reference since
        // construction.
        holder.bind(mDepartmentList.get(position));
        holder.setOnDepartmentClickListener(mOnDepartmentClickListener);
    }

    @Override
    public int getItemCount() {
        return mDepartmentList.size();
    }

    public void setOnDepartmentClickListener(OnDepartmentClickListener onDepartmentClickListener) {
        this.mOnDepartmentClickListener = onDepartmentClickListener;
    }

}
