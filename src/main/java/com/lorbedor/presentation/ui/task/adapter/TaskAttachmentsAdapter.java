/*
 * Shows a task's attachments in at most four rows, while the full list stays available through
 * getData and the public field, and getUploadImages picks out the picture and video entries.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.viewholder.TaskAttachmentViewHolder;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class TaskAttachmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public ArrayList<AttachmentUploadInfo> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public TaskAttachmentsAdapter() {}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskAttachmentViewHolder(parent, mOnRecyclerItemClickListener);
    }

    public AttachmentUploadInfo getItem(int position) {
        return mDataList.get(position);
    }

    public ArrayList<AttachmentUploadInfo> getData() {
        return mDataList;
    }

    public void setData(ArrayList<AttachmentUploadInfo> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Keeps entries marked as pictures plus those whose original file name FileUtil reports as
     * video, checking the whole list, including entries past the fourth row.
     */
    public List<AttachmentUploadInfo> getUploadImages() {
        return RxUtil.filter(mDataList, new Func1<AttachmentUploadInfo, Boolean>() {
            @Override
            public Boolean call(AttachmentUploadInfo attachmentUploadInfo) {
                return attachmentUploadInfo.isPic || FileUtil.isVideo(attachmentUploadInfo.originalFileName);
            }
        });
    }

    /**
     * Each row gets its position and the list size minus 3; with 7 attachments every row is given
     * 4, and with 2 it is given -1.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TaskAttachmentViewHolder) holder).bind(mDataList.get(position), position, mDataList.size() - 3);
    }

    @Override
    public int getItemCount() {
        // Caps the rows at four: 3 attachments show 3 rows, while 4, 5 or 9 all show 4.
        return mDataList.size() < 5 ? mDataList.size() : 4;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
