/*
 * Shows one card per ContactProject in a RecyclerView. Each card is bound with its own project and
 * with the single contact name passed in at construction. The list reference is kept as given, so
 * the count and contents follow the caller's list at the time RecyclerView asks.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.net.contact.ContactProject;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactCompanyCardViewHolder;

import java.util.List;

public class ContactCompanyCardAdapter extends RecyclerView.Adapter<ContactCompanyCardViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    private List<ContactProject> mProjectCardList;
    private String mContactName;

    public ContactCompanyCardAdapter(Context context, List<ContactProject> projectCardList, String contactName) {
        mContext = context;
        mProjectCardList = projectCardList;
        mContactName = contactName;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ContactCompanyCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every card uses the same layout, because there is only one view type.
        ContactCompanyCardViewHolder projectCardViewHolder = new ContactCompanyCardViewHolder(mInflater.inflate(R.layout.item_contact_companys,
                parent, false));
        return projectCardViewHolder;
    }

    @Override
    public void onBindViewHolder(ContactCompanyCardViewHolder holder, int position) {
        // Every row gets the shared contact name next to its own project entry.
        holder.bind(mProjectCardList.get(position), mContactName);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no cards.
        return mProjectCardList.size();
    }
}
