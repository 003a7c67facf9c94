/*
 * A RecyclerView row that shows one image. The constructor inflates item_push_guide_image without
 * attaching it to parent and binds mImage. bind then sets a drawable resource by id.
 */
package com.lorbedor.presentation.ui.mine.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class PushGuideImageViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image)
    ImageView mImage;

    public PushGuideImageViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_push_guide_image, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(int imageId) {
        // Any exception thrown while setting the image is only printed, so a bad id cannot crash
        // the list.
        try {
            mImage.setImageResource(imageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
