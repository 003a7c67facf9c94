/*
 * Supplies a fixed number of single-line text rows, reusing recycled rows and asking the subclass
 * for each row's text.
 */
package com.lorbedor.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * List adapter for a dialog of plain text rows: the caller gives the row count and fills each
 * row's text in setText.
 */
public abstract class DialogListAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Fixed at construction; rows cannot be added or removed afterwards.
     */
    private final int mCount;

    public DialogListAdapter(Context context, int count) {
        mContext = context;
        mCount = count;
    }

    public abstract void setText(int dialogPosition, TextView textView);

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Object getItem(int position) {
        // Items are their own positions, so getItem(2) returns 2 and callers map it to their data
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // setText runs on every bind, recycled rows included, so it must set the text each time.
        setText(position, (TextView) convertView.findViewById(android.R.id.text1));
        return convertView;
    }
}
