/*
 * A RecyclerView row showing one captured file in the camera picture list. The constructor
 * inflates item_camera2_pic_list, binds its views and wires two click streams to the adapter's
 * listener. A tap on the row reports onImageClick and a tap on the delete area reports onDelete,
 * each with the row's layout position at the moment of the click. bind(path) then shows the file's
 * thumbnail and picks an overlay icon by whether the path is a video.
 */
package com.lorbedor.presentation.ui.camera2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.camera2.adapter.CameraPicListAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class CameraPicListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.ll_delete)
    LinearLayout mLlDelete;

    private final Context mContext;
    private final CameraPicListAdapter.OnImageActionClickListener mOnImageActionClickListener;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.rl_video)
    RelativeLayout mRlVideo;

    public CameraPicListViewHolder(@NonNull ViewGroup parent, CameraPicListAdapter.OnImageActionClickListener onImageActionClickListener) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera2_pic_list, parent, false));
        // Must run before the click wiring below, which needs mLlDelete already bound.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnImageActionClickListener = onImageActionClickListener;

        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onImageActionClickListener != null) {
                            // The position is read at click time, so the index stays correct after
                            // the row is reused for a different item.
                            onImageActionClickListener.onImageClick(getLayoutPosition());
                        }
                    }
                });
        RxViewUtil.clicks(mLlDelete)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onImageActionClickListener != null) {
                            mOnImageActionClickListener.onDelete(getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(String path) {
        // Both branches make the overlay visible and only the icon differs: the video icon for
        // paths FileUtil treats as video, the preview icon for all others.
        if (FileUtil.isVideo(path)) {
            mRlVideo.setVisibility(View.VISIBLE);
            mIvVideo.setImageResource(R.drawable.ic_video_white);
        } else {
            mRlVideo.setVisibility(View.VISIBLE);
            mIvVideo.setImageResource(R.drawable.sel_file_preview_open);
        }
        ImageLoader.displayImageWithoutCache(mContext, path, mIvImage);
    }
}
