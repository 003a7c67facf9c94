/*
 * Shows AppSection entries through AppGradSectionsViewHolder rows. Each row is bound with one icon
 * color fixed at construction, and each holder gets the worksheet click listener type from
 * AppSectionsAdapter.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.viewholder.AppGradSectionsViewHolder;

import java.util.ArrayList;

public class AppGradSectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppSection> mDataList = new ArrayList<>();
    private AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener;
    private final String mIconColor;


    public void setDataList(ArrayList<AppSection> dataList) {
        // Swaps the list reference without notifying, so rows update only after the caller calls a
        // notify method.
        mDataList = dataList;
    }

    public AppGradSectionsAdapter(ArrayList<AppSection> dataList, String iconColor) {
        mDataList = dataList;
        mIconColor = iconColor;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        // The listener is read when each holder is made, so setOnWorkSheetClickListener must run
        // before rows are created; earlier holders keep the old value.
        holder = new AppGradSectionsViewHolder(viewGroup,mOnWorkSheetClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if(viewHolder instanceof AppGradSectionsViewHolder){
            ((AppGradSectionsViewHolder) viewHolder).bind(mDataList.get(i),mIconColor);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null?0:mDataList.size();
    }

    public void setOnWorkSheetClickListener(AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener) {
        mOnWorkSheetClickListener = onWorkSheetClickListener;
    }
}
