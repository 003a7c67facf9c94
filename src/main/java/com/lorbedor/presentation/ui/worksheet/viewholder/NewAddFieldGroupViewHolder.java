/*
 * Shows one group of worksheet field types to add: a heading chosen by group type and a
 * four-column grid of the group's fields. Taps on the fields go to the listener given at
 * construction.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetField;
import com.lorbedor.presentation.ui.worksheet.adapter.AddFieldAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.NewAddFieldGroupAdapter;

import java.util.ArrayList;

public class NewAddFieldGroupViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_filed_type)
    TextView mTvFiledType;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Replaced on every bind, so each rebinding builds a fresh adapter for the new list.
     */
    private AddFieldAdapter mAdapter;
    private final Context mContext;
    private final NewAddFieldGroupAdapter.OnFiledClickListener mOnFiledClickListener;

    public NewAddFieldGroupViewHolder(@NonNull ViewGroup parent, NewAddFieldGroupAdapter.OnFiledClickListener onFiledClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_worksheet_filed_group, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnFiledClickListener = onFiledClickListener;
    }

    public void bind(int type, ArrayList<WorkSheetField> workSheetFields) {
        // A new GridLayoutManager is set on each bind and lays fields out four to a line, so eight
        // fields take two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new AddFieldAdapter(workSheetFields);
        mAdapter.setOnRecyclerClickListener(mOnFiledClickListener);
        mRecyclerView.setAdapter(mAdapter);
        // 0: common, 1: advanced, 2: special fields
        switch (type) {
            case 0:
                mTvFiledType.setText(mContext.getString(R.string.common_filed));
                break;
            case 1:
                mTvFiledType.setText(mContext.getString(R.string.advanced_filed));
                break;
            case 2:
                mTvFiledType.setText(mContext.getString(R.string.special_filed));
                break;
        }
    }
}
