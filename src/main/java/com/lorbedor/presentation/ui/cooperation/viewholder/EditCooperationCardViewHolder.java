/*
 * Shows one card row in the card editing list: a name, a switch for whether the card is shown, and
 * a sort handle. Long-pressing the handle passes this holder to the listener's onDragLongClick.
 * Flipping the switch reports the row's layout position with the new checked state through
 * onShowChange. bind must run for each row so the switch holds the card's mCardShow value before
 * its listener is attached.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.presentation.ui.cooperation.adapter.EditCooperationCardAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class EditCooperationCardViewHolder extends RecyclerView.ViewHolder {

    /**
     * May be null, so both callbacks check it before calling.
     */
    private final EditCooperationCardAdapter.OnEditCooperationCardListener mOnEditCooperationCardListener;

    @BindView(R.id.iv_sort)
    ImageView mIvSort;

    @BindView(R.id.tv_card_name)
    TextView mTvCardName;

    @BindView(R.id.swBtn)
    SwitchButton mSwBtn;

    public EditCooperationCardViewHolder(ViewGroup parent, EditCooperationCardAdapter.OnEditCooperationCardListener onEditCooperationCardListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_cooperation_card, parent, false));
        ButterKnife.bind(this, itemView);
        mOnEditCooperationCardListener = onEditCooperationCardListener;

        // Wired once in the constructor, so it keeps working across rebinds; passing the holder
        // itself lets the listener act on this exact row.
        RxViewUtil.longClicks(mIvSort)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onEditCooperationCardListener != null) {
                            onEditCooperationCardListener.onDragLongClick(EditCooperationCardViewHolder.this);
                        }
                    }
                });
    }

    public void bind(CooperationModelCardData cardData) {
        mTvCardName.setText(cardData.getCardNameId());
        // The previous bind's listener is removed first, so setting the state reports nothing.
        mSwBtn.setOnCheckedChangeListener(null);
        mSwBtn.setChecked(cardData.mCardShow);
        mSwBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mOnEditCooperationCardListener != null) {
                    // The position is read when the switch flips rather than captured at bind, so
                    // it reflects where the row sits at that moment.
                    mOnEditCooperationCardListener.onShowChange(getLayoutPosition(), isChecked);
                }
            }
        });
    }
}
