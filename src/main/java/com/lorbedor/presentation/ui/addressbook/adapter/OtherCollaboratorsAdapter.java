/*
 * Shows contacts grouped by upper-case initial on top of a load-more base adapter. The first row
 * of each run of equal initials is a header type that displays the letter, and the same letter
 * feeds the fast-scroller bubble. Filtering runs OtherCollaboratorsAdapterFilter over
 * mCopyContacts, a separate snapshot that updateCopyValue refreshes; filter() then swaps the
 * displayed data.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.adapter.filter.OtherCollaboratorsAdapterFilter;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.ArrayList;
import java.util.List;

public class OtherCollaboratorsAdapter extends BaseLoadMoreRecyclerViewAdapter<Contact, ContactViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter, Filterable {

    private static final int ITEM_TYPE_NORMAL = 1;
    public static final int ITEM_TYPE_HEADER = 0;
    /**
     * Snapshot the filter searches. The constructor fills it from whatever getDataList holds at
     * that moment, so later data changes reach filtering only through updateCopyValue.
     */
    private List<Contact> mCopyContacts = new ArrayList<>();
    OnContactItemClickListener mOnContactItemClickListener;

    public OtherCollaboratorsAdapter(Context context) {
        super(context);
        mCopyContacts.addAll(getDataList());
    }

    @Override
    protected void bindView(ContactViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // Non-header rows get an empty string so a recycled holder does not keep the letter of its
        // previous row.
        if (itemViewType == ITEM_TYPE_HEADER) {
            holder.setInitialChar(getItem(position).getInitialUpperCase());
        } else {
            holder.setInitialChar("");
        }
        holder.bind(getItem(position));
    }

    @Override
    protected ContactViewHolder createHolder(ViewGroup parent, int viewType) {
        ContactViewHolder holder = new ContactViewHolder(layoutInflater.inflate(R.layout.item_contact_new, parent, false));
        // Every holder keeps the initial view shown; bindView decides whether it holds a letter or
        // is blank.
        holder.showTvInitial(true);
        holder.setOnContactItemClickListener(mOnContactItemClickListener);
        return holder;
    }

    @Override
    public int getViewType(int position) {
        // Position 0 is always a header. Later rows are headers only when their initial differs
        // from the row above. Initials A, A, B give header, normal, header, so a letter gets one
        // header only if the list is ordered by initial.
        int viewType = ITEM_TYPE_HEADER;
        if (position != 0) {
            String currentInitial = getItem(position).getInitialUpperCase();
            String preInitial = getItem(position - 1).getInitialUpperCase();
            if (currentInitial.equals(preInitial)) {
                viewType = ITEM_TYPE_NORMAL;
            }
        }
        return viewType;
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Out-of-range positions from the fast scroller get an empty bubble instead of an index
        // error.
        if (pos < 0 || pos >= getItemCount()) {
            return "";
        }
        return getItem(pos).getInitialUpperCase();
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }

    /**
     * Only the values are used; the query argument is ignored and the displayed data is replaced
     * outright.
     */
    public void filter(List<Contact> values, String query) {
        setData(values);
    }

    @Override
    public Filter getFilter() {
        // A new filter is built on each call, over the current snapshot list object.
        return new OtherCollaboratorsAdapterFilter(mCopyContacts, this);
    }

    public void updateCopyValue(List<Contact> contactList) {
        mCopyContacts.clear();
        mCopyContacts.addAll(contactList);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears any image request on the avatar so a pending load cannot land in the row once it
        // is reused for another contact.
        if (holder instanceof ContactViewHolder) {
            ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
            ImageLoader.glideClear(contactViewHolder.itemView.getContext(),contactViewHolder.mIvAvatar);
        }
    }

    @Override
    public void destroy() {
        // Afterwards mCopyContacts is null, so getFilter and updateCopyValue must not be called
        // after destroy.
        getDataList().clear();
        mCopyContacts.clear();
        mCopyContacts = null;
    }
}
