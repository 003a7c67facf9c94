/*
 * Inflates the empty-state layout of the card check box list as a row with no bound views and no
 * click handling.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;

public class SelectCardChecnBoxEmptyViewHolder extends RecyclerView.ViewHolder {
    public SelectCardChecnBoxEmptyViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_select_check_box_empty, parent, false));
    }
}
