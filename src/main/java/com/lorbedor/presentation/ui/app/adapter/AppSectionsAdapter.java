/*
 * Lists app sections, each of which draws its own worksheets through AppSectionsViewHolder.
 * Sections with no worksheets stay in the list but are collapsed to zero height when attached. The
 * nested interface carries worksheet click, long-click and expand events from the inner holders to
 * the screen.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.viewholder.AppSectionsViewHolder;

import java.util.ArrayList;

public class AppSectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppSection> mDataList = new ArrayList<>();
    private OnWorkSheetClickListener mOnWorkSheetClickListener;

    public void setDataList(ArrayList<AppSection> appSections) {
        // Swaps the list without notifying, so the caller must call a notify method for the change
        // to appear.
        mDataList = appSections;
    }

    public AppSectionsAdapter(ArrayList<AppSection> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AppSectionsViewHolder(viewGroup, mOnWorkSheetClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof AppSectionsViewHolder) {
            ((AppSectionsViewHolder) viewHolder).bind(mDataList.get(i), i == (mDataList.size() - 1));
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Uses the layout position to find this row's section, so the data list must match what is
        // laid out when the row attaches.
        int index = holder.getLayoutPosition();
        AppSection appSection = this.mDataList.get(index);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Sections without worksheets are collapsed to zero height
        if (appSection.mAppWorkSheets == null || appSection.mAppWorkSheets.isEmpty()) {
            params.height = 0;
            // Keeping the row in the adapter with zero height keeps positions aligned with
            // mDataList indexes, which removing it would not.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        holder.itemView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnWorkSheetClickListener(OnWorkSheetClickListener onWorkSheetClickListener) {
        mOnWorkSheetClickListener = onWorkSheetClickListener;
    }

    public interface OnWorkSheetClickListener {
        void onWorkSheetClick(int outPos, int pos, AppWorkSheet appWorkSheet);

        void onExpendClick(int pos);

        void onWorkSheetLongClick(int outPos, int pos, AppWorkSheet appWorkSheet);
    }
}
