/*
 * Row of the worksheet filter dialog that offers adding a custom filter and, once filters exist,
 * saving them. The constructor inflates the row and wires two separate tap streams to one
 * listener: a tap on the whole row goes to onClick(), and a tap on the save text goes to
 * onSaveClick(). bind() shows or hides the selected icon and the save text together, depending on
 * whether the filter list has entries.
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
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetDialogFilterAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class AddWorkSheetDialogFilterViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.tv_filter_name)
    TextView mTvFilterName;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    public AddWorkSheetDialogFilterViewHolder(ViewGroup parent, WorkSheetDialogFilterAdapter.OnAddCustomFilterClickListener onAddCustomFilterClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_worksheet_filter_sizer, parent, false));
        ButterKnife.bind(this, itemView);
        // The listener is captured once here and checked for null on every tap, so a holder built
        // without a listener ignores taps.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onAddCustomFilterClickListener != null) {
                            onAddCustomFilterClickListener.onClick();
                        }
                    }
                });
        // Separate subscription on the save text, so that a save is reported apart from a tap on
        // the row.
        RxViewUtil.clicks(mTvSave)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onAddCustomFilterClickListener != null) {
                            onAddCustomFilterClickListener.onSaveClick();
                        }
                    }
                });
    }

    /**
     * Null and empty lists are treated alike: both hide the icon and the save text with GONE,
     * which also removes their space from the layout. A list with one or more items, for example
     * two filters, makes both VISIBLE.
     */
    public void bind(ArrayList<WorkSheetFilterItem> list) {
        if (list == null || list.isEmpty()) {
            mIvSelected.setVisibility(View.GONE);
            mTvSave.setVisibility(View.GONE);
        } else {
            mIvSelected.setVisibility(View.VISIBLE);
            mTvSave.setVisibility(View.VISIBLE);
        }
    }
}
