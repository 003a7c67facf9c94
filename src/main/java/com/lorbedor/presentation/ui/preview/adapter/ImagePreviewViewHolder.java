package com.lorbedor.presentation.ui.preview.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

/**
 * Holds one image page of ImagePreviewAdapter; like VideoPreviewViewHolder it is not a
 * RecyclerView holder, and the position it reports is fixed at construction.
 */
public class ImagePreviewViewHolder {

    private final View mViewRoot;
    private final ImageView mImage;
    private final View mLayoutEmpty;
    private final int mPosition;
    private final Context mContext;

    public ImagePreviewViewHolder(View view, int position) {
        mViewRoot = view;
        mPosition = position;
        mContext = view.getContext();
        mImage = (ImageView) view.findViewById(R.id.image);
        mLayoutEmpty = view.findViewById(R.id.layout_empty);
    }

    /**
     * Loads the image, a local file or its loading address, and records on the model whether it
     * loaded; the page action hears of the outcome through onLoadStatusUpdate. An image that may
     * not be previewed shows the empty layout.
     */
    public void bind(final PreviewImage image, final ImagePreviewAdapter.OnPageAction action) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) {
                    action.onClick(mPosition);
                }
            }
        };
        mImage.setOnClickListener(clickListener);
        mLayoutEmpty.setOnClickListener(clickListener);
        mImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (action != null && image.canLongPress()) {
                    action.onLongClick(mPosition);
                    return true;
                }
                return false;
            }
        });

        if (!image.allowPreview()) {
            showEmpty(true);
            return;
        }
        showEmpty(false);
        // the address shown is the one a QR reading of the picture reads back
        image.setLoadingUrl(image.getOrigin());
        String url = image.isLocalFile() ? image.getFilePath() : image.getLoadingUrl();
        ImageLoader.displayImageWithGlide(mContext, url, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mImage.setImageBitmap(bitmap);
                showEmpty(false);
                image.loadSuccess();
                if (action != null) {
                    action.onLoadStatusUpdate(mPosition);
                }
            }

            @Override
            public void onFailed() {
                showEmpty(true);
                image.loadFailed();
                if (action != null) {
                    action.onLoadStatusUpdate(mPosition);
                }
            }
        });
    }

    private void showEmpty(boolean empty) {
        mImage.setVisibility(empty ? View.GONE : View.VISIBLE);
        mLayoutEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public View getRootView() {
        return mViewRoot;
    }

    /**
     * Stops a load still running for this page and frees its bitmap.
     */
    public void onDestroy() {
        ImageLoader.glideClear(mContext, mImage);
    }
}
