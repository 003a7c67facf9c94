/*
 * Shows a list of Contact entries in a RecyclerView, one SelectAtMemberViewHolder per contact,
 * each created with the adapter's type value and its item click listener. Every bind hands the
 * holder its own contact together with the whole list.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.post.viewholder.SelectAtMemberViewHolder;

import java.util.ArrayList;

public class SelectAtMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list, so a null argument makes getItemCount throw.
     */
    private ArrayList<Contact> mDataList = new ArrayList<>();
    private final int mType;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectAtMemberAdapter(ArrayList<Contact> list, int type) {
        mDataList = list;
        mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read only when a holder is created, so set it before the first layout;
        // holders created earlier keep the old value.
        return new SelectAtMemberViewHolder(parent, mType, mOnRecyclerItemClickListener);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectAtMemberViewHolder) {
            ((SelectAtMemberViewHolder) holder).bindData(mDataList.get(position), mDataList);
        }
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

}
