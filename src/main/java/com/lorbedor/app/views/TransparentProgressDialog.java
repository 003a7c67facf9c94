/*
 * Loading dialog in the TransparentProgressDialog theme whose content is the dialog_loading
 * layout, added at full width and wrapped height. Callers show and dismiss it like any Dialog.
 */
package com.lorbedor.app.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorbedor.R;

public class TransparentProgressDialog extends Dialog {

    public TransparentProgressDialog(Context context) {
        super(context, R.style.TransparentProgressDialog);
        LayoutInflater flater = LayoutInflater.from(context);
        // Inflated with no parent, so the layout's root size attributes are not applied; the
        // params on the next lines set the size.
        View v = flater.inflate(R.layout.dialog_loading, null);
        LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addContentView(v, linearParam);
    }

}
