/*
 * Shows a RecyclerView list made of one header row, one row per company, then an optional labeled
 * contact section and an optional labeled group section. getItemCount and getItemViewType compute
 * this layout from the three list sizes, and onBindViewHolder turns a position back into a list
 * index with the same offsets, so the three must change together. Company, contact and group
 * listeners are attached when holders are created, while the header listener and the new-friend
 * flag are applied on every bind. The lists are held by reference.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnHeaderClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.AddressBookHeaderViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.CompanyViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.GroupViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.LabelViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class AddressBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds produced by getItemViewType; the two label kinds share one layout and differ only
     * in the text set during bind.
     */
    private final static int ITEM_TYPE_HEADER = 0;
    private final static int ITEM_TYPE_COMPANY = 1;
    private final static int ITEM_TYPE_COMMON_CONTACT_LABEL = 2;
    private final static int ITEM_TYPE_COMMON_CONTACT = 3;
    private final static int ITEM_TYPE_COMMON_GROUP_LABEL = 4;
    private final static int ITEM_TYPE_COMMON_GROUP = 5;

    private Context mContext;
    private LayoutInflater mInflater;

    private List<Company> mCompanyList;
    private List<Contact> mContactList;
    private List<Group> mGroupList;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnCompanyItemClickListener mOnCompanyItemClickListener;
    private OnContactItemClickListener mOnContactItemClickListener;
    private OnGroupItemClickListener mOnGroupItemClickListener;
    /**
     * Read only when the header binds, so a change shows after row 0 is rebound, for example
     * through notifyItemChanged(0).
     */
    private boolean hasNewFriend;
    /**
     * Both selection values are handed unchanged to the header holder when it is created.
     */
    private int mSelectMode;
    private int mSelectType;
    /**
     * Applied to every contact row at bind time.
     */
    private final boolean mHideProjectProfession;

    public AddressBookAdapter(Context context, List<Company> comList, List<Contact> contactList,
                              List<Group> groupList, int selectMode, int selectType, boolean hideProjectProfession) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mCompanyList = comList;
        mContactList = contactList;
        mGroupList = groupList;
        mSelectMode = selectMode;
        mSelectType = selectType;
        mHideProjectProfession = hideProjectProfession;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a viewType outside 0 to 5; getItemViewType never returns one, since
        // its fallback super call returns 0.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                holder = new AddressBookHeaderViewHolder(mInflater.inflate(R.layout.layout_address_book_header, parent,
                        false), mSelectMode, mSelectType);
                break;
            case ITEM_TYPE_COMPANY:
                // The false argument, against true in CompanyAdapter, goes to the holder's
                // constructor, which decides what it changes.
                holder = new CompanyViewHolder(mInflater.inflate(R.layout.item_company, parent, false), false);
                ((CompanyViewHolder) holder).setOnCompanyItemClickListener(mOnCompanyItemClickListener);
                break;
            case ITEM_TYPE_COMMON_CONTACT_LABEL:
            case ITEM_TYPE_COMMON_GROUP_LABEL:
                holder = new LabelViewHolder(mInflater.inflate(R.layout.item_label_new, parent, false));
                break;
            case ITEM_TYPE_COMMON_CONTACT:
                holder = new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, parent, false));
                ((ContactViewHolder) holder).setOnContactItemClickListener(mOnContactItemClickListener);
                break;
            case ITEM_TYPE_COMMON_GROUP:
                holder = new GroupViewHolder(mInflater.inflate(R.layout.item_group_new, parent, false));
                ((GroupViewHolder) holder).setGroupItemClickListener(mOnGroupItemClickListener);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the position's type; each instanceof check skips binding when the holder is
        // of another class.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_HEADER:
                if(holder instanceof AddressBookHeaderViewHolder) {
                    AddressBookHeaderViewHolder vh = ((AddressBookHeaderViewHolder) holder);
                    vh.setOnHeaderClickListener(mOnHeaderClickListener);
                    vh.bind(hasNewFriend);
                }
                break;
            case ITEM_TYPE_COMPANY:
                if(holder instanceof CompanyViewHolder) {
                    // Position 1 is the first company, so the index is position - 1; with 3
                    // companies, positions 1 to 3 map to 0 to 2.
                    Company company = mCompanyList.get(position - 1);
                    CompanyViewHolder vh = ((CompanyViewHolder) holder);
                    vh.bind(company);
                    // The divider is hidden only on the last company, whose position equals the
                    // list size, e.g. position 3 of 3.
                    vh.showDivider(position != mCompanyList.size());
                }
                break;
            case ITEM_TYPE_COMMON_CONTACT_LABEL:
                if(holder instanceof LabelViewHolder) {
                    LabelViewHolder vh = ((LabelViewHolder) holder);
                    vh.setLabel(ResUtil.getStringRes(R.string.most_cooperation));
                }
                break;
            case ITEM_TYPE_COMMON_CONTACT:
                if(holder instanceof ContactViewHolder) {
                    // Subtracts the header, the companies and the contact label: with 3 companies
                    // the label is at 4 and position 5 maps to contact 0.
                    Contact contact = mContactList.get(position - 2 - mCompanyList.size());
                    ContactViewHolder vh = ((ContactViewHolder) holder);
                    vh.bind(contact);
                    vh.hidePorjectProfession(mHideProjectProfession);
                }
                break;
            case ITEM_TYPE_COMMON_GROUP_LABEL:
                if(holder instanceof LabelViewHolder) {
                    LabelViewHolder vh = ((LabelViewHolder) holder);
                    vh.setLabel(ResUtil.getStringRes(R.string.common_group));
                }
                break;
            case ITEM_TYPE_COMMON_GROUP:
                // With 3 companies and 2 contacts the group label sits at 7 and position 8 gives 8
                // - 2 - 3 - 3 = 0; with no contacts the label is at 4 and position 5 gives 5 - 2 -
                // 3 - 0 = 0.
                if(holder instanceof GroupViewHolder) {
                    // Skips the header, the companies, the contact label and contacts if any, and
                    // the group label.
                    Group group = mGroupList.get(position - 2 - mCompanyList.size()
                            - (mContactList.size() == 0 ? 0 : mContactList.size() + 1));
                    GroupViewHolder vh = ((GroupViewHolder) holder);
                    vh.bind(group);
                }
                break;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if(holder instanceof ContactViewHolder) {
            ImageLoader.glideClear(holder.itemView.getContext(), ((ContactViewHolder)holder).mIvAvatar);
        }else if(holder instanceof GroupViewHolder) {
            ImageLoader.glideClear(holder.itemView.getContext(), ((GroupViewHolder)holder).mIvGroupAvatar);
        }
    }

    @Override
    public int getItemCount() {
        // The header and the companies always count; each other section adds its rows plus a label
        // only when non-empty, e.g. 3 companies, 2 contacts and 0 groups give 4 + 3 + 0 = 7.
        int count = mCompanyList.size() + 1;
        count += mContactList.size() == 0 ? 0 : mContactList.size() + 1;
        count += mGroupList.size() == 0 ? 0 : mGroupList.size() + 1;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return ITEM_TYPE_HEADER;
        } else if (position <= mCompanyList.size()) {
            return ITEM_TYPE_COMPANY;
        } else {
            // The contact label and contacts come first when contacts exist, then the group rows.
            int groupStart = mCompanyList.size() + 1 + (mContactList.size() == 0 ? 0 : mContactList.size() + 1);
            // groupStart is the first position after the contact section, e.g. 3 + 1 + 3 = 7 for 3
            // companies and 2 contacts; with no contacts it equals companies + 1, so every
            // position here goes to the group branch.
            if(position < groupStart) {
                if(position == mCompanyList.size() + 1) {
                    return ITEM_TYPE_COMMON_CONTACT_LABEL;
                } else {
                    return ITEM_TYPE_COMMON_CONTACT;
                }
            } else {
                // With no groups, getItemCount ends the list before groupStart, so the
                // fall-through to super is not reached for positions in range.
                if(mGroupList.size() != 0) {
                    if(position == groupStart) {
                        return ITEM_TYPE_COMMON_GROUP_LABEL;
                    } else {
                        return ITEM_TYPE_COMMON_GROUP;
                    }
                }
            }
        }

        return super.getItemViewType(position);
    }

    /**
     * Takes effect at the next bind of row 0, since the header listener is set in
     * onBindViewHolder.
     */
    public void setOnHeaderClickListener(OnHeaderClickListener headerClickListener) {
        this.mOnHeaderClickListener = headerClickListener;
    }

    /**
     * This and the next two setters feed onCreateViewHolder, so a listener set after rows exist
     * reaches only holders created later.
     */
    public void setOnCompanyItemClickListener(OnCompanyItemClickListener listener) {
        this.mOnCompanyItemClickListener = listener;
    }

    public void setOnContactItemClickListener(OnContactItemClickListener listener) {
        this.mOnContactItemClickListener = listener;
    }

    public void setOnGroupItemClickListener(OnGroupItemClickListener listener) {
        this.mOnGroupItemClickListener = listener;
    }

    public void setHasNewFriend(boolean has) {
        this.hasNewFriend = has;
    }
}
