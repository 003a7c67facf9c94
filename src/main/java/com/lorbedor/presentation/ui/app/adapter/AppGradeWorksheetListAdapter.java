/*
 * Sizes worksheet rows so three fit across the screen in each row of a grid, and binds each
 * worksheet with the shared icon colour. setDataList supplies the list, colour and outer position
 * together. Holders are created with the current click listener and outPos, and are resized
 * whenever they are attached.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.viewholder.AppGradeWorksheetListViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class AppGradeWorksheetListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppWorkSheet> mDataList;
    private String mIconColor;
    private AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener;
    /**
     * Passed to every holder and also returned as the view type, so all rows share one type whose
     * value changes with each setDataList call.
     */
    private int mOutpos;
    /**
     * Width of one row: the screen width minus four 8dp gaps, split three ways with integer
     * division; for example, a 1080px screen with 8dp = 24px gives (1080 - 96) / 3 = 328px.
     */
    private final int mWidth;

    /**
     * Replaces the whole list and redraws every row; outPos is passed in onCreateViewHolder, so it
     * also serves as the view type and rows are redrawn with holders created for it.
     */
    public void setDataList(ArrayList<AppWorkSheet> dataList, String iconColor, int outPos) {
        mDataList = dataList;
        mIconColor = iconColor;
        mOutpos = outPos;
        notifyDataSetChanged();
    }

    public AppGradeWorksheetListAdapter(AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener) {
        mOnWorkSheetClickListener = onWorkSheetClickListener;
        mWidth = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(8) * 4) / 3;
    }

    /**
     * Builds the adapter without a click listener, so holders are created with a null listener.
     */
    public AppGradeWorksheetListAdapter() {
        mWidth = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(8) * 4) / 3;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type i is ignored; mOutpos is read directly, and it holds the same value that
        // getItemViewType returns.
        return new AppGradeWorksheetListViewHolder(viewGroup, mOnWorkSheetClickListener, mOutpos);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof AppGradeWorksheetListViewHolder) {
            ((AppGradeWorksheetListViewHolder) viewHolder).bind(mDataList.get(i), mIconColor);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mOutpos;
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so the list can be drawn before setDataList
        // runs.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder != null) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = mWidth;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setLayoutParams(params);
        }
        super.onViewAttachedToWindow(holder);
    }
}
