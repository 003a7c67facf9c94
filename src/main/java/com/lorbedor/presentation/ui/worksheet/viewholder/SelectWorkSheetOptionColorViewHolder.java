/*
 * Row holder for a colour swatch: it inflates the swatch layout, binds the background and
 * check-mark images, and passes click events to an optional listener with the row position. bind
 * tints the background with the row's colour and shows the check mark only when the row's colour
 * string matches the selected one.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetOptionColorViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public SelectWorkSheetOptionColorViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_option_color, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(String mCurrentColor, String mSelectedColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as
        // one without a leading # or with a bad length, so mCurrentColor must be a valid colour
        // string.
        ImageUtil.changeDrawableColor(mIvBg.getBackground(), Color.parseColor(mCurrentColor));
        if (!TextUtils.isEmpty(mSelectedColor)) {
            // Matching uses exact string equality, so "#ff0000" and "#FF0000" count as different
            // colours and the mark stays hidden.
            mIvSelected.setVisibility(mCurrentColor.equals(mSelectedColor) ? View.VISIBLE : View.GONE);
        }else{
            mIvSelected.setVisibility(View.GONE);
        }
    }
}
