/*
 * Shows one worksheet button as a list row: its name, an icon and a tinted background, with a grey
 * look when the button is disabled. The constructor inflates the row and binds the views. It
 * forwards taps on the whole row to the listener with the row's position, but only for an enabled
 * button. bind stores the button in mBtn, which both the click handler and the async icon callback
 * read. It then sets text, icon and colours, and ends with handleBtnDisableShow so that disabled
 * styling overrides the colours set before it.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class WorkSheetBtnListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.btn_name)
    TextView  mBtnName;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;

    private final Context mContext;
    /**
     * The last button passed to bind. The click handler reads it for disable, and the icon
     * callback compares against it.
     */
    private WorkSheetRowBtn mBtn;

    public WorkSheetBtnListViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_btn_list, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // getLayoutPosition is read at tap time, so the position reported follows the
                // row's current place in the list.
                if (onRecyclerClickListener != null && !mBtn.disable) {
                    onRecyclerClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorkSheetRowBtn btn) {
        mBtn = btn;
        mBtnName.setText(btn.name);
        // TextUtils.isEmpty treats null as empty. Without an icon name, the built-in drawable path
        // below is taken; otherwise the image is loaded from iconUrl.
        if (!TextUtils.isEmpty(btn.icon)) {
            // Loading is asynchronous, so onSuccess can tint the icon after the colours below are
            // set. Calling handleBtnDisableShow again there keeps a disabled icon grey. A late
            // icon of a button this row no longer shows is dropped.
            mIvIcon.setImageResource(R.drawable.ic_default);
            ImageLoader.displayImageWithGlide(mContext, btn.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap resource) {
                    if (mBtn != btn) {
                        return;
                    }
                    mIvIcon.setImageBitmap(resource);
                    // Tints the loaded bitmap by the same rule as the built-in icon: the button's
                    // own colour if it has one, otherwise blue_lorbedor.
                    if (!TextUtils.isEmpty(btn.color)) {
                        ImageUtil.changeImageColor(mIvIcon, Color.parseColor(btn.color));
                    } else {
                        ImageUtil.changeImageColor(mIvIcon, ResUtil.getColorRes(R.color.blue_lorbedor));
                    }
                    handleBtnDisableShow(btn);
                }

                @Override
                public void onFailed() {

                }
            });
        } else {
            // This icon is tinted right away, so the handleBtnDisableShow call at the end of bind
            // can recolour it grey for a disabled button.
            mIvIcon.setImageResource(R.drawable.ic_custom_actions_blue);
            if (!TextUtils.isEmpty(btn.color)) {
                ImageUtil.changeImageColor(mIvIcon, Color.parseColor(btn.color));
            } else {
                ImageUtil.changeImageColor(mIvIcon, ResUtil.getColorRes(R.color.blue_lorbedor));
            }
        }

        if (!TextUtils.isEmpty(btn.color)) {
            // The background gets the button colour passed through addAlphaByColor with 0.1f, and
            // the text gets the full colour. Both go through Color.parseColor, so btn.color must
            // be a colour string it accepts.
            ImageUtil.changeDrawableColor(mLlBg.getBackground(), Color.parseColor(WorkSheetControlUtils.addAlphaByColor(btn.color, 0.1f)));
            mBtnName.setTextColor(Color.parseColor(btn.color));
        } else {
            ImageUtil.changeDrawableColor(mLlBg.getBackground(), Color.parseColor(WorkSheetControlUtils.addAlphaByColor("#2196f3", 0.1f)));
            mBtnName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        }
        handleBtnDisableShow(btn);
    }

    private void handleBtnDisableShow(WorkSheetRowBtn btn) {
        // Both branches reset alpha to 1f, so a recycled row does not keep a faded view. The
        // disabled branch replaces the text, background and icon colours with fixed disabled ones.
        if (btn.disable) {
            mIvIcon.setAlpha(1f);
            mBtnName.setAlpha(1f);
            mBtnName.setTextColor(ResUtil.getColorRes(R.color.worksheet_btn_text_disable));
            ImageUtil.changeDrawableColor(mLlBg.getBackground(), Color.parseColor(WorkSheetControlUtils.addAlphaByColor("#f5f5f5", 1f)));
            // Only the icon tint is guarded. If it throws, the exception is printed and the text
            // and background styling already applied stays in place.
            try {
                ImageUtil.changeImageColor(mIvIcon, ResUtil.getColorRes(R.color.worksheet_btn_text_disable));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mIvIcon.setAlpha(1f);
            mBtnName.setAlpha(1f);
        }
    }
}
