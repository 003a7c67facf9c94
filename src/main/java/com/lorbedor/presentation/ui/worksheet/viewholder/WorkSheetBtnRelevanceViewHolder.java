/*
 * Shows a related-records control as its name followed by a count in full-width parentheses. The
 * count comes from control.value, which can be empty, a plain number or a JSON array of related
 * rows. An empty value, "0", or a list that fails to parse or is empty leaves just the name. Row
 * taps go to the listener with the current layout position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetBtnRelevanceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;

    public WorkSheetBtnRelevanceViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener itemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_btn_relevance, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control) {
        if (TextUtils.isEmpty(control.value) || "0".equals(control.value)) {
            mTvName.setText(control.mControlName);
        } else {
            try {
                // value holds a plain count
                Integer.parseInt(control.value);
                // Example: a value of "3" gives "Name（3）". The text shown is the value as written;
                // the parsed int is only used as a test.
                mTvName.setText(control.mControlName + "（" + control.value + "）");
            } catch (Exception e) {
                // value holds a JSON list of related rows
                String str_value = control.value;
                ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    // Example: a value holding a two-element JSON array shows "Name（2）". If Gson
                    // throws, datalist stays the empty list created above. If it returns null, the
                    // null check below handles it. In both cases only the name is shown.
                    datalist = gson.fromJson(str_value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception CE) {
                    L.e(CE);
                }
                if (datalist != null && !datalist.isEmpty()) {
                    mTvName.setText(control.mControlName + "（" + datalist.size() + "）");
                } else {
                    mTvName.setText(control.mControlName);
                }
                e.printStackTrace();
            }
        }
    }
}
