/*
 * Shows a list of AppSection items, one AddAppWorksheetSelectSectionViewHolder per row, and gives
 * each holder a listener that receives selection changes by position.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.viewholder.AddAppWorksheetSelectSectionViewHolder;

import java.util.ArrayList;

public class AddAppWorksheetSelectSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The initial empty list is replaced by the constructor's argument, which is kept by
     * reference. A null argument gives zero items.
     */
    private ArrayList<AppSection> mDataList = new ArrayList<>();
    private OnSelectChangeListener mOnSelectChangeListener;

    public AddAppWorksheetSelectSectionAdapter(ArrayList<AppSection> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        // The listener is handed over when each holder is made. setOnSelectChangeListener must
        // therefore run before rows are created; holders made earlier keep the old value.
        holder = new AddAppWorksheetSelectSectionViewHolder(viewGroup,mOnSelectChangeListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if(viewHolder instanceof AddAppWorksheetSelectSectionViewHolder){
            ((AddAppWorksheetSelectSectionViewHolder) viewHolder).bind(mDataList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null?0:mDataList.size();
    }


    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        mOnSelectChangeListener = onSelectChangeListener;
    }

    public interface OnSelectChangeListener{
        void onSelectChange(int pos);
    }
}
