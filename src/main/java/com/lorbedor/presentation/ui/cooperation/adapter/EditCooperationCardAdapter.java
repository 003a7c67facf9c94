/*
 * Lists every CooperationModelCardData in a RecyclerView for editing, hidden ones included. Each
 * EditCooperationCardViewHolder gets the listener set at the moment it is created. When a holder
 * attaches to the window, its height comes from the card's isHide flag. Drag long-clicks and show
 * or hide changes are reported through OnEditCooperationCardListener.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.presentation.ui.cooperation.viewholder.EditCooperationCardViewHolder;

import java.util.ArrayList;

public class EditCooperationCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<CooperationModelCardData> mDataList = new ArrayList<>();

    public EditCooperationCardAdapter(ArrayList<CooperationModelCardData> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is captured when the holder is created, so setOnEditCooperationCardListener
        // must be called before the first layout, or earlier holders keep a null listener.
        return new EditCooperationCardViewHolder(parent, mOnEditCooperationCardListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EditCooperationCardViewHolder) {
            ((EditCooperationCardViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    private OnEditCooperationCardListener mOnEditCooperationCardListener;

    public void setOnEditCooperationCardListener(OnEditCooperationCardListener onEditCooperationCardListener) {
        mOnEditCooperationCardListener = onEditCooperationCardListener;
    }

    // Hidden cards are collapsed to zero height instead of being removed from the list
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The layout position reads isHide, so it must be a valid index into mDataList. Setting
        // WRAP_CONTENT for visible cards undoes a zero height left behind by a recycled hidden
        // card.
        int position = holder.getLayoutPosition();
        if (mDataList.get(position).isHide) {
            params.height = 0;
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        holder.itemView.setLayoutParams(params);
        super.onViewAttachedToWindow(holder);
    }

    public interface OnEditCooperationCardListener {
        void onDragLongClick(EditCooperationCardViewHolder holder);
        void onShowChange(int position, boolean show);
    }
}
