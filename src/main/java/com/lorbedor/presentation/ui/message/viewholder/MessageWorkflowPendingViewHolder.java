/*
 * Shows the number of pending workflow items in one list row. The constructor inflates the row
 * layout and binds mTvValue. bind maps the count to a loading, pending or empty state, each with
 * its own text and colour.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class MessageWorkflowPendingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_value) TextView mTvValue;

    public MessageWorkflowPendingViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_workflow_pending, parent, false));
        // Must run before bind, because it fills mTvValue.
        ButterKnife.bind(this, itemView);
    }

    /**
     * A negative count shows the loading text, and zero shows the no-pending text, both in the sub
     * text colour. A positive count such as 3 is inserted into x_pending and shown in red. Every
     * branch sets the colour, so a recycled row never keeps the red.
     */
    public void bind(int count) {
        if (count < 0) {
            mTvValue.setText(itemView.getContext().getString(R.string.loading_dot));
            mTvValue.setTextColor(itemView.getContext().getResources().getColor(R.color.text_sub));
        } else if (count > 0) {
            mTvValue.setText(itemView.getContext().getString(R.string.x_pending, count));
            mTvValue.setTextColor(Color.RED);
        } else {
            mTvValue.setText(itemView.getContext().getString(R.string.no_pending));
            mTvValue.setTextColor(itemView.getContext().getResources().getColor(R.color.text_sub));
        }
    }
}
