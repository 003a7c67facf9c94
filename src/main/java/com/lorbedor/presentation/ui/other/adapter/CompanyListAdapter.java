/*
 * Lists Company rows, optionally headed by one or two file entries: a "my files" node and, when
 * showRecently is set, a recently-used node placed ahead of it. mHasTop and showRecently together
 * decide the row count, each row's view type and the offset that maps a position to a company
 * index, so getItemCount, getItemViewType and onBindViewHolder must stay in step. Each setter for
 * data or a flag redraws the whole list.
 */
package com.lorbedor.presentation.ui.other.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.knowledge.viewholder.FileViewHolder;
import com.lorbedor.presentation.ui.other.viewholder.CompanyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CompanyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_MY_FILE = 0;
    private static final int TYPE_COMPANY = 1;
    private final int TYPE_RECENTLY = 2;

    /**
     * The adapter owns this list; setCompanyList copies entries into it, so later changes to the
     * caller's list stay hidden until it is passed in again.
     */
    private final List<Company> mCompanyList = new ArrayList<>();
    private OnCompanyItemClickListener mOnCompanyItemClickListener;
    private FileViewHolder.OnFileItemClickAction mFileClickAction;
    /**
     * Only takes effect while mHasTop is true; without top rows it changes neither count nor
     * positions.
     */
    private boolean showRecently = false;

    private boolean mHasTop;
    private Node mNode, mRecentlyNode;

    public CompanyListAdapter() {
    }

    /**
     * Like the file action, this listener is passed to holders only when they are created and the
     * setter does not redraw.
     */
    public void setOnCompanyItemClickListener(OnCompanyItemClickListener listener) {
        this.mOnCompanyItemClickListener = listener;
    }

    public void setHasTop(boolean hasTop) {
        this.mHasTop = hasTop;
        notifyDataSetChanged();
    }

    public void setCompanyList(List<Company> companyList) {
        // Clearing before addAll replaces the list instead of appending; a null argument would
        // make addAll throw.
        mCompanyList.clear();
        mCompanyList.addAll(companyList);
        notifyDataSetChanged();
    }

    public void setShowRecently(boolean showRecently) {
        this.showRecently = showRecently;
        notifyDataSetChanged();
    }

    public void setNode(Node node) {
        this.mNode = node;
        notifyDataSetChanged();
    }

    public void setRecently(Node recentlyNode) {
        this.mRecentlyNode = recentlyNode;
        notifyDataSetChanged();
    }

    public void setOnFileClickAction(FileViewHolder.OnFileItemClickAction action) {
        this.mFileClickAction = action;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_MY_FILE:
                // Both top row types inflate the same layout into a FileViewHolder; they differ
                // only in which node onBindViewHolder passes.
                viewHolder = new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_file, parent, false), mFileClickAction);
                break;
            case TYPE_COMPANY:
                viewHolder = new CompanyViewHolder(parent, mOnCompanyItemClickListener);
                break;
            case TYPE_RECENTLY:
                viewHolder = new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_file, parent, false), mFileClickAction);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_MY_FILE:
                ((FileViewHolder) holder).bind(mNode, true);
                break;
            case TYPE_RECENTLY:
                ((FileViewHolder) holder).bind(mRecentlyNode, true);
                break;
            case TYPE_COMPANY:
                // The offset skips the top rows: with both top rows, position 2 is company 0; with
                // only "my files", position 1 is company 0.
                if (mHasTop) {
                    ((CompanyViewHolder) holder).bind(mCompanyList.get(position - (showRecently ? 2 : 1)));
                } else {
                    ((CompanyViewHolder) holder).bind(mCompanyList.get(position));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 companies give 3 rows without top rows, 4 with "my files", and 5 with the
        // recently-used row as well.
        if (!mHasTop) {
            return mCompanyList.size();
        } else {
            return showRecently ? mCompanyList.size() + 2 : mCompanyList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Starts as a company row, which is what every position gets when mHasTop is false.
        int type = TYPE_COMPANY;
        if (mHasTop) {
            if (showRecently) {
                // the recently-used entry comes first, then "my files"
                if (position == 0) {
                    type = TYPE_RECENTLY;
                } else if (position == 1) {
                    type = TYPE_MY_FILE;
                } else {
                    type = TYPE_COMPANY;
                }
            } else {
                if (position == 0) {
                    type = TYPE_MY_FILE;
                } else {
                    type = TYPE_COMPANY;
                }
            }
        }
        return type;
    }
}
