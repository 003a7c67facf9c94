/*
 * Lists transfer records from a single LoadInfo list, one row per entry with no header row. Rows
 * reuse the transfer row layout but hide the progress bar and on/off button, and the size field
 * shows finishTime instead. Click listeners are handed to each view holder when it is created, so
 * set them before rows are first created. showType 1 enables the highlight for checked entries.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.cache.file.LoadInfo;
import com.lorbedor.presentation.ui.knowledge.viewholder.TransmissionViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 同时支持上传/下载缓存
 */
public class LoadedListAdapter extends RecyclerView.Adapter<TransmissionViewHolder> {

    private Context mContext;
    /**
     * Holds the list given by the caller; setLoadInfos swaps it and triggers a full refresh, and
     * getItemCount counts a null list as empty.
     */
    private List<? extends LoadInfo> mLoadInfos = new ArrayList<>();

    public int showType = 0;

    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;

    public LoadedListAdapter(Context context, List<? extends LoadInfo> LoadInfos) {
        mContext = context;
        mLoadInfos = LoadInfos;
    }

    public List<? extends LoadInfo> getLoadInfos() {
        return mLoadInfos;
    }

    public void setLoadInfos(List<? extends LoadInfo> loadInfos) {
        mLoadInfos = loadInfos;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        this.onRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    @Override
    public TransmissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_transmission, parent, false);
        return new TransmissionViewHolder(view, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(final TransmissionViewHolder holder, int position) {
        LoadInfo loadInfo = mLoadInfos.get(position);
        // A null or empty name clears the text, so a recycled row does not keep an old name.
        if (!TextUtils.isEmpty(loadInfo.name)) {
            holder.mTvFile.setText(loadInfo.name);
        } else {
            holder.mTvFile.setText("");
        }
        if (loadInfo.isFolder) {
            holder.mImgFileType.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.mImgFileType.setImageResource(R.drawable.wenjianjia_2);
        } else {
            // Entries with serverType 1 load a thumbnail from the node's file_path and fall back
            // to the file-type icon if that call throws. Other entries use the thumbnail URL or
            // the icon.
            if (loadInfo.serverType == 1) {
                holder.mImgFileType.setScaleType(ImageView.ScaleType.CENTER_CROP);
                try {
                    ImageLoader.displayThumbnail(mContext, loadInfo.node.file_path, holder.mImgFileType);
                } catch (Exception e) {
                    holder.mImgFileType.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    holder.mImgFileType.setImageResource(FileUtil.getFileTypeImgRes(loadInfo.name));
                }
            } else {
                if (!TextUtils.isEmpty(loadInfo.thumbnail)) {
                    ImageLoader.displayImage(mContext, loadInfo.thumbnail, holder.mImgFileType);
                } else {
                    holder.mImgFileType.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    holder.mImgFileType.setImageResource(FileUtil.getFileTypeImgRes(loadInfo.name));
                }
            }
        }

        // The button is INVISIBLE rather than GONE, so the row keeps its layout space.
        holder.mTvProgressFileSize.setVisibility(View.VISIBLE);
        holder.mTvProgressFileSize.setText(loadInfo.finishTime);
        holder.mProgressLinear.setVisibility(View.INVISIBLE);

        holder.mBtnOnOff.setVisibility(View.INVISIBLE);

        // Highlights only when showType is 1 and the entry is checked; in any other mode a checked
        // entry looks unselected.
        if (showType == 1 && loadInfo.checked) {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_gray_e));
            holder.mCheckRect.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.mCheckRect.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mLoadInfos != null ? mLoadInfos.size() : 0;
    }

    /**
     * Indexes the current list directly with no header offset; a position outside the list throws.
     */
    public LoadInfo getItem(int position) {
        return mLoadInfos.get(position);
    }
}
