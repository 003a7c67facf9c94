/*
 * Shows one colour swatch and reports taps to the edit listener with the tapped layout position.
 * bind tints the background drawable of mRlBg with the parsed colour string, and shows the check
 * mark only for the selected colour.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppColor;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppColorViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;

    private AppColor mAppColor;

    public AppColorViewHolder(@NonNull ViewGroup parent, EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_color, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onEditAppHeaderListener != null) {
                    onEditAppHeaderListener.onColorChange(getLayoutPosition());
                }
            }
        });
    }

    public void bind(AppColor appColor) {
        mAppColor = appColor;
        // INVISIBLE rather than GONE keeps the check mark's space, so selected and unselected
        // swatches lay out the same.
        mIvSelected.setVisibility(appColor.isSelected ? View.VISIBLE : View.INVISIBLE);
        // Color.parseColor accepts #RRGGBB, #AARRGGBB or a known colour name, and throws
        // IllegalArgumentException for any other string.
        ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(appColor.color));
    }
}
