/*
 * A row in a section reorder list that shows a section's name and reports long presses on its sort
 * icon. The constructor inflates the row layout, binds the fields with ButterKnife and subscribes
 * the long-click handler once for each holder. bind only updates the text, so it can run again
 * each time the row is recycled without adding handlers.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.adapter.AppWorkSheetSectionSortAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppWorkSheetSectionSortViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_section_name)
    TextView mTvSectionName;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;

    public AppWorkSheetSectionSortViewHolder(@NonNull ViewGroup parent, AppWorkSheetSectionSortAdapter.OnItemSortClickListener onItemSortClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_worksheet_section_sort, parent, false));
        // This must run before the subscription below, because mIvSort stays null until the fields
        // are bound.
        ButterKnife.bind(this, itemView);

        RxViewUtil.longClicks(mIvSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener is allowed, and long presses are then ignored. The holder itself
                // is passed to the listener rather than a position.
                if (onItemSortClickListener != null){
                    onItemSortClickListener.onSortLongClick(AppWorkSheetSectionSortViewHolder.this);
                }
            }
        });
    }

    public void bind(AppSection appSection){
        mTvSectionName.setText(appSection.name);
    }

}
