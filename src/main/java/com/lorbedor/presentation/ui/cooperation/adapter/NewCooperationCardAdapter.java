/*
 * Shows a list of cooperation cards of four kinds (schedule, task, post and knowledge), each with
 * its own holder and click listener. getItemViewType turns each item's mDataType into a view type.
 * onCreateViewHolder builds the matching holder with the listener stored at that moment, and
 * onBindViewHolder hands it the item at its position. Because listeners go into holders at
 * creation, set them before the list first lays out; holders already made keep the listener they
 * got.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.presentation.ui.cooperation.viewholder.CooperationKnowledgeCardViewHolder;
import com.lorbedor.presentation.ui.cooperation.viewholder.CooperationPostCardViewHolder;
import com.lorbedor.presentation.ui.cooperation.viewholder.CooperationScheduleCardViewHolder;
import com.lorbedor.presentation.ui.cooperation.viewholder.CooperationTaskCardViewHolder;

import java.util.ArrayList;

public class NewCooperationCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and replaced by reference in the constructor and in setDataList, so the starting
     * empty list is overwritten at construction.
     */
    public ArrayList<CooperationModelCardData> mDataList = new ArrayList<>();

    private static final int TYPE_SCHEDULE = 1;
    private static final int TYPE_TASK = 2;
    private static final int TYPE_POST = 3;
    private static final int TYPE_KNOWLEDGE = 4;

    private OnScheduleCardClickListener mOnScheduleCardClickListener;
    private OnTaskCardClickListener mOnTaskCardClickListener;
    private OnPostCardClickListener mOnPostCardClickListener;
    private OnKnowledgeCardClickListener mOnKnowledgeCardClickListener;

    public void setDataList(ArrayList<CooperationModelCardData> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Stores the list without a notify call; setDataList is the path for later changes.
     */
    public NewCooperationCardAdapter(ArrayList<CooperationModelCardData> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType){
            case TYPE_SCHEDULE:
                // Each holder receives its listener now and keeps it across rebinds.
                viewHolder = new CooperationScheduleCardViewHolder(viewGroup, mOnScheduleCardClickListener);
                break;
            case TYPE_TASK:
                viewHolder = new CooperationTaskCardViewHolder(viewGroup, mOnTaskCardClickListener);
                break;
            case TYPE_POST:
                viewHolder = new CooperationPostCardViewHolder(viewGroup, mOnPostCardClickListener);
                break;
            case TYPE_KNOWLEDGE:
                viewHolder = new CooperationKnowledgeCardViewHolder(viewGroup, mOnKnowledgeCardClickListener);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch goes by holder class, not by view type, and each holder binds the full card
        // data at its position.
        if(viewHolder instanceof CooperationScheduleCardViewHolder){
            ((CooperationScheduleCardViewHolder) viewHolder).bind(mDataList.get(position));
        }else if(viewHolder instanceof CooperationTaskCardViewHolder){
            ((CooperationTaskCardViewHolder) viewHolder).bind(mDataList.get(position));
        }else if(viewHolder instanceof CooperationPostCardViewHolder){
            ((CooperationPostCardViewHolder) viewHolder).bind(mDataList.get(position));
        }else if(viewHolder instanceof CooperationKnowledgeCardViewHolder){
            ((CooperationKnowledgeCardViewHolder) viewHolder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Values 1 to 4 map one to one, so mDataType 3 gives TYPE_POST; any other value falls back
        // to 1, the schedule card.
        int cardType = mDataList.get(position).mDataType;
        int viewType = 1;
        switch (cardType) {
            case 1:
                viewType = TYPE_SCHEDULE;
                break;
            case 2:
                viewType = TYPE_TASK;
                break;
            case 3:
                viewType = TYPE_POST;
                break;
            case 4:
                viewType = TYPE_KNOWLEDGE;
                break;
        }
        return viewType;
    }

    /**
     * Read only when a holder is created; see onCreateViewHolder.
     */
    public void setOnScheduleCardClickListener(OnScheduleCardClickListener onScheduleCardClickListener) {
        mOnScheduleCardClickListener = onScheduleCardClickListener;
    }

    public void setOnTaskCardClickListener(OnTaskCardClickListener onTaskCardClickListener) {
        mOnTaskCardClickListener = onTaskCardClickListener;
    }

    public void setOnPostCardClickListener(OnPostCardClickListener onPostCardClickListener) {
        mOnPostCardClickListener = onPostCardClickListener;
    }

    public void setOnKnowledgeCardClickListener(OnKnowledgeCardClickListener onKnowledgeCardClickListener) {
        mOnKnowledgeCardClickListener = onKnowledgeCardClickListener;
    }

    public interface OnScheduleCardClickListener {
        void onReload();
        void onMoreClick(View v);
    }

    /**
     * Unlike the other three listeners, this one also carries finish, add-task and more-task
     * callbacks; onTaskFinishClick reports a position and the finished state.
     */
    public interface OnTaskCardClickListener {
        void onReload();
        void onTaskFinishClick(int position, boolean isFinished);
        void onAddTaskClick();
        void onMoreTaskClick();
        void onMoreClick(View v);
    }

    public interface OnPostCardClickListener {
        void onReload();
        void onMoreClick(View v);
    }

    public interface OnKnowledgeCardClickListener {
        void onReload();
        void onMoreClick(View v);
    }
}
