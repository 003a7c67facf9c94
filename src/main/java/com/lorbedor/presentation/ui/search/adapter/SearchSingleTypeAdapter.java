/*
 * Displays one category of search results in a RecyclerView. The category is fixed by the int
 * passed to the constructor. That int selects both the view holder that onCreateViewHolder builds
 * and the model type that onBindViewHolder casts each item to, so the list given to setData or
 * addData must hold objects of that category's type. For category 1, getItemCount and
 * getItemViewType together add one trailing row, the address-book sync tip, after the last contact
 * while showSyncAddressBook is true.
 */
package com.lorbedor.presentation.ui.search.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.ui.chat.viewholder.SearchMessageViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.ActionListener;
import com.lorbedor.presentation.ui.search.viewholder.SearchAddressBookViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchAppsViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchGroupViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchKCViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchPostViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchTaskViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SyncTipViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchSingleTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType; only category 1 ever yields TYPE_SYNC_ADDRESSBOOK.
     */
    private static final int TYPE_DATA = 0;
    public static final int TYPE_SYNC_ADDRESSBOOK = 1;

    /**
     * Category of result shown, fixed for the adapter's life and read by each switch below.
     */
    private final int mType;
    /**
     * Untyped list whose items are cast per category only at bind time, so an element of the wrong
     * type fails there with a ClassCastException.
     */
    private final List mData = new ArrayList();

    private ActionListener mActionListener;

    public boolean showSyncAddressBook = true;

    public SearchSingleTypeAdapter(int type) {
        this.mType = type;
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * Does not notify the RecyclerView, so the tip row appears or vanishes only after a later
     * setData, addData or other refresh.
     */
    public void setShowSyncAddressBook(boolean showSyncAddressBook) {
        this.showSyncAddressBook = showSyncAddressBook;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen; a null argument throws from addAll.
     */
    public void setData(List data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items and redraws the whole list rather than reporting an
     * inserted range.
     */
    public void addData(List data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }


    @SuppressLint("SwitchIntDef")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Cases 1 and -2 build the same holders; every other listed category has one holder type.
        switch (mType) {
            case 1:
                // Only the trailing position flagged by getItemViewType gets the tip holder; every
                // other row is a contact.
                if (viewType == TYPE_SYNC_ADDRESSBOOK) {
                    viewHolder = new SyncTipViewHolder(parent, mActionListener);
                } else {
                    viewHolder = new SearchAddressBookViewHolder(parent, mActionListener);
                }
                break;
            case 2:
                viewHolder = new SearchGroupViewHolder(parent, mActionListener);
                break;
            case 3:
                viewHolder = new SearchPostViewHolder(parent, mActionListener);
                break;
            case 4:
                viewHolder = new SearchTaskViewHolder(parent, mActionListener);
                break;
            case 5:
                viewHolder = new SearchKCViewHolder(parent, mActionListener);
                break;
            case 6:
                viewHolder = new SearchMessageViewHolder(parent, mActionListener);
                break;
            case 7:
                viewHolder = new SearchAppsViewHolder(parent, mActionListener);
                break;
            case -2:
                if (viewType == TYPE_SYNC_ADDRESSBOOK) {
                    viewHolder = new SyncTipViewHolder(parent, mActionListener);
                } else {
                    viewHolder = new SearchAddressBookViewHolder(parent, mActionListener);
                }
                break;
        }
        return viewHolder;
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mType) {
            case 1:
                // The tip row has no item behind it, since its position equals mData.size(), so it
                // is skipped; calling getItem there would be out of range.
                if (getItemViewType(position) == TYPE_DATA) {
                    ((SearchAddressBookViewHolder) holder).bind((Contact) getItem(position));
                }
                break;
            case 2:
                ((SearchGroupViewHolder) holder).bind((GlobalSearch.GroupsWrapperEntity.GroupsEntity) getItem(position));
                break;
            case 3:
                ((SearchPostViewHolder) holder).bind((GlobalSearch.PostsWrapperEntity.PostsEntity) getItem(position));
                break;
            case 4:
                ((SearchTaskViewHolder) holder).bind((GlobalSearch.TasksWrapperEntity.TasksEntity) getItem(position));
                break;
            case 5:
                ((SearchKCViewHolder) holder).bind((GlobalSearch.KcnodesWrapperEntity.KcnodesEntity) getItem(position));
                break;
            case 6:
                ((SearchMessageViewHolder) holder).bind((GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity) getItem(position));
                break;
            case 7:
                ((SearchAppsViewHolder) holder).bind((HomeApp) mData.get(position));
                break;
            case -2:
                if (getItemViewType(position) == TYPE_DATA) {
                    ((SearchAddressBookViewHolder) holder).bind((Contact) getItem(position));
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 contacts with the tip shown give 4 rows: positions 0 to 2 are contacts
        // and 3 is the tip.
        if (mType == 1 && showSyncAddressBook) {
            return mData.size() + 1;
        }
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // the row after the last contact is the address-book sync tip
        if (mType != 1
                || position != mData.size()) {
            return TYPE_DATA;
        }
        return TYPE_SYNC_ADDRESSBOOK;
    }

    /**
     * Throws IndexOutOfBoundsException at the tip position, which the bind code avoids by checking
     * the view type first.
     */
    public Object getItem(int position) {
        return mData.get(position);
    }
}
