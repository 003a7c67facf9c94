/*
 * Shows one selectable icon in a RecyclerView row and reports taps on it. The constructor inflates
 * the item layout, binds the views with ButterKnife, and sends taps on the whole item to the
 * listener. Each tap carries the outer position saved by bind and this holder's own layout
 * position. bind records which icon is shown and paints the background with the given colour when
 * the icon is selected, or white otherwise. It then starts an asynchronous Glide load whose
 * callback shows and tints the glyph, and mBoundIcon is the state shared between bind and that
 * callback.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.AppIcon;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import rx.functions.Action1;

public class AppEditSelectIconViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    /**
     * This is the outer position from the latest bind, and it is read when the item is tapped. It
     * stays 0 until bind has run.
     */
    private int mOutPos;
    private AppIcon mBoundIcon;

    public AppEditSelectIconViewHolder(@NonNull ViewGroup parent, EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_app_detail_icon, parent, false));
        // This must run before anything reads mRlBg or mIvIcon, because those fields are null
        // until they are bound.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onEditAppHeaderListener != null) {
                    onEditAppHeaderListener.onIconClick(mOutPos, getLayoutPosition());
                }
            }
        });
    }

    public void bind(final AppIcon appIcon, String bgColor, int outPos) {
        mOutPos = outPos;
        mBoundIcon = appIcon;
        if (appIcon.isSelected) {
            // bgColor must be a string that Color.parseColor accepts, such as "#FF5722". A
            // malformed string throws IllegalArgumentException here.
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(bgColor));
        } else {
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.WHITE);
        }
        // The glyph tint is applied in the callback after the bitmap arrives. A holder that was
        // rebound before the load finishes ignores the earlier image.
        ImageLoader.displayImageWithGlide(mContext, appIcon.iconUrl,
            new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // This is an identity check, not equals. A rebind with an equal but distinct
                    // AppIcon object still discards this result.
                    if (mBoundIcon != appIcon) {
                        return;
                    }
                    mIvIcon.setImageBitmap(bitmap);
                    ImageUtil.changeImageColor(mIvIcon, appIcon.isSelected ? Color.WHITE : ResUtil.getColorRes(R.color.text_main));
                }

                @Override
                public void onFailed() {
                    L.d("");
                }
            });
    }
}
