/*
 * Lists picture paths in a RecyclerView, one CameraPicListViewHolder per row, binding each row to
 * the path at its position. The click listener is handed to each holder when it is created, not
 * when it is bound.
 */
package com.lorbedor.presentation.ui.camera2.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.presentation.ui.camera2.CameraPicListViewHolder;

import java.util.ArrayList;

public class CameraPicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<String> mPicList = new ArrayList<>();

    public CameraPicListAdapter(ArrayList<String> picList){
        mPicList = picList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The listener is read here, so holders created before setOnImageActionClickListener keep
        // the earlier value, possibly null.
        return new CameraPicListViewHolder(viewGroup,mOnImageActionClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Other holder types are ignored and left unbound.
        if (viewHolder instanceof CameraPicListViewHolder){
            ((CameraPicListViewHolder) viewHolder).bind(mPicList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list view.
        return mPicList!=null?mPicList.size():0;
    }

    private OnImageActionClickListener mOnImageActionClickListener;

    public void setOnImageActionClickListener(OnImageActionClickListener onImageActionClickListener) {
        this.mOnImageActionClickListener = onImageActionClickListener;
    }

    /**
     * Both callbacks report the row position as an int index into the path list.
     */
    public interface OnImageActionClickListener{
        void onImageClick(int position);
        void onDelete(int position);
    }
}
