/*
 * Feeds a RecyclerView with a contact list and gives the fast scroller each contact's upper-case
 * initial as bubble text. When initials are shown, getItemViewType marks the first contact of each
 * run of equal initials as a header, and onBindViewHolder puts the letter only on those headers.
 * The click listener is kept on the adapter and handed to each holder at bind time.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    /**
     * Returned at position 0 and wherever the initial differs from the previous contact's. For
     * initials A, A, B the types are header, normal, header.
     */
    public static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_NORMAL = 1;

    private Context mContext;
    private LayoutInflater mInflater;
    private OnContactItemClickListener mOnContactItemClickListener;
    private List<Contact> mContactList;
    /**
     * Fixed at construction. It decides both whether new holders show the initial view and whether
     * binding sets its text.
     */
    private boolean isShowInitial = false;

    public ContactAdapter(Context context, List<Contact> contactList, boolean isShowInitial) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mContactList = contactList;
        this.isShowInitial = isShowInitial;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContactViewHolder viewHolder = new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, parent, false));
        viewHolder.showTvInitial(isShowInitial);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        // Reassigned on every bind, so a listener set after holders exist still reaches rows when
        // they are rebound.
        holder.setOnContactItemClickListener(mOnContactItemClickListener);
        if (isShowInitial) {
            int type = getItemViewType(position);
            if (type == ITEM_TYPE_HEADER) {
                holder.setInitialChar(mContactList.get(position).getInitialUpperCase());
            } else {
                // Cleared explicitly because a recycled holder may still carry a header's letter.
                holder.setInitialChar("");
            }
        }
        holder.bind(mContactList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // An item starts a new initial group unless it shares the initial of the previous item
        if (position != 0 && mContactList.get(position).getInitialUpperCase().equals(mContactList.get(position - 1).getInitialUpperCase())) {
            return ITEM_TYPE_NORMAL;
        }
        return ITEM_TYPE_HEADER;
    }

    @Override
    public int getItemCount() {
        return mContactList.size();
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Positions outside the list give an empty bubble instead of an exception.
        if (pos < 0 || pos >= mContactList.size())
            return "";
        Contact item = mContactList.get(pos);
        return item.getInitialUpperCase();
    }

    @Override
    public void onViewRecycled(ContactViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the avatar image load on the holder's avatar view before the holder is reused for
        // another contact.
        ImageLoader.glideClear(holder.itemView.getContext(), holder.mIvAvatar);
    }
}
