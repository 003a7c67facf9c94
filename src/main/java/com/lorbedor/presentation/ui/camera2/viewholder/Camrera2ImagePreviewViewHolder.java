package com.lorbedor.presentation.ui.camera2.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.preview.adapter.ImagePreviewAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

/**
 * Holds one photo page of the camera's preview pager, showing a local file; the position it
 * reports is fixed at construction, as in Camera2VideoPreviewViewHolder.
 */
public class Camrera2ImagePreviewViewHolder {

    private final View mViewRoot;
    private final ImageView mImage;
    private final int mPosition;
    private final Context mContext;

    public Camrera2ImagePreviewViewHolder(View itemView, int position) {
        mViewRoot = itemView;
        mPosition = position;
        mContext = itemView.getContext();
        mImage = (ImageView) itemView.findViewById(R.id.image);
    }

    /**
     * Listeners are replaced on every bind, so a rebound page reports each click once.
     */
    public void bind(String filePath, final ImagePreviewAdapter.OnPageAction action) {
        ImageLoader.displayImage(mContext, filePath, mImage);
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) {
                    action.onClick(mPosition);
                }
            }
        });
        mImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (action != null) {
                    action.onLongClick(mPosition);
                    return true;
                }
                return false;
            }
        });
    }

    public View getRootView() {
        return mViewRoot;
    }

    public void onDestroy() {
        ImageLoader.glideClear(mContext, mImage);
    }
}
