/*
 * Filters a contact list by a typed query and hands the matches to an adapter. performFiltering
 * builds a new list of contacts whose text fields contain the lowercased query, or takes every
 * contact when the query is empty. publishResults then passes that list and the query to the
 * adapter and empties the list afterwards. The source list and adapter are fixed at construction,
 * and the source list is only read.
 */
package com.lorbedor.presentation.ui.addressbook.adapter.filter;

import android.text.TextUtils;
import android.widget.Filter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.adapter.OtherCollaboratorsAdapter;

import java.util.ArrayList;
import java.util.List;

public class OtherCollaboratorsAdapterFilter extends Filter {

    private OtherCollaboratorsAdapter mAdapter;

    private List<Contact> mContacts;

    public OtherCollaboratorsAdapterFilter(List<Contact> contacts, OtherCollaboratorsAdapter adapter) {
        mContacts = contacts;
        mAdapter = adapter;
    }

    /**
     * A contact matches when any of eight fields contains the query, ignoring case, and it is
     * added once however many fields match. For query "Li" the key is "li", and a full name "Li
     * Wei" lowercases to "li wei", which contains it.
     */
    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        // Each run builds its own list, so results from the previous query cannot leak into this
        // one.
        List<Contact> filterList = new ArrayList<>();
        FilterResults filterResults = new FilterResults();
        if (charSequence.length() > 0) {
            String key = charSequence.toString().toLowerCase();
            for (Contact contact : mContacts) {
                if (contains(contact.fullName, key) || contains(contact.initial, key) || contains(contact.enFullName, key) || contains(contact.mobilePhone, key)
                        || contains(contact.email, key) || contains(contact.profession, key) || contains(contact.projectCompanyName, key)
                        || contains(contact.projectProfession, key)) {
                    filterList.add(contact);
                }
            }
        } else {
            filterList.addAll(mContacts);
        }
        filterResults.values = filterList;
        filterResults.count = filterList.size();
        return filterResults;
    }

    /**
     * A null or empty field never matches, so toLowerCase is never called on null.
     */
    private boolean contains(String name, String key) {
        if (!TextUtils.isEmpty(name)) return name.toLowerCase().contains(key);
        else return false;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The list is cleared as soon as the adapter call returns, so the adapter has to copy any
        // contacts it keeps rather than hold on to this list.
        mAdapter.filter((List<Contact>) filterResults.values, charSequence.toString());
        ((List<Contact>) filterResults.values).clear();
    }
}
