/*
 * List row showing one APIEntity: its url as the title, and a radio button checked when the entry
 * is in use. Click and long-click handlers are attached once in the constructor. At event time
 * they report the holder's current layout position, so they stay correct after the holder is
 * recycled and rebound.
 */
package com.lorbedor.presentation.ui.other.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ApiViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rb_using)
    RadioButton mRbUsing;

    public ApiViewHolder(ViewGroup parent, final ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_api, parent, false));
        ButterKnife.bind(this, itemView);
        // getLayoutPosition is read when the click happens rather than captured here, so a
        // recycled holder reports its current row.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    actionListener.onItemLongClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * Display only: the radio button reflects isUsing, and row clicks reach the listener only as
     * positions.
     */
    public void bind(APIEntity apiEntity) {
        mTvTitle.setText(apiEntity.url);
        mRbUsing.setChecked(apiEntity.isUsing);
    }

    public interface ActionListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }

}
