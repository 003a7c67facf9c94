/*
 * Binds a list of Contact entries to role rows, one row per element, in list order. The list is
 * the caller's reference, and the click listener is set again on each bind.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnRoleItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.RoleViewHolder;

import java.util.List;

public class RoleAdapter extends RecyclerView.Adapter<RoleViewHolder> {

    private Context mContext;
    private List<Contact> mCompanyList;
    private LayoutInflater mInflater;

    private OnRoleItemClickListener mOnRoleItemClickListener;

    public RoleAdapter(Context context, List<Contact> companyList) {
        mContext = context;
        mCompanyList = companyList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RoleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoleViewHolder(mInflater.inflate(R.layout.item_role, parent, false), true);
    }

    @Override
    public void onBindViewHolder(RoleViewHolder holder, int position) {
        // Set on every bind, so a listener assigned after rows exist reaches them once they are
        // rebound.
        holder.setOnRoleItemClickListener(mOnRoleItemClickListener);
        holder.bind(mCompanyList.get(position));
    }

    @Override
    public int getItemCount() {
        // Size of the caller's list; the caller must notify the adapter after changing it.
        return mCompanyList.size();
    }

    public void setOnRoleItemClickListener(OnRoleItemClickListener onRoleItemClickListener) {
        mOnRoleItemClickListener = onRoleItemClickListener;
    }
}
