/*
 * Shows one date-range type in a selectable list. The constructor inflates the row, binds its
 * views and forwards row clicks with the current layout position to an optional listener. bind
 * writes the range's label and shows a check icon when the row's id matches the selected one.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkFilterDateRangeTypeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public SelectWorkFilterDateRangeTypeViewHolder(final ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_filter_date_rangetype, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * rangerID chooses the label through WorkSheetCustomFilterUtil and is also compared with
     * selectType. For example, bind(3, 3) shows the icon, while bind(3, 5) hides it.
     */
    public void bind(int rangerID, int selectType){
        mTvName.setText(WorkSheetCustomFilterUtil.getRangeTypeFilterStr(rangerID));
        // GONE rather than INVISIBLE also removes the icon's space from the layout.
        mIvSelected.setVisibility(rangerID == selectType? View.VISIBLE : View.GONE);
    }


}
