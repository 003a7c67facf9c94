/*
 * Shows one worksheet view as a row with its name and an icon chosen from its viewType, and
 * reports row taps to a listener by position. The constructor inflates the layout, binds the views
 * and subscribes to clicks, once per holder. bind redraws both the name and the icon for each
 * worksheet view the row shows.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetViewTypeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_view_type)
    ImageView mIvViewType;
    @BindView(R.id.tv_view_type_name)
    TextView mTvViewTypeName;

    public SelectWorkSheetViewTypeViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_view_type, parent, false));
        ButterKnife.bind(this, itemView);
        // Taps call onItemClick with getLayoutPosition read at tap time, so the reported index
        // follows the row after recycling; a null listener makes taps do nothing.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorkSheetView workSheetView) {
        // workSheetView must not be null; its name is set as given, and a null name leaves the
        // TextView empty.
        mTvViewTypeName.setText(workSheetView.name);
        // Any other viewType clears the icon, so a recycled row does not keep the previous
        // row's icon.
        switch (workSheetView.viewType) {
            // Codes 0 to 4 each get their own icon; for example, viewType 3 sets ic_gallery_view,
            // while 5 or -1 reach the default.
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
            default:
                mIvViewType.setImageDrawable(null);
                break;

        }
    }


}
