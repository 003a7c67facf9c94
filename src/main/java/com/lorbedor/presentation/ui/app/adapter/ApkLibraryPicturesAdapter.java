/*
 * Shows AppCategoryFileUrl pictures in a RecyclerView. Each row inflates
 * item_library_detail_pictures, and onBindViewHolder loads the item's viewUrl into the row's
 * ImageView through ImageLoader. The holder attaches its click listener once, when it is created,
 * and reads mOnRecyclerClickListener at click time, so a listener set after the rows were bound
 * still receives clicks.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.app.AppCategoryFileUrl;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * The screenshots of an app library entry, one per page of the horizontal strip. The adapter
 * keeps its own copy of the items; setDataList copies the given list.
 */
public class ApkLibraryPicturesAdapter extends RecyclerView.Adapter<ApkLibraryPicturesAdapter.PictureViewHolder> {

    /**
     * Final and changed only in place by setDataList, so getItemCount and onBindViewHolder read
     * the same list that the last setDataList call filled.
     */
    private final ArrayList<AppCategoryFileUrl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerClickListener;

    public void setDataList(ArrayList<AppCategoryFileUrl> dataList) {
        mDataList.clear();
        // A null list leaves the adapter empty instead of failing.
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        // Every row is redrawn, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerClickListener = onRecyclerClickListener;
    }

    @NonNull
    @Override
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_library_detail_pictures, parent, false);
        return new PictureViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PictureViewHolder holder, int position) {
        AppCategoryFileUrl picture = mDataList.get(position);
        ImageLoader.displayImageWithGlide(holder.itemView.getContext(), picture.viewUrl, holder.mIvPicture);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class PictureViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvPicture;

        PictureViewHolder(View itemView) {
            super(itemView);
            mIvPicture = (ImageView) itemView.findViewById(R.id.iv_picture);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it reflects the row's current place. NO_POSITION, which is returned while a
                    // row is being removed or just after a data reset, is skipped.
                    int position = getAdapterPosition();
                    if (mOnRecyclerClickListener != null && position != RecyclerView.NO_POSITION) {
                        mOnRecyclerClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }
}
