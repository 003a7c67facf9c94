/*
 * Shows one province or city name in a selectable list row, coloured blue when selected. Row taps
 * go to an OnRecyclerItemClickListener along with the current layout position.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectAreaViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_area_name)
    TextView mTvAreaName;

    public SelectAreaViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_area, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // There is no null check here, so the listener passed to the constructor must not
                // be null or a tap throws.
                onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
            }
        });
    }

    public void bind(ProvinceCity provinceCity, boolean isSelect) {
        mTvAreaName.setText(provinceCity.name);
        // isSelect alone chooses the colour and both cases set one, so a recycled row never keeps
        // the previous selection's colour.
        mTvAreaName.setTextColor(isSelect ? ResUtil.getColorRes(R.color.blue_lorbedor) : ResUtil.getColorRes(R.color.text_main));
    }
}
