/*
 * Lists companies for selection, one SelectCompanyViewHolder per Company, with taps reported
 * through OnCompanyItemClickListener. The list starts empty and is replaced wholesale by
 * setCompanyList, which redraws every row. The listener is captured at holder creation, so it must
 * be set before the list first lays out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectCompanyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectCaompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnCompanyItemClickListener mOnCompanyItemClickListener;
    private List<Company> mCompanyList = new ArrayList<>();

    /**
     * The new list must not be null, because getItemCount calls size() on it without a check.
     */
    public void setCompanyList(List<Company> companyList) {
        mCompanyList = companyList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectCompanyViewHolder(parent, mOnCompanyItemClickListener);
    }

    public void setOnCompanyItemClickListener(OnCompanyItemClickListener onCompanyItemClickListener) {
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectCompanyViewHolder) {
            ((SelectCompanyViewHolder) holder).bind(mCompanyList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mCompanyList.size();
    }
}
