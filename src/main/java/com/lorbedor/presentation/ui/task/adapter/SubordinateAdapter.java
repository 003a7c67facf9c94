/*
 * Shows a list of Contact entries, inflating item_contact_new for each ContactViewHolder and
 * handing it the click listener when it is created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SubordinateAdapter extends RecyclerView.Adapter<ContactViewHolder> {

    private List<? extends Contact> mList = new ArrayList<>();

    private LayoutInflater mInflater;
    private OnContactItemClickListener mOnContactItemClickListener;


    /**
     * Keeps the caller's list; it must not be null, since getItemCount reads its size directly.
     */
    public SubordinateAdapter(Context context, List<? extends Contact> list) {
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false sizes the row by the parent's layout params
        // and leaves attaching it to the RecyclerView.
        ContactViewHolder holder = new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, parent, false));
        // Only holders created after setOnContactItemClickListener get that listener, so set it
        // before the first layout.
        holder.setOnContactItemClickListener(mOnContactItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
