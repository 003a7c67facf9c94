/*
 * Binds one CompanyViewHolder per company in a list held by reference, creating each holder with
 * true as its second constructor argument, where AddressBookAdapter passes false. The click
 * listener is reapplied on every bind.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.CompanyViewHolder;

import java.util.List;

/**
 * 我的组织列表
 */

public class CompanyAdapter extends RecyclerView.Adapter<CompanyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Company> mCompanyList;
    private OnCompanyItemClickListener mOnCompanyItemClickListener;

    public CompanyAdapter(Context context, List<Company> list) {
        this.mContext = context;
        this.mCompanyList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyViewHolder(mInflater.inflate(R.layout.item_company, parent, false), true);
    }

    @Override
    public void onBindViewHolder(CompanyViewHolder holder, int position) {
        holder.bind(mCompanyList.get(position));
        // Because the listener is set at bind time, one assigned after rows are showing reaches
        // each row once it is rebound.
        holder.setOnCompanyItemClickListener(mOnCompanyItemClickListener);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; items added to the list appear after the adapter is
        // notified.
        return mCompanyList.size();
    }

    public void setOnCompanyItemClickListener(OnCompanyItemClickListener listener) {
        this.mOnCompanyItemClickListener = listener;
    }
}
