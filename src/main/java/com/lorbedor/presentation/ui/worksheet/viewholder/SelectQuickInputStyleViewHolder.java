/*
 * Displays one selectable quick-input style in a RecyclerView list and reports taps back by
 * position. The constructor inflates the row, binds the icon and label fields with ButterKnife,
 * and subscribes to clicks that pass the item view and its position to the listener. bind then
 * chooses an icon and label from an integer style code. The fields are null until the
 * ButterKnife.bind step in the constructor has run.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectQuickInputStyleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_style)
    ImageView        mIvStyle;
    @BindView(R.id.tv_style)
    TextView         mTvStyle;

    public SelectQuickInputStyleViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_quicnk_input_style, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(this.itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            // getLayoutPosition is read when the tap happens, so the reported
                            // index follows the holder after it is recycled or the list shifts.
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(int type) {
        // A code outside 1 to 4 matches no case, and the row keeps whatever icon and text it
        // showed last.
        switch (type) {
            case 1:
                mIvStyle.setImageResource(R.drawable.ic_quick_input_location);
                mTvStyle.setText(R.string.quick_input_location);
                break;
            case 2:
            // Codes 2 and 3 fall through to the same QR code icon and label.
            case 3:
                mIvStyle.setImageResource(R.drawable.ic_quick_input_qr_code);
                mTvStyle.setText(R.string.quick_input_qr_code);
                break;
            case 4:
                mIvStyle.setImageResource(R.drawable.ic_quick_input_copyboard);
                mTvStyle.setText(R.string.quick_input_clipboard);
                break;
        }
    }
}
