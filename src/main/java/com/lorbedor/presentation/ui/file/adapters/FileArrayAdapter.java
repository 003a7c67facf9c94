/*
 * Turns FileInfo entries into rows of two stock Android list layouts, choosing for each row
 * between a two-line entry and a checkable single line by show type and entry kind. setShowType
 * switches the mode and redraws the list, and ListView hands back a recycled row only of the same
 * type.
 */
package com.lorbedor.presentation.ui.file.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.lorbedor.presentation.ui.file.models.FileInfo;

import java.util.List;

/**
 * Lists the entries of the local file browser, each with its name and the line under it. In PICK
 * mode files show a check mark that follows their check state; folders are still opened by a tap.
 */
public class FileArrayAdapter extends ArrayAdapter<FileInfo> {

    public enum SHOW_TYPE {
        NORMAL, PICK
    }

    /**
     * Row type ids returned by getItemViewType; they must stay within 0 to getViewTypeCount() - 1
     * for ListView recycling to work.
     */
    private static final int VIEW_TYPE_ENTRY = 0;
    private static final int VIEW_TYPE_PICK = 1;

    private final LayoutInflater mInflater;
    private SHOW_TYPE mShowType = SHOW_TYPE.NORMAL;

    public FileArrayAdapter(Context context, List<FileInfo> objects) {
        super(context, android.R.layout.simple_list_item_2, objects);
        mInflater = LayoutInflater.from(context);
    }

    public void setShowType(SHOW_TYPE showType) {
        mShowType = showType;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return, or a recycled row
        // could reach the wrong layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        FileInfo info = getItem(position);
        // Only files are checkable: in PICK mode a folder or the parent entry still gets the
        // two-line row, so a tap can open it.
        boolean pickable = mShowType == SHOW_TYPE.PICK && info != null && !info.isFolder() && !info.isParent();
        return pickable ? VIEW_TYPE_PICK : VIEW_TYPE_ENTRY;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FileInfo info = getItem(position);
        if (getItemViewType(position) == VIEW_TYPE_PICK) {
            if (convertView == null) {
                convertView = mInflater.inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
            }
            // The recycled view came from the same view type, so it is already the multiple-choice
            // layout and its text1 is a CheckedTextView.
            CheckedTextView text = (CheckedTextView) convertView.findViewById(android.R.id.text1);
            text.setText(info.getName());
            text.setChecked(info.isCheck());
            return convertView;
        }
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(info.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(info.getData());
        return convertView;
    }
}
