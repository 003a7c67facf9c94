package com.lorbedor.app.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner of plain text choices: the platform's spinner row for the closed state and its drop-down
 * row for the list.
 */
public class SpinnerToolBarAdapter extends ArrayAdapter<String> {

    public SpinnerToolBarAdapter(Context context, String[] items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
