/*
 * Shows the documents attached to a post as a RecyclerView list, with one row per entry of the
 * caller's IPostDoc list. The adapter inflates a row for each holder and passes it the current
 * click listener. On each bind the holder fills in the name, icon and upload progress, and routes
 * delete and row taps back to the listener as adapter positions. The listener must be set before
 * rows are created, because each holder keeps the one it received in onCreateViewHolder.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.post.model.IPostDoc;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class SendPostDocumentAdapter extends RecyclerView.Adapter<SendPostDocumentAdapter.DocumentViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<IPostDoc> mPostDocList;
    private OnDocumentItemClickListener mOnDocumentItemClickListener;

    public SendPostDocumentAdapter(Context context, ArrayList<IPostDoc> uploadDocInfoList) {
        mContext = context;
        // The caller's list is kept by reference, so documents added or removed there change what
        // getItemCount and onBindViewHolder see once the adapter is notified.
        mPostDocList = uploadDocInfoList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DocumentViewHolder viewHolder = new DocumentViewHolder(mInflater.inflate(R.layout.item_send_document, parent, false));
        // Copied at creation time, so a later setOnDocumentItemClickListener does not reach
        // holders that already exist.
        viewHolder.setDocumentItemClickListener(mOnDocumentItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        holder.bind(mPostDocList.get(position));
    }

    @Override
    public int getItemCount() {
        return mPostDocList.size();
    }

    public void setOnDocumentItemClickListener(OnDocumentItemClickListener onDocumentItemClickListener) {
        this.mOnDocumentItemClickListener = onDocumentItemClickListener;
    }

    /**
     * Holds one document row; its view fields are filled by ButterKnife.bind in the constructor
     * before bind can use them.
     */
    public static class DocumentViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_doc_icon)
        ImageView mIvDocIcon;
        @BindView(R.id.tv_doc_name)
        TextView mTvDocName;
        @BindView(R.id.tv_upload_progress)
        TextView mTvUploadProgress;
        @BindView(R.id.iv_del)
        ImageView mIvDel;
        @BindView(R.id.ll_container)
        LinearLayout mLayout;
        private Context mContext;
        private OnDocumentItemClickListener mDocumentItemClickListener;

        public void setDocumentItemClickListener(OnDocumentItemClickListener documentItemClickListener) {
            this.mDocumentItemClickListener = documentItemClickListener;
        }

        public DocumentViewHolder(View itemView) {
            super(itemView);

            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        void bind(IPostDoc postDoc) {

            // Delete taps report the row position, not the document, so the listener must look the
            // entry up in its own list.
            RxViewUtil.clicks(mIvDel).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mDocumentItemClickListener != null) {
                        // getLayoutPosition is read at tap time, so the index matches the row's
                        // current place rather than where it was when bound.
                        mDocumentItemClickListener.onDelDocClick(getLayoutPosition());
                    }
                }
            });

            RxViewUtil.clicks(mLayout).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mDocumentItemClickListener != null) {
                        mDocumentItemClickListener.docFileClick(getLayoutPosition());
                    }
                }
            });

            // The progress label is hidden when the status is 1 or the percent equals 100.
            // Otherwise it shows the percent times 100, cast to int so any fraction is dropped.
            if (postDoc.getUploadStatus() == 1 || postDoc.getPercent() == 100) {
                mTvUploadProgress.setVisibility(View.GONE);
            } else {
                mTvUploadProgress.setVisibility(View.VISIBLE);
                mTvUploadProgress.setText(mContext.getString(R.string.percent_format, (int) (postDoc.getPercent() * 100)));
            }

            mTvDocName.setText(postDoc.getFileName());

            // Knowledge entries with mType 1 get the shared-folder icon, and every other entry
            // gets an icon chosen from its file name by FileUtil.
            if (postDoc instanceof PostDocFromKnowledge) {
                if (((PostDocFromKnowledge) postDoc).mType == 1) {
                    mIvDocIcon.setImageResource(R.drawable.ic_knowledge_share_folder);
                } else {
                    mIvDocIcon.setImageResource(FileUtil.getFileTypeImgRes(postDoc.getFileName()));
                }
            } else {
                mIvDocIcon.setImageResource(FileUtil.getFileTypeImgRes(postDoc.getFileName()));
            }
        }
    }

    /**
     * Both callbacks receive the row's layout position at the moment of the tap.
     */
    public interface OnDocumentItemClickListener {
        void docFileClick(int position);
        void onDelDocClick(int position);
    }
}
