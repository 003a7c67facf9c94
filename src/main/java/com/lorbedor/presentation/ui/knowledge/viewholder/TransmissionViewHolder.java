/*
 * Row holder for an upload or download task. It holds the file type icon, direction icon, progress
 * bar, file name, size progress text, status text, start-pause button and a multi-select box. One
 * constructor passes click and long-click listeners to the base class. The other takes only the
 * view and a flag that hides the controls a compressed row does not show.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.viewholders.BaseRecyclerViewHolder;

public class TransmissionViewHolder extends BaseRecyclerViewHolder {

    /**
     * 文件类型图表
     */
    @BindView(R.id.img_file_type)
    public ImageView mImgFileType;

    /**
     * 文件上传或下载类型图标
     */
    @BindView(R.id.img_up_or_down)
    public ImageView typeSignal;

    /**
     * 上传或下载进度
     */
    @BindView(R.id.progress_linear)
    public ProgressBar mProgressLinear;

    /**
     * 文件名称"无标题"
     */
    @BindView(R.id.tv_file)
    public TextView mTvFile;

    /**
     * 已上传small-size/
     */
    @BindView(R.id.tv_progress_file_size)
    public TextView mTvProgressFileSize;

    /**
     * 上传失败，常态
     */
    @BindView(R.id.tv_task_status)
    public TextView mTvTaskStatus;

    /**
     * 开启，暂停上传或下载
     */
    @BindView(R.id.btn_on_off)
    public ImageView mBtnOnOff;

    /**
     * 多选框
     */
    @BindView(R.id.check_rect)
    public View mCheckRect;


    public TransmissionViewHolder(View itemView, OnRecyclerItemClickListener onRecyclerItemClickListener, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(itemView, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
        ButterKnife.bind(this, itemView);
    }

    /**
     * With isCompress true, the start-pause button and the size progress text are hidden with
     * INVISIBLE, so they keep their space. With it false, both are made visible. Visibility is set
     * only here, once per holder.
     */
    public TransmissionViewHolder(View itemView, boolean isCompress) {
        super(itemView);
        // bind must run before the next two lines, which read the bound fields and would be null
        // without it.
        ButterKnife.bind(this, itemView);
        mBtnOnOff.setVisibility(isCompress ? View.INVISIBLE : View.VISIBLE);
        mTvProgressFileSize.setVisibility(isCompress ? View.INVISIBLE : View.VISIBLE);
    }
}
