/*
 * Shows filter type ids as rows, binding each row with its type id plus the shared selected type,
 * the template control and the rule type. setSelectedType and setFilterTypes each swap one value
 * and rebind every row. The control and the rule type are fixed at construction. The listener goes
 * to holders at creation, so setOnRecyclerItemClickListener must be called before the list is
 * first shown.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetFilterRuleViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetFilterRuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Integer> mFilterTypes = new ArrayList<>();
    private int mSelectedType;
    private OnRecyclerItemClickListener mRecyclerClickListener;
    /**
     * mControl and mRuleType have no setters, so every bind for the adapter's whole life passes
     * the values given to the constructor.
     */
    private WorksheetTemplateControl mControl;
    private int mRuleType;

    public SelectWorkSheetFilterRuleAdapter(ArrayList<Integer> filterTypes, int selectType, WorksheetTemplateControl control, int ruleType) {
        this.mFilterTypes = filterTypes;
        this.mSelectedType = selectType;
        this.mControl = control;
        this.mRuleType = ruleType;
        notifyDataSetChanged();
    }

    public void setSelectedType(int selectType) {
        this.mSelectedType = selectType;
        notifyDataSetChanged();
    }

    public void setFilterTypes(ArrayList<Integer> filterTypes) {
        // Replaces the list reference rather than copying items; passing null leaves zero rows
        // through getItemCount.
        mFilterTypes = filterTypes;
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mRecyclerClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holders created before the listener is set keep a null or older listener.
        return new SelectWorkSheetFilterRuleViewHolder(parent, mRecyclerClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkSheetFilterRuleViewHolder) {
            ((SelectWorkSheetFilterRuleViewHolder) holder).bind(mFilterTypes.get(position), mSelectedType, mControl, mRuleType);
        }
    }

    @Override
    public int getItemCount() {
        return mFilterTypes == null ? 0 : mFilterTypes.size();
    }
}
