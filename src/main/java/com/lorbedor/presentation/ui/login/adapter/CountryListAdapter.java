/*
 * Feeds a RecyclerView of country dialing codes: each row gets a CountryItemAdapterItem holder,
 * and getItemViewType marks the first row of every run of equal initial letters as a header so
 * that the holder prints the letter only there. getTextToShowInBubble supplies the text
 * RecyclerViewFastScroller shows for a position while scrolling. The adapter keeps the caller's
 * list itself, not a copy.
 */
package com.lorbedor.presentation.ui.login.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.domain.viewdata.base.HeaderListItem;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.login.adapteritem.CountryItemAdapterItem;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.List;

/**
 * Header rows use view type 0, the same value CountryItemAdapterItem.bind tests to decide whether
 * to print the initial letter.
 */
public class CountryListAdapter extends BaseRecyclerViewAdapter<CountryItemAdapterItem> implements RecyclerViewFastScroller.BubbleTextGetter {

    /**
     * Item type header.
     */
    public static final int ITEM_TYPE_HEADER = 0;

    /**
     * Data list.
     */
    private List<IListItem> mListItems;
    private Context mContext;

    /**
     * Item type normal.
     */
    private static final int ITEM_TYPE_NORMAL = 1;

    /**
     * The context is kept only to inflate rows in onCreateViewHolder.
     */
    public CountryListAdapter(Context context, List<IListItem> items) {
        mListItems = items;
        mContext = context;
    }

    @Override
    public void onBindViewHolder(CountryItemAdapterItem holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind((CountryCodeVM) mListItems.get(position), getItemViewType(position));
    }

    @Override
    public String getTextToShowInBubble(int position) {
        // Positions outside the list, and items that are neither a header nor a country, fall back
        // to an empty bubble text.
        if (position >= 0 && position < mListItems.size()) {
            IListItem listItem = mListItems.get(position);
            if (listItem instanceof HeaderListItem) {
                return ((HeaderListItem) listItem).getTitle();
            } else if (listItem instanceof CountryCodeVM) {
                return ((CountryCodeVM) listItem).getFirstLetter();
            }
        }
        return "";
    }

    @Override
    public CountryItemAdapterItem onCreateViewHolder(ViewGroup parent, int viewType) {
        // The language check runs once per created holder, so whether a holder shows the en or zh
        // name is fixed when it is made, not when it is rebound.
        return new CountryItemAdapterItem(LanguageUtil.isSystemEnglish(), mContext, parent);
    }

    @Override
    public int getItemViewType(int position) {
        IListItem listItem = mListItems.get(position);
        // The first item of each initial-letter group is shown as a header.
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        }
        // Each row is compared with the previous one: first letters A, A, B give header, normal,
        // header for positions 0, 1, 2. TextUtils.equals also treats two null letters as equal.
        if (TextUtils.equals(((CountryCodeVM) listItem).getFirstLetter(), ((CountryCodeVM) mListItems.get(position - 1)).getFirstLetter())) {
            return ITEM_TYPE_NORMAL;
        }
        return ITEM_TYPE_HEADER;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mListItems != null ? mListItems.size() : 0;
    }
}
