/*
 * Lists one Bluetooth device by name in a RecyclerView and reports taps on the row together with
 * its position. The constructor inflates and binds the row and subscribes to taps once; bind()
 * fills in the name for each device shown.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.bluetooth.BluetoothDevice;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class BlueToothListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;

    public BlueToothListViewHolder(@NonNull final ViewGroup parent, final OnRecyclerItemClickListener onRecyclerClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blue_tooth_list, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerClickListener != null) {
                            // getLayoutPosition() is read at tap time, so the reported index
                            // follows the row's current place in the list, not the place where it
                            // was first bound.
                            onRecyclerClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(BluetoothDevice device) {
        // BluetoothDevice.getName() may return null, in which case the TextView shows empty text.
        mTvDeviceName.setText(device.getName());
    }
}
