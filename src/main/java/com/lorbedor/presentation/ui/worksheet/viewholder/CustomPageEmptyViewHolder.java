/*
 * A row that displays nothing: the constructor inflates an empty-item layout and bind ignores its
 * argument.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.CustomPageData;

public class CustomPageEmptyViewHolder extends RecyclerView.ViewHolder {

    public CustomPageEmptyViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_empty, parent, false));
    }

    /**
     * Does nothing, so any component, including null, leaves the row unchanged.
     */
    public void bind(CustomPageData.CustomPageComponent customPageComponent) {

    }
}
