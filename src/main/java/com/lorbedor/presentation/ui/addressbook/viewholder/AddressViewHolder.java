/*
 * Row holder for a list of locations. bind shows a location's title and position text, shows a
 * check mark when the location is in the selected list, and forwards row taps, with the current
 * layout position, to an optional OnAddressItemClickListener.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnAddressItemClickListener;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class AddressViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.textview_address)
    TextView textview_address;
    @BindView(R.id.textview_detail_address)
    TextView textview_detail_address;
    @BindView(R.id.img_address_choose)
    ImageView img_address_choose;

    private OnAddressItemClickListener listener;

    public AddressViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The click handler captures this call's addressModel but calls getLayoutPosition at tap time,
     * so the reported position matches the row's current place in the layout.
     */
    public void bind(int position, final Location addressModel, List<Location> selectedList) {
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onAddressItemClick(getLayoutPosition(), addressModel);
                }
            }
        });

        // Selection uses List.contains, so it relies on Location.equals. INVISIBLE rather than
        // GONE keeps the check mark's space, so the text does not shift between selected and
        // unselected rows.
        if (selectedList.contains(addressModel)) {
            img_address_choose.setVisibility(View.VISIBLE);
        } else {
            img_address_choose.setVisibility(View.INVISIBLE);
        }

        textview_address.setText(addressModel.getTitle());
        textview_detail_address.setText(addressModel.getPosition());
    }

    public void setOnAddressItemClickListener(OnAddressItemClickListener onAddressItemClickListener) {
        this.listener = onAddressItemClickListener;
    }
}
