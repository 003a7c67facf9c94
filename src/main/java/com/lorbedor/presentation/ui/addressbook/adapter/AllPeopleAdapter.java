/*
 * Shows contacts in up to two sections, common contacts then all contacts, each preceded by its
 * label row only when its list is non-empty. getItemCount, getItemViewType and the offsets in
 * onBindViewHolder all derive positions from the two list sizes and must agree. The contact click
 * listener is attached when holders are created.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.LabelViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class AllPeopleAdapter extends RecyclerView.Adapter {

    /**
     * The two label kinds share a layout, as do the two contact kinds; only the bound text or
     * source list differs.
     */
    private final static int ITEM_TYPE_COMMON_LABEL = 0;
    private final static int ITEM_TYPE_COMMON_CONTACT = 1;
    private final static int ITEM_TYPE_ALL_LABEL = 2;
    private final static int ITEM_TYPE_ALL_CONTACT = 3;
    private List<Contact> mComContactList;
    private List<Contact> mAllContactList;
    private boolean isSelect = false;
    private OnContactItemClickListener mOnContactItemClickListener;
    private Context mContext;
    private LayoutInflater mInflater;

    public AllPeopleAdapter(Context context, List<Contact> list, List<Contact> allList, boolean isSelect) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mComContactList = list;
        mAllContactList = allList;
        this.isSelect = isSelect;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Label and contact holders are shared between sections, so a recycled holder may be
        // reused in either section.
        switch (viewType) {
            case ITEM_TYPE_COMMON_LABEL:
            case ITEM_TYPE_ALL_LABEL:
                holder = new LabelViewHolder(mInflater.inflate(R.layout.item_label_new, parent, false));
                break;
            case ITEM_TYPE_COMMON_CONTACT:
            case ITEM_TYPE_ALL_CONTACT:
                holder = new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, parent, false));
                ((ContactViewHolder) holder).setOnContactItemClickListener(mOnContactItemClickListener);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM_TYPE_COMMON_LABEL:
                ((LabelViewHolder) holder).setLabel(ResUtil.getStringRes(R.string.common_contact));
                break;
            case ITEM_TYPE_ALL_LABEL:
                ((LabelViewHolder) holder).setLabel(ResUtil.getStringRes(R.string.all_contact));
                break;
            case ITEM_TYPE_COMMON_CONTACT:
                // Common contacts follow their label at position 0, so the index is position - 1.
                Contact contact = mComContactList.get(position - 1);
                ((ContactViewHolder) holder).bind(contact);
                break;
            case ITEM_TYPE_ALL_CONTACT:
                // With no common contacts the all-contacts label is at 0, so offset is 1;
                // otherwise it is at size + 1 and offset is size + 2, e.g. 3 common contacts put
                // the label at 4 and position 5 maps to index 0.
                int offset = mComContactList.size() == 0 ? 1 : mComContactList.size() + 2;
                Contact contact1 = mAllContactList.get(position - offset);
                ((ContactViewHolder) holder).bind(contact1);
                break;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if(holder instanceof ContactViewHolder) {
            ImageLoader.glideClear(holder.itemView.getContext(), ((ContactViewHolder)holder).mIvAvatar);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The common section is checked only when it has rows; positions past it fall through to
        // the all-contacts section.
        if (mComContactList.size() != 0) {
            if (position == 0) {
                return ITEM_TYPE_COMMON_LABEL;
            } else if (position < mComContactList.size() + 1) {
                return ITEM_TYPE_COMMON_CONTACT;
            }
        }

        if(mAllContactList.size() != 0) {
            // front is the position of the all-contacts label: 0 with no common contacts, or
            // common size + 1.
            int front = mComContactList.size() == 0 ? 0 : mComContactList.size() + 1;
            if (position == front) {
                return ITEM_TYPE_ALL_LABEL;
            } else {
                return ITEM_TYPE_ALL_CONTACT;
            }
        }

        // Reached only when both lists are empty, and then getItemCount is 0, so no row asks for a
        // type.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Each non-empty list adds its rows plus one label, e.g. 3 common and 10 all contacts give
        // 4 + 11 = 15 rows.
        int count = mComContactList.size() == 0 ? 0 : mComContactList.size() + 1;
        count += mAllContactList.size() == 0 ? 0 : mAllContactList.size() + 1;
        return count;
    }

    public void setOnContactItemClickListener(OnContactItemClickListener listener) {
        this.mOnContactItemClickListener = listener;
    }
}
