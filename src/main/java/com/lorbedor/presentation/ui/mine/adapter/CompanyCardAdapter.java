/*
 * Feeds a RecyclerView with company cards, one row per Company in the list it holds. Each row is a
 * CompanyCardViewHolder built with the adapter's context and edit callback, then filled from the
 * company at its position plus the one username shared by every row. setCompanyList swaps the
 * contents in place and redraws all rows. Holders copy the callback when they are built, so set it
 * before the list is first laid out.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.Company;

import java.util.List;

public class CompanyCardAdapter extends RecyclerView.Adapter<CompanyCardViewHolder>{

    /**
     * Used only to build view holders, which read strings and colors from it.
     */
    private Context mContext;
    private List<Company> mCompanyList;
    private CompanyCardViewHolder.onCompanyCardItemAction mCompanyCardItemAction;
    /**
     * The same name is shown on every card, because each company here belongs to the current user.
     */
    private String mUsername;

    public CompanyCardAdapter(Context context, List<Company> companyList, String name) {
        mContext = context;
        mCompanyList = companyList;
        mUsername = name;
    }

    /**
     * Empties and refills the list object given to the constructor instead of replacing the
     * reference, so the caller's list changes too. notifyDataSetChanged rebinds every visible row,
     * since no finer change is computed.
     */
    public void setCompanyList(List<Company> companyList) {
        mCompanyList.clear();
        mCompanyList.addAll(companyList);
        notifyDataSetChanged();
    }

    /**
     * Only holders created after this call get the new callback; rows already built keep the one
     * they were given.
     */
    public void setCompanyCardItemAction(CompanyCardViewHolder.onCompanyCardItemAction action) {
        mCompanyCardItemAction = action;
    }

    @Override
    public CompanyCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyCardViewHolder(mContext, parent, mCompanyCardItemAction);
    }

    @Override
    public void onBindViewHolder(CompanyCardViewHolder holder, int position) {
        holder.bind(mCompanyList.get(position), mUsername);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return mCompanyList != null ? mCompanyList.size() : 0;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }
}
