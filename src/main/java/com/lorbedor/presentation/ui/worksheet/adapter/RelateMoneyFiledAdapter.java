/*
 * Lists worksheet controls by name and marks the selected ones with a check drawable on the right.
 * Selection is encoded in the view type (1 when mIsSelected, else 0), and the holder applies or
 * clears the drawable only in its constructor. A row whose selection flips therefore shows the
 * change only after it is rebound with a holder of the other type.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.ArrayList;

public class RelateMoneyFiledAdapter extends BaseRecyclerViewAdapter<RelateMoneyFiledAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<WorksheetTemplateControl> mControlArrayList;
    private LayoutInflater mInflater;

    public RelateMoneyFiledAdapter(Context mContext, ArrayList<WorksheetTemplateControl> datas) {
        this.mContext = mContext;
        this.mControlArrayList = datas;
        mInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * Both branches inflate the same layout. Only the flag passed to ViewHolder differs, and that
     * flag decides whether the check drawable is attached.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ViewHolder(mInflater.inflate(R.layout.item_text_select, parent, false), true);
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.item_text_select, parent, false), false);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        holder.mTextView.setText(mControlArrayList.get(position).mControlName);
    }

    @Override
    public int getItemCount() {
        return mControlArrayList != null ? mControlArrayList.size() : 0;
    }

    /**
     * Reads mIsSelected at the moment of the call. Callers change that flag on the control and
     * then notify the adapter to get the matching holder type.
     */
    @Override
    public int getItemViewType(int position) {
        return mControlArrayList.get(position).mIsSelected ? 1 : 0;
    }

    /**
     * Holds the name text view. Its right compound drawable is fixed at creation from the select
     * flag and is not touched during binding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private DrawableBoundsTextView mTextView;

        public ViewHolder(View itemView, boolean select) {
            super(itemView);

            mTextView = (DrawableBoundsTextView) itemView.findViewById(R.id.tv_value);

            if (select) {
                Drawable rightDrawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_choose_svg);

                mTextView.setCompoundDrawables(null, null, rightDrawable, null);
            } else {
                mTextView.setCompoundDrawables(null, null, null, null);
            }
        }
    }
}
