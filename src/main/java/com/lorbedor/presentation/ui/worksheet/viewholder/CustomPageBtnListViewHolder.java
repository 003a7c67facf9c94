/*
 * Shows one button of a custom-page button component as a RecyclerView row and reports taps on it.
 * The constructor inflates the row, binds the views with ButterKnife, saves the label's original
 * text colors and subscribes one click handler. bind then stores the button in mBtn and restyles
 * the row according to the component's style. The click handler and the icon-load callbacks both
 * read mBtn at the moment they run, so a reused holder acts on the button it was most recently
 * bound to.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.presentation.ui.worksheet.adapter.CustomPageAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class CustomPageBtnListViewHolder extends RecyclerView.ViewHolder {
    /**
     * Button from the latest bind call, null before the first bind; the click handler sends it and
     * the icon callbacks compare against it.
     */
    private ComponentButton.ButtonListBean mBtn;

    @BindView(R.id.tv_btn)
    TextView mTvBtn;
    @BindView(R.id.view_mengban)
    View mViewMengban;
    @BindView(R.id.rl_btn)
    RelativeLayout mRlBtn;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    private final Context mContext;
    /**
     * Captured from the inflated layout before any bind can change it, so a color parsed for one
     * style-3 button is not left on a reused row.
     */
    private final ColorStateList mDefaultTextColors;

    /**
     * outPosition is passed unchanged to the listener next to this row's own position, so the
     * listener receives both values.
     */
    public CustomPageBtnListViewHolder(@NonNull ViewGroup parent, int outPosition, final CustomPageAdapter.OnBtnClickListener onBtnClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_btn, parent, false));
        mContext = parent.getContext();
        // Must run before mTvBtn is read on the next line, because the field is null until
        // ButterKnife assigns it.
        ButterKnife.bind(this, itemView);
        mDefaultTextColors = mTvBtn.getTextColors();
        // Subscribed once per holder, not per bind; a tap before the first bind sends a null
        // button.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onBtnClickListener != null) {
                    // getLayoutPosition is evaluated at click time, so it gives the row's position
                    // when tapped, not when it was created.
                    onBtnClickListener.onBtnClick(outPosition, getLayoutPosition(), mBtn);
                }
            }
        });
    }

    /**
     * The text color is reset first and every branch sets background, overlay and icon visibility,
     * so nothing from a previous button carries over. Style values other than 1, 2 or 3 change
     * nothing but the text.
     */
    public void bind(ComponentButton.ButtonListBean btn, ComponentButton componentButton) {
        this.mBtn = btn;

        mTvBtn.setText(btn.name);
        mTvBtn.setTextColor(mDefaultTextColors);
        // Puts the default icon back so the previous button's bitmap is not shown while the new
        // icon loads or if loading fails.
        mIvIcon.setImageResource(R.drawable.ic_default);

        switch (componentButton.style) {
            case 1:
                mRlBtn.setBackground(ResUtil.getDrawableRes(R.drawable.shape_custom_btn_rect));
                mViewMengban.setVisibility(View.VISIBLE);
                mViewMengban.setBackground(ResUtil.getDrawableRes(R.drawable.sel_custom_btn_rect_mengban));

                // The icon image loads asynchronously; if the holder is rebound before it
                // finishes, the callback drops the image of the earlier button.
                if (!TextUtils.isEmpty(btn.icon)) {
                    mIvIcon.setVisibility(View.VISIBLE);
                    // mBtn and btn are the same object at this point, so this loads the icon of
                    // the button being bound.
                    ImageLoader.displayImageWithGlide(mContext, mBtn.icon, R.drawable.ic_default, new ImageLoadGlideCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            if (mBtn != btn) {
                                return;
                            }
                            mIvIcon.setImageBitmap(bitmap);
                            // Styles 1 and 2 always tint the loaded icon white; only style 3 tints
                            // it with the button's own color.
                            ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                        }

                        // A failed load leaves the default icon set at the start of bind.
                        @Override
                        public void onFailed() {

                        }
                    });
                } else {
                    mIvIcon.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(btn.color)) {
                    // Tints the background just set for this style. Color.parseColor accepts
                    // strings such as "#FF0000" and throws IllegalArgumentException for text it
                    // cannot parse.
                    ImageUtil.changeDrawableColor(mRlBtn.getBackground(), Color.parseColor(btn.color));
                }

                break;
            case 2:
                // Same steps as style 1, with the rounded-corner background and overlay in place
                // of the rectangular ones.
                mRlBtn.setBackground(ResUtil.getDrawableRes(R.drawable.shape_custom_btn_corners));
                mViewMengban.setVisibility(View.VISIBLE);
                mViewMengban.setBackground(ResUtil.getDrawableRes(R.drawable.sel_custom_btn_corners_mengban));

                if (!TextUtils.isEmpty(btn.icon)) {
                    mIvIcon.setVisibility(View.VISIBLE);
                    ImageLoader.displayImageWithGlide(mContext, mBtn.icon, R.drawable.ic_default, new ImageLoadGlideCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            if (mBtn != btn) {
                                return;
                            }
                            mIvIcon.setImageBitmap(bitmap);
                            ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                } else {
                    mIvIcon.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(btn.color)) {
                    ImageUtil.changeDrawableColor(mRlBtn.getBackground(), Color.parseColor(btn.color));
                }

                break;
            case 3:
                // Style 3 hides the overlay and applies the button color to the icon and text
                // instead of the background.
                mRlBtn.setBackground(ResUtil.getDrawableRes(R.drawable.sel_custom_btn_text_style_bg));
                mViewMengban.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(btn.icon)) {
                    mIvIcon.setVisibility(View.VISIBLE);
                    ImageLoader.displayImageWithGlide(mContext, mBtn.icon, R.drawable.ic_default, new ImageLoadGlideCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            if (mBtn != btn) {
                                return;
                            }
                            mIvIcon.setImageBitmap(bitmap);

                            // The icon is tinted only when the button has a color; otherwise the
                            // bitmap keeps its own colors.
                            if (!TextUtils.isEmpty(btn.color)) {
                                ImageUtil.changeImageColor(mIvIcon, Color.parseColor(btn.color));
                            }
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                } else {
                    mIvIcon.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(btn.color)) {
                    // Text color is set only when a color is given; otherwise the default
                    // restored at the start of bind stays.
                    mTvBtn.setTextColor(Color.parseColor(btn.color));
                }

                break;
        }
    }

}
