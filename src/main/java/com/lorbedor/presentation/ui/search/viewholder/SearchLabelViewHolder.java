/*
 * Shows a section header in the search results: a label chosen from an integer type, the result
 * count, and a divider that is hidden on the first row. It has no click handling. Callers pass the
 * type, the count and the adapter position to bind.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class SearchLabelViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.divider)
    View mDivider;

    public SearchLabelViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_label, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("SwitchIntDef")
    public void bind(int type, int count, int position) {
        // Each type from 1 to 7 picks one string resource. Any other value clears the label
        // instead of leaving the text from a recycled row.
        switch (type) {
            case 5:
                mTvType.setText(R.string.knowledge);
                break;
            case 6:
                mTvType.setText(R.string.chat_history_and_file);
                break;
            case 3:
                mTvType.setText(R.string.trend);
                break;
            case 4:
                mTvType.setText(R.string.task);
                break;
            case 1:
                mTvType.setText(R.string.user);
                break;
            case 7:
                mTvType.setText(R.string.application);
                break;
            case 2:
                mTvType.setText(R.string.search_chat_group_lable);
                break;
            default:
                mTvType.setText("");
                break;
        }
        mTvCount.setText(String.valueOf(count));
        // Only position 0 hides the divider, with GONE. For example, bind(5, 12, 0) shows the
        // knowledge label and "12", with no divider.
        mDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }
}
