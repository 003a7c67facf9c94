/*
 * Shows departments as expandable parent rows with their contacts as child rows, on top of
 * ExpandDragRecyclerAdapter, which is given the department list. Parents and children each get
 * their own layout and view holder. Every contact holder receives the click listener when it is
 * bound, and recycled contact rows have their avatar passed to the image loader's clear call.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lighters.library.expanddrag.Adapter.ExpandDragRecyclerAdapter;
import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lighters.library.expanddrag.ViewHolder.LoadMoreViewHolder;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.model.Department;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.DepartmentViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class DepartmentAdapter extends ExpandDragRecyclerAdapter<DepartmentViewHolder, ContactViewHolder, LoadMoreViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private OnContactItemClickListener mOnContactItemClickListener;

    public DepartmentAdapter(Context context, List<Department> departmentList) {
        super(departmentList);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LoadMoreViewHolder onCreateLoadMoreViewHolder(ViewGroup parentViewGroup) {
        return null;
    }

    @Override
    public void onBindLoadMoreViewHolder(LoadMoreViewHolder holderLoadMore, int parentPosition, int childPosition, Object loadMoreDataEntity) {

    }

    @Override
    public DepartmentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        return new DepartmentViewHolder(mInflater.inflate(R.layout.item_department, parentViewGroup, false));
    }

    @Override
    public ContactViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        return new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, childViewGroup, false));
    }

    @Override
    public void onBindParentViewHolder(DepartmentViewHolder departmentViewHolder, int parentPosition, ParentListItem parentListItem) {
        // The cast assumes every parent item in the list given to the constructor is a Department.
        Department department = (Department) parentListItem;
        departmentViewHolder.bind(department);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only contact rows hold an avatar view, so only they are passed to
        // ImageLoader.glideClear, using the item view's own context. super runs first so the base
        // adapter's recycling is kept.
        if (holder instanceof ContactViewHolder){
            ImageLoader.glideClear(holder.itemView.getContext(), ((ContactViewHolder) holder).mIvAvatar);
        }
    }

    @Override
    public void onBindChildViewHolder(final ContactViewHolder contactViewHolder, int parentPosition, final Object contactObject) {
        Contact contact = (Contact) contactObject;
        // The listener is set on every bind rather than at creation, so a listener set later
        // reaches each row once it is rebound.
        contactViewHolder.setOnContactItemClickListener(mOnContactItemClickListener);
        contactViewHolder.bind(contact);
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        this.mOnContactItemClickListener = onContactItemClickListener;
    }
}
