/*
 * Inflates one tab row of the filter screen and labels it from an int code. The constructor
 * inflates the layout without attaching it, fills mTvTab through ButterKnife, and only then calls
 * bind, because mTvTab is still null before that. bind maps code 2 to the my-filter string. Code 1
 * and every other value, such as 0 or 3, fall back to the public-filter string.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class WorkSheetFilterSizerTabViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_tab)
    TextView mTvTab;

    public WorkSheetFilterSizerTabViewHolder(ViewGroup parent, int tabItem) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_tab, parent, false));
        ButterKnife.bind(this, itemView);
        bind(tabItem);
    }

    public void bind(int tabItem) {
        switch (tabItem) {
            case 1: // 公共筛选
                mTvTab.setText(R.string.public_filter);
                break;
            case 2: // 我的筛选
                mTvTab.setText(R.string.my_filter);
                break;
            default:
                mTvTab.setText(R.string.public_filter);
                break;
        }
    }
}
