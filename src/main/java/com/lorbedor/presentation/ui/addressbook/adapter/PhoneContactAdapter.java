/*
 * Adapts a list of PhoneContact rows through BaseAdapter, which asks onCreateItem for the row
 * items. Every item is built with the multiple-choice flag fixed when the adapter was constructed.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;

import com.lorbedor.presentation.ui.addressbook.adapteritem.PhoneContactItem;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.base.adapter.BaseAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

/**
 * Lists the phone's contacts, with a check box on each row in multiple-choice mode.
 */
public class PhoneContactAdapter extends BaseAdapter<PhoneContact> {

    private boolean mIsMultipleChoice;

    public PhoneContactAdapter(Context context, List<PhoneContact> list, boolean isMultipleChoice) {
        super(context, list);
        mIsMultipleChoice = isMultipleChoice;
    }

    @Override
    public BaseAdapterItem onCreateItem(int type) {
        // The type is ignored, so every row uses the same item kind.
        return new PhoneContactItem(mIsMultipleChoice);
    }
}
