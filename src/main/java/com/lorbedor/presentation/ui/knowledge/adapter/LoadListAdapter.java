/*
 * Backs a RecyclerView of active upload and download tasks. Position 0 is a start-all/pause-all
 * header, followed by every upload entry and then every download entry, so an upload sits at
 * position - 1 and a download at position - 1 - uploads.size(). getItemViewType picks the header,
 * a compressing row for an upload whose status is COMPRESS, or a normal task row, and
 * onCreateViewHolder and onBindViewHolder follow that type. setData stores both lists and calls
 * notifyDataSetChange, which reruns hasLoadingTask so the header state matches the tasks before
 * rows rebind. The click listeners are read when holders are created and when rows are clicked, so
 * set them before data is shown.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.viewholders.BaseRecyclerViewHolder;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.LoadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService.LoadStatus;
import com.lorbedor.presentation.ui.knowledge.viewholder.SwitchViewHolder;
import com.lorbedor.presentation.ui.knowledge.viewholder.TransmissionViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LoadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the three
     * values must stay distinct.
     */
    private final int TYPE_COMPRESS = 2;//压缩 中
    private static final int TYPE_SWITCH = 0;//继续/暂停 按钮
    private static final int TYPE_TASK = 1;//传输中->传输列表

    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;

    /**
     * Uploads come right after the header, then downloads. Both lists are the caller's own objects
     * assigned in setData, and getItemCount counts a null list as empty.
     */
    private ArrayList<UploadInfo> mUploadInfos;
    private ArrayList<DownloadInfo> mDownloadInfos;

    public int showType = ShowType.NORMAL;

    /**
     * Header state: SWITCH_PAUSE while any task is READY or LOADING, otherwise SWITCH_START; only
     * hasLoadingTask writes it.
     */
    private int switchType = SwitchType.SWITCH_START;

    /**
     * Source-retained int constants that stand in for an enum for the header state.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SwitchType {
        int SWITCH_START = 0;//继续
        int SWITCH_PAUSE = 1;//暂停
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowType {
        int NORMAL = 0;
        int PICK = 1;
    }

    //开始/暂停 按钮显示状态
    public int getSwitchType() {
        return switchType;
    }

    public ArrayList<UploadInfo> getUploadInfos() {return mUploadInfos;}

    public ArrayList<DownloadInfo> getDownloadInfos() {
        return mDownloadInfos;
    }

    /**
     * Both lists are still null here, so hasLoadingTask sets SWITCH_START, and getItemCount
     * reports zero rows until setData supplies lists.
     */
    public LoadListAdapter(Context context) {
        mContext = context;
        hasLoadingTask();
    }


    /**
     * Replaces both lists and goes through notifyDataSetChange rather than notifyDataSetChanged,
     * so the header state is recomputed before the rebind.
     */
    public void setData(ArrayList<UploadInfo> uploadInfos, ArrayList<DownloadInfo> downloadInfos) {
        mUploadInfos = uploadInfos;
        mDownloadInfos = downloadInfos;
        notifyDataSetChange();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;
        switch (viewType) {
            case TYPE_SWITCH:
                View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_loadlist_switch, parent, false);
                holder = new SwitchViewHolder(headerView, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
                break;
            case TYPE_TASK:
                //非压缩
                View taskView = LayoutInflater.from(mContext).inflate(R.layout.item_transmission, parent, false);
                holder = new TransmissionViewHolder(taskView, false);
                break;
            case TYPE_COMPRESS:
                //压缩中
                View compressView = LayoutInflater.from(mContext).inflate(R.layout.item_transmission, parent, false);
                holder = new TransmissionViewHolder(compressView, true);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case TYPE_COMPRESS:
            case TYPE_TASK:
                final TransmissionViewHolder viewHolder = (TransmissionViewHolder) holder;
                LoadInfo info = null;
                // Maps the adapter position to a list entry. With 2 uploads, positions 1 and 2 are
                // uploads 0 and 1, and position 3 is download 3 - 2 - 1 = 0. When there are no
                // uploads, the size() > 0 check sends every position to the download list.
                if (mUploadInfos.size() > 0 && position - 1 < mUploadInfos.size()) {
                    info = mUploadInfos.get(position - 1);
                    //上传
                    viewHolder.typeSignal.setImageResource(R.drawable.up_knowledge);
                } else {
                    info = mDownloadInfos.get(position - mUploadInfos.size() - 1);
                    //下载
                    viewHolder.typeSignal.setImageResource(R.drawable.download_knowledge);
                }

                // A null entry returns early, and the recycled row keeps whatever it last
                // displayed.
                if (info == null) return;
                viewHolder.mTvFile.setText(info.name);
                if (info.isFolder) {
                    viewHolder.mImgFileType.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    viewHolder.mImgFileType.setImageResource(R.drawable.wenjianjia_2);
                } else {
                    if (info.serverType == 1) {
                        viewHolder.mImgFileType.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        try {
                            ImageLoader.displayImageWithGlide(mContext, "file://" + info.filePath, viewHolder.mImgFileType);
                        } catch (Exception e) {
                            viewHolder.mImgFileType.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            viewHolder.mImgFileType.setImageResource(FileUtil.getFileTypeImgRes(info.name));
                        }
                    } else {
                        // Other entries use the thumbnail URL when one is present, and otherwise
                        // the icon for the file name's type.
                        if (!TextUtils.isEmpty(info.thumbnail)) {
                            ImageLoader.displayImage(mContext, info.thumbnail, viewHolder.mImgFileType);
                        } else {
                            viewHolder.mImgFileType.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            viewHolder.mImgFileType.setImageResource(FileUtil.getFileTypeImgRes(info.name));
                        }
                    }
                }
                // progress is scaled by 100 and truncated for the bar. For example, 0.375 gives
                // 37, and with fileLength 2048 the size text is formatted from 768 and 2048.
                int progress = (int) (info.progress * 100);
                viewHolder.mProgressLinear.setProgress(progress);
                viewHolder.mTvProgressFileSize.setText(FileUtil.getFormatSize(info.fileLength * info.progress) + "/" + FileUtil.getFormatSize(info.fileLength));

                // Only READY, PAUSE and FAIL (suspend icon) and LOADING (downloading icon) set the
                // button; any other status leaves the icon unchanged.
                if (info.loadStatus == LoadStatus.READY || info.loadStatus == LoadStatus.PAUSE || info.loadStatus == LoadStatus.FAIL) {
                    viewHolder.mBtnOnOff.setImageResource(R.drawable.ic_knowledge_suspend);
                }
                if (info.loadStatus == LoadStatus.LOADING) {
                    viewHolder.mBtnOnOff.setImageResource(R.drawable.ic_knowledge_downloading);
                }

                // Compressing rows always show the compressing text. Otherwise LOADING and FAIL
                // get direction-specific text, while PAUSE and READY share one text for both
                // directions.
                if (getItemViewType(position) == TYPE_COMPRESS) {
                    viewHolder.mTvTaskStatus.setText(R.string.compressing);
                } else {
                    if (info instanceof DownloadInfo) {
                        if (info.loadStatus == LoadStatus.LOADING) {
                            viewHolder.mTvTaskStatus.setText(mContext.getString(R.string.is_downloading));
                        }
                        if (info.loadStatus == LoadStatus.FAIL) {
                            viewHolder.mTvTaskStatus.setText(mContext.getString(R.string.file_download_failed));
                        }
                    }

                    if (info instanceof UploadInfo) {
                        if (info.loadStatus == LoadStatus.LOADING) {
                            viewHolder.mTvTaskStatus.setText(mContext.getString(R.string.is_uploading));
                        }
                        if (info.loadStatus == LoadStatus.FAIL) {
                            viewHolder.mTvTaskStatus.setText(mContext.getString(R.string.file_upload_failed));
                        }
                    }

                    if (info.loadStatus == LoadStatus.PAUSE) {
                        viewHolder.mTvTaskStatus.setText(mContext.getString(R.string.pause));
                    }

                    if (info.loadStatus == LoadStatus.READY) {
                        viewHolder.mTvTaskStatus.setText(mContext.getString(R.string.waiting));
                    }
                }
                // Both branches set the background and the check mark, so a recycled row never
                // keeps the other selection state.
                if (info.checked) {
                    viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_gray_e));
                    viewHolder.mCheckRect.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    viewHolder.mCheckRect.setVisibility(View.GONE);
                }


                // A new click subscription is attached on each bind, and only the first click in
                // any one-second window passes. The type is re-read at click time, so a row that
                // has turned compressing since binding ignores the click. The listener gets the
                // position captured at bind time.
                RxView.clicks(viewHolder.itemView)
                        .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if (getItemViewType(position) != TYPE_COMPRESS) {
                                    onRecyclerItemClickListener.onItemClick(holder.itemView, position);
                                }
                            }
                        });

                // Long clicks go through the same compressing check but are not throttled.
                RxViewUtil.longClicks(viewHolder.itemView)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if (getItemViewType(position) != TYPE_COMPRESS) {
                                    onRecyclerItemLongClickListener.onItemLongClick(holder.itemView, position);
                                }
                            }
                        });
                break;
            // The header's icon and text follow switchType as last computed by hasLoadingTask.
            case TYPE_SWITCH:
                SwitchViewHolder switchViewHolder = (SwitchViewHolder) holder;
                if (switchType == SwitchType.SWITCH_START) {
                    switchViewHolder.mSwitchBtn.setImageResource(R.drawable.action_knowledge);
                    switchViewHolder.mSwitchTv.setText(R.string.all_start);
                }
                if (switchType == SwitchType.SWITCH_PAUSE) {
                    switchViewHolder.mSwitchBtn.setImageResource(R.drawable.stop);
                    switchViewHolder.mSwitchTv.setText(R.string.all_pause);
                }
                break;
        }
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        this.onRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    @Override
    public int getItemCount() {
        // The header row exists only when there is at least one task. For example, 2 uploads and 3
        // downloads give 6 rows, while no tasks give 0 rather than a lone header.
        int count = (mUploadInfos != null ? mUploadInfos.size() : 0) + (mDownloadInfos != null ? mDownloadInfos.size() : 0);
        return count != 0 ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_TASK;
        if (position == 0) {
            return TYPE_SWITCH;
        } else {
            if (position < mUploadInfos.size() + 1) {
                UploadInfo uploadInfo = mUploadInfos.get(position - 1);
                // 6: compressing
                if (uploadInfo.loadStatus == LoadStatus.COMPRESS) {
                    type = TYPE_COMPRESS;
                } else {
                    type = TYPE_TASK;
                }
            } else {
                type = TYPE_TASK;
            }
        }
        return type;
    }

    /**
     * Uses the same index mapping as onBindViewHolder and expects a task position of 1 or more,
     * since position 0 is the header.
     */
    public LoadInfo getItem(int position) {
        return mUploadInfos.size() > 0 && position - 1 < mUploadInfos.size() ? mUploadInfos.get(position - 1) : mDownloadInfos.get(position - mUploadInfos.size() - 1);
    }

    /**
     * Scans uploads, then downloads, and stops at the first READY or LOADING task, setting
     * SWITCH_PAUSE. If none is found, including with null or empty lists, it resets to
     * SWITCH_START. It only updates the field and does not rebind anything.
     */
    public void hasLoadingTask() {
        if (mUploadInfos != null) {
            for (UploadInfo info : mUploadInfos) {
                if (info.loadStatus == LoadStatus.READY || info.loadStatus == LoadStatus.LOADING) {
                    switchType = SwitchType.SWITCH_PAUSE;//暂停
                    return;
                }
            }
        }

        if (mDownloadInfos != null) {
            for (DownloadInfo info : mDownloadInfos) {
                if (info.loadStatus == LoadStatus.READY || info.loadStatus == LoadStatus.LOADING) {
                    switchType = SwitchType.SWITCH_PAUSE;
                    return;
                }
            }
        }
        switchType = SwitchType.SWITCH_START;
    }

    /**
     * Recomputes the header state first, so the full rebind that follows draws the header with the
     * current value.
     */
    public void notifyDataSetChange() {
        hasLoadingTask();
        notifyDataSetChanged();
    }
}
