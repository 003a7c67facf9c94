/*
 * Shows one worksheet view as a row in a sticky-header grid: its name, plus an icon picked from
 * the view's type code. The constructor inflates the row, binds its views and wires three gestures
 * to the adapter's listener. Long-pressing the sort handle passes the holder itself, long-pressing
 * the row passes its layout position and view, and tapping passes the position with the
 * WorkSheetView last given to bind. The tap reports that stored model, so it carries null until
 * bind has run.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetViewsListAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.recyclerview.layoutmanager.StickyHeaderGridAdapter;

import rx.functions.Action1;

public class WorkSheetViewsListViewHolder extends  StickyHeaderGridAdapter.ViewHolder {

    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_view_type)
    ImageView mIvViewType;

    /**
     * Set by bind and read by the tap handler; null until the first bind.
     */
    private WorkSheetView mWorkSheetView;

    public WorkSheetViewsListViewHolder(ViewGroup parent, WorkSheetViewsListAdapter.OnViewActionListener onViewActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_view, parent, false));
        ButterKnife.bind(this, itemView);
        // A null listener turns every gesture on this row into a no-op, since each handler checks
        // it before calling.
        RxViewUtil.longClicks(mIvSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onViewActionListener != null) {
                    onViewActionListener.onSortLongClick(WorkSheetViewsListViewHolder.this);
                }
            }
        });
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onViewActionListener != null) {
                    // getLayoutPosition is read when the gesture happens, so after items move the
                    // reported position follows the row's current place rather than where it was
                    // bound.
                    onViewActionListener.onItemLongClick(getLayoutPosition(), itemView);
                }
            }
        });
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onViewActionListener != null) {
                    onViewActionListener.onWorkSheetViewClick(getLayoutPosition(), mWorkSheetView);
                }
            }
        });
    }

    public void bind(WorkSheetView workSheetView) {
        this.mWorkSheetView = workSheetView;
        mTvName.setText(workSheetView.name);
        // 0 table, 1 kanban, 2 structure, 3 gallery, 4 calendar
        switch (workSheetView.viewType) {
            // A type code outside 0 to 4 matches no case and leaves whatever icon the image view
            // already had, which on a recycled row is the previous item's icon.
            case 0:
                mIvViewType.setImageResource(R.drawable.ic_table_view);
                break;
            case 1:
                mIvViewType.setImageResource(R.drawable.ic_kanban_view);
                break;
            case 2:
                mIvViewType.setImageResource(R.drawable.ic_structural_view);
                break;
            case 3:
                mIvViewType.setImageResource(R.drawable.ic_gallery_view);
                break;
            case 4:
                mIvViewType.setImageResource(R.drawable.ic_calendar_view);
                break;
        }
    }

}
