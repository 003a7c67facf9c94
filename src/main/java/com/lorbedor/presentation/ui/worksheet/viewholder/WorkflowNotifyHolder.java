/*
 * Inflates a workflow notice row and binds its title and value views; bind writes the given text
 * into the value view only, and the title view is bound but never set here.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class WorkflowNotifyHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_value)
    TextView mTvValue;

    public WorkflowNotifyHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workflow_notify, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(String text){
        mTvValue.setText(text);
    }
}
