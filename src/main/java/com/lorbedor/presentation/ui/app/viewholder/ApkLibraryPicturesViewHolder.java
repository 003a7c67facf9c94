/*
 * Shows one picture in a strip of library images. The constructor gives each item's root layout a
 * fixed width taken from the screen width. It also sends taps on the card to the item click
 * listener with the current layout position. bind sets the first item's left margin and loads
 * viewUrl into mIvPicture using the parent's context.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.app.AppCategoryFileUrl;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import rx.functions.Action1;

public class ApkLibraryPicturesViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.root_layout)
    ConstraintLayout mRootLayout;
    @BindView(R.id.card_view)
    CardView mCardView;

    private final Context mContext;

    public ApkLibraryPicturesViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_library_detail_pictures, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // The width is the screen width less dp2Px(16) and dp2Px(76). For example, a 1080 px
        // screen with those calls giving 48 and 228 makes each item 804 px wide, and the height
        // wraps the image.
        int width = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(16.0F) - DisplayUtil.dp2Px(76.0F);
        mRootLayout.getLayoutParams().width = width;
        mRootLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        RxViewUtil.clicks(mCardView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }



    public void bind(AppCategoryFileUrl picture, int position) {
        // Only position 0 gets a left margin of dp2Px(16). Every other position resets to zero,
        // because a reused holder may still carry the first item's margin.
        if (position == 0) {
            ((ViewGroup.MarginLayoutParams) mRootLayout.getLayoutParams()).setMargins(DisplayUtil.dp2Px(16.0F), 0, 0, 0);
        } else {
            ((ViewGroup.MarginLayoutParams) mRootLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
        ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext, picture.viewUrl, mIvPicture);
    }
}
